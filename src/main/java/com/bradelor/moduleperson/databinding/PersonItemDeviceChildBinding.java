/*
 * Holds a RelativeLayout root and returns it through the ViewBinding getRoot contract; no child
 * views are exposed.
 */
package com.bradelor.moduleperson.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 设备子项
 */
public final class PersonItemDeviceChildBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
