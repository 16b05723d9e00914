/*
 * Base binding for x35_main_activity_common_list, exposing the RecyclerView rvContent, the
 * included title bar binding titleBar, and two bindable texts, titleBarName and titleRightText.
 * The getters read the protected fields. The setters are abstract, so the subclass stores the
 * value and schedules the rebind that writes it into titleBar. Every static inflate and bind
 * method ends in ViewDataBinding's inflateInternal or bind for this layout id. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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
 * Binding of the settings list screens: the title bar and the list of settings.
 */
public abstract class X35MainActivityCommonListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding titleBar;

    /**
     * Null until a setter runs, and the getters return exactly what was last set, null included.
     */
    @Bindable
    protected java.lang.CharSequence mTitleBarName;
    @Bindable
    protected java.lang.CharSequence mTitleRightText;

    /**
     * Both views arrive already found by the subclass, so these final fields are set once.
     */
    protected X35MainActivityCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvContent
        , com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
        this.titleBar = titleBar;
    }

    /**
     * A new value reaches the title bar only when bindings next execute, not during this call.
     */
    public abstract void setTitleBarName(@Nullable java.lang.CharSequence titleBarName);

    @Nullable
    public java.lang.CharSequence getTitleBarName() {
        return mTitleBarName;
    }

    /**
     * Handled the same way as setTitleBarName, with a separate dirty bit of its own.
     */
    public abstract void setTitleRightText(@Nullable java.lang.CharSequence titleRightText);

    @Nullable
    public java.lang.CharSequence getTitleRightText() {
        return mTitleRightText;
    }

    @NonNull
    public static X35MainActivityCommonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainActivityCommonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainActivityCommonListBinding>inflateInternal(inflater, R.layout.x35_main_activity_common_list, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainActivityCommonListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainActivityCommonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so the root is returned unattached.
        return ViewDataBinding.<X35MainActivityCommonListBinding>inflateInternal(inflater, R.layout.x35_main_activity_common_list, null, false, component);
    }
    @NonNull
    public static X35MainActivityCommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainActivityCommonListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of x35_main_activity_common_list.
        return (X35MainActivityCommonListBinding)bind(component, view, R.layout.x35_main_activity_common_list);
    }
}
