/*
 * Declares the binding for the title bar shared by the device-setting screens: three views,
 * ivTitleBack, tvTitle and tvTitleRight, and two bindable CharSequence variables, mTitle and
 * mRightText. The setters are abstract; the concrete subclass records each value and later writes
 * it into the matching text view, while the getters return the stored fields directly. The inflate
 * and bind overloads all end in inflateInternal or bind with
 * R.layout.x35_main_dev_setting_layout_title_bar.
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
 * Title bar of the device-setting screens: back icon, title and a right-hand action text.
 */
public abstract class X35MainDevSettingLayoutTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivTitleBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleRight;

    @Bindable
    protected java.lang.CharSequence mTitle;
    @Bindable
    protected java.lang.CharSequence mRightText;

    /**
     * tvTitle and tvTitleRight share a type, so passing them in the wrong order would compile and
     * put each text in the other view.
     */
    protected X35MainDevSettingLayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivTitleBack
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitleRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }

    /**
     * Accepts null; in the concrete subclass the text reaches tvTitle on the next rebind, not at
     * once.
     */
    public abstract void setTitle(@Nullable java.lang.CharSequence title);

    @Nullable
    public java.lang.CharSequence getTitle() {
        return mTitle;
    }

    /**
     * Follows the same pattern as setTitle, but targets tvTitleRight.
     */
    public abstract void setRightText(@Nullable java.lang.CharSequence rightText);

    @Nullable
    public java.lang.CharSequence getRightText() {
        return mRightText;
    }

    @NonNull
    public static X35MainDevSettingLayoutTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingLayoutTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
        // type.
        return ViewDataBinding.<X35MainDevSettingLayoutTitleBarBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_layout_title_bar, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDevSettingLayoutTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingLayoutTitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the view to a
        // parent itself.
        return ViewDataBinding.<X35MainDevSettingLayoutTitleBarBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_layout_title_bar, null, false, component);
    }
    @NonNull
    public static X35MainDevSettingLayoutTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingLayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (X35MainDevSettingLayoutTitleBarBinding)bind(component, view, R.layout.x35_main_dev_setting_layout_title_bar);
    }
}
