/*
 * Entry points for the viewholder_local_resource_manager_item layout. The inflate overloads pass
 * its layout id to ViewDataBinding.inflateInternal, and the bind overloads pass an existing view
 * to ViewDataBinding's bind. Both return the binding object for that layout. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and call the Deprecated
 * overload that takes one.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the viewholder_local_resource_manager_item layout.
 */
public abstract class ViewholderLocalResourceManagerItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields. The subclass shown passes 0.
     */
    protected ViewholderLocalResourceManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewholderLocalResourceManagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag is handed through unchanged, so when it is true a non-null root is
        // needed to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderLocalResourceManagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderLocalResourceManagerItemBinding>inflateInternal(inflater, R.layout.viewholder_local_resource_manager_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderLocalResourceManagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderLocalResourceManagerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns the root unattached, without layout params from a
        // parent.
        return ViewDataBinding.<ViewholderLocalResourceManagerItemBinding>inflateInternal(inflater, R.layout.viewholder_local_resource_manager_item, null, false, component);
    }
    @NonNull
    public static ViewholderLocalResourceManagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderLocalResourceManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts to this type, so view must be the root of viewholder_local_resource_manager_item.
        return (ViewholderLocalResourceManagerItemBinding)bind(component, view, R.layout.viewholder_local_resource_manager_item);
    }
}
