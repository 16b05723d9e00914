/*
 * Declares the typed handle for the x35_main_item_dev_setting_dialog_select layout. It holds four
 * public view references fixed at construction and a bindable row item. Static factories either
 * inflate the layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding's inflateInternal or bind, which build the concrete subclass. That subclass
 * implements setItem, storing the item and scheduling a rebind.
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
 * A row of a settings bottom check dialog: title, subtitle, right text and check mark.
 */
public abstract class X35MainItemDevSettingDialogSelectBinding extends ViewDataBinding {

    /**
     * The four views are assigned once, by the constructor, from the subclass's mapped binding
     * array, and they are final.
     */
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.TextView tvRightText;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item mItem;

    protected X35MainItemDevSettingDialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCheck
        , android.widget.TextView tvRightText
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is the number of observable slots the subclass registers: 7 in the
        // implementation, one per item field.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvRightText = tvRightText;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item item);

    @Nullable
    public com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item getItem() {
        // Returns the last item passed to setItem, or null before the first call.
        return mItem;
    }

    @NonNull
    public static X35MainItemDevSettingDialogSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingDialogSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and wraps it in the generated binding. With
        // attachToRoot false, root only supplies layout params and the row is not added to it.
        return ViewDataBinding.<X35MainItemDevSettingDialogSelectBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_dialog_select, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemDevSettingDialogSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingDialogSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Because no parent is given, the inflated row comes back detached and without parent
        // layout params.
        return ViewDataBinding.<X35MainItemDevSettingDialogSelectBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_dialog_select, null, false, component);
    }
    @NonNull
    public static X35MainItemDevSettingDialogSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemDevSettingDialogSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout, since bind finds or creates
        // the binding by that layout id.
        return (X35MainItemDevSettingDialogSelectBinding)bind(component, view, R.layout.x35_main_item_dev_setting_dialog_select);
    }
}
