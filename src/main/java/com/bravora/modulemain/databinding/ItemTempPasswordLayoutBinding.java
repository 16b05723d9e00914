/*
 * Declares the data-binding entry points for the temp password item layout. Three inflate variants
 * and a bind all resolve to ViewDataBinding's shared inflate and bind logic for
 * R.layout.item_temp_password_layout. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it explicitly. The returned object
 * is built by that logic and cast to this type; this class adds no views or variables of its own.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the item_temp_password_layout layout.
 */
public abstract class ItemTempPasswordLayoutBinding extends ViewDataBinding {

    /**
     * Subclasses pass their component, the root view and their count of observed local fields
     * straight to ViewDataBinding.
     */
    protected ItemTempPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTempPasswordLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Routes through the component form with the default component, so both paths inflate the
        // same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTempPasswordLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTempPasswordLayoutBinding>inflateInternal(inflater, R.layout.item_temp_password_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTempPasswordLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the four-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTempPasswordLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTempPasswordLayoutBinding>inflateInternal(inflater, R.layout.item_temp_password_layout, null, false, component);
    }
    @NonNull
    public static ItemTempPasswordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTempPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding returned for this view is not an
        // ItemTempPasswordLayoutBinding.
        return (ItemTempPasswordLayoutBinding)bind(component, view, R.layout.item_temp_password_layout);
    }
}
