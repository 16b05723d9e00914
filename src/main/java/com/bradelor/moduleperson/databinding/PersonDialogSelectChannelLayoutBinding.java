/*
 * getRoot returns the LinearLayout that the rootView field holds; there are no child fields.
 */
package com.bradelor.moduleperson.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonDialogSelectChannelLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
