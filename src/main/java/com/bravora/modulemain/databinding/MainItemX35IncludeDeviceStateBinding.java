/*
 * Binds the device state row: an id label and a scrolling state text under a LinearLayout root.
 * inflate builds the layout and passes its root to bind. bind looks up id_tv, then state_tv, among
 * the root's descendants and throws a NullPointerException naming the first one missing. Otherwise
 * both views are wrapped together with the root.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_x35_include_device_state, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemX35IncludeDeviceStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final ScrollTextView stateTv;

  private MainItemX35IncludeDeviceStateBinding(@NonNull LinearLayout rootView, @NonNull TextView idTv, @NonNull ScrollTextView stateTv) {
    this.rootView = rootView;
    this.idTv = idTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35IncludeDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent and no attach, so the caller places the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35IncludeDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_include_device_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35IncludeDeviceStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if id_tv is missing, state_tv is never searched and the message
    // names id_tv.
    missingId: {
      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }
      id = R.id.state_tv;
      ScrollTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }
      // The root cast runs only after both lookups, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new MainItemX35IncludeDeviceStateBinding((LinearLayout) rootView, idTv, stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
