/*
 * Holds typed references to each view with an id in the main_activity_cloud_service_layout
 * resource, whose root is a LinearLayout. An instance comes from one of two routes: inflate the
 * layout through either inflate overload, or hand an already inflated root to bind. Both routes
 * end in bind. It looks up every view by id under the root, in a fixed order, and passes them all
 * to the private constructor. The first id that cannot be found ends the lookups and becomes a
 * NullPointerException naming that resource. The view at common_network_error is wrapped in its
 * own CloudServiceNetworkErrorAndReloadBinding instead of being kept as a plain view.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;

/**
 * Implements ViewBinding so code written against that interface can get the top view through
 * getRoot. Every field is final and set once in the constructor, so an instance keeps pointing at
 * the same view tree it was bound against for its whole life.
 */
public final class MainActivityCloudServiceLayoutBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. bind casts the root it was given to this type only after
   * all child lookups succeed, so a root of another class gets through every lookup and then fails
   * at the cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cloudChannelIv;

  @NonNull
  public final TextView cloudChannelTv;

  @NonNull
  public final ImageView cloudOrderIv;

  @NonNull
  public final LinearLayout cloudOrderLl;

  /**
   * Declared as plain View, like the other divider-style fields, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View cloudOrderSpiltLine;

  @NonNull
  public final TextView cloudOrderTipTv;

  @NonNull
  public final TextView cloudOrderTv;

  @NonNull
  public final ImageView cloudServiceCancelAutoRenewIv;

  @NonNull
  public final ConstraintLayout cloudServiceCancelAutoRenewLl;

  @NonNull
  public final TextView cloudServiceCancelAutoRenewTv;

  @NonNull
  public final View cloudServiceCrownBg;

  @NonNull
  public final TextView cloudServiceDay;

  @NonNull
  public final ConstraintLayout cloudServiceDayLayout;

  @NonNull
  public final TextView cloudServiceDesTv;

  @NonNull
  public final TextView cloudServiceDontHas;

  @NonNull
  public final TextView cloudServiceEventCardTv;

  @NonNull
  public final LinearLayout cloudServiceFunctionListLayout;

  @NonNull
  public final TextView cloudServiceHasdayDay;

  @NonNull
  public final ConstraintLayout cloudServiceInfoLayout;

  @NonNull
  public final LinearLayout cloudServiceLayoutVideo;

  @NonNull
  public final ImageView cloudServiceMoredesIv;

  @NonNull
  public final ConstraintLayout cloudServiceMoredesLl;

  @NonNull
  public final TextView cloudServiceMoredesTv;

  @NonNull
  public final ConstraintLayout cloudServicePastExpireLayout;

  /**
   * The only CardView here. It is stored with its declared class, so the layout must use a
   * CardView or subclass at this id, or the assignment in bind fails.
   */
  @NonNull
  public final CardView cloudServicePastExpireRechargeAnimationLayout;

  @NonNull
  public final ImageView cloudServicePastExpireRechargeIv;

  @NonNull
  public final TextView cloudServicePastExpireRechargeTv;

  @NonNull
  public final TextView cloudServicePastExpireTipTv;

  @NonNull
  public final TextView cloudServiceTotalDay;

  @NonNull
  public final TextView cloudServiceTotalHasDayTv;

  @NonNull
  public final ImageView cloudServiceVideoDownloadIv;

  @NonNull
  public final ConstraintLayout cloudServiceVideoDownloadLl;

  @NonNull
  public final TextView cloudServiceVideoDownloadTv;

  /**
   * A SwitchButton from the commonutils module rather than a platform widget. The layout must
   * declare that class at cloud_switch_sbtn for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SwitchButton cloudSwitchSbtn;

  @NonNull
  public final TextView cloudSwitchTipsTv;

  @NonNull
  public final TextView cloudSwitchTv;

  @NonNull
  public final TextView cloudTimeDetailTv;

  /**
   * Not a View but a nested binding. bind finds the view at common_network_error, passes it to
   * CloudServiceNetworkErrorAndReloadBinding.bind, and stores the returned object here in place of
   * the raw view.
   */
  @NonNull
  public final CloudServiceNetworkErrorAndReloadBinding commonNetworkError;

  /**
   * The ScrollView found at data_scroll. Like every other child field it is a descendant of
   * rootView, never rootView itself.
   */
  @NonNull
  public final ScrollView dataScroll;

  @NonNull
  public final TextView expireTipTv;

  @NonNull
  public final View lineCancelAutoRenew;

  @NonNull
  public final Button renewBtn;

  @NonNull
  public final View videoSpiltLine;

  /**
   * Private, so instances come only from bind. It stores its arguments and does no lookups or
   * checks, so the parameter order must match the call in bind exactly. Several neighbouring
   * parameters share a type, such as runs of TextView, and swapping two of them would still
   * compile but wire the wrong view to a field.
   */
  private MainActivityCloudServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cloudChannelIv, @NonNull TextView cloudChannelTv,
      @NonNull ImageView cloudOrderIv, @NonNull LinearLayout cloudOrderLl,
      @NonNull View cloudOrderSpiltLine, @NonNull TextView cloudOrderTipTv,
      @NonNull TextView cloudOrderTv, @NonNull ImageView cloudServiceCancelAutoRenewIv,
      @NonNull ConstraintLayout cloudServiceCancelAutoRenewLl,
      @NonNull TextView cloudServiceCancelAutoRenewTv, @NonNull View cloudServiceCrownBg,
      @NonNull TextView cloudServiceDay, @NonNull ConstraintLayout cloudServiceDayLayout,
      @NonNull TextView cloudServiceDesTv, @NonNull TextView cloudServiceDontHas,
      @NonNull TextView cloudServiceEventCardTv,
      @NonNull LinearLayout cloudServiceFunctionListLayout,
      @NonNull TextView cloudServiceHasdayDay, @NonNull ConstraintLayout cloudServiceInfoLayout,
      @NonNull LinearLayout cloudServiceLayoutVideo, @NonNull ImageView cloudServiceMoredesIv,
      @NonNull ConstraintLayout cloudServiceMoredesLl, @NonNull TextView cloudServiceMoredesTv,
      @NonNull ConstraintLayout cloudServicePastExpireLayout,
      @NonNull CardView cloudServicePastExpireRechargeAnimationLayout,
      @NonNull ImageView cloudServicePastExpireRechargeIv,
      @NonNull TextView cloudServicePastExpireRechargeTv,
      @NonNull TextView cloudServicePastExpireTipTv, @NonNull TextView cloudServiceTotalDay,
      @NonNull TextView cloudServiceTotalHasDayTv, @NonNull ImageView cloudServiceVideoDownloadIv,
      @NonNull ConstraintLayout cloudServiceVideoDownloadLl,
      @NonNull TextView cloudServiceVideoDownloadTv, @NonNull SwitchButton cloudSwitchSbtn,
      @NonNull TextView cloudSwitchTipsTv, @NonNull TextView cloudSwitchTv,
      @NonNull TextView cloudTimeDetailTv,
      @NonNull CloudServiceNetworkErrorAndReloadBinding commonNetworkError,
      @NonNull ScrollView dataScroll, @NonNull TextView expireTipTv,
      @NonNull View lineCancelAutoRenew, @NonNull Button renewBtn, @NonNull View videoSpiltLine) {
    this.rootView = rootView;
    this.cloudChannelIv = cloudChannelIv;
    this.cloudChannelTv = cloudChannelTv;
    this.cloudOrderIv = cloudOrderIv;
    this.cloudOrderLl = cloudOrderLl;
    this.cloudOrderSpiltLine = cloudOrderSpiltLine;
    this.cloudOrderTipTv = cloudOrderTipTv;
    this.cloudOrderTv = cloudOrderTv;
    this.cloudServiceCancelAutoRenewIv = cloudServiceCancelAutoRenewIv;
    this.cloudServiceCancelAutoRenewLl = cloudServiceCancelAutoRenewLl;
    this.cloudServiceCancelAutoRenewTv = cloudServiceCancelAutoRenewTv;
    this.cloudServiceCrownBg = cloudServiceCrownBg;
    this.cloudServiceDay = cloudServiceDay;
    this.cloudServiceDayLayout = cloudServiceDayLayout;
    this.cloudServiceDesTv = cloudServiceDesTv;
    this.cloudServiceDontHas = cloudServiceDontHas;
    this.cloudServiceEventCardTv = cloudServiceEventCardTv;
    this.cloudServiceFunctionListLayout = cloudServiceFunctionListLayout;
    this.cloudServiceHasdayDay = cloudServiceHasdayDay;
    this.cloudServiceInfoLayout = cloudServiceInfoLayout;
    this.cloudServiceLayoutVideo = cloudServiceLayoutVideo;
    this.cloudServiceMoredesIv = cloudServiceMoredesIv;
    this.cloudServiceMoredesLl = cloudServiceMoredesLl;
    this.cloudServiceMoredesTv = cloudServiceMoredesTv;
    this.cloudServicePastExpireLayout = cloudServicePastExpireLayout;
    this.cloudServicePastExpireRechargeAnimationLayout = cloudServicePastExpireRechargeAnimationLayout;
    this.cloudServicePastExpireRechargeIv = cloudServicePastExpireRechargeIv;
    this.cloudServicePastExpireRechargeTv = cloudServicePastExpireRechargeTv;
    this.cloudServicePastExpireTipTv = cloudServicePastExpireTipTv;
    this.cloudServiceTotalDay = cloudServiceTotalDay;
    this.cloudServiceTotalHasDayTv = cloudServiceTotalHasDayTv;
    this.cloudServiceVideoDownloadIv = cloudServiceVideoDownloadIv;
    this.cloudServiceVideoDownloadLl = cloudServiceVideoDownloadLl;
    this.cloudServiceVideoDownloadTv = cloudServiceVideoDownloadTv;
    this.cloudSwitchSbtn = cloudSwitchSbtn;
    this.cloudSwitchTipsTv = cloudSwitchTipsTv;
    this.cloudSwitchTv = cloudSwitchTv;
    this.cloudTimeDetailTv = cloudTimeDetailTv;
    this.commonNetworkError = commonNetworkError;
    this.dataScroll = dataScroll;
    this.expireTipTv = expireTipTv;
    this.lineCancelAutoRenew = lineCancelAutoRenew;
    this.renewBtn = renewBtn;
    this.videoSpiltLine = videoSpiltLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, cast once there.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated on its own. The caller must attach
   * getRoot() to a container itself.
   */
  @NonNull
  public static MainActivityCloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build LayoutParams for the root's layout
    // attributes, so the container that later receives the root decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. parent is passed
    // only so that it can generate LayoutParams for the root. Attaching is then done by hand with
    // addView, so the binding's root stays the inflated LinearLayout. Letting LayoutInflater
    // attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.main_activity_cloud_service_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because this branch calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required id is missing, the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold every required id. findChildViewById searches the
   * children of rootView, and rootView itself is only cast at the end. Example: if
   * cloud_channel_iv is found but cloud_channel_tv is not, id holds cloud_channel_tv's value at
   * the break. The message then names that resource and never a later missing id.
   */
  @NonNull
  public static MainActivityCloudServiceLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported after the block.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id still set
    // to the failing lookup. The return inside the block is its only normal exit.
    missingId: {
      id = R.id.cloud_channel_iv;
      // findChildViewById has a generic return type that Java casts at the assignment. A view of a
      // different class at this id therefore throws ClassCastException instead of reaching the
      // null check, and the same holds for every typed lookup below.
      ImageView cloudChannelIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudChannelIv == null) {
        break missingId;
      }

      id = R.id.cloud_channel_tv;
      TextView cloudChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudChannelTv == null) {
        break missingId;
      }

      id = R.id.cloud_order_iv;
      ImageView cloudOrderIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudOrderIv == null) {
        break missingId;
      }

      id = R.id.cloud_order_ll;
      // A LinearLayout distinct from the root. It is found among the root's children like any
      // other view.
      LinearLayout cloudOrderLl = ViewBindings.findChildViewById(rootView, id);
      if (cloudOrderLl == null) {
        break missingId;
      }

      id = R.id.cloud_order_spilt_line;
      View cloudOrderSpiltLine = ViewBindings.findChildViewById(rootView, id);
      if (cloudOrderSpiltLine == null) {
        break missingId;
      }

      id = R.id.cloud_order_tip_tv;
      TextView cloudOrderTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudOrderTipTv == null) {
        break missingId;
      }

      id = R.id.cloud_order_tv;
      TextView cloudOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudOrderTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_cancel_auto_renew_iv;
      ImageView cloudServiceCancelAutoRenewIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceCancelAutoRenewIv == null) {
        break missingId;
      }

      id = R.id.cloud_service_cancel_auto_renew_ll;
      // Stored as ConstraintLayout despite the Ll suffix. The declared type, not the name, decides
      // the cast.
      ConstraintLayout cloudServiceCancelAutoRenewLl = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceCancelAutoRenewLl == null) {
        break missingId;
      }

      id = R.id.cloud_service_cancel_auto_renew_tv;
      TextView cloudServiceCancelAutoRenewTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceCancelAutoRenewTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_crown_bg;
      View cloudServiceCrownBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceCrownBg == null) {
        break missingId;
      }

      id = R.id.cloud_service_day;
      TextView cloudServiceDay = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceDay == null) {
        break missingId;
      }

      id = R.id.cloud_service_day_layout;
      ConstraintLayout cloudServiceDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceDayLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_des_tv;
      TextView cloudServiceDesTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceDesTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_dont_has;
      TextView cloudServiceDontHas = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceDontHas == null) {
        break missingId;
      }

      id = R.id.cloud_service_event_card_tv;
      TextView cloudServiceEventCardTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceEventCardTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_function_list_layout;
      LinearLayout cloudServiceFunctionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceFunctionListLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_hasday_day;
      TextView cloudServiceHasdayDay = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceHasdayDay == null) {
        break missingId;
      }

      id = R.id.cloud_service_info_layout;
      ConstraintLayout cloudServiceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceInfoLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_layout_video;
      LinearLayout cloudServiceLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceLayoutVideo == null) {
        break missingId;
      }

      id = R.id.cloud_service_moredes_iv;
      ImageView cloudServiceMoredesIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceMoredesIv == null) {
        break missingId;
      }

      id = R.id.cloud_service_moredes_ll;
      ConstraintLayout cloudServiceMoredesLl = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceMoredesLl == null) {
        break missingId;
      }

      id = R.id.cloud_service_moredes_tv;
      TextView cloudServiceMoredesTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceMoredesTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_past_expire_layout;
      ConstraintLayout cloudServicePastExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudServicePastExpireLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_past_expire_recharge_animation_layout;
      // The lookup for the CardView field. Its id is the longest in the layout, and it is checked
      // like all the others.
      CardView cloudServicePastExpireRechargeAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudServicePastExpireRechargeAnimationLayout == null) {
        break missingId;
      }

      id = R.id.cloud_service_past_expire_recharge_iv;
      ImageView cloudServicePastExpireRechargeIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServicePastExpireRechargeIv == null) {
        break missingId;
      }

      id = R.id.cloud_service_past_expire_recharge_tv;
      TextView cloudServicePastExpireRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServicePastExpireRechargeTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_past_expire_tip_tv;
      TextView cloudServicePastExpireTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServicePastExpireTipTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_total_day;
      TextView cloudServiceTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceTotalDay == null) {
        break missingId;
      }

      id = R.id.cloud_service_total_has_day_tv;
      TextView cloudServiceTotalHasDayTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceTotalHasDayTv == null) {
        break missingId;
      }

      id = R.id.cloud_service_video_download_iv;
      ImageView cloudServiceVideoDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceVideoDownloadIv == null) {
        break missingId;
      }

      id = R.id.cloud_service_video_download_ll;
      ConstraintLayout cloudServiceVideoDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceVideoDownloadLl == null) {
        break missingId;
      }

      id = R.id.cloud_service_video_download_tv;
      TextView cloudServiceVideoDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudServiceVideoDownloadTv == null) {
        break missingId;
      }

      id = R.id.cloud_switch_sbtn;
      // The SwitchButton lookup. A plain platform switch at this id would fail the cast at this
      // assignment.
      SwitchButton cloudSwitchSbtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudSwitchSbtn == null) {
        break missingId;
      }

      id = R.id.cloud_switch_tips_tv;
      TextView cloudSwitchTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudSwitchTipsTv == null) {
        break missingId;
      }

      id = R.id.cloud_switch_tv;
      TextView cloudSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudSwitchTv == null) {
        break missingId;
      }

      id = R.id.cloud_time_detail_tv;
      TextView cloudTimeDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTimeDetailTv == null) {
        break missingId;
      }

      id = R.id.common_network_error;
      // Kept as a plain View because it is only the root of the included layout. It is wrapped in
      // a typed binding right after the null check.
      View commonNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (commonNetworkError == null) {
        break missingId;
      }
      // Runs before data_scroll and the later ids are looked up. Any exception from the nested
      // bind leaves this method directly, skips the remaining lookups, and does not pass through
      // the missingId break.
      CloudServiceNetworkErrorAndReloadBinding binding_commonNetworkError = CloudServiceNetworkErrorAndReloadBinding.bind(commonNetworkError);

      id = R.id.data_scroll;
      ScrollView dataScroll = ViewBindings.findChildViewById(rootView, id);
      if (dataScroll == null) {
        break missingId;
      }

      id = R.id.expire_tip_tv;
      TextView expireTipTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTipTv == null) {
        break missingId;
      }

      id = R.id.line_cancel_auto_renew;
      View lineCancelAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (lineCancelAutoRenew == null) {
        break missingId;
      }

      id = R.id.renew_btn;
      // A platform Button. If the layout declares a subclass at renew_btn, the assignment still
      // succeeds.
      Button renewBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewBtn == null) {
        break missingId;
      }

      id = R.id.video_spilt_line;
      // The last lookup. Reaching the return means every required id was found under rootView.
      View videoSpiltLine = ViewBindings.findChildViewById(rootView, id);
      if (videoSpiltLine == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every child has been found.
      // The argument list must keep the constructor's order, with the nested binding in place of
      // the raw commonNetworkError view.
      return new MainActivityCloudServiceLayoutBinding((LinearLayout) rootView, cloudChannelIv,
          cloudChannelTv, cloudOrderIv, cloudOrderLl, cloudOrderSpiltLine, cloudOrderTipTv,
          cloudOrderTv, cloudServiceCancelAutoRenewIv, cloudServiceCancelAutoRenewLl,
          cloudServiceCancelAutoRenewTv, cloudServiceCrownBg, cloudServiceDay,
          cloudServiceDayLayout, cloudServiceDesTv, cloudServiceDontHas, cloudServiceEventCardTv,
          cloudServiceFunctionListLayout, cloudServiceHasdayDay, cloudServiceInfoLayout,
          cloudServiceLayoutVideo, cloudServiceMoredesIv, cloudServiceMoredesLl,
          cloudServiceMoredesTv, cloudServicePastExpireLayout,
          cloudServicePastExpireRechargeAnimationLayout, cloudServicePastExpireRechargeIv,
          cloudServicePastExpireRechargeTv, cloudServicePastExpireTipTv, cloudServiceTotalDay,
          cloudServiceTotalHasDayTv, cloudServiceVideoDownloadIv, cloudServiceVideoDownloadLl,
          cloudServiceVideoDownloadTv, cloudSwitchSbtn, cloudSwitchTipsTv, cloudSwitchTv,
          cloudTimeDetailTv, binding_commonNetworkError, dataScroll, expireTipTv, lineCancelAutoRenew,
          renewBtn, videoSpiltLine);
    }
    // Reached only through a break, so id is always a real R.id value. getResourceName returns the
    // full package:type/entry form, such as a name ending in :id/renew_btn when that view is the
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an IllegalStateException, is what callers of bind and both
    // inflate overloads see when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
