/*
 * Declares the binding for the device-setting header layout, exposing the layout's views as public
 * final fields plus one bindable variable, mData, of type X35DevSettingHeaderInfo. The constructor
 * only stores the views passed in by the concrete subclass. setData is left to that subclass,
 * which decides which views the data reaches. All inflate and bind overloads end in
 * inflateInternal or bind with R.layout.x35_main_device_setting_header, and the shorter forms
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the x35_main_device_setting_header layout.
 */
public abstract class X35MainDeviceSettingHeaderBinding extends ViewDataBinding {

    /**
     * Field types mirror the view tags in the layout, which is why some fields are TextView or
     * ImageView and others their AppCompat forms; a tag change there changes the type here and can
     * break callers.
     */
    @NonNull
    public final com.bravora.commonutils.weight.SwitchButton cbHeaderDev;
    @NonNull
    public final android.widget.LinearLayout headerFwLayout;
    @NonNull
    public final android.widget.LinearLayout headerIdLayout;
    /**
     * headerInfoLayout and headerSignalWeakTipsLayout are ConstraintLayouts, so their children are
     * placed by constraints declared in the layout file.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerInfoLayout;
    @NonNull
    public final android.widget.RelativeLayout headerNameLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headerOfflineDataIv;
    @NonNull
    public final android.widget.LinearLayout headerOfflineDataTipsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerOfflineDataTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headerSignalWeakIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerSignalWeakTipsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerSignalWeakTv;
    @NonNull
    public final android.widget.ImageView ivCameraAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDevBatteryLoading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDevFirmwareVersionCopy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDevIdCopy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDevSignalLoading;
    /**
     * llDeviceOffline and llNetworkType are LinearLayout containers; changing their visibility
     * affects every child view they hold in the layout.
     */
    @NonNull
    public final android.widget.LinearLayout llDeviceOffline;
    @NonNull
    public final android.widget.LinearLayout llNetworkType;
    /**
     * rbNetwork4g, rbNetworkAuto and rbNetworkWifi are exposed apart from rgNetworkType; the group
     * keeps only one of them checked only if they are its direct children in the layout.
     */
    @NonNull
    public final android.widget.RadioButton rbNetwork4g;
    @NonNull
    public final android.widget.RadioButton rbNetworkAuto;
    @NonNull
    public final android.widget.RadioButton rbNetworkWifi;
    @NonNull
    public final android.widget.RadioGroup rgNetworkType;
    @NonNull
    public final android.widget.TextView tvDevConnectStatus;
    @NonNull
    public final android.widget.TextView tvDevFirmwareVersion;
    @NonNull
    public final android.widget.TextView tvDevId;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDevInfoAccent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDevInfoCapacity;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDevInfoSignal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDevModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDevName;
    @NonNull
    public final android.widget.TextView tvDevType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNetworkRemind;

    @Bindable
    protected com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo mData;

