/*
 * Entry points for the viewholder_common_item_title layout. Each inflate overload passes the
 * layout id to ViewDataBinding.inflateInternal, and each bind overload hands an existing view to
 * ViewDataBinding's bind. Both return the binding object for that layout. The overloads without a
 * component argument forward to the Deprecated ones with DataBindingUtil.getDefaultComponent(), so
 * every path ends in one of these two calls.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the viewholder_common_item_title layout.
 */
public abstract class ViewholderCommonItemTitleBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observed fields the binding tracks. The subclass shown passes
     * 0.
     */
    protected ViewholderCommonItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewholderCommonItemTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCommonItemTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderCommonItemTitleBinding>inflateInternal(inflater, R.layout.viewholder_common_item_title, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCommonItemTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCommonItemTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the root is returned unattached and gets no layout
        // params from a parent.
        return ViewDataBinding.<ViewholderCommonItemTitleBinding>inflateInternal(inflater, R.layout.viewholder_common_item_title, null, false, component);
    }
    @NonNull
    public static ViewholderCommonItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCommonItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view has to be the root of a
        // viewholder_common_item_title layout.
        return (ViewholderCommonItemTitleBinding)bind(component, view, R.layout.viewholder_common_item_title);
    }
}
