/*
 * Exposes the door-lock info screen's two included bindings, a device header and a title bar, and
 * two bindable variables, a title text and a view model. A subclass receives the included bindings
 * through the constructor and implements both setters, while the getters return the protected
 * fields those setters fill. The static inflate and bind overloads all resolve to the same layout
 * id, taking DataBindingUtil's default component when none is passed.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the door-lock information screen: the title bar and the device header.
 */
public abstract class X35MainActivityDoorLockInfoBinding extends ViewDataBinding {

    /**
     * Child binding for the included header layout; set once in the constructor.
     */
    @NonNull
    public final com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderBinding headerLayout;
    /**
     * Child binding for the included title bar, which receives the title text.
     */
    @NonNull
    public final com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding titleBar;

    /**
     * Filled by setTitleBarName in the subclass; null until set.
     */
    @Bindable
    protected java.lang.CharSequence mTitleBarName;
    /**
     * Filled by setVm in the subclass; null until set.
     */
    @Bindable
    protected com.bravora.modulemain.x350.model.X35DevSettingDoorLockInfoVM mVm;

    protected X35MainActivityDoorLockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderBinding headerLayout
        , com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
    }

    /**
     * Implemented to store the value, mark it dirty and schedule a rebind so the title reaches the
     * title bar.
     */
    public abstract void setTitleBarName(@Nullable java.lang.CharSequence titleBarName);

    @Nullable
    public java.lang.CharSequence getTitleBarName() {
        return mTitleBarName;
    }

    /**
     * Implemented to store the view model and schedule a rebind.
     */
    public abstract void setVm(@Nullable com.bravora.modulemain.x350.model.X35DevSettingDoorLockInfoVM vm);

    @Nullable
    public com.bravora.modulemain.x350.model.X35DevSettingDoorLockInfoVM getVm() {
        return mVm;
    }

    @NonNull
    public static X35MainActivityDoorLockInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainActivityDoorLockInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainActivityDoorLockInfoBinding>inflateInternal(inflater, R.layout.x35_main_activity_door_lock_info, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainActivityDoorLockInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainActivityDoorLockInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root.
        return ViewDataBinding.<X35MainActivityDoorLockInfoBinding>inflateInternal(inflater, R.layout.x35_main_activity_door_lock_info, null, false, component);
    }
    @NonNull
    public static X35MainActivityDoorLockInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainActivityDoorLockInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base bind create the binding for an existing view.
        return (X35MainActivityDoorLockInfoBinding)bind(component, view, R.layout.x35_main_activity_door_lock_info);
    }
}
