package com.bravora.modulemain.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding limited to a FrameLayout root returned by getRoot, with no child views or inflate
 * methods.
 */
public final class MainActivitySingleDisplayBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
