/*
 * Abstract binding for fragment_add_temp_password_success, exposing one view, doneTv. The concrete
 * subclass locates that TextView while mapping the layout and hands it to this constructor. The
 * public factories use DataBindingUtil's default component and call the deprecated overloads.
 * Those pass R.layout.fragment_add_temp_password_success to ViewDataBinding, which returns the
 * binding class registered for that layout id. doneTv is final, so it is fixed for the lifetime of
 * the binding.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * The page shown once a temporary password was added: its done action.
 */
public abstract class FragmentAddTempPasswordSuccessBinding extends ViewDataBinding {

    /**
     * Set once from binding slot 1 in the subclass; final, so it never changes after construction.
     */
    @NonNull
    public final android.widget.TextView doneTv;

    protected FragmentAddTempPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView doneTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned right after the base constructor, before the binding is handed to any caller.
        this.doneTv = doneTv;
    }

    @NonNull
    public static FragmentAddTempPasswordSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTempPasswordSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the inflated view is added to it only when attachToRoot
        // is true.
        return ViewDataBinding.<FragmentAddTempPasswordSuccessBinding>inflateInternal(inflater, R.layout.fragment_add_temp_password_success, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddTempPasswordSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTempPasswordSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Creates the view with no parent and does not attach it; the caller adds getRoot() where
        // needed.
        return ViewDataBinding.<FragmentAddTempPasswordSuccessBinding>inflateInternal(inflater, R.layout.fragment_add_temp_password_success, null, false, component);
    }
    @NonNull
    public static FragmentAddTempPasswordSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTempPasswordSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on this layout id, so passing a view from any other layout makes the
        // cast fail.
        return (FragmentAddTempPasswordSuccessBinding)bind(component, view, R.layout.fragment_add_temp_password_success);
    }
}
