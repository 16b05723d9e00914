/*
 * Gives typed, ready-made access to the views of the main_item_x35_include_device_title layout, so
 * callers do not look each one up. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up all 24 child ids in a fixed order, and only when every lookup succeeds does
 * it call the private constructor, which stores them in final fields. If any id is absent, lookups
 * stop at once and a NullPointerException names that id's resource. getRoot returns the root
 * ConstraintLayout that bind received.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * The constructor is private, so instances come only from bind; every field is final and assigned
 * once, so a binding keeps pointing at the views it was built with.
 */
@SuppressWarnings("All")
public final class MainItemX35IncludeDeviceTitleBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, not one found by id, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView apIv;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ScrollTextView cloudVideoTv;

  @NonNull
  public final ConstraintLayout iot4gUseInfo;

  @NonNull
  public final ImageView iot4gUseInfoActionIv;

  @NonNull
  public final TextView iot4gUseInfoActionTv;

  @NonNull
  public final ScrollTextView iot4gUseInfoContentTv;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id without a cast
   * failure at the assignment.
   */
  @NonNull
  public final View iot4gUseInfoDeIv;

  @NonNull
  public final ImageView iot4gUseInfoTitleIv;

  @NonNull
  public final TextView iot4gUseInfoTitleTv;

  @NonNull
  public final FrameLayout itemArmFl;

  @NonNull
  public final ImageView itemArmIv;

  @NonNull
  public final LinearLayout itemArmLl;

  @NonNull
  public final TextView itemArmTv;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatImageView menuIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView serviceIv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final AppCompatTextView shareTag;

  @NonNull
  public final AppCompatTextView shareTv;

  @NonNull
  public final AppCompatTextView tvBatteryInfo;

  @NonNull
  public final FrameLayout x35ItemMoreFl;

  @NonNull
  public final ScrollTextView x35ItemMoreTv;

  /**
   * Only stores references; no null checks are needed here because bind breaks out before the call
   * if any lookup came back null.
   */
  private MainItemX35IncludeDeviceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView apIv, @NonNull BatteryView batteryView,
      @NonNull ScrollTextView cloudVideoTv, @NonNull ConstraintLayout iot4gUseInfo,
      @NonNull ImageView iot4gUseInfoActionIv, @NonNull TextView iot4gUseInfoActionTv,
      @NonNull ScrollTextView iot4gUseInfoContentTv, @NonNull View iot4gUseInfoDeIv,
      @NonNull ImageView iot4gUseInfoTitleIv, @NonNull TextView iot4gUseInfoTitleTv,
      @NonNull FrameLayout itemArmFl, @NonNull ImageView itemArmIv, @NonNull LinearLayout itemArmLl,
      @NonNull TextView itemArmTv, @NonNull ConstraintLayout linearLayout,
      @NonNull AppCompatImageView menuIv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatImageView serviceIv, @NonNull AppCompatImageView shareIv,
      @NonNull AppCompatTextView shareTag, @NonNull AppCompatTextView shareTv,
      @NonNull AppCompatTextView tvBatteryInfo, @NonNull FrameLayout x35ItemMoreFl,
      @NonNull ScrollTextView x35ItemMoreTv) {
    this.rootView = rootView;
    this.apIv = apIv;
    this.batteryView = batteryView;
    this.cloudVideoTv = cloudVideoTv;
    this.iot4gUseInfo = iot4gUseInfo;
    this.iot4gUseInfoActionIv = iot4gUseInfoActionIv;
    this.iot4gUseInfoActionTv = iot4gUseInfoActionTv;
    this.iot4gUseInfoContentTv = iot4gUseInfoContentTv;
    this.iot4gUseInfoDeIv = iot4gUseInfoDeIv;
    this.iot4gUseInfoTitleIv = iot4gUseInfoTitleIv;
    this.iot4gUseInfoTitleTv = iot4gUseInfoTitleTv;
    this.itemArmFl = itemArmFl;
    this.itemArmIv = itemArmIv;
    this.itemArmLl = itemArmLl;
    this.itemArmTv = itemArmTv;
    this.linearLayout = linearLayout;
    this.menuIv = menuIv;
    this.nameTv = nameTv;
    this.serviceIv = serviceIv;
    this.shareIv = shareIv;
    this.shareTag = shareTag;
    this.shareTv = shareTv;
    this.tvBatteryInfo = tvBatteryInfo;
    this.x35ItemMoreFl = x35ItemMoreFl;
    this.x35ItemMoreTv = x35ItemMoreTv;
  }

  /**
   * The narrowed ConstraintLayout return type is backed by the cast bind performs before
   * constructing the binding.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout width and height attributes have no container to resolve
   * against, and the view is left detached; this is the three-argument form with null and false.
   */
  @NonNull
  public static MainItemX35IncludeDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies the layout params for the root even when attachToParent is false.
   */
  @NonNull
  public static MainItemX35IncludeDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent, which bind needs; any attaching happens separately below.
    View root = inflater.inflate(R.layout.main_item_x35_include_device_title, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all 24 ids among the views under it. Each found view
   * is cast to its declared type at the assignment, so a view of another class under a listed id
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static MainItemX35IncludeDeviceTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and break leaves the block,
    // id still holds the id that failed. Example: if ap_iv is found but battery_view is not, the
    // second check breaks, the return is skipped, and the message below names battery_view.
    missingId: {
      id = R.id.ap_iv;
      AppCompatImageView apIv = ViewBindings.findChildViewById(rootView, id);
      if (apIv == null) {
        break missingId;
      }

      id = R.id.battery_view;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.cloud_video_tv;
      ScrollTextView cloudVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoTv == null) {
        break missingId;
      }

      id = R.id.iot_4g_use_info;
      ConstraintLayout iot4gUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfo == null) {
        break missingId;
      }

      id = R.id.iot_4g_use_info_action_iv;
      ImageView iot4gUseInfoActionIv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoActionIv == null) {
        break missingId;
      }

      id = R.id.iot_4g_use_info_action_tv;
      TextView iot4gUseInfoActionTv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoActionTv == null) {
        break missingId;
      }

      id = R.id.iot_4g_use_info_content_tv;
      ScrollTextView iot4gUseInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoContentTv == null) {
        break missingId;
      }

      id = R.id.iot_4g_use_info_de_iv;
      View iot4gUseInfoDeIv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoDeIv == null) {
        break missingId;
      }

      id = R.id.iot_4g_use_info_title_iv;
      ImageView iot4gUseInfoTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoTitleIv == null) {
        break missingId;
      }

      id = R.id.iot_4g_use_info_title_tv;
      TextView iot4gUseInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.item_arm_fl;
      FrameLayout itemArmFl = ViewBindings.findChildViewById(rootView, id);
      if (itemArmFl == null) {
        break missingId;
      }

      id = R.id.item_arm_iv;
      ImageView itemArmIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArmIv == null) {
        break missingId;
      }

      id = R.id.item_arm_ll;
      LinearLayout itemArmLl = ViewBindings.findChildViewById(rootView, id);
      if (itemArmLl == null) {
        break missingId;
      }

      id = R.id.item_arm_tv;
      TextView itemArmTv = ViewBindings.findChildViewById(rootView, id);
      if (itemArmTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      AppCompatImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.service_iv;
      AppCompatImageView serviceIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_tag;
      AppCompatTextView shareTag = ViewBindings.findChildViewById(rootView, id);
      if (shareTag == null) {
        break missingId;
      }

      id = R.id.share_tv;
      AppCompatTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.tv_battery_info;
      AppCompatTextView tvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.x35_item_more_fl;
      FrameLayout x35ItemMoreFl = ViewBindings.findChildViewById(rootView, id);
      if (x35ItemMoreFl == null) {
        break missingId;
      }

      id = R.id.x35_item_more_tv;
      ScrollTextView x35ItemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (x35ItemMoreTv == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views; the cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new MainItemX35IncludeDeviceTitleBinding((ConstraintLayout) rootView, apIv,
          batteryView, cloudVideoTv, iot4gUseInfo, iot4gUseInfoActionIv, iot4gUseInfoActionTv,
          iot4gUseInfoContentTv, iot4gUseInfoDeIv, iot4gUseInfoTitleIv, iot4gUseInfoTitleTv,
          itemArmFl, itemArmIv, itemArmLl, itemArmTv, linearLayout, menuIv, nameTv, serviceIv,
          shareIv, shareTag, shareTv, tvBatteryInfo, x35ItemMoreFl, x35ItemMoreTv);
    }
    // Turns the failing numeric id into its full resource name for the message. Only the first
    // absent view in lookup order is reported, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
