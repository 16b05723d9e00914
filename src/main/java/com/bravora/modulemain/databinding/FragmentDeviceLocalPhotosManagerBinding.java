/*
 * Creates or attaches the fragment_device_local_photos_manager binding. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated versions that
 * take one. Those versions pass this layout's id to ViewDataBinding, which returns the binding
 * built for that layout.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_device_local_photos_manager layout.
 */
public abstract class FragmentDeviceLocalPhotosManagerBinding extends ViewDataBinding {

    /**
     * The local field count goes straight to ViewDataBinding, and the subclass for this layout
     * passes 0.
     */
    protected FragmentDeviceLocalPhotosManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentDeviceLocalPhotosManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only lends layout parameters; with true, the
        // inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceLocalPhotosManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding class the runtime builds; the type argument only
        // fixes the return type.
        return ViewDataBinding.<FragmentDeviceLocalPhotosManagerBinding>inflateInternal(inflater, R.layout.fragment_device_local_photos_manager, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceLocalPhotosManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceLocalPhotosManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the view comes back unattached and without
        // parent layout parameters.
        return ViewDataBinding.<FragmentDeviceLocalPhotosManagerBinding>inflateInternal(inflater, R.layout.fragment_device_local_photos_manager, null, false, component);
    }
    @NonNull
    public static FragmentDeviceLocalPhotosManagerBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceLocalPhotosManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeviceLocalPhotosManagerBinding)bind(component, view, R.layout.fragment_device_local_photos_manager);
    }
}
