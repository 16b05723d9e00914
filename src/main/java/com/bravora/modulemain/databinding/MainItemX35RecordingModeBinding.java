/*
 * Abstract data-binding type for the recording-mode layout. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the instance that comes back
 * is cast to this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so the component-taking overloads are only needed to pass
 * a specific one.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the main_item_x35_recording_mode layout.
 */
public abstract class MainItemX35RecordingModeBinding extends ViewDataBinding {

    /**
     * _localFieldCount sizes the tracking of observed fields in ViewDataBinding; the
     * implementation class in this module passes 0.
     */
    protected MainItemX35RecordingModeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MainItemX35RecordingModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainItemX35RecordingModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainItemX35RecordingModeBinding>inflateInternal(inflater, R.layout.main_item_x35_recording_mode, root, attachToRoot, component);
    }
    @NonNull
    public static MainItemX35RecordingModeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainItemX35RecordingModeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view comes back detached and without parent layout
        // params.
        return ViewDataBinding.<MainItemX35RecordingModeBinding>inflateInternal(inflater, R.layout.main_item_x35_recording_mode, null, false, component);
    }
    @NonNull
    public static MainItemX35RecordingModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainItemX35RecordingModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind returns a ViewDataBinding for the given layout id, and the
        // cast narrows it to this type.
        return (MainItemX35RecordingModeBinding)bind(component, view, R.layout.main_item_x35_recording_mode);
    }
}
