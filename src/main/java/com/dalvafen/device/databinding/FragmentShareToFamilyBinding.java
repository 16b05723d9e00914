/*
 * Abstract data-binding base for the fragment_share_to_family layout, offering static factories to
 * inflate it or bind an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Those pass the fixed layout id to ViewDataBinding.inflateInternal or bind, so the object
 * returned is the generated subclass.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the fragment_share_to_family layout.
 */
public abstract class FragmentShareToFamilyBinding extends ViewDataBinding {

    /**
     * Hands the component, root view and observed-field count to ViewDataBinding unchanged.
     */
    protected FragmentShareToFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentShareToFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareToFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed to the inflater as is; with attachToRoot false, root
        // only lends layout parameters.
        return ViewDataBinding.<FragmentShareToFamilyBinding>inflateInternal(inflater, R.layout.fragment_share_to_family, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareToFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareToFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attaching: the caller receives a detached view.
        return ViewDataBinding.<FragmentShareToFamilyBinding>inflateInternal(inflater, R.layout.fragment_share_to_family, null, false, component);
    }
    @NonNull
    public static FragmentShareToFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareToFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // bind yields a ViewDataBinding, which is cast to this layout's binding.
        return (FragmentShareToFamilyBinding)bind(component, view, R.layout.fragment_share_to_family);
    }
}
