/*
 * Declares the binding for the cordon and area editing layout, exposing the layout's views as
 * public final fields plus one bindable variable, mVm, which holds an
 * X35DevSettingDetectCordonAreaVM. The constructor only stores what the concrete subclass passes
 * in. setVm is left to that subclass, which decides what reaches the views. All inflate and bind
 * overloads end in inflateInternal or bind with R.layout.x35_main_dev_setting_detect_area_cordon,
 * and the shorter forms supply DataBindingUtil.getDefaultComponent().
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
 * Binding of the x35_main_dev_setting_detect_area_cordon layout.
 */
public abstract class X35MainDevSettingDetectAreaCordonBinding extends ViewDataBinding {

    /**
     * The field types follow the view tags in the layout, so changing a tag there changes the type
     * seen by callers here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final android.widget.FrameLayout contentViewFl;
    @NonNull
    public final android.widget.RelativeLayout contentViewGuideRl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cordonGuideTipIv;
    @NonNull
    public final com.app.jagles.view.JAGLSurfaceView displayView;
    @NonNull
    public final com.bravora.commonutils.weight.JAGridView gridView;
    /**
     * groupContent and groupContent2 are ConstraintLayout Group views, which apply visibility and
     * elevation to every view they reference, so hiding a group hides its members together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupContent;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupContent2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView guideIv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAreaSelect;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCordon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCordonSelect;
    @NonNull
    public final com.bravora.commonutils.weight.SwitchButton sbCustom;
    /**
     * A NestedScrollView holds one direct child and scrolls it vertically.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text2;
    @NonNull
    public final android.widget.LinearLayout titleTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAreaDes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvClear;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCordon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCordonDes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View view01;

    @Bindable
    protected com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM mVm;

    /**
     * Several parameters share a type, such as the many AppCompatTextView and AppCompatImageView
     * views, so the subclass must pass them in this exact order; a swapped pair still compiles but
     * binds the wrong view to the field.
     */
    protected X35MainDevSettingDetectAreaCordonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.widget.FrameLayout contentViewFl
        , android.widget.RelativeLayout contentViewGuideRl
        , androidx.appcompat.widget.AppCompatTextView cordonGuideTipIv
        , com.app.jagles.view.JAGLSurfaceView displayView
        , com.bravora.commonutils.weight.JAGridView gridView
        , androidx.constraintlayout.widget.Group groupContent
        , androidx.constraintlayout.widget.Group groupContent2
        , androidx.appcompat.widget.AppCompatImageView guideIv
        , androidx.appcompat.widget.AppCompatImageView ivArea
        , androidx.appcompat.widget.AppCompatImageView ivAreaSelect
        , androidx.appcompat.widget.AppCompatImageView ivCordon
        , androidx.appcompat.widget.AppCompatImageView ivCordonSelect
        , com.bravora.commonutils.weight.SwitchButton sbCustom
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatTextView text1
        , androidx.appcompat.widget.AppCompatTextView text2
        , android.widget.LinearLayout titleTv
        , androidx.appcompat.widget.AppCompatTextView tvArea
        , androidx.appcompat.widget.AppCompatTextView tvAreaDes
        , androidx.appcompat.widget.AppCompatTextView tvClear
        , androidx.appcompat.widget.AppCompatTextView tvCordon
        , androidx.appcompat.widget.AppCompatTextView tvCordonDes
        , androidx.appcompat.widget.AppCompatTextView tvSelectAll
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View view01
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.contentViewFl = contentViewFl;
        this.contentViewGuideRl = contentViewGuideRl;
        this.cordonGuideTipIv = cordonGuideTipIv;
        this.displayView = displayView;
        this.gridView = gridView;
        this.groupContent = groupContent;
        this.groupContent2 = groupContent2;
        this.guideIv = guideIv;
        this.ivArea = ivArea;
        this.ivAreaSelect = ivAreaSelect;
        this.ivCordon = ivCordon;
        this.ivCordonSelect = ivCordonSelect;
        this.sbCustom = sbCustom;
        this.scrollView = scrollView;
        this.text1 = text1;
        this.text2 = text2;
        this.titleTv = titleTv;
        this.tvArea = tvArea;
        this.tvAreaDes = tvAreaDes;
        this.tvClear = tvClear;
        this.tvCordon = tvCordon;
        this.tvCordonDes = tvCordonDes;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
        this.view01 = view01;
    }

    public abstract void setVm(@Nullable com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM vm);

    /**
     * Returns mVm as it stands, which is null until something assigns it.
     */
    @Nullable
    public com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM getVm() {
        return mVm;
    }

    @NonNull
    public static X35MainDevSettingDetectAreaCordonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout parameters and also becomes the parent
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingDetectAreaCordonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through DataBindingUtil and casts the binding it gets back to
        // this type.
        return ViewDataBinding.<X35MainDevSettingDetectAreaCordonBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_detect_area_cordon, root, attachToRoot, component);
    }
    @NonNull
    public static X35MainDevSettingDetectAreaCordonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingDetectAreaCordonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null as parent and false for attachToRoot, so the inflated root stays detached
        // until the caller adds it.
        return ViewDataBinding.<X35MainDevSettingDetectAreaCordonBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_detect_area_cordon, null, false, component);
    }
    @NonNull
    public static X35MainDevSettingDetectAreaCordonBinding bind(@NonNull View view) {
        // Shorthand for bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static X35MainDevSettingDetectAreaCordonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the base bind resolves the binding for the given
        // layout id, and the result is cast to this type.
        return (X35MainDevSettingDetectAreaCordonBinding)bind(component, view, R.layout.x35_main_dev_setting_detect_area_cordon);
    }
}
