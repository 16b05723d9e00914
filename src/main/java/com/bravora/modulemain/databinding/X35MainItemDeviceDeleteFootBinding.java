/*
 * Exposes the delete-device text view of the x35_main_item_device_delete_foot layout and offers
 * static ways to inflate that layout or bind a view that is already inflated. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, which does the work through ViewDataBinding. The concrete subclass supplies the
 * text view from its bindings array.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * The settings foot that deletes the device.
 */
public abstract class X35MainItemDeviceDeleteFootBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the mapped view tree, so callers reach it without a
     * findViewById lookup.
     */
    @NonNull
    public final android.widget.TextView tvDeleteDevice;

    /**
     * Subclasses pass their local field count and the view already cast from their bindings array.
     */
    protected X35MainItemDeviceDeleteFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDeleteDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeleteDevice = tvDeleteDevice;
    }

    @NonNull
    public static X35MainItemDeviceDeleteFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceDeleteFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it.
        return ViewDataBinding.<X35MainItemDeviceDeleteFootBinding>inflateInternal(inflater, R.layout.x35_main_item_device_delete_foot, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDeviceDeleteFootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceDeleteFootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a parent.
        return ViewDataBinding.<X35MainItemDeviceDeleteFootBinding>inflateInternal(inflater, R.layout.x35_main_item_device_delete_foot, null, false, component);
    }
    @NonNull
    public static X35MainItemDeviceDeleteFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceDeleteFootBinding bind(@NonNull View view, @Nullable Object component) {
        // bind is given this layout's id, so view must be the root of that layout for the cast to
        // hold.
        return (X35MainItemDeviceDeleteFootBinding)bind(component, view, R.layout.x35_main_item_device_delete_foot);
    }
}
