/*
 * Holds a LinearLayout root and returns it through the ViewBinding getRoot contract, with no child
 * view fields.
 */
package com.bradelor.moduleperson.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonItemSelectDialogFragmentBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
