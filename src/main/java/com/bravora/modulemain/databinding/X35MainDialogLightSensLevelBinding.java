/*
 * Declares the typed view fields and the inflate and bind entry points for a dialog with high and
 * low level rows, leaving the bound variable's setter abstract for a subclass to implement. Each
 * inflate or bind overload funnels into ViewDataBinding.inflateInternal or bind with the same
 * layout, and when no component is given, the default from DataBindingUtil is used. sensLevel is
 * held in mSensLevel and read back by getSensLevel.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class X35MainDialogLightSensLevelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout sensHighLl;
    @NonNull
    public final AppCompatImageView sensLevelHighSelectIv;
    @NonNull
    public final TextView sensLevelHighTv;
    @NonNull
    public final AppCompatImageView sensLevelLowSelectIv;
    @NonNull
    public final TextView sensLevelLowTv;
    @NonNull
    public final LinearLayout sensLowLl;
    @NonNull
    public final AppCompatTextView titleTv;
    @NonNull
    public final AppCompatTextView tvCancel;
    /**
     * A boxed Integer, so it can be null, for instance before any level has been set.
     */
    @Bindable
    protected Integer mSensLevel;

    protected X35MainDialogLightSensLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout sensHighLl, AppCompatImageView sensLevelHighSelectIv, TextView sensLevelHighTv, AppCompatImageView sensLevelLowSelectIv, TextView sensLevelLowTv, LinearLayout sensLowLl, AppCompatTextView titleTv, AppCompatTextView tvCancel) {
        // _localFieldCount is the number of observable fields the subclass tracks; it is passed
        // through untouched.
        super(_bindingComponent, _root, _localFieldCount);
        this.sensHighLl = sensHighLl;
        this.sensLevelHighSelectIv = sensLevelHighSelectIv;
        this.sensLevelHighTv = sensLevelHighTv;
        this.sensLevelLowSelectIv = sensLevelLowSelectIv;
        this.sensLevelLowTv = sensLevelLowTv;
        this.sensLowLl = sensLowLl;
        this.titleTv = titleTv;
        this.tvCancel = tvCancel;
    }

    public abstract void setSensLevel(@Nullable Integer sensLevel);

    @Nullable
    public Integer getSensLevel() {
        return mSensLevel;
    }

    @NonNull
    public static X35MainDialogLightSensLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static X35MainDialogLightSensLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding for this layout; the cast throws ClassCastException
        // if the layout maps to a different binding class.
        return (X35MainDialogLightSensLevelBinding)ViewDataBinding.inflateInternal(inflater, com.bravora.modulemain.R.layout.x35_main_dialog_light_sens_level, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static X35MainDialogLightSensLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static X35MainDialogLightSensLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned view is not attached to anything.
        return (X35MainDialogLightSensLevelBinding)ViewDataBinding.inflateInternal(inflater, com.bravora.modulemain.R.layout.x35_main_dialog_light_sens_level, null, false, bindingComponent);
    }

    public static X35MainDialogLightSensLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static X35MainDialogLightSensLevelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout ID so that the binding class for this layout is chosen, then casts the
        // result to this type.
        return (X35MainDialogLightSensLevelBinding)bind(bindingComponent, view, com.bravora.modulemain.R.layout.x35_main_dialog_light_sens_level);
    }
}
