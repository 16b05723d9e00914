/*
 * Declares the data-binding type for R.layout.temp_password_empty_view, obtained through its
 * static inflate and bind methods. Each non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload that takes an
 * explicit component. That overload calls into ViewDataBinding with this layout id and casts the
 * result.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the temp_password_empty_view layout.
 */
public abstract class TempPasswordEmptyViewBinding extends ViewDataBinding {

    /**
     * Subclasses pass their count of observed fields; TempPasswordEmptyViewBindingImpl passes
     * zero.
     */
    protected TempPasswordEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TempPasswordEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TempPasswordEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal receives attachToRoot unchanged, so with true the new view is added to
        // root.
        return ViewDataBinding.<TempPasswordEmptyViewBinding>inflateInternal(inflater, R.layout.temp_password_empty_view, root, attachToRoot, component);
    }
    @NonNull
    public static TempPasswordEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TempPasswordEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated standalone and not attached.
        return ViewDataBinding.<TempPasswordEmptyViewBinding>inflateInternal(inflater, R.layout.temp_password_empty_view, null, false, component);
    }
    @NonNull
    public static TempPasswordEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TempPasswordEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (TempPasswordEmptyViewBinding)bind(component, view, R.layout.temp_password_empty_view);
    }
}
