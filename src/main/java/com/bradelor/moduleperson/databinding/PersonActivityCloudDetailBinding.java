/*
 * Exposes a view binding's root through getRoot, which returns the RelativeLayout held in the
 * rootView field.
 */
package com.bradelor.moduleperson.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonActivityCloudDetailBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
