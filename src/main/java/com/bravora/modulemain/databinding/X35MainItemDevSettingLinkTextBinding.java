/*
 * Declares the typed handle for the x35_main_item_dev_setting_link_text layout. It holds one
 * TextView reference and a bindable X35SettingItem. Static factories inflate the layout or bind an
 * existing view. All of them end in ViewDataBinding.inflateInternal or bind, which create the
 * concrete subclass that implements setItem.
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
 * A settings text with a link in it.
 */
public abstract class X35MainItemDevSettingLinkTextBinding extends ViewDataBinding {

    /**
     * Assigned once from slot 1 of the subclass's binding array.
     */
    @NonNull
    public final android.widget.TextView itemLinkTv;

    @Bindable
    protected com.bravora.modulemain.pojo.X35SettingItem mItem;

    protected X35MainItemDevSettingLinkTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemLinkTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLinkTv = itemLinkTv;
    }

    public abstract void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem item);

    @Nullable
    public com.bravora.modulemain.pojo.X35SettingItem getItem() {
        // Returns null until setItem is given a non-null item.
        return mItem;
    }

    @NonNull
    public static X35MainItemDevSettingLinkTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingLinkTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root. When it is false, root only
        // supplies layout params.
        return ViewDataBinding.<X35MainItemDevSettingLinkTextBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_link_text, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDevSettingLinkTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingLinkTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row comes back detached.
        return ViewDataBinding.<X35MainItemDevSettingLinkTextBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_link_text, null, false, component);
    }
    @NonNull
    public static X35MainItemDevSettingLinkTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingLinkTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view inflated from this layout id, then casts it to
        // this type.
        return (X35MainItemDevSettingLinkTextBinding)bind(component, view, R.layout.x35_main_item_dev_setting_link_text);
    }
}
