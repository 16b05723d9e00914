/*
 * Exposes typed inflate and bind entry points for the device_dialog_x35_ble_list_odm layout via
 * the androidx data binding runtime. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to their deprecated twins. Those twins have
 * ViewDataBinding inflate or bind by this layout's resource id and cast the result to this type.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the device_dialog_x35_ble_list_odm layout.
 */
public abstract class DeviceDialogX35BleListOdmBinding extends ViewDataBinding {

    /**
     * Gives ViewDataBinding the number of observable fields to track; the Impl subclass passes 0.
     */
    protected DeviceDialogX35BleListOdmBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DeviceDialogX35BleListOdmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Substitutes the default component for an explicit one and lets the deprecated overload
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogX35BleListOdmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates by layout id and attaches to root only when attachToRoot is true.
        return ViewDataBinding.<DeviceDialogX35BleListOdmBinding>inflateInternal(inflater, R.layout.device_dialog_x35_ble_list_odm, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceDialogX35BleListOdmBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogX35BleListOdmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and no attaching leaves the root unattached.
        return ViewDataBinding.<DeviceDialogX35BleListOdmBinding>inflateInternal(inflater, R.layout.device_dialog_x35_ble_list_odm, null, false, component);
    }
    @NonNull
    public static DeviceDialogX35BleListOdmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogX35BleListOdmBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which binding to build for view; the cast makes it this
        // type.
        return (DeviceDialogX35BleListOdmBinding)bind(component, view, R.layout.device_dialog_x35_ble_list_odm);
    }
}
