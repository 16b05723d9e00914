/*
 * Holds a FrameLayout root and returns it through the ViewBinding getRoot contract; it exposes no
 * child views.
 */
package com.bradelor.moduleperson.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 日期选择器
 */
public final class PersonItemDatePickerDayBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
