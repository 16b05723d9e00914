/*
 * Declares the data-binding base type for the activity_cloud_video_manager layout and exposes its
 * fragment_container view as a public field. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind with this layout's id. The overloads
 * without a component use DataBindingUtil's default component. The concrete subclass in
 * ActivityCloudVideoManagerBindingImpl passes the FrameLayout into the protected constructor.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the activity_cloud_video_manager layout.
 */
public abstract class ActivityCloudVideoManagerBinding extends ViewDataBinding {

    /**
     * The view with id fragment_container, cast to FrameLayout by the subclass from slot 1 of its
     * bindings array; final, so it stays the same view for this binding's life.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    protected ActivityCloudVideoManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContainer
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which stays null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCloudVideoManagerBinding>inflateInternal(inflater, R.layout.activity_cloud_video_manager, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudVideoManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root comes back detached.
        return ViewDataBinding.<ActivityCloudVideoManagerBinding>inflateInternal(inflater, R.layout.activity_cloud_video_manager, null, false, component);
    }
    @NonNull
    public static ActivityCloudVideoManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudVideoManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind asks DataBindingUtil for the binding registered under this layout id.
        // The cast relies on that registration mapping the id to this type.
        return (ActivityCloudVideoManagerBinding)bind(component, view, R.layout.activity_cloud_video_manager);
    }
}
