/*
 * Wraps the root LinearLayout of a layout as a ViewBinding; the private constructor stores the
 * view and getRoot always returns that same instance.
 */
package com.bravora.commonutils.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonUtilsPopupWindowNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonUtilsPopupWindowNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
