/*
 * Holds typed references to five views of the device_activity_reset_help_4g_device layout under a
 * LinearLayout root: three text views, a custom AddDeviceFailFeedbackView and a FrameLayout.
 * inflate creates the view tree and then calls bind. bind searches for the views in a fixed order
 * and builds the binding only when all five are found. At the first id that is missing, it throws
 * a NullPointerException that names it.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;
import com.dalvafen.device.widget.AddDeviceFailFeedbackView;

/**
 * Binds the 4G device troubleshooting screen (layout device_activity_reset_help_4g_device): the
 * tips, the APN link, the add-fail feedback panel and the BLE log view.
 */
public final class DeviceActivityResetHelp4gDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTroubleshooting2To4;

  @NonNull
  public final TextView realSimCardHelpText6;

  @NonNull
  public final TextView realSimCardHelpTurnToApn;

  @NonNull
  public final AddDeviceFailFeedbackView failFeedbackView;

  @NonNull
  public final FrameLayout feedbackLogView;

  /**
   * Private, so instances exist only after bind has found every view; each one is stored as given.
   */
  private DeviceActivityResetHelp4gDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTroubleshooting2To4, @NonNull TextView realSimCardHelpText6,
      @NonNull TextView realSimCardHelpTurnToApn, @NonNull AddDeviceFailFeedbackView failFeedbackView,
      @NonNull FrameLayout feedbackLogView) {
    this.rootView = rootView;
    this.tvTroubleshooting2To4 = tvTroubleshooting2To4;
    this.realSimCardHelpText6 = realSimCardHelpText6;
    this.realSimCardHelpTurnToApn = realSimCardHelpTurnToApn;
    this.failFeedbackView = failFeedbackView;
    this.feedbackLogView = feedbackLogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityResetHelp4gDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent to attach to or to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityResetHelp4gDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params for that
    // parent; the attach is done by addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_activity_reset_help_4g_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityResetHelp4gDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view not
    // found; the views after it are not searched.
    missingId: {
      id = R.id.tv_troubleshooting_2_to_4;
      // findViewById searches rootView and every descendant; assigning the result to a TextView
      // throws ClassCastException if a view of another type has this id.
      TextView tvTroubleshooting2To4 = rootView.findViewById(id);
      if (tvTroubleshooting2To4 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_text6;
      TextView realSimCardHelpText6 = rootView.findViewById(id);
      if (realSimCardHelpText6 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_turn_to_apn;
      TextView realSimCardHelpTurnToApn = rootView.findViewById(id);
      if (realSimCardHelpTurnToApn == null) {
        break missingId;
      }

      id = R.id.fail_feedback_view;
      // Works like the text lookups, but the view found here must be an AddDeviceFailFeedbackView,
      // or the assignment throws ClassCastException.
      AddDeviceFailFeedbackView failFeedbackView = rootView.findViewById(id);
      if (failFeedbackView == null) {
        break missingId;
      }

      id = R.id.feedback_log_view;
      FrameLayout feedbackLogView = rootView.findViewById(id);
      if (feedbackLogView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast assumes the inflated root is a
      // LinearLayout and otherwise throws ClassCastException.
      return new DeviceActivityResetHelp4gDeviceBinding((LinearLayout) rootView, tvTroubleshooting2To4,
          realSimCardHelpText6, realSimCardHelpTurnToApn, failFeedbackView, feedbackLogView);
    }
    // getResourceName gives the package:type/entry form; for example, if fail_feedback_view is
    // absent, the message ends in id/fail_feedback_view and feedback_log_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
