/*
 * Declares the data-binding contract for the x35_main_activity_setting_privacy_area layout: typed
 * references to its views, a nested binding for the included title bar, and two bindable text
 * values. The setters are abstract and are implemented by
 * X35MainActivitySettingPrivacyAreaBindingImpl, which pushes the values into titleBar; the getters
 * only read the stored fields. Every inflate and bind overload leads into the ViewDataBinding
 * helpers with this layout id, using the default binding component unless one is passed.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.modulemain.R;

public abstract class X35MainActivitySettingPrivacyAreaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final FrameLayout displayContainerFl;

  @NonNull
  public final JAGLSurfaceView displayGlv;

  @NonNull
  public final AppCompatButton privacyAddBtn;

  @NonNull
  public final AppCompatTextView privacyDescriptionTv;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * A binding for the included title bar layout, not a view; its own getRoot gives the included
   * view.
   */
  @NonNull
  public final X35MainDevSettingLayoutTitleBarBinding titleBar;

  /**
   * Written only by the subclass setter; getRightTextName returns the last value set, even before
   * any binding pass has run.
   */
  @Bindable
  protected CharSequence mRightTextName;

  @Bindable
  protected CharSequence mTitleBarName;

  /**
   * _localFieldCount sizes the table of observed fields that ViewDataBinding keeps; the subclass
   * passes 1, for the title bar.
   */
  protected X35MainActivitySettingPrivacyAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView descTv, FrameLayout displayContainerFl,
      JAGLSurfaceView displayGlv, AppCompatButton privacyAddBtn,
      AppCompatTextView privacyDescriptionTv, RecyclerView rvContent,
      X35MainDevSettingLayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.displayContainerFl = displayContainerFl;
    this.displayGlv = displayGlv;
    this.privacyAddBtn = privacyAddBtn;
    this.privacyDescriptionTv = privacyDescriptionTv;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value and mark it dirty; the text reaches the title bar only on the
   * next binding pass.
   */
  public abstract void setRightTextName(@Nullable CharSequence rightTextName);

  @Nullable
  public CharSequence getRightTextName() {
    return mRightTextName;
  }

  public abstract void setTitleBarName(@Nullable CharSequence titleBarName);

  @Nullable
  public CharSequence getTitleBarName() {
    return mTitleBarName;
  }

  @NonNull
  public static X35MainActivitySettingPrivacyAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainActivitySettingPrivacyAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and gets its binding through DataBindingUtil, so the
    // concrete class is picked by layout id and not constructed here.
    return ViewDataBinding.<X35MainActivitySettingPrivacyAreaBinding>inflateInternal(inflater, R.layout.x35_main_activity_setting_privacy_area, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainActivitySettingPrivacyAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainActivitySettingPrivacyAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<X35MainActivitySettingPrivacyAreaBinding>inflateInternal(inflater, R.layout.x35_main_activity_setting_privacy_area, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from this layout, since the lookup goes by
   * its layout id.
   */
  public static X35MainActivitySettingPrivacyAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainActivitySettingPrivacyAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to a binding of this type.
    return (X35MainActivitySettingPrivacyAreaBinding)bind(component, view, R.layout.x35_main_activity_setting_privacy_area);
  }
}
