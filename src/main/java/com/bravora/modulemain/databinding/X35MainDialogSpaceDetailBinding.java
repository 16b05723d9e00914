/*
 * Abstract binding for a storage space detail dialog. It exposes eight views of the layout as
 * public final fields and holds one bindable model of type X35DevSettingStorageVM. The constructor
 * receives the views already looked up and stores each in its field. The model changes only
 * through the abstract setModel, so the concrete binding decides how a new model reaches the
 * views. Static inflate and bind overloads create instances, passing the default component when
 * none is given.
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
 * Binding of the x35_main_dialog_space_detail layout.
 */
public abstract class X35MainDialogSpaceDetailBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and read directly by callers, and none
     * can be replaced later.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRightIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noTfTv;
    /**
     * processCpv is a CirclePercentView from the commonutils package, not a platform widget.
     */
    @NonNull
    public final com.bravora.commonutils.weight.CirclePercentView processCpv;
    @NonNull
    public final android.widget.LinearLayout statusLl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalSpaceTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDescriptionTip;

    @Bindable
    protected com.bravora.modulemain.x350.model.X35DevSettingStorageVM mModel;

    /**
     * The views arrive in alphabetical order of their field names. Keep that order: five
     * parameters are AppCompatTextView, so swapping two of them would still compile but bind the
     * wrong views.
     */
    protected X35MainDialogSpaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivRightIcon
        , androidx.appcompat.widget.AppCompatTextView noTfTv
        , com.bravora.commonutils.weight.CirclePercentView processCpv
        , android.widget.LinearLayout statusLl
        , androidx.appcompat.widget.AppCompatTextView statusTv
        , androidx.appcompat.widget.AppCompatTextView totalSpaceTv
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatTextView tvDescriptionTip
    ) {
        // The superclass constructor must run first, which is why the fields are assigned only
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRightIcon = ivRightIcon;
        this.noTfTv = noTfTv;
        this.processCpv = processCpv;
        this.statusLl = statusLl;
        this.statusTv = statusTv;
        this.totalSpaceTv = totalSpaceTv;
        this.tvCancel = tvCancel;
        this.tvDescriptionTip = tvDescriptionTip;
    }

    /**
     * Abstract, so the concrete binding decides how the model is kept and when the views refresh.
     */
    public abstract void setModel(@Nullable com.bravora.modulemain.x350.model.X35DevSettingStorageVM model);

    @Nullable
    public com.bravora.modulemain.x350.model.X35DevSettingStorageVM getModel() {
        // Returns whatever mModel holds, which is null before the first setModel call.
        return mModel;
    }

    @NonNull
    public static X35MainDialogSpaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Substitutes the default binding component and keeps the caller's root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogSpaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when root is non-null and attachToRoot is true,
        // following LayoutInflater.
        return ViewDataBinding.<X35MainDialogSpaceDetailBinding>inflateInternal(inflater, R.layout.x35_main_dialog_space_detail, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDialogSpaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogSpaceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached and has no
        // parent layout parameters.
        return ViewDataBinding.<X35MainDialogSpaceDetailBinding>inflateInternal(inflater, R.layout.x35_main_dialog_space_detail, null, false, component);
    }
    @NonNull
    public static X35MainDialogSpaceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDialogSpaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type requires the view to be the root of x35_main_dialog_space_detail.
        return (X35MainDialogSpaceDetailBinding)bind(component, view, R.layout.x35_main_dialog_space_detail);
    }
}
