/*
 * Typed handle for the x35_main_item_device_timezone_head layout. The layout declares no views
 * with ids and no variables, so the class exposes nothing beyond the base ViewDataBinding. Its
 * static factories inflate or bind that layout through the data binding library and return the
 * binding the library creates for it.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the x35_main_item_device_timezone_head layout.
 */
public abstract class X35MainItemDeviceTimezoneHeadBinding extends ViewDataBinding {

    /**
     * Only forwards to the base class; the subclass passes 0 local fields because nothing is
     * observed.
     */
    protected X35MainItemDeviceTimezoneHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static X35MainItemDeviceTimezoneHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceTimezoneHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainItemDeviceTimezoneHeadBinding>inflateInternal(inflater, R.layout.x35_main_item_device_timezone_head, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDeviceTimezoneHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceTimezoneHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<X35MainItemDeviceTimezoneHeadBinding>inflateInternal(inflater, R.layout.x35_main_item_device_timezone_head, null, false, component);
    }
    @NonNull
    public static X35MainItemDeviceTimezoneHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceTimezoneHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast depends on the layout id passed
        // here.
        return (X35MainItemDeviceTimezoneHeadBinding)bind(component, view, R.layout.x35_main_item_device_timezone_head);
    }
}
