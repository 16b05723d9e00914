/*
 * Abstract binding for the dialog_fragment_share_to_user layout; it exposes no view fields, so
 * callers use it only for the root and lifecycle calls. Each public factory fills in
 * DataBindingUtil's default component and then calls a deprecated overload. That overload hands
 * R.layout.dialog_fragment_share_to_user to ViewDataBinding, which picks the concrete subclass
 * registered for that layout id.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the dialog_fragment_share_to_user layout.
 */
public abstract class DialogFragmentShareToUserBinding extends ViewDataBinding {

    /**
     * Forwards straight to ViewDataBinding; the concrete subclass passes 0 as the local field
     * count because it observes no fields.
     */
    protected DialogFragmentShareToUserBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogFragmentShareToUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentShareToUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with a null root the view is
        // created without a parent.
        return ViewDataBinding.<DialogFragmentShareToUserBinding>inflateInternal(inflater, R.layout.dialog_fragment_share_to_user, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentShareToUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentShareToUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Never attaches, so the caller must place getRoot() into a view hierarchy itself.
        return ViewDataBinding.<DialogFragmentShareToUserBinding>inflateInternal(inflater, R.layout.dialog_fragment_share_to_user, null, false, component);
    }
    @NonNull
    public static DialogFragmentShareToUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentShareToUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout, because the lookup is keyed on
        // the layout id passed here.
        return (DialogFragmentShareToUserBinding)bind(component, view, R.layout.dialog_fragment_share_to_user);
    }
}
