/*
 * Holds a FrameLayout root and returns it via the ViewBinding getRoot contract, exposing no child
 * views.
 */
package com.bradelor.moduleperson.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonItemVideoThumbnailBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
