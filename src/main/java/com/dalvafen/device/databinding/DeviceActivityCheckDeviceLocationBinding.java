/*
 * Offers typed factory methods for the data binding of the device_activity_check_device_location
 * layout. Both inflate paths call ViewDataBinding.inflateInternal with this layout id, and both
 * bind paths call ViewDataBinding.bind with it, so the library chooses the concrete subclass. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the device_activity_check_device_location layout.
 */
public abstract class DeviceActivityCheckDeviceLocationBinding extends ViewDataBinding {

    /**
     * Forwards the component, the root and the count of observed fields to ViewDataBinding
     * unchanged.
     */
    protected DeviceActivityCheckDeviceLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DeviceActivityCheckDeviceLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceActivityCheckDeviceLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout; the result becomes a child of root only when attachToRoot is true.
        return ViewDataBinding.<DeviceActivityCheckDeviceLocationBinding>inflateInternal(inflater, R.layout.device_activity_check_device_location, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceActivityCheckDeviceLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceActivityCheckDeviceLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the tree is detached, and its root's layout params are not
        // resolved against any parent.
        return ViewDataBinding.<DeviceActivityCheckDeviceLocationBinding>inflateInternal(inflater, R.layout.device_activity_check_device_location, null, false, component);
    }
    @NonNull
    public static DeviceActivityCheckDeviceLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceActivityCheckDeviceLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding class registered for this layout id and casts the result to this
        // type.
        return (DeviceActivityCheckDeviceLocationBinding)bind(component, view, R.layout.device_activity_check_device_location);
    }
}
