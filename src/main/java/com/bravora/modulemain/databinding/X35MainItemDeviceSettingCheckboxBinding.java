/*
 * Declares the typed view handles and the item variable for one settings row that has a switch, a
 * help icon and a tip bubble, plus static factories that inflate or attach that row layout. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.x35_main_item_device_setting_checkbox. The concrete subclass supplies the views through
 * the protected constructor and implements setItem. Callers use the public final fields to reach
 * the views, pass data in through setItem and read it back with getItem.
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
 * A settings row with a switch, its help icon and the bubble the help shows.
 */
public abstract class X35MainItemDeviceSettingCheckboxBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it points at the same inflated
     * view for the whole life of the binding; the subclass passes them in from its slot array.
     */
    @NonNull
    public final com.bravora.commonutils.weight.SwitchButton cbRight;
    @NonNull
    public final android.widget.ImageView closeIv;
    @NonNull
    public final android.widget.ImageView ivHelp;
    @NonNull
    public final android.widget.ImageView ivTriangle;
    @NonNull
    public final android.widget.TextView tipsTv;
    /**
     * The subclass's executeBindings never writes tipsTv, closeIv, ivTriangle or titleContainer,
     * so any code that shows or hides the tip bubble works on these fields directly.
     */
    @NonNull
    public final android.widget.LinearLayout titleContainer;
    @NonNull
    public final android.widget.TextView tvRightText;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.bravora.modulemain.pojo.X35SettingItem mItem;

    /**
     * _localFieldCount tells the base class how many observed variables it tracks. The views must
     * arrive in this parameter order, which the subclass matches when it picks entries out of its
     * bindings array.
     */
    protected X35MainItemDeviceSettingCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravora.commonutils.weight.SwitchButton cbRight
        , android.widget.ImageView closeIv
        , android.widget.ImageView ivHelp
        , android.widget.ImageView ivTriangle
        , android.widget.TextView tipsTv
        , android.widget.LinearLayout titleContainer
        , android.widget.TextView tvRightText
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbRight = cbRight;
        this.closeIv = closeIv;
        this.ivHelp = ivHelp;
        this.ivTriangle = ivTriangle;
        this.tipsTv = tipsTv;
        this.titleContainer = titleContainer;
        this.tvRightText = tvRightText;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this: it stores the item, registers for its changes and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item);

    @Nullable
    public com.bravora.modulemain.pojo.X35SettingItem getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true the row is added to root; with false, root only supplies layout
     * parameters and may be null. Forwards to the four-argument form with DataBindingUtil's
     * default component.
     */
    @NonNull
    public static X35MainItemDeviceSettingCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainItemDeviceSettingCheckboxBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting_checkbox, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static X35MainItemDeviceSettingCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingCheckboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainItemDeviceSettingCheckboxBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting_checkbox, null, false, component);
    }
    /**
     * For a view already inflated from this layout; casts the result of ViewDataBinding.bind to
     * this type.
     */
    @NonNull
    public static X35MainItemDeviceSettingCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDeviceSettingCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
        return (X35MainItemDeviceSettingCheckboxBinding)bind(component, view, R.layout.x35_main_item_device_setting_checkbox);
    }
}
