/*
 * View binding for a LinearLayout root with a JARecyclerView list and a ProgressBar. Both inflate
 * overloads inflate R.layout.N0 unattached and call bind, which requires both child views and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;
import com.bravora.commonutils.weight.JARecyclerView;

public final class DeviceActivitySmartLinkDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JARecyclerView deviceListRv;

  @NonNull
  public final ProgressBar loadingPb;

  private DeviceActivitySmartLinkDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull JARecyclerView deviceListRv, @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.deviceListRv = deviceListRv;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivitySmartLinkDeviceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so no layout params from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySmartLinkDeviceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; adding to the parent happens by hand,
    // so bind gets the layout root.
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivitySmartLinkDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction; id still holds the failed
    // lookup's id for the message.
    missingId: {
      id = R.id.j2;
      JARecyclerView deviceListRv = rootView.findViewById(id);
      if (deviceListRv == null) {
        break missingId;
      }

      id = R.id.R5;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new DeviceActivitySmartLinkDeviceLayoutBinding((LinearLayout) rootView, deviceListRv,
          loadingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
