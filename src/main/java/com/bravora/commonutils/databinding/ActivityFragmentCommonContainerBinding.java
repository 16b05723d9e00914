/*
 * Data binding for a layout whose root is a FrameLayout that hosts one fragment. It has no
 * variables or observed fields, so each binding pass does nothing, and the binding only exposes
 * that root as fragmentContainer.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.commonutils.R;

/**
 * Data binding of a screen that hosts one fragment (layout activity_fragment_common_container); it
 * has no variables.
 */
public class ActivityFragmentCommonContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityFragmentCommonContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable fields are tracked, so onFieldChange has nothing to report.
    super(bindingComponent, root, 0);
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    this.fragmentContainer = (FrameLayout) root;
    this.fragmentContainer.setTag(null);
    // Ties this binding to the root view, so DataBindingUtil can find it again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells callers that no variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static ActivityFragmentCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_fragment_common_container, root, attachToRoot);
  }

  @NonNull
  public static ActivityFragmentCommonContainerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
