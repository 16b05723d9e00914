/*
 * Abstract binding type for fragment_smart_lock_preview, with no view fields of its own. Its
 * static inflate and bind methods either inflate R.layout.fragment_smart_lock_preview through
 * inflateInternal or bind an existing view to it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take one.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_smart_lock_preview layout.
 */
public abstract class FragmentSmartLockPreviewBinding extends ViewDataBinding {

    protected FragmentSmartLockPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Hands the root and the observable-field count to ViewDataBinding;
        // FragmentSmartLockPreviewBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSmartLockPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartLockPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSmartLockPreviewBinding>inflateInternal(inflater, R.layout.fragment_smart_lock_preview, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSmartLockPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartLockPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view without parent-supplied
        // layout parameters.
        return ViewDataBinding.<FragmentSmartLockPreviewBinding>inflateInternal(inflater, R.layout.fragment_smart_lock_preview, null, false, component);
    }
    @NonNull
    public static FragmentSmartLockPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartLockPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding to create, so the view must come from
        // fragment_smart_lock_preview for the cast to hold.
        return (FragmentSmartLockPreviewBinding)bind(component, view, R.layout.fragment_smart_lock_preview);
    }
}
