/*
 * Declares the binding type for the cloud-storage header layout. It holds public final references
 * to seven views and eight nullable bindable values with plain getters, and leaves the eight
 * setters abstract for a subclass. Static inflate overloads create the view tree from
 * R.layout.x35_main_device_setting_header_cloud_storage through ViewDataBinding.inflateInternal.
 * Static bind overloads wrap a view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers get an instance from one of these factories, then
 * push values through the setters.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

public abstract class X35MainDeviceSettingHeaderCloudStorageBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the argument in the same position,
     * so a subclass must pass the views in the declared order.
     */
    @NonNull
    public final AppCompatImageView ivCameraAvatar;

    @NonNull
    public final AppCompatImageView ivNextArrow;

    @NonNull
    public final AppCompatImageView ivNextArrowTransfer;

    @NonNull
    public final RelativeLayout rlCloudVideoDownload;

    @NonNull
    public final ShadowLayout transferCloudSl;

    @NonNull
    public final ScrollTextView tvCloudService;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Last value handed to the matching setter; every bindable field starts as null until its
     * setter runs.
     */
    @Bindable
    protected CharSequence mDevName;

    @Bindable
    protected CharSequence mDevId;

    @Bindable
    protected CharSequence mBtnAction;

    @Bindable
    protected CharSequence mStorageStatus;

    @Bindable
    protected CharSequence mTime;

    /**
     * The three flags are Boolean objects, so an unset value is null rather than false; the
     * subclass shown later unboxes null as false.
     */
    @Bindable
    protected Boolean mHasBought;

    @Bindable
    protected Boolean mCloudCanTransfer;

    @Bindable
    protected Boolean mIsShowCamouflageStyle;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the seven views follow in the same order
     * as the fields they fill.
     */
    protected X35MainDeviceSettingHeaderCloudStorageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCameraAvatar, AppCompatImageView ivNextArrow, AppCompatImageView ivNextArrowTransfer, RelativeLayout rlCloudVideoDownload, ShadowLayout transferCloudSl, ScrollTextView tvCloudService, AppCompatTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCameraAvatar = ivCameraAvatar;
        this.ivNextArrow = ivNextArrow;
        this.ivNextArrowTransfer = ivNextArrowTransfer;
        this.rlCloudVideoDownload = rlCloudVideoDownload;
        this.transferCloudSl = transferCloudSl;
        this.tvCloudService = tvCloudService;
        this.tvTime = tvTime;
    }

    /**
     * Every setter accepts null; storing the value and refreshing views is left to a subclass.
     */
    public abstract void setDevName(@Nullable CharSequence devName);

    public abstract void setDevId(@Nullable CharSequence devId);

    public abstract void setBtnAction(@Nullable CharSequence btnAction);

    public abstract void setStorageStatus(@Nullable CharSequence storageStatus);

    public abstract void setTime(@Nullable CharSequence time);

    public abstract void setHasBought(@Nullable Boolean hasBought);

    public abstract void setCloudCanTransfer(@Nullable Boolean cloudCanTransfer);

    public abstract void setIsShowCamouflageStyle(@Nullable Boolean isShowCamouflageStyle);

    /**
     * Getters only return the stored field, including null before any set, and trigger no rebind.
     */
    @Nullable
    public CharSequence getDevName() {
        return mDevName;
    }

    @Nullable
    public CharSequence getDevId() {
        return mDevId;
    }

    @Nullable
    public CharSequence getBtnAction() {
        return mBtnAction;
    }

    @Nullable
    public CharSequence getStorageStatus() {
        return mStorageStatus;
    }

    @Nullable
    public CharSequence getTime() {
        return mTime;
    }

    @Nullable
    public Boolean getHasBought() {
        return mHasBought;
    }

    @Nullable
    public Boolean getCloudCanTransfer() {
        return mCloudCanTransfer;
    }

    @Nullable
    public Boolean getIsShowCamouflageStyle() {
        return mIsShowCamouflageStyle;
    }

    /**
     * Inflates with the default binding component; with attachToRoot true the new view is added to
     * root.
     */
    @NonNull
    public static X35MainDeviceSettingHeaderCloudStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking an explicit component; this method and the one further below are
     * the only inflate paths that name the layout id.
     */
    @NonNull
    @Deprecated
    public static X35MainDeviceSettingHeaderCloudStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainDeviceSettingHeaderCloudStorageBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_header_cloud_storage, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * parent.
     */
    @NonNull
    public static X35MainDeviceSettingHeaderCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static X35MainDeviceSettingHeaderCloudStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainDeviceSettingHeaderCloudStorageBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_header_cloud_storage, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static X35MainDeviceSettingHeaderCloudStorageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets ViewDataBinding.bind pick the binding for this layout; the result is cast
     * to this type.
     */
    @Deprecated
    public static X35MainDeviceSettingHeaderCloudStorageBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (X35MainDeviceSettingHeaderCloudStorageBinding)bind(component, view, R.layout.x35_main_device_setting_header_cloud_storage);
    }
}
