/*
 * Abstract data-binding base for the dialog_layout_find_ble_device_guide layout, with static
 * factories to inflate it or bind an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those pass the
 * fixed layout id to ViewDataBinding.inflateInternal or bind, so the instance returned is the
 * generated subclass.
 */
package com.dalvafen.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.R;

/**
 * Binding of the dialog_layout_find_ble_device_guide layout.
 */
public abstract class DialogLayoutFindBleDeviceGuideBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and observed-field count unchanged to ViewDataBinding.
     */
    protected DialogLayoutFindBleDeviceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogLayoutFindBleDeviceGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLayoutFindBleDeviceGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater as given; with attachToRoot false, the parent
        // only supplies layout parameters and the caller attaches the view.
        return ViewDataBinding.<DialogLayoutFindBleDeviceGuideBinding>inflateInternal(inflater, R.layout.dialog_layout_find_ble_device_guide, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLayoutFindBleDeviceGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLayoutFindBleDeviceGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the view is returned unattached.
        return ViewDataBinding.<DialogLayoutFindBleDeviceGuideBinding>inflateInternal(inflater, R.layout.dialog_layout_find_ble_device_guide, null, false, component);
    }
    @NonNull
    public static DialogLayoutFindBleDeviceGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLayoutFindBleDeviceGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is a ViewDataBinding, so it is cast to this layout's binding
        // type.
        return (DialogLayoutFindBleDeviceGuideBinding)bind(component, view, R.layout.dialog_layout_find_ble_device_guide);
    }
}
