/*
 * Binds the views of one inflated layout to typed public fields, so callers reach each child
 * without their own lookups and casts. Callers either pass an already inflated root to bind, or
 * call an inflate overload, which inflates the layout resource, optionally adds it to a parent,
 * and then passes the root to bind. bind looks up every child by id in a fixed order and builds
 * the object only when all of them are found. The first absent id ends the search and is reported
 * in a NullPointerException. An instance holds no state beyond these view references, which are
 * final and set once in the private constructor.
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

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LensLinkageLoadingView;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.X35LensLinkageView;
import com.bravora.modulemain.widget.ZoomBar;

/**
 * Implementing ViewBinding lets generic code treat this as any other binding through getRoot. The
 * only constructor is private and is called from bind only after every lookup has returned a view,
 * so each public field is non-null for the life of an instance.
 */
public final class MainActivityDualcameraDeviceDisplayX35Binding implements ViewBinding {
  /**
   * The root passed to bind. It stays private and is exposed through getRoot, and the same object
   * is also published as rootFl.
   */
  @NonNull
  private final OrderFrameLayout rootView;

  @NonNull
  public final ImageView cloudTabTipIv;

  @NonNull
  public final FrameLayout displayAreaDownFl;

  @NonNull
  public final FrameLayout displayAreaLinkageView;

  @NonNull
  public final FrameLayout displayAreaUpFl;

  @NonNull
  public final FrameLayout displayFloatFl;

  @NonNull
  public final X35LensLinkageSensor displayLinkageSensor;

  @NonNull
  public final FrameLayout displayScreenshotFl;

  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnv;

  /**
   * The lower and upper display slots are bound as different classes (GLTextureView here,
   * JAGLSurfaceView below), so code that handles both must not assume one type for them.
   */
  @NonNull
  public final GLTextureView displayViewDown;

  @NonNull
  public final JAGLSurfaceView displayViewUp;

  /**
   * Typed as plain View, like titlePlaybackTabDivider, so bind accepts a view of any class with
   * this id; only View methods are available without a cast.
   */
  @NonNull
  public final View diverView;

  @NonNull
  public final ConstraintLayout eventSwitchGuideCl;

  @NonNull
  public final ImageView eventSwitchGuideIv;

  @NonNull
  public final TextView eventSwitchGuideTv;

  @NonNull
  public final X35LensLinkageView linkageView;

  @NonNull
  public final LensLinkageLoadingView loadingDownClv;

  @NonNull
  public final LensLinkageLoadingView loadingUpClv;

  @NonNull
  public final AppCompatImageView odmTitleHelpIv;

  @NonNull
  public final LinearLayout odmTitleHelpLl;

  @NonNull
  public final AppCompatTextView odmTitleHelpTv;

  @NonNull
  public final LinearLayout odmTitleRightLl;

  @NonNull
  public final AppCompatImageView odmTitleSettingIv;

  @NonNull
  public final LinearLayout odmTitleSettingLl;

  @NonNull
  public final AppCompatTextView odmTitleSettingTv;

  @NonNull
  public final FrameLayout playControlFl;

  @NonNull
  public final FrameLayout playEventControlFl;

  @NonNull
  public final FrameLayout playEventControlFloatFl;

  @NonNull
  public final FrameLayout playForceDemolitionControlFl;

  @NonNull
  public final FrameLayout playLiveControlFl;

  @NonNull
  public final FrameLayout playLiveControlFloatFl;

  @NonNull
  public final FrameLayout playOneKeyCallControlFl;

  /**
   * Not found by id: bind takes it from the root by a cast, so it is always the same object that
   * getRoot returns, and changes made through either reference affect one view.
   */
  @NonNull
  public final OrderFrameLayout rootFl;

  @NonNull
  public final MaterialCardView smallViewDownMcv;

  @NonNull
  public final MaterialCardView smallViewUpMcv;

  @NonNull
  public final AppCompatImageView titleBackIv;

