/*
 * Typed handle for the x35_main_item_privacy_area row. It exposes four TextViews (title, edit,
 * save and delete) and holds two bindable values: a title String and a PrivacyMaskInfo. Callers
 * inflate or bind through the static factories and then call setTitle and setInfo, which the
 * concrete subclass implements. The four view fields are public and final, so callers reach the
 * action views directly.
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
 * A privacy area row: its title and the edit, save and delete actions.
 */
public abstract class X35MainItemPrivacyAreaBinding extends ViewDataBinding {

    /**
     * The subclass maps this field to privacy_mask_delete_tv. All four view fields are assigned
     * once in the constructor and are not null after that.
     */
    @NonNull
    public final android.widget.TextView privacyMaskDeleteTv;
    @NonNull
    public final android.widget.TextView privacyMaskEditTv;
    @NonNull
    public final android.widget.TextView privacyMaskSaveTv;
    @NonNull
    public final android.widget.TextView privacyMaskTitleTv;

    /**
     * The value from setTitle, null until set; the subclass copies it into privacyMaskTitleTv.
     */
    @Bindable
    protected java.lang.String mTitle;
    /**
     * The value from setInfo, null until set; getInfo returns it as is.
     */
    @Bindable
    protected com.bravora.modulemain.pojo.PrivacyMaskInfo mInfo;

    protected X35MainItemPrivacyAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView privacyMaskDeleteTv
        , android.widget.TextView privacyMaskEditTv
        , android.widget.TextView privacyMaskSaveTv
        , android.widget.TextView privacyMaskTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyMaskDeleteTv = privacyMaskDeleteTv;
        this.privacyMaskEditTv = privacyMaskEditTv;
        this.privacyMaskSaveTv = privacyMaskSaveTv;
        this.privacyMaskTitleTv = privacyMaskTitleTv;
    }

    /**
     * Stores the title and schedules a rebind; the text view changes only when that pass runs.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    /**
     * Stores the info and marks its own dirty bit, separate from the title's bit.
     */
    public abstract void setInfo(@Nullable com.bravora.modulemain.pojo.PrivacyMaskInfo info);

    @Nullable
    public com.bravora.modulemain.pojo.PrivacyMaskInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static X35MainItemPrivacyAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemPrivacyAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the default component; attachToRoot true adds the row to root immediately.
        return ViewDataBinding.<X35MainItemPrivacyAreaBinding>inflateInternal(inflater, R.layout.x35_main_item_privacy_area, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainItemPrivacyAreaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemPrivacyAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached.
        return ViewDataBinding.<X35MainItemPrivacyAreaBinding>inflateInternal(inflater, R.layout.x35_main_item_privacy_area, null, false, component);
    }
    @NonNull
    public static X35MainItemPrivacyAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainItemPrivacyAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast rests on the layout id passed
        // here.
        return (X35MainItemPrivacyAreaBinding)bind(component, view, R.layout.x35_main_item_privacy_area);
    }
}
