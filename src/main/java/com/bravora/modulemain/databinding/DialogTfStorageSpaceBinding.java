/*
 * Abstract binding for the dialog_tf_storage_space layout; it declares no view fields. The public
 * inflate and bind methods fill in DataBindingUtil's default component and call the deprecated
 * overloads. Those pass R.layout.dialog_tf_storage_space to ViewDataBinding, which returns the
 * concrete binding mapped to that layout id.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the dialog_tf_storage_space layout.
 */
public abstract class DialogTfStorageSpaceBinding extends ViewDataBinding {

    /**
     * Passes everything to ViewDataBinding; the subclass supplies 0 since it has no observed
     * fields.
     */
    protected DialogTfStorageSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogTfStorageSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTfStorageSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used as the parent for layout params, and the view is added to it only if
        // attachToRoot is true.
        return ViewDataBinding.<DialogTfStorageSpaceBinding>inflateInternal(inflater, R.layout.dialog_tf_storage_space, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTfStorageSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTfStorageSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; adding getRoot() to a hierarchy is the caller's job.
        return ViewDataBinding.<DialogTfStorageSpaceBinding>inflateInternal(inflater, R.layout.dialog_tf_storage_space, null, false, component);
    }
    @NonNull
    public static DialogTfStorageSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTfStorageSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is chosen by the layout id given here, so the cast fails for a view
        // from a different layout.
        return (DialogTfStorageSpaceBinding)bind(component, view, R.layout.dialog_tf_storage_space);
    }
}
