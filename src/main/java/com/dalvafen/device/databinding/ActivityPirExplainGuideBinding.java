/*
 * Gives typed ways to inflate or attach the data binding of the activity_pir_explain_guide layout.
 * Each overload passes this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * and the library picks the concrete class from the id. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() in its place.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the activity_pir_explain_guide layout.
 */
public abstract class ActivityPirExplainGuideBinding extends ViewDataBinding {

    /**
     * Forwards the component, the root and the observed-field count to ViewDataBinding unchanged.
     */
    protected ActivityPirExplainGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPirExplainGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPirExplainGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under root; the tree is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityPirExplainGuideBinding>inflateInternal(inflater, R.layout.activity_pir_explain_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPirExplainGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPirExplainGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach give a detached tree with no layout params from any
        // parent.
        return ViewDataBinding.<ActivityPirExplainGuideBinding>inflateInternal(inflater, R.layout.activity_pir_explain_guide, null, false, component);
    }
    @NonNull
    public static ActivityPirExplainGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPirExplainGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding class registered for this layout id; the result is cast
        // to this type.
        return (ActivityPirExplainGuideBinding)bind(component, view, R.layout.activity_pir_explain_guide);
    }
}
