/*
 * Declares the base binding for a night-mode setting row. It holds the row's four views and three
 * bindable values (subtitle, title and a right-to-left flag), and offers static inflate and bind
 * helpers that produce the binding for the x35_main_item_dev_setting_night_mode_normal layout. The
 * setters are abstract, so a subclass decides how each value reaches the views; the getters return
 * the last value stored.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingNightModeNormalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivNextArrow;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the implementing subclass can store into it from its setters. null is allowed for
   * all three values.
   */
  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * A boxed Boolean, so null is possible besides true and false.
   */
  @Bindable
  protected Boolean mRtlDirection;

  protected X35MainItemDevSettingNightModeNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivNextArrow, LinearLayout rootLl,
      TextView tvSubTitle, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNextArrow = ivNextArrow;
    this.rootLl = rootLl;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setRtlDirection(@Nullable Boolean rtlDirection);

  @Nullable
  public Boolean getRtlDirection() {
    return mRtlDirection;
  }

  @NonNull
  public static X35MainItemDevSettingNightModeNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static X35MainItemDevSettingNightModeNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // root only supplies layout parameters.
    return ViewDataBinding.<X35MainItemDevSettingNightModeNormalBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_normal, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainItemDevSettingNightModeNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static X35MainItemDevSettingNightModeNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<X35MainItemDevSettingNightModeNormalBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_normal, null, false, component);
  }

  public static X35MainItemDevSettingNightModeNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from this layout.
    return (X35MainItemDevSettingNightModeNormalBinding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_normal);
  }
}
