/*
 * Abstract data-binding type for the recording-mode grid item layout. All factory overloads route
 * to ViewDataBinding's inflateInternal or bind with main_item_x35_recording_mode_gv_item, and the
 * result is cast to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The others take an explicit component, which may be null.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the main_item_x35_recording_mode_gv_item layout.
 */
public abstract class MainItemX35RecordingModeGvItemBinding extends ViewDataBinding {

    /**
     * The field count is handed straight to ViewDataBinding, which uses it to size its listeners
     * for observed fields; the Impl class passes 0.
     */
    protected MainItemX35RecordingModeGvItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MainItemX35RecordingModeGvItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainItemX35RecordingModeGvItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the binding still wraps the
        // item's own root view.
        return ViewDataBinding.<MainItemX35RecordingModeGvItemBinding>inflateInternal(inflater, R.layout.main_item_x35_recording_mode_gv_item, root, attachToRoot, component);
    }
    @NonNull
    public static MainItemX35RecordingModeGvItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainItemX35RecordingModeGvItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A detached inflation: no parent, so XML layout params of the root are not applied until
        // it is added somewhere.
        return ViewDataBinding.<MainItemX35RecordingModeGvItemBinding>inflateInternal(inflater, R.layout.main_item_x35_recording_mode_gv_item, null, false, component);
    }
    @NonNull
    public static MainItemX35RecordingModeGvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainItemX35RecordingModeGvItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind yields a general ViewDataBinding for the layout id; the cast
        // narrows it to this type.
        return (MainItemX35RecordingModeGvItemBinding)bind(component, view, R.layout.main_item_x35_recording_mode_gv_item);
    }
}
