/*
 * Holds a ConstraintLayout root and returns it through the ViewBinding getRoot contract; no child
 * views are exposed.
 */
package com.bradelor.moduleperson.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PersonItemFindShowTypeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
