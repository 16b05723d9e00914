/*
 * Wraps the view tree of the manual hotspot-join guide layout and exposes its LinearLayout root
 * and the join_tv text view. Both inflate overloads build the tree and then hand it to bind. bind
 * looks up the one required child and throws at once if it is absent, so a returned binding never
 * holds a null view.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

/**
 * Binds the guide to joining a device's hotspot by hand: its join button (layout device_activity_x35_manual_connect_device_ap_guide).
 */
public final class DeviceActivityX35ManualConnectDeviceApGuideBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView joinTv;

  private DeviceActivityX35ManualConnectDeviceApGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView joinTv) {
    this.rootView = rootView;
    this.joinTv = joinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityX35ManualConnectDeviceApGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityX35ManualConnectDeviceApGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. The parent still lets layout params fit it, and addView attaches the root by hand
    // when asked.
    View root = inflater.inflate(R.layout.device_activity_x35_manual_connect_device_ap_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityX35ManualConnectDeviceApGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a failed lookup to the single error path after it, where id still
    // holds the id that was missing.
    missingId: {
      id = R.id.join_tv;
      TextView joinTv = rootView.findViewById(id);
      if (joinTv == null) {
        break missingId;
      }

      return new DeviceActivityX35ManualConnectDeviceApGuideBinding((LinearLayout) rootView, joinTv);
    }
    // The exception message carries the resource name of that id, for example its package, type
    // and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
