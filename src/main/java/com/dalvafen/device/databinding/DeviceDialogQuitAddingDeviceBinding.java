/*
 * Offers typed ways to build the device_dialog_quit_adding_device layout with the androidx data
 * binding runtime. The overloads that take no component look up DataBindingUtil's default
 * component and pass it to their deprecated counterparts. Those counterparts inflate or bind
 * through ViewDataBinding using this layout's resource id and cast what comes back to this type.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the device_dialog_quit_adding_device layout.
 */
public abstract class DeviceDialogQuitAddingDeviceBinding extends ViewDataBinding {

    /**
     * The count is how many observable fields ViewDataBinding tracks; the Impl subclass passes 0.
     */
    protected DeviceDialogQuitAddingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DeviceDialogQuitAddingDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component stands in for an explicit one; the deprecated overload below does
        // the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogQuitAddingDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The runtime inflates the layout by id and adds its root to root only if attachToRoot is
        // true.
        return ViewDataBinding.<DeviceDialogQuitAddingDeviceBinding>inflateInternal(inflater, R.layout.device_dialog_quit_adding_device, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceDialogQuitAddingDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogQuitAddingDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with no attaching, so the returned root has no parent.
        return ViewDataBinding.<DeviceDialogQuitAddingDeviceBinding>inflateInternal(inflater, R.layout.device_dialog_quit_adding_device, null, false, component);
    }
    @NonNull
    public static DeviceDialogQuitAddingDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogQuitAddingDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The resource id selects which layout's binding the runtime builds for view; the cast
        // narrows it to this type.
        return (DeviceDialogQuitAddingDeviceBinding)bind(component, view, R.layout.device_dialog_quit_adding_device);
    }
}
