/*
 * Declares the data-binding base type for custom_tab_text. It exposes no views or variables, so
 * its only members are the factory methods. Every inflate or bind overload passes this layout's id
 * to ViewDataBinding, using DataBindingUtil's default component when none is given. The library
 * then returns the implementation registered for that id.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the custom_tab_text layout.
 */
public abstract class CustomTabTextBinding extends ViewDataBinding {

    protected CustomTabTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The field count passes through unchanged; the subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CustomTabTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component stays null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomTabTextBinding>inflateInternal(inflater, R.layout.custom_tab_text, root, attachToRoot, component);
    }
    @NonNull
    public static CustomTabTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null root and no attaching, so the tab view comes back detached.
        return ViewDataBinding.<CustomTabTextBinding>inflateInternal(inflater, R.layout.custom_tab_text, null, false, component);
    }
    @NonNull
    public static CustomTabTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomTabTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind resolves by this layout id, and the cast depends on that id mapping
        // to this type.
        return (CustomTabTextBinding)bind(component, view, R.layout.custom_tab_text);
    }
}
