/*
 * Binds the LTE package expired notice. inflate builds the layout, and bind collects the tip text
 * and the recharge button by id, with the root serving as the expired container. Both lookups must
 * succeed or bind throws NullPointerException naming the missing id; the container cannot be
 * missing because it is the root.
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
import com.bravora.modulemain.R;

/**
 * Holds one reference per view with an id in main_item_lte_package_expired, looked up once in bind.
 */
@SuppressWarnings("All")
public final class MainItemLtePackageExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout expiredContainer;

  @NonNull
  public final TextView messageLteTip;

  @NonNull
  public final TextView rechargeNow;

  private MainItemLtePackageExpiredBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expiredContainer, @NonNull TextView messageLteTip, @NonNull TextView rechargeNow) {
    this.rootView = rootView;
    this.expiredContainer = expiredContainer;
    this.messageLteTip = messageLteTip;
    this.rechargeNow = rechargeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLtePackageExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemLtePackageExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_lte_package_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLtePackageExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is set by cast before any lookup and outside the id sequence, so id is not assigned
      // for it. A root that is not a LinearLayout throws ClassCastException here rather than the
      // NullPointerException below.
      LinearLayout expiredContainer = (LinearLayout) rootView;
      id = R.id.message_lte_tip;
      // If message_lte_tip is missing, id is message_lte_tip and recharge_now is never looked up.
      TextView messageLteTip = ViewBindings.findChildViewById(rootView, id);
      if (messageLteTip == null) {
        break missingId;
      }
      id = R.id.recharge_now;
      TextView rechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNow == null) {
        break missingId;
      }
      // rootView and expiredContainer receive the same object.
      return new MainItemLtePackageExpiredBinding((LinearLayout) rootView, expiredContainer, messageLteTip, rechargeNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
