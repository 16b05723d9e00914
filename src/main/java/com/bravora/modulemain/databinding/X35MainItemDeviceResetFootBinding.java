/*
 * Holds the factory-reset text view of the x35_main_item_device_reset_foot layout and static entry
 * points to inflate that layout or bind an existing root view. Overloads without a component
 * argument supply DataBindingUtil's default component and delegate to their deprecated
 * counterparts, which reach ViewDataBinding with the reset foot's layout id. The concrete subclass
 * passes in the text view.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * The settings foot that resets the device to its factory settings.
 */
public abstract class X35MainItemDeviceResetFootBinding extends ViewDataBinding {

    /**
     * Filled by the subclass constructor from slot 1 of its bindings array.
     */
    @NonNull
    public final android.widget.TextView tvResetDevice;

    /**
     * The local field count comes from the subclass, which passes 0.
     */
    protected X35MainItemDeviceResetFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvResetDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvResetDevice = tvResetDevice;
    }

    @NonNull
    public static X35MainItemDeviceResetFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceResetFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root contributes layout params; attachToRoot decides whether the inflated foot is added
        // to it.
        return ViewDataBinding.<X35MainItemDeviceResetFootBinding>inflateInternal(inflater, R.layout.x35_main_item_device_reset_foot, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDeviceResetFootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceResetFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The foot is inflated without a parent, so no parent layout params apply.
        return ViewDataBinding.<X35MainItemDeviceResetFootBinding>inflateInternal(inflater, R.layout.x35_main_item_device_reset_foot, null, false, component);
    }
    @NonNull
    public static X35MainItemDeviceResetFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceResetFootBinding bind(@NonNull View view, @Nullable Object component) {
        // view has to be the reset foot's root; a view of another layout fails the cast.
        return (X35MainItemDeviceResetFootBinding)bind(component, view, R.layout.x35_main_item_device_reset_foot);
    }
}
