/*
 * Typed data-binding access to the activity_ai_search_root layout. Each static inflate or bind
 * goes through ViewDataBinding with this layout's id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the activity_ai_search_root layout.
 */
public abstract class ActivityAiSearchRootBinding extends ViewDataBinding {

    protected ActivityAiSearchRootBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAiSearchRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiSearchRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root and attaches it there only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityAiSearchRootBinding>inflateInternal(inflater, R.layout.activity_ai_search_root, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAiSearchRootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiSearchRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return ViewDataBinding.<ActivityAiSearchRootBinding>inflateInternal(inflater, R.layout.activity_ai_search_root, null, false, component);
    }
    @NonNull
    public static ActivityAiSearchRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAiSearchRootBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells data binding which binding class to build for view; the result is
        // cast to this type.
        return (ActivityAiSearchRootBinding)bind(component, view, R.layout.activity_ai_search_root);
    }
}
