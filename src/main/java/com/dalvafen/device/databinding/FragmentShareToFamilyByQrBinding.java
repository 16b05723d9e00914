/*
 * Abstract data-binding base for the fragment_share_to_family_by_qr layout, with static factories
 * that inflate the layout or bind a view already inflated from it. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one. Those
 * supply the fixed layout id to ViewDataBinding.inflateInternal or bind, and what comes back is
 * the generated subclass.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the fragment_share_to_family_by_qr layout.
 */
public abstract class FragmentShareToFamilyByQrBinding extends ViewDataBinding {

    /**
     * Forwards the component, root view and observed-field count straight to ViewDataBinding.
     */
    protected FragmentShareToFamilyByQrBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentShareToFamilyByQrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareToFamilyByQrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach the inflater unchanged; when attachToRoot is false, root
        // only supplies layout parameters and the caller attaches the view.
        return ViewDataBinding.<FragmentShareToFamilyByQrBinding>inflateInternal(inflater, R.layout.fragment_share_to_family_by_qr, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShareToFamilyByQrBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareToFamilyByQrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the inflated view stays detached.
        return ViewDataBinding.<FragmentShareToFamilyByQrBinding>inflateInternal(inflater, R.layout.fragment_share_to_family_by_qr, null, false, component);
    }
    @NonNull
    public static FragmentShareToFamilyByQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareToFamilyByQrBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding from the generic bind to this layout's type.
        return (FragmentShareToFamilyByQrBinding)bind(component, view, R.layout.fragment_share_to_family_by_qr);
    }
}
