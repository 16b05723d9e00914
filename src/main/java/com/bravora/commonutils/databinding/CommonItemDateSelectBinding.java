/*
 * Wraps the root RelativeLayout of a layout as a ViewBinding; the private constructor stores the
 * view and getRoot returns that same instance.
 */
package com.bravora.commonutils.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonItemDateSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CommonItemDateSelectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
