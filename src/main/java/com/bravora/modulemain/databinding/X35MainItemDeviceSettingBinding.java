/*
 * Exposes the four views of a settings row, its title, subtitle, right-hand text and next arrow,
 * from the x35_main_item_device_setting layout, plus the row's X35SettingItem as a bindable value.
 * setItem is left to the subclass, which watches the item and fills the views from it, and getItem
 * returns whatever was last stored. Each inflate or bind overload without a component forwards
 * DataBindingUtil's default component to its deprecated twin, which does the work through
 * ViewDataBinding.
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
 * A settings row: title, subtitle, right text and the next arrow.
 */
public abstract class X35MainItemDeviceSettingBinding extends ViewDataBinding {

    /**
     * The binding pass shows it when the item's arrow flag is set and hides it with GONE
     * otherwise.
     */
    @NonNull
    public final android.widget.ImageView ivNextArrow;
    /**
     * Receives both the item's right-hand text and its text color.
     */
    @NonNull
    public final android.widget.TextView tvRightText;
    /**
     * Hidden with GONE by the binding pass when the item's subtitle is empty.
     */
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.bravora.modulemain.pojo.X35SettingItem mItem;

    /**
     * Views arrive in the order arrow, right text, subtitle, title, and the subclass casts slots
     * 4, 3, 2, 1 in that order.
     */
    protected X35MainItemDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivNextArrow
        , android.widget.TextView tvRightText
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNextArrow = ivNextArrow;
        this.tvRightText = tvRightText;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the item, watches it for changes and schedules a rebind.
     */
    public abstract void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item);

    /**
     * Returns the stored item without rebinding; null before any setItem.
     */
    @Nullable
    public com.bravora.modulemain.pojo.X35SettingItem getItem() {
        return mItem;
    }

    @NonNull
    public static X35MainItemDeviceSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the view is added to it only when attachToRoot is true.
        return ViewDataBinding.<X35MainItemDeviceSettingBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDeviceSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent view.
        return ViewDataBinding.<X35MainItemDeviceSettingBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting, null, false, component);
    }
    @NonNull
    public static X35MainItemDeviceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout for the cast to hold.
        return (X35MainItemDeviceSettingBinding)bind(component, view, R.layout.x35_main_item_device_setting);
    }
}
