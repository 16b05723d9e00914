/*
 * Gives typed access to the reboot text view of the x35_main_item_device_reboot_foot layout, with
 * static factories that inflate the layout or bind an existing view. The overloads without a
 * component fetch DataBindingUtil's default component and forward it to the deprecated overloads,
 * which call into ViewDataBinding with this layout's id. The view itself is handed in by the
 * subclass constructor.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * The settings foot that restarts the device.
 */
public abstract class X35MainItemDeviceRebootFootBinding extends ViewDataBinding {

    /**
     * Assigned once from the subclass's bindings array and never replaced, so callers keep one
     * reference for the binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView tvRebootDevice;

    /**
     * The TextView comes already cast from slot 1 of the subclass's bindings array.
     */
    protected X35MainItemDeviceRebootFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRebootDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRebootDevice = tvRebootDevice;
    }

    @NonNull
    public static X35MainItemDeviceRebootFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceRebootFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout params, and the inflated view joins root only if attachToRoot is
        // true.
        return ViewDataBinding.<X35MainItemDeviceRebootFootBinding>inflateInternal(inflater, R.layout.x35_main_item_device_reboot_foot, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDeviceRebootFootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceRebootFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the foot is inflated detached.
        return ViewDataBinding.<X35MainItemDeviceRebootFootBinding>inflateInternal(inflater, R.layout.x35_main_item_device_reboot_foot, null, false, component);
    }
    @NonNull
    public static X35MainItemDeviceRebootFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceRebootFootBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view that is the root of the reboot foot layout, since the cast expects
        // this binding type.
        return (X35MainItemDeviceRebootFootBinding)bind(component, view, R.layout.x35_main_item_device_reboot_foot);
    }
}
