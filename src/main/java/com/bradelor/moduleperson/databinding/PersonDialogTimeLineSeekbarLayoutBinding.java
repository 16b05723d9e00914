/*
 * Implements ViewBinding with one FrameLayout field, rootView, which getRoot returns to callers.
 */
package com.bradelor.moduleperson.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonDialogTimeLineSeekbarLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
