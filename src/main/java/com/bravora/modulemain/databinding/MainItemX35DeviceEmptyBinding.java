/*
 * Binds the empty device item, whose root FrameLayout is the only view it exposes, both as
 * getRoot() and as majorFl. bind performs no id lookups, so it cannot throw the missing-view
 * error. Its only failure is a ClassCastException when the root is not a FrameLayout.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_device_empty, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35DeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout majorFl;

  /**
   * Private. bind supplies the same view for both arguments.
   */
  private MainItemX35DeviceEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout majorFl) {
    this.rootView = rootView;
    this.majorFl = majorFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35DeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached through addView only if asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.main_item_x35_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceEmptyBinding bind(@NonNull View rootView) {
    FrameLayout majorFl = (FrameLayout) rootView;
    return new MainItemX35DeviceEmptyBinding((FrameLayout) rootView, majorFl);
  }
}
