/*
 * Declares the binding for the x35_main_dialog_dev_force_update_tip layout, which exposes a cancel
 * and a confirm TextView and no bindable variables. The constructor stores the two views found in
 * the inflated hierarchy. The static factories inflate the layout or wrap an already inflated
 * view, and the overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the x35_main_dialog_dev_force_update_tip layout.
 */
public abstract class X35MainDialogDevForceUpdateTipBinding extends ViewDataBinding {

    /**
     * Public and final; the binding itself sets nothing on this view or on tvConfirm, so any text
     * or click handling is set by the code holding the binding.
     */
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Views arrive in the order cancel, confirm; both are TextViews, so a swapped order would
     * still compile.
     */
    protected X35MainDialogDevForceUpdateTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static X35MainDialogDevForceUpdateTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevForceUpdateTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainDialogDevForceUpdateTipBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_force_update_tip, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDialogDevForceUpdateTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevForceUpdateTipBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainDialogDevForceUpdateTipBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_force_update_tip, null, false, component);
    }
    @NonNull
    public static X35MainDialogDevForceUpdateTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevForceUpdateTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (X35MainDialogDevForceUpdateTipBinding)bind(component, view, R.layout.x35_main_dialog_dev_force_update_tip);
    }
}
