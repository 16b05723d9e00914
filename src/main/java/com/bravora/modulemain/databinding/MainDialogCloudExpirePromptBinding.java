/*
 * Binds the main_dialog_cloud_expire_prompt layout: a close icon, a remaining-times icon and text,
 * an expiry image, a title, a device name, a prompt text, a benefits RecyclerView and two text
 * buttons. inflate creates the view, optionally attaches it, and calls bind. bind fetches the ten
 * children with findViewById in declaration order and throws a NullPointerException naming the
 * first that is absent. Callers then configure the view through the public final fields.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bravora.modulemain.R;

/**
 * Binding of the cloud expiry prompt (main_dialog_cloud_expire_prompt).
 */
public final class MainDialogCloudExpirePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView remainTimesIv;

  @NonNull
  public final TextView remainTimesTv;

  @NonNull
  public final ImageView expireIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView promptTv;

  /**
   * This class sets no adapter or layout manager on the list; that is left to the caller or to the
   * layout.
   */
  @NonNull
  public final RecyclerView cloudBenefitsRv;

  /**
   * Both buttons are plain TextViews, and this class sets no listeners on them.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView showNoMoreBtn;

  /**
   * Private: bind is the only caller, and it passes each view only after its null check.
   */
  private MainDialogCloudExpirePromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull ImageView remainTimesIv, @NonNull TextView remainTimesTv, @NonNull ImageView expireIv, @NonNull TextView titleTv, @NonNull TextView deviceNameTv, @NonNull TextView promptTv, @NonNull RecyclerView cloudBenefitsRv, @NonNull TextView confirmBtn, @NonNull TextView showNoMoreBtn) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.remainTimesIv = remainTimesIv;
    this.remainTimesTv = remainTimesTv;
    this.expireIv = expireIv;
    this.titleTv = titleTv;
    this.deviceNameTv = deviceNameTv;
    this.promptTv = promptTv;
    this.cloudBenefitsRv = cloudBenefitsRv;
    this.confirmBtn = confirmBtn;
    this.showNoMoreBtn = showNoMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogCloudExpirePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogCloudExpirePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_dialog_cloud_expire_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogCloudExpirePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      // findViewById searches rootView and all its descendants and returns the first match, so
      // each id is expected to occur once in this layout.
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.remain_times_iv;
      ImageView remainTimesIv = rootView.findViewById(id);
      if (remainTimesIv == null) {
        break missingId;
      }

      id = R.id.remain_times_tv;
      TextView remainTimesTv = rootView.findViewById(id);
      if (remainTimesTv == null) {
        break missingId;
      }

      id = R.id.expire_iv;
      ImageView expireIv = rootView.findViewById(id);
      if (expireIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.prompt_tv;
      TextView promptTv = rootView.findViewById(id);
      if (promptTv == null) {
        break missingId;
      }

      // Example: with the first seven views found and cloud_benefits_rv absent, id equals
      // R.id.cloud_benefits_rv at the break, confirm_btn and show_no_more_btn are never looked up,
      // and the message names cloud_benefits_rv.
      id = R.id.cloud_benefits_rv;
      RecyclerView cloudBenefitsRv = rootView.findViewById(id);
      if (cloudBenefitsRv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.show_no_more_btn;
      TextView showNoMoreBtn = rootView.findViewById(id);
      if (showNoMoreBtn == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new MainDialogCloudExpirePromptBinding((LinearLayout) rootView, closeIv, remainTimesIv, remainTimesTv, expireIv, titleTv, deviceNameTv, promptTv, cloudBenefitsRv, confirmBtn, showNoMoreBtn);
    }
    // Reached only through a break from the block above, with id naming the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
