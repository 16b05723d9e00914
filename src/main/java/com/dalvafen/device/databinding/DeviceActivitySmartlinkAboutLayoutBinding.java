/*
 * View binding for a LinearLayout root with six text views: a title, a subtitle, three step lines
 * and a note. Instances come only from bind, which is reached from either inflate overload or
 * called directly with an existing view. bind looks up the six ids in declaration order, stops at
 * the first one that is absent and throws NullPointerException carrying that id's resource name;
 * otherwise it builds the binding with every field non-null.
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

public final class DeviceActivitySmartlinkAboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView firstStepTv;

  @NonNull
  public final TextView secondStepTv;

  @NonNull
  public final TextView thirdStepTv;

  @NonNull
  public final TextView noteTv;

  /**
   * Private, so every instance comes from bind with all six text views already found.
   */
  private DeviceActivitySmartlinkAboutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTv, @NonNull TextView subtitleTv, @NonNull TextView firstStepTv,
      @NonNull TextView secondStepTv, @NonNull TextView thirdStepTv, @NonNull TextView noteTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.firstStepTv = firstStepTv;
    this.secondStepTv = secondStepTv;
    this.thirdStepTv = thirdStepTv;
    this.noteTv = noteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivitySmartlinkAboutLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySmartlinkAboutLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added afterwards, and bind sees
    // the same view either way.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivitySmartlinkAboutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id holding its resource id. For example, a
    // layout without the note view passes five lookups and fails at the last check.
    missingId: {
      id = R.id.V0;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.Y0;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.c8;
      TextView firstStepTv = rootView.findViewById(id);
      if (firstStepTv == null) {
        break missingId;
      }

      id = R.id.g8;
      TextView secondStepTv = rootView.findViewById(id);
      if (secondStepTv == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView thirdStepTv = rootView.findViewById(id);
      if (thirdStepTv == null) {
        break missingId;
      }

      id = R.id.n8;
      TextView noteTv = rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      return new DeviceActivitySmartlinkAboutLayoutBinding((LinearLayout) rootView, titleTv,
          subtitleTv, firstStepTv, secondStepTv, thirdStepTv, noteTv);
    }
    // Resolving the name uses the root's resources; the message is built with concat and thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
