/*
 * Gives typed ways to create or attach the fragment_cloud_video_manager binding. Each inflate or
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin hands the layout id to ViewDataBinding, so the
 * runtime maps the id to the matching binding class.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_cloud_video_manager layout.
 */
public abstract class FragmentCloudVideoManagerBinding extends ViewDataBinding {

    /**
     * Subclasses pass how many observable fields they track, and the implementation for this
     * layout passes 0.
     */
    protected FragmentCloudVideoManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters, and the inflated view is added to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCloudVideoManagerBinding>inflateInternal(inflater, R.layout.fragment_cloud_video_manager, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false gives a detached view that has no parent layout
        // parameters.
        return ViewDataBinding.<FragmentCloudVideoManagerBinding>inflateInternal(inflater, R.layout.fragment_cloud_video_manager, null, false, component);
    }
    @NonNull
    public static FragmentCloudVideoManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCloudVideoManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws if the view came from a layout that maps to another binding type.
        return (FragmentCloudVideoManagerBinding)bind(component, view, R.layout.fragment_cloud_video_manager);
    }
}
