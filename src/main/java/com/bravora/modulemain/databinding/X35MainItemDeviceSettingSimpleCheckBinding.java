/*
 * Typed handle for the x35_main_item_device_setting_simple_check row. It exposes the title
 * TextView and the check ImageView and holds one bindable X35SettingItem. An instance comes from a
 * static inflate or bind factory, which hands this layout's id to the data binding library.
 * setItem, implemented by the subclass, then drives both views from the item.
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
 * A settings row with only a title and a check mark.
 */
public abstract class X35MainItemDeviceSettingSimpleCheckBinding extends ViewDataBinding {

    /**
     * The subclass shows or hides this view from the item's checked state; it is assigned once and
     * not null after construction.
     */
    @NonNull
    public final android.widget.ImageView checkIv;
    /**
     * Receives the item's title text, or null when there is no item.
     */
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The last item passed to setItem; it is null until one is set, and getItem returns this
     * field.
     */
    @Bindable
    protected com.bravora.modulemain.pojo.X35SettingItem mItem;

    protected X35MainItemDeviceSettingSimpleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkIv
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIv = checkIv;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation registers for the item's change notifications, so later edits to the same
     * item also refresh both views.
     */
    public abstract void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item);

    @Nullable
    public com.bravora.modulemain.pojo.X35SettingItem getItem() {
        return mItem;
    }

    @NonNull
    public static X35MainItemDeviceSettingSimpleCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Non-deprecated entry point that supplies the default component. With attachToRoot true,
        // the row is added to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingSimpleCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainItemDeviceSettingSimpleCheckBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting_simple_check, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDeviceSettingSimpleCheckBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingSimpleCheckBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<X35MainItemDeviceSettingSimpleCheckBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting_simple_check, null, false, component);
    }
    @NonNull
    public static X35MainItemDeviceSettingSimpleCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingSimpleCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view inflated from this layout; the cast holds because the
        // library picks the class by this layout id.
        return (X35MainItemDeviceSettingSimpleCheckBinding)bind(component, view, R.layout.x35_main_item_device_setting_simple_check);
    }
}
