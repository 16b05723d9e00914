/*
 * Gives typed access to the four views of include_alert_message_cloud_buy_upgrade_tip and its
 * LinearLayout root. inflate creates the layout view and delegates to bind. bind finds button_tv,
 * close_iv, display_float_goto_buy_ll and tip_tv in that order among the root's children, keeping
 * the current id in one variable. A missing view breaks to the error path, which throws
 * NullPointerException naming that id, so the constructor only runs when every view was found.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Holds the views of include_alert_message_cloud_buy_upgrade_tip. Every field is set once, in bind.
 */
public final class IncludeAlertMessageCloudBuyUpgradeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonTv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final LinearLayout displayFloatGotoBuyLl;

  @NonNull
  public final AppCompatTextView tipTv;

  private IncludeAlertMessageCloudBuyUpgradeTipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView buttonTv, @NonNull AppCompatImageView closeIv, @NonNull LinearLayout displayFloatGotoBuyLl, @NonNull AppCompatTextView tipTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.closeIv = closeIv;
    this.displayFloatGotoBuyLl = displayFloatGotoBuyLl;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlertMessageCloudBuyUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so no parent sets the view's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlertMessageCloudBuyUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_alert_message_cloud_buy_upgrade_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; the inflater was told not to attach, so the view is
      // added exactly once here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlertMessageCloudBuyUpgradeTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_tv;
      AppCompatTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.display_float_goto_buy_ll;
      LinearLayout displayFloatGotoBuyLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatGotoBuyLl == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is raised instead of the missing-view error.
      return new IncludeAlertMessageCloudBuyUpgradeTipBinding((LinearLayout) rootView, buttonTv, closeIv, displayFloatGotoBuyLl, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If close_iv and tip_tv were both absent, only close_iv is named, because the search stops at
    // the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
