/*
 * Abstract binding for the fragment_circle_time_password layout, with no view fields of its own.
 * The non-deprecated inflate and bind methods pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads give R.layout.fragment_circle_time_password to
 * ViewDataBinding, which builds the concrete binding for that layout.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_circle_time_password layout.
 */
public abstract class FragmentCircleTimePasswordBinding extends ViewDataBinding {

    /**
     * Forwards to ViewDataBinding; the local field count is how many observable fields a subclass
     * tracks.
     */
    protected FragmentCircleTimePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCircleTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCircleTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return ViewDataBinding.<FragmentCircleTimePasswordBinding>inflateInternal(inflater, R.layout.fragment_circle_time_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCircleTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCircleTimePasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The view gets no parent and is not attached, so the caller must add getRoot() to a
        // hierarchy.
        return ViewDataBinding.<FragmentCircleTimePasswordBinding>inflateInternal(inflater, R.layout.fragment_circle_time_password, null, false, component);
    }
    @NonNull
    public static FragmentCircleTimePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCircleTimePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The class is chosen by this layout id, so the cast holds only for views inflated from
        // this layout.
        return (FragmentCircleTimePasswordBinding)bind(component, view, R.layout.fragment_circle_time_password);
    }
}
