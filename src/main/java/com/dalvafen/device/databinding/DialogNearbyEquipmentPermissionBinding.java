/*
 * Abstract data-binding base for the dialog_nearby_equipment_permission layout, exposing static
 * factories that inflate the layout or bind a view already built from it. Component-free overloads
 * supply DataBindingUtil.getDefaultComponent() to the deprecated overloads taking a component.
 * Those pass the fixed layout id to ViewDataBinding.inflateInternal or bind and return the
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
 * Binding of the dialog_nearby_equipment_permission layout.
 */
public abstract class DialogNearbyEquipmentPermissionBinding extends ViewDataBinding {

    /**
     * Passes the component, root view and observed-field count unchanged to ViewDataBinding.
     */
    protected DialogNearbyEquipmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogNearbyEquipmentPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNearbyEquipmentPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go unchanged to the inflater; with attachToRoot false, root only
        // provides layout parameters and the caller must add the view.
        return ViewDataBinding.<DialogNearbyEquipmentPermissionBinding>inflateInternal(inflater, R.layout.dialog_nearby_equipment_permission, root, attachToRoot, component);
    }
    @NonNull
    public static DialogNearbyEquipmentPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNearbyEquipmentPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the view.
        return ViewDataBinding.<DialogNearbyEquipmentPermissionBinding>inflateInternal(inflater, R.layout.dialog_nearby_equipment_permission, null, false, component);
    }
    @NonNull
    public static DialogNearbyEquipmentPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNearbyEquipmentPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic ViewDataBinding returned by bind to this layout's type.
        return (DialogNearbyEquipmentPermissionBinding)bind(component, view, R.layout.dialog_nearby_equipment_permission);
    }
}
