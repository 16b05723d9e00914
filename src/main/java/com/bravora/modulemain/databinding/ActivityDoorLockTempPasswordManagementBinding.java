/*
 * Declares the data-binding base type for activity_door_lock_temp_password_management and exposes
 * its fragment_container FrameLayout as a public field. Every inflate and bind overload passes
 * this layout's id to ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component. The subclass ActivityDoorLockTempPasswordManagementBindingImpl extracts the
 * FrameLayout and hands it to the protected constructor, so callers reach the container without
 * their own lookup.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the activity_door_lock_temp_password_management layout.
 */
public abstract class ActivityDoorLockTempPasswordManagementBinding extends ViewDataBinding {

    /**
     * Assigned once from the subclass's bindings array at index 1; final, so it keeps the view
     * found at bind time.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    protected ActivityDoorLockTempPasswordManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
    ) {
        // The subclass shown passes 0 for _localFieldCount, since the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityDoorLockTempPasswordManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoorLockTempPasswordManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDoorLockTempPasswordManagementBinding>inflateInternal(inflater, R.layout.activity_door_lock_temp_password_management, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDoorLockTempPasswordManagementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoorLockTempPasswordManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated tree is detached and gets no parent layout
        // params.
        return ViewDataBinding.<ActivityDoorLockTempPasswordManagementBinding>inflateInternal(inflater, R.layout.activity_door_lock_temp_password_management, null, false, component);
    }
    @NonNull
    public static ActivityDoorLockTempPasswordManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoorLockTempPasswordManagementBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the inherited bind using this layout id. The cast holds
        // only if that id maps to this type.
        return (ActivityDoorLockTempPasswordManagementBinding)bind(component, view, R.layout.activity_door_lock_temp_password_management);
    }
}
