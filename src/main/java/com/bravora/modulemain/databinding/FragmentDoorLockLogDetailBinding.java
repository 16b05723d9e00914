/*
 * Gives typed inflate and bind entry points for the fragment_door_lock_log_detail layout. Each
 * non-deprecated overload adds DataBindingUtil's default component and calls the deprecated
 * overload with the same shape. That overload asks ViewDataBinding for the binding of this layout
 * id and returns it as this type.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_door_lock_log_detail layout.
 */
public abstract class FragmentDoorLockLogDetailBinding extends ViewDataBinding {

    /**
     * The subclass states how many observable fields it tracks, and for this layout that number is
     * 0.
     */
    protected FragmentDoorLockLogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDoorLockLogDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent gives layout parameters, and the view is attached to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDoorLockLogDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Which class is instantiated depends on the layout id passed here; the generic argument
        // only types the result.
        return ViewDataBinding.<FragmentDoorLockLogDetailBinding>inflateInternal(inflater, R.layout.fragment_door_lock_log_detail, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDoorLockLogDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDoorLockLogDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the inflated view has no parent layout parameters.
        return ViewDataBinding.<FragmentDoorLockLogDetailBinding>inflateInternal(inflater, R.layout.fragment_door_lock_log_detail, null, false, component);
    }
    @NonNull
    public static FragmentDoorLockLogDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDoorLockLogDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a layout whose binding is a different type.
        return (FragmentDoorLockLogDetailBinding)bind(component, view, R.layout.fragment_door_lock_log_detail);
    }
}
