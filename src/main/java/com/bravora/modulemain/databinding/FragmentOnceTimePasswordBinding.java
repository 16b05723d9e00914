/*
 * Gives typed ways to inflate or bind the fragment_once_time_password layout. The overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads hand this layout's id to ViewDataBinding and return the binding it
 * maps to.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_once_time_password layout.
 */
public abstract class FragmentOnceTimePasswordBinding extends ViewDataBinding {

    /**
     * The observable field count comes from the subclass and is passed straight through.
     */
    protected FragmentOnceTimePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnceTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters, and the view is added to it only if attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnceTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class to build; the type argument only sets the return
        // type.
        return ViewDataBinding.<FragmentOnceTimePasswordBinding>inflateInternal(inflater, R.layout.fragment_once_time_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnceTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnceTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the view is returned detached and without
        // parent layout parameters.
        return ViewDataBinding.<FragmentOnceTimePasswordBinding>inflateInternal(inflater, R.layout.fragment_once_time_password, null, false, component);
    }
    @NonNull
    public static FragmentOnceTimePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnceTimePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view belongs to a layout mapped to another binding type.
        return (FragmentOnceTimePasswordBinding)bind(component, view, R.layout.fragment_once_time_password);
    }
}
