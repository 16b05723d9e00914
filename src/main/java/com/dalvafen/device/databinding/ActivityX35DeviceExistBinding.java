/*
 * Gives typed access to the four required views of the activity_x35_device_exist layout, with a
 * LinearLayout as their root. Both inflate overloads create the tree and then rely on bind. bind
 * looks up the image, the id text and the two action texts in turn, and it either builds the
 * binding or throws for the first id that is absent.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

/**
 * Binds the "device already added" screen (layout activity_x35_device_exist): the device's
 * picture and id, open it, back to the main screen.
 */
public final class ActivityX35DeviceExistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView enterDeviceTv;

  @NonNull
  public final TextView backMainTv;

  /**
   * Private; bind is the only caller, so each stored view has been checked for null first.
   */
  private ActivityX35DeviceExistBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceIv,
      @NonNull TextView idTv, @NonNull TextView enterDeviceTv, @NonNull TextView backMainTv) {
    this.rootView = rootView;
    this.deviceIv = deviceIv;
    this.idTv = idTv;
    this.enterDeviceTv = enterDeviceTv;
    this.backMainTv = backMainTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX35DeviceExistBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, since it has no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35DeviceExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params;
    // addView below does the attach itself, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_x35_device_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX35DeviceExistBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break out of this block leaves the missing one
    // in it.
    missingId: {
      id = R.id.device_iv;
      // The lookup covers the whole subtree under rootView; the type of the found view must match
      // the variable, or the assignment throws ClassCastException.
      ImageView deviceIv = rootView.findViewById(id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = rootView.findViewById(id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.enter_device_tv;
      TextView enterDeviceTv = rootView.findViewById(id);
      if (enterDeviceTv == null) {
        break missingId;
      }

      id = R.id.back_main_tv;
      TextView backMainTv = rootView.findViewById(id);
      if (backMainTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityX35DeviceExistBinding((LinearLayout) rootView, deviceIv, idTv, enterDeviceTv,
          backMainTv);
    }
    // Builds the message from the resource name, so if enter_device_tv is absent, back_main_tv is
    // never searched and the message ends in id/enter_device_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
