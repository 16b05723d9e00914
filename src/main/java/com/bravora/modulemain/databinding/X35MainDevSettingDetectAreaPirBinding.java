/*
 * Declares the view references and the inflate and bind entry points for the
 * x35_main_dev_setting_detect_area_pir layout. Every inflate overload ends in inflateInternal with
 * that layout id, and every bind overload ends in ViewDataBinding.bind. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). A subclass locates the views and
 * passes them to the constructor, which only stores them in the public final fields.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.modulemain.R;

public abstract class X35MainDevSettingDetectAreaPirBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final CardView cvContent;

    @NonNull
    public final FrameLayout displayContainer;

    @NonNull
    public final JAGLSurfaceView displayView;

    @NonNull
    public final AppCompatImageView maskView;

    @NonNull
    public final AppCompatImageView thumbIv;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass will watch; the views
     * arrive already located and are stored without checks.
     */
    protected X35MainDevSettingDetectAreaPirBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clContent
        , CardView cvContent
        , FrameLayout displayContainer
        , JAGLSurfaceView displayView
        , AppCompatImageView maskView
        , AppCompatImageView thumbIv
        , AppCompatTextView tvDescription
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.cvContent = cvContent;
        this.displayContainer = displayContainer;
        this.displayView = displayView;
        this.maskView = maskView;
        this.thumbIv = thumbIv;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default component and passes root and attachToRoot through, so the result is
     * attached to root only when attachToRoot is true.
     */
    @NonNull
    public static X35MainDevSettingDetectAreaPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id fixed here is what ties this binding class to its layout.
     */
    @Deprecated
    @NonNull
    public static X35MainDevSettingDetectAreaPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<X35MainDevSettingDetectAreaPirBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_detect_area_pir, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the root view to a hierarchy.
     */
    @NonNull
    public static X35MainDevSettingDetectAreaPirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static X35MainDevSettingDetectAreaPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<X35MainDevSettingDetectAreaPirBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_detect_area_pir, null, false, component);
    }

    /**
     * Binds an already-inflated view of this layout, using the default component.
     */
    public static X35MainDevSettingDetectAreaPirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static X35MainDevSettingDetectAreaPirBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from x35_main_dev_setting_detect_area_pir, the layout
        // id passed here.
        return (X35MainDevSettingDetectAreaPirBinding)bind(component, view, R.layout.x35_main_dev_setting_detect_area_pir);
    }
}
