/*
 * Declares the binding type for fragment_smart_lock_cloud_playback with no view fields, only
 * factories. Every inflate and bind overload ends in one of the deprecated versions, which name
 * R.layout.fragment_smart_lock_cloud_playback explicitly; the shorter ones just supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_smart_lock_cloud_playback layout.
 */
public abstract class FragmentSmartLockCloudPlaybackBinding extends ViewDataBinding {

    protected FragmentSmartLockCloudPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards the root and the observable-field count to ViewDataBinding;
        // FragmentSmartLockCloudPlaybackBindingImpl calls it with 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSmartLockCloudPlaybackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view;
        // when true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartLockCloudPlaybackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSmartLockCloudPlaybackBinding>inflateInternal(inflater, R.layout.fragment_smart_lock_cloud_playback, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSmartLockCloudPlaybackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartLockCloudPlaybackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSmartLockCloudPlaybackBinding>inflateInternal(inflater, R.layout.fragment_smart_lock_cloud_playback, null, false, component);
    }
    @NonNull
    public static FragmentSmartLockCloudPlaybackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSmartLockCloudPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id, not the view, decides which binding is built, so view must come from
        // fragment_smart_lock_cloud_playback.
        return (FragmentSmartLockCloudPlaybackBinding)bind(component, view, R.layout.fragment_smart_lock_cloud_playback);
    }
}
