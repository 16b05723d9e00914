/*
 * Declares the data-binding type for R.layout.smart_lock_input_dialog_password, whose instances
 * come from inflate or bind. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the smart_lock_input_dialog_password layout.
 */
public abstract class SmartLockInputDialogPasswordBinding extends ViewDataBinding {

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged;
     * SmartLockInputDialogPasswordBindingImpl passes zero.
     */
    protected SmartLockInputDialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SmartLockInputDialogPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight through, so inflateInternal itself decides whether the
        // new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmartLockInputDialogPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SmartLockInputDialogPasswordBinding>inflateInternal(inflater, R.layout.smart_lock_input_dialog_password, root, attachToRoot, component);
    }
    @NonNull
    public static SmartLockInputDialogPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmartLockInputDialogPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This overload inflates with no parent, so the root gets no layout params from a
        // container and is not attached.
        return ViewDataBinding.<SmartLockInputDialogPasswordBinding>inflateInternal(inflater, R.layout.smart_lock_input_dialog_password, null, false, component);
    }
    @NonNull
    public static SmartLockInputDialogPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SmartLockInputDialogPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding for this layout id, so view must come from
        // smart_lock_input_dialog_password.
        return (SmartLockInputDialogPasswordBinding)bind(component, view, R.layout.smart_lock_input_dialog_password);
    }
}
