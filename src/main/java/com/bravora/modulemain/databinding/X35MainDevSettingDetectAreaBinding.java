/*
 * Declares the binding for the detection-area layout: an included title-bar binding plus two
 * ViewStubProxy handles whose stubs inflate on demand. Every inflate and bind overload ends in
 * inflateInternal or bind with R.layout.x35_main_dev_setting_detect_area, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass builds the
 * fields from its mapped view array.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the detection-area screen: the title bar and the stubs of the PIR and cordon editors.
 */
public abstract class X35MainDevSettingDetectAreaBinding extends ViewDataBinding {

    @NonNull
    public final com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding includeTitle;
    /**
     * Until the stub is inflated, getBinding() on this proxy returns null, so callers must check
     * before using the nested binding.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy viewStubCordon;
    @NonNull
    public final androidx.databinding.ViewStubProxy viewStubPir;

    /**
     * Fields are assigned exactly as passed; the subclass must pass the cordon stub before the pir
     * stub, since both have the same type and a swap would still compile.
     */
    protected X35MainDevSettingDetectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding includeTitle
        , androidx.databinding.ViewStubProxy viewStubCordon
        , androidx.databinding.ViewStubProxy viewStubPir
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.viewStubCordon = viewStubCordon;
        this.viewStubPir = viewStubPir;
    }

    @NonNull
    public static X35MainDevSettingDetectAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, also becomes the parent
        // of the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingDetectAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainDevSettingDetectAreaBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_detect_area, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDevSettingDetectAreaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingDetectAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the new root is left unattached, for the caller to add.
        return ViewDataBinding.<X35MainDevSettingDetectAreaBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_detect_area, null, false, component);
    }
    @NonNull
    public static X35MainDevSettingDetectAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingDetectAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id, and the result is cast to this
        // type.
        return (X35MainDevSettingDetectAreaBinding)bind(component, view, R.layout.x35_main_dev_setting_detect_area);
    }
}
