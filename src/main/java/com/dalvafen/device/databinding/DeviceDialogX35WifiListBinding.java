/*
 * Abstract data-binding base for the device_dialog_x35_wifi_list layout. Its static factories
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 * Those hand the fixed layout id to ViewDataBinding.inflateInternal or bind, and the object
 * returned is the generated subclass.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the device_dialog_x35_wifi_list layout.
 */
public abstract class DeviceDialogX35WifiListBinding extends ViewDataBinding {

    /**
     * Subclasses pass the component, root view and observed-field count straight through to
     * ViewDataBinding.
     */
    protected DeviceDialogX35WifiListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DeviceDialogX35WifiListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogX35WifiListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach the inflater unchanged, so with attachToRoot false the
        // parent only lends layout parameters and the caller adds the view itself.
        return ViewDataBinding.<DeviceDialogX35WifiListBinding>inflateInternal(inflater, R.layout.device_dialog_x35_wifi_list, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceDialogX35WifiListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogX35WifiListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view comes back detached and without layout parameters
        // from a container.
        return ViewDataBinding.<DeviceDialogX35WifiListBinding>inflateInternal(inflater, R.layout.device_dialog_x35_wifi_list, null, false, component);
    }
    @NonNull
    public static DeviceDialogX35WifiListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceDialogX35WifiListBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, hence the cast to this layout's type.
        return (DeviceDialogX35WifiListBinding)bind(component, view, R.layout.device_dialog_x35_wifi_list);
    }
}
