/*
 * Abstract binding for fragment_temp_password_management_home that exposes one view,
 * addTempPasswordTv, besides the root. The subclass constructor supplies that view. The static
 * inflate and bind methods create the binding from
 * R.layout.fragment_temp_password_management_home, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * The temporary passwords' home page: its add action.
 */
public abstract class FragmentTempPasswordManagementHomeBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor; FragmentTempPasswordManagementHomeBindingImpl
     * supplies it from slot 1 of its bindings array.
     */
    @NonNull
    public final android.widget.TextView addTempPasswordTv;

    protected FragmentTempPasswordManagementHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addTempPasswordTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTempPasswordTv = addTempPasswordTv;
    }

    @NonNull
    public static FragmentTempPasswordManagementHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil.getDefaultComponent() and hands off to the deprecated overload,
        // which does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTempPasswordManagementHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding for it.
        return ViewDataBinding.<FragmentTempPasswordManagementHomeBinding>inflateInternal(inflater, R.layout.fragment_temp_password_management_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTempPasswordManagementHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTempPasswordManagementHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTempPasswordManagementHomeBinding>inflateInternal(inflater, R.layout.fragment_temp_password_management_home, null, false, component);
    }
    @NonNull
    public static FragmentTempPasswordManagementHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTempPasswordManagementHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is built, so view must be the root of a
        // fragment_temp_password_management_home layout.
        return (FragmentTempPasswordManagementHomeBinding)bind(component, view, R.layout.fragment_temp_password_management_home);
    }
}
