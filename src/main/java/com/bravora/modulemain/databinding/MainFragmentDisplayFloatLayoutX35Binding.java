/*
 * Holds typed references to the views with ids in the main_fragment_display_float_layout_x35
 * layout, whose root is a FrameLayout, so callers reach them without repeated lookups. Callers get
 * an instance through either inflate overload, which inflates the layout and hands the root to
 * bind, or by calling bind directly on a view tree already inflated from that layout. bind looks
 * up each required id in a fixed order, wraps the common_zoom child in its own
 * ViewZoomLayoutBinding, and passes everything to the private constructor, which only stores the
 * references. An absent id aborts the whole bind with a NullPointerException naming that id, so no
 * partly filled instance is ever returned.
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

import com.lihang.ShadowLayout;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, and getRoot
 * hands back the root FrameLayout the references were taken from.
 */
public final class MainFragmentDisplayFloatLayoutX35Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to FrameLayout, and the same object is also stored in
   * displayFloatFl.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ballCameraTag;

  @NonNull
  public final LinearLayout batteryDataTipsLl;

  @NonNull
  public final AppCompatImageView batterySaveTipsIv;

  @NonNull
  public final AppCompatTextView batterySaveTipsTv;

  @NonNull
  public final AppCompatImageView cancelBatterySaveTipsIv;

  @NonNull
  public final AppCompatImageView cancelMobileDataTipsIv;

  /**
   * Not a view but a nested binding built from the child found under common_zoom; the included
   * layout's views are reached through that binding's own fields.
   */
  @NonNull
  public final ViewZoomLayoutBinding commonZoom;

  @NonNull
  public final LinearLayout display4gUseTooFastTisLl;

  /**
   * BatteryView from the commonutils module; the view under display_float_battery_bv must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BatteryView displayFloatBatteryBv;

  @NonNull
  public final LinearLayout displayFloatBatteryLl;

  @NonNull
  public final TextView displayFloatBatteryTv;

  @NonNull
  public final LinearLayout displayFloatChnLl;

  @NonNull
  public final TextView displayFloatChnTv;

  @NonNull
  public final ImageView displayFloatFastIv;

  @NonNull
  public final LinearLayout displayFloatFastLl;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching for it.
   */
  @NonNull
  public final FrameLayout displayFloatFl;

  @NonNull
  public final ImageView displayFloatLocationMapIv;

  @NonNull
  public final LinearLayout displayFloatLocationMapLl;

  @NonNull
  public final LinearLayout displayFloatPageLl;

  @NonNull
  public final TextView displayFloatPageTv;

  @NonNull
  public final ImageView displayFloatPlayIv;

  @NonNull
  public final LinearLayout displayFloatRecordStatusLl;

  @NonNull
  public final TextView displayFloatRecordStatusTv;

  /**
   * Typed only as View, so a view of any class under display_float_record_status_v satisfies bind.
   */
  @NonNull
  public final View displayFloatRecordStatusV;

  @NonNull
  public final ImageView displayFloatSignalNumberIv;

  @NonNull
  public final LinearLayout displayFloatSignalNumberLl;

  @NonNull
  public final TextView displayFloatSignalNumberTv;

  @NonNull
  public final LinearLayout displayRecordTotalTimeLl;

  @NonNull
  public final TextView displayRecordTotalTimeTv;

  @NonNull
  public final LinearLayout displayTimebarMoveTimeLl;

  @NonNull
  public final TextView displayTimebarMoveTimeTv;

  @NonNull
  public final FrameLayout floatTipContainerFl;

  @NonNull
  public final AppCompatTextView lowBatteryTv;

  @NonNull
  public final AppCompatImageView mobileDataTipsIv;

  @NonNull
  public final LinearLayout mobileDataTipsLl;

  @NonNull
  public final AppCompatTextView mobileDataTipsTv;

  @NonNull
  public final LinearLayout rightTopSubLl;

  /**
   * Declared as ConstraintLayout, so the view with id right_top_tip_ll must be a ConstraintLayout
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rightTopTipLl;

  @NonNull
  public final AppCompatImageView transferCloudIv;

  @NonNull
  public final LinearLayout transferCloudLl;

  /**
   * ShadowLayout from the com.lihang library; bind requires the view under transfer_cloud_sl to be
   * of that type.
   */
  @NonNull
  public final ShadowLayout transferCloudSl;

  /**
   * Private, so instances come only from bind after each lookup has succeeded; it stores each
   * argument as given and does no checks of its own, relying on bind having rejected nulls.
   */
  private MainFragmentDisplayFloatLayoutX35Binding(@NonNull FrameLayout rootView,
      @NonNull TextView ballCameraTag, @NonNull LinearLayout batteryDataTipsLl,
      @NonNull AppCompatImageView batterySaveTipsIv, @NonNull AppCompatTextView batterySaveTipsTv,
      @NonNull AppCompatImageView cancelBatterySaveTipsIv,
      @NonNull AppCompatImageView cancelMobileDataTipsIv, @NonNull ViewZoomLayoutBinding commonZoom,
      @NonNull LinearLayout display4gUseTooFastTisLl,
      @NonNull BatteryView displayFloatBatteryBv, @NonNull LinearLayout displayFloatBatteryLl,
      @NonNull TextView displayFloatBatteryTv, @NonNull LinearLayout displayFloatChnLl,
      @NonNull TextView displayFloatChnTv, @NonNull ImageView displayFloatFastIv,
      @NonNull LinearLayout displayFloatFastLl, @NonNull FrameLayout displayFloatFl,
      @NonNull ImageView displayFloatLocationMapIv,
      @NonNull LinearLayout displayFloatLocationMapLl, @NonNull LinearLayout displayFloatPageLl,
      @NonNull TextView displayFloatPageTv, @NonNull ImageView displayFloatPlayIv,
      @NonNull LinearLayout displayFloatRecordStatusLl,
      @NonNull TextView displayFloatRecordStatusTv, @NonNull View displayFloatRecordStatusV,
      @NonNull ImageView displayFloatSignalNumberIv,
      @NonNull LinearLayout displayFloatSignalNumberLl,
      @NonNull TextView displayFloatSignalNumberTv, @NonNull LinearLayout displayRecordTotalTimeLl,
      @NonNull TextView displayRecordTotalTimeTv, @NonNull LinearLayout displayTimebarMoveTimeLl,
      @NonNull TextView displayTimebarMoveTimeTv, @NonNull FrameLayout floatTipContainerFl,
      @NonNull AppCompatTextView lowBatteryTv, @NonNull AppCompatImageView mobileDataTipsIv,
      @NonNull LinearLayout mobileDataTipsLl, @NonNull AppCompatTextView mobileDataTipsTv,
      @NonNull LinearLayout rightTopSubLl, @NonNull ConstraintLayout rightTopTipLl,
      @NonNull AppCompatImageView transferCloudIv, @NonNull LinearLayout transferCloudLl,
      @NonNull ShadowLayout transferCloudSl) {
    this.rootView = rootView;
    this.ballCameraTag = ballCameraTag;
    this.batteryDataTipsLl = batteryDataTipsLl;
    this.batterySaveTipsIv = batterySaveTipsIv;
    this.batterySaveTipsTv = batterySaveTipsTv;
    this.cancelBatterySaveTipsIv = cancelBatterySaveTipsIv;
    this.cancelMobileDataTipsIv = cancelMobileDataTipsIv;
    this.commonZoom = commonZoom;
    this.display4gUseTooFastTisLl = display4gUseTooFastTisLl;
    this.displayFloatBatteryBv = displayFloatBatteryBv;
    this.displayFloatBatteryLl = displayFloatBatteryLl;
    this.displayFloatBatteryTv = displayFloatBatteryTv;
    this.displayFloatChnLl = displayFloatChnLl;
    this.displayFloatChnTv = displayFloatChnTv;
    this.displayFloatFastIv = displayFloatFastIv;
    this.displayFloatFastLl = displayFloatFastLl;
    this.displayFloatFl = displayFloatFl;
    this.displayFloatLocationMapIv = displayFloatLocationMapIv;
    this.displayFloatLocationMapLl = displayFloatLocationMapLl;
    this.displayFloatPageLl = displayFloatPageLl;
    this.displayFloatPageTv = displayFloatPageTv;
    this.displayFloatPlayIv = displayFloatPlayIv;
    this.displayFloatRecordStatusLl = displayFloatRecordStatusLl;
    this.displayFloatRecordStatusTv = displayFloatRecordStatusTv;
    this.displayFloatRecordStatusV = displayFloatRecordStatusV;
    this.displayFloatSignalNumberIv = displayFloatSignalNumberIv;
    this.displayFloatSignalNumberLl = displayFloatSignalNumberLl;
    this.displayFloatSignalNumberTv = displayFloatSignalNumberTv;
    this.displayRecordTotalTimeLl = displayRecordTotalTimeLl;
    this.displayRecordTotalTimeTv = displayRecordTotalTimeTv;
    this.displayTimebarMoveTimeLl = displayTimebarMoveTimeLl;
    this.displayTimebarMoveTimeTv = displayTimebarMoveTimeTv;
    this.floatTipContainerFl = floatTipContainerFl;
    this.lowBatteryTv = lowBatteryTv;
    this.mobileDataTipsIv = mobileDataTipsIv;
    this.mobileDataTipsLl = mobileDataTipsLl;
    this.mobileDataTipsTv = mobileDataTipsTv;
    this.rightTopSubLl = rightTopSubLl;
    this.rightTopTipLl = rightTopTipLl;
    this.transferCloudIv = transferCloudIv;
    this.transferCloudLl = transferCloudLl;
    this.transferCloudSl = transferCloudSl;
  }

  /**
   * Returns the FrameLayout passed to bind, which is the freshly inflated root when the binding
   * came from inflate; this is the view to place in a window or container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment, so the root gets no
   * layout params from a parent and the caller must add it somewhere itself.
   */
  @NonNull
  public static MainFragmentDisplayFloatLayoutX35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it; when attachToParent is true the
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MainFragmentDisplayFloatLayoutX35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent; passing the parent still lets LayoutInflater build layout params suited to
    // it.
    View root = inflater.inflate(R.layout.main_fragment_display_float_layout_x35, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the new FrameLayout, which bind
      // needs; the view is added after the parent's existing children.
      parent.addView(root);
    }
    // Any exception from bind for a missing or mistyped view propagates to the caller of inflate.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree inflated from this layout; rootView must be a FrameLayout or
   * the casts below throw a ClassCastException.
   */
  @NonNull
  public static MainFragmentDisplayFloatLayoutX35Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup, it names exactly the missing view for
    // the error message below the block.
    int id;
    // Each failed lookup breaks out to the error code after this block, so only a run where all
    // lookups succeed reaches the return inside. Lookups stop at the first missing id: if
    // ball_camera_tag exists but battery_data_tips_ll does not, the break happens at the second
    // lookup and the error names battery_data_tips_ll even if later ids are also missing.
    missingId: {
      id = R.id.ball_camera_tag;
      // findChildViewById searches below the root and returns null when no view has the id; its
      // result type is inferred from the assignment, so a view of another class under this id
      // throws a ClassCastException rather than yielding null.
      TextView ballCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (ballCameraTag == null) {
        break missingId;
      }

      id = R.id.battery_data_tips_ll;
      LinearLayout batteryDataTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (batteryDataTipsLl == null) {
        break missingId;
      }

      id = R.id.battery_save_tips_iv;
      AppCompatImageView batterySaveTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (batterySaveTipsIv == null) {
        break missingId;
      }

      id = R.id.battery_save_tips_tv;
      AppCompatTextView batterySaveTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (batterySaveTipsTv == null) {
        break missingId;
      }

      id = R.id.cancel_battery_save_tips_iv;
      AppCompatImageView cancelBatterySaveTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelBatterySaveTipsIv == null) {
        break missingId;
      }

      id = R.id.cancel_mobile_data_tips_iv;
      AppCompatImageView cancelMobileDataTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelMobileDataTipsIv == null) {
        break missingId;
      }

      // common_zoom is fetched as a plain View because it is then handed to
      // ViewZoomLayoutBinding.bind, which resolves the views inside it.
      id = R.id.common_zoom;
      View commonZoom = ViewBindings.findChildViewById(rootView, id);
      if (commonZoom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // later ids in this method are checked.
      ViewZoomLayoutBinding binding_commonZoom = ViewZoomLayoutBinding.bind(commonZoom);

      id = R.id.display_4g_use_too_fast_tis_ll;
      LinearLayout display4gUseTooFastTisLl = ViewBindings.findChildViewById(rootView, id);
      if (display4gUseTooFastTisLl == null) {
        break missingId;
      }

      id = R.id.display_float_battery_bv;
      BatteryView displayFloatBatteryBv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatBatteryBv == null) {
        break missingId;
      }

      id = R.id.display_float_battery_ll;
      LinearLayout displayFloatBatteryLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatBatteryLl == null) {
        break missingId;
      }

      id = R.id.display_float_battery_tv;
      TextView displayFloatBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatBatteryTv == null) {
        break missingId;
      }

      id = R.id.display_float_chn_ll;
      LinearLayout displayFloatChnLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatChnLl == null) {
        break missingId;
      }

      id = R.id.display_float_chn_tv;
      TextView displayFloatChnTv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatChnTv == null) {
        break missingId;
      }

      id = R.id.display_float_fast_iv;
      ImageView displayFloatFastIv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatFastIv == null) {
        break missingId;
      }

      id = R.id.display_float_fast_ll;
      LinearLayout displayFloatFastLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatFastLl == null) {
        break missingId;
      }

      // The root itself serves as displayFloatFl with no lookup and no null check, since
      // findChildViewById looks only below the root; the cast fails if the root is not a
      // FrameLayout.
      FrameLayout displayFloatFl = (FrameLayout) rootView;

      id = R.id.display_float_location_map_iv;
      ImageView displayFloatLocationMapIv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatLocationMapIv == null) {
        break missingId;
      }

      id = R.id.display_float_location_map_ll;
      LinearLayout displayFloatLocationMapLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatLocationMapLl == null) {
        break missingId;
      }

      id = R.id.display_float_page_ll;
      LinearLayout displayFloatPageLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatPageLl == null) {
        break missingId;
      }

      id = R.id.display_float_page_tv;
      TextView displayFloatPageTv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatPageTv == null) {
        break missingId;
      }

      id = R.id.display_float_play_iv;
      ImageView displayFloatPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatPlayIv == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_ll;
      LinearLayout displayFloatRecordStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusLl == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_tv;
      TextView displayFloatRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusTv == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_v;
      View displayFloatRecordStatusV = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusV == null) {
        break missingId;
      }

      id = R.id.display_float_signal_number_iv;
      ImageView displayFloatSignalNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatSignalNumberIv == null) {
        break missingId;
      }

      id = R.id.display_float_signal_number_ll;
      LinearLayout displayFloatSignalNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatSignalNumberLl == null) {
        break missingId;
      }

      id = R.id.display_float_signal_number_tv;
      TextView displayFloatSignalNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatSignalNumberTv == null) {
        break missingId;
      }

      id = R.id.display_record_total_time_ll;
      LinearLayout displayRecordTotalTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (displayRecordTotalTimeLl == null) {
        break missingId;
      }

      id = R.id.display_record_total_time_tv;
      TextView displayRecordTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (displayRecordTotalTimeTv == null) {
        break missingId;
      }

      id = R.id.display_timebar_move_time_ll;
      LinearLayout displayTimebarMoveTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (displayTimebarMoveTimeLl == null) {
        break missingId;
      }

      id = R.id.display_timebar_move_time_tv;
      TextView displayTimebarMoveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (displayTimebarMoveTimeTv == null) {
        break missingId;
      }

      // Looked up like the others, so unlike displayFloatFl this FrameLayout must sit below the
      // root rather than be the root.
      id = R.id.float_tip_container_fl;
      FrameLayout floatTipContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (floatTipContainerFl == null) {
        break missingId;
      }

      id = R.id.low_battery_tv;
      AppCompatTextView lowBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTv == null) {
        break missingId;
      }

      id = R.id.mobile_data_tips_iv;
      AppCompatImageView mobileDataTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataTipsIv == null) {
        break missingId;
      }

      id = R.id.mobile_data_tips_ll;
      LinearLayout mobileDataTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataTipsLl == null) {
        break missingId;
      }

      id = R.id.mobile_data_tips_tv;
      AppCompatTextView mobileDataTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataTipsTv == null) {
        break missingId;
      }

      id = R.id.right_top_sub_ll;
      LinearLayout rightTopSubLl = ViewBindings.findChildViewById(rootView, id);
      if (rightTopSubLl == null) {
        break missingId;
      }

      id = R.id.right_top_tip_ll;
      ConstraintLayout rightTopTipLl = ViewBindings.findChildViewById(rootView, id);
      if (rightTopTipLl == null) {
        break missingId;
      }

      id = R.id.transfer_cloud_iv;
      AppCompatImageView transferCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (transferCloudIv == null) {
        break missingId;
      }

      id = R.id.transfer_cloud_ll;
      LinearLayout transferCloudLl = ViewBindings.findChildViewById(rootView, id);
      if (transferCloudLl == null) {
        break missingId;
      }

      id = R.id.transfer_cloud_sl;
      ShadowLayout transferCloudSl = ViewBindings.findChildViewById(rootView, id);
      if (transferCloudSl == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the rootView
      // field, so rootView and displayFloatFl end up as the same object, and binding_commonZoom is
      // stored in place of the raw common_zoom view.
      return new MainFragmentDisplayFloatLayoutX35Binding((FrameLayout) rootView, ballCameraTag,
          batteryDataTipsLl, batterySaveTipsIv, batterySaveTipsTv, cancelBatterySaveTipsIv,
          cancelMobileDataTipsIv, binding_commonZoom, display4gUseTooFastTisLl, displayFloatBatteryBv,
          displayFloatBatteryLl, displayFloatBatteryTv, displayFloatChnLl, displayFloatChnTv,
          displayFloatFastIv, displayFloatFastLl, displayFloatFl, displayFloatLocationMapIv,
          displayFloatLocationMapLl, displayFloatPageLl, displayFloatPageTv, displayFloatPlayIv,
          displayFloatRecordStatusLl, displayFloatRecordStatusTv, displayFloatRecordStatusV,
          displayFloatSignalNumberIv, displayFloatSignalNumberLl, displayFloatSignalNumberTv,
          displayRecordTotalTimeLl, displayRecordTotalTimeTv, displayTimebarMoveTimeLl,
          displayTimebarMoveTimeTv, floatTipContainerFl, lowBatteryTv, mobileDataTipsIv,
          mobileDataTipsLl, mobileDataTipsTv, rightTopSubLl, rightTopTipLl, transferCloudIv,
          transferCloudLl, transferCloudSl);
    }
    // Only reached through a break, with id holding the first missing id; getResourceName turns it
    // into the full package:type/entry name, and throws Resources.NotFoundException instead if the
    // id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, which callers see from bind
    // and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
