/*
 * Gives typed ways to create or attach the data binding of the activity_check_signal layout. Each
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * and the data binding library picks the concrete subclass from that id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the activity_check_signal layout.
 */
public abstract class ActivityCheckSignalBinding extends ViewDataBinding {

    /**
     * Hands the component, the root view and the number of observed fields straight to
     * ViewDataBinding; the subclass decides that number.
     */
    protected ActivityCheckSignalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCheckSignalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckSignalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, and attachToRoot decides whether the new
        // tree is added to root.
        return ViewDataBinding.<ActivityCheckSignalBinding>inflateInternal(inflater, R.layout.activity_check_signal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCheckSignalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckSignalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the tree is made detached, so no parent's layout
        // params apply to its root.
        return ViewDataBinding.<ActivityCheckSignalBinding>inflateInternal(inflater, R.layout.activity_check_signal, null, false, component);
    }
    @NonNull
    public static ActivityCheckSignalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCheckSignalBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding the library maps to this layout id, cast to this type.
        return (ActivityCheckSignalBinding)bind(component, view, R.layout.activity_check_signal);
    }
}
