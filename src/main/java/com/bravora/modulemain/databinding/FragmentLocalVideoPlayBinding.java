/*
 * Creates or attaches the fragment_local_video_play binding. Each overload without a component
 * fetches DataBindingUtil's default component and delegates to the deprecated overload with a
 * component. That overload passes this layout's id to ViewDataBinding to obtain the typed binding.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the fragment_local_video_play layout.
 */
public abstract class FragmentLocalVideoPlayBinding extends ViewDataBinding {

    /**
     * The subclass passes how many observable fields it tracks, and for this layout that is 0.
     */
    protected FragmentLocalVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLocalVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent gives layout parameters, and attachToRoot decides whether the view is added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the runtime which binding to build; the generic parameter only casts
        // the result.
        return ViewDataBinding.<FragmentLocalVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_local_video_play, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLocalVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalVideoPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent and no attach leaves the view detached and without parent
        // layout parameters.
        return ViewDataBinding.<FragmentLocalVideoPlayBinding>inflateInternal(inflater, R.layout.fragment_local_video_play, null, false, component);
    }
    @NonNull
    public static FragmentLocalVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocalVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws if the view was inflated from a layout bound by another type.
        return (FragmentLocalVideoPlayBinding)bind(component, view, R.layout.fragment_local_video_play);
    }
}
