/*
 * Inflates or binds the activity_app_rewards_copy layout and holds typed references to its
 * LinearLayout root and five TextViews. Both inflate overloads end in bind. bind looks each view
 * up by id in a fixed order and builds the binding only when every lookup succeeds. The first
 * absent id stops the lookups and becomes a NullPointerException naming that id's resource. The
 * fields are final, so one binding always reflects one inflated tree, and inflating again gives a
 * new binding.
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
 * Binding for activity_app_rewards_copy: the title bar include, the reward's title, the mail step with its copy button and the device tip.
 */
public final class ActivityAppRewardsCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvMarkDeviceTip;

  @NonNull
  public final TextView tvMethodDetail;

  @NonNull
  public final TextView tvTitle;

  private ActivityAppRewardsCopyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCopy,
      @NonNull TextView tvContentDetail,
      @NonNull TextView tvMarkDeviceTip,
      @NonNull TextView tvMethodDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.tvContentDetail = tvContentDetail;
    this.tvMarkDeviceTip = tvMarkDeviceTip;
    this.tvMethodDetail = tvMethodDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRewardsCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRewardsCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand below. parent still
    // supplies the root's layout params. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_rewards_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRewardsCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing view's id. For
    // example, if btn_copy is found but tv_content_detail is not, the exception names
    // tv_content_detail, and tv_mark_device_tip, tv_method_detail and tv_title are never searched.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_content_detail;
      TextView tvContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_mark_device_tip;
      TextView tvMarkDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_method_detail;
      TextView tvMethodDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the layout's root
      // to be a LinearLayout, or it throws ClassCastException.
      return new ActivityAppRewardsCopyBinding((LinearLayout) rootView, btnCopy, tvContentDetail, tvMarkDeviceTip, tvMethodDetail, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