    /**
     * Many parameters share a type, such as the AppCompatTextView and LinearLayout views, so the
     * subclass must pass them in this exact order; a swapped pair still compiles but binds the
     * wrong view to a field.
     */
    protected X35MainDeviceSettingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravora.commonutils.weight.SwitchButton cbHeaderDev
        , android.widget.LinearLayout headerFwLayout
        , android.widget.LinearLayout headerIdLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerInfoLayout
        , android.widget.RelativeLayout headerNameLayout
        , androidx.appcompat.widget.AppCompatImageView headerOfflineDataIv
        , android.widget.LinearLayout headerOfflineDataTipsLayout
        , androidx.appcompat.widget.AppCompatTextView headerOfflineDataTv
        , androidx.appcompat.widget.AppCompatImageView headerSignalWeakIv
        , androidx.constraintlayout.widget.ConstraintLayout headerSignalWeakTipsLayout
        , androidx.appcompat.widget.AppCompatTextView headerSignalWeakTv
        , android.widget.ImageView ivCameraAvatar
        , androidx.appcompat.widget.AppCompatImageView ivDevBatteryLoading
        , androidx.appcompat.widget.AppCompatImageView ivDevFirmwareVersionCopy
        , androidx.appcompat.widget.AppCompatImageView ivDevIdCopy
        , androidx.appcompat.widget.AppCompatImageView ivDevSignalLoading
        , android.widget.LinearLayout llDeviceOffline
        , android.widget.LinearLayout llNetworkType
        , android.widget.RadioButton rbNetwork4g
        , android.widget.RadioButton rbNetworkAuto
        , android.widget.RadioButton rbNetworkWifi
        , android.widget.RadioGroup rgNetworkType
        , android.widget.TextView tvDevConnectStatus
        , android.widget.TextView tvDevFirmwareVersion
        , android.widget.TextView tvDevId
        , androidx.appcompat.widget.AppCompatTextView tvDevInfoAccent
        , androidx.appcompat.widget.AppCompatTextView tvDevInfoCapacity
        , androidx.appcompat.widget.AppCompatTextView tvDevInfoSignal
        , androidx.appcompat.widget.AppCompatTextView tvDevModel
        , androidx.appcompat.widget.AppCompatTextView tvDevName
        , android.widget.TextView tvDevType
        , androidx.appcompat.widget.AppCompatTextView tvNetworkRemind
    ) {
        // super stores the component and root and sizes the observer table by _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbHeaderDev = cbHeaderDev;
        this.headerFwLayout = headerFwLayout;
        this.headerIdLayout = headerIdLayout;
        this.headerInfoLayout = headerInfoLayout;
        this.headerNameLayout = headerNameLayout;
        this.headerOfflineDataIv = headerOfflineDataIv;
        this.headerOfflineDataTipsLayout = headerOfflineDataTipsLayout;
        this.headerOfflineDataTv = headerOfflineDataTv;
        this.headerSignalWeakIv = headerSignalWeakIv;
        this.headerSignalWeakTipsLayout = headerSignalWeakTipsLayout;
        this.headerSignalWeakTv = headerSignalWeakTv;
        this.ivCameraAvatar = ivCameraAvatar;
        this.ivDevBatteryLoading = ivDevBatteryLoading;
        this.ivDevFirmwareVersionCopy = ivDevFirmwareVersionCopy;
        this.ivDevIdCopy = ivDevIdCopy;
        this.ivDevSignalLoading = ivDevSignalLoading;
        this.llDeviceOffline = llDeviceOffline;
        this.llNetworkType = llNetworkType;
        this.rbNetwork4g = rbNetwork4g;
        this.rbNetworkAuto = rbNetworkAuto;
        this.rbNetworkWifi = rbNetworkWifi;
        this.rgNetworkType = rgNetworkType;
        this.tvDevConnectStatus = tvDevConnectStatus;
        this.tvDevFirmwareVersion = tvDevFirmwareVersion;
        this.tvDevId = tvDevId;
        this.tvDevInfoAccent = tvDevInfoAccent;
        this.tvDevInfoCapacity = tvDevInfoCapacity;
        this.tvDevInfoSignal = tvDevInfoSignal;
        this.tvDevModel = tvDevModel;
        this.tvDevName = tvDevName;
        this.tvDevType = tvDevType;
        this.tvNetworkRemind = tvNetworkRemind;
    }

    public abstract void setData(@Nullable com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo data);

    @Nullable
    public com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo getData() {
        return mData;
    }

    @NonNull
    public static X35MainDeviceSettingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root provides layout parameters and becomes the parent when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDeviceSettingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is deprecated; inflateInternal inflates through DataBindingUtil
        // and casts the result to this type.
        return ViewDataBinding.<X35MainDeviceSettingHeaderBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_header, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDeviceSettingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDeviceSettingHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attachToRoot, so the caller has to add the inflated root
        // to a parent.
        return ViewDataBinding.<X35MainDeviceSettingHeaderBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_header, null, false, component);
    }
    @NonNull
    public static X35MainDeviceSettingHeaderBinding bind(@NonNull View view) {
        // Shorthand for bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDeviceSettingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a header view inflated elsewhere; the base bind resolves the binding by layout id,
        // and the result is cast to this type.
        return (X35MainDeviceSettingHeaderBinding)bind(component, view, R.layout.x35_main_device_setting_header);
    }
}
