/*
 * Declares the binding for the x35_main_device_setting_section layout. It exposes two public
 * TextViews and a bindable X35SettingItem, plus static factories that either inflate the layout or
 * attach to a view already inflated from it. setItem is abstract, so a subclass stores the item in
 * mItem and writes its texts into the views, and getItem only returns that field. Each factory
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with the
 * same layout id.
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
 * A settings section header: its title and right text.
 */
public abstract class X35MainDeviceSettingSectionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvRightText;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Null until setItem runs; getItem returns whatever was last passed, including null, and a
     * null item leaves both texts empty.
     */
    @Bindable
    protected com.bravora.modulemain.pojo.X35SettingItem mItem;

    /**
     * _localFieldCount tells the base class how many observable fields it may register; the two
     * views arrive already located in the inflated hierarchy and stay fixed for the binding's
     * life.
     */
    protected X35MainDeviceSettingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRightText
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item);

    @Nullable
    public com.bravora.modulemain.pojo.X35SettingItem getItem() {
        return mItem;
    }

    @NonNull
    public static X35MainDeviceSettingSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDeviceSettingSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainDeviceSettingSectionBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_section, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDeviceSettingSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDeviceSettingSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainDeviceSettingSectionBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_section, null, false, component);
    }
    @NonNull
    public static X35MainDeviceSettingSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDeviceSettingSectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (X35MainDeviceSettingSectionBinding)bind(component, view, R.layout.x35_main_device_setting_section);
    }
}
