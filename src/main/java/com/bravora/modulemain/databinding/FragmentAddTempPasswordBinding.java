/*
 * Abstract binding for fragment_add_temp_password that exposes a single view, confirmTv, to
 * callers. A concrete subclass finds that TextView while mapping the layout and passes it up
 * through the constructor. The public inflate and bind methods use DataBindingUtil's default
 * component and defer to the deprecated overloads. Those overloads pass
 * R.layout.fragment_add_temp_password to ViewDataBinding, which creates the concrete binding for
 * that layout.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * The page that adds a temporary password: its confirm action.
 */
public abstract class FragmentAddTempPasswordBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor from the view the subclass found in binding slot 1.
     */
    @NonNull
    public final android.widget.TextView confirmTv;

    protected FragmentAddTempPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView confirmTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored after super so the field is ready before any caller receives the binding.
        this.confirmTv = confirmTv;
    }

    @NonNull
    public static FragmentAddTempPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTempPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only shapes
        // layout params.
        return ViewDataBinding.<FragmentAddTempPasswordBinding>inflateInternal(inflater, R.layout.fragment_add_temp_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddTempPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTempPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent, so getRoot() must be added to a hierarchy by the caller.
        return ViewDataBinding.<FragmentAddTempPasswordBinding>inflateInternal(inflater, R.layout.fragment_add_temp_password, null, false, component);
    }
    @NonNull
    public static FragmentAddTempPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddTempPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for views inflated from this layout, because the binding class is looked up
        // by this layout id.
        return (FragmentAddTempPasswordBinding)bind(component, view, R.layout.fragment_add_temp_password);
    }
}
