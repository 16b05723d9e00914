/*
 * Declares the data-binding base type for cloud_no_data_empty_view. It has no view fields or
 * variables, so it carries only the factory methods. Each inflate or bind overload hands this
 * layout's id to ViewDataBinding, using DataBindingUtil's default component when none is passed.
 * The library then returns the implementation registered for that id.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the cloud_no_data_empty_view layout.
 */
public abstract class CloudNoDataEmptyViewBinding extends ViewDataBinding {

    protected CloudNoDataEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Passes the field count straight through; the subclass shown gives 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CloudNoDataEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudNoDataEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CloudNoDataEmptyViewBinding>inflateInternal(inflater, R.layout.cloud_no_data_empty_view, root, attachToRoot, component);
    }
    @NonNull
    public static CloudNoDataEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudNoDataEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null root and false mean the returned tree is detached.
        return ViewDataBinding.<CloudNoDataEmptyViewBinding>inflateInternal(inflater, R.layout.cloud_no_data_empty_view, null, false, component);
    }
    @NonNull
    public static CloudNoDataEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudNoDataEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind looks up the binding by this layout id, and the cast assumes that id
        // maps to this type.
        return (CloudNoDataEmptyViewBinding)bind(component, view, R.layout.cloud_no_data_empty_view);
    }
}
