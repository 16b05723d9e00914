/*
 * Gives typed entry points for building the device_dialog_add_device_error layout through the
 * androidx data binding runtime. Each inflate or bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards it to the deprecated overload of the
 * same shape. That overload asks ViewDataBinding to inflate or bind by this layout's resource id
 * and casts the result to this type.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the device_dialog_add_device_error layout.
 */
public abstract class DeviceDialogAddDeviceErrorBinding extends ViewDataBinding {

    /**
     * The local field count tells ViewDataBinding how many observable fields to track; the Impl
     * subclass passes 0.
     */
    protected DeviceDialogAddDeviceErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DeviceDialogAddDeviceErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component stands in for an explicit one; the deprecated overload does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogAddDeviceErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates by layout id and attaches the root to root only when attachToRoot
        // is true.
        return ViewDataBinding.<DeviceDialogAddDeviceErrorBinding>inflateInternal(inflater, R.layout.device_dialog_add_device_error, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceDialogAddDeviceErrorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogAddDeviceErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached.
        return ViewDataBinding.<DeviceDialogAddDeviceErrorBinding>inflateInternal(inflater, R.layout.device_dialog_add_device_error, null, false, component);
    }
    @NonNull
    public static DeviceDialogAddDeviceErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogAddDeviceErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which layout's binding to create for view; the result is
        // cast to this type.
        return (DeviceDialogAddDeviceErrorBinding)bind(component, view, R.layout.device_dialog_add_device_error);
    }
}
