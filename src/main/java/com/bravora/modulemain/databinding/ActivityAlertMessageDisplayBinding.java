/*
 * Gives typed access to the views of layout activity_alert_message_display, one final field per
 * view the code looks up by id. Callers either use an inflate method, which inflates the layout
 * and hands its root to bind, or call bind on a root they already hold. bind looks up each id in
 * alphabetical order and wraps four included sub-layouts in their own binding objects. It then
 * passes everything to the private constructor, so an instance exists only when every lookup
 * succeeded. If any id is absent, bind throws instead of returning a partly filled object.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's fields. The constructor is private, so the static bind method is the only way to get an
 * instance, and both inflate overloads end in bind. The class holds no mutable state: every field
 * is final and set once, so a binding keeps pointing at the same views for its whole life, even if
 * those views are later removed from the window.
 */
public final class ActivityAlertMessageDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting its argument to
   * ConstraintLayout, so a layout whose top element is another class passes every id lookup and
   * then fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. The included layout found at id ai_buy_tip_ll is
   * wrapped by IncludeAlertMessageBuyAiTipsViewBinding.bind, so its inner views are read through
   * this object's fields, and the included view itself through that binding's getRoot.
   */
  @NonNull
  public final IncludeAlertMessageBuyAiTipsViewBinding aiBuyTipLl;

  /**
   * Also a nested binding: the view at ai_tips is wrapped by MainX35ItemAiTipsBinding.bind in
   * bind. Code that needs the raw included view must go through this object's getRoot, because no
   * plain View field holds it.
   */
  @NonNull
  public final MainX35ItemAiTipsBinding aiTips;

  /**
   * Typed as NestedScrollView, so the view at ai_tips_sc must be that class or a subclass. bind
   * does not look inside it; views placed within it get their own fields, because
   * findChildViewById finds ids at any depth below the root.
   */
  @NonNull
  public final NestedScrollView aiTipsSc;

  @NonNull
  public final AppCompatImageView aiVipIv;

  @NonNull
  public final AppCompatTextView alertMessageDisplayProgressTv;

  @NonNull
  public final AppCompatImageView alertMessageDownloadIv;

  @NonNull
  public final AppCompatImageView alertMessageDownloadLandIv;

  @NonNull
  public final AppCompatTextView alertMessageDurationTv;

  @NonNull
  public final AppCompatImageView alertMessageFullScreenIv;

  @NonNull
  public final LinearLayout alertMessageFunctionMenuLl;

  @NonNull
  public final LinearLayout alertMessageFunctionMenuLlLand;

  @NonNull
  public final FrameLayout alertMessageFunctionMenuLoadPictureFl;

  /**
   * Declared as JAGLSurfaceView, so bind needs the view at alert_message_ja_display to be that
   * class or a subclass. A view of another class under this id throws ClassCastException during
   * bind rather than being reported as a missing id.
   */
  @NonNull
  public final JAGLSurfaceView alertMessageJaDisplay;

  @NonNull
  public final LinearLayout alertMessageLandProgressMenu;

  @NonNull
  public final AppCompatImageView alertMessageListLandIv;

  @NonNull
  public final AppCompatImageView alertMessagePauseIv;

  @NonNull
  public final AppCompatImageView alertMessagePauseLandIv;

  @NonNull
  public final LinearLayout alertMessagePlayEndLl;

  @NonNull
  public final LinearLayout alertMessagePlayLl;

  /**
   * The hide, land and port seek bars are three separate required views, each with its own id. The
   * layout must contain all three at once, and bind rejects it if any one is absent, whichever of
   * them the caller later shows.
   */
  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbHide;

  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbLand;

  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbPort;

  /**
   * The record control exists twice, as alertMessageRecordCb and alertMessageRecordLandCb. bind
   * sets no checked state on either, so they start in whatever state the layout declares, and
   * keeping the pair in step is left to the code that uses them.
   */
  @NonNull
  public final CheckBox alertMessageRecordCb;

  @NonNull
  public final CheckBox alertMessageRecordLandCb;

  @NonNull
  public final LinearLayout alertMessageRecordStatusLl;

  @NonNull
  public final TextView alertMessageRecordStatusTv;

  /**
   * Typed as plain View, so any view class at alert_message_record_status_v satisfies the lookup.
   * Only a missing id can fail here, never a type mismatch.
   */
  @NonNull
  public final View alertMessageRecordStatusV;

  @NonNull
  public final AppCompatTextView alertMessageReplayBigTv;

  @NonNull
  public final AppCompatTextView alertMessageReplayTv;

  @NonNull
  public final AppCompatImageView alertMessageSaveIv;

  @NonNull
  public final ImageView alertMessageScreenShotIv;

  @NonNull
  public final ImageView alertMessageScreenShotLandIv;

  @NonNull
  public final LinearLayout alertMessageSelectChannelLl;

  @NonNull
  public final TextView alertMessageSelectChannelTv;

  @NonNull
  public final ImageView alertMessageStretchingIv;

  @NonNull
  public final AppCompatTextView alertMessageTrialTipsBtn;

  @NonNull
  public final LinearLayout alertMessageTrialTipsLl;

  @NonNull
  public final AppCompatTextView alertMessageTrialTipsTitle;

  @NonNull
  public final AppCompatImageView alertMessageVoiceIv;

  @NonNull
  public final ImageView alertMessageVoiceLandIv;

  /**
   * Typed as the Material AppBarLayout, so the view at appbar_layout must be that class or a
   * subclass. bind only finds it and attaches no behaviour or listeners.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView ballCameraTag;

  @NonNull
  public final ShadowLayout bannerAdSl;

  @NonNull
  public final AppCompatImageView calendarIv;

  @NonNull
  public final AppCompatImageView callEntranceIv;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatImageView clearIv;

  /**
   * A nested binding for the include at cloud_display_tip, built by
   * IncludeAlertMessageCloudBuyUpgradeTipBinding.bind just after that id's lookup succeeds. Its
   * inner views are read through this object, not through fields of this class.
   */
  @NonNull
  public final IncludeAlertMessageCloudBuyUpgradeTipBinding cloudDisplayTip;

  @NonNull
  public final MaterialCardView containerMcv;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final FrameLayout displayAreaDownFl;

  @NonNull
  public final FrameLayout displayAreaDownTripleFl;

  @NonNull
  public final FrameLayout displayAreaQuadrupleFl;

  @NonNull
  public final FrameLayout displayAreaUpFl;

  @NonNull
  public final AppCompatImageView displayLoadingIv;

  @NonNull
  public final LinearLayout displayLoadingLl;

  @NonNull
  public final AppCompatTextView displayLoadingTv;

  @NonNull
  public final AppCompatTextView displayPlaybackTv;

  /**
   * displayQuadruple4, displayViewFloat and displayViewFloatTriple are all declared as
   * GLTextureView, which comes from a different package than the JAGLSurfaceView field. bind
   * checks each one separately, by id and by class.
   */
  @NonNull
  public final GLTextureView displayQuadruple4;

  @NonNull
  public final LinearLayout displayReloadLl;

  /**
   * Two fields share the type LensLinkageScreenshotNotifyView, found at display_screenshot_snv and
   * display_screenshot_snv_dual_camera. Both are required, and a mix-up between them would not be
   * caught by type, since either view fits either field.
   */
  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnv;

  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera;

  @NonNull
  public final GLTextureView displayViewFloat;

  @NonNull
  public final GLTextureView displayViewFloatTriple;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatTextView errorMessageBtn;

  @NonNull
  public final LinearLayout filerTypeLl;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final AppCompatTextView filterTimeTv;

  /**
   * Declared as JARecyclerView, unlike msgRecyclerview, which is a plain RecyclerView. The view at
   * filter_type_recyclerview must therefore be that specific class, while any RecyclerView
   * satisfies msg_recyclerview.
   */
  @NonNull
  public final JARecyclerView filterTypeRecyclerview;

  @NonNull
  public final AppCompatTextView filterTypeToast;

  @NonNull
  public final MaterialCardView floatMcv;

  @NonNull
  public final MaterialCardView floatTripleMcv;

  /**
   * A nested binding built by ItemAiCardDetailBinding.bind from the view at item_ai_card. As with
   * the other three includes, the included view has no plain field of its own.
   */
  @NonNull
  public final ItemAiCardDetailBinding itemAiCard;

  @NonNull
  public final NestedScrollView listHolderLayout;

  @NonNull
  public final AppCompatTextView messageBtn;

  @NonNull
  public final LinearLayout messageListLl;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final LinearLayout msgDateLl;

  @NonNull
  public final TextView msgDateTv;

  @NonNull
  public final RecyclerView msgRecyclerview;

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library. bind only finds it and sets no
   * header, footer or listeners, so the caller must configure refresh behaviour itself.
   */
  @NonNull
  public final SmartRefreshLayout msgSwipeRefresh;

  @NonNull
  public final ImageView msgTimezoneDiffTip;

  @NonNull
  public final AppCompatTextView newsTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView noAlertMessageIv;

  @NonNull
  public final LinearLayout noAlertMessageLl;

  @NonNull
  public final TextView noAlertMessageTv;

  @NonNull
  public final AppCompatImageView picIv;

  /**
   * bind only finds this FragmentContainerView and the one at thumb_gallery_fragment_container. It
   * adds no fragment to either, so any fragment in them comes from the layout or from code that
   * runs after bind.
   */
  @NonNull
  public final FragmentContainerView playThumbGalleryFragmentContainer;

  @NonNull
  public final ImageView previousIv;

  @NonNull
  public final AppCompatTextView quadrupleBallCameraTag;

  @NonNull
  public final View quadrupleDiverH;

  @NonNull
  public final View quadrupleDiverV;

  @NonNull
  public final MaterialCardView quadrupleMcv4;

  @NonNull
  public final TextView reloadBtn;

  @NonNull
  public final TextView reloadTipsTv;

  /**
   * root_fl names a child of the root, typed OrderFrameLayout. It is a different view from
   * rootView, and getRoot returns the ConstraintLayout, never this one.
   */
  @NonNull
  public final OrderFrameLayout rootFl;

  @NonNull
  public final LinearLayout searchContainerLl;

  @NonNull
  public final LinearLayoutCompat searchLl;

  @NonNull
  public final View shadeView;

  @NonNull
  public final ImageView smallScreenHideIv;

  @NonNull
  public final ImageView smallScreenShowIv;

  @NonNull
  public final FragmentContainerView thumbGalleryFragmentContainer;

  @NonNull
  public final AppCompatImageView titleBackIv;

  @NonNull
  public final ImageView titleBackLandIv;

  /**
   * A second ConstraintLayout, found at title_bg_cl below the root. It is not the view that
   * getRoot returns, even though both have the same class.
   */
  @NonNull
  public final ConstraintLayout titleBgCl;

  @NonNull
  public final AppCompatImageView titleChangeDeviceIv;

  @NonNull
  public final AppCompatImageView titleSettingIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvLimitTrafficTip;

  @NonNull
  public final AppCompatImageView typeIv;

  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final FrameLayout typeSearchFl;

  @NonNull
  public final LinearLayout viewCompleteRecordLl;

  /**
   * Stores each argument as is, with no null or type checks of its own. Being private, it can be
   * called only from inside this class, and bind is the one caller, passing only views whose
   * lookups already succeeded.
   */
  private ActivityAlertMessageDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAlertMessageBuyAiTipsViewBinding aiBuyTipLl,
      @NonNull MainX35ItemAiTipsBinding aiTips, @NonNull NestedScrollView aiTipsSc,
      @NonNull AppCompatImageView aiVipIv,
      @NonNull AppCompatTextView alertMessageDisplayProgressTv,
      @NonNull AppCompatImageView alertMessageDownloadIv,
      @NonNull AppCompatImageView alertMessageDownloadLandIv,
      @NonNull AppCompatTextView alertMessageDurationTv,
      @NonNull AppCompatImageView alertMessageFullScreenIv,
      @NonNull LinearLayout alertMessageFunctionMenuLl,
      @NonNull LinearLayout alertMessageFunctionMenuLlLand,
      @NonNull FrameLayout alertMessageFunctionMenuLoadPictureFl,
      @NonNull JAGLSurfaceView alertMessageJaDisplay,
      @NonNull LinearLayout alertMessageLandProgressMenu,
      @NonNull AppCompatImageView alertMessageListLandIv,
      @NonNull AppCompatImageView alertMessagePauseIv,
      @NonNull AppCompatImageView alertMessagePauseLandIv,
      @NonNull LinearLayout alertMessagePlayEndLl, @NonNull LinearLayout alertMessagePlayLl,
      @NonNull AppCompatSeekBar alertMessageProgressSbHide,
      @NonNull AppCompatSeekBar alertMessageProgressSbLand,
      @NonNull AppCompatSeekBar alertMessageProgressSbPort,
      @NonNull CheckBox alertMessageRecordCb, @NonNull CheckBox alertMessageRecordLandCb,
      @NonNull LinearLayout alertMessageRecordStatusLl,
      @NonNull TextView alertMessageRecordStatusTv, @NonNull View alertMessageRecordStatusV,
      @NonNull AppCompatTextView alertMessageReplayBigTv,
      @NonNull AppCompatTextView alertMessageReplayTv,
      @NonNull AppCompatImageView alertMessageSaveIv,
      @NonNull ImageView alertMessageScreenShotIv,
      @NonNull ImageView alertMessageScreenShotLandIv,
      @NonNull LinearLayout alertMessageSelectChannelLl,
      @NonNull TextView alertMessageSelectChannelTv,
      @NonNull ImageView alertMessageStretchingIv,
      @NonNull AppCompatTextView alertMessageTrialTipsBtn,
      @NonNull LinearLayout alertMessageTrialTipsLl,
      @NonNull AppCompatTextView alertMessageTrialTipsTitle,
      @NonNull AppCompatImageView alertMessageVoiceIv, @NonNull ImageView alertMessageVoiceLandIv,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView ballCameraTag,
      @NonNull ShadowLayout bannerAdSl, @NonNull AppCompatImageView calendarIv,
      @NonNull AppCompatImageView callEntranceIv, @NonNull AppCompatTextView cancelTv,
      @NonNull AppCompatImageView clearIv,
      @NonNull IncludeAlertMessageCloudBuyUpgradeTipBinding cloudDisplayTip,
      @NonNull MaterialCardView containerMcv, @NonNull EditText contentEdt,
      @NonNull FrameLayout displayAreaDownFl, @NonNull FrameLayout displayAreaDownTripleFl,
      @NonNull FrameLayout displayAreaQuadrupleFl, @NonNull FrameLayout displayAreaUpFl,
      @NonNull AppCompatImageView displayLoadingIv,
      @NonNull LinearLayout displayLoadingLl, @NonNull AppCompatTextView displayLoadingTv,
      @NonNull AppCompatTextView displayPlaybackTv, @NonNull GLTextureView displayQuadruple4,
      @NonNull LinearLayout displayReloadLl,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnv,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera,
      @NonNull GLTextureView displayViewFloat, @NonNull GLTextureView displayViewFloatTriple,
      @NonNull LinearLayout errorLayout, @NonNull AppCompatTextView errorMessageBtn,
      @NonNull LinearLayout filerTypeLl, @NonNull ImageView filterIv,
      @NonNull AppCompatTextView filterTimeTv,
      @NonNull JARecyclerView filterTypeRecyclerview, @NonNull AppCompatTextView filterTypeToast,
      @NonNull MaterialCardView floatMcv, @NonNull MaterialCardView floatTripleMcv,
      @NonNull ItemAiCardDetailBinding itemAiCard, @NonNull NestedScrollView listHolderLayout,
      @NonNull AppCompatTextView messageBtn, @NonNull LinearLayout messageListLl,
      @NonNull AppCompatTextView messageTv, @NonNull LinearLayout msgDateLl,
      @NonNull TextView msgDateTv, @NonNull RecyclerView msgRecyclerview,
      @NonNull SmartRefreshLayout msgSwipeRefresh, @NonNull ImageView msgTimezoneDiffTip,
      @NonNull AppCompatTextView newsTv, @NonNull ImageView nextIv,
      @NonNull ImageView noAlertMessageIv, @NonNull LinearLayout noAlertMessageLl,
      @NonNull TextView noAlertMessageTv, @NonNull AppCompatImageView picIv,
      @NonNull FragmentContainerView playThumbGalleryFragmentContainer,
      @NonNull ImageView previousIv, @NonNull AppCompatTextView quadrupleBallCameraTag,
      @NonNull View quadrupleDiverH, @NonNull View quadrupleDiverV,
      @NonNull MaterialCardView quadrupleMcv4, @NonNull TextView reloadBtn,
      @NonNull TextView reloadTipsTv, @NonNull OrderFrameLayout rootFl,
      @NonNull LinearLayout searchContainerLl, @NonNull LinearLayoutCompat searchLl,
      @NonNull View shadeView, @NonNull ImageView smallScreenHideIv,
      @NonNull ImageView smallScreenShowIv,
      @NonNull FragmentContainerView thumbGalleryFragmentContainer,
      @NonNull AppCompatImageView titleBackIv, @NonNull ImageView titleBackLandIv,
      @NonNull ConstraintLayout titleBgCl, @NonNull AppCompatImageView titleChangeDeviceIv,
      @NonNull AppCompatImageView titleSettingIv, @NonNull AppCompatTextView titleTv,
      @NonNull TextView tvLimitTrafficTip, @NonNull AppCompatImageView typeIv,
      @NonNull LinearLayout typeLl, @NonNull FrameLayout typeSearchFl,
      @NonNull LinearLayout viewCompleteRecordLl) {
    // All fields are final, so the language requires each to be assigned exactly once here. Adding
    // a field without an assignment, or assigning one twice, stops the class from compiling.
    this.rootView = rootView;
    this.aiBuyTipLl = aiBuyTipLl;
    this.aiTips = aiTips;
    this.aiTipsSc = aiTipsSc;
    this.aiVipIv = aiVipIv;
    this.alertMessageDisplayProgressTv = alertMessageDisplayProgressTv;
    this.alertMessageDownloadIv = alertMessageDownloadIv;
    this.alertMessageDownloadLandIv = alertMessageDownloadLandIv;
    this.alertMessageDurationTv = alertMessageDurationTv;
    this.alertMessageFullScreenIv = alertMessageFullScreenIv;
    this.alertMessageFunctionMenuLl = alertMessageFunctionMenuLl;
    this.alertMessageFunctionMenuLlLand = alertMessageFunctionMenuLlLand;
    this.alertMessageFunctionMenuLoadPictureFl = alertMessageFunctionMenuLoadPictureFl;
    this.alertMessageJaDisplay = alertMessageJaDisplay;
    this.alertMessageLandProgressMenu = alertMessageLandProgressMenu;
    this.alertMessageListLandIv = alertMessageListLandIv;
    this.alertMessagePauseIv = alertMessagePauseIv;
    this.alertMessagePauseLandIv = alertMessagePauseLandIv;
    this.alertMessagePlayEndLl = alertMessagePlayEndLl;
    this.alertMessagePlayLl = alertMessagePlayLl;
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
    this.alertMessageSelectChannelLl = alertMessageSelectChannelLl;
    this.alertMessageSelectChannelTv = alertMessageSelectChannelTv;
    this.alertMessageStretchingIv = alertMessageStretchingIv;
    this.alertMessageTrialTipsBtn = alertMessageTrialTipsBtn;
    this.alertMessageTrialTipsLl = alertMessageTrialTipsLl;
    this.alertMessageTrialTipsTitle = alertMessageTrialTipsTitle;
    this.alertMessageVoiceIv = alertMessageVoiceIv;
    this.alertMessageVoiceLandIv = alertMessageVoiceLandIv;
    this.appbarLayout = appbarLayout;
    this.ballCameraTag = ballCameraTag;
    this.bannerAdSl = bannerAdSl;
    this.calendarIv = calendarIv;
    this.callEntranceIv = callEntranceIv;
    this.cancelTv = cancelTv;
    this.clearIv = clearIv;
    // The field receives the wrapper object bind built, not the raw included view, matching the
    // binding type of its parameter.
    this.cloudDisplayTip = cloudDisplayTip;
    this.containerMcv = containerMcv;
    this.contentEdt = contentEdt;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaDownTripleFl = displayAreaDownTripleFl;
    this.displayAreaQuadrupleFl = displayAreaQuadrupleFl;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayLoadingIv = displayLoadingIv;
    this.displayLoadingLl = displayLoadingLl;
    this.displayLoadingTv = displayLoadingTv;
    this.displayPlaybackTv = displayPlaybackTv;
    this.displayQuadruple4 = displayQuadruple4;
    this.displayReloadLl = displayReloadLl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayScreenshotSnvDualCamera = displayScreenshotSnvDualCamera;
    this.displayViewFloat = displayViewFloat;
    this.displayViewFloatTriple = displayViewFloatTriple;
    this.errorLayout = errorLayout;
    this.errorMessageBtn = errorMessageBtn;
    this.filerTypeLl = filerTypeLl;
    this.filterIv = filterIv;
    this.filterTimeTv = filterTimeTv;
    this.filterTypeRecyclerview = filterTypeRecyclerview;
    this.filterTypeToast = filterTypeToast;
    this.floatMcv = floatMcv;
    this.floatTripleMcv = floatTripleMcv;
    this.itemAiCard = itemAiCard;
    this.listHolderLayout = listHolderLayout;
    this.messageBtn = messageBtn;
    this.messageListLl = messageListLl;
    this.messageTv = messageTv;
    this.msgDateLl = msgDateLl;
    this.msgDateTv = msgDateTv;
    this.msgRecyclerview = msgRecyclerview;
    this.msgSwipeRefresh = msgSwipeRefresh;
    this.msgTimezoneDiffTip = msgTimezoneDiffTip;
    this.newsTv = newsTv;
    this.nextIv = nextIv;
    this.noAlertMessageIv = noAlertMessageIv;
    this.noAlertMessageLl = noAlertMessageLl;
    this.noAlertMessageTv = noAlertMessageTv;
    this.picIv = picIv;
    this.playThumbGalleryFragmentContainer = playThumbGalleryFragmentContainer;
    this.previousIv = previousIv;
    this.quadrupleBallCameraTag = quadrupleBallCameraTag;
    this.quadrupleDiverH = quadrupleDiverH;
    this.quadrupleDiverV = quadrupleDiverV;
    this.quadrupleMcv4 = quadrupleMcv4;
    this.reloadBtn = reloadBtn;
    this.reloadTipsTv = reloadTipsTv;
    this.rootFl = rootFl;
    this.searchContainerLl = searchContainerLl;
    this.searchLl = searchLl;
    this.shadeView = shadeView;
    this.smallScreenHideIv = smallScreenHideIv;
    this.smallScreenShowIv = smallScreenShowIv;
    this.thumbGalleryFragmentContainer = thumbGalleryFragmentContainer;
    this.titleBackIv = titleBackIv;
    this.titleBackLandIv = titleBackLandIv;
    this.titleBgCl = titleBgCl;
    this.titleChangeDeviceIv = titleChangeDeviceIv;
    this.titleSettingIv = titleSettingIv;
    this.titleTv = titleTv;
    this.tvLimitTrafficTip = tvLimitTrafficTip;
    this.typeIv = typeIv;
    this.typeLl = typeLl;
    this.typeSearchFl = typeSearchFl;
    this.viewCompleteRecordLl = viewCompleteRecordLl;
  }

  /**
   * The return type narrows the interface's View to ConstraintLayout, so callers get the root's
   * real class without a cast. It is the same object bind was given, and unless inflate attached
   * it, the caller must place it in a parent or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is left detached. The caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout params for the root. attachToParent decides only whether the root
   * is also added to that parent. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs that
    // root. Passing parent still builds the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.activity_alert_message_display, parent, false);
    // Attaching is done by hand after inflation, and only on request. A null parent with
    // attachToParent true throws NullPointerException at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same lookups as a root supplied by a caller, so a
    // layout that lacks a required id fails here with the same exception bind throws.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that already exists, for example one inflated elsewhere. rootView
   * must be the layout's top element: ids are searched only below it, and it is cast to
   * ConstraintLayout at the end. The method either returns a binding with every field set or
   * throws, and it never changes any view it finds.
   */
  @NonNull
  public static ActivityAlertMessageDisplayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The labeled block gives each failed lookup a jump past the return to the shared error code,
    // with id still holding the failing resource id. A local variable and a label may both be
    // named missingId because Java keeps labels in a separate namespace.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees but
      // not rootView itself. If ai_buy_tip_ll were set on the root element instead of a
      // descendant, this lookup would return null and bind would report it as missing.
      id = R.id.ai_buy_tip_ll;
      View aiBuyTipLl = ViewBindings.findChildViewById(rootView, id);
      if (aiBuyTipLl == null) {
        break missingId;
      }
      // An include is wrapped right after its own lookup, before the next id is tried. Any
      // exception thrown inside IncludeAlertMessageBuyAiTipsViewBinding.bind propagates out of
      // this method unchanged, because nothing here catches it.
      IncludeAlertMessageBuyAiTipsViewBinding binding_aiBuyTipLl = IncludeAlertMessageBuyAiTipsViewBinding.bind(aiBuyTipLl);

      id = R.id.ai_tips;
      View aiTips = ViewBindings.findChildViewById(rootView, id);
      if (aiTips == null) {
        break missingId;
      }
      MainX35ItemAiTipsBinding binding_aiTips = MainX35ItemAiTipsBinding.bind(aiTips);

      id = R.id.ai_tips_sc;
      // The result is assigned straight to the declared type. If the view at ai_tips_sc exists but
      // is not a NestedScrollView, this assignment throws ClassCastException, so the missingId
      // path reports only absent ids, never wrong classes.
      NestedScrollView aiTipsSc = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsSc == null) {
        break missingId;
      }

      id = R.id.ai_vip_iv;
      AppCompatImageView aiVipIv = ViewBindings.findChildViewById(rootView, id);
      if (aiVipIv == null) {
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

      // Portrait and landscape variants are looked up in the same tree, so this single layout must
      // contain both. Here the landscape download control is checked right after its portrait
      // counterpart, following alphabetical id order.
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

      id = R.id.alert_message_function_menu_ll;
      LinearLayout alertMessageFunctionMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLl == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_ll_land;
      LinearLayout alertMessageFunctionMenuLlLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLlLand == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_load_picture_fl;
      FrameLayout alertMessageFunctionMenuLoadPictureFl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLoadPictureFl == null) {
        break missingId;
      }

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

      id = R.id.alert_message_list_land_iv;
      AppCompatImageView alertMessageListLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageListLandIv == null) {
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

      id = R.id.alert_message_play_ll;
      LinearLayout alertMessagePlayLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePlayLl == null) {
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

      // bind reads no state from this CheckBox and sets none on it. Its checked value, and that of
      // the landscape one, is whatever the inflated layout gave it.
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
      TextView alertMessageRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusTv == null) {
        break missingId;
      }

      // Assigned to a plain View, so only absence can fail this lookup. The same holds for
      // quadruple_diver_h, quadruple_diver_v and shade_view further down.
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
      ImageView alertMessageScreenShotIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotIv == null) {
        break missingId;
      }

      id = R.id.alert_message_screen_shot_land_iv;
      ImageView alertMessageScreenShotLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_select_channel_ll;
      LinearLayout alertMessageSelectChannelLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSelectChannelLl == null) {
        break missingId;
      }

      id = R.id.alert_message_select_channel_tv;
      TextView alertMessageSelectChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSelectChannelTv == null) {
        break missingId;
      }

      id = R.id.alert_message_stretching_iv;
      ImageView alertMessageStretchingIv = ViewBindings.findChildViewById(rootView, id);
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
      ImageView alertMessageVoiceLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceLandIv == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ball_camera_tag;
      TextView ballCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (ballCameraTag == null) {
        break missingId;
      }

      id = R.id.banner_ad_sl;
      ShadowLayout bannerAdSl = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSl == null) {
        break missingId;
      }

      id = R.id.calendar_iv;
      AppCompatImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.call_entrance_iv;
      AppCompatImageView callEntranceIv = ViewBindings.findChildViewById(rootView, id);
      if (callEntranceIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      // The cloud tip include is found and wrapped in the middle of the alphabetical sequence. If
      // it is missing, the ids after it are never looked up, and only cloud_display_tip appears in
      // the error.
      id = R.id.cloud_display_tip;
      View cloudDisplayTip = ViewBindings.findChildViewById(rootView, id);
      if (cloudDisplayTip == null) {
        break missingId;
      }
      IncludeAlertMessageCloudBuyUpgradeTipBinding binding_cloudDisplayTip = IncludeAlertMessageCloudBuyUpgradeTipBinding.bind(cloudDisplayTip);

      id = R.id.container_mcv;
      MaterialCardView containerMcv = ViewBindings.findChildViewById(rootView, id);
      if (containerMcv == null) {
        break missingId;
      }

      id = R.id.content_edt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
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

      id = R.id.display_loading_tv;
      AppCompatTextView displayLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (displayLoadingTv == null) {
        break missingId;
      }

      id = R.id.display_playback_tv;
      AppCompatTextView displayPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaybackTv == null) {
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

      id = R.id.display_view_float_triple;
      GLTextureView displayViewFloatTriple = ViewBindings.findChildViewById(rootView, id);
      if (displayViewFloatTriple == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message_btn;
      AppCompatTextView errorMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageBtn == null) {
        break missingId;
      }

      id = R.id.filer_type_ll;
      LinearLayout filerTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (filerTypeLl == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_time_tv;
      AppCompatTextView filterTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeTv == null) {
        break missingId;
      }

      id = R.id.filter_type_recyclerview;
      JARecyclerView filterTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.filter_type_toast;
      AppCompatTextView filterTypeToast = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeToast == null) {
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

      // The last include in the sequence. Its wrapper, not the raw view, goes to the constructor
      // as binding_itemAiCard.
      id = R.id.item_ai_card;
      View itemAiCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAiCard == null) {
        break missingId;
      }
      ItemAiCardDetailBinding binding_itemAiCard = ItemAiCardDetailBinding.bind(itemAiCard);

      id = R.id.list_holder_layout;
      NestedScrollView listHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHolderLayout == null) {
        break missingId;
      }

      id = R.id.message_btn;
      AppCompatTextView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_list_ll;
      LinearLayout messageListLl = ViewBindings.findChildViewById(rootView, id);
      if (messageListLl == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.msg_date_ll;
      LinearLayout msgDateLl = ViewBindings.findChildViewById(rootView, id);
      if (msgDateLl == null) {
        break missingId;
      }

      id = R.id.msg_date_tv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      // Bound as a plain RecyclerView. bind attaches no adapter or layout manager, so the list
      // lays out no items until the caller sets both.
      id = R.id.msg_recyclerview;
      RecyclerView msgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerview == null) {
        break missingId;
      }

      id = R.id.msg_swipe_refresh;
      SmartRefreshLayout msgSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (msgSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.msg_timezone_diff_tip;
      ImageView msgTimezoneDiffTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTimezoneDiffTip == null) {
        break missingId;
      }

      id = R.id.news_tv;
      AppCompatTextView newsTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.no_alert_message_iv;
      ImageView noAlertMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageIv == null) {
        break missingId;
      }

      id = R.id.no_alert_message_ll;
      LinearLayout noAlertMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageLl == null) {
        break missingId;
      }

      id = R.id.no_alert_message_tv;
      TextView noAlertMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      AppCompatImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.play_thumb_gallery_fragment_container;
      FragmentContainerView playThumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playThumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.previous_iv;
      ImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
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
      TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.reload_tips_tv;
      TextView reloadTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTipsTv == null) {
        break missingId;
      }

      // findChildViewById never matches rootView, so this lookup can succeed only because root_fl
      // sits somewhere below the root.
      id = R.id.root_fl;
      OrderFrameLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      id = R.id.search_container_ll;
      LinearLayout searchContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerLl == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayoutCompat searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.small_screen_hide_iv;
      ImageView smallScreenHideIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenHideIv == null) {
        break missingId;
      }

      id = R.id.small_screen_show_iv;
      ImageView smallScreenShowIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenShowIv == null) {
        break missingId;
      }

      id = R.id.thumb_gallery_fragment_container;
      FragmentContainerView thumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      AppCompatImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_back_land_iv;
      ImageView titleBackLandIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLandIv == null) {
        break missingId;
      }

      // Found among the root's descendants as a second ConstraintLayout. Its class is checked by
      // the assignment, while the root's class is checked only by the cast in the return.
      id = R.id.title_bg_cl;
      ConstraintLayout titleBgCl = ViewBindings.findChildViewById(rootView, id);
      if (titleBgCl == null) {
        break missingId;
      }

      id = R.id.title_change_device_iv;
      AppCompatImageView titleChangeDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (titleChangeDeviceIv == null) {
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

      id = R.id.tv_limit_traffic_tip;
      TextView tvLimitTrafficTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTrafficTip == null) {
        break missingId;
      }

      // The id here is spelled typeIv, and the lookup goes through R.id.typeIv as it stands. The
      // field name keeps that same spelling.
      id = R.id.typeIv;
      AppCompatImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      id = R.id.type_search_fl;
      FrameLayout typeSearchFl = ViewBindings.findChildViewById(rootView, id);
      if (typeSearchFl == null) {
        break missingId;
      }

      // Passing this last check is the only way to reach the return below; any earlier null has
      // already left the block with its id.
      id = R.id.view_complete_record_ll;
      LinearLayout viewCompleteRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleteRecordLl == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every id was found, so a wrong root class
      // is reported last. The arguments must follow the constructor's parameter order exactly.
      // Many share a type, for example AppCompatImageView or LinearLayout, so swapping two would
      // still compile but bind each field to the other's view.
      return new ActivityAlertMessageDisplayBinding((ConstraintLayout) rootView, binding_aiBuyTipLl,
          binding_aiTips, aiTipsSc, aiVipIv, alertMessageDisplayProgressTv,
          alertMessageDownloadIv, alertMessageDownloadLandIv, alertMessageDurationTv,
          alertMessageFullScreenIv, alertMessageFunctionMenuLl, alertMessageFunctionMenuLlLand,
          alertMessageFunctionMenuLoadPictureFl, alertMessageJaDisplay,
          alertMessageLandProgressMenu, alertMessageListLandIv, alertMessagePauseIv,
          alertMessagePauseLandIv, alertMessagePlayEndLl, alertMessagePlayLl,
          alertMessageProgressSbHide, alertMessageProgressSbLand, alertMessageProgressSbPort,
          alertMessageRecordCb, alertMessageRecordLandCb, alertMessageRecordStatusLl,
          alertMessageRecordStatusTv, alertMessageRecordStatusV, alertMessageReplayBigTv,
          alertMessageReplayTv, alertMessageSaveIv, alertMessageScreenShotIv,
          alertMessageScreenShotLandIv, alertMessageSelectChannelLl, alertMessageSelectChannelTv,
          alertMessageStretchingIv, alertMessageTrialTipsBtn, alertMessageTrialTipsLl,
          alertMessageTrialTipsTitle, alertMessageVoiceIv, alertMessageVoiceLandIv, appbarLayout,
          ballCameraTag, bannerAdSl, calendarIv, callEntranceIv, cancelTv, clearIv,
          binding_cloudDisplayTip, containerMcv, contentEdt, displayAreaDownFl,
          displayAreaDownTripleFl, displayAreaQuadrupleFl, displayAreaUpFl, displayLoadingIv,
          displayLoadingLl, displayLoadingTv, displayPlaybackTv, displayQuadruple4,
          displayReloadLl, displayScreenshotSnv, displayScreenshotSnvDualCamera,
          displayViewFloat, displayViewFloatTriple, errorLayout, errorMessageBtn, filerTypeLl,
          filterIv, filterTimeTv, filterTypeRecyclerview, filterTypeToast, floatMcv, floatTripleMcv,
          binding_itemAiCard, listHolderLayout, messageBtn, messageListLl, messageTv, msgDateLl,
          msgDateTv, msgRecyclerview, msgSwipeRefresh, msgTimezoneDiffTip, newsTv, nextIv,
          noAlertMessageIv, noAlertMessageLl, noAlertMessageTv, picIv, playThumbGalleryFragmentContainer,
          previousIv, quadrupleBallCameraTag, quadrupleDiverH, quadrupleDiverV, quadrupleMcv4,
          reloadBtn, reloadTipsTv, rootFl, searchContainerLl, searchLl, shadeView,
          smallScreenHideIv, smallScreenShowIv, thumbGalleryFragmentContainer, titleBackIv,
          titleBackLandIv, titleBgCl, titleChangeDeviceIv, titleSettingIv, titleTv, tvLimitTrafficTip,
          typeIv, typeLl, typeSearchFl, viewCompleteRecordLl);
    }
    // Reached only through a break, with id naming the lookup that failed. For example, if
    // ai_buy_tip_ll, ai_tips and ai_tips_sc are found but ai_vip_iv is not, id holds
    // R.id.ai_vip_iv and getResourceName returns its full name, of the form package:id/ai_vip_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no nullable return, so a caller that wants to tolerate a layout without some of
    // these views must catch this NullPointerException. The message appends the resource name from
    // the line above to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
