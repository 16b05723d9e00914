/*
 * View binding for a layout whose root is a LinearLayout with no bound children, so bind only
 * casts the root and looks up no ids. Both inflate overloads inflate R.layout.r and then go
 * through bind.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

public final class DeviceActicitySmartLinkFailedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceActicitySmartLinkFailedLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActicitySmartLinkFailedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActicitySmartLinkFailedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; the view is
    // added by hand afterwards when requested.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActicitySmartLinkFailedLayoutBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with a named NullPointerException instead of failing
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviceActicitySmartLinkFailedLayoutBinding((LinearLayout) rootView);
  }
}
