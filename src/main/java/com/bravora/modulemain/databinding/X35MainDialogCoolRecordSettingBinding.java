/*
 * Declares the dialog's public binding surface: the seekBar and tvConfirm views, eight @Bindable
 * fields (cancel and confirm click listeners plus six option texts), and static factories that
 * inflate or bind the layout. Getters return the fields directly, while the setters are abstract
 * so that the subclass can record a dirty bit and schedule a rebind. Callers obtain an instance
 * through inflate or bind rather than a constructor.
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
 * The seekBar and tvConfirm fields are final and assigned once in the constructor, so callers can
 * hold references to these views for the life of the binding.
 */
public abstract class X35MainDialogCoolRecordSettingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

    @Bindable
    protected View.OnClickListener mOnClickCancel;
    @Bindable
    protected View.OnClickListener mOnClickConfirm;
    @Bindable
    protected CharSequence mOption1;
    @Bindable
    protected CharSequence mOption2;
    @Bindable
    protected CharSequence mOption3;
    @Bindable
    protected CharSequence mOption4;
    @Bindable
    protected CharSequence mOption5;
    @Bindable
    protected CharSequence mOption6;

    /**
     * Only subclasses can construct this class; the local field count is passed through to the
     * base class unchanged.
     */
    protected X35MainDialogCoolRecordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatSeekBar seekBar, androidx.appcompat.widget.AppCompatTextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.tvConfirm = tvConfirm;
    }

    /**
     * The implementation stores the listener and schedules a rebind, so the click target changes
     * without reinflating the layout.
     */
    public abstract void setOnClickCancel(@Nullable View.OnClickListener OnClickCancel);

    @Nullable
    public View.OnClickListener getOnClickCancel() {
        return mOnClickCancel;
    }

    public abstract void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm);

    @Nullable
    public View.OnClickListener getOnClickConfirm() {
        return mOnClickConfirm;
    }

    /**
     * Each option setter accepts null, and the bound text view then receives a null text.
     */
    public abstract void setOption1(@Nullable java.lang.CharSequence Option1);

    @Nullable
    public java.lang.CharSequence getOption1() {
        return mOption1;
    }

    public abstract void setOption2(@Nullable java.lang.CharSequence Option2);

    @Nullable
    public java.lang.CharSequence getOption2() {
        return mOption2;
    }

    public abstract void setOption3(@Nullable java.lang.CharSequence Option3);

    @Nullable
    public java.lang.CharSequence getOption3() {
        return mOption3;
    }

    public abstract void setOption4(@Nullable java.lang.CharSequence Option4);

    @Nullable
    public java.lang.CharSequence getOption4() {
        return mOption4;
    }

    public abstract void setOption5(@Nullable java.lang.CharSequence Option5);

    @Nullable
    public java.lang.CharSequence getOption5() {
        return mOption5;
    }

    public abstract void setOption6(@Nullable java.lang.CharSequence Option6);

    @Nullable
    public java.lang.CharSequence getOption6() {
        return mOption6;
    }

    @NonNull
    public static X35MainDialogCoolRecordSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogCoolRecordSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this class's dialog layout and returns it typed as this binding, so callers
        // need no cast.
        return ViewDataBinding.<X35MainDialogCoolRecordSettingBinding>inflateInternal(inflater, R.layout.x35_main_dialog_cool_record_setting, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDialogCoolRecordSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogCoolRecordSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainDialogCoolRecordSettingBinding>inflateInternal(inflater, R.layout.x35_main_dialog_cool_record_setting, null, false, component);
    }
    @NonNull
    public static X35MainDialogCoolRecordSettingBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated from this layout, rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogCoolRecordSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this dialog layout; a view from any other layout
        // cannot produce this binding type.
        return (X35MainDialogCoolRecordSettingBinding)bind(component, view, R.layout.x35_main_dialog_cool_record_setting);
    }
}
