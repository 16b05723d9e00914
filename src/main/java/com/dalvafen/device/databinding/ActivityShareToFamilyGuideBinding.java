/*
 * Offers typed factory methods for the data binding of the activity_share_to_family_guide layout.
 * Every inflate and bind overload ends up in ViewDataBinding with this layout id, so the library
 * maps the id to the concrete subclass. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the activity_share_to_family_guide layout.
 */
public abstract class ActivityShareToFamilyGuideBinding extends ViewDataBinding {

    /**
     * Passes the component, the root view and the number of observed fields on to ViewDataBinding
     * unchanged.
     */
    protected ActivityShareToFamilyGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityShareToFamilyGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareToFamilyGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks what is inflated; root is only joined when attachToRoot is true.
        return ViewDataBinding.<ActivityShareToFamilyGuideBinding>inflateInternal(inflater, R.layout.activity_share_to_family_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShareToFamilyGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareToFamilyGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the tree is made detached, and its root gets no layout params from a
        // parent.
        return ViewDataBinding.<ActivityShareToFamilyGuideBinding>inflateInternal(inflater, R.layout.activity_share_to_family_guide, null, false, component);
    }
    @NonNull
    public static ActivityShareToFamilyGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShareToFamilyGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind resolves the binding class for this layout id; the cast
        // narrows its result to this type.
        return (ActivityShareToFamilyGuideBinding)bind(component, view, R.layout.activity_share_to_family_guide);
    }
}
