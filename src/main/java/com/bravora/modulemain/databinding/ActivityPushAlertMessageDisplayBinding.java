/*
 * Gives typed, final references to 119 views inside the activity_push_alert_message_display
 * layout, so callers avoid repeated findViewById calls and casts. An instance comes from one of
 * two paths: inflate builds the view tree from the layout and passes its root to bind, or bind is
 * handed a tree that was already inflated. bind resolves each id under the root in a fixed order
 * and throws at the first one it cannot find. Only when all of them are found does it pass them to
 * the private constructor. Nothing changes after construction: every reference is set once, and
 * getRoot returns the top FrameLayout, which the caller attaches or sets as content.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.lihang.ShadowLayout;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.RoundSelectImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LensLinkageLoadingView;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from the static inflate and bind methods, because the constructor is private.
 */
public final class ActivityPushAlertMessageDisplayBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * receives to FrameLayout, so a root of another class fails with ClassCastException before this
   * field is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from alert_message_check_playback_tv and first in bind's lookup order, so a layout
   * lacking it is reported before any other missing view.
   */
  @NonNull
  public final AppCompatTextView alertMessageCheckPlaybackTv;

  /**
   * Bound from alert_message_definition_land_iv; a distinct view object from
   * alertMessageDefinitionLiveIv, each resolved from its own id.
   */
  @NonNull
  public final AppCompatImageView alertMessageDefinitionLandIv;

  /**
   * Bound from alert_message_definition_live_iv; bind throws rather than build the binding if this
   * id is absent.
   */
  @NonNull
  public final AppCompatImageView alertMessageDefinitionLiveIv;

  /**
   * Bound from alert_message_display_bottom_live_ll; bind requires a LinearLayout or subclass
   * here, and any other class at this id fails the cast.
   */
  @NonNull
  public final LinearLayout alertMessageDisplayBottomLiveLl;

  /**
   * Resolved from alert_message_display_bottom_playback_fl; it must be a FrameLayout or subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout alertMessageDisplayBottomPlaybackFl;

  /**
   * Text view bound from alert_message_display_progress_tv; never null for the life of the
   * binding.
   */
  @NonNull
  public final AppCompatTextView alertMessageDisplayProgressTv;

  /**
   * Bound from alert_message_download_iv; a separate view from alertMessageDownloadLandIv, which
   * bind resolves from its own id right after this one.
   */
  @NonNull
  public final AppCompatImageView alertMessageDownloadIv;

  /**
   * Looked up right after alertMessageDownloadIv; if it is missing, the error message names
   * alert_message_download_land_iv.
   */
  @NonNull
  public final AppCompatImageView alertMessageDownloadLandIv;

  /**
   * Text view from alert_message_duration_tv; required, so a layout without it makes bind throw.
   */
  @NonNull
  public final AppCompatTextView alertMessageDurationTv;

  /**
   * Bound from alert_message_full_screen_iv; a separate view from alertMessageFullScreenLiveIv
   * despite the shared prefix.
   */
  @NonNull
  public final AppCompatImageView alertMessageFullScreenIv;

  /**
   * Resolved from alert_message_full_screen_live_iv; it must be an AppCompatImageView or subclass.
   */
  @NonNull
  public final AppCompatImageView alertMessageFullScreenLiveIv;

  /**
   * FrameLayout from alert_message_function_menu_fl; the two _land fields that follow are their
   * own views with their own ids.
   */
  @NonNull
  public final FrameLayout alertMessageFunctionMenuFl;

  /**
   * Bound from alert_message_function_menu_fl_land; differs from alertMessageFunctionMenuLlLand
   * both in id and in required class, FrameLayout versus LinearLayout.
   */
  @NonNull
  public final FrameLayout alertMessageFunctionMenuFlLand;

  /**
   * Bound from alert_message_function_menu_ll_land. A LinearLayout is required, so swapping this
   * id with the _fl_land one in the layout would fail a cast in bind.
   */
  @NonNull
  public final LinearLayout alertMessageFunctionMenuLlLand;

  /**
   * Bound from alert_message_ja_display; the only field of type JAGLSurfaceView, and required like
   * every other field.
   */
  @NonNull
  public final JAGLSurfaceView alertMessageJaDisplay;

  /**
   * LinearLayout from alert_message_land_progress_menu; bind aborts with this id in the message if
   * it is missing.
   */
  @NonNull
  public final LinearLayout alertMessageLandProgressMenu;

  /**
   * One of three CheckBox fields, bound from alert_message_live_record_cb; each is its own view
   * from its own id and holds its own checked state.
   */
  @NonNull
  public final CheckBox alertMessageLiveRecordCb;

  /**
   * Bound from alert_message_live_screen_shot_iv; not the same view as alertMessageScreenShotIv or
   * alertMessageScreenShotLandIv.
   */
  @NonNull
  public final AppCompatImageView alertMessageLiveScreenShotIv;

  /**
   * Bound from alert_message_pause_iv; alertMessagePauseLandIv is looked up immediately after it.
   */
  @NonNull
  public final AppCompatImageView alertMessagePauseIv;

  /**
   * Resolved from alert_message_pause_land_iv; never null once bind returns.
   */
  @NonNull
  public final AppCompatImageView alertMessagePauseLandIv;

  /**
   * LinearLayout from alert_message_play_end_ll; required by bind.
   */
  @NonNull
  public final LinearLayout alertMessagePlayEndLl;

  /**
   * Bound from alert_message_port_menu. The name has no Ll suffix, yet bind still requires a
   * LinearLayout here.
   */
  @NonNull
  public final LinearLayout alertMessagePortMenu;

  /**
   * One of three AppCompatSeekBar fields, bound from alert_message_progress_sb_hide; each seek bar
   * is a separate view with its own progress and range.
   */
  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbHide;

  /**
   * Seek bar from alert_message_progress_sb_land, distinct from the _hide and _port seek bars.
   */
  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbLand;

  /**
   * Seek bar from alert_message_progress_sb_port and last of the three in lookup order, so a
   * layout missing all three reports alert_message_progress_sb_hide.
   */
  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbPort;

  /**
   * CheckBox from alert_message_record_cb; separate from alertMessageLiveRecordCb and
   * alertMessageRecordLandCb.
   */
  @NonNull
  public final CheckBox alertMessageRecordCb;

  /**
   * CheckBox from alert_message_record_land_cb; bind requires a CheckBox or subclass at this id.
   */
  @NonNull
  public final CheckBox alertMessageRecordLandCb;

  /**
   * LinearLayout from alert_message_record_status_ll; required.
   */
  @NonNull
  public final LinearLayout alertMessageRecordStatusLl;

  /**
   * Text view from alert_message_record_status_tv; never null after bind.
   */
  @NonNull
  public final AppCompatTextView alertMessageRecordStatusTv;

  /**
   * Typed only as View, so any view class at alert_message_record_status_v passes bind; only its
   * presence is checked.
   */
  @NonNull
  public final View alertMessageRecordStatusV;

  /**
   * Bound from alert_message_replay_big_tv; a separate text view from alertMessageReplayTv.
   */
  @NonNull
  public final AppCompatTextView alertMessageReplayBigTv;

  /**
   * Bound from alert_message_replay_tv, looked up right after alertMessageReplayBigTv.
   */
  @NonNull
  public final AppCompatTextView alertMessageReplayTv;

  /**
   * Image view from alert_message_save_iv; required by bind.
   */
  @NonNull
  public final AppCompatImageView alertMessageSaveIv;

  /**
   * Bound from alert_message_screen_shot_iv; alertMessageScreenShotLandIv is its own view from its
   * own id.
   */
  @NonNull
  public final AppCompatImageView alertMessageScreenShotIv;

  /**
   * Resolved from alert_message_screen_shot_land_iv; bind throws if it is missing.
   */
  @NonNull
  public final AppCompatImageView alertMessageScreenShotLandIv;

  /**
   * Bound from alert_message_siren_land_iv; distinct from sirenIv, which bind resolves much later
   * from siren_iv.
   */
  @NonNull
  public final AppCompatImageView alertMessageSirenLandIv;

  /**
   * Image view from alert_message_stretching_iv; never null after bind.
   */
  @NonNull
  public final AppCompatImageView alertMessageStretchingIv;

  /**
   * Declared as AppCompatTextView although its id ends in _btn, so the layout must place an
   * AppCompatTextView or subclass at alert_message_trial_tips_btn.
   */
  @NonNull
  public final AppCompatTextView alertMessageTrialTipsBtn;

  /**
   * LinearLayout from alert_message_trial_tips_ll; required.
   */
  @NonNull
  public final LinearLayout alertMessageTrialTipsLl;

  /**
   * Text view from alert_message_trial_tips_title, looked up after the _ll container, so both ids
   * must exist.
   */
  @NonNull
  public final AppCompatTextView alertMessageTrialTipsTitle;

  /**
   * Bound from alert_message_voice_iv; the first of three voice image views, each a separate view
   * from its own id.
   */
  @NonNull
  public final AppCompatImageView alertMessageVoiceIv;

  /**
   * Bound from alert_message_voice_land_iv; never null once the binding exists.
   */
  @NonNull
  public final AppCompatImageView alertMessageVoiceLandIv;

  /**
   * Bound from alert_message_voice_live_iv, the last alert_message_ id in lookup order.
   */
  @NonNull
  public final AppCompatImageView alertMessageVoiceLiveIv;

  /**
   * Text view from ball_camera_tag; quadrupleBallCameraTag is a different view bound from
   * quadruple_ball_camera_tag.
   */
  @NonNull
  public final AppCompatTextView ballCameraTag;

  /**
   * Typed as ShadowLayout, a class from an imported third-party library, so the view at
   * banner_ad_sl must be that class or a subclass.
   */
  @NonNull
  public final ShadowLayout bannerAdSl;

  /**
   * Text view from cloud_buy_goto_buy_tv; required by bind.
   */
  @NonNull
  public final AppCompatTextView cloudBuyGotoBuyTv;

  /**
   * The only RelativeLayout field, bound from cloud_buy_tips_rl.
   */
  @NonNull
  public final RelativeLayout cloudBuyTipsRl;

  /**
   * Text view from cloud_buy_tips_tv; looked up after the RelativeLayout above.
   */
  @NonNull
  public final AppCompatTextView cloudBuyTipsTv;

  /**
   * MaterialCardView from container_mcv; one of five card fields, alongside floatMcv,
   * floatTripleMcv, floatForthMcv and quadrupleMcv4.
   */
  @NonNull
  public final MaterialCardView containerMcv;

  /**
   * First of five display_area_ FrameLayouts, bound from display_area_down_fl; each area is its
   * own view.
   */
  @NonNull
  public final FrameLayout displayAreaDownFl;

  /**
   * FrameLayout from display_area_down_triple_fl; distinct from displayAreaDownFl.
   */
  @NonNull
  public final FrameLayout displayAreaDownTripleFl;

  /**
   * FrameLayout from display_area_forth_fl; required.
   */
  @NonNull
  public final FrameLayout displayAreaForthFl;

  /**
   * FrameLayout from display_area_quadruple_fl; required.
   */
  @NonNull
  public final FrameLayout displayAreaQuadrupleFl;

  /**
   * FrameLayout from display_area_up_fl, the last display area in lookup order.
   */
  @NonNull
  public final FrameLayout displayAreaUpFl;

  /**
   * Image view from display_loading_iv; never null after bind.
   */
  @NonNull
  public final AppCompatImageView displayLoadingIv;

  /**
   * LinearLayout from display_loading_ll; resolved right after displayLoadingIv.
   */
  @NonNull
  public final LinearLayout displayLoadingLl;

  /**
   * One of four GLTextureView fields, with displayViewFloat, displayViewFloatForth and
   * displayViewFloatTriple; bound from display_quadruple_4.
   */
  @NonNull
  public final GLTextureView displayQuadruple4;

  /**
   * LinearLayout from display_reload_ll; required.
   */
  @NonNull
  public final LinearLayout displayReloadLl;

  /**
   * Typed as LensLinkageScreenshotNotifyView from this module's widget package; bound from
   * display_screenshot_snv.
   */
  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnv;

  /**
   * Second view of the same class, bound from display_screenshot_snv_dual_camera; a separate
   * instance from displayScreenshotSnv.
   */
  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera;

  /**
   * GLTextureView from display_view_float; required.
   */
  @NonNull
  public final GLTextureView displayViewFloat;

  /**
   * GLTextureView from display_view_float_forth; distinct from the other three texture views.
   */
  @NonNull
  public final GLTextureView displayViewFloatForth;

  /**
   * GLTextureView from display_view_float_triple; never null after bind.
   */
  @NonNull
  public final GLTextureView displayViewFloatTriple;

  /**
   * Plain View from diver_view; bind checks only that the id exists.
   */
  @NonNull
  public final View diverView;

  /**
   * Bound from event_list_rv; the view there must be a JARecyclerView or subclass.
   */
  @NonNull
  public final JARecyclerView eventListRv;

  /**
   * MaterialCardView from float_forth_mcv; one of the five card fields.
   */
  @NonNull
  public final MaterialCardView floatForthMcv;

  /**
   * MaterialCardView from float_mcv; required.
   */
  @NonNull
  public final MaterialCardView floatMcv;

  /**
   * MaterialCardView from float_triple_mcv; required.
   */
  @NonNull
  public final MaterialCardView floatTripleMcv;

  /**
   * LinearLayout from guide_tips_ll; required.
   */
  @NonNull
  public final LinearLayout guideTipsLl;

  /**
   * One of four ConstraintLayout fields, with oneKeyCallLayout, talkingCl and titleBgCl; bound
   * from live_function_cl.
   */
  @NonNull
  public final ConstraintLayout liveFunctionCl;

  /**
   * Typed only as View, so any class at live_status_v satisfies bind.
   */
  @NonNull
  public final View liveStatusV;

  /**
   * Typed as LensLinkageLoadingView from this module's widget package; bound from
   * loading_clv_float.
   */
  @NonNull
  public final LensLinkageLoadingView loadingClvFloat;

  /**
   * The skeleton image fields are numbered 1, 2, 3 and 5, and bind resolves exactly those four
   * ids; this one comes from loading_skeleton_iv1.
   */
  @NonNull
  public final RoundSelectImageView loadingSkeletonIv1;

  /**
   * RoundSelectImageView from loading_skeleton_iv2; required.
   */
  @NonNull
  public final RoundSelectImageView loadingSkeletonIv2;

  /**
   * RoundSelectImageView from loading_skeleton_iv3; required.
   */
  @NonNull
  public final RoundSelectImageView loadingSkeletonIv3;

  /**
   * RoundSelectImageView from loading_skeleton_iv5, the last of the four skeleton images looked
   * up.
   */
  @NonNull
  public final RoundSelectImageView loadingSkeletonIv5;

  /**
   * LinearLayout from loading_skeleton_ll, resolved after all four skeleton images.
   */
  @NonNull
  public final LinearLayout loadingSkeletonLl;

  /**
   * LinearLayout from main_content_ll; required.
   */
  @NonNull
  public final LinearLayout mainContentLl;

  /**
   * Text view from more_events_tv; never null after bind.
   */
  @NonNull
  public final AppCompatTextView moreEventsTv;

  /**
   * One of two ScrollTextView fields, bound from one_key_call_guide_info_tv.
   */
  @NonNull
  public final ScrollTextView oneKeyCallGuideInfoTv;

  /**
   * ConstraintLayout from one_key_call_layout; required.
   */
  @NonNull
  public final ConstraintLayout oneKeyCallLayout;

  /**
   * ScrollTextView from one_key_call_setting_guide_tv; a separate view from oneKeyCallGuideInfoTv.
   */
  @NonNull
  public final ScrollTextView oneKeyCallSettingGuideTv;

  /**
   * Image view from one_key_call_tips_close; required.
   */
  @NonNull
  public final AppCompatImageView oneKeyCallTipsClose;

  /**
   * FragmentContainerView from play_thumb_gallery_fragment_container; a FragmentManager can place
   * fragments into it by that id. It is distinct from thumbGalleryFragmentContainer.
   */
  @NonNull
  public final FragmentContainerView playThumbGalleryFragmentContainer;

  /**
   * Text view from quadruple_ball_camera_tag; separate from ballCameraTag.
   */
  @NonNull
  public final AppCompatTextView quadrupleBallCameraTag;

  /**
   * Plain View from quadruple_diver_h; only its presence is checked.
   */
  @NonNull
  public final View quadrupleDiverH;

  /**
   * Plain View from quadruple_diver_v, looked up right after the _h one.
   */
  @NonNull
  public final View quadrupleDiverV;

  /**
   * MaterialCardView from quadruple_mcv_4; required.
   */
  @NonNull
  public final MaterialCardView quadrupleMcv4;

  /**
   * Declared as AppCompatTextView despite the _btn id, so reload_btn must be an AppCompatTextView
   * or subclass.
   */
  @NonNull
  public final AppCompatTextView reloadBtn;

  /**
   * Text view from reload_tips_tv; required.
   */
  @NonNull
  public final AppCompatTextView reloadTipsTv;

  /**
   * OrderFrameLayout from root_fl. bind finds it among the descendants of rootView, so it is never
   * the same object that getRoot returns.
   */
  @NonNull
  public final OrderFrameLayout rootFl;

  /**
   * Image view from siren_iv; distinct from alertMessageSirenLandIv.
   */
  @NonNull
  public final AppCompatImageView sirenIv;

  /**
   * Text view from siren_num_tv; required.
   */
  @NonNull
  public final AppCompatTextView sirenNumTv;

  /**
   * Text view from siren_tv; never null after bind.
   */
  @NonNull
  public final AppCompatTextView sirenTv;

  /**
   * Image view from small_screen_hide_iv; a separate view from smallScreenShowIv.
   */
  @NonNull
  public final AppCompatImageView smallScreenHideIv;

  /**
   * Image view from small_screen_show_iv; required.
   */
  @NonNull
  public final AppCompatImageView smallScreenShowIv;

  /**
   * LinearLayout from surface_type_live_land; distinct from surfaceTypeLl.
   */
  @NonNull
  public final LinearLayout surfaceTypeLiveLand;

  /**
   * LinearLayout from surface_type_ll; required.
   */
  @NonNull
  public final LinearLayout surfaceTypeLl;

  /**
   * Text view from surface_type_tv; required.
   */
  @NonNull
  public final AppCompatTextView surfaceTypeTv;

  /**
   * FrameLayout from talk_fl_land; required.
   */
  @NonNull
  public final FrameLayout talkFlLand;

  /**
   * Image view from talk_hand_up_iv_land; required.
   */
  @NonNull
  public final AppCompatImageView talkHandUpIvLand;

  /**
   * Text view from talk_hand_up_tv; required.
   */
  @NonNull
  public final AppCompatTextView talkHandUpTv;

  /**
   * Image view from talk_iv; a separate view from talkIvLand and talkingIv.
   */
  @NonNull
  public final AppCompatImageView talkIv;

  /**
   * Image view from talk_iv_land; required.
   */
  @NonNull
  public final AppCompatImageView talkIvLand;

  /**
   * Text view from talk_tips_tv; required.
   */
  @NonNull
  public final AppCompatTextView talkTipsTv;

  /**
   * Text view from talk_tv; never null after bind.
   */
  @NonNull
  public final AppCompatTextView talkTv;

  /**
   * Image view from talk_wave_iv; distinct from talkWaveIvLand.
   */
  @NonNull
  public final AppCompatImageView talkWaveIv;

  /**
   * Image view from talk_wave_iv_land; required.
   */
  @NonNull
  public final AppCompatImageView talkWaveIvLand;

  /**
   * ConstraintLayout from talking_cl; required.
   */
  @NonNull
  public final ConstraintLayout talkingCl;

  /**
   * Image view from talking_iv; required.
   */
  @NonNull
  public final AppCompatImageView talkingIv;

  /**
   * Second FragmentContainerView, bound from thumb_gallery_fragment_container; fragments added
   * here do not appear in playThumbGalleryFragmentContainer.
   */
  @NonNull
  public final FragmentContainerView thumbGalleryFragmentContainer;

  /**
   * Text view from time_tv; required.
   */
  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Image view from title_back_iv; separate from titleBackLandIv.
   */
  @NonNull
  public final AppCompatImageView titleBackIv;

  /**
   * Image view from title_back_land_iv; required.
   */
  @NonNull
  public final AppCompatImageView titleBackLandIv;

  /**
   * ConstraintLayout from title_bg_cl; required.
   */
  @NonNull
  public final ConstraintLayout titleBgCl;

  /**
   * Image view from title_setting_iv; required.
   */
  @NonNull
  public final AppCompatImageView titleSettingIv;

  /**
   * Text view from title_tv; required.
   */
  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * LinearLayout from top_function_ll; required.
   */
  @NonNull
  public final LinearLayout topFunctionLl;

  /**
   * Bound from view_complete_record_ll, the last id in bind's order, so it is reported only when
   * every other view is present.
   */
  @NonNull
  public final LinearLayout viewCompleteRecordLl;

  /**
   * Private, so instances come only from bind, which has already rejected every null. It stores
   * references and does no lookup, so parameter order is the only link between each argument and
   * its field.
   */
  private ActivityPushAlertMessageDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView alertMessageCheckPlaybackTv,
      @NonNull AppCompatImageView alertMessageDefinitionLandIv,
      @NonNull AppCompatImageView alertMessageDefinitionLiveIv,
      @NonNull LinearLayout alertMessageDisplayBottomLiveLl,
      @NonNull FrameLayout alertMessageDisplayBottomPlaybackFl,
      @NonNull AppCompatTextView alertMessageDisplayProgressTv,
      @NonNull AppCompatImageView alertMessageDownloadIv,
      @NonNull AppCompatImageView alertMessageDownloadLandIv,
      @NonNull AppCompatTextView alertMessageDurationTv,
      @NonNull AppCompatImageView alertMessageFullScreenIv,
      @NonNull AppCompatImageView alertMessageFullScreenLiveIv,
      @NonNull FrameLayout alertMessageFunctionMenuFl,
      @NonNull FrameLayout alertMessageFunctionMenuFlLand,
      @NonNull LinearLayout alertMessageFunctionMenuLlLand,
      @NonNull JAGLSurfaceView alertMessageJaDisplay,
      @NonNull LinearLayout alertMessageLandProgressMenu, @NonNull CheckBox alertMessageLiveRecordCb,
      @NonNull AppCompatImageView alertMessageLiveScreenShotIv,
      @NonNull AppCompatImageView alertMessagePauseIv,
      @NonNull AppCompatImageView alertMessagePauseLandIv,
      @NonNull LinearLayout alertMessagePlayEndLl, @NonNull LinearLayout alertMessagePortMenu,
      @NonNull AppCompatSeekBar alertMessageProgressSbHide,
      @NonNull AppCompatSeekBar alertMessageProgressSbLand,
      @NonNull AppCompatSeekBar alertMessageProgressSbPort, @NonNull CheckBox alertMessageRecordCb,
      @NonNull CheckBox alertMessageRecordLandCb,
      @NonNull LinearLayout alertMessageRecordStatusLl,
      @NonNull AppCompatTextView alertMessageRecordStatusTv, @NonNull View alertMessageRecordStatusV,
      @NonNull AppCompatTextView alertMessageReplayBigTv,
      @NonNull AppCompatTextView alertMessageReplayTv, @NonNull AppCompatImageView alertMessageSaveIv,
      @NonNull AppCompatImageView alertMessageScreenShotIv,
      @NonNull AppCompatImageView alertMessageScreenShotLandIv,
      @NonNull AppCompatImageView alertMessageSirenLandIv,
      @NonNull AppCompatImageView alertMessageStretchingIv,
      @NonNull AppCompatTextView alertMessageTrialTipsBtn,
      @NonNull LinearLayout alertMessageTrialTipsLl,
      @NonNull AppCompatTextView alertMessageTrialTipsTitle,
      @NonNull AppCompatImageView alertMessageVoiceIv,
      @NonNull AppCompatImageView alertMessageVoiceLandIv,
      @NonNull AppCompatImageView alertMessageVoiceLiveIv,
      @NonNull AppCompatTextView ballCameraTag, @NonNull ShadowLayout bannerAdSl,
      @NonNull AppCompatTextView cloudBuyGotoBuyTv, @NonNull RelativeLayout cloudBuyTipsRl,
      @NonNull AppCompatTextView cloudBuyTipsTv, @NonNull MaterialCardView containerMcv,
      @NonNull FrameLayout displayAreaDownFl, @NonNull FrameLayout displayAreaDownTripleFl,
      @NonNull FrameLayout displayAreaForthFl, @NonNull FrameLayout displayAreaQuadrupleFl,
      @NonNull FrameLayout displayAreaUpFl, @NonNull AppCompatImageView displayLoadingIv,
      @NonNull LinearLayout displayLoadingLl, @NonNull GLTextureView displayQuadruple4,
      @NonNull LinearLayout displayReloadLl,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnv,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera,
      @NonNull GLTextureView displayViewFloat, @NonNull GLTextureView displayViewFloatForth,
      @NonNull GLTextureView displayViewFloatTriple, @NonNull View diverView,
      @NonNull JARecyclerView eventListRv, @NonNull MaterialCardView floatForthMcv,
      @NonNull MaterialCardView floatMcv, @NonNull MaterialCardView floatTripleMcv,
      @NonNull LinearLayout guideTipsLl, @NonNull ConstraintLayout liveFunctionCl,
      @NonNull View liveStatusV, @NonNull LensLinkageLoadingView loadingClvFloat,
      @NonNull RoundSelectImageView loadingSkeletonIv1,
      @NonNull RoundSelectImageView loadingSkeletonIv2,
      @NonNull RoundSelectImageView loadingSkeletonIv3,
      @NonNull RoundSelectImageView loadingSkeletonIv5,
      @NonNull LinearLayout loadingSkeletonLl, @NonNull LinearLayout mainContentLl,
      @NonNull AppCompatTextView moreEventsTv, @NonNull ScrollTextView oneKeyCallGuideInfoTv,
      @NonNull ConstraintLayout oneKeyCallLayout,
      @NonNull ScrollTextView oneKeyCallSettingGuideTv,
      @NonNull AppCompatImageView oneKeyCallTipsClose,
      @NonNull FragmentContainerView playThumbGalleryFragmentContainer,
      @NonNull AppCompatTextView quadrupleBallCameraTag, @NonNull View quadrupleDiverH,
      @NonNull View quadrupleDiverV, @NonNull MaterialCardView quadrupleMcv4,
      @NonNull AppCompatTextView reloadBtn, @NonNull AppCompatTextView reloadTipsTv,
      @NonNull OrderFrameLayout rootFl, @NonNull AppCompatImageView sirenIv,
      @NonNull AppCompatTextView sirenNumTv, @NonNull AppCompatTextView sirenTv,
      @NonNull AppCompatImageView smallScreenHideIv, @NonNull AppCompatImageView smallScreenShowIv,
      @NonNull LinearLayout surfaceTypeLiveLand, @NonNull LinearLayout surfaceTypeLl,
      @NonNull AppCompatTextView surfaceTypeTv, @NonNull FrameLayout talkFlLand,
      @NonNull AppCompatImageView talkHandUpIvLand, @NonNull AppCompatTextView talkHandUpTv,
      @NonNull AppCompatImageView talkIv, @NonNull AppCompatImageView talkIvLand,
      @NonNull AppCompatTextView talkTipsTv, @NonNull AppCompatTextView talkTv,
      @NonNull AppCompatImageView talkWaveIv, @NonNull AppCompatImageView talkWaveIvLand,
      @NonNull ConstraintLayout talkingCl, @NonNull AppCompatImageView talkingIv,
      @NonNull FragmentContainerView thumbGalleryFragmentContainer,
      @NonNull AppCompatTextView timeTv, @NonNull AppCompatImageView titleBackIv,
      @NonNull AppCompatImageView titleBackLandIv, @NonNull ConstraintLayout titleBgCl,
      @NonNull AppCompatImageView titleSettingIv, @NonNull AppCompatTextView titleTv,
      @NonNull LinearLayout topFunctionLl, @NonNull LinearLayout viewCompleteRecordLl) {
    // Plain field copies with no checks; the @NonNull guarantees rest on bind having turned away
    // any missing view before this call.
    this.rootView = rootView;
    this.alertMessageCheckPlaybackTv = alertMessageCheckPlaybackTv;
    this.alertMessageDefinitionLandIv = alertMessageDefinitionLandIv;
    this.alertMessageDefinitionLiveIv = alertMessageDefinitionLiveIv;
    this.alertMessageDisplayBottomLiveLl = alertMessageDisplayBottomLiveLl;
    this.alertMessageDisplayBottomPlaybackFl = alertMessageDisplayBottomPlaybackFl;
    this.alertMessageDisplayProgressTv = alertMessageDisplayProgressTv;
    this.alertMessageDownloadIv = alertMessageDownloadIv;
    this.alertMessageDownloadLandIv = alertMessageDownloadLandIv;
    this.alertMessageDurationTv = alertMessageDurationTv;
    this.alertMessageFullScreenIv = alertMessageFullScreenIv;
    this.alertMessageFullScreenLiveIv = alertMessageFullScreenLiveIv;
    this.alertMessageFunctionMenuFl = alertMessageFunctionMenuFl;
    this.alertMessageFunctionMenuFlLand = alertMessageFunctionMenuFlLand;
    this.alertMessageFunctionMenuLlLand = alertMessageFunctionMenuLlLand;
    this.alertMessageJaDisplay = alertMessageJaDisplay;
    this.alertMessageLandProgressMenu = alertMessageLandProgressMenu;
    this.alertMessageLiveRecordCb = alertMessageLiveRecordCb;
    this.alertMessageLiveScreenShotIv = alertMessageLiveScreenShotIv;
    this.alertMessagePauseIv = alertMessagePauseIv;
    this.alertMessagePauseLandIv = alertMessagePauseLandIv;
    this.alertMessagePlayEndLl = alertMessagePlayEndLl;
    this.alertMessagePortMenu = alertMessagePortMenu;
    this.alertMessageProgressSbHide = alertMessageProgressSbHide;
    this.alertMessageProgressSbLand = alertMessageProgressSbLand;
    this.alertMessageProgressSbPort = alertMessageProgressSbPort;
    this.alertMessageRecordCb = alertMessageRecordCb;
    this.alertMessageRecordLandCb = alertMessageRecordLandCb;
    this.alertMessageRecordStatusLl = alertMessageRecordStatusLl;
    this.alertMessageRecordStatusTv = alertMessageRecordStatusTv;
    this.alertMessageRecordStatusV = alertMessageRecordStatusV;
    this.alertMessageReplayBigTv = alertMessageReplayBigTv;
    this.alertMessageReplayTv = alertMessageReplayTv;
    this.alertMessageSaveIv = alertMessageSaveIv;
    this.alertMessageScreenShotIv = alertMessageScreenShotIv;
    this.alertMessageScreenShotLandIv = alertMessageScreenShotLandIv;
    this.alertMessageSirenLandIv = alertMessageSirenLandIv;
    this.alertMessageStretchingIv = alertMessageStretchingIv;
    this.alertMessageTrialTipsBtn = alertMessageTrialTipsBtn;
    this.alertMessageTrialTipsLl = alertMessageTrialTipsLl;
    this.alertMessageTrialTipsTitle = alertMessageTrialTipsTitle;
    this.alertMessageVoiceIv = alertMessageVoiceIv;
    this.alertMessageVoiceLandIv = alertMessageVoiceLandIv;
    this.alertMessageVoiceLiveIv = alertMessageVoiceLiveIv;
    this.ballCameraTag = ballCameraTag;
    this.bannerAdSl = bannerAdSl;
    this.cloudBuyGotoBuyTv = cloudBuyGotoBuyTv;
    this.cloudBuyTipsRl = cloudBuyTipsRl;
    this.cloudBuyTipsTv = cloudBuyTipsTv;
    this.containerMcv = containerMcv;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaDownTripleFl = displayAreaDownTripleFl;
    this.displayAreaForthFl = displayAreaForthFl;
    this.displayAreaQuadrupleFl = displayAreaQuadrupleFl;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayLoadingIv = displayLoadingIv;
    this.displayLoadingLl = displayLoadingLl;
    this.displayQuadruple4 = displayQuadruple4;
    this.displayReloadLl = displayReloadLl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayScreenshotSnvDualCamera = displayScreenshotSnvDualCamera;
    this.displayViewFloat = displayViewFloat;
    this.displayViewFloatForth = displayViewFloatForth;
    this.displayViewFloatTriple = displayViewFloatTriple;
    this.diverView = diverView;
    this.eventListRv = eventListRv;
    this.floatForthMcv = floatForthMcv;
    this.floatMcv = floatMcv;
    this.floatTripleMcv = floatTripleMcv;
    this.guideTipsLl = guideTipsLl;
    this.liveFunctionCl = liveFunctionCl;
    this.liveStatusV = liveStatusV;
    this.loadingClvFloat = loadingClvFloat;
    this.loadingSkeletonIv1 = loadingSkeletonIv1;
    this.loadingSkeletonIv2 = loadingSkeletonIv2;
    this.loadingSkeletonIv3 = loadingSkeletonIv3;
    this.loadingSkeletonIv5 = loadingSkeletonIv5;
    this.loadingSkeletonLl = loadingSkeletonLl;
    this.mainContentLl = mainContentLl;
    this.moreEventsTv = moreEventsTv;
    this.oneKeyCallGuideInfoTv = oneKeyCallGuideInfoTv;
    this.oneKeyCallLayout = oneKeyCallLayout;
    this.oneKeyCallSettingGuideTv = oneKeyCallSettingGuideTv;
    this.oneKeyCallTipsClose = oneKeyCallTipsClose;
    this.playThumbGalleryFragmentContainer = playThumbGalleryFragmentContainer;
    this.quadrupleBallCameraTag = quadrupleBallCameraTag;
    this.quadrupleDiverH = quadrupleDiverH;
    this.quadrupleDiverV = quadrupleDiverV;
    this.quadrupleMcv4 = quadrupleMcv4;
    this.reloadBtn = reloadBtn;
    this.reloadTipsTv = reloadTipsTv;
    this.rootFl = rootFl;
    this.sirenIv = sirenIv;
    this.sirenNumTv = sirenNumTv;
    this.sirenTv = sirenTv;
    this.smallScreenHideIv = smallScreenHideIv;
    this.smallScreenShowIv = smallScreenShowIv;
    this.surfaceTypeLiveLand = surfaceTypeLiveLand;
    this.surfaceTypeLl = surfaceTypeLl;
    this.surfaceTypeTv = surfaceTypeTv;
    this.talkFlLand = talkFlLand;
    this.talkHandUpIvLand = talkHandUpIvLand;
    this.talkHandUpTv = talkHandUpTv;
    this.talkIv = talkIv;
    this.talkIvLand = talkIvLand;
    this.talkTipsTv = talkTipsTv;
    this.talkTv = talkTv;
    this.talkWaveIv = talkWaveIv;
    this.talkWaveIvLand = talkWaveIvLand;
    this.talkingCl = talkingCl;
    this.talkingIv = talkingIv;
    this.thumbGalleryFragmentContainer = thumbGalleryFragmentContainer;
    this.timeTv = timeTv;
    this.titleBackIv = titleBackIv;
    this.titleBackLandIv = titleBackLandIv;
    this.titleBgCl = titleBgCl;
    this.titleSettingIv = titleSettingIv;
    this.titleTv = titleTv;
    this.topFunctionLl = topFunctionLl;
    this.viewCompleteRecordLl = viewCompleteRecordLl;
  }

  /**
   * Returns the same FrameLayout on every call; the ViewBinding interface lets generic helpers
   * attach it without knowing this class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The layout's root params are applied without a parent, and the caller
   * must attach getRoot itself, for example through setContentView.
   */
  @NonNull
  public static ActivityPushAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false means the null parent is never used for attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent used only to build layout params, then attaches if asked. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityPushAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; bind needs that root to cast it and search beneath it.
    View root = inflater.inflate(R.layout.activity_push_alert_message_display, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, with the params built against parent during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root stays in parent with no binding
    // returned.
    return bind(root);
  }

  /**
   * Resolves the child views of rootView by id and builds the binding. It neither inflates nor
   * attaches, so it also works on a tree inflated elsewhere, provided every id exists below
   * rootView with a matching class.
   */
  @NonNull
  public static ActivityPushAlertMessageDisplayBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when a lookup fails and
    // control leaves the block, it names exactly the view that was missing.
    int id;
    // Labeled block used as the single exit for every failed lookup: break missingId skips the
    // constructor call and lands on the error path below, while success leaves the block through
    // its return.
    missingId: {
      // Lookups run in alphabetical order of the id names and the first null ends the search, so
      // with two views missing, for example alert_message_check_playback_tv and ball_camera_tag,
      // only the earlier one appears in the error.
      id = R.id.alert_message_check_playback_tv;
      // findChildViewById searches below rootView and returns null, not an exception, when no view
      // carries the id. The result is cast on assignment, so a view with the right id but another
      // class fails here with ClassCastException instead of reaching the null check.
      AppCompatTextView alertMessageCheckPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageCheckPlaybackTv == null) {
        // Leaving here keeps id set to alert_message_check_playback_tv, which the error path turns
        // into a name.
        break missingId;
      }

      id = R.id.alert_message_definition_land_iv;
      AppCompatImageView alertMessageDefinitionLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDefinitionLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_definition_live_iv;
      AppCompatImageView alertMessageDefinitionLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDefinitionLiveIv == null) {
        break missingId;
      }

      id = R.id.alert_message_display_bottom_live_ll;
      LinearLayout alertMessageDisplayBottomLiveLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDisplayBottomLiveLl == null) {
        break missingId;
      }

      id = R.id.alert_message_display_bottom_playback_fl;
      FrameLayout alertMessageDisplayBottomPlaybackFl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDisplayBottomPlaybackFl == null) {
        break missingId;
      }

      id = R.id.alert_message_display_progress_tv;
      AppCompatTextView alertMessageDisplayProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDisplayProgressTv == null) {
        break missingId;
      }

      id = R.id.alert_message_download_iv;
      AppCompatImageView alertMessageDownloadIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDownloadIv == null) {
        break missingId;
      }

      id = R.id.alert_message_download_land_iv;
      AppCompatImageView alertMessageDownloadLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDownloadLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_duration_tv;
      AppCompatTextView alertMessageDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDurationTv == null) {
        break missingId;
      }

      id = R.id.alert_message_full_screen_iv;
      AppCompatImageView alertMessageFullScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFullScreenIv == null) {
        break missingId;
      }

      id = R.id.alert_message_full_screen_live_iv;
      AppCompatImageView alertMessageFullScreenLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFullScreenLiveIv == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_fl;
      FrameLayout alertMessageFunctionMenuFl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuFl == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_fl_land;
      FrameLayout alertMessageFunctionMenuFlLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuFlLand == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_ll_land;
      LinearLayout alertMessageFunctionMenuLlLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLlLand == null) {
        break missingId;
      }

      // The one JAGLSurfaceView lookup; as with any other, a view of an unrelated class at this id
      // fails the cast before the null test.
      id = R.id.alert_message_ja_display;
      JAGLSurfaceView alertMessageJaDisplay = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageJaDisplay == null) {
        break missingId;
      }

      id = R.id.alert_message_land_progress_menu;
      LinearLayout alertMessageLandProgressMenu = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLandProgressMenu == null) {
        break missingId;
      }

      id = R.id.alert_message_live_record_cb;
      CheckBox alertMessageLiveRecordCb = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLiveRecordCb == null) {
        break missingId;
      }

      id = R.id.alert_message_live_screen_shot_iv;
      AppCompatImageView alertMessageLiveScreenShotIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLiveScreenShotIv == null) {
        break missingId;
      }

      id = R.id.alert_message_pause_iv;
      AppCompatImageView alertMessagePauseIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePauseIv == null) {
        break missingId;
      }

      id = R.id.alert_message_pause_land_iv;
      AppCompatImageView alertMessagePauseLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePauseLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_play_end_ll;
      LinearLayout alertMessagePlayEndLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePlayEndLl == null) {
        break missingId;
      }

      id = R.id.alert_message_port_menu;
      LinearLayout alertMessagePortMenu = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePortMenu == null) {
        break missingId;
      }

      id = R.id.alert_message_progress_sb_hide;
      AppCompatSeekBar alertMessageProgressSbHide = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageProgressSbHide == null) {
        break missingId;
      }

      id = R.id.alert_message_progress_sb_land;
      AppCompatSeekBar alertMessageProgressSbLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageProgressSbLand == null) {
        break missingId;
      }

      id = R.id.alert_message_progress_sb_port;
      AppCompatSeekBar alertMessageProgressSbPort = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageProgressSbPort == null) {
        break missingId;
      }

      id = R.id.alert_message_record_cb;
      CheckBox alertMessageRecordCb = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordCb == null) {
        break missingId;
      }

      id = R.id.alert_message_record_land_cb;
      CheckBox alertMessageRecordLandCb = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordLandCb == null) {
        break missingId;
      }

      id = R.id.alert_message_record_status_ll;
      LinearLayout alertMessageRecordStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusLl == null) {
        break missingId;
      }

      id = R.id.alert_message_record_status_tv;
      AppCompatTextView alertMessageRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusTv == null) {
        break missingId;
      }

      id = R.id.alert_message_record_status_v;
      View alertMessageRecordStatusV = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusV == null) {
        break missingId;
      }

      id = R.id.alert_message_replay_big_tv;
      AppCompatTextView alertMessageReplayBigTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageReplayBigTv == null) {
        break missingId;
      }

      id = R.id.alert_message_replay_tv;
      AppCompatTextView alertMessageReplayTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageReplayTv == null) {
        break missingId;
      }

      id = R.id.alert_message_save_iv;
      AppCompatImageView alertMessageSaveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSaveIv == null) {
        break missingId;
      }

      id = R.id.alert_message_screen_shot_iv;
      AppCompatImageView alertMessageScreenShotIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotIv == null) {
        break missingId;
      }

      id = R.id.alert_message_screen_shot_land_iv;
      AppCompatImageView alertMessageScreenShotLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_siren_land_iv;
      AppCompatImageView alertMessageSirenLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSirenLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_stretching_iv;
      AppCompatImageView alertMessageStretchingIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageStretchingIv == null) {
        break missingId;
      }

      id = R.id.alert_message_trial_tips_btn;
      AppCompatTextView alertMessageTrialTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTrialTipsBtn == null) {
        break missingId;
      }

      id = R.id.alert_message_trial_tips_ll;
      LinearLayout alertMessageTrialTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTrialTipsLl == null) {
        break missingId;
      }

      id = R.id.alert_message_trial_tips_title;
      AppCompatTextView alertMessageTrialTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTrialTipsTitle == null) {
        break missingId;
      }

      id = R.id.alert_message_voice_iv;
      AppCompatImageView alertMessageVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceIv == null) {
        break missingId;
      }

      id = R.id.alert_message_voice_land_iv;
      AppCompatImageView alertMessageVoiceLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_voice_live_iv;
      AppCompatImageView alertMessageVoiceLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceLiveIv == null) {
        break missingId;
      }

      id = R.id.ball_camera_tag;
      AppCompatTextView ballCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (ballCameraTag == null) {
        break missingId;
      }

      id = R.id.banner_ad_sl;
      ShadowLayout bannerAdSl = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSl == null) {
        break missingId;
      }

      id = R.id.cloud_buy_goto_buy_tv;
      AppCompatTextView cloudBuyGotoBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyGotoBuyTv == null) {
        break missingId;
      }

      id = R.id.cloud_buy_tips_rl;
      RelativeLayout cloudBuyTipsRl = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyTipsRl == null) {
        break missingId;
      }

      id = R.id.cloud_buy_tips_tv;
      AppCompatTextView cloudBuyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyTipsTv == null) {
        break missingId;
      }

      id = R.id.container_mcv;
      MaterialCardView containerMcv = ViewBindings.findChildViewById(rootView, id);
      if (containerMcv == null) {
        break missingId;
      }

      id = R.id.display_area_down_fl;
      FrameLayout displayAreaDownFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownFl == null) {
        break missingId;
      }

      id = R.id.display_area_down_triple_fl;
      FrameLayout displayAreaDownTripleFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownTripleFl == null) {
        break missingId;
      }

      id = R.id.display_area_forth_fl;
      FrameLayout displayAreaForthFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaForthFl == null) {
        break missingId;
      }

      id = R.id.display_area_quadruple_fl;
      FrameLayout displayAreaQuadrupleFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaQuadrupleFl == null) {
        break missingId;
      }

      id = R.id.display_area_up_fl;
      FrameLayout displayAreaUpFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaUpFl == null) {
        break missingId;
      }

      id = R.id.display_loading_iv;
      AppCompatImageView displayLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (displayLoadingIv == null) {
        break missingId;
      }

      id = R.id.display_loading_ll;
      LinearLayout displayLoadingLl = ViewBindings.findChildViewById(rootView, id);
      if (displayLoadingLl == null) {
        break missingId;
      }

      id = R.id.display_quadruple_4;
      GLTextureView displayQuadruple4 = ViewBindings.findChildViewById(rootView, id);
      if (displayQuadruple4 == null) {
        break missingId;
      }

      id = R.id.display_reload_ll;
      LinearLayout displayReloadLl = ViewBindings.findChildViewById(rootView, id);
      if (displayReloadLl == null) {
        break missingId;
      }

      // This lookup and the next require the same custom class under two ids, and each must be
      // present on its own.
      id = R.id.display_screenshot_snv;
      LensLinkageScreenshotNotifyView displayScreenshotSnv = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotSnv == null) {
        break missingId;
      }

      id = R.id.display_screenshot_snv_dual_camera;
      LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotSnvDualCamera == null) {
        break missingId;
      }

      id = R.id.display_view_float;
      GLTextureView displayViewFloat = ViewBindings.findChildViewById(rootView, id);
      if (displayViewFloat == null) {
        break missingId;
      }

      id = R.id.display_view_float_forth;
      GLTextureView displayViewFloatForth = ViewBindings.findChildViewById(rootView, id);
      if (displayViewFloatForth == null) {
        break missingId;
      }

      id = R.id.display_view_float_triple;
      GLTextureView displayViewFloatTriple = ViewBindings.findChildViewById(rootView, id);
      if (displayViewFloatTriple == null) {
        break missingId;
      }

      id = R.id.diver_view;
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.event_list_rv;
      JARecyclerView eventListRv = ViewBindings.findChildViewById(rootView, id);
      if (eventListRv == null) {
        break missingId;
      }

      id = R.id.float_forth_mcv;
      MaterialCardView floatForthMcv = ViewBindings.findChildViewById(rootView, id);
      if (floatForthMcv == null) {
        break missingId;
      }

      id = R.id.float_mcv;
      MaterialCardView floatMcv = ViewBindings.findChildViewById(rootView, id);
      if (floatMcv == null) {
        break missingId;
      }

      id = R.id.float_triple_mcv;
      MaterialCardView floatTripleMcv = ViewBindings.findChildViewById(rootView, id);
      if (floatTripleMcv == null) {
        break missingId;
      }

      id = R.id.guide_tips_ll;
      LinearLayout guideTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsLl == null) {
        break missingId;
      }

      id = R.id.live_function_cl;
      ConstraintLayout liveFunctionCl = ViewBindings.findChildViewById(rootView, id);
      if (liveFunctionCl == null) {
        break missingId;
      }

      id = R.id.live_status_v;
      View liveStatusV = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusV == null) {
        break missingId;
      }

      id = R.id.loading_clv_float;
      LensLinkageLoadingView loadingClvFloat = ViewBindings.findChildViewById(rootView, id);
      if (loadingClvFloat == null) {
        break missingId;
      }

      id = R.id.loading_skeleton_iv1;
      RoundSelectImageView loadingSkeletonIv1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonIv1 == null) {
        break missingId;
      }

      id = R.id.loading_skeleton_iv2;
      RoundSelectImageView loadingSkeletonIv2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonIv2 == null) {
        break missingId;
      }

      id = R.id.loading_skeleton_iv3;
      RoundSelectImageView loadingSkeletonIv3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonIv3 == null) {
        break missingId;
      }

      id = R.id.loading_skeleton_iv5;
      RoundSelectImageView loadingSkeletonIv5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonIv5 == null) {
        break missingId;
      }

      id = R.id.loading_skeleton_ll;
      LinearLayout loadingSkeletonLl = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonLl == null) {
        break missingId;
      }

      id = R.id.main_content_ll;
      LinearLayout mainContentLl = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLl == null) {
        break missingId;
      }

      id = R.id.more_events_tv;
      AppCompatTextView moreEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreEventsTv == null) {
        break missingId;
      }

      id = R.id.one_key_call_guide_info_tv;
      ScrollTextView oneKeyCallGuideInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallGuideInfoTv == null) {
        break missingId;
      }

      id = R.id.one_key_call_layout;
      ConstraintLayout oneKeyCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallLayout == null) {
        break missingId;
      }

      id = R.id.one_key_call_setting_guide_tv;
      ScrollTextView oneKeyCallSettingGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallSettingGuideTv == null) {
        break missingId;
      }

      id = R.id.one_key_call_tips_close;
      AppCompatImageView oneKeyCallTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallTipsClose == null) {
        break missingId;
      }

      // Both fragment container ids must exist even if only one is used at a time, since each gets
      // its own required lookup.
      id = R.id.play_thumb_gallery_fragment_container;
      FragmentContainerView playThumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playThumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.quadruple_ball_camera_tag;
      AppCompatTextView quadrupleBallCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (quadrupleBallCameraTag == null) {
        break missingId;
      }

      id = R.id.quadruple_diver_h;
      View quadrupleDiverH = ViewBindings.findChildViewById(rootView, id);
      if (quadrupleDiverH == null) {
        break missingId;
      }

      id = R.id.quadruple_diver_v;
      View quadrupleDiverV = ViewBindings.findChildViewById(rootView, id);
      if (quadrupleDiverV == null) {
        break missingId;
      }

      id = R.id.quadruple_mcv_4;
      MaterialCardView quadrupleMcv4 = ViewBindings.findChildViewById(rootView, id);
      if (quadrupleMcv4 == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      AppCompatTextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.reload_tips_tv;
      AppCompatTextView reloadTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTipsTv == null) {
        break missingId;
      }

      // root_fl is searched for below rootView, not matched against rootView itself, so the
      // layout's top FrameLayout must not be the only view carrying this id.
      id = R.id.root_fl;
      OrderFrameLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      id = R.id.siren_iv;
      AppCompatImageView sirenIv = ViewBindings.findChildViewById(rootView, id);
      if (sirenIv == null) {
        break missingId;
      }

      id = R.id.siren_num_tv;
      AppCompatTextView sirenNumTv = ViewBindings.findChildViewById(rootView, id);
      if (sirenNumTv == null) {
        break missingId;
      }

      id = R.id.siren_tv;
      AppCompatTextView sirenTv = ViewBindings.findChildViewById(rootView, id);
      if (sirenTv == null) {
        break missingId;
      }

      id = R.id.small_screen_hide_iv;
      AppCompatImageView smallScreenHideIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenHideIv == null) {
        break missingId;
      }

      id = R.id.small_screen_show_iv;
      AppCompatImageView smallScreenShowIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenShowIv == null) {
        break missingId;
      }

      id = R.id.surface_type_live_land;
      LinearLayout surfaceTypeLiveLand = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTypeLiveLand == null) {
        break missingId;
      }

      id = R.id.surface_type_ll;
      LinearLayout surfaceTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTypeLl == null) {
        break missingId;
      }

      id = R.id.surface_type_tv;
      AppCompatTextView surfaceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTypeTv == null) {
        break missingId;
      }

      id = R.id.talk_fl_land;
      FrameLayout talkFlLand = ViewBindings.findChildViewById(rootView, id);
      if (talkFlLand == null) {
        break missingId;
      }

      id = R.id.talk_hand_up_iv_land;
      AppCompatImageView talkHandUpIvLand = ViewBindings.findChildViewById(rootView, id);
      if (talkHandUpIvLand == null) {
        break missingId;
      }

      id = R.id.talk_hand_up_tv;
      AppCompatTextView talkHandUpTv = ViewBindings.findChildViewById(rootView, id);
      if (talkHandUpTv == null) {
        break missingId;
      }

      id = R.id.talk_iv;
      AppCompatImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      id = R.id.talk_iv_land;
      AppCompatImageView talkIvLand = ViewBindings.findChildViewById(rootView, id);
      if (talkIvLand == null) {
        break missingId;
      }

      id = R.id.talk_tips_tv;
      AppCompatTextView talkTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTipsTv == null) {
        break missingId;
      }

      id = R.id.talk_tv;
      AppCompatTextView talkTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTv == null) {
        break missingId;
      }

      id = R.id.talk_wave_iv;
      AppCompatImageView talkWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (talkWaveIv == null) {
        break missingId;
      }

      id = R.id.talk_wave_iv_land;
      AppCompatImageView talkWaveIvLand = ViewBindings.findChildViewById(rootView, id);
      if (talkWaveIvLand == null) {
        break missingId;
      }

      id = R.id.talking_cl;
      ConstraintLayout talkingCl = ViewBindings.findChildViewById(rootView, id);
      if (talkingCl == null) {
        break missingId;
      }

      id = R.id.talking_iv;
      AppCompatImageView talkingIv = ViewBindings.findChildViewById(rootView, id);
      if (talkingIv == null) {
        break missingId;
      }

      // Second fragment container lookup; a missing id here is reported as
      // thumb_gallery_fragment_container, even though play_thumb_gallery_fragment_container was
      // found earlier.
      id = R.id.thumb_gallery_fragment_container;
      FragmentContainerView thumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      AppCompatImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_back_land_iv;
      AppCompatImageView titleBackLandIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLandIv == null) {
        break missingId;
      }

      id = R.id.title_bg_cl;
      ConstraintLayout titleBgCl = ViewBindings.findChildViewById(rootView, id);
      if (titleBgCl == null) {
        break missingId;
      }

      id = R.id.title_setting_iv;
      AppCompatImageView titleSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_function_ll;
      LinearLayout topFunctionLl = ViewBindings.findChildViewById(rootView, id);
      if (topFunctionLl == null) {
        break missingId;
      }

      // Final lookup; getting past it means all 119 views were found and none is null.
      id = R.id.view_complete_record_ll;
      LinearLayout viewCompleteRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleteRecordLl == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast of rootView to FrameLayout happens
      // here, so a root of another class is reported only when all child ids are present.
      // Arguments must follow the constructor's parameter order exactly, because many share a type
      // and a swap would compile yet bind the wrong view.
      return new ActivityPushAlertMessageDisplayBinding((FrameLayout) rootView,
          alertMessageCheckPlaybackTv, alertMessageDefinitionLandIv, alertMessageDefinitionLiveIv,
          alertMessageDisplayBottomLiveLl, alertMessageDisplayBottomPlaybackFl,
          alertMessageDisplayProgressTv, alertMessageDownloadIv, alertMessageDownloadLandIv,
          alertMessageDurationTv, alertMessageFullScreenIv, alertMessageFullScreenLiveIv,
          alertMessageFunctionMenuFl, alertMessageFunctionMenuFlLand, alertMessageFunctionMenuLlLand,
          alertMessageJaDisplay, alertMessageLandProgressMenu, alertMessageLiveRecordCb,
          alertMessageLiveScreenShotIv, alertMessagePauseIv, alertMessagePauseLandIv,
          alertMessagePlayEndLl, alertMessagePortMenu, alertMessageProgressSbHide,
          alertMessageProgressSbLand, alertMessageProgressSbPort, alertMessageRecordCb,
          alertMessageRecordLandCb, alertMessageRecordStatusLl, alertMessageRecordStatusTv,
          alertMessageRecordStatusV, alertMessageReplayBigTv, alertMessageReplayTv,
          alertMessageSaveIv, alertMessageScreenShotIv, alertMessageScreenShotLandIv,
          alertMessageSirenLandIv, alertMessageStretchingIv, alertMessageTrialTipsBtn,
          alertMessageTrialTipsLl, alertMessageTrialTipsTitle, alertMessageVoiceIv,
          alertMessageVoiceLandIv, alertMessageVoiceLiveIv, ballCameraTag, bannerAdSl,
          cloudBuyGotoBuyTv, cloudBuyTipsRl, cloudBuyTipsTv, containerMcv,
          displayAreaDownFl, displayAreaDownTripleFl, displayAreaForthFl,
          displayAreaQuadrupleFl, displayAreaUpFl, displayLoadingIv, displayLoadingLl,
          displayQuadruple4, displayReloadLl, displayScreenshotSnv,
          displayScreenshotSnvDualCamera, displayViewFloat, displayViewFloatForth,
          displayViewFloatTriple, diverView, eventListRv, floatForthMcv, floatMcv, floatTripleMcv,
          guideTipsLl, liveFunctionCl, liveStatusV, loadingClvFloat, loadingSkeletonIv1,
          loadingSkeletonIv2, loadingSkeletonIv3, loadingSkeletonIv5, loadingSkeletonLl,
          mainContentLl, moreEventsTv, oneKeyCallGuideInfoTv, oneKeyCallLayout,
          oneKeyCallSettingGuideTv, oneKeyCallTipsClose, playThumbGalleryFragmentContainer,
          quadrupleBallCameraTag, quadrupleDiverH, quadrupleDiverV, quadrupleMcv4, reloadBtn,
          reloadTipsTv, rootFl, sirenIv, sirenNumTv, sirenTv, smallScreenHideIv,
          smallScreenShowIv, surfaceTypeLiveLand, surfaceTypeLl, surfaceTypeTv, talkFlLand,
          talkHandUpIvLand, talkHandUpTv, talkIv, talkIvLand, talkTipsTv, talkTv, talkWaveIv,
          talkWaveIvLand, talkingCl, talkingIv, thumbGalleryFragmentContainer, timeTv,
          titleBackIv, titleBackLandIv, titleBgCl, titleSettingIv, titleTv, topFunctionLl,
          viewCompleteRecordLl);
    }
    // Turns the failing id into its full resource name in Android's package:type/entry form, for
    // example one ending in id/reload_btn when reload_btn was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind and both inflate overloads keep their @NonNull
    // results, and the message carries the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
