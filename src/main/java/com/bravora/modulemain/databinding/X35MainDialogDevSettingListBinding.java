/*
 * Declares the handles that a bottom check dialog layout exposes: four view fields filled once by
 * the subclass constructor, and a model slot that the subclass's setData writes and getData reads.
 * The static inflate and bind methods choose between the default binding component and an explicit
 * one. They then hand this layout's id to the library, which builds the concrete binding and
 * returns it cast to this type.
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
 * A settings bottom check dialog: its title, its rows and its two buttons.
 */
public abstract class X35MainDialogDevSettingListBinding extends ViewDataBinding {

    @NonNull
    public final com.bravora.commonutils.weight.JARecyclerView rvContent;
    @NonNull
    public final android.widget.TextView tvBtnLeft;
    @NonNull
    public final android.widget.TextView tvBtnRight;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * This field is written only through setData in the subclass. It stays null until that call,
     * and getData returns it as is.
     */
    @Bindable
    protected com.bravora.modulemain.x350.model.X35BottomCheckDialogModel mData;

    protected X35MainDialogDevSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bravora.commonutils.weight.JARecyclerView rvContent
        , android.widget.TextView tvBtnLeft
        , android.widget.TextView tvBtnRight
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These final fields are assigned once here from the views the subclass pulled out of its
        // mapped array, so they never change for the life of the binding.
        this.rvContent = rvContent;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data);

    @Nullable
    public com.bravora.modulemain.x350.model.X35BottomCheckDialogModel getData() {
        return mData;
    }

    @NonNull
    public static X35MainDialogDevSettingListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so that callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevSettingListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainDialogDevSettingListBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_setting_list, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDialogDevSettingListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached (null root, attachToRoot false),
        // and the caller must add it to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevSettingListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainDialogDevSettingListBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_setting_list, null, false, component);
    }
    @NonNull
    public static X35MainDialogDevSettingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogDevSettingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library finds or creates the binding for this layout id on an already inflated view,
        // and the cast narrows its general result to this type.
        return (X35MainDialogDevSettingListBinding)bind(component, view, R.layout.x35_main_dialog_dev_setting_list);
    }
}
