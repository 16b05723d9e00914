/*
 * Gives typed access to a single-message row and the X35SettingItem behind it, with static
 * factories over R.layout.x35_main_item_device_setting_no_package. The subclass passes tvMessage
 * through the protected constructor and implements setItem. Callers set data with setItem and read
 * it back with getItem.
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
 * The row shown when there is no data package.
 */
public abstract class X35MainItemDeviceSettingNoPackageBinding extends ViewDataBinding {

    /**
     * The only text view in the row. The subclass fills it from the item's title, not from a
     * separate message field.
     */
    @NonNull
    public final android.widget.TextView tvMessage;

    @Bindable
    protected com.bravora.modulemain.pojo.X35SettingItem mItem;

    /**
     * The subclass passes 1 as _localFieldCount, since the item is its one observed variable.
     */
    protected X35MainItemDeviceSettingNoPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
    }

    public abstract void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item);

    @Nullable
    public com.bravora.modulemain.pojo.X35SettingItem getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true the inflated row is added to root; with false, root only provides
     * layout parameters.
     */
    @NonNull
    public static X35MainItemDeviceSettingNoPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingNoPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainItemDeviceSettingNoPackageBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting_no_package, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and detached, so the layout_ attributes on the row's root aren't
     * turned into layout parameters.
     */
    @NonNull
    public static X35MainItemDeviceSettingNoPackageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingNoPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainItemDeviceSettingNoPackageBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting_no_package, null, false, component);
    }
    /**
     * For a view inflated from this layout without the binding; the view is meant to be the root
     * of x35_main_item_device_setting_no_package.
     */
    @NonNull
    public static X35MainItemDeviceSettingNoPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingNoPackageBinding bind(@NonNull View view, @Nullable Object component) {
        return (X35MainItemDeviceSettingNoPackageBinding)bind(component, view, R.layout.x35_main_item_device_setting_no_package);
    }
}
