/*
 * Exposes a LinearLayout root view through getRoot to meet the ViewBinding interface; the class
 * declares no child view fields.
 */
package com.dalvafen.device.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityX35DoorbellNotificationPermissionsBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
