/*
 * Provides typed builders for the device_dialog_scan_ble_device layout through the androidx data
 * binding runtime. Any inflate or bind overload lacking a component argument takes
 * DataBindingUtil's default component and calls the deprecated overload of the same shape. That
 * overload has ViewDataBinding inflate or bind by this layout's resource id and casts the result
 * to this type.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the device_dialog_scan_ble_device layout.
 */
public abstract class DeviceDialogScanBleDeviceBinding extends ViewDataBinding {

    /**
     * Hands ViewDataBinding the number of observable fields to track; the Impl subclass passes 0.
     */
    protected DeviceDialogScanBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DeviceDialogScanBleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component in place of an explicit one, leaving the work to the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogScanBleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates by layout id and attaches to root only when attachToRoot is true.
        return ViewDataBinding.<DeviceDialogScanBleDeviceBinding>inflateInternal(inflater, R.layout.device_dialog_scan_ble_device, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceDialogScanBleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogScanBleDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false leave the inflated root without a parent.
        return ViewDataBinding.<DeviceDialogScanBleDeviceBinding>inflateInternal(inflater, R.layout.device_dialog_scan_ble_device, null, false, component);
    }
    @NonNull
    public static DeviceDialogScanBleDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogScanBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id names which binding the runtime makes for view, and the cast gives it this
        // type.
        return (DeviceDialogScanBleDeviceBinding)bind(component, view, R.layout.device_dialog_scan_ble_device);
    }
}