  @NonNull
  public final FrameLayout titleBgFl;

  @NonNull
  public final LinearLayout titleContentLl;

  @NonNull
  public final AppCompatTextView titleFlowTv;

  @NonNull
  public final AppCompatImageView titleForceDemolitionBackIv;

  @NonNull
  public final FrameLayout titleForceDemolitionFl;

  @NonNull
  public final AppCompatTextView titleForceDemolitionTv;

  @NonNull
  public final ImageView titleHelpIv;

  @NonNull
  public final FrameLayout titleNormalFl;

  @NonNull
  public final AppCompatTextView titleOneKeyCallTv;

  @NonNull
  public final View titlePlaybackTabDivider;

  @NonNull
  public final FrameLayout titlePlaybackTabFl;

  @NonNull
  public final TabLayout titlePlaybackTabTl;

  @NonNull
  public final AppCompatImageView titleSettingIv;

  @NonNull
  public final AppCompatTextView titleTipsContentTv;

  @NonNull
  public final AppCompatImageView titleTipsLeftIv;

  @NonNull
  public final LinearLayout titleTipsLl;

  @NonNull
  public final AppCompatImageView titleTipsRightIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ZoomBar zoomBar;

  /**
   * Only stores references and does no checks of its own. Arguments must come in exactly the order
   * bind passes them, because many neighbouring parameters share a type (for example the runs of
   * FrameLayout), and a swap would still compile but bind fields to the wrong views.
   */
  private MainActivityDualcameraDeviceDisplayX35Binding(@NonNull OrderFrameLayout rootView,
      @NonNull ImageView cloudTabTipIv, @NonNull FrameLayout displayAreaDownFl,
      @NonNull FrameLayout displayAreaLinkageView, @NonNull FrameLayout displayAreaUpFl,
      @NonNull FrameLayout displayFloatFl, @NonNull X35LensLinkageSensor displayLinkageSensor,
      @NonNull FrameLayout displayScreenshotFl,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnv,
      @NonNull GLTextureView displayViewDown, @NonNull JAGLSurfaceView displayViewUp,
      @NonNull View diverView, @NonNull ConstraintLayout eventSwitchGuideCl,
      @NonNull ImageView eventSwitchGuideIv, @NonNull TextView eventSwitchGuideTv,
      @NonNull X35LensLinkageView linkageView, @NonNull LensLinkageLoadingView loadingDownClv,
      @NonNull LensLinkageLoadingView loadingUpClv, @NonNull AppCompatImageView odmTitleHelpIv,
      @NonNull LinearLayout odmTitleHelpLl, @NonNull AppCompatTextView odmTitleHelpTv,
      @NonNull LinearLayout odmTitleRightLl, @NonNull AppCompatImageView odmTitleSettingIv,
      @NonNull LinearLayout odmTitleSettingLl, @NonNull AppCompatTextView odmTitleSettingTv,
      @NonNull FrameLayout playControlFl, @NonNull FrameLayout playEventControlFl,
      @NonNull FrameLayout playEventControlFloatFl,
      @NonNull FrameLayout playForceDemolitionControlFl, @NonNull FrameLayout playLiveControlFl,
      @NonNull FrameLayout playLiveControlFloatFl, @NonNull FrameLayout playOneKeyCallControlFl,
      @NonNull OrderFrameLayout rootFl, @NonNull MaterialCardView smallViewDownMcv,
      @NonNull MaterialCardView smallViewUpMcv, @NonNull AppCompatImageView titleBackIv,
      @NonNull FrameLayout titleBgFl, @NonNull LinearLayout titleContentLl,
      @NonNull AppCompatTextView titleFlowTv,
      @NonNull AppCompatImageView titleForceDemolitionBackIv,
      @NonNull FrameLayout titleForceDemolitionFl, @NonNull AppCompatTextView titleForceDemolitionTv,
      @NonNull ImageView titleHelpIv, @NonNull FrameLayout titleNormalFl,
      @NonNull AppCompatTextView titleOneKeyCallTv, @NonNull View titlePlaybackTabDivider,
      @NonNull FrameLayout titlePlaybackTabFl, @NonNull TabLayout titlePlaybackTabTl,
      @NonNull AppCompatImageView titleSettingIv, @NonNull AppCompatTextView titleTipsContentTv,
      @NonNull AppCompatImageView titleTipsLeftIv, @NonNull LinearLayout titleTipsLl,
      @NonNull AppCompatImageView titleTipsRightIv, @NonNull AppCompatTextView titleTv,
      @NonNull ZoomBar zoomBar) {
    // Nothing here is defaulted or checked; the non-null promise of the field annotations holds
    // only because bind tests every value before calling.
    this.rootView = rootView;
    this.cloudTabTipIv = cloudTabTipIv;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaLinkageView = displayAreaLinkageView;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayFloatFl = displayFloatFl;
    this.displayLinkageSensor = displayLinkageSensor;
    this.displayScreenshotFl = displayScreenshotFl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayViewDown = displayViewDown;
    this.displayViewUp = displayViewUp;
    this.diverView = diverView;
    this.eventSwitchGuideCl = eventSwitchGuideCl;
    this.eventSwitchGuideIv = eventSwitchGuideIv;
    this.eventSwitchGuideTv = eventSwitchGuideTv;
    this.linkageView = linkageView;
    this.loadingDownClv = loadingDownClv;
    this.loadingUpClv = loadingUpClv;
    this.odmTitleHelpIv = odmTitleHelpIv;
    this.odmTitleHelpLl = odmTitleHelpLl;
    this.odmTitleHelpTv = odmTitleHelpTv;
    this.odmTitleRightLl = odmTitleRightLl;
    this.odmTitleSettingIv = odmTitleSettingIv;
    this.odmTitleSettingLl = odmTitleSettingLl;
    this.odmTitleSettingTv = odmTitleSettingTv;
    this.playControlFl = playControlFl;
    this.playEventControlFl = playEventControlFl;
    this.playEventControlFloatFl = playEventControlFloatFl;
    this.playForceDemolitionControlFl = playForceDemolitionControlFl;
    this.playLiveControlFl = playLiveControlFl;
    this.playLiveControlFloatFl = playLiveControlFloatFl;
    this.playOneKeyCallControlFl = playOneKeyCallControlFl;
    this.rootFl = rootFl;
    this.smallViewDownMcv = smallViewDownMcv;
    this.smallViewUpMcv = smallViewUpMcv;
    this.titleBackIv = titleBackIv;
    this.titleBgFl = titleBgFl;
    this.titleContentLl = titleContentLl;
    this.titleFlowTv = titleFlowTv;
    this.titleForceDemolitionBackIv = titleForceDemolitionBackIv;
    this.titleForceDemolitionFl = titleForceDemolitionFl;
    this.titleForceDemolitionTv = titleForceDemolitionTv;
    this.titleHelpIv = titleHelpIv;
    this.titleNormalFl = titleNormalFl;
    this.titleOneKeyCallTv = titleOneKeyCallTv;
    this.titlePlaybackTabDivider = titlePlaybackTabDivider;
    this.titlePlaybackTabFl = titlePlaybackTabFl;
    this.titlePlaybackTabTl = titlePlaybackTabTl;
    this.titleSettingIv = titleSettingIv;
    this.titleTipsContentTv = titleTipsContentTv;
    this.titleTipsLeftIv = titleTipsLeftIv;
    this.titleTipsLl = titleTipsLl;
    this.titleTipsRightIv = titleTipsRightIv;
    this.titleTv = titleTv;
    this.zoomBar = zoomBar;
  }

