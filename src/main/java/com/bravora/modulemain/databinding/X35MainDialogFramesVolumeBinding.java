/*
 * Holds the volume dialog's five views and three bindable values: a progress string, the progress
 * integer and a progress-changed listener. The setters are abstract, so writes go through the
 * implementing subclass, while the getters return the protected fields unchanged. The static
 * factories add DataBindingUtil.getDefaultComponent() when none is passed. They then pass the
 * volume layout id to ViewDataBinding to inflate or look up the concrete binding.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the x35_main_dialog_frames_volume layout.
 */
public abstract class X35MainDialogFramesVolumeBinding extends ViewDataBinding {

    /**
     * These fields are final and assigned once from constructor arguments, so they cannot be
     * replaced after construction.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm;
    @NonNull
    public final android.widget.TextView valueTv;

    /**
     * This string is null until setProgressStr runs, and it is stored separately from mProgress.
     */
    @Bindable
    protected java.lang.String mProgressStr;
    @Bindable
    protected int mProgress;
    /**
     * This field is null until a listener is set. This layout declares no stop-tracking listener.
     */
    @Bindable
    protected androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mOnProgressChanged;

    protected X35MainDialogFramesVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatSeekBar seekBar
        , androidx.appcompat.widget.AppCompatTextView titleTv
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvConfirm
        , android.widget.TextView valueTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views are taken in constructor order (seek bar, title, cancel, confirm, value),
        // which the subclass must match.
        this.seekBar = seekBar;
        this.titleTv = titleTv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.valueTv = valueTv;
    }

    /**
     * Writes go through the subclass; this class never assigns mProgressStr.
     */
    public abstract void setProgressStr(@Nullable java.lang.String progressStr);

    @Nullable
    public java.lang.String getProgressStr() {
        return mProgressStr;
    }

    public abstract void setProgress(int progress);

    public int getProgress() {
        // Returns the stored value rather than reading seekBar's position.
        return mProgress;
    }

    public abstract void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged);

    @Nullable
    public androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged getOnProgressChanged() {
        return mOnProgressChanged;
    }

    @NonNull
    public static X35MainDialogFramesVolumeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogFramesVolumeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<X35MainDialogFramesVolumeBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_volume, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDialogFramesVolumeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogFramesVolumeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached.
        return ViewDataBinding.<X35MainDialogFramesVolumeBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_volume, null, false, component);
    }
    @NonNull
    public static X35MainDialogFramesVolumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogFramesVolumeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the volume layout.
        return (X35MainDialogFramesVolumeBinding)bind(component, view, R.layout.x35_main_dialog_frames_volume);
    }
}
