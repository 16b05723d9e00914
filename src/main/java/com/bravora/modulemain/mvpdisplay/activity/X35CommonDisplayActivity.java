/*
 * Runs the full-screen device video page: it shows one device or group through a RenderPipe
 * supplied by the base display activity and swaps control panels (live, playback events, their
 * landscape variants, call, force-demolition and fire-alarm panels) beneath it. The entry type
 * from the intent picks the first panel in initView, and later change2* calls move between panels,
 * recording the active one in mCurrentDisplayFragment and the previous one in
 * mLastDisplayFragment. Every panel is registered in mFragments, so render gestures, surface
 * creation and exit checks fan out to all of them in order. X35SurfaceConfigPresenter supplies
 * device facts and drives this class back through the IView methods, while the float fragment and
 * the rest of the module exchange Bundles over the "float" ContactBridge. Layout heights are
 * derived from the real screen size and recomputed on rotation, on a split-mode change and when
 * switching between live and playback.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;
import com.app.jagles.video.GLRenderHelper;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.dalvafen.http.log.collector.GlobalPVStsLog;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.SecurityLevelContentValue;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.bravora.commonutils.utils.LanguageUtil;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ActivityUtils;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.UDeskUrlHelper;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.guide.X35LiveSurfaceHelpLActivity;
import com.bravora.modulemain.databinding.IncludePlaybackAiAbstractViewBinding;
import com.bravora.modulemain.databinding.MainActivityDisplayX35Binding;
import com.bravora.modulemain.dialog.AdjustBrightnessPopupWindow;
import com.bravora.modulemain.dialog.CardShopTipPopupWindow;
import com.bravora.modulemain.dialog.MultiItemWrapperWindow;
import com.bravora.modulemain.dialog.OpenNotificationTipDialog;
import com.bravora.modulemain.dialog.PIRHintDialog;
import com.bravora.modulemain.dialog.WechatCallIconPopupWindow;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.feature.binocular.mvpdisplay.fragment.X35BinocularCallControlFragment;
import com.bravora.modulemain.feature.binocular.mvpdisplay.fragment.X35BinocularForceDemolitionControlFragment;
import com.bravora.modulemain.feature.binocular.mvpdisplay.fragment.X35FireDetectAlarmControlFragment;
import com.bravora.modulemain.helper.CLOrientationDetector;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import com.bravora.modulemain.helper.SecurityLevelCache;
import com.bravora.modulemain.helper.display.X35DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFloatFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35EventControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35EventControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LiveControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LiveControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35OneKeyCallControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35VideoCallControlFragment;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulemain.pojo.MultiItemData;
import com.bravora.modulemain.utils.LiveViewChangeDeviceUtil;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.ZoomBar;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the view side of the surface configuration contract: the presenter created below calls
 * back into the IView methods here, and the control fragments reach the activity through
 * setIDisplayView in addFragment.
 */
public class X35CommonDisplayActivity extends X35BaseDisplayActivity<MainActivityDisplayX35Binding> implements X35SurfaceConfigContact.IView {

    /**
     * Argument bundle built once in initData and handed to the presenter and to every control
     * fragment through addFragment. It is also forwarded to the dual camera screen on resume, and
     * change2Playback may add "event_type" to it before the event panel is first created, so only
     * fragments created after that point see the key.
     */
    private Bundle mBundle;

    /**
     * Entry type read from the "from" extra, defaulting to 4. It chooses the first panel in
     * initView, decides where handleExit returns to, and marks the session as an alarm in the
     * logger for 7 and 21.
     */
    private int mFromType;

    /**
     * Channel requested by the caller, defaulting to 0. On surface creation 0 is selected at once,
     * while any other value is selected through a post so the render indexes exist first.
     */
    private int mChannel;

    private String mUID;

    /**
     * Taken from the first onRenderInit call only; later pipes are ignored. The zoom bar and
     * loading listeners, handleExit, setDisplaySplitMode and the channel window use it without a
     * null check, so they expect onRenderInit to have run already.
     */
    private RenderPipe mRenderPipe;

    /**
     * Set to true by the surface callback registered in onRenderInit; nothing in this class sets
     * it back to false.
     */
    private boolean mIsSurfaceCreated = false;

    /**
     * True while a playback (event) panel is active. handle2Playback sets it and handle2Live
     * clears it; it is saved in onSaveInstanceState so a recreated activity restores the same
     * mode.
     */
    private boolean mIsPlayback;

    /**
     * True while the landscape layout is applied by change2LangUI and false after change2PortUI;
     * saved with the instance state so restored panels can be matched to the orientation.
     */
    private boolean mIsLandUI;

    /**
     * Call-sound preference kept for the panels through updateKeepCallSoundOpenStatus and
     * getKeepCallSoundOpenStatus; nothing else reads it here.
     */
    private boolean mCallStatus;

    /**
     * Sound state stored by updateSoundStatus and returned by getSoundStatus, so it outlives a
     * switch between panels.
     */
    private boolean mSoundOn;

    /**
     * Screen size always expressed in portrait terms: in landscape the real width and height are
     * swapped. For a real landscape size of 2400x1080 it stores width 1080 and height 2400. The
     * 1080x1920 start value is always overwritten in initData.
     */
    private Size mScreenSize;

    /**
     * Set from showThumbCaptureResult and possibly off the UI thread, hence volatile; it becomes
     * the "result" extra passed to the main screen when leaving.
     */
    private volatile boolean mCaptureResult = false;

    /**
     * Set through updateDeviceItemAfterExit; it is OR-ed with mCaptureResult into the "result"
     * extra on the call or alarm exit path only.
     */
    private volatile boolean shouldUpdateDeviceItem = false;

    /**
     * Channel picker popup created lazily by showChannelDialog; updateChannelDialog does nothing
     * until it exists, and change2LangUI dismisses it.
     */
    private MultiItemWrapperWindow mChannelWindow;

    /**
     * Created on the first showNotSupportDialog and reused afterwards; dismissed when switching to
     * landscape.
     */
    private AlertDialog mNotSupportDialog;

    /**
     * Calendar dialog created on demand by getCalendarDialog and dismissed on every configuration
     * change so it never survives a rotation.
     */
    private X35BottomSheetDialog mCalendarDialogV2;

    /**
     * True only for an activity recreated from saved state, so initView reconnects existing
     * fragments instead of adding new ones.
     */
    private boolean mRestore;

    private DisplayLogCollector mLogger;

    /**
     * The float fragment seen through its widget contract. It is set in getFloatFragment or in the
     * restore branch of initView, and several methods call it without a null check, so they rely
     * on initView having run.
     */
    private FloatWidgetContact.IView mFloatView;

    private SystemBroadcastReceiver mSystemBroadcastReceiver;

    /**
     * Created and enabled in initData and disabled in onDestroy. requestOrientation forwards to
     * it, and the call and alarm panels request portrait, while -1 is passed on surface creation
     * and when leaving those panels.
     */
    private CLOrientationDetector mOrientationListener;

    /**
     * Height of the live display area in portrait, half the screen height in normal mode (1920
     * gives 960). It is saved across recreation, and 0 means it has not been computed yet, which
     * setDisplayAspect treats as a reason to lay out.
     */
    private int mDefaultDisplayAreaHeight = 0;

    /**
     * Height of a 16:9 video at full screen width: 1080 / (16 / 9) = 607.5, truncated to 607.
     * Playback, alarm and video call layouts use it.
     */
    private int mDefaultDisplayViewHeight = 0;

    /**
     * Fraction of the display area by which the texture is shifted in portrait live mode, passed
     * negated to the render pipe. With a status bar of 72 and an area of 960 it becomes 72 / 960 /
     * 2 = 0.0375.
     */
    private float mVerticalOffset = 0;

    /**
     * Pixel form of mVerticalOffset given to the loading view: 960 * 0.0375 / 2 = 18 in the
     * example above, and 0 in playback, alarm or ODM split layouts.
     */
    private int mDefaultDisplayViewVerticalOffset = 0;

    /**
     * Kept as a field only; nothing in this class reads or writes it.
     */
    private List<MultiItemData> mDisplayModes;

    /**
     * The only presenter registered with the base class; it holds the device wrapper and channel
     * and answers the capability questions asked throughout this class.
     */
    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();

    /**
     * Every panel passed to addFragment, in the order added and without duplicates. Render events
     * go to all of them, and the back and leave loops stop at the first panel that refuses.
     */
    private final List<X35DisplayFragment> mFragments = new ArrayList<>();
    /**
     * Float overlay panel that holds the play button, record status and half-screen styling;
     * created once and never removed.
     */
    private X35DisplayFragment mFloatFragment;

    /**
     * Call panel chosen by entry type: 37 one-key call, 43 binocular call, 45 video call.
     */
    private X35DisplayFragment mCallControlFragment;

    /**
     * Panel for entry type 39, created on first use by change2ForceDemolition.
     */
    private X35DisplayFragment mForceDemolitionControlFragment;

    /**
     * Panel for entry type 62; it shares its container with the force-demolition panel.
     */
    private X35DisplayFragment mFireDetectAlarmControlFragment;

    /**
     * Portrait live panel, placed in play_live_control_fl.
     */
    private X35DisplayFragment mLiveControlFragment;
    /**
     * Portrait playback panel, placed in play_event_control_fl.
     */
    private X35DisplayFragment mEventControlFragment;
    /**
     * Landscape live panel, placed in the floating live container.
     */
    private X35DisplayFragment mLiveControl4LandFragment;
    /**
     * Landscape playback panel, placed in the floating event container.
     */
    private X35DisplayFragment mEventControl4LandFragment;
    /**
     * Panel currently in charge. initView always sets it before the window is shown, and
     * handleExit, isPlayBack, change2PortUI and change2LangUI dereference it without a null check.
     */
    private X35DisplayFragment mCurrentDisplayFragment;
    /**
     * Panel active before the last change2* call. isPlaybackCreated and needShowZoomBarView use it
     * to tell where the user came from.
     */
    private X35DisplayFragment mLastDisplayFragment;
    /**
     * Created on the first request in showAdjustPwmBrightnessDialog; onDestroy dismisses it and
     * drops the reference.
     */
    private AdjustBrightnessPopupWindow mAdjustBrightnessPopupWindow;
    /**
     * Guide controller removed in onDestroy and when switching to landscape; nothing in this class
     * assigns it.
     */
    private Controller mController;
    private CardShopTipPopupWindow mCardShopTipPopupHelper;
    private WechatCallIconPopupWindow mWechatCallIconPopupWindow;
    /**
     * Countdown of the cloud promotion dialog. onFinish dismisses that dialog and clears this
     * field, which is why onDestroy and the landscape switch call onFinish right after cancel.
     */
    private CountDownTimer mCloudAdTimer;
    /**
     * One helper shared by all panels, handed over in addFragment.
     */
    private final X35DisplayFunctionViewHelper mFunctionViewHelper = new X35DisplayFunctionViewHelper();
    /**
     * Reconnect attempt counter exposed to panels; setReConnectTimes only increments it and
     * nothing here resets it.
     */
    private int mReConnectTimes = 0;
    public int getReConnectTimes(){
        return mReConnectTimes;
    }