  /**
   * Returns the root with its concrete OrderFrameLayout type, narrowing the View return type that
   * ViewBinding declares, so callers can use OrderFrameLayout methods without casting.
   */
  @Override
  @NonNull
  public OrderFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the root, for example
   * with setContentView. With no parent, LayoutInflater has nothing to generate LayoutParams from,
   * so layout attributes on the root element are not applied at this point.
   */
  @NonNull
  public static MainActivityDualcameraDeviceDisplayX35Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root receives LayoutParams generated by that parent even when it is not
   * attached; with attachToParent true it is also added as the parent's last child.
   */
  @NonNull
  public static MainActivityDualcameraDeviceDisplayX35Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked to attach, because
    // LayoutInflater returns the parent rather than the inflated view when it attaches by itself,
    // and bind needs the layout's own root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.main_activity_dualcamera_device_display_x35, parent, false);
    // attachToParent true with a null parent ends here in a NullPointerException from the addView
    // call, before any binding is tried.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent when
    // attachToParent was true, so the parent keeps an unbound view.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate. Each child is found with
   * ViewBindings.findChildViewById, starting from rootView; a null result jumps out of the
   * labelled block, and success returns a fully populated binding.
   */
  @NonNull
  public static MainActivityDualcameraDeviceDisplayX35Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, so when several children are absent the exception names
    // only the first; for example, with both title_tv and zoom_bar missing, the message reports
    // title_tv, and zoom_bar is never looked up.
    missingId: {
      // Each step sets id before its lookup so that, if this lookup fails, the id seen after the
      // block is the one just tried rather than the previous step's.
      id = R.id.cloud_tab_tip_iv;
      // findChildViewById is generic, so assigning its result to ImageView casts it; a view with
      // this id but an unrelated class raises ClassCastException instead of reaching the null
      // check, and the same holds for every typed lookup below.
      ImageView cloudTabTipIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTabTipIv == null) {
        break missingId;
      }

