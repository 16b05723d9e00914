/*
 * Holds the brightness dialog's five views and four bindable values. These are the progress
 * integer, a progress-changed listener, a stop-tracking listener and a progress string. The
 * setters are abstract, so every write goes through the implementing subclass, while the getters
 * here only read the protected fields. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. They pass the layout id to
 * ViewDataBinding, which builds the concrete binding.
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
 * Binding of the x35_main_dialog_frames_brightness layout.
 */
public abstract class X35MainDialogFramesBrightnessBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor from arguments the subclass
     * supplies, so they cannot be replaced later.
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

    @Bindable
    protected int mProgress;
    /**
     * This field is null until a listener is set through setOnProgressChanged.
     */
    @Bindable
    protected androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mOnProgressChanged;
    /**
     * This field is null until set, and it is kept separately from the progress-changed listener.
     */
    @Bindable
    protected androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mOnStopTrackingTouch;
    /**
     * This string is stored independently of mProgress; nothing in this class derives one from the
     * other.
     */
    @Bindable
    protected java.lang.String mProgressStr;

    protected X35MainDialogFramesBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatSeekBar seekBar
        , androidx.appcompat.widget.AppCompatTextView titleTv
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvConfirm
        , android.widget.TextView valueTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The arguments arrive in constructor order (seek bar, title, cancel, confirm, value), so
        // a subclass must pass them in that order.
        this.seekBar = seekBar;
        this.titleTv = titleTv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.valueTv = valueTv;
    }

    /**
     * Writes are left to the subclass; this class never assigns mProgress itself.
     */
    public abstract void setProgress(int progress);

    /**
     * Returns the last value stored through the binding. It does not read seekBar's current
     * position.
     */
    public int getProgress() {
        return mProgress;
    }

    public abstract void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged);

    @Nullable
    public androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged getOnProgressChanged() {
        return mOnProgressChanged;
    }

    public abstract void setOnStopTrackingTouch(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch);

    @Nullable
    public androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTrackingTouch() {
        return mOnStopTrackingTouch;
    }

    public abstract void setProgressStr(@Nullable java.lang.String progressStr);

    @Nullable
    public java.lang.String getProgressStr() {
        return mProgressStr;
    }

    @NonNull
    public static X35MainDialogFramesBrightnessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogFramesBrightnessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<X35MainDialogFramesBrightnessBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_brightness, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDialogFramesBrightnessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogFramesBrightnessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned view is detached.
        return ViewDataBinding.<X35MainDialogFramesBrightnessBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_brightness, null, false, component);
    }
    @NonNull
    public static X35MainDialogFramesBrightnessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogFramesBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the brightness layout.
        return (X35MainDialogFramesBrightnessBinding)bind(component, view, R.layout.x35_main_dialog_frames_brightness);
    }
}