    public void setReConnectTimes(){ mReConnectTimes++; }
    @Override
    protected MainActivityDisplayX35Binding bindView() {
        // Inflates the view binding that the base class stores in mBinding.
        return MainActivityDisplayX35Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void addPresenters() {
        // Hands the single surface-config presenter to the base class's presenter list.
        addToPresenters(mDisplayConfigPresenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The restored flags and area height are read before super.onCreate, so anything that call
        // triggers already sees the saved mode and layout height.
        if (savedInstanceState != null) {
            mRestore = true;
            mIsPlayback = savedInstanceState.getBoolean("IS_PLAYBACK", false);
            mIsLandUI = savedInstanceState.getBoolean("IS_LANDUI", false);
            mDefaultDisplayAreaHeight = savedInstanceState.getInt("DISPLAY_AREA_HEIGHT", 0);
        }
        JALog.i("DEVICE_PREVIEW","进入设备预览界面:" + mUID);
        super.onCreate(savedInstanceState);
        // Applied after the base setup so the content view exists when the padding is set.
        setNavigationBarPaddingIfNeed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("IS_PLAYBACK", mIsPlayback);
        outState.putBoolean("IS_LANDUI", mIsLandUI);
        outState.putInt("DISPLAY_AREA_HEIGHT", mDefaultDisplayAreaHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Page-view statistics are split by mode and closed again in onPause with the same name.
        String pageName = mIsPlayback ? "PPlayback" : "PLive";
        GlobalPVStsLog.getInstance().save(pageName, true);
        // The help entry exists only in live mode; this call also greys it out until playback
        // starts.
        updateTitleHelpVisibilityAndEnable(!mIsPlayback);

        // A close-up device whose close-up view is enabled for this uid is redirected to the dual
        // camera screen with the same bundle, and this page closes. Because the check runs on
        // every resume, changing that setting elsewhere takes effect when the user returns.
        if (mDisplayConfigPresenter.isCloseupDevice() && HabitCache.isCloseupViewEnable(mUID)) {
            RouterUtil.build("/ModuleMain/X35DualCameraDeviceDisplayActivity")
                    .with(mBundle).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(this);
            finish();
        }

        // Tells the scenario helper which page is visible so triggers match live preview or
        // playback.
        if (mCurrentDisplayFragment != null) {
            TriggerScenariosHelper.getInstance().setScenariosPage(mCurrentDisplayFragment.isPlayback() ? "videoPlaybackPage" : "livePreviewPage");
        }

    }

    @Override
    protected void init() {
        // The uid is the key for device and group lookups, the habit cache and the logs.
        mUID = getIntent().getStringExtra("uid_key");
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(mUID);
        // The uid is looked up as a device first and as a group only when no device matches. If
        // neither exists the activity finishes before initData, so the logger, receiver and panels
        // are never created.
        if ((wrapper == null ? GroupListManager.getDefault().findGroup(mUID) : wrapper) == null) {
            finish();
            return;
        }
        // The order matters: initView reads mScreenSize and mFromType set by initData, and
        // initStatusBar calls isPlayBack, which needs the panel chosen in initView.
        initData();
        initView();
        initStatusBar();
        // Registered last and unregistered in onDestroy, so bridge messages only arrive once the
        // views exist.
        ContactBridge.register(mFloatBridge);
    }


    @Override
    protected void onPause() {
        if (mRenderPipe != null) {
            // The current split mode and, when a non-zero display mode is active, the wall or
            // install mode are logged before pausing; they are uploaded together in onDestroy.
            mLogger.spilt(mRenderPipe.getSplitMode());
            if (mRenderPipe.getDisplayMode() > 0) {
                mLogger.install(!mRenderPipe.isWallMode() ? 1 : 0);
            }
        }
        super.onPause();
        String pageName = mIsPlayback ? "PPlayback" : "PLive";
        GlobalPVStsLog.getInstance().save(pageName, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops the ticks, and onFinish is still called by hand so the promotion dialog is
        // dismissed and the timer field cleared.
        if (mCloudAdTimer != null) {
            mCloudAdTimer.cancel();
            mCloudAdTimer.onFinish();
        }
        if (mAdjustBrightnessPopupWindow != null) {
            mAdjustBrightnessPopupWindow.dismiss();
            mAdjustBrightnessPopupWindow = null;
        }
        // Sends everything collected in onPause and during the session.
        if (mLogger != null) {
            mLogger.upload();
        }

        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        // Listeners are detached so the pipe no longer calls back into this destroyed activity.
        if (mRenderPipe != null) {
            mRenderPipe.setOnRenderChangedListener(null);
            mRenderPipe.setSplitModeChangeListener(null);
            mRenderPipe.setRenderChannelMap(null);
        }
        // Paired with the registration in initData; set to null so it is not unregistered twice.
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
            mSystemBroadcastReceiver = null;
        }
        ContactBridge.unregister(mFloatBridge);

        if (mController != null) {
            mController.remove();
            mController = null;
        }
        // Drops the capability key from the shared bus so the next page does not receive a stale
        // value.
        LiveDataBus.getInstance().remove("surface_help_has_got_capability");
        // The pair dialog is dismissed if still visible, to avoid leaking its window after
        // destruction.
        if (mPairDialog != null) {
            if (mPairDialog.isShowing()) {
                mPairDialog.dismiss();
            }
            mPairDialog = null;
        }
    }

    private void initData() {
        // The logger is created first because later steps, such as the alarm flag below, write to
        // it.
        mLogger = new DisplayLogger(this);

        // Default entry type 4 leads to change2Live in initView when the caller gives none.
        mFromType = getIntent().getIntExtra("from", 4);
        mChannel = getIntent().getIntExtra("channel", 0);

        mBundle = new Bundle();
        mBundle.putString("uid_key", mUID);
        mBundle.putInt("channel", mChannel);
        mBundle.putInt("from", mFromType);
        boolean activeCall = getIntent().getBooleanExtra("active_call", false);
        mBundle.putBoolean("active_call", activeCall);
        // The timestamp is copied only when the caller provided one, so panels can test for the
        // key instead of checking for -1.
        int timestamp = getIntent().getIntExtra("timestamp", -1);
        if (timestamp != -1) {
            mBundle.putInt("timestamp", timestamp);
        }

        // Only a true value is copied, so the key is absent rather than false in the normal case.
        boolean msgReply = getIntent().getBooleanExtra("msg_reply", false);
        if (msgReply) {
            mBundle.putBoolean("msg_reply", msgReply);
        }

        // A message display tag of 1 also forces "msg_reply" to true, whatever the msg_reply extra
        // said.
        int messageDisplayTag = getIntent().getIntExtra("message_display_tag", -1);
        if (1 == messageDisplayTag) {
            mBundle.putBoolean("msg_reply", true);
            mBundle.putInt("message_display_tag", messageDisplayTag);
        }
        // The presenter receives the same bundle instance that the panels get, so it sees the same
        // channel and entry data.
        mDisplayConfigPresenter.setArguments(mBundle);

        // Entry types 21 and 7 are logged as alarm-driven sessions.
        if (mFromType == 21 || mFromType == 7) {
            mLogger.IsAlarm(true);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars, so the size is the full physical screen.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        mScreenSize = new Size(1080, 1920);
        // Width and height are swapped when starting in landscape so mScreenSize always describes
        // portrait, which the layout math assumes.
        if (isLandscapeDisplay()) {
            mScreenSize.setWidth(metrics.heightPixels);
            mScreenSize.setHeight(metrics.widthPixels);
        } else {
            mScreenSize.setWidth(metrics.widthPixels);
            mScreenSize.setHeight(metrics.heightPixels);
        }


        // Turning the screen off force-exits through handleExit(false, true), skipping the panels'
        // back checks.
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mSystemBroadcastReceiver, filter);


        mOrientationListener = new CLOrientationDetector(this);
        // Enabled here and disabled in onDestroy.
        mOrientationListener.enable();

        //判断是否是 景迈标准版的title样式
        if (JAODMManager.mJAODMManager != null && JAODMManager.mJAODMManager.getJaMe() != null) {
            // The title style flag stays false unless an ODM configuration provides this setting.
            mJinMaiStyle = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable();
        }

    }

    /**
     * 16:9 video aspect, about 1.778, used to derive mDefaultDisplayViewHeight.
     */
    private final float mAspect = 16.0f / 9.0f;

    /**
     * 界面上UI 初始化
     */
    private void initView() {
        // In right-to-left locales the back arrow is mirrored so it points toward the start edge.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleLayout.titleBackIv.setRotationY(180f);
        }
        // Keeps the screen awake while video is shown; turning it off would also trigger the force
        // exit above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 播放处理
        mBinding.displayView.setILoadingMask(mBinding.loadingClv);

        // Worked example: 1080 / 1.778 gives 607 for the video height and 1920 / 2 gives 960 for
        // the live area.
        mDefaultDisplayViewHeight = (int) ((float) mScreenSize.getWidth() / mAspect);
        mDefaultDisplayAreaHeight = mScreenSize.getHeight() / 2;
        // 初始化控件
        mBinding.titleLayout.titleBackIv.setOnClickListener(this::onBackClicked);
        mBinding.titleLayout.titleSettingIv.setOnClickListener(this::onSettingClicked);
        mBinding.titleLayout.titleCloudIv.setOnClickListener(this::onCloudClicked);
        mBinding.titleLayout.titleHelpIv.setOnClickListener(this::onHelpClicked);
        mBinding.displayScreenshotSnv.setOnClickListener(v -> onScreenshotClicked());


        // The help icon appears only for a single device opened with entry type 4.
        mBinding.titleLayout.titleHelpIv.setVisibility(
                mDisplayConfigPresenter.isSingleDev() && 4 == mFromType
                        ? View.VISIBLE : View.GONE);
        mBinding.titleLayout.titleTipsLl.setOnClickListener(v -> onTitleSignalWeakClick());
        mBinding.titleLayout.securitylevelTipsLl.setOnClickListener(v -> onSecurityLevelClicked());
        // 帮助入口默认置灰，开始播放后再更新
        mBinding.titleLayout.titleHelpIv.setEnabled(false);
        // updateSurfaceHelpEnable restores it once the presenter reports the PTZ state.
        mBinding.titleLayout.titleHelpIv.setAlpha(0.5f);

        //伪装风格的缩放条背景
        if (mDisplayConfigPresenter.showCamouflageStyle()) {
            // Camouflage style needs a matching zoom bar background.
            mBinding.zoomBar.setCamouflageStyleBg();
        }

        //景迈标准版的title适配
        if (isJinMaiStyleTitle()) {
            // In this title style the plain icons are hidden and the ODM row with labels replaces
            // them.
            mBinding.titleLayout.titleHelpIv.setVisibility(View.GONE);
            mBinding.titleLayout.titleSettingIv.setVisibility(View.GONE);
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);

            mBinding.titleLayout.odmTitleRightLl.setVisibility(View.VISIBLE);
            // The ODM help entry follows the same entry-type-4 rule as the plain help icon.
            mBinding.titleLayout.odmTitleHelpLl.setVisibility(4 == mFromType
                    ? View.VISIBLE : View.GONE);

            // The title text is aligned to the start with a 50 sp inset instead of being centered.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.titleLayout.titleContentLl.getLayoutParams();
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            layoutParams.setMarginStart(DisplayUtil.sp2px(this, 50f));
            mBinding.titleLayout.titleContentLl.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            // The end margin needs the ODM row's measured width, which is only known after layout,
            // so it is set in a post. A 200 px row gives a margin of 200 plus 20 dp.
            mBinding.titleLayout.odmTitleRightLl.post(() -> {
                layoutParams.setMarginEnd(((int) (mBinding.titleLayout.odmTitleRightLl.getMeasuredWidth() + DisplayUtil.dp2px(this, 20f))));
                mBinding.titleLayout.titleContentLl.setLayoutParams(layoutParams);
            });
            mBinding.titleLayout.odmTitleHelpLl.setOnClickListener(v -> {
                // For a multi-channel device the ODM help entry opens online support instead of
                // the help page.
                if (mDisplayConfigPresenter.getWrapper().getChannelCount() > 1) {
                    onClickLiveChat(mDisplayConfigPresenter.getWrapper().getUID());
                } else {
                    onHelpClicked(v);
                }
            });
            mBinding.titleLayout.odmTitleSettingLl.setOnClickListener(this::onSettingClicked);
            mBinding.titleLayout.odmTitleCloudLl.setOnClickListener(this::onCloudClicked);
        }

        //获取到能力后更新帮助入口的可用状态
        LiveDataBus.getInstance()
                .with("surface_help_has_got_capability", Boolean.class)
                .observe(this, hasGotCapability -> {
                    if (mRealPlaying && !mBinding.titleLayout.titleHelpIv.isEnabled()) {
                        updateSurfaceHelpEnable();
                    }
                });
        // The first real playback marks the session as playing, updates the help and
        // security-level entries, and asks the float fragment, through the bridge, to show the
        // channel signal.
        LiveDataBus.getInstance()
                .with("surface_help_real_playing", Boolean.class)
                .observe(this, realPlaying -> {
                    mRealPlaying = true;
                    updateSurfaceHelpEnable();
                    updateSecurityLevel();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("device_channel_signal", true);
                    ContactBridge.send(mFloatBridge, bundle);
                });
        mBinding.zoomBar.setStatusChangedListener(new ZoomBar.OnStatusChangedListener() {
            @Override
            public void onScaleChanged(float scale) {
                // Zoom bar changes are applied to the video with a 500 animation duration.
                mRenderPipe.scaleTo(scale, 500);
            }

            @Override
            public void onStatusChanged(boolean isOpen) {

            }
        });
        // The loading view asks, per render index, whether to show the add-channel button. Indexes
        // beyond the pipe's render count never show it.
        mBinding.loadingClv.setLoadingStatusListener((view, index) -> {
            if (index >= mRenderPipe.getMaxRenderCount()) {
                mBinding.loadingClv.hideAddView(index);
                return;
            }
            int channel = mRenderPipe.getRealChannel(index);
            // In live mode an index whose real channel can still be added shows the add button,
            // and its texture is cleared so no stale frame stays under it.
            if (!mIsPlayback && mDisplayConfigPresenter.shouldShowChannelAdd(channel)) {
                mBinding.loadingClv.showAddView(index);
                mRenderPipe.cleanTexture(index);
            } else {
                mBinding.loadingClv.hideAddView(index);
            }
        });

        mBinding.loadingClv.setAddViewClickListener((view, index) -> {
            // Adding channels is live-only; taps during playback are ignored.
            if (mIsPlayback) {
                return;
            }
            int channel = mRenderPipe.getRealChannel(index);
            // The render index is mapped to its real channel before the presenter starts the add
            // flow.
            mDisplayConfigPresenter.configAddChannel(channel);
        });

        // After recreation the fragment manager already holds the float fragment, so it is
        // reconnected rather than added again.
        mFloatFragment = findFragmentByTag(X35DisplayFloatFragment.class);
        if (mFloatFragment == null) {
            ActivityUtils.addFragmentToActivityWithTag(
                    getSupportFragmentManager(), getFloatFragment(),
                    R.id.display_float_fl);
        } else {
            mFloatView = (FloatWidgetContact.IView) mFloatFragment;
            addFragment(mFloatFragment);
        }

        // A kept panel is reconnected only when it matches the restored mode; otherwise it is
        // removed so the change2* calls below create the right one. Portrait live keeps the live
        // panel, landscape live the land live panel, portrait playback the event panel and
        // landscape playback the land event panel.
        if (mRestore) {
            // 恢复时重新关联已存在的功能控制面板
            X35DisplayFragment fragment = findFragmentByTag(X35LiveControlFragment.class);
            if (fragment != null) {
                if (mIsPlayback || mIsLandUI) {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), fragment);
                } else {
                    addFragment(fragment);
                }
            }
            fragment = findFragmentByTag(X35LiveControl4LandFragment.class);
            if (fragment != null) {
                if (mIsPlayback || !mIsLandUI) {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), fragment);
                } else {
                    addFragment(fragment);
                }
            }
            fragment = findFragmentByTag(X35EventControlFragment.class);
            if (fragment != null) {
                if (!mIsPlayback || mIsLandUI) {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), fragment);
                } else {
                    addFragment(fragment);
                }
            }
            fragment = findFragmentByTag(X35EventControl4LandFragment.class);
            if (fragment != null) {
                if (!mIsPlayback || !mIsLandUI) {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), fragment);
                } else {
                    addFragment(fragment);
                }
            }
            // For entry types 37, 43 and 45 the panel of the matching call type is looked up; it
            // is kept only in portrait live.
            switch (mFromType) {
                case 37:
                    fragment = findFragmentByTag(X35OneKeyCallControlFragment.class);
                    break;
                case 43:
                    fragment = findFragmentByTag(X35BinocularCallControlFragment.class);
                    break;
                case 45:
                    fragment = findFragmentByTag(X35VideoCallControlFragment.class);
                    break;
            }

            if (fragment != null) {
                if (mIsPlayback || mIsLandUI) {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), fragment);

                } else {
                    addFragment(fragment);
                }
            }
            // The force-demolition panel is likewise kept only in portrait live mode.
            fragment = findFragmentByTag(X35BinocularForceDemolitionControlFragment.class);
            if (fragment != null) {
                if (mIsPlayback || mIsLandUI) {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), fragment);

                } else {
                    addFragment(fragment);
                }
            }
            // Call and alarm entry types return straight after switching, so the padding below is
            // not applied for them.
            switch (mFromType) {
                case 37:
                case 43:
                case 45:
                    change2OneKeyCall();
                    return;
                case 39:
                    change2ForceDemolition();
                    return;
                case 62:
                    change2FireDetectAlarm();
                    return;
                default:
                    if (mIsPlayback) {
                        // Restored playback restarts with playMode 0 and referModel 0.
                        change2Playback(0, 0);
                    } else {
                        change2Live();
                    }

                    // The landscape layout is applied on top of the portrait panel chosen just
                    // above.
                    if (mIsLandUI) {
                        change2LangUI();
                    }

                    // The saved area height plus the title bar height becomes the control area's
                    // top padding, so the controls start below the restored video area.
                    if (mDefaultDisplayAreaHeight != 0) {
                        mBinding.playControlFl.setPadding(0, mDefaultDisplayAreaHeight + getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height), 0, 0);
                    }
                    break;
            }
            mRestore = false;
        } else {
            switch (mFromType) {
                case 37:
                case 43:
                case 45:
                    change2OneKeyCall();
                    break;
                case 39:
                    change2ForceDemolition();
                    break;
                case 62:
                    change2FireDetectAlarm();
                    break;
                case 4:
                case 11:
                case 77:
                    change2Live();
                    break;
                default:
                    // Entry types 5 and 6 map to refer model 3, 7 and 21 to 2, and any other type
                    // to 0. For example entry type 21 calls change2Playback(0, 2).
                    int playType;
                    switch (mFromType) {
                        case 5:
                        case 6:
                            playType = 3;
                            break;
                        case 7:
                        case 21:
                            playType = 2;
                            break;
                        default:
                            playType = 0;
                            break;
                    }
                    change2Playback(0, playType);
                    break;
            }
        }
    }

    private void onSecurityLevelClicked() {
        // Nothing happens without a real device wrapper for the channel, because its uid goes into
        // the route.
        if (mDisplayConfigPresenter.getRealWrapper(mChannel) == null) {
            return;
        }
        // The click is logged before navigating while mLevelText still holds the text shown.
        uploadSecurityLevelLog(true);
        // The cloud store page is opened with entry type 75. "HasSDCard" is the negation of
        // mHasSDCard, so it is true unless the TF status was "no_tfcard".
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .withInt("from", 75)
                .withBoolean("HasCloudStorage", mHasCloudStorage)
                .withBoolean("HasSDCard", !mHasSDCard)
                .withString("uid_key", mDisplayConfigPresenter.getRealWrapper(mChannel).getUID())
                .withString("security_level", mLevelText)
                .navigation();
    }

    /**
     * 根据是否需要缩放条以及横竖屏显示缩放条
     */
    @Override
    public void checkShowZoomBar() {
        // The zoom bar never shows in the landscape layout, even when the device needs it.
        mBinding.zoomBar.setVisibility(needShowZoomBarView() && !mIsLandUI ? View.VISIBLE : View.GONE);
    }

    private void initStatusBar() {
        //初始化系统状态栏为透明
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        //标题栏顶部留出状态栏的高度
        setTitleTopMargin(StatusBarCompatUtil.getStatusBarHeight(this));

        StatusBarCompatUtil.setStatusBarFullTransparent(this);
        // Playback and alarm layouts use dark status bar icons, except in camouflage style.
        if ((isPlayBack() || isForceDemolitionStyle()) && !mDisplayConfigPresenter.showCamouflageStyle()) {
            BarUtils.setStatusBarLightMode(this, true);
        }

        // Camouflage playback uses a black status bar with light icons.
        if (isPlayBack() && mDisplayConfigPresenter.showCamouflageStyle()) {
            BarUtils.setStatusBarLightMode(this, false);
            StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        }
    }

    private boolean isForceDemolitionStyle() {
        // Before any panel is chosen the layout counts as a normal one.
        if (mCurrentDisplayFragment == null) {
            return false;
        }
        // Fire alarm counts as force-demolition style because both share the same light layout.
        return mCurrentDisplayFragment.isForceDemolition() || mCurrentDisplayFragment.isFireDetectAlarm();
    }

    private void setTitleTopMargin(int topMargin) {
        // The margin is applied only when the title root already has margin layout parameters.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mBinding.titleLayout.getRoot().getLayoutParams();
        if (mlp != null) {
            mlp.topMargin = topMargin;
            mBinding.titleLayout.getRoot().setLayoutParams(mlp);
        }
    }

    private Fragment getFloatFragment() {
        // Created once; registering it here also gives it the shared bundle and helper before it
        // is added to the container.
        if (mFloatFragment == null) {
            mFloatFragment = new X35DisplayFloatFragment();
            mFloatView = (FloatWidgetContact.IView) mFloatFragment;
            addFragment(mFloatFragment);
        }
        return mFloatFragment;
    }

    private Fragment getCallFragment() {
        // Only entry types 37, 43 and 45 reach this method, through change2OneKeyCall, and each
        // maps to its own call panel.
        if (mCallControlFragment == null) {
            switch (mFromType) {
                case 37:
                    mCallControlFragment = new X35OneKeyCallControlFragment();
                    break;
                case 43:
                    mCallControlFragment = new X35BinocularCallControlFragment();
                    break;
                case 45:
                    mCallControlFragment = new X35VideoCallControlFragment();
                    break;
                default:
                    break;
            }
            addFragment(mCallControlFragment);
        }
        return mCallControlFragment;
    }

    private Fragment getForceDemolitionFragment() {
        // Created once and registered in mFragments before being added to its container.
        if (mForceDemolitionControlFragment == null) {
            mForceDemolitionControlFragment = new X35BinocularForceDemolitionControlFragment();
            addFragment(mForceDemolitionControlFragment);
        }
        return mForceDemolitionControlFragment;
    }

    private Fragment getFireDetectAlarmFragment() {
        // Created once and added to the same container as the force-demolition panel.
        if (mFireDetectAlarmControlFragment == null) {
            mFireDetectAlarmControlFragment = new X35FireDetectAlarmControlFragment();
            addFragment(mFireDetectAlarmControlFragment);
        }
        return mFireDetectAlarmControlFragment;
    }

    private Fragment getLiveFragment() {
        // Created once and registered in mFragments before being added to its container.
        if (mLiveControlFragment == null) {
            mLiveControlFragment = new X35LiveControlFragment();
            addFragment(mLiveControlFragment);
        }
        return mLiveControlFragment;
    }

    private Fragment getEventFragment() {
        // Created once; change2Playback puts "event_type" into the shared bundle before this runs
        // when needed.
        if (mEventControlFragment == null) {
            mEventControlFragment = new X35EventControlFragment();
            addFragment(mEventControlFragment);
        }
        return mEventControlFragment;
    }

    private Fragment getLiveFragment4Land() {
        // Created once and registered in mFragments before being added to its container.
        if (mLiveControl4LandFragment == null) {
            mLiveControl4LandFragment = new X35LiveControl4LandFragment();
            addFragment(mLiveControl4LandFragment);
        }
        return mLiveControl4LandFragment;
    }

    private Fragment getEventFragment4Land() {
        // Created once and registered in mFragments before being added to its container.
        if (mEventControl4LandFragment == null) {
            mEventControl4LandFragment = new X35EventControl4LandFragment();
            addFragment(mEventControl4LandFragment);
        }
        return mEventControl4LandFragment;
    }

    private void addFragment(X35DisplayFragment fragment) {
        // Registering again does not duplicate the list entry, but arguments, helper and view
        // callback are set each time, so a fragment restored by the system is wired to this new
        // activity instance.
        if (!mFragments.contains(fragment)) {
            mFragments.add(fragment);
        }
        fragment.setArguments(mBundle);
        fragment.setViewHelper(mFunctionViewHelper);
        fragment.setIDisplayView(this);
    }

    @Override
    public boolean isTalkCalling() {
        // Each call-state query returns false until a panel is chosen.
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.isCalling();
    }

    @Override
    public boolean isOneKeyCalling() {
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.isOneKeyCall();
    }

    @Override
    public boolean isVideoCalling() {
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.isVideoCall();
    }

    @Override
    public String getCurrentDeviceId() {
        return mUID;
    }

    @Override
    public void cancelCall(boolean notifyLocalHangUp, String targetEseeId, int targetType) {
        if (mCurrentDisplayFragment != null) {
            mCurrentDisplayFragment.cancelCall(notifyLocalHangUp, targetEseeId, targetType);
        }
    }

    @Override
    public boolean isLivePlay() {
        // Live means neither playback nor an active one-key call.
        return !mIsPlayback && !isOneKeyCalling();
    }

    /**
     * Set in onResume and never cleared here; the brightness popup is not shown until the first
     * resume.
     */
    private boolean isResume;

    @Override
    public final void onBackPressed() {
        // The system back key passes isClickBack false so panels can react differently from a
        // title-bar tap.
        handleExit(false, false);
    }

    public final void onBackClicked(View view) {
        handleExit(true, false);
    }

    private void handleExit(boolean isClickBack, boolean onlyForceExit) {
        // Call and alarm panels decide alone, through back, whether leaving is allowed.
        if (mCurrentDisplayFragment.isOneKeyCall() || mCurrentDisplayFragment.isForceDemolition() || mCurrentDisplayFragment.isFireDetectAlarm()) {
            if (!mCurrentDisplayFragment.back(isClickBack)) {
                return;
            }
            // When opened with "is_open", the same device switches back to live instead of
            // closing. Another device goes to the main screen with the capture or device-update
            // result.
            if (getIntent().getBooleanExtra("is_open", false)) {
                if (getIntent().getBooleanExtra("is_same_device", false)) {
                    mCurrentDisplayFragment.back(true);
                    change2Live();
                    return;
                } else {
                    RouterUtil.build("/ModuleMain/X35MainActivity")
                            .withInt("from", 10)
                            .withBoolean("result", mCaptureResult || shouldUpdateDeviceItem)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(this);
                }
            }
            // The bottom push animation replaces the default closing transition.
            finish();
            overridePendingTransition(
                    com.bravora.modulemain.R.anim.bottom_push_in,
                    com.bravora.modulemain.R.anim.bottom_push_out);
        } else {
            // A normal exit needs every panel's consent, in registration order; a force exit skips
            // this check.
            if (!onlyForceExit) {
                for (X35DisplayFragment fragment : mFragments) {
                    if (!fragment.back(isClickBack)) {
                        return;
                    }
                }
            }

            // Every panel gets exit, so streams and recordings stop before the page leaves.
            for (X35DisplayFragment fragment : mFragments) {
                fragment.exit(onlyForceExit);
            }

            boolean fromPrePage = getIntent().getBooleanExtra("return_pre_page", false);

            if (onlyForceExit) {
                // A screen-off exit finishes at once and reports RESULT_OK only to a caller that
                // asked for "return_pre_page" with entry type 11.
                if (fromPrePage && mFromType == 11) {
                    setResult(RESULT_OK);
                }
                finish();
            } else {
                // The delay, 200 in display mode 0 and 300 otherwise, lets the panels' exit work
                // run before navigation.
                long delayTime = mRenderPipe.getDisplayMode() == 0 ? 200 : 300;
                mBinding.displayView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Alarm entries (7, 21), type 77 and return-to-caller type 11 hand a
                        // result back. All other entries go to the main screen with CLEAR_TOP,
                        // which closes the activities above an existing main screen, and the
                        // interstitial ad flag is set unless leaving from playback.
                        if (mFromType == 7
                                || mFromType == 21
                                || (fromPrePage && mFromType == 11)
                                || mFromType == 77
                        ) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            RouterUtil.build("/ModuleMain/X35MainActivity")
                                    .withInt("from", 10)
                                    .withBoolean("ad_interstitial_show", !mCurrentDisplayFragment.isPlayback())
                                    .withBoolean("result", mCaptureResult)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation(X35CommonDisplayActivity.this);
                        }
                    }
                }, delayTime);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 101 with a non-negative first result, which Android uses for a grant, file
        // storage is set up before the fragments see the result.
        if (grantResults != null && grantResults.length > 0 && (requestCode) == 101 && grantResults[0] >= 0) {
            FileUtil.initialize(this);
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        // Results are passed to every fragment by hand, so panels that requested permissions
        // through the activity still get their callback.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void requestOrientation(int requestRotation) {
        mOrientationListener.requestOrientation(requestRotation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation is read before the base call, so it can be compared with the new
        // configuration below.
        int oldOrientation = getResources().getConfiguration().orientation;
        super.onConfigurationChanged(newConfig);
        // The calendar dialog is tied to the old layout, so it is closed on any change.
        if (mCalendarDialogV2 != null && mCalendarDialogV2.isShowing()) {
            mCalendarDialogV2.dismiss();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            change2PortUI();
            // A frame-size update that arrived in landscape was kept pending; it is posted now
            // that the view is portrait again.
            if (mFrameSizeChangeRunnable != null) {
                mBinding.displayView.post(mFrameSizeChangeRunnable);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            change2LangUI();

            // The promotion dialog is portrait-only, so it is closed on rotation through onFinish.
            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
                mCloudAdTimer.onFinish();
            }
        }

        //竖屏下配置变化时重新设置状态栏
        if (oldOrientation == Configuration.ORIENTATION_PORTRAIT && oldOrientation == newConfig.orientation) {
            initStatusBar();
        }
    }

    protected void change2PortUI() {
        mIsLandUI = false;
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Undoes the fullscreen and no-limits flags that change2LangUI set.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decorView = getWindow().getDecorView();
        // Removes the inset-consuming listener so the portrait layout receives normal insets
        // again.
        decorView.setOnApplyWindowInsetsListener(null);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Any later system UI change in portrait shows the bars again, reapplies the status bar
        // and keeps the title visible.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                initStatusBar();
                mBinding.titleLayout.getRoot().setVisibility(View.VISIBLE);
            }
        });
        mBinding.displayScreenshotSnv.setVisibility(View.GONE);

        boolean supportODMSpecialSplitMode = mDisplayConfigPresenter.isOnODMSpecialSplitMode();

        if (mRenderPipe != null) {
            // The ODM special split mode turns off the X35 display layout of the pipe in portrait;
            // the texture offset is reapplied for the portrait area.
            mRenderPipe.setIsX35Display(!supportODMSpecialSplitMode);
            mRenderPipe.setTextureVerticalOffset(-mVerticalOffset, mChannel);
        }

        // The portrait panel of the current mode is rebuilt, and in live the help icon is enabled
        // at once.
        if (mCurrentDisplayFragment.isPlayback()) {
            change2Playback(0, 0);
        } else {
            change2Live();
            mBinding.titleLayout.titleHelpIv.setAlpha(1.0f);
            mBinding.titleLayout.titleHelpIv.setEnabled(true);
        }
    }

    protected void change2LangUI() {
        mIsLandUI = true;
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Landscape hides the status bar and lets the window extend past the screen decorations.
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // When any inset is non-zero, API 29 and later consume all of them, while older
                // versions drop only the top inset. For example insets of left 0, top 80, right
                // 120, bottom 0 become 0, 0, 120, 0 before API 29 and all zero from API 29.
                int top = insets.getSystemWindowInsetTop();
                int bottom = insets.getSystemWindowInsetBottom();
                int left = insets.getSystemWindowInsetLeft();
                int right = insets.getSystemWindowInsetRight();
                WindowInsets originInsets = insets;
                JALog.d("X35CommonDisplayActivity", () -> "onApplyWindowInsets: " + originInsets.toString());
                if (top > 0 || left > 0 || right > 0 || bottom > 0) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        insets = new WindowInsets.Builder(insets).setSystemWindowInsets(Insets.of(0, 0, 0, 0)).build();
                    } else {
                        insets = insets.replaceSystemWindowInsets(left, 0, right, bottom);
                    }
                }
                return insets;
            }
        });
        // The navigation bar is hidden, and any system UI change restores the immersive fullscreen
        // flags so the bars keep hiding themselves.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        });

        // The display area fills the whole window with no margins in landscape.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.displayAreaFl.getLayoutParams();

        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mBinding.displayAreaFl.setLayoutParams(layoutParams);

        // The loading overlay is sized after a post, when the root view has its landscape width
        // and height.
        mBinding.displayAreaFl.post(() -> {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mBinding.loadingClv.getLayoutParams();
            layoutParams1.topMargin = 0;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mBinding.loadingClv.setLayoutParams(layoutParams1);
            mBinding.loadingClv.updateWidthAndHeight(mBinding.getRoot().getWidth(), mBinding.getRoot().getHeight());
        });
        mBinding.displayScreenshotSnv.setVisibility(View.GONE);
        mBinding.titleLayout.getRoot().setVisibility(View.GONE);

        // Landscape never uses the X35 display layout or a vertical texture offset.
        if (mRenderPipe != null) {
            mRenderPipe.setIsX35Display(false);
            mRenderPipe.setTextureVerticalOffset(0, mChannel);
        }
        // Portrait-only popups are closed because their anchors no longer match the landscape
        // layout.
        if (mNotSupportDialog != null && mNotSupportDialog.isShowing()) {
            mNotSupportDialog.dismiss();
        }
        if (mChannelWindow != null && mChannelWindow.isShowing()) {
            mChannelWindow.dismiss();
        }
        // The landscape panel of the current mode replaces the portrait one.
        if (mCurrentDisplayFragment.isPlayback()) {

            change2LandPlayback();
        } else {
            change2LandLive();
        }
        if (mController != null) {
            mController.remove();
            mController = null;
        }
        if (mAdjustBrightnessPopupWindow != null) {
            // The popup is only dismissed here, not released, so the same instance can be shown
            // again.
            mAdjustBrightnessPopupWindow.dismiss();
        }
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mBinding.displayView;
    }

    @Override
    public boolean isSurfaceCreated() {
        return mIsSurfaceCreated;
    }

    @Override
    public int getChannel() {
        return mDisplayConfigPresenter.getChannel();
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mLogger;
    }

    @Override
    public void showPlayButton() {
        // Requires initView to have set mFloatView.
        mFloatView.showPlayButton();
    }

    @Override
    public void hidePlayButton() {
        mFloatView.hidePlayButton();
    }

    @Override
    public boolean isPlayButtonShowing() {
        // Unlike the other float calls this one is safe to call before the float fragment exists
        // and returns false then.
        return mFloatView != null && mFloatView.isPlayButtonShowing();
    }

    @Override
    public void showTitle(String title) {
        // The title bar is hidden in landscape, so titles are ignored there; both the normal and
        // the call title get the same text.
        if (mIsLandUI) {
            return;
        }
        mBinding.titleLayout.titleTv.setText(title);
        mBinding.titleLayout.titleOneKeyCallTv.setText(title);
    }

    @Override
    public void updateSurfaceHelpEnable() {
        // The help icon is enabled whenever the presenter reports any PTZ value other than -1.
        int portCount = mDisplayConfigPresenter.configPTZSupport();
        boolean noPTZ = portCount != -1;
        mBinding.titleLayout.titleHelpIv.setEnabled(noPTZ);
        mBinding.titleLayout.titleHelpIv.setAlpha(noPTZ ? 1.0f : 0.5f);
    }

    @Override
    public void shouldShowSignalWeakTips(boolean show, boolean isWifiAlarm) {
        // The result may be reported from a background thread, so the views are changed on the UI
        // thread and only while the activity is alive.
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (mBinding == null) return;
            // The weak-signal tip and the security-level tip are exclusive: showing the first
            // hides the second, and hiding it lets updateSecurityLevel decide again.
            if (!mIsLandUI) {
                if (show) {
                    if (isWifiAlarm) {
                        mBinding.titleLayout.titleTipsLeftIv.setImageResource(R.mipmap.preview_signal_weak_wifi);
                    } else {
                        mBinding.titleLayout.titleTipsLeftIv.setImageResource(R.mipmap.preview_signal_weak_flow);
                    }
                    mBinding.titleLayout.titleTipsLl.setVisibility(View.VISIBLE);
                    if (mBinding.titleLayout.securitylevelTipsLl.getVisibility() == View.VISIBLE) {
                        updateSecurityLevelVisibility(false);
                    }
                } else {
                    mBinding.titleLayout.titleTipsLl.setVisibility(View.GONE);
                    updateSecurityLevel();
                }
            }
        });
    }


    @Override
    public void refreshDeviceSignalStatus(boolean manual) {
        // The presenter checks the signal and answers through shouldShowSignalWeakTips.
        mDisplayConfigPresenter.checkShouldShowSignalWeakTips(manual);
    }

    @Override
    public void showSettingEntry(boolean show) {
        // The setting entry is always hidden in landscape; in portrait the entry of the active
        // title style follows show.
        if (mIsLandUI) {
            if (isJinMaiStyleTitle()) {
                mBinding.titleLayout.odmTitleSettingLl.setVisibility(View.GONE);
            } else {
                mBinding.titleLayout.titleSettingIv.setVisibility(View.GONE);
            }
        } else {
            if (isJinMaiStyleTitle()) {
                mBinding.titleLayout.odmTitleSettingLl.setVisibility(show ? View.VISIBLE : View.GONE);
            } else {
                mBinding.titleLayout.titleSettingIv.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    //=================== odm显示景迈样式的title ============================
    private boolean mJinMaiStyle = false;

    /**
     * 判断是否启用景迈样式且为单个设备，可以使用OdmTitle
     */
    private boolean isJinMaiStyleTitle() {
        // The ODM title applies only to a single device, never to a group or before the wrapper is
        // loaded.
        if (!mJinMaiStyle || mDisplayConfigPresenter.getWrapper() == null) return false;
        return !mDisplayConfigPresenter.getWrapper().isGroup();
    }
    //=================== odm显示景迈样式的title ============================

    void onSettingClicked(View view) {
        // Opening settings requires every panel's leave to agree; the first refusal cancels the
        // click.
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }
        // 回放界面点击设置按钮 上报Alis
        if (mIsPlayback) {
            // Only clicks from playback are reported, with the device parameters attached.
            new NewAliStatLog(EventSourceDefine.DEVICE_SETTINGS_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", "设备设置")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mDisplayConfigPresenter.getWrapper()))
                    .upload();
        }
        mDisplayConfigPresenter.configSettingPath();
    }

    void onCloudClicked(View view) {
        // Every panel must agree to leave before the current panel handles the cloud button.
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }
        mCurrentDisplayFragment.handleCloudBtnCLick();
    }

    private void onHelpClicked(View view) {
        // The help page needs the PTZ support value, the device info and the uid of the
        // presenter's wrapper.
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }
        Intent intent = new Intent(this, X35LiveSurfaceHelpLActivity.class);
        intent.putExtra("is_support_ptz", mDisplayConfigPresenter.configPTZSupport());
        intent.putExtra("live_help",mDisplayConfigPresenter.getDeviceInfo());
        intent.putExtra("uid_key", mDisplayConfigPresenter.getWrapper().getUID());
        startActivity(intent);
    }

    @Override
    public void goSettings(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void markSingleScreen(boolean isSingle) {
        if (mRenderPipe != null) {
            // Ignored until the pipe exists.
            mRenderPipe.markSingleScreen(isSingle);
        }
    }

    @Override
    public boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean isPlayBack() {
        // Needs a current panel, which initView always sets.
        return mCurrentDisplayFragment.isPlayback();
    }

    @Override
    public Size getScreenSize() {
        return mScreenSize;
    }

    private float getDesireHeight(boolean isVideo) {
        // A video thumbnail is drawn taller for multi-lens channels: 2 lenses give 2.0, 3 give
        // 3.0, and anything else 1.0.
        if (isVideo) {
            if (mRenderPipe.getChannelMaxLens(getChannel()) == 2) {
                return 2.0f;
            }
            if (mRenderPipe.getChannelMaxLens(getChannel()) == 3) {
                return 3.0f;
            }
        }
        return 1.0f;
    }

    /**
     * Pending aspect update for the latest frame size; posted only in portrait and cleared when it
     * runs.
     */
    private Runnable mFrameSizeChangeRunnable;

    @Override
    public void onRenderInit(RenderPipe pipe) {
        // Only the first pipe is accepted; all callbacks below are registered once.
        if (mRenderPipe == null) {
            mRenderPipe = pipe;
            pipe.setSurfaceCallback((width, height) -> {
                // The surface may be created while the activity is closing, so such a callback is
                // ignored.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Releases the orientation lock unless a call or alarm panel, which needs
                // portrait, is active.
                if (mCurrentDisplayFragment == null || (!mCurrentDisplayFragment.isOneKeyCall() && !mCurrentDisplayFragment.isForceDemolition() && !mCurrentDisplayFragment.isFireDetectAlarm())) {
                    mOrientationListener.requestOrientation(-1);
                }
                mIsSurfaceCreated = true;

                // The ratio of area height to video height plus 0.1 goes to the presenter: 960 /
                // 607 + 0.1 gives about 1.68.
                float aspect = (mDefaultDisplayAreaHeight / (mDefaultDisplayViewHeight * 1.0f)) + 0.1f;
                mDisplayConfigPresenter.configAfterSurfaceCreate(mRenderPipe, aspect);
                // Playback picks a split by lens count: 1 lens uses split 0, 2 or fewer uses 8,
                // more uses 1, and channel mode is then enabled.
                if (mIsPlayback) {
                    int maxLens = mRenderPipe.getChannelMaxLens(mDisplayConfigPresenter.getChannel());
                    if (maxLens == 1) {
                        mRenderPipe.setSplit(0);
                    } else if (maxLens <= 2) {
                        mRenderPipe.setSplit(8);
                    } else {
                        mRenderPipe.setSplit(1);
                    }
                    mRenderPipe.enableChannelMode(true);
                }
                // Every registered panel learns the surface size before the zoom is reset and a
                // channel is selected.
                for (X35DisplayFragment fragment : mFragments) {
                    fragment.onSurfaceCreated(width, height);
                }

                mBinding.zoomBar.setScale(1.0f);

                // Channel 0 is selected at once and the panels are told that no screen has focus
                // (index -1).
                if (mChannel == 0) {
                    mDisplayConfigPresenter.selectChannel(0);
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSelectScreenChanged(false, -1, 0);
                    }
                } else {
                    // Other channels are selected after a post, 100 in playback and 0 otherwise,
                    // mapped to their render index. In playback the split is then chosen again by
                    // lens count: more than 2 uses 1, exactly 2 uses 8, otherwise 0.
                    mBinding.getRoot().postDelayed(() -> {
                        mRenderPipe.selectScreen(mRenderPipe.getRealRenderIndex(mChannel));
                        if (mIsPlayback) {
                            int maxLen = mRenderPipe.getChannelMaxLens(mChannel);
                            if (maxLen > 2) {
                                mRenderPipe.setSplit(1);
                            } else if (maxLen == 2) {
                                mRenderPipe.setSplit(8);
                            } else {
                                mRenderPipe.setSplit(0);
                            }
                            mRenderPipe.enableChannelMode(true);
                        }


                    }, mIsPlayback ? 100 : 0);
                }
            });
            pipe.setOnRenderChangedListener(new OnRenderChangedListener() {
                @Override
                public void onSingleClicked(int splitMode, int renderCount, int displayMode, int renderIndex) {
                    // A single tap closes an open zoom bar before the panels handle it.
                    if (needShowZoomBarView()) {
                        mBinding.zoomBar.close();
                    }
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSingleClicked(splitMode, renderCount, displayMode, renderIndex);
                    }
                }

                @Override
                public void onDoubleClicked(int splitMode, int renderCount, int displayMode, int renderIndex) {
                    // A double tap back to display mode 0 hides the loading overlay.
                    if (displayMode == 0 && mBinding.loadingClv.getVisibility() == View.VISIBLE) {
                        mBinding.loadingClv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onScaleZoomBack(float targetZoom, float currentZoom, float centerX) {
                    // Pinch zoom keeps the zoom bar in step with the video scale.
                    if (needShowZoomBarView()) {
                        mBinding.zoomBar.setScale(targetZoom);
                    }
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScaleZoomBack(targetZoom, currentZoom, centerX);
                    }
                }

                @Override
                public void onPageChanged(int pageIndex, int pageCount, int splitMode, int screenIndex) {
                    // Panels work with real channels, so the screen index is mapped first.
                    int realChannel = mRenderPipe.getRealChannel(screenIndex);
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onPageChanged(pageIndex, pageCount, splitMode, realChannel);
                    }
                }

                @Override
                public void onScroll(int direction) {
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScroll(direction);
                    }
                }

                @Override
                public void onFling() {
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onFling();
                    }
                    // Add-channel buttons are hidden while paging so they do not sit over the
                    // wrong screen.
                    mBinding.loadingClv.hideAllAddView();
                }

                @Override
                public void onScreenVisibilityChanged(int changeType, int[] screenIndexes, int[] channels, int[] oldChannels) {
                    // Change types 0 and 2 clear the border and types 1 and 3 draw it white,
                    // before the panels are told.
                    if (changeType == 2 || changeType == 0) {
                        mRenderPipe.setBorderColor(Color.TRANSPARENT, 0);
                    } else if (changeType == 1 || changeType == 3) {
                        mRenderPipe.setBorderColor(Color.WHITE, 0);
                    }
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScreenVisibilityChanged(changeType, screenIndexes, channels, oldChannels);
                    }
                }

                @Override
                public void onSelectScreenChanged(boolean focused, int index, int channel) {
                    // The presenter is updated first so panels that query the channel get the new
                    // one.
                    mDisplayConfigPresenter.selectChannel(channel);
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSelectScreenChanged(focused, index, channel);
                    }
                }

                @Override
                public void onSelectSubScreenChanged(boolean focused, int index, int channel) {
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSelectSubScreenChanged(focused, index, channel);
                    }
                }

                @Override
                public void onDisableChangeScreenCallback() {
                    for (X35DisplayFragment fragment : mFragments) {

                        fragment.onDisableChangeScreenCallback();
                    }
                }

                @Override
                public void onCruiseStop() {
                    // Cruise is unsupported here, so the user is told, and the float fragment gets
                    // cruise_status false through a sticky bridge message.
                    showToast(SrcStringManager.SRC_preview_does_not_support_cruise);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("cruise_status", false);
                    ContactBridge.sendByStick(mFloatBridge, bundle);
                }

                @Override
                public void onFrameSizeChange(int screenIndex, int channelIndex) {
                    Size frameSize = mRenderPipe.getFrameSize(screenIndex);
                    // Without a known frame size there is nothing to adapt.
                    if (frameSize == null) {
                        return;
                    }
                    if (mCallControlFragment != null) {
                        mCallControlFragment.onFrameSizeChange(screenIndex, channelIndex);
                    }
                    // Any pending update is cancelled so only the newest frame size is applied. A
                    // 1920x1080 frame gives an aspect of 1920 / 1080 = 1.78.
                    if (mFrameSizeChangeRunnable != null) {
                        mBinding.displayView.removeCallbacks(mFrameSizeChangeRunnable);
                    }
                    mFrameSizeChangeRunnable = new Runnable() {
                        @Override
                        public void run() {
                            mFrameSizeChangeRunnable = null;
                            mDisplayConfigPresenter.updateDisplayAspect(channelIndex, (frameSize.getWidth() * 1.0f) / frameSize.getHeight());
                        }
                    };
                    int rotation;
                    rotation = getWindowManager().getDefaultDisplay().getRotation();
                    // The update is posted only when the display is in natural portrait rotation
                    // (0 or 180); otherwise it stays pending until onConfigurationChanged returns
                    // to portrait.
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                        mBinding.displayView.post(mFrameSizeChangeRunnable);
                    }
                }

                @Override
                public void onCustomScaleChange(float scale, boolean isUp) {
                    for (X35DisplayFragment fragment : mFragments) {

                        fragment.onCustomScaleChange(scale, isUp);
                    }
                }

                @Override
                public void onScrollDisplayViewChangeDevice(boolean isNext) {
                    // Horizontal scrolls are used for PTZ while that gesture is on, so they do not
                    // switch the device.
                    if (mCurrentDisplayFragment.isPtzGestureEnable()) {
                        return;
                    }
                    onScrollChangeDevice(isNext);
                }
            });
            pipe.setSplitModeChangeListener((split, oldSplit) -> {
                // Split changes matter only for devices with the ODM special split mode, and only
                // in live mode.
                if (!mDisplayConfigPresenter.supportODMSpecialSplitMode()) {
                    return;
                }
                if (mIsPlayback) return;
                changeTwoSplitUILayout();
                // Only the portrait live panel is told about the new split.
                X35DisplayFragment controlFragment = mLiveControlFragment;
                if (controlFragment != null) {
                    controlFragment.screenSplitModeChange(split, oldSplit);
                }
            });
            // Called after all callbacks are set, so events from the presenter's setup are
            // received.
            mDisplayConfigPresenter.configBeforeSurfaceCreate();
        }
    }

    @Override
    public void onGLRenderHelperInit(GLRenderHelper helper) {

    }

    @Override
    public void setDisplayAspect(float aspect) {
        // A relayout happens when the view aspect changed, or when the area height is still 0 and
        // the layout has never been computed.
        if (mBinding.displayView.setViewAspect(aspect) || mDefaultDisplayAreaHeight == 0) {
            mBinding.displayView.requestLayout();
            updateDisplayRelativeLayout();

            // Camouflage style keeps the navigation bar black after the layout change.
            if (mDisplayConfigPresenter.showCamouflageStyle()) {
                getWindow().setNavigationBarColor(Color.BLACK);
            }
        }
    }

    @Override
    public void setDisplaySplitMode(int split) {
        // Needs the pipe from onRenderInit.
        mRenderPipe.setSplit(split);
    }

    @Override
    public void showThumbCaptureResult() {
        // Recorded only; it becomes the "result" extra when leaving.
        mCaptureResult = true;
    }

    @Override
    public void showCaptureResult(boolean success, boolean toast, boolean video, String... path) {
        // Capture results may arrive off the UI thread, so the thumbnail is updated on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast) {
                    showToast(success ? SrcStringManager.SRC_play_screenshot_success : SrcStringManager.SRC_play_screenshot_fail);
                }
                if (success) {
                    mBinding.displayScreenshotSnv.setVisibility(View.GONE);
                    boolean onODMSpecialSplitMode = mDisplayConfigPresenter.isOnODMSpecialSplitMode();
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mBinding.displayScreenshotSnv.getLayoutParams();
                    mlp.setMarginStart((int) DisplayUtil.dp2px(X35CommonDisplayActivity.this, 8));
                    // The thumbnail sits 8 dp from the bottom in landscape, in ODM split and in
                    // playback, and 90 dp in portrait live so it clears the live controls.
                    mlp.bottomMargin = (int) (isLandscapeDisplay() ? DisplayUtil.dp2px(X35CommonDisplayActivity.this, 8) : DisplayUtil.dp2px(X35CommonDisplayActivity.this, onODMSpecialSplitMode ? 8 : (mIsPlayback ? 8 : 90)));
                    mBinding.displayScreenshotSnv.setLayoutParams(mlp);
                    mBinding.displayScreenshotSnv.updateDesireHeight(getDesireHeight(video));
                    mBinding.displayScreenshotSnv.setPath(path);
                    mBinding.displayScreenshotSnv.showPlayIcon(video);
                    mBinding.displayScreenshotSnv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showRecordStatus(int status) {
        mFloatView.showRecordStatus(status);
    }

    @Override
    public void hideRecordStatus() {
        mFloatView.hideRecordStatus();
    }


    @Override
    public void change2Playback(int playMode, int referModel) {
        // Help and security tips are hidden for playback.
        updateTitleHelpVisibilityAndEnable(false);
        updateSecurityLevelVisibility(false);
        mLastDisplayFragment = mCurrentDisplayFragment;
        // The mode switch is done first and reports whether it came from live.
        boolean fromLive = handle2Playback(false);

        if (mEventControlFragment == null) {
            // After recreation the event panel may already exist under its tag, so it is reused
            // rather than added again.
            mEventControlFragment = findFragmentByTag(X35EventControlFragment.class);
            if (mEventControlFragment == null) {
                // The play mode goes into the shared bundle before the new panel is created, so
                // the panel reads it from its arguments.
                if (playMode != 0) {
                    mBundle.putInt("event_type", playMode);
                }
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(), getEventFragment(),
                        R.id.play_event_control_fl);
            } else {
                addFragment(mEventControlFragment);
            }
            if (fromLive) {
                mEventControlFragment.setReferModel(referModel);
            }
        } else if (mEventControlFragment.isAdded()) {
            // A panel that already exists is re-enabled, with forced local or cloud playback
            // applied only when coming from live. Play mode 1 forces cloud.
            if (fromLive) {
                if (JAODMManager.mJAODMManager.getJaPreviewPlayback().isForcePlayLocal()) {
                    ((X35EventControlFragment) mEventControlFragment).forcePlayLocal();
                }

                if (playMode == 1) {
                    ((X35EventControlFragment) mEventControlFragment).forcePlayCloud();
                }
                mEventControlFragment.setReferModel(referModel);
            }
            mEventControlFragment.setEnabled(true, fromLive);
            mEventControlFragment.handleTFStoreEntrance();
            mEventControlFragment.handleWechatCallEntrance();
            mEventControlFragment.handleUploadEnterPlaybackPageLog();
        }

        // Set after the panel is ready so the layout calls below see playback mode.
        mCurrentDisplayFragment = mEventControlFragment;
        showTitleDarkStyle(false);
        changeTwoSplitUILayout();
        updateDisplayRelativeLayout();
        operateTransferCloudTips(false);
        TriggerScenariosHelper.getInstance().setScenariosPage("videoPlaybackPage");
    }

    private void operateTransferCloudTips(boolean show) {
        // Posted through the shared bus so listeners get it on the main thread.
        LiveDataBus.getInstance()
                .with("live_data_bus_key_transfer_cloud", Boolean.class)
                .postValue(show);
    }


    public void updateTitleHelpVisibilityAndEnable(boolean enable) {
        //景迈订制样式，只设置 odm 帮助入口的显隐
        if (isJinMaiStyleTitle()) {
            mBinding.titleLayout.odmTitleHelpLl.setVisibility(enable ? View.VISIBLE : View.GONE);
            return;
        }

        // The icon is always left disabled at half alpha; updateSurfaceHelpEnable or change2PortUI
        // enables it later.
        boolean visible = enable && mDisplayConfigPresenter.isSingleDev();
        mBinding.titleLayout.titleHelpIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBinding.titleLayout.titleHelpIv.setEnabled(false);
        mBinding.titleLayout.titleHelpIv.setAlpha(0.5f);
    }

    public void updateSecurityLevelVisibility(boolean isVisible) {
        mBinding.titleLayout.securitylevelTipsLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void change2LandPlayback() {
        updateTitleHelpVisibilityAndEnable(false);
        updateSecurityLevelVisibility(false);
        mLastDisplayFragment = mCurrentDisplayFragment;
        // Same flow as change2Playback but with the floating containers and without the play mode
        // arguments.
        boolean fromLive = handle2Playback(true);
        if (mEventControl4LandFragment == null) {
            mEventControl4LandFragment = findFragmentByTag(X35EventControl4LandFragment.class);
            if (mEventControl4LandFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(), getEventFragment4Land(),
                        R.id.play_event_control_float_fl);
            } else {
                addFragment(mEventControl4LandFragment);
            }
        } else if (mEventControl4LandFragment.isAdded()) {
            mEventControl4LandFragment.setEnabled(true, fromLive);
            mEventControl4LandFragment.handleTFStoreEntrance();
            mEventControl4LandFragment.handleWechatCallEntrance();
        }
        mCurrentDisplayFragment = mEventControl4LandFragment;
        operateTransferCloudTips(false);
        TriggerScenariosHelper.getInstance().setScenariosPage("videoPlaybackPage");
    }

    public boolean handle2Playback(boolean inLand) {
        // The pipe is set up only on a real switch from live: zoom reset, X35 display layout,
        // split by lens count (1 gives 0, 2 or fewer gives 8, more gives 1) and channel mode.
        if (!mIsPlayback) {
            if (mRenderPipe != null) {
                if (needShowZoomBarView()) {
                    mRenderPipe.scaleTo(1.0f, 100);
                }
                mRenderPipe.setIsX35Display(true);
                int maxLen = mRenderPipe.getChannelMaxLens(mDisplayConfigPresenter.getChannel());
                if (maxLen == 1) {
                    mRenderPipe.setSplit(0);
                } else if (maxLen <= 2) {
                    mRenderPipe.setSplit(8);
                } else {
                    mRenderPipe.setSplit(1);
                }
                mRenderPipe.enableChannelMode(true);
            }

            //设置伪装风格
            if (mDisplayConfigPresenter.showCamouflageStyle()) {
                mBinding.rootFl.setBackgroundResource(R.color.src_black);
            } else {
                mBinding.rootFl.setBackgroundColor(getResources().getColor(R.color.src_c56));
            }
        }
        mIsPlayback = true;
        // Counts as coming from live when no panel exists yet or the current one is not a playback
        // panel.
        boolean fromLive = mCurrentDisplayFragment == null || !mCurrentDisplayFragment.isPlayback();
        mBinding.zoomBar.setVisibility(View.GONE);
        mBinding.playEventControlFl.setVisibility(inLand ? View.GONE : View.VISIBLE);
        mBinding.playEventControlFloatFl.setVisibility(inLand ? View.VISIBLE : View.GONE);
        // Playback shows a single loading overlay instead of one per screen.
        mBinding.loadingClv.setSingleScreen(true);
        if (mFloatView != null) {
            mFloatView.onPlayTypeChange(false);
        }
        X35DisplayFragment fragment;
        if (fromLive) {
            if (inLand) {
                mBinding.playLiveControlFloatFl.setVisibility(View.GONE);
                fragment = mLiveControl4LandFragment;
            } else {
                mBinding.playLiveControlFl.setVisibility(View.GONE);
                fragment = mLiveControlFragment;
            }
        } else {
            if (inLand) {
                fragment = mEventControlFragment;
            } else {
                fragment = mEventControl4LandFragment;
            }
        }

        // The panel being replaced is disabled so it stops reacting while hidden.
        if (fragment != null) {
            fragment.setEnabled(false, fromLive);
        }
        return fromLive;
    }

    private void change2OneKeyCall() {
        // The zoom bar may show in call mode because needShowZoomBarView checks the call panel.
        mBinding.zoomBar.setVisibility(needShowZoomBarView() ? View.VISIBLE : View.GONE);
        mLastDisplayFragment = mCurrentDisplayFragment;
        mBinding.rootFl.setBackground(
                getResources().getDrawable(R.mipmap.call_bg));
        mBinding.playOneKeyCallControlFl.setVisibility(View.VISIBLE);
        mBinding.titleLayout.titleOneKeyCallTv.setVisibility(View.VISIBLE);
        mBinding.titleLayout.titleNormalFl.setVisibility(View.GONE);
        // Calls are portrait-only.
        mOrientationListener.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // On first use the matching call panel is looked up by tag for restored state, otherwise
        // created; an existing added panel is simply re-enabled.
        if (mCallControlFragment == null) {
            // From type 37 is looked up under the one-key tag and 45 under the video call tag;
            // any other type uses the binocular call tag.
            mCallControlFragment = findFragmentByTag(mFromType == 37 ? X35OneKeyCallControlFragment.class
                    : mFromType == 45 ? X35VideoCallControlFragment.class : X35BinocularCallControlFragment.class);
            if (mCallControlFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(), getCallFragment(),
                        R.id.play_one_key_call_control_fl);
            } else {
                addFragment(mCallControlFragment);
            }

        } else if (mCallControlFragment.isAdded()) {
            mCallControlFragment.setEnabled(true, true);
        }
        mCurrentDisplayFragment = mCallControlFragment;
    }

    private void change2ForceDemolition() {
        mLastDisplayFragment = mCurrentDisplayFragment;
        // Alarm layouts use their own background and title colour and lock portrait.
        mBinding.rootFl.setBackgroundColor(getResources().getColor(R.color.src_c93));
        mBinding.playForceDemolitionControlFl.setVisibility(View.VISIBLE);
        mBinding.titleLayout.titleOneKeyCallTv.setVisibility(View.VISIBLE);
        mBinding.titleLayout.titleOneKeyCallTv.setTextColor(getResources().getColor(R.color.src_text_c1));
        mBinding.titleLayout.titleNormalFl.setVisibility(View.GONE);
        mOrientationListener.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // On first use the panel is looked up by tag for restored state, otherwise created.
        if (mForceDemolitionControlFragment == null) {
            mForceDemolitionControlFragment = findFragmentByTag(X35BinocularForceDemolitionControlFragment.class);
            if (mForceDemolitionControlFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(), getForceDemolitionFragment(),
                        R.id.play_force_demolition_control_fl);
            } else {
                addFragment(mForceDemolitionControlFragment);
            }
        } else if (mForceDemolitionControlFragment.isAdded()) {
            mForceDemolitionControlFragment.setEnabled(true, true);
        }
        mCurrentDisplayFragment = mForceDemolitionControlFragment;
    }

    private void change2FireDetectAlarm() {
        mLastDisplayFragment = mCurrentDisplayFragment;
        mBinding.rootFl.setBackgroundColor(getResources().getColor(R.color.src_c93));
        mBinding.playForceDemolitionControlFl.setVisibility(View.VISIBLE);
        mBinding.titleLayout.titleOneKeyCallTv.setVisibility(View.VISIBLE);
        mBinding.titleLayout.titleOneKeyCallTv.setTextColor(getResources().getColor(R.color.src_text_c1));
        mBinding.titleLayout.titleNormalFl.setVisibility(View.GONE);
        mOrientationListener.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The fire alarm panel reuses the force-demolition container.
        if (mFireDetectAlarmControlFragment == null) {
            mFireDetectAlarmControlFragment = findFragmentByTag(X35FireDetectAlarmControlFragment.class);
            if (mFireDetectAlarmControlFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(), getFireDetectAlarmFragment(),
                        R.id.play_force_demolition_control_fl);
            } else {
                addFragment(mFireDetectAlarmControlFragment);
            }
        } else if (mFireDetectAlarmControlFragment.isAdded()) {
            mFireDetectAlarmControlFragment.setEnabled(true, true);
        }
        mCurrentDisplayFragment = mFireDetectAlarmControlFragment;
    }

    @Override
    public void change2Live() {
        // The cloud icon is hidden for live.
        updateTitleBarRightBtnIcon(false, false);
        updateTitleHelpVisibilityAndEnable(true);
        mLastDisplayFragment = mCurrentDisplayFragment;
        // The mode switch reports whether it came from playback, so the live panel can tell a
        // fresh start from a return.
        boolean fromPlayback = handle2Live(false);
        if (mLiveControlFragment == null) {
            mLiveControlFragment = findFragmentByTag(X35LiveControlFragment.class);
            if (mLiveControlFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(), getLiveFragment(),
                        R.id.play_live_control_fl);
            } else {
                addFragment(mLiveControlFragment);
            }
        } else if (mLiveControlFragment.isAdded()) {
            mLiveControlFragment.setEnabled(true, fromPlayback);
        }
        mCurrentDisplayFragment = mLiveControlFragment;
        showTitleDarkStyle(true);
        updateDisplayRelativeLayout();
        checkShowZoomBar();
        operateTransferCloudTips(mDisplayConfigPresenter.checkTransferCloud());
        // For fire-detect devices, a missing notification permission is prompted once per uid; the
        // flag is set even when the dialog was not needed.
        if (mDisplayConfigPresenter.isSupportFireDetect()) {
            if (!PermissionUtil.isNotificationEnabled(this) && !HabitCache.getShowNotificationPermissionTip(mUID)) {
                OpenNotificationTipDialog openNotificationTipDialog = new OpenNotificationTipDialog(this);
                openNotificationTipDialog.show();
            }
            HabitCache.setShowNotificationPermissionTip(mUID, true);
        }
        // Playback-only popups are cleared when entering live.
        showPlayBackCardServicePopWindow(false, false);
        showWechatVideoCallPopWindow(false, false);
        TriggerScenariosHelper.getInstance().setScenariosPage("livePreviewPage");
    }

    @Override
    public void change2LandLive() {
        mLastDisplayFragment = mCurrentDisplayFragment;
        boolean fromPlayback = handle2Live(true);
        // On first use the panel is looked up by tag for restored state, otherwise created, and
        // told whether the session came from playback.
        if (mLiveControl4LandFragment == null) {
            mLiveControl4LandFragment = findFragmentByTag(X35LiveControl4LandFragment.class);
            if (mLiveControl4LandFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(), getLiveFragment4Land(),
                        R.id.play_live_control_float_fl);
            } else {
                addFragment(mLiveControl4LandFragment);
            }
            ((X35LiveControl4LandFragment) mLiveControl4LandFragment).setTotalOperation(fromPlayback);
        } else if (mLiveControl4LandFragment.isAdded()) {
            mLiveControl4LandFragment.setEnabled(true, fromPlayback);
        }
        mCurrentDisplayFragment = mLiveControl4LandFragment;
        checkShowZoomBar();
        operateTransferCloudTips(false);
        showPlayBackCardServicePopWindow(false, false);
        showWechatVideoCallPopWindow(false, false);
        TriggerScenariosHelper.getInstance().setScenariosPage("livePreviewPage");
    }

    public boolean handle2Live(boolean inLand) {
        // The pipe leaves channel mode only when coming from playback.
        if (mIsPlayback && mRenderPipe != null) {
            if (needShowZoomBarView()) {
                mRenderPipe.scaleTo(1.0f, 100);
            }
            mRenderPipe.enableChannelMode(false);
        }
        mIsPlayback = false;
        boolean fromPlayback = mCurrentDisplayFragment == null || mCurrentDisplayFragment.isPlayback();
        // Leaving a call restores the normal title, a white background, the live container and
        // free orientation.
        if (mCurrentDisplayFragment != null && mCurrentDisplayFragment.isOneKeyCall()) {
            mCurrentDisplayFragment.setUserVisibleHint(false);
            mOrientationListener.requestOrientation(-1);
            mBinding.playOneKeyCallControlFl.setVisibility(View.GONE);
            mBinding.titleLayout.titleOneKeyCallTv.setVisibility(View.GONE);
            mBinding.titleLayout.titleNormalFl.setVisibility(View.VISIBLE);
            mBinding.rootFl.setBackgroundColor(getResources().getColor(R.color.src_white));
            mBinding.playLiveControlFl.setVisibility(View.VISIBLE);
        } else if (mCurrentDisplayFragment != null && (mCurrentDisplayFragment.isForceDemolition() || mCurrentDisplayFragment.isFireDetectAlarm())) {
            mCurrentDisplayFragment.setUserVisibleHint(false);
            mOrientationListener.requestOrientation(-1);
            mBinding.playForceDemolitionControlFl.setVisibility(View.GONE);
            mBinding.titleLayout.titleOneKeyCallTv.setVisibility(View.GONE);
            mBinding.titleLayout.titleNormalFl.setVisibility(View.VISIBLE);
            mBinding.playLiveControlFl.setVisibility(View.VISIBLE);
        } else {
            mBinding.playLiveControlFl.setVisibility(inLand ? View.GONE : View.VISIBLE);
            mBinding.playLiveControlFloatFl.setVisibility(inLand ? View.VISIBLE : View.GONE);
        }
        // Live shows one loading overlay per screen.
        mBinding.loadingClv.setSingleScreen(false);
        if (mFloatView != null) {
            mFloatView.onPlayTypeChange(true);
        }
        X35DisplayFragment fragment;
        // Counts as coming from playback when no panel exists yet or the current one is a playback
        // panel; the panel being left is disabled.
        if (fromPlayback) {
            if (inLand) {
                mBinding.playEventControlFloatFl.setVisibility(View.GONE);
                fragment = mEventControl4LandFragment;
            } else {
                mBinding.playEventControlFl.setVisibility(View.GONE);
                fragment = mEventControlFragment;
            }
        } else {
            if (inLand) {
                fragment = mLiveControlFragment;
            } else {
                fragment = mLiveControl4LandFragment;
            }
        }
        if (fragment != null) {
            fragment.setEnabled(false, fromPlayback);
        }
        return fromPlayback;
    }

    private class SystemBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast without an action is ignored.
            if (action == null) {
                return;
            }
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                handleExit(false, true);
            }
        }
    }

    private void updateDisplayRelativeLayout() {
        // Computes the display area, loading overlay, PTZ sensor and control padding for the
        // current mode; landscape only fills the parent.
        boolean supportODMSpecialSplitMode = mDisplayConfigPresenter.isOnODMSpecialSplitMode();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.displayAreaFl.getLayoutParams();
        if (isLandscapeDisplay()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mBinding.loadingClv.getLayoutParams();
            int topMargin = getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height_60);
            int statusBarHeight = StatusBarCompatUtil.getStatusBarHeight(this);
            // Video call shows the video at 16:9 height with a 15 dp gap, and the controls start
            // below it.
            if (mCurrentDisplayFragment != null && mCurrentDisplayFragment.isVideoCall()) {
                layoutParams.height = mDefaultDisplayViewHeight;
                layoutParams.topMargin = mDefaultDisplayViewHeight + (int) DisplayUtil.dp2px(this, 15);
                layoutParams1.height = mDefaultDisplayViewHeight;
                mBinding.playControlFl.setPadding(0, mDefaultDisplayViewHeight + topMargin, 0, 0);
            } else {
                // Portrait normal live, with an area of 960, a video height of 607 and a status
                // bar of 72: height 960, top margin 0, offset 0.0375 (18 px) and aspect 1080 /
                // 960. Playback and alarm use height 607 placed under the status and title bars
                // with no offset.
                int minUsable = (int) DisplayUtil.dp2px(this, 54);
                layoutParams.height = supportODMSpecialSplitMode ? mDefaultDisplayViewHeight
                        : (!isPlayBack() && !isForceDemolitionStyle()) ? mDefaultDisplayAreaHeight : mDefaultDisplayViewHeight;
                layoutParams.topMargin = supportODMSpecialSplitMode ? (statusBarHeight + topMargin)
                        : ((!isPlayBack() && !isForceDemolitionStyle()) ? 0 : (statusBarHeight + topMargin));
                mVerticalOffset = supportODMSpecialSplitMode ? 0
                        : ((!isPlayBack() && !isForceDemolitionStyle()) ? ((float) statusBarHeight / (float) mDefaultDisplayAreaHeight) / 2 : 0);
                mDefaultDisplayViewVerticalOffset = supportODMSpecialSplitMode ? 0 :
                        (int) (((!isPlayBack() && !isForceDemolitionStyle()) ? mDefaultDisplayAreaHeight * mVerticalOffset / 2 : 0));
                if (mRenderPipe != null) {
                    mRenderPipe.setTextureVerticalOffset(-mVerticalOffset, mChannel);
                }

                mBinding.displayView.setNewViewAspect((mScreenSize.getWidth() * 1.0f) / (supportODMSpecialSplitMode || isPlayBack() || isForceDemolitionStyle()
                        ? mDefaultDisplayViewHeight : mDefaultDisplayAreaHeight));
                layoutParams1.height = layoutParams.height;
                ViewGroup.LayoutParams olp = mBinding.displayPtzSensor.getLayoutParams();
                if (!supportODMSpecialSplitMode) {
                    // Live controls overlap the bottom 54 dp of the live area: with 960 and a
                    // density of 3 the padding is 960 - 162 = 798. Playback controls start below
                    // the status bar, the title and the video.
                    int padding = isPlayBack() ? (statusBarHeight + topMargin + mDefaultDisplayViewHeight) : (mDefaultDisplayAreaHeight - minUsable);
                    mBinding.playControlFl.setPadding(0, padding, 0, 0);
                    // The PTZ sensor covers half of the relevant height.
                    olp.height = mDefaultDisplayAreaHeight / 2;
                } else {
                    mBinding.playControlFl.setPadding(0, statusBarHeight + topMargin + mDefaultDisplayViewHeight, 0, 0);
                    olp.height = mDefaultDisplayViewHeight / 2;
                }
                mBinding.displayPtzSensor.setLayoutParams(olp);
            }
            mBinding.loadingClv.setLayoutParams(layoutParams1);
            mBinding.loadingClv.serVerticalOffset(mDefaultDisplayViewVerticalOffset);
            mBinding.loadingClv.updateWidthAndHeight(mScreenSize.getWidth(), layoutParams1.height);
        }
        mBinding.displayAreaFl.setLayoutParams(layoutParams);
        mBinding.displayAreaFl.requestLayout();
        // The float fragment uses half-screen styling only for the normal live area.
        mFloatView.updateSurfaceViewHalfScreenStyle(layoutParams.height == mDefaultDisplayAreaHeight && !supportODMSpecialSplitMode);
    }

    public void onScreenshotClicked() {
        // The thumbnail is hidden right away, even when a panel then refuses to leave.
        mBinding.displayScreenshotSnv.setVisibility(View.GONE);
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }
        RouterUtil.navigation("/ModulePerson/NativeResourcesActivity02");
    }

    @Override
    public void updateChannelDialog(int channelCount) {
        if (mChannelWindow == null) {
            return;
        }
        List<MultiItemData> data = new ArrayList<>(channelCount);
        // Items are 0-based values with 1-based titles: channel count 2 gives "channel 1" and
        // "channel 2" in the localized word.
        for (int i = 0; i < channelCount; ++i) {
            MultiItemData item = new MultiItemData();
            item.setValue(i);
            item.setTitle(getResources().getString(SrcStringManager.SRC_channel) + ' ' + (i + 1));
            data.add(item);
        }
        mChannelWindow.setData(data);
    }

    @Override
    public void showChannelDialog(View displayView) {
        if (mChannelWindow == null) {
            mChannelWindow = new MultiItemWrapperWindow(this, Gravity.NO_GRAVITY, true);
            mChannelWindow.setWidth((int) DisplayUtil.dp2px(this, 78));
            mChannelWindow.setHeight((int) DisplayUtil.dp2px(this, 170));
            mChannelWindow.setBackground(getDrawable(R.drawable.main_shape_light_control_popup_window_bg));
            mChannelWindow.setTextType();
            mChannelWindow.setTextSize(DisplayUtil.sp2px(this, 11.5f));
            mChannelWindow.setSelectedTextColor(getResources().getColor(R.color.src_c60));
            mChannelWindow.setUnselectedTextColor(getResources().getColor(R.color.src_white));
            mChannelWindow.setSelectedBackgroundColor(getResources().getColor(R.color.src_trans));
            mChannelWindow.setMultiItemClickListener((position, data, state) -> {
                // Choosing the already active channel does nothing.
                if (data.getValue() == getChannel()) {
                    return false;
                }
                // The old channel's zoom is reset and display mode forced back to 0 before
                // focusing the new channel's screen, whose split is chosen by lens count.
                mRenderPipe.resetScaleScreen(getChannel());
                if (mRenderPipe.getDisplayMode() > 0) {
                    mRenderPipe.setDisplayMode(0);
                }
                int focusScreen = mRenderPipe.getRealRenderIndex(data.getValue());
                mRenderPipe.selectScreen(focusScreen);

                int maxLen = mRenderPipe.getChannelMaxLens(data.getValue());
                if (maxLen > 2) {
                    mRenderPipe.setSplit(1);
                } else if (maxLen == 2) {
                    mRenderPipe.setSplit(8);
                } else {
                    mRenderPipe.setSplit(0);
                }
                mRenderPipe.enableChannelMode(true);
                return false;
            });
            // Channel options are configured once, when the window is first built.
            mDisplayConfigPresenter.configChannelOption();
        }
        mChannelWindow.setPosition(getChannel());
        // The window is shown 18 dp above the anchor, with the current channel selected.
        mChannelWindow.show(displayView, 0, (int) -DisplayUtil.dp2px(this, 18));
    }

    @Override
    public void dismissChannelDialog() {
        if (mChannelWindow != null && mChannelWindow.isShowing()) {
            mChannelWindow.dismiss();
        }
    }

    @Override
    public void showNotSupportDialog() {
        // The dialog is styled right after its first show, since its views are only available
        // then.
        if (mNotSupportDialog == null) {
            mNotSupportDialog = new AlertDialog(this);
            mNotSupportDialog.show();
            mNotSupportDialog.contentTv.setText(getResources().getString(SrcStringManager.SRC_addDevice_port_not_support));
            mNotSupportDialog.confirmBtn.setText(getResources().getString(SrcStringManager.SRC_confirm));
            mNotSupportDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mNotSupportDialog.cancelBtn.setVisibility(View.GONE);
        }
        if (!mNotSupportDialog.isShowing()) {
            mNotSupportDialog.show();
        }
    }

    @Override
    public void keepOriginAspect(boolean keepOriginAspect, int index) {
        if (mRenderPipe != null) {
            // Ignored until the pipe exists.
            mRenderPipe.enableKeepAspect(keepOriginAspect, index);
        }
    }

    @Override
    public boolean isPlaybackCreated(boolean forceGet, boolean inLand) {
        // Without forceGet it answers false unless the previous panel was a playback panel;
        // otherwise it tells whether the playback panel of the given orientation exists.
        if (!forceGet) {
            if (mLastDisplayFragment == null || !mLastDisplayFragment.isPlayback()) {
                return false;
            }
        }
        return inLand ? mEventControl4LandFragment != null : mEventControlFragment != null;
    }

    @Override
    public final void showAspectDialog() {

    }

    @Override
    public void updateAspectDialog(Map<String, Integer> icons, int mode) {

    }

    @Override
    public void showCloudPromotion(String prePage, Object bgUrl) {
        // The promotion is portrait-only and skipped while finishing.
        if (isFinishing() || isLandscapeDisplay()) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_cloud_promotion, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(contentView).setCancelable(false).create();
        TextView count = contentView.findViewById(R.id.tv_countdown);
        CheckBox noTips = contentView.findViewById(R.id.cb_no_tips);
        ImageView bg = contentView.findViewById(R.id.iv_bg);
        noTips.setText(SrcStringManager.SRC_do_not_tip_always);
        // The IoT ad page uses one fixed checkbox tint and all other pages use another.
        if ("previewIotAd".equals(prePage)) {
            noTips.setTextColor(Color.parseColor("#4cffffff"));
            noTips.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#4cffffff")));
        } else {
            noTips.setTextColor(Color.parseColor("#dddddddd"));
            noTips.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#dddddddd")));
        }

        // Closing stores the no-tips choice first, then stops the countdown.
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (noTips.isChecked()) {
                mDisplayConfigPresenter.addCloudAdNoTips(mUID);
            }
            dialog.dismiss();
            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
            }
        });

        Glide.with(this).load(bgUrl).into(bg);
        bg.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Tapping the image opens the cloud store with entry type 26 and this device for
            // previewAd, or 22 for previewIotAd.
            if ("previewAd".equals(prePage)) {
                bundle.putInt("from", 26);
                bundle.putInt("channel", mChannel);
                bundle.putString("uid_key", mUID);
            } else if ("previewIotAd".equals(prePage)) {
                bundle.putInt("from", 22);
            }
            Intent intent = new Intent(this, CloudStoreActivity03.class);
            intent.putExtras(bundle);
            startActivity(intent);
            dialog.dismiss();
            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
            }
            if (noTips.isChecked()) {
                mDisplayConfigPresenter.addCloudAdNoTips(mUID);
            }
        });

        // The dialog closes itself after 5000, with the text updated once per second; for example
        // 4300 left shows "4s".
        mCloudAdTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    return;
                } else {
                    count.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                // While finishing, the dialog is closed without saving the no-tips choice.
                if (isFinishing()) {
                    mCloudAdTimer = null;
                    dialog.dismiss();
                    return;
                }
                if (noTips.isChecked()) {
                    mDisplayConfigPresenter.addCloudAdNoTips(mUID);
                }
                mCloudAdTimer = null;
                dialog.dismiss();
            }
        };
        mCloudAdTimer.start();
        dialog.show();
        Window window = dialog.getWindow();
        if (window == null) return;
        View decor = window.getDecorView();
        if (decor == null) return;
        // A transparent window background lets the custom dialog shape show.
        decor.setBackground(new ColorDrawable());
    }

    @Override
    public Dialog getCalendarDialog(boolean onlyTry) {
        // With onlyTry the existing dialog or null is returned, without creating one.
        if (mCalendarDialogV2 == null && !onlyTry) {
            mCalendarDialogV2 = new X35CalendarDialog(this);
        }
        return mCalendarDialogV2;
    }

    @Override
    public void updateSoundStatus(boolean open) {
        mSoundOn = open;
    }

    @Override
    public boolean getSoundStatus() {
        return mSoundOn;
    }

    @Override
    public void updateKeepCallSoundOpenStatus(boolean keepOpen) {
        mCallStatus = keepOpen;
    }

    @Override
    public boolean getKeepCallSoundOpenStatus() {
        return mCallStatus;
    }

    @Override
    public boolean isRecording() {
        if (mCurrentDisplayFragment != null) {
            // Recording state comes from the current panel only.
            return mCurrentDisplayFragment.checkRecording();
        }
        return false;
    }

    @Override
    public void updateDeviceItemAfterExit() {
        shouldUpdateDeviceItem = true;
    }

    private X35DisplayFragment findFragmentByTag(Class<? extends X35DisplayFragment> clazz) {
        // Fragments are added with their class simple name as tag, so lookups by class find
        // instances restored by the system.
        String tag = clazz.getSimpleName();
        return (X35DisplayFragment) getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 判断是否需要显示缩放条
     *
     * @return true 需要显示zoombar UI
     */
    private boolean needShowZoomBarView() {
        // The zoom bar shows only when the device needs it and either the previous panel was the
        // call or fire-alarm panel or the current panel is enabled.
        boolean isNeedShowZoomvView = mDisplayConfigPresenter.needShowZoomBarView();
        if (isNeedShowZoomvView
                && (
                (mLastDisplayFragment != null
                        && (mLastDisplayFragment == mCallControlFragment
                        || mLastDisplayFragment == mFireDetectAlarmControlFragment))
                || (
                mCurrentDisplayFragment != null
                        && mCurrentDisplayFragment.isSetEnable())
        )) {
            return true;
        }
        return false;
    }

    /**
     * 信号弱提示点击回调
     */
    private void onTitleSignalWeakClick() {
        // Weak-signal help clicks are counted separately for live and for card playback.
        if (isLivePlay()) {
            DevPowerSignalInfoPool.addPreviewClickWeakHelpCnt(false);
        } else {
            DevPowerSignalInfoPool.addCardClickWeakHelpCnt(false);
        }
        Intent data = mDisplayConfigPresenter.getDeviceSignalWeakPageIntent();
        // The presenter may have no help page for this device, in which case nothing opens.
        if (data != null) {
            startActivity(data);
        }
    }

    @Override
    public boolean isBinocularChannelCalling() {
        // Binocular calling covers a one-key call or the force-demolition panel.
        return isOneKeyCalling() || (mCurrentDisplayFragment != null && mCurrentDisplayFragment.isForceDemolition());
    }

    @Override
    public void showAdjustPwmBrightnessDialog(boolean show) {
        // Never shown before the first onResume.
        if (!isResume) return;
        if (show) {
            if (mAdjustBrightnessPopupWindow == null) {
                mAdjustBrightnessPopupWindow = new AdjustBrightnessPopupWindow(this);
            }
            // The popup is always given the current and live panels before showing, so it controls
            // the right stream.
            mAdjustBrightnessPopupWindow.setCurrentFragment(mCurrentDisplayFragment);
            mAdjustBrightnessPopupWindow.setLiveControlFragment(mLiveControlFragment, mLiveControl4LandFragment);
            if (!mAdjustBrightnessPopupWindow.isShowing()) {
                int xOffset = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 60f : 12f);
                if (isLandscapeDisplay()) {
                    mAdjustBrightnessPopupWindow.showAtLocation(mBinding.displayAreaFl, Gravity.START | Gravity.CENTER_VERTICAL, xOffset, 0);
                } else {
                    int hHeight = StatusBarUtils.getStatusBarHeight(this);
                    // Portrait places it at half the area height minus 64 dp and half the status
                    // bar: 480 - 192 - 36 = 252 with density 3 and a 72 px bar.
                    int yOffset = (int) ((mDefaultDisplayAreaHeight / 2.0) - DisplayUtil.dp2px(this, 64f) - (hHeight / 2.0));
                    mAdjustBrightnessPopupWindow.showAtLocation(mBinding.displayAreaFl, Gravity.NO_GRAVITY, xOffset, yOffset);
                }
            }
        } else {
            if (mAdjustBrightnessPopupWindow != null) {
                mAdjustBrightnessPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void setPwmBrightness(boolean isFirst, int pwm) {
        if (mAdjustBrightnessPopupWindow != null) {
            // Ignored when the popup was never created.
            mAdjustBrightnessPopupWindow.setPwmLightness(isFirst, pwm);
        }
    }


    @Override
    public void showPlayBackCardServicePopWindow(boolean show, boolean shouldShowGuide) {
        if (mCardShopTipPopupHelper == null) {
            // Hiding before the helper exists does nothing and does not create it.
            if (!show) return;
            mCardShopTipPopupHelper = new CardShopTipPopupWindow(this, mUID);
        }
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // Portrait anchors the tip 50 dp below the status bar; landscape shows only the icon at
        // the status bar height.
        int height = (int) (statusHeight + DisplayUtil.dp2px(this, 50));

        if (!show) {
            mCardShopTipPopupHelper.clearPopWindow();
            return;
        }

        if (shouldShowGuide) {
            mCardShopTipPopupHelper.setShowGuidePage(true);
        }

        if (isLandscapeDisplay()) {
            mCardShopTipPopupHelper.showIcon(mBinding.displayView, 0, statusHeight, true);
        } else {
            mCardShopTipPopupHelper.showTip(mBinding.displayView, 0, height);
        }
    }

    @Override
    public void showWechatVideoCallPopWindow(boolean show, boolean isCloud) {
        if (mWechatCallIconPopupWindow == null) {
            // Hiding before the popup exists does nothing and does not create it.
            if (!show) return;
            mWechatCallIconPopupWindow = new WechatCallIconPopupWindow(this, mUID, isCloud);
        }
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // Portrait places the icon below the title and 12% into the video: 72 + 150 + 607 * 0.12 =
        // 294 px with density 3.
        int height = (int) (statusHeight + DisplayUtil.dp2px(this, 50) + mDefaultDisplayViewHeight * 0.12f);

        if (!show) {
            mWechatCallIconPopupWindow.clearPopWindow();
            return;
        }

        if (isLandscapeDisplay()) {
            mWechatCallIconPopupWindow.showIcon(mBinding.displayView, 0, statusHeight);
        } else {
            mWechatCallIconPopupWindow.showIcon(mBinding.displayView, 0, height);
        }
    }

    @Override
    public X35LensLinkageSensor getLinkageSensor() {
        return mBinding.displayPtzSensor;
    }

    @Override
    public IncludePlaybackAiAbstractViewBinding getPlaybackAIAbstractView() {
        return mBinding.playbackAiAbstractView;
    }

    @Override
    public void showPlaybackAIAbstractView(String time, String abstractText, String imageUrl) {
        mBinding.playbackAiAbstractView.abstractTimeTv.setText(time);
        // An empty abstract text hides the text view instead of showing an empty line.
        if (TextUtils.isEmpty(abstractText)) {
            mBinding.playbackAiAbstractView.abstractTv.setVisibility(View.GONE);
        } else {
            mBinding.playbackAiAbstractView.abstractTv.setVisibility(View.VISIBLE);
            mBinding.playbackAiAbstractView.abstractTv.setText(abstractText);
        }

        // The image view becomes visible only once the image has loaded; a failed load leaves its
        // visibility as it was.
        if (TextUtils.isEmpty(imageUrl)) {
            mBinding.playbackAiAbstractView.abstractIv.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.mipmap.playlist_img_default)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mBinding.playbackAiAbstractView.abstractIv.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(mBinding.playbackAiAbstractView.abstractIv);
        }
    }

    /**
     * 双分屏模式切换的时候更新布局
     */
    private void changeTwoSplitUILayout() {
        boolean onODMSpecialSplitMode = mDisplayConfigPresenter.isOnODMSpecialSplitMode();
        // ODM special split stacks two 16:9 videos, so both heights become twice the video height
        // (607 * 2 = 1214) on black. Otherwise the normal heights and the white background are
        // restored.
        if (onODMSpecialSplitMode) {
            mDefaultDisplayAreaHeight = mDefaultDisplayViewHeight = (int) ((float) mScreenSize.getWidth() / mAspect) * 2;
            mBinding.rootFl.setBackgroundColor(getResources().getColor(R.color.src_black));
        } else {
            mDefaultDisplayViewHeight = (int) ((float) mScreenSize.getWidth() / mAspect);
            mDefaultDisplayAreaHeight = mScreenSize.getHeight() / 2;
            mBinding.rootFl.setBackgroundColor(getResources().getColor(R.color.src_white));
        }

        updateDisplayRelativeLayout();

        // The float fragment is told whether the special split layout is on.
        Bundle bundle = new Bundle();
        bundle.putBoolean("two_split_ui_change", onODMSpecialSplitMode);
        ContactBridge.send(mFloatBridge, bundle);

    }

    /**
     * 添加通道对码成功
     */
    private PIRHintDialog mPairDialog;

    @Override
    public void showAddChannelTip() {
        if (mPairDialog == null) {
            // The type is set after the first show, once the dialog's views exist; later calls
            // only show it again.
            mPairDialog = new PIRHintDialog(this);
            mPairDialog.show();
            mPairDialog.setType(1);
        }
        if (!mPairDialog.isShowing()) {
            mPairDialog.show();
        }
    }

    @Override
    public void performAddChannel(Bundle bundle) {
        RouterUtil.navigation("/ModuleDevice/DeviceCodeActivity",bundle);
    }

    @Override
    public LteOverseaPreviewHelper getLtePreviewHelper() {
        return mDisplayConfigPresenter.getLtePreviewHelper();
    }

    @Override
    public void addCustomMapFragment(int containerViewId, Fragment fragment, String tag, FrameLayout.LayoutParams params) {
        try {
            // A non-positive container id means the default map container.
            getSupportFragmentManager().
                    beginTransaction()
                    .add(containerViewId <= 0 ? mBinding.mapFragmentContainer.getId() : containerViewId, fragment, tag)
                    .commit();
            if (params != null) {
                mBinding.mapFragmentContainer.setLayoutParams(params);
            }
            // Failures, such as committing after the state was saved, are swallowed, so the map
            // stays hidden in that case.
            mBinding.mapFragmentContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void showCustomMapFragment(String tag, FrameLayout.LayoutParams params) {
        try {
            // Shows the fragment under the tag when it exists and reveals the container,
            // optionally resized.
            Fragment fg = getSupportFragmentManager().findFragmentByTag(tag);
            if (fg != null) {
                getSupportFragmentManager().
                        beginTransaction()
                        .show(fg)
                        .commit();
            }
            if (params != null) {
                mBinding.mapFragmentContainer.setLayoutParams(params);
            }
            mBinding.mapFragmentContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    @Override
    public void hideCustomMapFragment(String tag) {
        try {
            // Hides the fragment under the tag when it exists, and the container in any case.
            Fragment fg = getSupportFragmentManager().findFragmentByTag(tag);
            if (fg != null) {
                getSupportFragmentManager().
                        beginTransaction()
                        .hide(fg)
                        .commit();
            }
            mBinding.mapFragmentContainer.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Last security level text shown; it is sent with the store page and the statistics.
     */
    private String mLevelText;
    /**
     * Set by the first real playback event and never cleared here.
     */
    private boolean mRealPlaying;
    /**
     * Cloud purchase state of the channel, refreshed by updateSecurityLevel.
     */
    private boolean mHasCloudStorage;
    /**
     * True when the TF card status is "no_tfcard".
     */
    private boolean mHasSDCard;

    @Override
    public void updateSecurityLevel() {
        // No security tip while the weak-signal tip is shown or in playback.
        if (mBinding.titleLayout.titleTipsLl.getVisibility() == View.VISIBLE || mIsPlayback) {
            return;
        }

        if (!mRealPlaying) {
            return;
        }

        if (mDisplayConfigPresenter.getRealWrapper(mChannel) == null || mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice() == null
                || mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice().getOptions() == null) {
            return;
        }

        // Only single-channel devices get a security level.
        if (mDisplayConfigPresenter.getRealWrapper(mChannel).getChannelCount() > 1) {
            return;
        }

        mHasCloudStorage = mDisplayConfigPresenter.getRealWrapper(mChannel).getCloud().hasBought(mChannel);
        mHasSDCard = "no_tfcard".equals(mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice().getOptions().getTFCardStatus());
        SecurityLevelContentValue value = SecurityLevelCache.getInstance().getSecurityLevel();
        if (value == null) {
            return;
        }
        // Bought cloud storage gives the high level. Otherwise a TF status other than "no_tfcard"
        // gives the middle level, and "no_tfcard" gives the low level.
        if (mHasCloudStorage) {
            mLevelText = value.getHighLevelText(LanguageUtil.getCloudLanguage());
        } else {
            if (!mHasSDCard) {
                mLevelText = value.getMiddleLevelText(LanguageUtil.getCloudLanguage());
            } else {
                mLevelText = value.getLowLevelText(LanguageUtil.getCloudLanguage());
            }
        }
        if (mLevelText == null) {
            return;
        }
        mBinding.titleLayout.securitylevelTipsContentTv.setText(mLevelText);
        mBinding.titleLayout.securitylevelTipsRightIv.setImageResource(R.mipmap.preview_ic_protection_more_1);
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable corner radii are top-left, top-right, bottom-right, bottom-left pairs,
        // so right-to-left layouts round the left corners by 9 dp and left-to-right layouts round
        // the right ones.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleLayout.securitylevelTipsRightIv.setRotation(180f);
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadii(new float[]{DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9)});
            drawable.setColor(Color.parseColor("#FFA05C"));
        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadii(new float[]{DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0)});
            drawable.setColor(Color.parseColor("#FFA05C"));
        }
        // 92 of 255 makes the fill partly transparent.
        drawable.setAlpha(92);
        Glide.with(this).load(value.getIcon_url())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // The tip appears, and is logged as shown, only after its icon has loaded.
                        mBinding.titleLayout.securitylevelTipsTextLl.setBackground(drawable);
                        mBinding.titleLayout.securitylevelTipsLl.setVisibility(View.VISIBLE);
                        uploadSecurityLevelLog(false);
                        return false;
                    }
                }).into(mBinding.titleLayout.securitylevelTipsLeftIv);
    }

    @Override
    public void updateTitleBarRightBtnIcon(boolean isCloud, boolean hasBought) {
        // The cloud entry exists only in playback and only for cloud sources.
        if (!mIsPlayback) {
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);
            mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.GONE);
        } else {
            if (isCloud) {
                if (isJinMaiStyleTitle()) {
                    mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.VISIBLE);
                } else {
                    mBinding.titleLayout.titleCloudIv.setVisibility(View.VISIBLE);
                }
                int id = mDisplayConfigPresenter.showCamouflageStyle() ? R.mipmap.preview_ic_cloud_manage_odm
                        : R.mipmap.playback_ic_cloud_notopen;
                // The plain icon and the ODM icon use separate resources, with the ODM icon
                // depending on camouflage style when the service is bought.
                mBinding.titleLayout.titleCloudIv.setImageResource(hasBought ? R.mipmap.playback_ic_cloud_notopen : R.mipmap.playback_ic_cloud_open);
                mBinding.titleLayout.odmTitleCloudIv.setImageResource(!hasBought ? R.mipmap.playback_ic_cloud_open : id);
                mBinding.titleLayout.odmTitleCloudTv
                        .setText(hasBought ? R.string.cloud_cloud_service_management : R.string.cloud_storage);
            } else {
                mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);
                mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.GONE);
            }
        }
    }


    //========== 景迈样式的title的外链跳转 ===================
    protected void onClickLiveChat(String uid) {
        showLoadingDialog();
        // The loading dialog is hidden on both the success and the failure callback. A missing
        // support URL falls back to the default service lookup.
        HelpCenterUtils.getInstance().getCompanyInfo(this, uid, (requestCode, error_code, sub_code, info) -> {
            hideLoadingDialog();
            String customerServiceUrl = getCustomerServiceUrl(info);
            if (TextUtils.isEmpty(customerServiceUrl)) {
                getDefaultServiceInfo(uid);
                return;
            }
            toCustomServicePage(uid, customerServiceUrl);
        }, (command, result) -> hideLoadingDialog());
    }

    private void getDefaultServiceInfo(String uid) {
        showLoadingDialog();
        // The fallback request asks for app service info with the user's token and shows its URL.
        HelpCenterUtils.getInstance().getAppServiceInfo(X35CommonDisplayActivity.this, "YOUR_HELP_CENTER_APP_ID",
                UserCache.getInstance().getAccessToken(), -1, (requestCode, error_code, sub_code, serviceInfo) -> {
                    hideLoadingDialog();
                    String customerServiceUrl = getCustomerServiceUrl(serviceInfo);
                    toCustomServicePage(uid, customerServiceUrl);

                }, (command, result) -> hideLoadingDialog());
    }

    private String getCustomerServiceUrl(List<AppServiceInfo> info) {
        String url = "";
        // Null input gives an empty URL, which callers treat as none.
        if (null == info) {
            return url;
        }

        // Only entries with platform type 1 and source 10 count; the last such entry wins.
        for (AppServiceInfo appServiceInfo : info) {
            if (null == appServiceInfo) {
                continue;
            }
            //平台类型 1、平台来源 10 时取该配置的 url
            if (appServiceInfo != null && appServiceInfo.getPlatform_type() == 1 && appServiceInfo.getPlatform_source() == 10) {
                if (appServiceInfo.getPlatform_config() != null) {
                    url = appServiceInfo.getPlatform_config().getReqUrl();
                }
            }
        }
        return url;
    }

    private void toCustomServicePage(String uid, String url) {
        // Nothing opens when the spliced URL is empty.
        String customServiceUrl = UDeskUrlHelper.splicParameters(url, uid);
        if (TextUtils.isEmpty(customServiceUrl)) {
            return;
        }
        RouterUtil.build("/ModulePerson/OfflineCustomerMsgH5Activity")
                .withString("after_device_name_h5_url", customServiceUrl)
                .navigation();
    }
    //========== 景迈样式的title的外链跳转 ===================

    /**
     * 设置标题栏风格
     *
     * @param isDarkStyle true 时标题文字和图标为白色，false 时为 src_text_c1；伪装风格下总是按 true 处理
     */
    private void showTitleDarkStyle(boolean isDarkStyle) {
        // Camouflage style forces the light-on-dark title and a black status bar, with a black
        // title background in playback.
        if (mDisplayConfigPresenter.showCamouflageStyle()) {
            mBinding.titleLayout.getRoot().setBackgroundResource(isPlayBack() ? R.color.src_black : R.color.src_trans);
            StatusBarUtils.setStatusBarColor(this, Color.BLACK);
            isDarkStyle = true;
        } else {
            BarUtils.setStatusBarLightMode(this, isPlayBack());
        }
        mBinding.titleLayout.titleTv.setTextColor(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
        mBinding.titleLayout.titleBackIv.setImageResource(isDarkStyle ? R.drawable.common_utils_selector_title_back : R.mipmap.person_icon_back_black);
        mBinding.titleLayout.titleSettingIv.setColorFilter(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
        mBinding.titleLayout.titleTipsContentTv.setTextColor(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
        mBinding.displayScreenshotSnv.setVisibility(View.GONE);
        mBinding.titleLayout.odmTitleHelpIv.setColorFilter(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
        mBinding.titleLayout.odmTitleSettingIv.setColorFilter(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
        mBinding.titleLayout.odmTitleSettingTv.setTextColor(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
        mBinding.titleLayout.odmTitleHelpTv.setTextColor(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
        mBinding.titleLayout.odmTitleCloudTv.setTextColor(getResources().getColor(isDarkStyle ? R.color.src_white : R.color.src_text_c1));
    }


    /**
     * 滑动显示区域切换设备
     *
     * @param hasNext 是否切换到下一个设备
     */
    @Override
    public void onScrollChangeDevice(boolean hasNext) {
        // Demo devices never switch by swiping.
        if (mDisplayConfigPresenter.getWrapper().isDemo()) {
            return;
        }

        // Swiping between devices works only for a single device in portrait live without a call
        // or alarm panel.
        if (mDisplayConfigPresenter.getWrapper().isGroup() || mIsPlayback || isLandscapeDisplay() || mCurrentDisplayFragment.isOneKeyCall()
                || mCurrentDisplayFragment.isVideoCall() || mCurrentDisplayFragment.isForceDemolition()) {
            return;
        }

        if (!mCurrentDisplayFragment.leave()) {
            return;
        }

        // The current panel is stopped first, and the switch is delayed, 200 in display mode 0 and
        // 300 otherwise, so its exit work runs first.
        if (LiveViewChangeDeviceUtil.canChangeDevice()) {
            mCurrentDisplayFragment.exit(false);
            long delayTime = mRenderPipe.getDisplayMode() == 0 ? 200 : 300;
            mBinding.displayView.postDelayed(() -> {
                LiveViewChangeDeviceUtil.changeDevice(mUID, mChannel, hasNext, this);
            }, delayTime);
        }
    }

    @Override
    public boolean isBuiltinPlayback() {
        // Needs a current panel, which initView always sets.
        return mCurrentDisplayFragment.isBuiltinPlayback();
    }

    private void uploadSecurityLevelLog(boolean isClicked) {
        // The event is sent only with a level text, a device id and a real wrapper for the
        // channel.
        if (mLevelText != null && !mLevelText.isEmpty() && getCurrentDeviceId() != null && !getCurrentDeviceId().isEmpty() && mDisplayConfigPresenter.getRealWrapper(mChannel) != null) {
            NewAliStatLog statLog = new NewAliStatLog(isClicked ? EventSourceDefine.PREVIEW_CLICK_SECURITYLEVEL : EventSourceDefine.PREVIEW_SHOW_SECURITYLEVEL, "");
            statLog.putStatItem("level", mLevelText);
            statLog.putStatItem("DeviceID", getCurrentDeviceId());
            statLog.putStatItem("DeviceType", mDisplayConfigPresenter.getRealWrapper(mChannel).getDeviceTypeName());
            statLog.upload();
        }
    }

    private final ContactBridge.Bridge mFloatBridge = new ContactBridge.Bridge() {

        @Override
        public String bridgeTag() {
            // Messages are exchanged with the float fragment under this tag.
            return "float";
        }

        @Override
        public Object onContactAvailable(Bundle data) {
            // A non-empty play error hides all add-channel buttons; the watch notice key does the
            // same without a value check.
            if (data.containsKey("play_error")) {
                String error = data.getString("play_error", null);
                if (!TextUtils.isEmpty(error)) {
                    mBinding.loadingClv.hideAllAddView();
                }
            } else if (data.containsKey("preview_video_played_onwatched_affect_informa_security")) {
                mBinding.loadingClv.hideAllAddView();
            }
            return null;
        }
    };
}
