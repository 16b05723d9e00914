/*
 * Creates or binds the fragment_local_photos binding. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated versions that take one. Those
 * versions pass this layout's id to ViewDataBinding, which builds the matching binding.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_local_photos layout.
 */
public abstract class FragmentLocalPhotosBinding extends ViewDataBinding {

    /**
     * Takes the observable field count from the subclass, which for this layout is 0.
     */
    protected FragmentLocalPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLocalPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters, and the view joins it only if attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLocalPhotosBinding>inflateInternal(inflater, R.layout.fragment_local_photos, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLocalPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalPhotosBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached view that has no parent layout
        // parameters.
        return ViewDataBinding.<FragmentLocalPhotosBinding>inflateInternal(inflater, R.layout.fragment_local_photos, null, false, component);
    }
    @NonNull
    public static FragmentLocalPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalPhotosBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws if the view belongs to a layout mapped to another binding type.
        return (FragmentLocalPhotosBinding)bind(component, view, R.layout.fragment_local_photos);
    }
}