      id = R.id.display_area_down_fl;
      FrameLayout displayAreaDownFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownFl == null) {
        break missingId;
      }

      id = R.id.display_area_linkage_view;
      FrameLayout displayAreaLinkageView = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaLinkageView == null) {
        break missingId;
      }

      id = R.id.display_area_up_fl;
      FrameLayout displayAreaUpFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaUpFl == null) {
        break missingId;
      }

      id = R.id.display_float_fl;
      FrameLayout displayFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatFl == null) {
        break missingId;
      }

      id = R.id.display_linkage_sensor;
      X35LensLinkageSensor displayLinkageSensor = ViewBindings.findChildViewById(rootView, id);
      if (displayLinkageSensor == null) {
        break missingId;
      }

      id = R.id.display_screenshot_fl;
      FrameLayout displayScreenshotFl = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotFl == null) {
        break missingId;
      }

      id = R.id.display_screenshot_snv;
      LensLinkageScreenshotNotifyView displayScreenshotSnv = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotSnv == null) {
        break missingId;
      }

      // The lower slot must be a GLTextureView in the layout and the upper one a JAGLSurfaceView;
      // swapping the classes in the layout passes the null checks but fails at these assignment
      // casts.
      id = R.id.display_view_down;
      GLTextureView displayViewDown = ViewBindings.findChildViewById(rootView, id);
      if (displayViewDown == null) {
        break missingId;
      }

      id = R.id.display_view_up;
      JAGLSurfaceView displayViewUp = ViewBindings.findChildViewById(rootView, id);
      if (displayViewUp == null) {
        break missingId;
      }

      id = R.id.diver_view;
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.event_switch_guide_cl;
      ConstraintLayout eventSwitchGuideCl = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchGuideCl == null) {
        break missingId;
      }

      id = R.id.event_switch_guide_iv;
      ImageView eventSwitchGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchGuideIv == null) {
        break missingId;
      }

      id = R.id.event_switch_guide_tv;
      TextView eventSwitchGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchGuideTv == null) {
        break missingId;
      }

      id = R.id.linkage_view;
      X35LensLinkageView linkageView = ViewBindings.findChildViewById(rootView, id);
      if (linkageView == null) {
        break missingId;
      }

      id = R.id.loading_down_clv;
      LensLinkageLoadingView loadingDownClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDownClv == null) {
        break missingId;
      }

      id = R.id.loading_up_clv;
      LensLinkageLoadingView loadingUpClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingUpClv == null) {
        break missingId;
      }

      id = R.id.odm_title_help_iv;
      AppCompatImageView odmTitleHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (odmTitleHelpIv == null) {
        break missingId;
      }

      id = R.id.odm_title_help_ll;
      LinearLayout odmTitleHelpLl = ViewBindings.findChildViewById(rootView, id);
      if (odmTitleHelpLl == null) {
        break missingId;
      }

      // The id entry ends in an upper-case T (odm_title_help_Tv), as does odm_title_setting_Tv
      // below, unlike the lower-case suffixes around them; the R field name must match the layout
      // id exactly.
      id = R.id.odm_title_help_Tv;
      AppCompatTextView odmTitleHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (odmTitleHelpTv == null) {
        break missingId;
      }

      id = R.id.odm_title_right_ll;
      LinearLayout odmTitleRightLl = ViewBindings.findChildViewById(rootView, id);
      if (odmTitleRightLl == null) {
        break missingId;
      }

      id = R.id.odm_title_setting_iv;
      AppCompatImageView odmTitleSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (odmTitleSettingIv == null) {
        break missingId;
      }

      id = R.id.odm_title_setting_ll;
      LinearLayout odmTitleSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (odmTitleSettingLl == null) {
        break missingId;
      }

      id = R.id.odm_title_setting_Tv;
      AppCompatTextView odmTitleSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (odmTitleSettingTv == null) {
        break missingId;
      }

      // The play control containers bound from here on are all plain FrameLayouts, so any child
      // placed in them in the layout needs no matching field here.
      id = R.id.play_control_fl;
      FrameLayout playControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playControlFl == null) {
        break missingId;
      }

      id = R.id.play_event_control_fl;
      FrameLayout playEventControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playEventControlFl == null) {
        break missingId;
      }

      id = R.id.play_event_control_float_fl;
      FrameLayout playEventControlFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (playEventControlFloatFl == null) {
        break missingId;
      }

      id = R.id.play_force_demolition_control_fl;
      FrameLayout playForceDemolitionControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playForceDemolitionControlFl == null) {
        break missingId;
      }

      id = R.id.play_live_control_fl;
      FrameLayout playLiveControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlFl == null) {
        break missingId;
      }

      id = R.id.play_live_control_float_fl;
      FrameLayout playLiveControlFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlFloatFl == null) {
        break missingId;
      }

      id = R.id.play_one_key_call_control_fl;
      FrameLayout playOneKeyCallControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playOneKeyCallControlFl == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other class throws
      // ClassCastException here, but only after all earlier lookups succeed, so a missing earlier
      // child is reported first as a NullPointerException.
      OrderFrameLayout rootFl = (OrderFrameLayout) rootView;

      // Lookups resume after the root cast with the same rule: set id, look up, break on null.
      id = R.id.small_view_down_mcv;
      MaterialCardView smallViewDownMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewDownMcv == null) {
        break missingId;
      }

      id = R.id.small_view_up_mcv;
      MaterialCardView smallViewUpMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewUpMcv == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      AppCompatImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_bg_fl;
      FrameLayout titleBgFl = ViewBindings.findChildViewById(rootView, id);
      if (titleBgFl == null) {
        break missingId;
      }

      id = R.id.title_content_ll;
      LinearLayout titleContentLl = ViewBindings.findChildViewById(rootView, id);
      if (titleContentLl == null) {
        break missingId;
      }

      id = R.id.title_flow_tv;
      AppCompatTextView titleFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (titleFlowTv == null) {
        break missingId;
      }

      id = R.id.title_force_demolition_back_iv;
      AppCompatImageView titleForceDemolitionBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleForceDemolitionBackIv == null) {
        break missingId;
      }

      id = R.id.title_force_demolition_fl;
      FrameLayout titleForceDemolitionFl = ViewBindings.findChildViewById(rootView, id);
      if (titleForceDemolitionFl == null) {
        break missingId;
      }

      id = R.id.title_force_demolition_tv;
      AppCompatTextView titleForceDemolitionTv = ViewBindings.findChildViewById(rootView, id);
      if (titleForceDemolitionTv == null) {
        break missingId;
      }

      id = R.id.title_help_iv;
      ImageView titleHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (titleHelpIv == null) {
        break missingId;
      }

      id = R.id.title_normal_fl;
      FrameLayout titleNormalFl = ViewBindings.findChildViewById(rootView, id);
      if (titleNormalFl == null) {
        break missingId;
      }

      id = R.id.title_one_key_call_tv;
      AppCompatTextView titleOneKeyCallTv = ViewBindings.findChildViewById(rootView, id);
      if (titleOneKeyCallTv == null) {
        break missingId;
      }

      id = R.id.title_playback_tab_divider;
      View titlePlaybackTabDivider = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaybackTabDivider == null) {
        break missingId;
      }

      id = R.id.title_playback_tab_fl;
      FrameLayout titlePlaybackTabFl = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaybackTabFl == null) {
        break missingId;
      }

      id = R.id.title_playback_tab_tl;
      TabLayout titlePlaybackTabTl = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaybackTabTl == null) {
        break missingId;
      }

      id = R.id.title_setting_iv;
      AppCompatImageView titleSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingIv == null) {
        break missingId;
      }

      id = R.id.title_tips_content_tv;
      AppCompatTextView titleTipsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsContentTv == null) {
        break missingId;
      }

      id = R.id.title_tips_left_iv;
      AppCompatImageView titleTipsLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsLeftIv == null) {
        break missingId;
      }

      id = R.id.title_tips_ll;
      LinearLayout titleTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsLl == null) {
        break missingId;
      }

      id = R.id.title_tips_right_iv;
      AppCompatImageView titleTipsRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsRightIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The last lookup; getting past it means every child was found and the constructor can run.
      id = R.id.zoom_bar;
      ZoomBar zoomBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootFl, both the same object; this
      // second cast cannot fail, since the cast to rootFl has already succeeded.
      return new MainActivityDualcameraDeviceDisplayX35Binding((OrderFrameLayout) rootView,
          cloudTabTipIv, displayAreaDownFl, displayAreaLinkageView, displayAreaUpFl, displayFloatFl,
          displayLinkageSensor, displayScreenshotFl, displayScreenshotSnv, displayViewDown,
          displayViewUp, diverView, eventSwitchGuideCl, eventSwitchGuideIv, eventSwitchGuideTv,
          linkageView, loadingDownClv, loadingUpClv, odmTitleHelpIv, odmTitleHelpLl,
          odmTitleHelpTv, odmTitleRightLl, odmTitleSettingIv, odmTitleSettingLl, odmTitleSettingTv,
          playControlFl, playEventControlFl, playEventControlFloatFl, playForceDemolitionControlFl,
          playLiveControlFl, playLiveControlFloatFl, playOneKeyCallControlFl, rootFl,
          smallViewDownMcv, smallViewUpMcv, titleBackIv, titleBgFl, titleContentLl, titleFlowTv,
          titleForceDemolitionBackIv, titleForceDemolitionFl, titleForceDemolitionTv, titleHelpIv,
          titleNormalFl, titleOneKeyCallTv, titlePlaybackTabDivider, titlePlaybackTabFl,
          titlePlaybackTabTl, titleSettingIv, titleTipsContentTv, titleTipsLeftIv, titleTipsLl,
          titleTipsRightIv, titleTv, zoomBar);
    }
    // Only reached through a break, so id names the first view not found. getResourceName returns
    // the full "package:type/entry" form. For a missing zoom bar, the message ends in
    // "com.bravora.modulemain:id/zoom_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although no null was dereferenced, so callers that guard
    // against a mismatched layout must catch this type, not a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
