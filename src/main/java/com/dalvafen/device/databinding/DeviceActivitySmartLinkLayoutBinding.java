/*
 * View binding for a LinearLayout root holding a title, a description, an action button and a
 * CircleProgressBar. inflate inflates R.layout.O0 without attaching, adds it to the parent when
 * asked and passes it to bind. bind checks the four ids in the order title, description, button,
 * progress bar, and throws NullPointerException with the resource name of the first one missing.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;
import com.dalvafen.device.widget.CircleProgressBar;

public final class DeviceActivitySmartLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final CircleProgressBar progressBar;

  private DeviceActivitySmartLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTv, @NonNull TextView descTv, @NonNull AppCompatButton actionBtn,
      @NonNull CircleProgressBar progressBar) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.descTv = descTv;
    this.actionBtn = actionBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivitySmartLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySmartLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent's layout params apply without adding
    // the view twice.
    View root = inflater.inflate(R.layout.O0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivitySmartLinkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here; the last value of id is then resolved to a name for the
    // exception.
    missingId: {
      id = R.id.F2;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.G2;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.E5;
      AppCompatButton actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.S7;
      // The found view is assigned straight to CircleProgressBar, so the layout has to declare
      // that custom type at this id.
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four views exist.
      return new DeviceActivitySmartLinkLayoutBinding((LinearLayout) rootView, titleTv, descTv,
          actionBtn, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
