/*
 * Drives the live and playback page for a device with three video areas: an upper surface rendered
 * through a RenderPipe and two lower texture views, each driven by its own GLRenderHelper. The
 * activity switches between four control fragments (live or playback, each in a portrait and a
 * landscape form) plus a float overlay fragment. All of them are collected in mFragments, so
 * render callbacks and the leave, back and exit requests reach each fragment in turn. In portrait
 * the areas are laid out either as a stacked list or as one wide area over two half-width ones,
 * and double taps animate between styles; in landscape one area fills the screen and the other two
 * become small picture-in-picture windows. Shared state such as mIsPlayback, mIsLandUI,
 * mCurrentDisplayFragment, mCurrentBigLayout and mSelectBorderCardView decides every layout pass,
 * and init must run initData before initView because every area size comes from mScreenSize.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import com.app.jagles.video.GLRenderHelper;
import com.google.android.material.card.MaterialCardView;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.log.collector.GlobalPVStsLog;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.dialog.AdjustBrightnessPopupWindow;
import com.bravora.modulemain.dialog.CardShopTipPopupWindow;
import com.bravora.modulemain.dialog.WechatCallIconPopupWindow;
import com.bravora.modulemain.helper.CLOrientationDetector;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import androidx.core.text.TextUtilsCompat;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ActivityUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.helper.display.X35LensLinkageDisplayFunctionViewHelper;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFloatFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControlFragment;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.ZoomBar;
import java.util.Locale;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;
import androidx.fragment.app.Fragment;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.modulemain.activity.guide.X35LiveSurfaceHelpLActivity;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import com.app.jagles.view.GLTextureView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.SecurityLevelContentValue;
import com.bravora.commonutils.utils.LanguageUtil;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.databinding.IncludePlaybackAiAbstractViewBinding;
import com.bravora.modulemain.helper.SecurityLevelCache;
import android.content.pm.ActivityInfo;
import android.view.Display;
import android.view.Surface;
import com.app.jagles.view.ILoadingMask;
import com.dalvafen.bussiness.player.listener.SimpleOnRenderChangedListenerAbs;
import com.bravora.modulemain.utils.MultiCameraDeviceBulletPositionUtil;
import com.bravora.modulesrc.SrcStringManager;
import java.util.TimeZone;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.utils.LiveViewChangeDeviceUtil;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.UDeskUrlHelper;
import com.bravora.modulemain.widget.X35LensLinkageView;
import java.util.Map;

/**
 * Acts as the view for X35SurfaceConfigContact, so the presenter and the fragments call back into
 * it to change layout, show tips and switch modes. It is also a TimeoutCallback: onTimeout flips
 * the recording dot each time the task stored in mRecordVisibleTimeout fires.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {
    private static final int ANIMATOR_DURATION = 350;
    private static final int SMALL_SCREEN_TOP_MARGIN_MENU_HIDE = 15;
    private static final int SMALL_SCREEN_TOP_MARGIN_MENU_SHOW = 65;
    /**
     * Keys under which onSaveInstanceState stores the playback flag, the landscape flag and the
     * default area height; onCreate reads them back before the base class is created.
     */
    private final static String IS_PLAYBACK = "IS_PLAYBACK";
    private final static String IS_LANDUI = "IS_LANDUI";
    private final static String DISPLAY_AREA_HEIGHT = "DISPLAY_AREA_HEIGHT";

    /**
     * Fragment whose controls are active now, set by change2Live, change2Playback, change2LandLive
     * and change2LandPlayback. Methods such as handleExit, isDisplayListStyle, onCloudClicked and
     * isBuiltinPlayback call it directly, so one of those switches must have run, as initView
     * does, before user input or presenter callbacks arrive.
     */
    private X35DisplayFragment mCurrentDisplayFragment;
    /**
     * Fragment that was current before the last switch; isPlaybackCreated checks whether it was a
     * playback fragment.
     */
    private X35DisplayFragment mLastDisplayFragment;
    /**
     * The four control fragments are created lazily by the get*Fragment methods, or found by tag
     * after recreation, and then kept, so switching modes does not rebuild them. mFloatFragment
     * holds the overlay fragment, which also serves as mFloatView.
     */
    private X35DisplayFragment mEventControl4LandFragment;
    private X35DisplayFragment mEventControlFragment;
    private X35DisplayFragment mFloatFragment;
    private X35DisplayFragment mLiveControl4LandFragment;
    private X35DisplayFragment mLiveControlFragment;

    /**
     * True once handle2Playback has run and false after handle2Live. The layout code reads it for
     * the bottom margins and to pick which control fragment to notify of a style change.
     */
    private boolean mIsPlayback;
    private String mUID;
    /**
     * Arguments shared by the presenter and by every fragment passed through addFragment: uid_key,
     * channel, from and, when given, timestamp. change2Playback adds event_type only when it
     * creates a new playback fragment, so that value reaches only fragments that read the bundle
     * afterwards.
     */
    private Bundle mBundle;
    private int mChannel;
    /**
     * Entry source taken from the intent extra from, defaulting to 4. initView uses it to pick the
     * first page, and handleExit uses it to choose between returning a result and opening the main
     * page.
     */
    private int mFromType;
    /**
     * Every fragment wired up through addFragment, in the order it was added. The contains() check
     * in addFragment keeps duplicates out. The loops in this class visit each entry, so any one
     * fragment can veto leave or back.
     */
    private final List<X35DisplayFragment> mFragments = new ArrayList<>();

    /**
     * Landscape picture-in-picture roles set by changePipViewLayoutParams: the area that fills the
     * screen and the two small windows. The boolean overload sets mCurrentBigLayout to null when
     * the upper area becomes small, so checks against displayAreaUpFl then fail.
     */
    protected FrameLayout mCurrentBigLayout;
    protected FrameLayout mCurrentSmallLayoutLeft;
    protected FrameLayout mCurrentSmallLayoutRight;

    /**
     * Pixel sizes fixed in initView: the 54dp bottom function bar, the 2dp divider between areas
     * and the title bar height. The layout formulas below add them in.
     */
    private int bottomFunctionHeight;
    private int diverHeight;
    private int titleHeight;

    /**
     * Set in onResume; showAdjustPwmBrightnessDialog does nothing until it is true.
     */
    private boolean isResume;

    /**
     * True while the landscape layout is active. change2LangUI sets it at its start and
     * change2PortUI clears it; it is also saved across recreation.
     */
    private boolean mIsLandUI;

    private CLOrientationDetector mOrientationListener;
    private WechatCallIconPopupWindow mWechatCallIconPopupWindow;
    private AdjustBrightnessPopupWindow mAdjustBrightnessPopupWindow;
    private CardShopTipPopupWindow mCardShopTipPopupHelper;
    private X35BottomSheetDialog mCalendarDialogV2;
    /**
     * Created once by showNotSupportDialog and dismissed when the screen turns landscape.
     */
    private AlertDialog mNotSupportDialog;
    //内部广播接收器
    private SystemBroadcastReceiver mSystemBroadcastReceiver;
    /**
     * Value kept by updateKeepCallSoundOpenStatus and returned by getKeepCallSoundOpenStatus, so
     * fragments can share it across switches.
     */
    private boolean mCallStatus;

    /**
     * Five-second countdown of the cloud promotion dialog. onFinish dismisses the dialog and nulls
     * this field, which is why onDestroy and the landscape switch call cancel() and then
     * onFinish() to close the dialog at once.
     */
    private CountDownTimer mCloudAdTimer;

    /**
     * The float fragment seen through its widget interface, set together with mFloatFragment. It
     * is used for the play button, the ball camera tag and the play type. showPlayButton and
     * hidePlayButton call it directly, while the other uses check it for null.
     */
    private FloatWidgetContact.IView mFloatView;
    /**
     * Pending aspect update built by onFrameSizeChange. Each new frame size cancels the previous
     * one. It is posted at once only in rotations 0 and 180; otherwise onConfigurationChanged
     * posts it when the screen returns to portrait. It clears this field when it runs.
     */
    private Runnable mFrameSizeChangeRunnable;
    private DisplayFunctionViewHelper mFunctionViewHelper;
    /**
     * Renderers of the two lower areas (set by onGLRenderHelperInit and onGLRenderHelperInit1) and
     * of the upper area (set once by onRenderInit). They stay null until those callbacks arrive,
     * so most uses check for null first.
     */
    private GLRenderHelper mGLRenderHelper;
    private GLRenderHelper mGLRenderHelper1;
    private RenderPipe mRenderPipe;
    private DisplayLogCollector mLogger;
    /**
     * Small card view that now carries the triple-PTZ selection border. showSelectBorder sets it
     * only when it draws a border and leaves it unchanged when hiding one, so the last selection
     * is remembered across layout changes; selectTriplePtzIndex and changeDisplayMode read it.
     */
    private MaterialCardView mSelectBorderCardView;
    private SimpleDateFormat mRecordTimeFormat;
    /**
     * Screen size normalized to portrait in initData, so the width is the portrait width even when
     * the page is created in landscape. Every area size is derived from it, including the big
     * landscape area's height.
     */
    private Size mScreenSize;

    private boolean mHasCloudStorage;
    private boolean mHasSDCard;
    /**
     * True while startTranAnimation's animator runs; the double-tap handlers ignore taps
     * meanwhile, so two transitions never overlap.
     */
    private boolean mInSurfaceChangeAnimation;
    /**
     * Security level text chosen by updateSecurityLevel. It is sent to the cloud store page and
     * included in the show and click logs.
     */
    private String mLevelText;
    /**
     * Becomes true when the surface_help_real_playing bus event arrives; updateSecurityLevel and
     * the capability observer wait for it.
     */
    private boolean mRealPlaying;
    /**
     * Set by onCreate when saved state exists, so that initView reattaches fragments instead of
     * choosing a page by entry source; initView clears it afterwards.
     */
    private boolean mRestore;
    /**
     * Sound state kept by updateSoundStatus for fragments to read back through getSoundStatus.
     */
    private boolean mSoundOn;

    /**
     * Set by the RenderPipe surface callback once the upper surface exists.
     */
    private boolean mIsSurfaceCreated = false;
    /**
     * Written by showThumbCaptureResult, possibly from another thread, and passed as result when
     * handleExit opens the main page.
     */
    private volatile boolean mCaptureResult = false;
    /**
     * Set by updateDeviceItemAfterExit. Only the call or forced-demolition branch of handleExit
     * adds it to the result sent to the main page.
     */
    private volatile boolean shouldUpdateDeviceItem = false;
    /**
     * Height of one 16:9 area at the portrait width, computed in initView. For a 1080 pixel width
     * it is (int)(1080 / 1.7777778) = 607. isDualCameraStyle, setDisplayAspect and every layout
     * pass measure against it.
     */
    private int mDefaultDisplayAreaHeight = 0;
    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();
    /**
     * Counter incremented by setReConnectTimes and read back by getReConnectTimes.
     */
    private int mReConnectTimes = 0;
    private final float mAspect = 1.7777778F;
    private boolean mHadShowedGuideTip = false;
    /**
     * Read from the ODM configuration in initData. With a device that is not a group, it switches
     * the title bar to the odm layout through isJinMaiStyleTitle.
     */
    private boolean mJinMaiStyle = false;
    /**
     * Bridge registered in init under the tag float and unregistered in onDestroy. The activity
     * sends bundles through it for the channel signal and the cruise status. onContactAvailable
     * answers null, so nothing is returned through it.
     */
    private final ContactBridge.Bridge mFloatBridge = new ContactBridge.Bridge() {
        @Override
        public String bridgeTag() {
            return "float";
        }

        @Override
        public Object onContactAvailable(final Bundle bundle) {
            return null;
        }
    };
    /**
     * Whether the landscape menu is shown; it picks a 65dp or a 15dp top margin for the small
     * windows.
     */
    private boolean mIsMenuShow = true;

    /**
     * Id returned by TimeoutManager.addTask in initData, -1 before that. showRecordStatus,
     * hideRecordStatus and onDestroy pass it back, and onTimeout matches against it.
     */
    private int mRecordVisibleTimeout = -1;

    /**
     * Ends the page when the screen turns off by calling handleExit with force set. That skips the
     * back() veto and finishes at once, except during a one-key call or forced demolition, where
     * handleExit still asks the current fragment first.
     */
    private class SystemBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (null == action) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_OFF: {
                    handleExit(false,true);
                    break;
                }
            }
        }
    }

    @Override
    protected MainActivityTriplecameraDeviceDisplayX35Binding bindView() {
        return MainActivityTriplecameraDeviceDisplayX35Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mDisplayConfigPresenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved flags are read before super.onCreate, so they are in place for whatever the
        // base class runs during creation; mRestore then sends initView down its restore path.
        if (savedInstanceState != null) {
            mRestore = true;
            mIsPlayback = savedInstanceState.getBoolean(IS_PLAYBACK,false);
            mIsLandUI = savedInstanceState.getBoolean(IS_LANDUI,false);
            mDefaultDisplayAreaHeight = savedInstanceState.getInt(DISPLAY_AREA_HEIGHT, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the mode, the orientation flag and the area height so a recreated activity can
        // rebuild the same page.
        outState.putBoolean(IS_PLAYBACK,mIsPlayback);
        outState.putBoolean(IS_LANDUI,mIsLandUI);
        outState.putInt(DISPLAY_AREA_HEIGHT, mDefaultDisplayAreaHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the page as resumed so the brightness popup may show.
        isResume = true;

        // The page-view key is PPlayback or PLive depending on the mode; it is saved true here and
        // false in onPause.
        String key;
        if (mIsPlayback) {
            key = "PPlayback";
        } else {
            key = "PLive";
        }
        GlobalPVStsLog.getInstance().save(key,true);

        // Re-evaluates help icon visibility. This also resets the icon to disabled at half alpha
        // until updateSurfaceHelpEnable enables it again.
        updateTitleHelpVisibilityAndEnable(!mIsPlayback);

    }

    @Override
    protected void init() {
        // An unknown uid closes the page before any setup, so none of the fields below are
        // initialized in that case.
        mUID = getIntent().getStringExtra("uid_key");
        if (DeviceListManager.getDefault().findDevice(mUID) == null) {
            finish();
            return;
        }
        // Order matters: initData fills mScreenSize and mBundle, which initView uses for sizes and
        // passes to fragments, and initView sets the current fragment that initStatusBar reads.
        initData();
        initView();
        initStatusBar();
        ContactBridge.register(mFloatBridge);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String key;
        if (mIsPlayback) {
            key = "PPlayback";
        } else {
            key = "PLive";
        }
        GlobalPVStsLog.getInstance().save(key,false);
    }

    @Override
    protected void onDestroy() {
        // Teardown after super: ends the promotion dialog, dismisses the brightness popup, uploads
        // the collected logs, stops orientation tracking, detaches all three render listeners,
        // unregisters the screen-off receiver and the bridge, and drops the bus key and the
        // timeout task.
        super.onDestroy();
        mBinding.rootFl.setTouchEventInterceptListener(null);
        // cancel() stops the ticks, and the direct onFinish() call dismisses the promotion dialog
        // and nulls the timer.
        if (mCloudAdTimer != null) {
            mCloudAdTimer.cancel();
            mCloudAdTimer.onFinish();
        }
        if (null != mAdjustBrightnessPopupWindow) {
            mAdjustBrightnessPopupWindow.dismiss();
            mAdjustBrightnessPopupWindow = null;
        }

        if (null != mLogger) {
            mLogger.upload();
        }

        if (null != mOrientationListener) {
            mOrientationListener.disable();
        }
        // Render listeners are cleared so that late render callbacks no longer reach this
        // activity.
        if (mRenderPipe != null) {
            mRenderPipe.setOnRenderChangedListener(null);
        }
        if (null != mGLRenderHelper) {
            mGLRenderHelper.setOnRenderChangedListener(null);
        }
        if (null != mGLRenderHelper1) {
            mGLRenderHelper1.setOnRenderChangedListener(null);
        }
        // Unregisters the receiver added in initData.
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
            mSystemBroadcastReceiver = null;
        }
        ContactBridge.unregister(mFloatBridge);
        LiveDataBus.getInstance().remove("surface_help_has_got_capability");

        // Releases the blink task registered in initData.
        TimeoutManager.getInstance().removeTask(mRecordVisibleTimeout);
    }

    private void initData() {
        // The logger collects this page's events and is uploaded in onDestroy; IsAlarm marks alarm
        // entries.
        mLogger = new DisplayLogger(this);

        // Defaults are entry source 4 and channel 0 when the intent lacks these extras.
        mFromType = getIntent().getIntExtra("from", 4);
        mChannel = getIntent().getIntExtra("channel", 0);

        mBundle = new Bundle();
        mBundle.putString("uid_key", mUID);
        mBundle.putInt("channel", mChannel);
        mBundle.putInt("from", mFromType);

        // -1 marks a missing timestamp, so only a real value is added to the shared arguments.
        int timestamp = getIntent().getIntExtra("timestamp", -1);
        if (timestamp != -1) {
            mBundle.putInt("timestamp", timestamp);
        }

        // The presenter shares the same Bundle object that addFragment later gives to the
        // fragments.
        mDisplayConfigPresenter.setArguments(mBundle);

        // opened from an alarm entry
        if (mFromType == 21 || mFromType == 7) {
            mLogger.IsAlarm(true);
        }

        // Real metrics include the system bars. When the page is created in landscape the two
        // sides are swapped, so mScreenSize is portrait: a 2400x1080 landscape reading becomes
        // width 1080 and height 2400. The 1080x1920 starting values are overwritten in both
        // branches.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        mScreenSize = new Size(1080, 1920);
        if (isLandscapeDisplay()) {
            mScreenSize.setWidth(metrics.heightPixels);
            mScreenSize.setHeight(metrics.widthPixels);
        } else {
            mScreenSize.setWidth(metrics.widthPixels);
            mScreenSize.setHeight(metrics.heightPixels);
        }
        // Screen-off broadcasts end the page through SystemBroadcastReceiver.
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter singleIntentFilter = new IntentFilter();
        singleIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mSystemBroadcastReceiver, singleIntentFilter);
        // The orientation detector is enabled here; the RenderPipe surface callback later requests
        // an unspecified orientation through it.
        mOrientationListener = new CLOrientationDetector(this);
        mOrientationListener.enable();


        // Registers the recording-dot task once; later calls refer to it only by its id.
        mRecordVisibleTimeout = TimeoutManager.getInstance().addTask(600, 1, this);


        // The ODM style flag stays false when the manager or its me configuration is missing.
        if (JAODMManager.mJAODMManager != null && JAODMManager.mJAODMManager.getJaMe() != null) {
            mJinMaiStyle = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable();
        }

    }

    /**
     * The reconnect count is kept on the activity, so it outlives fragment switches; each
     * setReConnectTimes call adds one.
     */
    public int getReConnectTimes() {
        return mReConnectTimes;
    }

    public void setReConnectTimes() {
        mReConnectTimes++;
    }

    // endregion

    private void initView() {
        // Wires title clicks, bus observers, the zoom bar and touch interception, sizes the areas,
        // attaches the float fragment and opens the first page. In right-to-left locales the back
        // arrow and the landscape show and hide arrows are mirrored first.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleLayout.titleBackIv.setRotationY(180);
            mBinding.smallScreenHideIv.setRotationY(180);
            mBinding.smallScreenShowIv.setRotationY(180);
        }
        // Title, screenshot preview, signal, security level and download clicks are routed to the
        // handlers below.
        mBinding.titleLayout.titleBackIv.setOnClickListener(this::onBackClicked);
        mBinding.titleLayout.titleSettingIv.setOnClickListener(this::onSettingClicked);
        mBinding.titleLayout.titleCloudIv.setOnClickListener(this::onCloudClicked);
        mBinding.displayScreenshotSnv.setOnClickListener(this::onScreenshotClicked);
        mBinding.titleLayout.titleTipsLl.setOnClickListener(view -> onTitleSignalWeakClick());
        mBinding.titleLayout.securitylevelTipsLl.setOnClickListener(view -> onSecurityLevelClicked());
        mBinding.playbackDownloadBtn.setOnClickListener(this::onDownloadBtnClick);

        // The lens-linkage helper is bound to the landscape toggles and the download button, and
        // addFragment later hands it to every fragment.
        mFunctionViewHelper = new X35LensLinkageDisplayFunctionViewHelper();
        ViewHelper<View> smallHideHelper = new ViewHelper<>(this, mBinding.smallScreenHideIv);
        mFunctionViewHelper.bindView(smallHideHelper);
        ViewHelper<View> smallShowHelper = new ViewHelper<>(this, mBinding.smallScreenShowIv);
        mFunctionViewHelper.bindView(smallShowHelper);
        ViewHelper<View> downloadHelper = new ViewHelper<>(this, mBinding.playbackDownloadBtn);
        mFunctionViewHelper.bindView(downloadHelper);

        // Light title styling: a white bar with dark text and icons.
        mBinding.titleLayout.getRoot().setBackgroundColor(getResources().getColor(R.color.src_white));
        mBinding.titleLayout.titleTv.setTextColor(getResources().getColor(R.color.src_text_c1));
        mBinding.titleLayout.titleBackIv.setImageResource(R.mipmap.person_icon_back_black);
        mBinding.titleLayout.titleSettingIv.setColorFilter(getResources().getColor(R.color.src_text_c1));
        mBinding.titleLayout.titleHelpIv.setColorFilter(getResources().getColor(R.color.src_black));
        mBinding.titleLayout.titleHelpIv.setOnClickListener(this::onHelpClicked);

        // The help icon shows only for a single device opened from entry 4. It starts disabled at
        // half alpha until updateSurfaceHelpEnable finds PTZ support.
        mBinding.titleLayout.titleHelpIv.setVisibility(mDisplayConfigPresenter.isSingleDev() && mFromType == 4 ? View.VISIBLE : View.GONE);
        mBinding.titleLayout.titleHelpIv.setEnabled(false);
        mBinding.titleLayout.titleHelpIv.setAlpha(0.5F);

        mBinding.titleLayout.titleTipsContentTv.setTextColor(getResources().getColor(R.color.src_text_c1));

        // The ODM title hides the standard icons, shows its labelled right-hand group, and keeps
        // help only for entry 4.
        if (isJinMaiStyleTitle()) {
            mBinding.titleLayout.odmTitleSettingTv.setTextColor(getResources().getColor(R.color.src_text_c1));
            mBinding.titleLayout.odmTitleCloudTv.setTextColor(getResources().getColor(R.color.src_text_c1));
            mBinding.titleLayout.odmTitleHelpTv.setTextColor(getResources().getColor(R.color.src_text_c1));

            mBinding.titleLayout.odmTitleSettingIv.setColorFilter(getResources().getColor(R.color.src_black));
            mBinding.titleLayout.odmTitleHelpIv.setColorFilter(getResources().getColor(R.color.src_black));

            mBinding.titleLayout.titleHelpIv.setVisibility(View.GONE);
            mBinding.titleLayout.titleSettingIv.setVisibility(View.GONE);
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);

            mBinding.titleLayout.odmTitleRightLl.setVisibility(View.VISIBLE);
            mBinding.titleLayout.odmTitleHelpLl.setVisibility(mFromType == 4 ? View.VISIBLE : View.GONE);

            // Title content is left-aligned with a start margin of 50. Its end margin needs the
            // right group's measured width, which is known only after layout, so it is set in a
            // post as the group width plus 20dp, keeping the title clear of the group.
            FrameLayout.LayoutParams titleContentParams = (FrameLayout.LayoutParams) mBinding.titleLayout.titleContentLl.getLayoutParams();
            titleContentParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            titleContentParams.setMarginStart(DisplayUtil.sp2px(this, 50));
            mBinding.titleLayout.titleContentLl.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mBinding.titleLayout.odmTitleRightLl.post(() -> {
                titleContentParams.setMarginEnd((int) (mBinding.titleLayout.odmTitleRightLl.getMeasuredWidth() + DisplayUtil.dp2px(X35TripleCameraDeviceDisplayActivity.this, 20)));
                mBinding.titleLayout.titleContentLl.setLayoutParams(titleContentParams);
            });

            // Help on a multi-channel device opens live chat for that device instead of the help
            // page.
            mBinding.titleLayout.odmTitleHelpLl.setOnClickListener(view -> {
                if (mDisplayConfigPresenter.getWrapper().getChannelCount() > 1) {
                    onClickLiveChat(mDisplayConfigPresenter.getWrapper().getUID());
                } else {
                    onHelpClicked(view);
                }
            });
            mBinding.titleLayout.odmTitleSettingLl.setOnClickListener(this::onSettingClicked);
            mBinding.titleLayout.odmTitleCloudLl.setOnClickListener(this::onCloudClicked);
        }

        // The landscape toggles hide or show the small windows.
        mBinding.smallScreenHideIv.setOnClickListener(view -> {
            updateSmallScreenVisibility(false);
        });
        mBinding.smallScreenShowIv.setOnClickListener(view -> {
            updateSmallScreenVisibility(true);
        });
        // The capability event matters only after real playback has started and while the help
        // icon is still disabled.
        LiveDataBus.getInstance().with("surface_help_has_got_capability", Boolean.class).observe(this, aBoolean -> {
            if (mRealPlaying) {
                if (!mBinding.titleLayout.titleHelpIv.isEnabled()) {
                    updateSurfaceHelpEnable();
                }
            }
        });
        // On the first real playback this enables help, tries to show the security tip, and sends
        // device_channel_signal through the float bridge.
        LiveDataBus.getInstance().with("surface_help_real_playing", Boolean.class).observe(this, aBoolean -> {
            mRealPlaying = true;
            updateSurfaceHelpEnable();
            updateSecurityLevel();
            Bundle bundle = new Bundle();
            bundle.putBoolean("device_channel_signal", true);
            ContactBridge.send(mFloatBridge, bundle);
        });

        // The hide-ball-tag event hides the ball camera tag; when no small view is selected yet,
        // the upper one is selected.
        LiveDataBus.getInstance().with("surface_triple_ptz_hide_ball_tag", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                mFloatView.setBallCameraTagVisibility(false);
                if (mSelectBorderCardView == null) {
                    showSelectBorder(true, mBinding.smallViewUpMcv);
                    showSelectBorder(false, mBinding.smallViewDownMcv);
                    showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                }
            }
        });

        // A frame reversal repositions the lower areas only outside list style and only while
        // isDualCameraStyle holds.
        LiveDataBus.getInstance().with("surface_triple_camera_frame_reversal", Boolean.class).observe(this, aBoolean -> {
            if (isDisplayListStyle()) {
                return;
            }
            if (!isDualCameraStyle()) {
                return;
            }
            updateBulletPosition();
        });

        // Opening the zoom bar hides the linkage sensor. Closing it shows the sensor again only
        // when the fragment wants PTZ always shown and the device is not a real triple camera.
        // Scale changes go to the upper renderer over 500 ms.
        mBinding.zoomBar.setStatusChangedListener(new ZoomBar.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(boolean isOpen) {
                X35LensLinkageSensor linkageSensor = getLinkageSensor();
                if (linkageSensor == null) return;
                if (isOpen) {
                    linkageSensor.setVisibility(View.GONE);
                } else if (mCurrentDisplayFragment.isShouldAlwaysShowPTZ() &&
                        !mDisplayConfigPresenter.isRealTripleCameraDevice()) {
                    linkageSensor.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScaleChanged(float ratio) {
                mRenderPipe.scaleTo(ratio, 500);
            }
        });
        // Decides whether the root layout takes a gesture. It returns true in landscape, in
        // triangle style and for multi-finger moves, and false before the root is laid out. In
        // list style it returns true only when the third of the screen touched is zoomed beyond 1.
        mBinding.rootFl.setTouchEventInterceptListener(new OrderFrameLayout.OnTouchEventInterceptListener() {

            // Which third of the stacked list layout the current gesture started in, or -1
            private int mTouchIndex = -1;

            @Override
            public boolean shouldInterceptEvent(MotionEvent ev) {
                if (mIsLandUI) {
                    return true;
                }
                if (!isDisplayListStyle()) {
                    return true;
                }
                if (MotionEvent.ACTION_MOVE == ev.getAction() && ev.getPointerCount() > 1) {
                    return true;
                }
                // A root with no height yet cannot be split into thirds, so nothing is
                // intercepted.
                if (mBinding.rootFl.getHeight() <= 0) {
                    return false;
                }
                // The third is chosen once, on ACTION_DOWN, and kept for the rest of the gesture.
                // With an 1800 pixel root, y = 700 falls in 600..1200, so index 1 selects the
                // first lower renderer. A y outside the root gives -1 and no interception.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    float innerY = ev.getY();
                    float contentY = mBinding.rootFl.getHeight() * 1.0f;
                    if (innerY >= 0 && innerY < contentY / 3) {
                        mTouchIndex = 0;
                    } else {
                        float thirdRootHei = contentY / 3;
                        if (innerY >= thirdRootHei && innerY < thirdRootHei * 2) {
                            mTouchIndex = 1;
                        } else if (innerY >= thirdRootHei * 2 && innerY <= contentY) {
                            mTouchIndex = 2;
                        } else {
                            mTouchIndex = -1;
                        }
                    }
                }
                // The thirds map from top to bottom to the upper pipe and the two lower helpers,
                // matching the stacked order used by changeListStyle.
                switch (mTouchIndex) {
                    case 0:
                        return mRenderPipe != null && mRenderPipe.getCurrentScale() > 1;
                    case 1:
                        return mGLRenderHelper != null && mGLRenderHelper.getCurrentScale() > 1;
                    case 2:
                        return mGLRenderHelper1 != null && mGLRenderHelper1.getCurrentScale() > 1;
                    default:
                        return false;
                }
            }
        });
        // Keeps the screen on while the page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // This single-view mask is replaced in onRenderInit by one that drives all three loading
        // views.
        mBinding.displayViewUp.setILoadingMask(mBinding.loadingUpClv);
        mBinding.loadingUpClv.setMiddleSmallSize();
        mBinding.loadingDownClv.setMiddleSmallSize();
        mBinding.loadingDownTripleClv.setMiddleSmallSize();
        // The area height uses the 16:9 ratio against the portrait width and is recomputed on
        // every creation, restored or not.
        mDefaultDisplayAreaHeight = (int) (mScreenSize.getWidth() / (16f / 9f));
        titleHeight = getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height_60);
        diverHeight = (int) DisplayUtil.dp2px(this, 2);
        bottomFunctionHeight = (int) DisplayUtil.dp2px(this, 54);

        // After recreation the float fragment is found by tag and only rewired; otherwise
        // getFloatFragment creates and wires it before it is added.
        mFloatFragment = findFragmentByTag(X35DisplayFloatFragment.class);
        if (mFloatFragment == null) {
            ActivityUtils.addFragmentToActivityWithTag(getSupportFragmentManager(), getFloatFragment(), R.id.display_float_fl);
        } else {
            mFloatView = (FloatWidgetContact.IView) mFloatFragment;
            addFragment(mFloatFragment);
        }

        // Ball camera tag visibility is applied after a 100 ms delay. The tag is hidden on
        // triple-PTZ real triple devices, and nothing happens if mFloatView is still null.
        ThreadUtils.postDelayed(() -> {
            if (mFloatView != null) {
                mFloatView.setBallCameraTagVisibility(!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
            }

        }, 100);
        // Restore path: each control fragment that survived recreation is kept only if it matches
        // the saved mode and orientation, and is removed otherwise. The saved mode and, if needed,
        // the landscape layout are then re-entered.
        if (mRestore) {
            X35DisplayFragment lensFragment = findFragmentByTag(X35LensLinkageDeviceLiveControlFragment.class);
            if (lensFragment != null) {
                if (!mIsPlayback && !mIsLandUI) {
                    addFragment(lensFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), lensFragment);
                }
            }
            X35DisplayFragment lens4LandFragment = findFragmentByTag(X35LensLinkageDeviceLiveControl4LandFragment.class);
            if (lens4LandFragment != null) {
                if (!mIsPlayback && mIsLandUI) {
                    addFragment(lens4LandFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), lens4LandFragment);
                }
            }
            X35DisplayFragment playbackFragment = findFragmentByTag(X35DualCameraDeviceEventControlFragment.class);
            if (playbackFragment != null) {
                if (mIsPlayback && !mIsLandUI) {
                    addFragment(playbackFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), playbackFragment);
                }
            }
            X35DisplayFragment playback4LandFragment = findFragmentByTag(X35DualCameraDeviceEventControl4LandFragment.class);
            if (playback4LandFragment != null) {
                if (mIsPlayback && mIsLandUI) {
                    addFragment(playback4LandFragment);
                } else {
                    ActivityUtils.removeFragment(getSupportFragmentManager(), playback4LandFragment);
                }
            }
            if (mIsPlayback) {
                change2Playback(0, 0);
            } else {
                change2Live();
            }
            if (mIsLandUI) {
                change2LangUI();
            }
            mRestore = false;
        } else {
            // A fresh start picks the first page by entry source: 5 and 6 open playback with refer
            // model 3, 7 and 21 with refer model 2, 4 and 11 open live, and any other value opens
            // playback with 0.
            switch (mFromType) {
                case 5:
                case 6:
                    change2Playback(0, 3);
                    break;
                case 7:
                case 21:
                    change2Playback(0, 2);
                    break;
                case 4:
                case 11:
                    change2Live();
                    break;
                default:
                    change2Playback(0, 0);
                    break;
            }
        }
    }

    /**
     * Without a device wrapper for the channel there is no route.
     */
    private void onSecurityLevelClicked() {
        if (mDisplayConfigPresenter.getRealWrapper(mChannel) == null) {
            return;
        }

        // The click is logged before navigating.
        uploadSecurityLevelLog(true);

        // mHasSDCard is true when the card status is no_tfcard, so HasSDCard receives true exactly
        // when a card is present.
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .withInt("from", 75)
                .withBoolean("HasCloudStorage", mHasCloudStorage)
                .withBoolean("HasSDCard", !mHasSDCard)
                .withString("uid_key", mDisplayConfigPresenter.getRealWrapper(mChannel).getUID())
                .withString("security_level", mLevelText)
                .navigation();
    }

    /**
     * The zoom bar is shown only in portrait, for a lens-linkage device that is not closeup and
     * whose current fragment has setting enabled.
     */
    @Override
    public void checkShowZoomBar() {
        mBinding.zoomBar.setVisibility(needShowZoomBarView() && !mIsLandUI ? View.VISIBLE : View.GONE);
    }

    private boolean needShowZoomBarView() {
        return mDisplayConfigPresenter.isLensLinkageDevice() && !mDisplayConfigPresenter.isCloseupDevice() &&
                mCurrentDisplayFragment != null && mCurrentDisplayFragment.isSetEnable();
    }

    /**
     * Status bar colour: white with dark icons for lens-linkage devices, the c93 colour with dark
     * icons during forced demolition, and black otherwise.
     */
    private void initStatusBar() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        if (mDisplayConfigPresenter.isLensLinkageDevice()) {
            // 镜头联动时，顶部区域需要
            StatusBarCompatUtil.setStatusBarColor(this, Color.WHITE);
            StatusBarUtils.setStatusBarDarkTheme(this, true);
        } else {
            if (mCurrentDisplayFragment != null && mCurrentDisplayFragment.isForceDemolition()) {
                //强拆时，顶部区域需要
                StatusBarCompatUtil.setStatusBarColor(this, getResources().getColor(R.color.src_c93));
                StatusBarUtils.setStatusBarDarkTheme(this, true);
            } else {
                StatusBarCompatUtil.setStatusBarColor(this, Color.BLACK);
            }
        }
    }

    /**
     * Creates the float fragment once, keeps its widget view in mFloatView, and registers it in
     * mFragments before it is attached.
     */
    private Fragment getFloatFragment() {
        if (mFloatFragment == null) {
            mFloatFragment = new X35DisplayFloatFragment();
            mFloatView = (FloatWidgetContact.IView) mFloatFragment;

            addFragment(mFloatFragment);
        }
        return mFloatFragment;
    }

    /**
     * Any fragment refusing leave() cancels the action. The same veto loop guards settings, cloud,
     * screenshot and download.
     */
    private void onHelpClicked(View v) {
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }

        // The help page receives PTZ support, device info and the uid.
        Intent intent = new Intent(this, X35LiveSurfaceHelpLActivity.class);
        intent.putExtra("is_support_ptz", mDisplayConfigPresenter.configPTZSupport());
        intent.putExtra("live_help", mDisplayConfigPresenter.getDeviceInfo());
        intent.putExtra("uid_key", mDisplayConfigPresenter.getWrapper().getUID());
        startActivity(intent);

    }

    /**
     * 获取直播的Fragment
     *
     * @return X35LensLinkageDeviceLiveControlFragment
     */
    private Fragment getLiveFragment() {
        // Creates the portrait live fragment once and registers it through addFragment before it
        // is attached.
        if (mLiveControlFragment == null) {
            mLiveControlFragment = new X35LensLinkageDeviceLiveControlFragment();

            addFragment(mLiveControlFragment);
        }
        return mLiveControlFragment;
    }

    /**
     * 获取回放的Fragment
     *
     * @return X35DualCameraDeviceEventControlFragment
     */
    private Fragment getEventFragment() {
        // Creates the portrait playback fragment once; the bundle it receives may already hold
        // event_type from change2Playback.
        if (mEventControlFragment == null) {
            mEventControlFragment = new X35DualCameraDeviceEventControlFragment();

            addFragment(mEventControlFragment);
        }
        return mEventControlFragment;
    }


    /**
     * Landscape live fragment, created once and registered in the same way as the portrait one.
     */
    private Fragment getLiveFragment4Land() {
        if (mLiveControl4LandFragment == null) {
            mLiveControl4LandFragment = new X35LensLinkageDeviceLiveControl4LandFragment();

            addFragment(mLiveControl4LandFragment);
        }
        return mLiveControl4LandFragment;
    }

    /**
     * 获取回放的Fragment
     *
     * @return X35DualCameraDeviceEventControl4LandFragment
     */
    private Fragment getEventFragment4Land() {
        if (mEventControl4LandFragment == null) {
            mEventControl4LandFragment = new X35DualCameraDeviceEventControl4LandFragment();

            addFragment(mEventControl4LandFragment);
        }
        return mEventControl4LandFragment;
    }


    /**
     * 添加可显示的Fragment
     *
     * @param fragment 可显示的Fragment
     */
    private void addFragment(X35DisplayFragment fragment) {
        // Repeated calls keep a single list entry, while the arguments, helper and view are
        // re-applied each time, which fragments found by tag after recreation rely on.
        if (!mFragments.contains(fragment)) {
            mFragments.add(fragment);
        }
        fragment.setArguments(mBundle);
        fragment.setViewHelper(mFunctionViewHelper);
        fragment.setIDisplayView(this);
    }


    /**
     * The call checks return false while no fragment is current.
     */
    @Override
    public boolean isTalkCalling() {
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
    public void cancelCall(boolean withVideo, String eseeid, int type) {
        if (mCurrentDisplayFragment != null) {
            mCurrentDisplayFragment.cancelCall(withVideo, eseeid, type);
        }
    }

    /**
     * Live means not in playback and not in a one-key call.
     */
    @Override
    public boolean isLivePlay() {
        return !mIsPlayback && !isOneKeyCalling();
    }

    @Override
    public boolean isRecording() {
        return mCurrentDisplayFragment != null && mCurrentDisplayFragment.checkRecording();
    }

    /**
     * System back takes the non-forced exit path with back false; the title arrow passes back
     * true.
     */
    @Override
    public final void onBackPressed() {
        handleExit(false, false);
    }

    /**
     * 返回键
     */
    public final void onBackClicked(View v) {
        handleExit(true, false);
    }

    /**
     * Two paths. During a one-key call or forced demolition only the current fragment's back() is
     * asked; if it agrees, an is_open launch either returns to live for the same device or opens
     * the main page, and the page then finishes with a bottom slide. Otherwise every fragment may
     * veto back() unless the exit is forced, each fragment then gets exit(force), and the page
     * finishes at once when forced or leaves after a short delay.
     */
    private void handleExit(boolean back, boolean force) {
        if (mCurrentDisplayFragment.isOneKeyCall() || mCurrentDisplayFragment.isForceDemolition()) {
            boolean doit = mCurrentDisplayFragment.back(back);
            if (!doit) {
                return;
            }
            // is_same_device keeps the activity open and just switches back to live.
            if (getIntent().getBooleanExtra("is_open", false)) {
                if (getIntent().getBooleanExtra("is_same_device", false)) {
                    change2Live();
                    return;
                } else {
                    // The main page result here includes shouldUpdateDeviceItem as well as the
                    // capture flag.
                    RouterUtil.build("/ModuleMain/X35MainActivity")
                            .withInt("from", 10)
                            .withBoolean("result", mCaptureResult || shouldUpdateDeviceItem)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(this);
                }
            }
            finish();
            overridePendingTransition(R.anim.bottom_push_in, R.anim.bottom_push_out);
        } else {
            boolean doit;
            // Forced exits skip the veto loop.
            if (!force) {
                for (X35DisplayFragment fragment : mFragments) {
                    doit = fragment.back(back);
                    if (!doit) {
                        return;
                    }
                }
            }

            // Every fragment gets exit, forced or not, before the page leaves.
            for (X35DisplayFragment fragment : mFragments) {
                fragment.exit(force);
            }

            final boolean returnPrePage = getIntent().getBooleanExtra("return_pre_page", false);
            // A forced exit finishes at once; RESULT_OK is set only for entry 11 when
            // return_pre_page is set.
            if (force) {
                if (returnPrePage && mFromType == 11) {
                    setResult(RESULT_OK);
                }
                finish();
            } else {
                // The delay is 300 ms when the RenderPipe display mode is not 0 and 200 ms
                // otherwise. This path reads mRenderPipe, which onRenderInit must have set.
                long delay = mRenderPipe.getDisplayMode() != 0 ? 300 : 200;
                mBinding.displayViewUp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Alarm entries 7 and 21, and entry 11 with return_pre_page set, finish
                        // with RESULT_OK. Every other entry opens the main page with CLEAR_TOP and
                        // does not call finish here.
                        if (mFromType == 7 ||
                                mFromType == 21 ||
                                (returnPrePage && mFromType == 11)) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            RouterUtil.build("/ModuleMain/X35MainActivity")
                                    .withInt("from", 10)
                                    .withBoolean("result", mCaptureResult)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .navigation(X35TripleCameraDeviceDisplayActivity.this);
                        }
                    }
                }, delay);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 101 with its first result granted (PERMISSION_GRANTED is 0, denied is -1)
        // initializes file storage.
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == 101) {
                if (grantResults[0] >= 0) {
                    FileUtil.initialize(this);
                }
            }
        }

        // Results are forwarded to every attached fragment, including ones not in mFragments.
        List<Fragment> records = getSupportFragmentManager().getFragments();
        if (records == null) {
            return;
        }
        for (Fragment fg : records) {
            if (null != fg) {
                fg.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    @Override
    public void requestOrientation(int orientation) {
        // Delegates to the orientation detector created in initData.
        mOrientationListener.requestOrientation(orientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation is read from resources before super runs and compared at the end.
        int oldOrientation = getResources().getConfiguration().orientation;
        super.onConfigurationChanged(newConfig);
        // The calendar dialog is closed on any configuration change while it is showing.
        if (mCalendarDialogV2 != null && mCalendarDialogV2.isShowing()) {
            mCalendarDialogV2.dismiss();
        }

        // Returning to portrait posts any aspect update that onFrameSizeChange held back while
        // rotated.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            change2PortUI();

            if (null != mFrameSizeChangeRunnable) {
                mBinding.displayViewUp.post(mFrameSizeChangeRunnable);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape cancels and finishes the promotion countdown so its dialog closes.
            change2LangUI();

            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
                mCloudAdTimer.onFinish();
            }
        }

        // Status bar styling is re-applied only when both the old and the new orientation read as
        // portrait.
        if (oldOrientation == Configuration.ORIENTATION_PORTRAIT
                && oldOrientation == newConfig.orientation) {
            initStatusBar();
        }
    }

    /**
     * Rebuilds the portrait page: clears the fullscreen and no-limits flags, drops the insets
     * listener, shows the title, dividers and all three areas, sets the bottom margin for the
     * control panel, removes the picture-in-picture borders, enables zoom on every renderer and
     * re-enters the current mode.
     */
    protected void change2PortUI() {
        mIsLandUI = false;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final View view = getWindow().getDecorView();
        view.setOnApplyWindowInsetsListener(null);
        view.setSystemUiVisibility(0);
        // Whenever the system bars change, the portrait status bar, navigation bar and title are
        // restored, and the current fragment re-shows and repositions its PTZ control.
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                view.setSystemUiVisibility(0);
                initStatusBar();
                setNavigationBarLightMode();
                mBinding.titleLayout.getRoot().setVisibility(View.VISIBLE);
                mCurrentDisplayFragment.showOrHidePtzWhenViewChange(true);
                mCurrentDisplayFragment.updatePtzPositionAndSizeWhenViewChange();
            }
        });

        mBinding.displayScreenshotSnv.setVisibility(View.GONE);
        mBinding.titleLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.diverView.setVisibility(View.VISIBLE);
        mBinding.diverView1.setVisibility(View.VISIBLE);
        mBinding.diverView2.setVisibility(View.GONE);
        mBinding.displayAreaUpFl.setVisibility(View.VISIBLE);
        mBinding.displayAreaDownFl.setVisibility(View.VISIBLE);
        mBinding.displayAreaDownTripleFl.setVisibility(View.VISIBLE);
        // The ball tag follows the device kind again now that the picture-in-picture layout no
        // longer decides it.
        if (mFloatView != null) {
            mFloatView.setBallCameraTagVisibility(!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
        }

        mBinding.smallScreenShowIv.setVisibility(View.GONE);
        mBinding.smallScreenHideIv.setVisibility(View.GONE);

        // The bottom margin leaves room for the control panel, 54dp in playback and 116dp in live;
        // fake triple devices keep their margin.
        if (!mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.rootFl.getLayoutParams();
            layoutParams.bottomMargin = (int) DisplayUtil.dp2px(this, mIsPlayback ? 54.0f : 116.0f);
        }

        // Portrait does not reorder the areas.
        mBinding.rootFl.setShouldChangeOrder(false);

        showBorder(false, mBinding.smallViewUpMcv);
        showBorder(false, mBinding.smallViewDownMcv);
        showBorder(false, mBinding.smallViewDownTripleMcv);
        // Passing true enables zoom on all three renderers regardless of mCurrentBigLayout.
        changeScaleEnabled(true);

        // Re-entering the same mode swaps the landscape fragment for the portrait one and
        // re-applies the layout. Live then enables help at full alpha, overriding the disabled
        // state that change2Live just set.
        if (mCurrentDisplayFragment.isPlayback()) {
            change2Playback(0, 0);
        } else {
            change2Live();
            mBinding.titleLayout.titleHelpIv.setAlpha(1.0f);
            mBinding.titleLayout.titleHelpIv.setEnabled(true);
        }

        // The recording status moves to 60dp below the top in portrait.
        setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(this, 60.0f));

    }

    /**
     * Builds the landscape page: fullscreen with no layout limits, insets stripped so the video
     * draws under the bars, immersive system UI, title and dividers hidden, the picture-in-picture
     * layout applied, and the landscape control fragment switched in.
     */
    protected void change2LangUI() {
        mIsLandUI = true;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        final View view = getWindow().getDecorView();
        // Removes system window insets when any side is non-zero: from Android Q every side is
        // zeroed, before Q only the top. For insets top 80, bottom 120, left and right 0, older
        // versions return left 0, top 0, right 0, bottom 120.
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int insetTop = insets.getSystemWindowInsetTop();
                int insetBottom = insets.getSystemWindowInsetBottom();

                int insetLeft = insets.getSystemWindowInsetLeft();
                int insetRight = insets.getSystemWindowInsetRight();
                // The lambda needs an effectively final copy because insets is reassigned below.
                final WindowInsets originalInsets = insets;
                JALog.d("X35TripleCameraDeviceDisplayActivity", () -> "onApplyWindowInsets: " + originalInsets.toString());
                if (insetTop > 0 || insetLeft > 0 || insetRight > 0 || insetBottom > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        WindowInsets.Builder builder = new WindowInsets.Builder(insets)
                                .setSystemWindowInsets(Insets.of(0, 0, 0, 0));
                        insets = builder.build();
                    } else {

                        insets = insets.replaceSystemWindowInsets(insetLeft, 0, insetRight, insetBottom);
                    }
                }
                return insets;
            }
        });
        // Hides navigation now; the listener below re-applies the immersive fullscreen flags
        // whenever the bars come back.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏状态栏
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                );
            }
        });

        StatusBarCompatUtil.setStatusBarColor(this, Color.TRANSPARENT);
        mBinding.titleLayout.getRoot().setVisibility(View.GONE);
        mBinding.displayScreenshotSnv.setVisibility(View.GONE);
        // 横屏时都隐藏 竖屏时会在change2PortUI中更新
        mBinding.diverView.setVisibility(View.GONE);
        mBinding.diverView1.setVisibility(View.GONE);

        // Landscape starts with the small windows visible, so only the hide toggle shows.
        mBinding.smallScreenHideIv.setVisibility(View.VISIBLE);
        mBinding.smallScreenShowIv.setVisibility(View.GONE);
        mBinding.displayAreaDownFl.setVisibility(View.VISIBLE);
        mBinding.displayAreaDownTripleFl.setVisibility(View.VISIBLE);

        // Landscape removes the bottom margin so the areas fill the screen.
        if (!mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.rootFl.getLayoutParams();
            layoutParams.bottomMargin = 0;
        }

        // Triple-PTZ selection borders are cleared on entering landscape.
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            // 暂都不显示选中样式
            showSelectBorder(false, mBinding.smallViewUpMcv);
            showSelectBorder(false, mBinding.smallViewDownMcv);
            showSelectBorder(false, mBinding.smallViewDownTripleMcv);
        }
        // The picture-in-picture layout is applied while the portrait fragment is still current,
        // so that fragment receives onPipViewLayoutChange before the landscape one takes over.
        changeDisplayMode();


        // 改变SurfaceView的显示裁剪模式
        if (null != mGLRenderHelper) {
            mGLRenderHelper.updateScreenCutMode(false);
        }
        if (null != mGLRenderHelper1) {
            mGLRenderHelper1.updateScreenCutMode(false);
        }

        // -1 is MATCH_PARENT, so the float overlay and the screenshot frame cover the whole
        // landscape screen.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        frameLayoutParams.topMargin = 0;
        frameLayoutParams.height = -1;
        mBinding.displayFloatFl.setLayoutParams(frameLayoutParams);

        FrameLayout.LayoutParams fll = (FrameLayout.LayoutParams) mBinding.displayScreenshotFl.getLayoutParams();
        fll.topMargin = 0;
        fll.height = -1;
        mBinding.displayScreenshotFl.setLayoutParams(fll);

        // The not-supported dialog is closed on entering landscape.
        if (null != mNotSupportDialog && mNotSupportDialog.isShowing()) {
            mNotSupportDialog.dismiss();
        }

        // Same mode, landscape fragment.
        if (mCurrentDisplayFragment.isPlayback()) {
            change2LandPlayback();
        } else {
            change2LandLive();
        }

        // The brightness popup is dismissed; showAdjustPwmBrightnessDialog places it for landscape
        // when it is shown again.
        if (null != mAdjustBrightnessPopupWindow) {
            mAdjustBrightnessPopupWindow.dismiss();
        }

        // The recording status moves to 50dp below the top in landscape.
        setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(this, 50.0f));
    }


    /**
     * The upper area's surface, rendered by the RenderPipe.
     */
    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mBinding.displayViewUp;
    }

    /**
     * The first lower area, driven by mGLRenderHelper.
     */
    @Override
    public GLTextureView getGLTextureView() {
        return mBinding.displayViewDown;
    }

    /**
     * The second lower area, driven by mGLRenderHelper1.
     */
    @Override
    public GLTextureView getGLTextureView1() {
        return mBinding.displayViewDownTriple;
    }

    @Override
    public X35LensLinkageSensor getLinkageSensor() {
        return mBinding.displayLinkageSensor;
    }

    @Override
    public IncludePlaybackAiAbstractViewBinding getPlaybackAIAbstractView() {
        return mBinding.playbackAiAbstractView;
    }

    /**
     * Fills the AI abstract panel. The description hides when empty and the image hides when the
     * URL is empty; otherwise the bitmap is fetched with submit() rather than into the view, and
     * the image appears only once loading succeeds.
     */
    @Override
    public void showPlaybackAIAbstractView(String abstractTime, String desc, final String abstractUrl) {
        mBinding.playbackAiAbstractView.abstractTimeTv.setText(abstractTime);

        if (TextUtils.isEmpty(desc)) {
            mBinding.playbackAiAbstractView.abstractTv.setVisibility(View.GONE);
        } else {
            mBinding.playbackAiAbstractView.abstractTv.setVisibility(View.VISIBLE);
            mBinding.playbackAiAbstractView.abstractTv.setText(desc);
        }

        if (TextUtils.isEmpty(abstractUrl)) {
            mBinding.playbackAiAbstractView.abstractIv.setVisibility(View.GONE);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(abstractUrl)
                    .placeholder(R.mipmap.playlist_img_default)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Real triple bitmaps pass through BitmapUtil.getRealTripleBitmap with
                            // index 1 before display, and the image is set through a post on the
                            // view.
                            final Bitmap bitmap = mDisplayConfigPresenter.isRealTripleCameraDevice() ? BitmapUtil.getRealTripleBitmap(resource, 1) : resource;
                            mBinding.playbackAiAbstractView.abstractIv.post(() -> {
                                mBinding.playbackAiAbstractView.abstractIv.setImageBitmap(bitmap);
                                mBinding.playbackAiAbstractView.abstractIv.setVisibility(View.VISIBLE);
                            });

                            // Returning false leaves Glide to complete the request normally.
                            return false;
                        }
                    })
                    .submit();
        }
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

    /**
     * showPlayButton and hidePlayButton expect mFloatView to be set; isPlayButtonShowing reports
     * false when it is not.
     */
    @Override
    public void showPlayButton() {
        mFloatView.showPlayButton();
    }

    @Override
    public void hidePlayButton() {
        mFloatView.hidePlayButton();
    }

    @Override
    public boolean isPlayButtonShowing() {
        return mFloatView != null ? mFloatView.isPlayButtonShowing() : false;
    }

    /**
     * Title text is ignored in landscape, where the title is hidden.
     */
    @Override
    public void showTitle(String title) {
        if (mIsLandUI) {
            return;
        }
        mBinding.titleLayout.titleTv.setText(title);
    }

    /**
     * Posts to the UI thread and skips a finishing page. The weak-signal tip and the security tip
     * share the title: showing the weak tip hides the security tip, and hiding it lets
     * updateSecurityLevel try again. Nothing changes in landscape.
     */
    @Override
    public void shouldShowSignalWeakTips(boolean should, boolean wifiBad) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (mBinding == null) {
                return;
            }

            if (!mIsLandUI) {
                if (should) {
                    // wifiBad picks the Wi-Fi icon; otherwise the other weak-signal icon is used.
                    if (wifiBad) {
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
    public void refreshDeviceSignalStatus(boolean forceHide) {
        mDisplayConfigPresenter.checkShouldShowSignalWeakTips(forceHide);
    }

    /**
     * Shows the security tip only in live, after real playback, with no weak-signal tip, for a
     * single-channel device whose options are known. Cloud storage gives the high text. Without
     * it, a no_tfcard status gives the low text and a present card the middle text. The tip
     * becomes visible, and its show log is sent, only when the icon loads.
     */
    @Override
    public void updateSecurityLevel() {
        if (mBinding.titleLayout.titleTipsLl.getVisibility() == View.VISIBLE
                || mIsPlayback
                || !mRealPlaying
                || mDisplayConfigPresenter.getRealWrapper(mChannel) == null
                || mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice() == null
                || mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice().getOptions() == null) {
            return;
        }

        if (mDisplayConfigPresenter.getRealWrapper(mChannel).getChannelCount() > 1) {
            //多通道设备不显示顶部告警
            return;
        }
        // 优先级：云存储 > TF卡 > 无存储介质
        mHasCloudStorage = mDisplayConfigPresenter.getRealWrapper(mChannel).getCloud().hasBought(mChannel);
        // mHasSDCard is true for the no_tfcard status, that is, when no card is present.
        mHasSDCard = "no_tfcard".equals(mDisplayConfigPresenter.getRealWrapper(mChannel).getDevice().getOptions().getTFCardStatus());

        SecurityLevelContentValue value = SecurityLevelCache.getInstance().getSecurityLevel();
        // Nothing is shown until the security level content is cached.
        if (value == null) return;

        if (mHasCloudStorage) {
            mLevelText = value.getHighLevelText(LanguageUtil.getCloudLanguage());
        } else {
            mLevelText = mHasSDCard ? value.getLowLevelText(LanguageUtil.getCloudLanguage()) : value.getMiddleLevelText(LanguageUtil.getCloudLanguage());
        }

        if (mLevelText == null) return;
        mBinding.titleLayout.securitylevelTipsContentTv.setText(mLevelText);
        mBinding.titleLayout.securitylevelTipsContentTv.setTextColor(getColor(R.color.securityleve_theme_2));
        mBinding.titleLayout.securitylevelTipsRightIv.setImageResource(R.mipmap.preview_ic_protection_more);

        // The background rounds only the end side by 9dp. The radii come in pairs for top-left,
        // top-right, bottom-right and bottom-left, so LTR rounds the right corners and RTL the
        // left ones, with the arrow turned 180 degrees.
        GradientDrawable drawable = new GradientDrawable();
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleLayout.securitylevelTipsRightIv.setRotation(180f);
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadii(new float[]{DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9)});
            drawable.setColor(Color.parseColor("#FFE7CB"));
        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadii(new float[]{DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 9), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 0)});
            drawable.setColor(Color.parseColor("#FFE7CB"));
        }
        // If the icon fails to load, the tip stays hidden.
        Glide.with(this)
                .load(value.getIcon_url())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mBinding.titleLayout.securitylevelTipsTextLl.setBackground(drawable);
                        mBinding.titleLayout.securitylevelTipsLl.setVisibility(View.VISIBLE);
                        uploadSecurityLevelLog(false);
                        return false;
                    }
                })
                .into(mBinding.titleLayout.securitylevelTipsLeftIv);
    }

    /**
     * Landscape always hides the setting entry; portrait shows it as asked, in either the ODM or
     * the standard title.
     */
    @Override
    public void showSettingEntry(boolean show) {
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

    /**
     * The ODM title applies only when the ODM flag is on and the device is not a group.
     */
    private boolean isJinMaiStyleTitle() {
        return mJinMaiStyle && mDisplayConfigPresenter.getWrapper() != null
                && !mDisplayConfigPresenter.getWrapper().isGroup();
    }

    /**
     * After the fragment veto, playback logs a settings click with the device parameters; the
     * presenter then builds the settings route.
     */
    void onSettingClicked(View view) {
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }

        if (mIsPlayback) {
            //点击播放页设备参数
            new NewAliStatLog(EventSourceDefine.DEVICE_SETTINGS_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", "设备设置")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mDisplayConfigPresenter.getWrapper()))
                    .upload();
        }

        mDisplayConfigPresenter.configSettingPath();
    }

    /**
     * Cloud clicks are handled by the current fragment after the veto.
     */
    void onCloudClicked(View view) {
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }

        mCurrentDisplayFragment.handleCloudBtnCLick();
    }

    @Override
    public void goSettings(Intent setting) {
        startActivity(setting);
    }


    /**
     * Forwarded to the upper renderer, which onRenderInit must have set.
     */
    @Override
    public void markSingleScreen(boolean portrait) {
        mRenderPipe.markSingleScreen(portrait);
    }

    /**
     * The orientation comes from the current resource configuration.
     */
    @Override
    public boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public Size getScreenSize() {
        return mScreenSize;
    }

    /**
     * 双目化样式：上下屏任一占满整个视频显示区域
     */
    private boolean isDualCameraStyle() {
        // True whenever the float frame's height differs from one default area height.
        // updateFloatDisplayView sets the height to exactly one area to leave this style and to
        // two areas plus a divider to enter it. The triangle and list layouts also give other
        // heights, for example 607 + 303 + 6 = 916 in triangle style.
        int defaultScaleHeight = mDefaultDisplayAreaHeight;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        return params.height != defaultScaleHeight;
    }

    @Override
    public void updateSurfaceHelpEnable() {
        // Any configPTZSupport value other than -1 enables the help icon at full alpha.
        boolean enable = mDisplayConfigPresenter.configPTZSupport() != -1;
        mBinding.titleLayout.titleHelpIv.setEnabled(enable);
        mBinding.titleLayout.titleHelpIv.setAlpha(enable ? 1.0f : 0.5f);
    }

    /**
     * 播放上下屏动画
     */
    private void startTranAnimation(boolean changeTopFL, boolean portrait) {
        // Runs the double-tap transition. With changeTopFL false a lower area was tapped, and the
        // lower areas are sized first. Both lower areas then slide by the upper area's height plus
        // a divider over 350 ms, moving down when isDualCameraStyle held at the start and up
        // otherwise, with the divider and control padding following. The float frame's height
        // flips at once through updateFloatDisplayView.
        boolean dualCameraStyle = isDualCameraStyle();

        final boolean shouldChaneBulletPosition = mDisplayConfigPresenter.shouldChaneBulletPosition();
        // top is 1 when the bullet swap and portrait differ; for example, no swap with portrait
        // true gives top 1, so the width-base area is the one resized.
        boolean smallerTop = shouldChaneBulletPosition != portrait;
        int top = smallerTop ? 1 : 0;
        FrameLayout widthBaseFL = shouldChaneBulletPosition ? mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
        FrameLayout heightBaseFL = shouldChaneBulletPosition ? mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;
        FrameLayout.LayoutParams widthBaseParams = (FrameLayout.LayoutParams) widthBaseFL.getLayoutParams();
        FrameLayout.LayoutParams heightBaseParams = (FrameLayout.LayoutParams) heightBaseFL.getLayoutParams();

        boolean fakeTripleCameraDevice = mDisplayConfigPresenter.isFakeTripleCameraDevice();
        // Lower areas are half an area tall on real triple devices and a full area tall on fake
        // ones.
        int defaultDisplayHeight = !fakeTripleCameraDevice ? mDefaultDisplayAreaHeight / 2 : mDefaultDisplayAreaHeight;

        // Lower-area taps size both areas before animating. Real triple devices give them a full
        // area height in dual style and half otherwise, and one area gets the full width in dual
        // style and half otherwise.
        if (!changeTopFL) {
            //非切换图层，则在动画执行前就改变参数
            if (!fakeTripleCameraDevice) {
                // 真三目的情况下，给上下屏赋默认值
                int heightValue = dualCameraStyle ? mDefaultDisplayAreaHeight : defaultDisplayHeight;
                widthBaseParams.height = heightValue;
                heightBaseParams.height = heightValue;
            }
            if (top == 1) {
                int width = mScreenSize.getWidth();
                widthBaseParams.width = dualCameraStyle ? width : width / 2;
            } else {
                int width = mScreenSize.getWidth();
                heightBaseParams.width = dualCameraStyle ? width : width / 2;
            }
            // The width-base area sits at the start edge, and the height-base area starts after
            // the middle plus a divider.
            widthBaseParams.gravity = Gravity.START;
            widthBaseParams.setMarginStart(0);
            widthBaseParams.setMarginEnd(0);
            heightBaseParams.gravity = Gravity.END;
            heightBaseParams.setMarginStart(mScreenSize.getWidth() / 2 + diverHeight);
            heightBaseParams.setMarginEnd(0);

            widthBaseFL.setLayoutParams(widthBaseParams);
            heightBaseFL.setLayoutParams(heightBaseParams);
        }

        // Slide distance: half an area on an upper tap for real triple devices, otherwise the
        // upper area's current height, plus the divider. For a 607 pixel area and a 6 pixel
        // divider, an upper tap slides 303 + 6 = 309 pixels.
        int topValue = !fakeTripleCameraDevice && changeTopFL ? defaultDisplayHeight : mBinding.displayAreaUpFl.getHeight();
        final int maxValue = topValue + diverHeight;
        // The start margin is taken from whichever area was resized, and both lower areas then
        // move by the same offset.
        int maxW = top == 1 ? widthBaseParams.topMargin : heightBaseParams.topMargin;
        mBinding.diverView.setVisibility(dualCameraStyle ? View.GONE : View.VISIBLE);
        mBinding.diverView1.setVisibility(dualCameraStyle ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams diverParams = (FrameLayout.LayoutParams) mBinding.diverView1.getLayoutParams();
        // Starting control padding is chosen so that padding plus offset tracks the lower areas. A
        // lower tap on a real triple device gives padding - half - divider outside dual style and
        // padding + half - divider inside it; every other case gives padding - divider.
        final int maxPad = (!changeTopFL && !fakeTripleCameraDevice && !dualCameraStyle ? mBinding.playControlFl.getPaddingTop() - defaultDisplayHeight : mBinding.playControlFl.getPaddingTop())
                + (!changeTopFL && !fakeTripleCameraDevice && dualCameraStyle ? defaultDisplayHeight : 0)
                - diverHeight;

        // Animates from 0 to the slide distance over 350 ms.
        ValueAnimator anim = ValueAnimator.ofInt(0, maxValue).setDuration(350L);
        anim.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            // 双目化样式下屏下移还原，否则下屏上移
            int offset = dualCameraStyle ? value : -value;
            // Both lower areas get the same top margin on each frame.
            widthBaseParams.topMargin = maxW + offset;
            heightBaseParams.topMargin = maxW + offset;
            widthBaseFL.setLayoutParams(widthBaseParams);
            heightBaseFL.setLayoutParams(heightBaseParams);

            // The divider sits one divider height above the lower areas.
            diverParams.topMargin = maxW + offset - diverHeight;
            mBinding.diverView1.setLayoutParams(diverParams);

            // The control panel's top padding moves by the same offset.
            mBinding.playControlFl.setPaddingRelative(mBinding.playControlFl.getPaddingStart(), maxPad + offset, mBinding.playControlFl.getPaddingEnd(), mBinding.playControlFl.getPaddingBottom());
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The flag blocks double taps until the animation ends or is cancelled.
                mInSurfaceChangeAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Leaving dual style from an upper tap turns reordering off, and any animation
                // that began outside dual style ends by re-applying the triangle layout.
                if (changeTopFL && !dualCameraStyle) {
                    mBinding.rootFl.setShouldChangeOrder(false);
                }

                if (!dualCameraStyle) {
                    changeTriangleStyle();
                }

                mInSurfaceChangeAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancelling also clears the flag, so later double taps are not blocked.
                mInSurfaceChangeAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.start();

        // The float height flips immediately, so isDualCameraStyle reports the new style as soon
        // as this method returns.
        updateFloatDisplayView(!dualCameraStyle);
    }

    /**
     * 获取当前的显示样式
     */
    @Override
    public int getDisplayType() {
        // Reports the layout as a code: 0 in list style, and in landscape 1 for fake triple
        // devices and 0 otherwise. In portrait outside dual style, 2 means both lower areas are
        // visible, 3 means displayAreaDownTripleFl is hidden and 4 means displayAreaDownFl is
        // hidden, because the bullet swap of the locals and the swap in the result cancel out.
        // Every other case gives 1.
        boolean shouldChaneBulletPosition = MultiCameraDeviceBulletPositionUtil
                .shouldChaneBulletPositionIgnoreRtl(mDisplayConfigPresenter.getWrapper());
        FrameLayout displayAreaDownTripleFl = shouldChaneBulletPosition ?
                mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
        FrameLayout displayAreaDownFl = shouldChaneBulletPosition ?
                mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;
        if (isDisplayListStyle()) {
            //列表显示模式
            return 0;
        }
        int type;
        if (mIsLandUI) {
            type = mDisplayConfigPresenter.isFakeTripleCameraDevice() ? 1 : 0;
        } else {
            if (!isDualCameraStyle()
                    && displayAreaDownTripleFl.getVisibility() == View.VISIBLE
                    && displayAreaDownFl.getVisibility() == View.VISIBLE) {
                //三画面样式，两个下方画面都显示
                type = 2;
            } else if (!isDualCameraStyle()
                    && displayAreaDownFl.getVisibility() == View.GONE) {
                type = shouldChaneBulletPosition ? 4 : 3;
            } else if (!isDualCameraStyle()
                    && displayAreaDownTripleFl.getVisibility() == View.GONE) {
                type = shouldChaneBulletPosition ? 3 : 4;
            } else {
                //其它条件，直接采用兜底
                type = 1;
            }
        }
        return type;
    }

    /**
     * Only the first RenderPipe is taken, and later calls are ignored. It wires the surface
     * callback, the render listener and a loading mask for all three areas, then lets the
     * presenter configure before the surface exists.
     */
    @Override
    public void onRenderInit(RenderPipe renderPipe) {
        if (mRenderPipe == null) {
            mRenderPipe = renderPipe;
            // Once the surface is ready: unlocks orientation, marks the surface created and lets
            // the presenter configure with 2.0. Closeup devices zoom to 2x, and the zoom bar
            // restarts at 1x.
            mRenderPipe.setSurfaceCallback((width, height) -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mOrientationListener.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                mIsSurfaceCreated = true;
                mDisplayConfigPresenter.configAfterSurfaceCreate(mRenderPipe, 2.0f);
                if (mDisplayConfigPresenter.isCloseupDevice()) {
                    //特写设备默认画面放大2倍显示
                    mRenderPipe.scaleTo(2.0f, 100);
                }
                mBinding.zoomBar.setScale(1.0f);
                // Channel 0 is selected directly, and the fragments are told of screen 0 with old
                // screen -1; any other channel goes to RenderPipe.selectScreen.
                if (mChannel == 0) {
                    mDisplayConfigPresenter.selectChannel(0);
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSelectScreenChanged(false, -1, 0);
                    }
                } else {
                    mRenderPipe.selectScreen(mChannel);
                }
            });
            // Upper-area events: taps and double taps drive the layout, and the other events are
            // passed to every fragment.
            mRenderPipe.setOnRenderChangedListener(new SimpleOnRenderChangedListenerAbs() {
                // A single tap on the upper area closes the zoom bar and, in portrait live dual
                // style, moves the triple-PTZ selection to the upper view. The tap reaches the
                // fragments only when onDisplayAreaUpClicked did not swap the picture-in-picture
                // windows.
                @Override
                public void onSingleClicked(int pageCount, int currentPage, int screenMode, int activeIndex) {
                    if (needShowZoomBarView()) {
                        mBinding.zoomBar.close();
                    }
                    if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsLandUI && !mIsPlayback) {
                        if (isDualCameraStyle()) {
                            showSelectBorder(true, mBinding.smallViewUpMcv);
                            showSelectBorder(false, mBinding.smallViewDownMcv);
                            showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                        }
                    }
                    if (onDisplayAreaUpClicked()) {
                        for (X35DisplayFragment fragment : mFragments) {
                            fragment.onSingleClicked(pageCount, currentPage, screenMode, activeIndex);
                        }
                    }
                }

                // Portrait double tap on the upper area. Landscape and list style fall back to the
                // default handling. When isRecording() is false a toast appears and the tap is
                // consumed, and during an animation it is dropped. In dual style the reorder flags
                // are set and the upper view is selected, then the upper-tap transition starts.
                @Override
                public boolean onInterceptDoubleClick(int screenIndex) {
                    if (mIsLandUI || isDisplayListStyle()) {
                        return super.onInterceptDoubleClick(screenIndex);
                    }
                    if (!isRecording()) {
                        showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
                        return true;
                    }
                    mBinding.displayScreenshotSnv.setVisibility(View.GONE);
                    if (mInSurfaceChangeAnimation) {
                        return true;
                    }
                    // The style is read before the animation, which flips it.
                    boolean isDualCameraStyle = isDualCameraStyle();
                    if (isDualCameraStyle) {
                        mBinding.rootFl.setShouldChangeOrder(true);
                        mBinding.rootFl.setShouldChangeTripleOrder(true);
                        mSelectBorderCardView = mBinding.smallViewUpMcv;
                    }
                    if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsPlayback) {
                        showSelectBorder(!isDualCameraStyle, mBinding.smallViewUpMcv);
                        showSelectBorder(false, mBinding.smallViewDownMcv);
                        showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                    }
                    startTranAnimation(true, true);
                    return true;
                }

                // Repeats onInterceptDoubleClick's transition, with the same guards, for taps
                // reported through this callback.
                @Override
                public void onDoubleClicked(int pageCount, int currentPage, int screenMode, int activeIndex) {
                    if (mIsLandUI || isDisplayListStyle()) {
                        return;
                    }
                    if (!isRecording()) {
                        showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
                        return;
                    }
                    mBinding.displayScreenshotSnv.setVisibility(View.GONE);
                    if (mInSurfaceChangeAnimation) {
                        return;
                    }
                    boolean isDualCameraStyle = isDualCameraStyle();
                    if (isDualCameraStyle) {
                        mBinding.rootFl.setShouldChangeOrder(true);
                        mBinding.rootFl.setShouldChangeTripleOrder(true);
                        mSelectBorderCardView = mBinding.smallViewUpMcv;
                    }
                    if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsPlayback) {
                        showSelectBorder(!isDualCameraStyle, mBinding.smallViewUpMcv);
                        showSelectBorder(false, mBinding.smallViewDownMcv);
                        showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                    }
                    startTranAnimation(true, true);
                }

                // Pinch zoom keeps the zoom bar in step and is passed to every fragment.
                @Override
                public void onScaleZoomBack(float viewScale, float scaleByValue, float scaleByRawValue) {
                    if (needShowZoomBarView()) {
                        mBinding.zoomBar.setScale(viewScale);
                    }
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScaleZoomBack(viewScale, scaleByValue, scaleByRawValue);
                    }
                }

                @Override
                public void onPageChanged(int pageCount, int currentPage, int screenMode, int activeIndex) {
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onPageChanged(pageCount, currentPage, screenMode, activeIndex);
                    }
                }

                @Override
                public void onScroll(int progress) {
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScroll(progress);
                    }
                }

                @Override
                public void onScrollToEdge(int direction) {
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScrollToEdge(direction);
                    }
                }

                // Display modes 0 and 2 set the border colour to (0, 0), and mode 1 sets (-1, 0);
                // the fragments receive every change.
                @Override
                public void onScreenVisibilityChanged(int mode, int[] stickScreen, int[] split, int[] close) {
                    if (mode == 0 || mode == 2) {
                        mRenderPipe.setBorderColor(0, 0);
                    } else if (mode == 1) {
                        mRenderPipe.setBorderColor(-1, 0);
                    }
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScreenVisibilityChanged(mode, stickScreen, split, close);
                    }
                }

                // The presenter's channel follows the selected screen before the fragments are
                // told.
                @Override
                public void onSelectScreenChanged(boolean fromUser, int oldScreen, int newScreen) {
                    mDisplayConfigPresenter.selectChannel(newScreen);
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSelectScreenChanged(fromUser, oldScreen, newScreen);
                    }
                }

                // A cruise stop shows a toast and sends cruise_status false through the float
                // bridge as a sticky message.
                @Override
                public void onCruiseStop() {
                    showToast(SrcStringManager.SRC_preview_does_not_support_cruise);
                    Bundle data = new Bundle();
                    data.putBoolean("cruise_status", false);
                    ContactBridge.sendByStick(mFloatBridge, data);
                }

                // The frame size sets the upper display aspect as width / height; for example
                // 1920x1080 gives 1.7777778. A newer change cancels a pending one, and the update
                // is posted only in rotations 0 and 180; otherwise onConfigurationChanged posts it
                // on return to portrait.
                @Override
                public void onFrameSizeChange(int screenIndex, int channelIndex) {
                    Size size = mRenderPipe.getFrameSize(screenIndex);
                    if (size == null) {
                        return;
                    }
                    if (mFrameSizeChangeRunnable != null) {
                        mBinding.displayViewUp.removeCallbacks(mFrameSizeChangeRunnable);
                    }
                    mFrameSizeChangeRunnable = new Runnable() {
                        @Override
                        public void run() {
                            mFrameSizeChangeRunnable = null;
                            mDisplayConfigPresenter.updateDisplayAspect(channelIndex, 1.0f * size.getWidth() / size.getHeight());
                        }
                    };
                    Display display = getWindowManager().getDefaultDisplay();
                    int rotation = display.getRotation();
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                        mBinding.displayViewUp.post(mFrameSizeChangeRunnable);
                    }
                }

                @Override
                public void onCustomScaleChange(float scale, boolean done) {
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onCustomScaleChange(scale, done);
                    }
                }

                // Swiping to another device is ignored while PTZ gestures are enabled.
                @Override
                public void onScrollDisplayViewChangeDevice(boolean isNext) {
                    if (mCurrentDisplayFragment.isPtzGestureEnable()) {
                        return;
                    }
                    onScrollChangeDevice(isNext);
                }
            });
            // Loading requests for the upper area are mirrored to all three loading views;
            // isLoadingShow always reports false.
            mBinding.displayViewUp.setILoadingMask(new ILoadingMask() {
                @Override
                public void showLoading(int index) {
                    mBinding.loadingUpClv.showLoading(index);
                    mBinding.loadingDownClv.showLoading(index);
                    mBinding.loadingDownTripleClv.showLoading(index);
                }

                @Override
                public void hideLoading(int index) {
                    mBinding.loadingUpClv.hideLoading(index);
                    mBinding.loadingDownClv.hideLoading(index);
                    mBinding.loadingDownTripleClv.hideLoading(index);
                }

                @Override
                public boolean isLoadingShow(int index) {
                    return false;
                }

                @Override
                public void setPage(int page) {

                }

                @Override
                public void setSplit(int mode, int index) {

                }
            });
            // Presenter setup that comes before the surface exists; the surface callback above
            // does the rest.
            mDisplayConfigPresenter.configBeforeSurfaceCreate();
        }
    }

    /**
     * Moves all three given params to one top margin, the start value plus the animated value
     * (negated when positive is set), and shifts the control padding by the same amount. PTZ is
     * repositioned while scaling or on triple-PTZ devices.
     */
    void updateTranAnimationFrame(boolean positive, FrameLayout.LayoutParams upLp, int leftLpTopSrc, FrameLayout.LayoutParams downLp,
                                  FrameLayout.LayoutParams tripleLp, FrameLayout selectedLl, FrameLayout normalLl, int
                                          tripleLpLeftSrc, boolean isScaling, ValueAnimator animator) {
        int currValue = (int) animator.getAnimatedValue();
        if (positive) {
            currValue = -currValue;
        }
        int leftTopMargin = leftLpTopSrc + currValue;
        upLp.topMargin = leftTopMargin;
        downLp.topMargin = leftTopMargin;
        tripleLp.topMargin = leftTopMargin;
        tripleLp.setMarginEnd(0);
        selectedLl.setLayoutParams(upLp);
        normalLl.setLayoutParams(downLp);
        mBinding.diverView1.setLayoutParams(tripleLp);
        mBinding.playControlFl.setPadding(0, tripleLpLeftSrc + currValue, 0, 0);
        if (isScaling || mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            mCurrentDisplayFragment.updatePtzPositionAndSizeWhenViewChange();
        }
    }
    /**
     * First lower area: single taps select its border and go to the matching click handler, and
     * double taps start the lower-area transition.
     */
    @Override
    public void onGLRenderHelperInit(GLRenderHelper glRenderHelper) {
        mGLRenderHelper = glRenderHelper;
        // Screen cut mode starts off for a new helper.
        mGLRenderHelper.updateScreenCutMode(false);
        mGLRenderHelper.setOnRenderChangedListener(new SimpleOnRenderChangedListenerAbs() {
            // The triple-PTZ selection moves here only in portrait live dual style; fake triple
            // devices share one click handler for both lower areas.
            @Override
            public void onSingleClicked(int screenCount, int direct, int position, int index) {
                if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsLandUI && !mIsPlayback && isDualCameraStyle()) {
                    showSelectBorder(false, mBinding.smallViewUpMcv);
                    showSelectBorder(true, mBinding.smallViewDownMcv);
                    showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                }
                if(mDisplayConfigPresenter.isFakeTripleCameraDevice()){
                    onFakeTripleDisplayAreaDownClicked();
                }else{
                    onDisplayAreaDownClicked();
                }

            }

            // Portrait double tap with the same guards as the upper area. It hides the other lower
            // area and the dividers when dual style was active and shows them otherwise, passes
            // the style to updateScreenCutMode, moves the selection here, and runs the transition
            // with portrait true.
            @Override
            public boolean onInterceptDoubleClick(int index) {
                if (mIsLandUI || isDisplayListStyle()) {
                    return super.onInterceptDoubleClick(index);
                }
                if (!isRecording()) {
                    showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
                    return true;
                }
                if (mInSurfaceChangeAnimation) {
                    return true;
                }
                boolean isDualCamera = isDualCameraStyle();
                mBinding.displayScreenshotSnv.setVisibility(View.GONE);
                mBinding.diverView.setVisibility(isDualCamera ? View.GONE : View.VISIBLE);
                mBinding.diverView1.setVisibility(isDualCamera ? View.GONE : View.VISIBLE);
                mBinding.displayAreaDownTripleFl.setVisibility(isDualCamera ? View.GONE : View.VISIBLE);
                mGLRenderHelper.updateScreenCutMode(isDualCamera);
                if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsPlayback) {
                    showSelectBorder(false, mBinding.smallViewUpMcv);
                    showSelectBorder(!isDualCamera, mBinding.smallViewDownMcv);
                    showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                    mSelectBorderCardView = mBinding.smallViewDownMcv;
                }
                startTranAnimation(false, true);
                // PTZ stays shown unless dual style was active on a device that is not triple-PTZ.
                mCurrentDisplayFragment.showOrHidePtzWhenViewChange(!isDualCamera || mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
                if (mFloatView != null) {
                    // Read after startTranAnimation, so isDualCameraStyle reflects the flipped
                    // float height.
                    mFloatView.setBallCameraTagVisibility(isDualCameraStyle() && !mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
                }
                return true;
            }

            @Override
            public void onScrollDisplayViewChangeDevice(boolean isNext) {
                onScrollChangeDevice(isNext);
            }
        });
    }

    /**
     * The second lower area mirrors the first with its own views, and passes portrait as false to
     * startTranAnimation.
     */
    @Override
    public void onGLRenderHelperInit1(GLRenderHelper glRenderHelper) {
        mGLRenderHelper1 = glRenderHelper;
        mGLRenderHelper1.updateScreenCutMode(false);
        mGLRenderHelper1.setOnRenderChangedListener(new SimpleOnRenderChangedListenerAbs() {
            @Override
            public void onSingleClicked(int screenCount, int direct, int position, int index) {
                if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsLandUI && !mIsPlayback && isDualCameraStyle()) {
                    showSelectBorder(false, mBinding.smallViewUpMcv);
                    showSelectBorder(false, mBinding.smallViewDownMcv);
                    showSelectBorder(true, mBinding.smallViewDownTripleMcv);
                }
                if(mDisplayConfigPresenter.isFakeTripleCameraDevice()){
                    onFakeTripleDisplayAreaDownClicked();
                }else{
                    onDisplayAreaDownTripleClicked();
                }

            }

            @Override
            public boolean onInterceptDoubleClick(int index) {
                if (mIsLandUI || isDisplayListStyle()) {
                    return super.onInterceptDoubleClick(index);
                }
                if (!isRecording()) {
                    showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
                    return true;
                }
                if (mInSurfaceChangeAnimation) {
                    return true;
                }
                boolean isDualCamera = isDualCameraStyle();
                mBinding.displayScreenshotSnv.setVisibility(View.GONE);
                mBinding.diverView.setVisibility(isDualCamera ? View.GONE : View.VISIBLE);
                mBinding.diverView1.setVisibility(isDualCamera ? View.GONE : View.VISIBLE);
                mBinding.displayAreaDownFl.setVisibility(isDualCamera ? View.GONE : View.VISIBLE);
                mGLRenderHelper1.updateScreenCutMode(isDualCamera);
                if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsPlayback) {
                    showSelectBorder(false, mBinding.smallViewUpMcv);
                    showSelectBorder(false, mBinding.smallViewDownMcv);
                    showSelectBorder(!isDualCamera, mBinding.smallViewDownTripleMcv);
                    mSelectBorderCardView = mBinding.smallViewDownTripleMcv;
                }
                startTranAnimation(false, false);
                mCurrentDisplayFragment.showOrHidePtzWhenViewChange(!isDualCamera || mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
                if (mFloatView != null) {
                    mFloatView.setBallCameraTagVisibility(isDualCameraStyle() && !mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
                }
                return true;
            }

            @Override
            public void onScrollDisplayViewChangeDevice(boolean isNext) {
                onScrollChangeDevice(isNext);
            }
        });
    }

    @Override
    public void setDisplayAspect(float aspect) {
        // The layout is redone when the aspect actually changed, or before any area height has
        // been computed.
        if (mBinding.displayViewUp.setViewAspect(aspect) || mDefaultDisplayAreaHeight == 0) {
            mBinding.displayViewUp.requestLayout();
            updateDisplayRelativeLayout();
        }
    }

    @Override
    public void setDisplaySplitMode(int mode) {
        // Split mode goes straight to the upper renderer.
        mRenderPipe.setSplit(mode);
    }


    @Override
    public void showThumbCaptureResult() {
        // Only flags the capture for the exit result.
        mCaptureResult = true;
    }

    /**
     * On the UI thread, user captures get a success or failure toast, and successful captures show
     * the thumbnail preview scaled by getDesireHeight.
     */
    @Override
    public void showCaptureResult(boolean result, boolean fromUser, boolean isVideo, final String... paths) {
        runOnUiThread(() -> {
            if (fromUser) {
                showToast(result ? SrcStringManager.SRC_play_screenshot_success :
                        SrcStringManager.SRC_play_screenshot_fail);
            }
            if (result) {
                float desireHeight = getDesireHeight(isVideo);
                mBinding.displayScreenshotSnv.updateDesireHeight(desireHeight);
                mBinding.displayScreenshotSnv.setPath(paths);
                mBinding.displayScreenshotSnv.showPlayIcon(isVideo);
                mBinding.displayScreenshotSnv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Height factor for the thumbnail, by layout code: a fake triple device in code 1 gives 2.0; a
     * real triple device gives 3.0 for video in code 0 and 1.5 in code 1; every other case,
     * including non-triple devices, stays 1.0.
     */
    private float getDesireHeight(boolean isVideo) {
        float scaleY = 1.0f;
        if (mDisplayConfigPresenter.isTripleCameraDevice()) {
            int screenType = getDisplayType();
            if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
                if (screenType == 1) {
                    scaleY *= 2.0f;
                }
            } else {
                if (isVideo && screenType == 0) {
                    scaleY *= 3.0f;
                } else if (screenType == 1) {
                    scaleY *= 1.5f;
                }
            }
        }
        return scaleY;
    }

    @Override
    public void showRecordStatus(int seconds) {
        // The formatter is built once, fixed to GMT and English digits.
        if (mRecordTimeFormat == null) {
            mRecordTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            mRecordTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        mBinding.displayFloatRecordStatusTv.setText(mRecordTimeFormat.format(seconds));
        mBinding.displayFloatRecordStatusV.setVisibility(View.VISIBLE);
        mBinding.displayFloatRecordStatusLl.setVisibility(View.VISIBLE);

        // 延迟隐藏
        TimeoutManager.getInstance().doTask(mRecordVisibleTimeout);
    }

    @Override
    public void hideRecordStatus() {
        // Hides the status row and cancels the blink task.
        mBinding.displayFloatRecordStatusLl.setVisibility(View.GONE);
        TimeoutManager.getInstance().cancelTask(mRecordVisibleTimeout);
    }

    private void operateTransferCloudTips(boolean transfer){
        // Broadcasts whether the transfer-cloud tip should show; playback always posts false.
        LiveDataBus.getInstance().with("live_data_bus_key_transfer_cloud", Boolean.class).postValue(transfer);
    }

    /**
     * Enters portrait playback. It hides the linkage view, help, security tip and sensor,
     * remembers the previous fragment, and lets handle2Playback reset zoom and disable the live
     * controls. It then creates, finds or re-enables the portrait playback fragment and makes it
     * current.
     */
    @Override
    public void change2Playback(int preferPlayback, int referModel) {
        if (getLinkageView() != null) {
            getLinkageView().setVisibility(View.GONE);
        }
        updateTitleHelpVisibilityAndEnable(false);
        updateSecurityLevelVisibility(false);
        mBinding.displayLinkageSensor.setVisibility(View.GONE);
        mLastDisplayFragment = mCurrentDisplayFragment;
        // add play back fragment
        boolean loginPlayback = handle2Playback(false);
        if (mEventControlFragment == null) {
            mEventControlFragment = findFragmentByTag(X35DualCameraDeviceEventControlFragment.class);
            if (mEventControlFragment == null) {
                // event_type goes into the shared arguments only when a new fragment is built and
                // a preference is given.
                if (preferPlayback != 0) {
                    mBundle.putInt("event_type", preferPlayback);
                }
                ActivityUtils.addFragmentToActivityWithTag(getSupportFragmentManager(),
                        getEventFragment(), com.bravora.modulemain.R.id.play_event_control_fl);
            } else {
                addFragment(mEventControlFragment);
            }
            // The refer model is passed only when coming from live.
            if (loginPlayback) {
                mEventControlFragment.setReferModel(referModel);
            }
        } else if (mEventControlFragment.isAdded()) {
            if (loginPlayback) {
                // For an existing fragment coming from live, the ODM force-local setting applies
                // first, preferPlayback 1 forces cloud, and the refer model is set. The fragment
                // is then enabled and its TF card entrance, call entrance and page log are
                // refreshed.
                if (JAODMManager.mJAODMManager.getJaPreviewPlayback().isForcePlayLocal()){
                    ((X35DualCameraDeviceEventControlFragment) mEventControlFragment).forcePlayLocal();
                }
                if(preferPlayback == 1) {
                    ((X35DualCameraDeviceEventControlFragment) mEventControlFragment).forcePlayCloud();
                }
                mEventControlFragment.setReferModel(referModel);
            }
            mEventControlFragment.setEnabled(true, loginPlayback);
            mEventControlFragment.handleTFStoreEntrance();
            mEventControlFragment.handleWechatCallEntrance();
            mEventControlFragment.handleUploadEnterPlaybackPageLog();
        }
        mCurrentDisplayFragment = mEventControlFragment;
        operateTransferCloudTips(false);
        // The layout is re-applied for the fragment's list or triangle style, and the triple
        // selection borders are cleared in playback.
        resetDisplayLayoutStyle();
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            showSelectBorder(false, mBinding.smallViewUpMcv);
            showSelectBorder(false, mBinding.smallViewDownMcv);
            showSelectBorder(false, mBinding.smallViewDownTripleMcv);
        }
    }

    /**
     * Landscape playback takes the same steps as change2Playback, using the float container,
     * without a refer model, preference or layout reset.
     */
    @Override
    public void change2LandPlayback() {
        if (getLinkageView() != null) {
            getLinkageView().setVisibility(View.GONE);
        }
        updateTitleHelpVisibilityAndEnable(false);
        updateSecurityLevelVisibility(false);
        mBinding.displayLinkageSensor.setVisibility(View.GONE);
        mLastDisplayFragment = mCurrentDisplayFragment;
        // add play back fragment
        boolean loginPlayback = handle2Playback(true);
        if (mEventControl4LandFragment == null) {
            mEventControl4LandFragment = findFragmentByTag(X35DualCameraDeviceEventControl4LandFragment.class);
            if (mEventControl4LandFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(getSupportFragmentManager(),
                        getEventFragment4Land(), com.bravora.modulemain.R.id.play_event_control_float_fl);
            } else {
                addFragment(mEventControl4LandFragment);
            }
        } else if (mEventControl4LandFragment.isAdded()) {
            mEventControl4LandFragment.setEnabled(true, loginPlayback);
            mEventControl4LandFragment.handleTFStoreEntrance();
            mEventControl4LandFragment.handleWechatCallEntrance();
        }
        mCurrentDisplayFragment = mEventControl4LandFragment;
        operateTransferCloudTips(false);
    }

    /**
     * Shared switch into playback. Coming from live, it resets zoom (closeup to 2x, lens-linkage
     * to 1x, lower areas reset) and returns true. It then sets mIsPlayback, shows the right
     * container, sets the bottom margin and disables the control fragment being replaced.
     */
    public boolean handle2Playback(boolean isLand) {
        if (!mIsPlayback) {
            // 此处模仿渲染动画，重置渲染缩放
            if (mRenderPipe != null) {
                if (mDisplayConfigPresenter.isCloseupDevice()) {//特写设备特殊处理
                    mRenderPipe.scaleTo(2.0f, 100);
                } else if(mDisplayConfigPresenter.isLensLinkageDevice()) {
                    mRenderPipe.scaleTo(1f, 100);
                }
            }
            if (mGLRenderHelper != null) {
                mGLRenderHelper.resetScale();
            }
            if (mGLRenderHelper1 != null) {
                mGLRenderHelper1.resetScale();
            }
        }

        // The download button shows only in portrait on real triple devices.
        if (mDisplayConfigPresenter.isRealTripleCameraDevice()) {
            toggleDownloadBtnVisibility(!isLand);
        }

        mIsPlayback = true;

        // True when nothing is current yet or live is current; false means playback is already
        // current, as when the screen rotates.
        boolean isDefaultStyle = mCurrentDisplayFragment == null || !mCurrentDisplayFragment.isPlayback();

        // Zoom on the first lower area is enabled in playback.
        if (getGLTextureView().getRenderHelper() != null) {
            getGLTextureView().getRenderHelper().enableScale(true);
        }

        // The zoom bar is hidden in playback.
        mBinding.zoomBar.setVisibility(View.GONE);
        mBinding.playEventControlFl.setVisibility(isLand ? View.GONE : View.VISIBLE);
        mBinding.playEventControlFloatFl.setVisibility(isLand ? View.VISIBLE : View.GONE);

        if (!mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) mBinding.rootFl.getLayoutParams();
            rootLayoutParams.bottomMargin = isLand ? 0 : (int) DisplayUtil.dp2px(this, 54f);
        }

        // The float fragment is told that playback is active.
        if (mFloatView != null) {
            mFloatView.onPlayTypeChange(false);
        }

        X35DisplayFragment controlFragment;
        // Coming from live, the live fragment of this orientation is disabled and its container
        // hidden; within playback, the playback fragment of the other orientation is disabled.
        if (isDefaultStyle) {
            if (isLand) {
                mBinding.playLiveControlFloatFl.setVisibility(View.GONE);
                controlFragment = mLiveControl4LandFragment;
            } else {
                mBinding.playLiveControlFl.setVisibility(View.GONE);
                controlFragment = mLiveControlFragment;
            }
        } else {
            controlFragment = isLand ? mEventControlFragment : mEventControl4LandFragment;
        }

        if (controlFragment != null) {
            controlFragment.setEnabled(false, isDefaultStyle);
        }

        return isDefaultStyle;
    }

    /**
     * ODM help follows the mode. Standard help shows only in live for a single device, and is
     * always reset to disabled at half alpha.
     */
    private void updateTitleHelpVisibilityAndEnable(boolean isLive) {
        if (isJinMaiStyleTitle()) {
            mBinding.titleLayout.odmTitleHelpLl.setVisibility(isLive ? View.VISIBLE : View.GONE);
        } else {
            boolean shouldVisible = isLive && mDisplayConfigPresenter.isSingleDev();

            mBinding.titleLayout.titleHelpIv.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
            mBinding.titleLayout.titleHelpIv.setEnabled(false);
            mBinding.titleLayout.titleHelpIv.setAlpha(0.5f);
        }
    }

    /**
     * Shows or hides the security tip.
     */
    public void updateSecurityLevelVisibility(boolean isVisible) {
        mBinding.titleLayout.securitylevelTipsLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Enters portrait live. It hides the cloud icon, switches through handle2Live, shows help, and
     * creates, finds or re-enables the portrait live fragment. It then re-applies the zoom bar and
     * layout and clears the popups.
     */
    @Override
    public void change2Live() {
        // For these arguments both branches of updateTitleBarRightBtnIcon hide the cloud icon,
        // whatever mIsPlayback is at this point.
        updateTitleBarRightBtnIcon(false, false);
        mLastDisplayFragment = mCurrentDisplayFragment;
        boolean isDefaultStyle = handle2Live(false);
        updateTitleHelpVisibilityAndEnable(true);
        if (mLiveControlFragment == null) {
            // 直播控制控件
            mLiveControlFragment = findFragmentByTag(X35LensLinkageDeviceLiveControlFragment.class);
            if (mLiveControlFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(),
                        getLiveFragment(),
                        R.id.play_live_control_fl
                );
            }else {
                addFragment(mLiveControlFragment);
            }
        } else if (mLiveControlFragment.isAdded()) {
            mLiveControlFragment.setEnabled(true, isDefaultStyle);
        }
        mCurrentDisplayFragment = mLiveControlFragment;

        checkShowZoomBar();
        resetDisplayLayoutStyle();
        // Coming from playback, the PTZ control is shown and positioned after the root's next
        // layout pass.
        if (isDefaultStyle) {
            if (mLiveControlFragment != null) {
                mLiveControlFragment.showOrHidePtzWhenViewChange(true);
                mBinding.rootFl.post(() -> mLiveControlFragment.updatePtzPositionAndSizeWhenViewChange());
            }
        }
        // The transfer-cloud tip follows the presenter's check.
        operateTransferCloudTips(mDisplayConfigPresenter.checkTransferCloud());
        showPlayBackCardServicePopWindow(false, false);
        showWechatVideoCallPopWindow(false, false);

        //三目设备重置边框
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            // The remembered selection is restored, defaulting to the upper view.
            if (mSelectBorderCardView == null) {
                mSelectBorderCardView = mBinding.smallViewUpMcv;
            }
            showSelectBorder(mSelectBorderCardView == mBinding.smallViewUpMcv, mBinding.smallViewUpMcv);
            showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownMcv, mBinding.smallViewDownMcv);
            showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownTripleMcv, mBinding.smallViewDownTripleMcv);
        }
    }

    /**
     * Landscape live. setTotalOperation receives the from-playback flag only when the fragment is
     * first found or created.
     */
    @Override
    public void change2LandLive() {
        mLastDisplayFragment = mCurrentDisplayFragment;
        boolean isDefaultStyle = handle2Live(true);
        if (mLiveControl4LandFragment == null) {
            // 直播控制控件(横屏)
            mLiveControl4LandFragment = findFragmentByTag(X35LensLinkageDeviceLiveControl4LandFragment.class);
            if (mLiveControl4LandFragment == null) {
                ActivityUtils.addFragmentToActivityWithTag(
                        getSupportFragmentManager(),
                        getLiveFragment4Land(),
                        R.id.play_live_control_float_fl
                );
            }else {
                addFragment(mLiveControl4LandFragment);
            }
            ((X35LensLinkageDeviceLiveControl4LandFragment) mLiveControl4LandFragment).setTotalOperation(isDefaultStyle);
        } else if (mLiveControl4LandFragment.isAdded()) {
            mLiveControl4LandFragment.setEnabled(true, isDefaultStyle);
        }
        mCurrentDisplayFragment = mLiveControl4LandFragment;

        checkShowZoomBar();
        operateTransferCloudTips(false);
        showPlayBackCardServicePopWindow(false, false);
        showWechatVideoCallPopWindow(false, false);
    }

    /**
     * Mirror of handle2Playback. Coming from playback, it resets zoom, the lower renderers and the
     * download button. It then clears mIsPlayback, shows the live containers, sets a 116dp bottom
     * margin in portrait and disables the control fragment being replaced.
     */
    public boolean handle2Live(boolean isLand) {
        if (mIsPlayback) {
            // 此处模仿渲染动画，重置渲染缩放
            if (mRenderPipe != null) {
                if (mDisplayConfigPresenter.isCloseupDevice()) {//特写设备特殊处理
                    mRenderPipe.scaleTo(2.0f, 100);
                } else if(mDisplayConfigPresenter.isLensLinkageDevice()) {
                    mRenderPipe.scaleTo(1.0f, 100);
                }
            }
            if (mGLRenderHelper != null) {
                mGLRenderHelper.resetScale();
            }
            if (mGLRenderHelper1 != null) {
                mGLRenderHelper1.resetScale();
            }

            if (mDisplayConfigPresenter.isRealTripleCameraDevice()) {
                toggleDownloadBtnVisibility(false);
            }
        }
        mIsPlayback = false;

        // True when nothing is current or playback is current; in that case first-lower-area zoom
        // is enabled unless the device supports linkage.
        boolean isDefaultStyle = mCurrentDisplayFragment == null || mCurrentDisplayFragment.isPlayback();
        if (getGLTextureView().getRenderHelper() != null && isDefaultStyle) {
            getGLTextureView().getRenderHelper().enableScale(!mDisplayConfigPresenter.supportLinkage());
        }

        mBinding.playLiveControlFl.setVisibility(isLand ? View.GONE : View.VISIBLE);
        mBinding.playLiveControlFloatFl.setVisibility(isLand ? View.VISIBLE : View.GONE);
        mBinding.playLiveControlFl.setVisibility(isLand ? View.GONE : View.VISIBLE);
        mBinding.playLiveControlFloatFl.setVisibility(isLand ? View.VISIBLE : View.GONE);
        mBinding.titleLayout.titleContentLl.setVisibility(View.VISIBLE);
        if (!mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) mBinding.rootFl.getLayoutParams();
            rootLayoutParams.bottomMargin = isLand ? 0 : (int) DisplayUtil.dp2px(this, 116f);
        }
        if (mFloatView != null) {
            mFloatView.onPlayTypeChange(true);
        }
        X35DisplayFragment controlFragment;
        // Coming from playback, the playback fragment of this orientation is disabled; within
        // live, the live fragment of the other orientation is disabled.
        if (isDefaultStyle) {
            if (isLand) {
                mBinding.playEventControlFloatFl.setVisibility(View.GONE);
                controlFragment = mEventControl4LandFragment;
            } else {
                mBinding.playEventControlFl.setVisibility(View.GONE);
                controlFragment = mEventControlFragment;
            }
        } else {
            controlFragment = isLand ? mLiveControlFragment : mLiveControl4LandFragment;
        }

        if (controlFragment != null) {
            controlFragment.setEnabled(false, isDefaultStyle);
        }

        return isDefaultStyle;
    }

    /**
     * Fake triple devices use the triangle layout here and real ones the list layout.
     */
    private void updateDisplayRelativeLayout() {
        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            changeTriangleStyle();
        } else {
            changeListStyle();
        }
    }

    /**
     * Toggles the portrait layout. isTriangleStyle actually holds the list-style flag, so list
     * switches to triangle and triangle to list, and the fragment is told the new style.
     */
    @Override
    public void changeDisplayLayoutStyle() {
        boolean isTriangleStyle = isDisplayListStyle();

        if (isTriangleStyle) {
            changeTriangleStyle();
        } else {
            changeListStyle();
        }
        mCurrentDisplayFragment.setDisplayListStyle(!isTriangleStyle);
    }

    /**
     * The list or triangle style is owned by the current fragment.
     */
    public boolean isDisplayListStyle() {
        return mCurrentDisplayFragment.isDisplayListStyle();
    }

    /**
     * Re-applies whichever style the current fragment reports.
     */
    private void resetDisplayLayoutStyle() {
        if (isDisplayListStyle()) {
            changeListStyle();
        } else {
            changeTriangleStyle();
        }
    }

    /**
     * Stacks three full-width areas under the title with dividers. With width 1080, area 607,
     * title 180 and divider 6, the upper area sits at 180, the lower at 793 and the second lower
     * at 1406, and the overlay height is 3 * 607 + 12 = 1833.
     */
    private void changeListStyle() {
        // 主窗口大小及间隔
        FrameLayout.LayoutParams upLayoutParams = (FrameLayout.LayoutParams) mBinding.displayAreaUpFl.getLayoutParams();
        upLayoutParams.width = mScreenSize.getWidth();
        upLayoutParams.height = mDefaultDisplayAreaHeight;
        upLayoutParams.topMargin = titleHeight;
        upLayoutParams.setMarginEnd(0);
        mBinding.displayAreaUpFl.setLayoutParams(upLayoutParams);

        FrameLayout.LayoutParams diverLayoutParams = (FrameLayout.LayoutParams) mBinding.diverView.getLayoutParams();
        diverLayoutParams.topMargin = mDefaultDisplayAreaHeight + titleHeight;
        mBinding.diverView.setLayoutParams(diverLayoutParams);

        mBinding.displayAreaDownFl.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams downLayoutParams = (FrameLayout.LayoutParams) mBinding.displayAreaDownFl.getLayoutParams();
        downLayoutParams.width = mScreenSize.getWidth();
        downLayoutParams.height = mDefaultDisplayAreaHeight;
        downLayoutParams.topMargin = mDefaultDisplayAreaHeight + titleHeight + diverHeight;
        downLayoutParams.setMarginStart(0);
        downLayoutParams.setMarginEnd(0);
        mBinding.displayAreaDownFl.setLayoutParams(downLayoutParams);

        FrameLayout.LayoutParams divre1LayoutParams = (FrameLayout.LayoutParams) mBinding.diverView1.getLayoutParams();
        divre1LayoutParams.width = mScreenSize.getWidth();
        divre1LayoutParams.height = diverHeight;
        divre1LayoutParams.topMargin = 2 * mDefaultDisplayAreaHeight + titleHeight + diverHeight;
        divre1LayoutParams.setMarginStart(0);
        mBinding.diverView1.setLayoutParams(divre1LayoutParams);
        mBinding.diverView1.setVisibility(View.VISIBLE);
        mBinding.diverView.setVisibility(View.VISIBLE);

        mBinding.displayAreaDownTripleFl.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams downTripleLayoutParams = (FrameLayout.LayoutParams) mBinding.displayAreaDownTripleFl.getLayoutParams();
        downTripleLayoutParams.width = mScreenSize.getWidth();
        downTripleLayoutParams.height = mDefaultDisplayAreaHeight;
        downTripleLayoutParams.topMargin = 2 * mDefaultDisplayAreaHeight + titleHeight + 2 * diverHeight;
        downTripleLayoutParams.setMarginStart(0);
        downTripleLayoutParams.setMarginEnd(0);
        mBinding.displayAreaDownTripleFl.setLayoutParams(downTripleLayoutParams);

        //float
        FrameLayout.LayoutParams floatLayoutParams = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        floatLayoutParams.topMargin = titleHeight;
        floatLayoutParams.height = 3 * mDefaultDisplayAreaHeight + 2 * diverHeight;
        mBinding.displayFloatFl.setLayoutParams(floatLayoutParams);

        //screenshot
        FrameLayout.LayoutParams screenshotLayoutParams = (FrameLayout.LayoutParams) mBinding.displayScreenshotFl.getLayoutParams();
        screenshotLayoutParams.topMargin = titleHeight;
        screenshotLayoutParams.height = 3 * mDefaultDisplayAreaHeight + 2 * diverHeight;
        // The screenshot frame is clamped to fit above the control panel. With screen height 2400,
        // a 72 pixel status bar and a 348 pixel live margin, 1833 + 348 exceeds 2148, so the
        // height becomes 2148 - 348 = 1800.
        int bottomMargin = (int) DisplayUtil.dp2px(this, mIsPlayback ? 54f : 116f);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        if (screenshotLayoutParams.height + bottomMargin > mScreenSize.getHeight() - titleHeight - statusHeight) {
            screenshotLayoutParams.height = mScreenSize.getHeight() - titleHeight - statusHeight - bottomMargin;
        }
        mBinding.displayScreenshotFl.setLayoutParams(screenshotLayoutParams);
        // List style needs no padding above the controls.
        mBinding.playControlFl.setPadding(0, 0, 0, 0);

        if (mIsPlayback) {
            if (mEventControlFragment != null) {
                mEventControlFragment.handleChangeDisplayLayoutStyle(true);
            }
        } else {
            if (mLiveControlFragment != null) {
                mLiveControlFragment.handleChangeDisplayLayoutStyle(true);
            }
            // Live triple-PTZ borders follow the remembered selection.
            if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
                showSelectBorder(mSelectBorderCardView == mBinding.smallViewUpMcv, mBinding.smallViewUpMcv);
                showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownMcv, mBinding.smallViewDownMcv);
                showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownTripleMcv, mBinding.smallViewDownTripleMcv);
            }
        }

        // The ball tag shows in dual style on devices that are not triple-PTZ.
        if (mFloatView != null) {
            mFloatView.setBallCameraTagVisibility(isDualCameraStyle() && !mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
        }
    }

    /**
     * Places the upper area at full width and the two lower areas side by side below it, with a
     * vertical divider between them. The bullet swap decides which binding area goes at the start
     * edge (largeFl) and which at the end (leftFl). For width 1080, divider 6 and area 607 on a
     * real triple device, each lower area is 537 wide and 303 tall at top 793, and the second
     * starts at 543.
     */
    private void changeTriangleStyle() {
        boolean isBulletPosition = mDisplayConfigPresenter.shouldChaneBulletPosition();
        FrameLayout largeFl = isBulletPosition ? mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
        FrameLayout leftFl = isBulletPosition ? mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;

        //显示区域1
        FrameLayout.LayoutParams displayAreaUpFl = (FrameLayout.LayoutParams) mBinding.displayAreaUpFl.getLayoutParams();
        displayAreaUpFl.width = mScreenSize.getWidth();
        displayAreaUpFl.height = mDefaultDisplayAreaHeight;
        displayAreaUpFl.topMargin = titleHeight;
        displayAreaUpFl.setMarginEnd(0);
        mBinding.displayAreaUpFl.setLayoutParams(displayAreaUpFl);
        //分割线
        FrameLayout.LayoutParams viewLayoutParams = (FrameLayout.LayoutParams) mBinding.diverView.getLayoutParams();
        viewLayoutParams.topMargin = mDefaultDisplayAreaHeight+titleHeight;
        mBinding.diverView.setLayoutParams(viewLayoutParams);

        int downAreaDisplayHeight;

        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            downAreaDisplayHeight = mDefaultDisplayAreaHeight;
        } else {
            downAreaDisplayHeight = mDefaultDisplayAreaHeight / 2;
        }

        //显示区域2
        largeFl.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams displayAreaDownFl = (FrameLayout.LayoutParams) largeFl.getLayoutParams();
        // Half the width minus half a divider, so the two lower areas and the divider add up to
        // the full width.
        displayAreaDownFl.width = mScreenSize.getWidth() / 2 - diverHeight / 2;
        displayAreaDownFl.height = downAreaDisplayHeight;
        displayAreaDownFl.topMargin = mDefaultDisplayAreaHeight+titleHeight+diverHeight;
        displayAreaDownFl.gravity = Gravity.START;
        displayAreaDownFl.setMarginStart(0);
        displayAreaDownFl.setMarginEnd(0);
        largeFl.setLayoutParams(displayAreaDownFl);

        //分割线1
        mBinding.diverView.setVisibility(View.VISIBLE);
        mBinding.diverView1.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams diverLayoutParams1 = (FrameLayout.LayoutParams) mBinding.diverView1.getLayoutParams();
        diverLayoutParams1.width = diverHeight;
        diverLayoutParams1.height = downAreaDisplayHeight;
        diverLayoutParams1.topMargin = mDefaultDisplayAreaHeight+titleHeight+diverHeight;
        // The divider starts where the start-side area ends.
        diverLayoutParams1.setMarginStart(mScreenSize.getWidth() / 2 - diverHeight / 2);
        mBinding.diverView1.setLayoutParams(diverLayoutParams1);

        //显示区域3
        leftFl.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams displayAreaDownTripleFl = (FrameLayout.LayoutParams) leftFl.getLayoutParams();
        displayAreaDownTripleFl.width = mScreenSize.getWidth() / 2 - diverHeight / 2;
        displayAreaDownTripleFl.height = downAreaDisplayHeight;
        displayAreaDownTripleFl.topMargin = mDefaultDisplayAreaHeight+titleHeight+diverHeight;
        displayAreaDownTripleFl.gravity = Gravity.START;
        displayAreaDownTripleFl.setMarginStart(mScreenSize.getWidth() / 2 + diverHeight / 2);
        displayAreaDownTripleFl.setMarginEnd(0);
        leftFl.setLayoutParams(displayAreaDownTripleFl);

        FrameLayout.LayoutParams displayFragmentLayoutParams = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        displayFragmentLayoutParams.topMargin = titleHeight;
        // The overlay covers the upper area, the divider and the lower row: 607 + 6 + 303 = 916 in
        // the example.
        displayFragmentLayoutParams.height = mDefaultDisplayAreaHeight + downAreaDisplayHeight+diverHeight;
        mBinding.displayFloatFl.setLayoutParams(displayFragmentLayoutParams);

        FrameLayout.LayoutParams displayScreenshotLayoutParams = (FrameLayout.LayoutParams) mBinding.displayScreenshotFl.getLayoutParams();
        displayScreenshotLayoutParams.topMargin = titleHeight;
        displayScreenshotLayoutParams.height = mDefaultDisplayAreaHeight + downAreaDisplayHeight+diverHeight;
        mBinding.displayScreenshotFl.setLayoutParams(displayScreenshotLayoutParams);

        int paddingBottom = 0;
        // The controls start below everything, at 607 + 303 + 180 + 6 = 1096 in the example; fake
        // triple playback moves them up by the 54dp function bar.
        int viewPadding = mDefaultDisplayAreaHeight+ downAreaDisplayHeight+titleHeight+diverHeight;
        if (mIsPlayback && mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            viewPadding = viewPadding - bottomFunctionHeight;
        }
        mBinding.playControlFl.setPadding(0, viewPadding, 0, paddingBottom);

        if (mIsPlayback) {
            if (mEventControlFragment != null) {
                mEventControlFragment.handleChangeDisplayLayoutStyle(false);
            }
        } else {
            if (mLiveControlFragment != null) {
                mLiveControlFragment.handleChangeDisplayLayoutStyle(false);
            }
        }

    }

    /**
     * Re-applies only the side placement of the two lower areas after a frame reversal; sizes and
     * tops stay as they are.
     */
    private void updateBulletPosition() {
        boolean isBulletPosition = mDisplayConfigPresenter.shouldChaneBulletPosition();
        FrameLayout largeFl = isBulletPosition ? mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
        FrameLayout leftFl = isBulletPosition ? mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;

        FrameLayout.LayoutParams displayAreaDownTripleFl = (FrameLayout.LayoutParams) largeFl.getLayoutParams();
        displayAreaDownTripleFl.gravity = Gravity.START;
        displayAreaDownTripleFl.setMarginStart(0);
        displayAreaDownTripleFl.setMarginEnd(0);
        largeFl.setLayoutParams(displayAreaDownTripleFl);

        FrameLayout.LayoutParams displayAreaDownFl = (FrameLayout.LayoutParams) leftFl.getLayoutParams();
        displayAreaDownFl.gravity = Gravity.START;
        displayAreaDownFl.setMarginStart(mScreenSize.getWidth() / 2 + diverHeight / 2);
        displayAreaDownFl.setMarginEnd(0);
        leftFl.setLayoutParams(displayAreaDownFl);
    }

    /**
     * The preview is hidden even if a fragment vetoes leaving.
     */
    public void onScreenshotClicked(View view) {
        view.setVisibility(View.GONE);
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }
        RouterUtil.navigation("/ModulePerson/NativeResourcesActivity02");
    }

    /**
     * Returns true when the tap should reach the fragments: in portrait, when the upper area is
     * already big, or when the function helper is disabled. Otherwise it makes the upper area big
     * and returns false, and the old big area takes the small slot the upper area had.
     */
    public boolean onDisplayAreaUpClicked() {
        if (!mIsLandUI || mCurrentBigLayout == mBinding.displayAreaUpFl) {
            return true;
        }

        if (mFunctionViewHelper != null && !mFunctionViewHelper.isSetEnable()) {
            return true;
        }

        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            changePipViewLayoutParams(true);
        } else {
            if (mBinding.displayAreaUpFl == mCurrentSmallLayoutLeft) {
                changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight);
            } else {
                changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout);
            }
        }

        if (!mIsPlayback && getLinkageView() != null) {
            getLinkageView().setVisibility(View.GONE);
        }

        return false;
    }

    /**
     * Portrait taps, and taps on the area that is already big, are passed on: to every fragment in
     * landscape, and only to the float fragment in portrait playback. Otherwise this area becomes
     * big and the old big area takes its small slot.
     */
    public void onDisplayAreaDownClicked() {
        if (!mIsLandUI || mCurrentBigLayout == mBinding.displayAreaDownFl) {
            for (X35DisplayFragment fragment : mFragments) {
                if (mIsLandUI) {
                    fragment.onSingleClicked(0, 0, 0, 0);
                } else {
                    if (fragment instanceof X35DisplayFloatFragment && mIsPlayback) {
                        fragment.onSingleClicked(0, 0, 0, 0);
                    }
                }
            }
            return;
        }

        if (mFunctionViewHelper != null && !mFunctionViewHelper.isSetEnable()) {
            return;
        }

        if (mBinding.displayAreaDownFl == mCurrentSmallLayoutLeft) {
            changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight);
        } else if (mBinding.displayAreaDownFl == mCurrentSmallLayoutRight) {
            changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout);
        }
    }

    /**
     * Flips the overlay height for startTranAnimation: two areas plus a divider when true, one
     * area when false. The screenshot frame receives the same LayoutParams object.
     */
    private void updateFloatDisplayView(boolean dualCameraStyle) {
        mBinding.displayScreenshotSnv.updateViewHeight();

        FrameLayout.LayoutParams displayFragmentLayoutParams = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        if (dualCameraStyle) {
            displayFragmentLayoutParams.height = (mDefaultDisplayAreaHeight * 2) + diverHeight;
        } else {
            displayFragmentLayoutParams.height = mDefaultDisplayAreaHeight;
        }
        displayFragmentLayoutParams.topMargin = titleHeight;
        mBinding.displayFloatFl.setLayoutParams(displayFragmentLayoutParams);

        mBinding.displayScreenshotFl.setLayoutParams(displayFragmentLayoutParams);
    }

    /**
     * The second lower area's mirror of onDisplayAreaDownClicked.
     */
    public void onDisplayAreaDownTripleClicked() {
        if (!mIsLandUI || mCurrentBigLayout == mBinding.displayAreaDownTripleFl) {
            for (X35DisplayFragment fragment : mFragments) {
                if (mIsLandUI) {
                    fragment.onSingleClicked(0, 0, 0, 0);
                } else {
                    if (fragment instanceof X35DisplayFloatFragment && mIsPlayback) {
                        fragment.onSingleClicked(0, 0, 0, 0);
                    }
                }
            }
            return;
        }

        if (mFunctionViewHelper != null && !mFunctionViewHelper.isSetEnable()) {
            return;
        }

        if (mBinding.displayAreaDownTripleFl == mCurrentSmallLayoutLeft) {
            changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight);
        } else if (mBinding.displayAreaDownTripleFl == mCurrentSmallLayoutRight) {
            changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout);
        }
    }

    /**
     * Fake triple lower tap. It is passed on in portrait or when a lower area is already big;
     * otherwise the boolean picture-in-picture layout makes the lower areas big.
     */
    public void onFakeTripleDisplayAreaDownClicked() {
        if (!mIsLandUI || mCurrentBigLayout != mBinding.displayAreaUpFl) {
            for (X35DisplayFragment fragment : mFragments) {
                if (mIsLandUI) {
                    fragment.onSingleClicked(0, 0, 0, 0);
                } else {
                    if (fragment instanceof X35DisplayFloatFragment && mIsPlayback) {
                        fragment.onSingleClicked(0, 0, 0, 0);
                    }
                }
            }
            return;
        }

        if (mFunctionViewHelper != null && !mFunctionViewHelper.isSetEnable()) {
            return;
        }

        changePipViewLayoutParams(false);
    }

    /**
     * Picture-in-picture border: a 1dp stroke, white on triple-PTZ devices. Fake triple devices
     * square the card when it has no border; otherwise they round the down card's left corners,
     * the triple card's right corners, or all corners of the upper card by 5dp. Other devices
     * round all corners or none.
     */
    public void showBorder(boolean showBorder, MaterialCardView mv) {
        mv.setStrokeWidth(showBorder ? (int) DisplayUtil.dp2px(this, 1) : 0);
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            mv.setStrokeColor(getResources().getColor(R.color.src_white));
        }

        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            if (!showBorder) {
                mv.setRadius(0);
                mv.setPreventCornerOverlap(false);
            } else {
                if (mv == mBinding.smallViewDownMcv) {
                    ShapeAppearanceModel.Builder builder = mv.getShapeAppearanceModel().toBuilder();
                    builder.setTopLeftCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    builder.setBottomLeftCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    mv.setShapeAppearanceModel(builder.build());
                    mv.setPreventCornerOverlap(true);
                } else if (mv == mBinding.smallViewDownTripleMcv) {
                    ShapeAppearanceModel.Builder builder = mv.getShapeAppearanceModel().toBuilder();
                    builder.setTopRightCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    builder.setBottomRightCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    mv.setShapeAppearanceModel(builder.build());
                    mv.setPreventCornerOverlap(true);
                } else {
                    mv.setRadius((int) DisplayUtil.dp2px(this, 5));
                }
            }
        } else {
            mv.setRadius(showBorder ? (int) DisplayUtil.dp2px(this, 5) : 0);
        }
    }

    /**
     * Selection border: a 2dp stroke in the c1 colour on a square card. Showing it also records
     * the card in mSelectBorderCardView.
     */
    private void showSelectBorder(boolean showBorder, MaterialCardView mv) {
        mv.setStrokeColor(getResources().getColor(R.color.src_c1));
        mv.setStrokeWidth(showBorder ? (int) DisplayUtil.dp2px(this, 2) : 0);
        mv.setRadius(0);
        if (showBorder) {
            mSelectBorderCardView = mv;
        }
    }

    /**
     * Enters the landscape picture-in-picture layout. Fake triple devices make the upper area big.
     * Real ones default to the upper area big with the start-side lower area small-left. On
     * triple-PTZ devices the selected lower view's area becomes big instead: traced through both
     * bullet cases, smallViewDownMcv maps to displayAreaDownFl and smallViewDownTripleMcv to
     * displayAreaDownTripleFl.
     */
    @Override
    public void changeDisplayMode() {
        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            changePipViewLayoutParams(true);
        } else {
            boolean isBulletPosition = mDisplayConfigPresenter.shouldChaneBulletPosition();
            FrameLayout largeFl = isBulletPosition ? mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
            FrameLayout leftFl = isBulletPosition ? mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;
            FrameLayout tempFl2 = mBinding.displayAreaUpFl;
            FrameLayout tempFl1 = largeFl;
            FrameLayout tempFl = leftFl;

            // On real triple PTZ devices the selected small view decides which area becomes big
            if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
                if (mSelectBorderCardView == mBinding.smallViewDownMcv)  {
                    if (!isBulletPosition) {
                        tempFl2 = largeFl;
                        tempFl1 = mBinding.displayAreaUpFl;
                        tempFl = leftFl;
                    } else {
                        tempFl2 = leftFl;
                        tempFl1 = largeFl;
                        tempFl = mBinding.displayAreaUpFl;
                    }
                } else if (mSelectBorderCardView == mBinding.smallViewDownTripleMcv) {
                    if (isBulletPosition) {
                        tempFl2 = largeFl;
                        tempFl1 = mBinding.displayAreaUpFl;
                        tempFl = leftFl;
                    } else {
                        tempFl2 = leftFl;
                        tempFl1 = largeFl;
                        tempFl = mBinding.displayAreaUpFl;
                    }
                }
            }

            changePipViewLayoutParams(tempFl2, tempFl1, tempFl);
        }
    }

    /**
     * Lays out the real triple picture-in-picture view. newBig fills the width at the height of
     * the short screen side, and both small windows are 112x64dp at the end edge. Reorder flags,
     * borders, selection, ball tag, toggles and zoom all follow the new roles, and the current
     * fragment is told.
     */
    public void changePipViewLayoutParams(final FrameLayout newBig,
                                          final FrameLayout newSmallLeft,
                                          final FrameLayout newSmallRight) {
        // Reordering is on whenever the upper area is not big, and triple-order only when the
        // second lower area is big.
        mBinding.rootFl.setShouldChangeOrder(newBig != mBinding.displayAreaUpFl);
        mBinding.rootFl.setShouldChangeTripleOrder(newBig == mBinding.displayAreaDownTripleFl);

        showBorder(newBig != mBinding.displayAreaUpFl, mBinding.smallViewUpMcv);
        showBorder(newBig != mBinding.displayAreaDownFl, mBinding.smallViewDownMcv);
        showBorder(newBig != mBinding.displayAreaDownTripleFl, mBinding.smallViewDownTripleMcv);

        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            if (newBig == mBinding.displayAreaUpFl) {
                mSelectBorderCardView = mBinding.smallViewUpMcv;
            } else if (newBig == mBinding.displayAreaDownFl){
                mSelectBorderCardView = mBinding.smallViewDownMcv;
            } else {
                mSelectBorderCardView = mBinding.smallViewDownTripleMcv;;
            }
        }

        //需要显示在上方的view
        FrameLayout.LayoutParams bigParams = (FrameLayout.LayoutParams) newBig.getLayoutParams();
        bigParams.setMargins(0, 0, 0, 0);
        bigParams.setMarginStart(0);
        bigParams.setMarginEnd(0);
        bigParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // The height is the portrait width, which is the short side and therefore the landscape
        // screen height.
        bigParams.height = mScreenSize.getWidth();
        newBig.setLayoutParams(bigParams);
        mCurrentBigLayout = newBig;
        if (!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && mFloatView != null) {
            mFloatView.setBallCameraTagVisibility(mCurrentBigLayout == mBinding.displayAreaUpFl);
        }

        // Small windows sit 65dp down while the menu is shown and 15dp down otherwise.
        int topMarginPx = (int) DisplayUtil.dp2px(this, mIsMenuShow ? 65 : 15);
        int windowWidth = (int) DisplayUtil.dp2px(this, 112);
        int windowHeight = (int) DisplayUtil.dp2px(this, 64);

        //需要显示在右边的左侧view
        FrameLayout.LayoutParams smallLeftParams = (FrameLayout.LayoutParams) newSmallLeft.getLayoutParams();
        smallLeftParams.width = windowWidth;
        smallLeftParams.height = windowHeight;
        smallLeftParams.gravity = Gravity.END;
        smallLeftParams.topMargin = topMarginPx;
        // End margins of 162dp and 45dp leave a 5dp gap between the two 112dp windows.
        smallLeftParams.setMarginEnd((int) DisplayUtil.dp2px(this, 162));
        newSmallLeft.setLayoutParams(smallLeftParams);
        mCurrentSmallLayoutLeft = newSmallLeft;

        //需要显示在右边的右侧view
        FrameLayout.LayoutParams smallRightParams = (FrameLayout.LayoutParams) newSmallRight.getLayoutParams();
        smallRightParams.width = windowWidth;
        smallRightParams.height = windowHeight;
        smallRightParams.gravity = Gravity.END;
        smallRightParams.topMargin = topMarginPx;
        smallRightParams.setMarginEnd((int) DisplayUtil.dp2px(this, 45));
        newSmallRight.setLayoutParams(smallRightParams);
        mCurrentSmallLayoutRight = newSmallRight;

        //设置隐藏显示按钮位置
        int centerTopMargin = smallLeftParams.topMargin + smallLeftParams.height / 2;
        // The toggles centre on the small windows, using a 39dp hide icon and a 32dp show icon. At
        // 3x density, top 195 and height 192 give centre 291, so the hide icon's top is 291 - 58 =
        // 233 and the show icon's is 291 - 48 = 243.
        int bottomTopMargin = centerTopMargin - (int) DisplayUtil.dp2px(this, 39) / 2;
        int topTopMargin = centerTopMargin - (int) DisplayUtil.dp2px(this, 32) / 2;
        FrameLayout.LayoutParams bottomIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenHideIv.getLayoutParams();
        bottomIvLp.topMargin = bottomTopMargin;
        mBinding.smallScreenHideIv.setLayoutParams(bottomIvLp);
        FrameLayout.LayoutParams topIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenShowIv.getLayoutParams();
        topIvLp.topMargin = topTopMargin;
        mBinding.smallScreenShowIv.setLayoutParams(topIvLp);

        changeScaleEnabled();
        if (mCurrentDisplayFragment != null) {
            mCurrentDisplayFragment.onPipViewLayoutChange();
        }

        // In ODM pro style in landscape, a big lower area hides the linkage sensor, and a big
        // upper area lets the float view handle PTZ.
        if (isODMProSoCam()) {
            if (mIsLandUI && newBig != mBinding.displayAreaUpFl) {
                if (getLinkageSensor().getVisibility() == View.VISIBLE) {
                    getLinkageSensor().setVisibility(View.GONE);
                }
            } else if (mIsLandUI){
                if (mFloatView != null) {
                    mFloatView.handlePTZSender();
                }
            }
        }
    }

    /**
     * Fake triple picture-in-picture layout. With the upper area big, it fills the screen and the
     * two lower areas become 108x98dp windows at the end edge. With the upper area small, it
     * becomes a 180x104dp window 45dp from the end, and the two lower areas split the root width,
     * each as tall as the short screen side, with diverView2 between them.
     */
    public void changePipViewLayoutParams(boolean upViewIsBig) {
        mBinding.rootFl.setShouldChangeOrder(!upViewIsBig);
        mBinding.rootFl.setShouldChangeTripleOrder(!upViewIsBig);

        showBorder(!upViewIsBig, mBinding.smallViewUpMcv);
        showBorder(upViewIsBig, mBinding.smallViewDownMcv);
        showBorder(upViewIsBig, mBinding.smallViewDownTripleMcv);

        int topMarginPx = (int) DisplayUtil.dp2px(this, mIsMenuShow ? 65 : 15);
        int smallUpViewWidth = (int) DisplayUtil.dp2px(this, 180);
        int smallUpViewHeight = (int) DisplayUtil.dp2px(this, 104);
        int bigDownViewWidth = (int) DisplayUtil.dp2px(this, 108);
        int bigDownViewHeight = (int) DisplayUtil.dp2px(this, 98);

        //需要显示在上方的view
        FrameLayout.LayoutParams upParams = (FrameLayout.LayoutParams) mBinding.displayAreaUpFl.getLayoutParams();
        upParams.topMargin = upViewIsBig ? 0 : topMarginPx;
        upParams.setMarginEnd(upViewIsBig ? 0 : (int) DisplayUtil.dp2px(this, 45));
        upParams.width = upViewIsBig ? FrameLayout.LayoutParams.MATCH_PARENT : smallUpViewWidth;
        upParams.height = upViewIsBig ? mScreenSize.getWidth() : smallUpViewHeight;
        upParams.gravity = upViewIsBig ? Gravity.START : Gravity.END;
        mBinding.displayAreaUpFl.setLayoutParams(upParams);
        // Null marks the upper area as small; no single lower area is recorded as big.
        mCurrentBigLayout = upViewIsBig ? mBinding.displayAreaUpFl : null;
        if (!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && mFloatView != null) {
            mFloatView.setBallCameraTagVisibility(mCurrentBigLayout == mBinding.displayAreaUpFl);
        }

        //需要显示在右边的左侧view
        FrameLayout.LayoutParams downParams = (FrameLayout.LayoutParams) mBinding.displayAreaDownFl.getLayoutParams();
        // The split uses the root's current measured width.
        downParams.width = upViewIsBig ? bigDownViewWidth : mBinding.getRoot().getWidth() / 2;
        downParams.height = upViewIsBig ? bigDownViewHeight : mScreenSize.getWidth();
        downParams.gravity = upViewIsBig ? Gravity.END : Gravity.START;
        downParams.topMargin = upViewIsBig ? topMarginPx : 0;
        downParams.setMarginStart(0);
        downParams.setMarginEnd(upViewIsBig ? (int) DisplayUtil.dp2px(this, 152) : 0);
        mBinding.displayAreaDownFl.setLayoutParams(downParams);
        mCurrentSmallLayoutLeft = mBinding.displayAreaDownFl;

        //需要显示在右边的右侧view
        FrameLayout.LayoutParams downTripleParams = (FrameLayout.LayoutParams) mBinding.displayAreaDownTripleFl.getLayoutParams();
        downTripleParams.width = upViewIsBig ? bigDownViewWidth : mBinding.getRoot().getWidth() / 2;
        downTripleParams.height = upViewIsBig ? bigDownViewHeight : mScreenSize.getWidth();
        downTripleParams.gravity = Gravity.END;
        downTripleParams.topMargin = upViewIsBig ? topMarginPx : 0;
        downTripleParams.setMarginEnd(upViewIsBig ? (int) DisplayUtil.dp2px(this, 45) : 0);
        mBinding.displayAreaDownTripleFl.setLayoutParams(downTripleParams);
        mCurrentSmallLayoutRight = mBinding.displayAreaDownTripleFl;

        mBinding.diverView2.setVisibility(upViewIsBig ? View.GONE : View.VISIBLE);

        //设置隐藏显示按钮位置
        int wholeTopMargin = (upViewIsBig ? downParams.topMargin : upParams.topMargin);
        // The toggles centre on the down window when the upper area is big, and on the upper
        // window otherwise.
        int wholeViewHeight = (upViewIsBig ? downParams.height : upParams.height);
        int centerTopMargin = wholeTopMargin + wholeViewHeight / 2;
        int bottomTopMargin = centerTopMargin - (int) DisplayUtil.dp2px(this, 39) / 2;
        int topTopMargin = centerTopMargin - (int) DisplayUtil.dp2px(this, 32) / 2;
        FrameLayout.LayoutParams bottomIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenHideIv.getLayoutParams();
        bottomIvLp.topMargin = bottomTopMargin;
        mBinding.smallScreenHideIv.setLayoutParams(bottomIvLp);
        FrameLayout.LayoutParams topIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenShowIv.getLayoutParams();
        topIvLp.topMargin = topTopMargin;
        mBinding.smallScreenShowIv.setLayoutParams(topIvLp);

        changeScaleEnabled();
        if (mCurrentDisplayFragment != null) {
            mCurrentDisplayFragment.onPipViewLayoutChange();
        }
    }

    /**
     * Landscape only: records the menu state, moves the small windows to 65dp or 15dp, and
     * re-centres the toggles on them using the toggles' measured heights.
     */
    @Override
    public void updateSmallScreenTopMargin(boolean isShow) {
        if (!isLandscapeDisplay()) {
            return;
        }
        mIsMenuShow = isShow;
        int topMargin = (int) DisplayUtil.dp2px(this, isShow ? 65 : 15);
        FrameLayout.LayoutParams params;
        // A fake triple device with the upper area small moves only the upper window.
        if (mDisplayConfigPresenter.isFakeTripleCameraDevice() && mCurrentBigLayout != mBinding.displayAreaUpFl) {
            params = (FrameLayout.LayoutParams) mBinding.displayAreaUpFl.getLayoutParams();
            params.topMargin = topMargin;
            mBinding.displayAreaUpFl.setLayoutParams(params);
        } else {
            params = (FrameLayout.LayoutParams) mCurrentSmallLayoutLeft.getLayoutParams();
            params.topMargin = topMargin;
            mCurrentSmallLayoutLeft.setLayoutParams(params);

            FrameLayout.LayoutParams smallRightParams = (FrameLayout.LayoutParams) mCurrentSmallLayoutRight.getLayoutParams();
            smallRightParams.topMargin = topMargin;
            mCurrentSmallLayoutRight.setLayoutParams(smallRightParams);
        }
        int centerTopMargin = params.topMargin + params.height / 2;
        int bottomTopMargin = centerTopMargin - mBinding.smallScreenHideIv.getHeight() / 2;
        int topTopMargin = centerTopMargin - mBinding.smallScreenShowIv.getHeight() / 2;
        FrameLayout.LayoutParams bottomIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenHideIv.getLayoutParams();
        bottomIvLp.topMargin = bottomTopMargin;
        mBinding.smallScreenHideIv.setLayoutParams(bottomIvLp);
        FrameLayout.LayoutParams topIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenShowIv.getLayoutParams();
        topIvLp.topMargin = topTopMargin;
        mBinding.smallScreenShowIv.setLayoutParams(topIvLp);
    }

    /**
     * Landscape only: flips the toggles and hides the small windows with INVISIBLE, which keeps
     * their layout slots.
     */
    public void updateSmallScreenVisibility(boolean isVisible) {
        if (!isLandscapeDisplay()) {
            return;
        }
        mBinding.smallScreenShowIv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        mBinding.smallScreenHideIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (mDisplayConfigPresenter.isFakeTripleCameraDevice() && mCurrentBigLayout != mBinding.displayAreaUpFl) {
            mBinding.displayAreaUpFl.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } else {
            mCurrentSmallLayoutLeft.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            mCurrentSmallLayoutRight.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Created once with only a confirm button, then shown again whenever it is hidden.
     */
    @Override
    public void showNotSupportDialog() {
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

    /**
     * Ignored before the upper renderer exists.
     */
    @Override
    public void keepOriginAspect(boolean keep, int index) {
        if (mRenderPipe != null) {
            mRenderPipe.enableKeepAspect(keep, index);
        }
    }

    /**
     * Without force, true requires the previous fragment to have been playback; the method then
     * reports whether this orientation's playback fragment exists.
     */
    @Override
    public boolean isPlaybackCreated(boolean force, boolean isLand) {
        if (!force) {
            if (mLastDisplayFragment == null || !mLastDisplayFragment.isPlayback()) {
                return false;
            }
        }
        return (isLand ? mEventControl4LandFragment != null :
                mEventControlFragment != null);
    }

    /**
     * Skipped while finishing or in landscape. Shows a non-cancelable promotion with a 5-second
     * countdown. Close and image clicks cancel the countdown, and a checked box records no more
     * tips for this device. The image opens the cloud store with from 26, channel and uid for
     * previewAd, or with from 22 for previewIotAd.
     */
    @Override
    public void showCloudPromotion(String flag, Object url) {
        if (isFinishing() || isLandscapeDisplay()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_preview_cloud_promotion, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(view)
                .setCancelable(false)
                .create();
        TextView tvCountDown = view.findViewById(R.id.tv_countdown);
        CheckBox cbTips = view.findViewById(R.id.cb_no_tips);
        ImageView iv = view.findViewById(R.id.iv_bg);
        cbTips.setText(SrcStringManager.SRC_do_not_tip_always);
        // The checkbox colour depends on the flag.
        if ("previewIotAd".equals(flag)) {
            cbTips.setTextColor(Color.parseColor("#4cffffff"));
            cbTips.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#4cffffff")));
        } else {
            cbTips.setTextColor(Color.parseColor("#dddddddd"));
            cbTips.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#dddddddd")));
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (cbTips.isChecked()) {
                mDisplayConfigPresenter.addCloudAdNoTips(mUID);
            }
            dialog.dismiss();
            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
            }

        });
        Glide.with(this).load(url).into(iv);
        iv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if ("previewAd".equals(flag)) {
                bundle.putInt("from", 26);
                bundle.putInt("channel", mChannel);
                bundle.putString("uid_key", mUID);
            } else if ("previewIotAd".equals(flag)) {
                bundle.putInt("from", 22);
            }
            Intent intent = new Intent(X35TripleCameraDeviceDisplayActivity.this, CloudStoreActivity03.class);
            intent.putExtras(bundle);
            startActivity(intent);
            dialog.dismiss();
            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
            }
            if (cbTips.isChecked()) {
                mDisplayConfigPresenter.addCloudAdNoTips(mUID);
            }
        });
        // Ticks once per second with the whole seconds left, so 4999 ms shows 4s. onFinish honours
        // the checkbox, nulls the timer and dismisses the dialog; on a finishing page it only
        // nulls the timer and dismisses.
        mCloudAdTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    return;
                }
                tvCountDown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    mCloudAdTimer = null;
                    dialog.dismiss();
                    return;
                }
                if (cbTips.isChecked()) {
                    mDisplayConfigPresenter.addCloudAdNoTips(mUID);
                }
                mCloudAdTimer = null;
                dialog.dismiss();
            }
        };
        mCloudAdTimer.start();
        dialog.show();
        // The window background is replaced by an empty ColorDrawable.
        if (dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable());
        }
    }


    //--------Keep device status start--------

    @Override
    public Dialog getCalendarDialog(boolean justGet) {
        // With justGet set, returns the existing dialog or null without creating one.
        if (mCalendarDialogV2 == null && !justGet) {
            mCalendarDialogV2 = new X35CalendarDialog(this);
        }
        return mCalendarDialogV2;
    }

    /**
     * Sound and call-sound flags are stored here so fragments can share them across switches.
     */
    @Override
    public void updateSoundStatus(boolean on) {
        this.mSoundOn = on;
    }

    @Override
    public boolean getSoundStatus() {
        return mSoundOn;
    }

    @Override
    public void updateKeepCallSoundOpenStatus(boolean open) {
        this.mCallStatus = open;
    }

    @Override
    public boolean getKeepCallSoundOpenStatus() {
        return this.mCallStatus;
    }

    //decide whether update device item after exit fragment
    @Override
    public void updateDeviceItemAfterExit() {
        // Read only by the call or forced-demolition branch of handleExit.
        shouldUpdateDeviceItem = true;
    }


    //--------Keep device status end--------


    private X35DisplayFragment findFragmentByTag(Class<? extends X35DisplayFragment> clzss) {
        // Finds only fragments tagged with their class's simple name.
        return (X35DisplayFragment) getSupportFragmentManager().findFragmentByTag(clzss.getSimpleName());
    }

    @Override
    public void onTimeout(int timerId) {
        // Each firing of the record task flips the dot between VISIBLE and INVISIBLE on the view's
        // thread; other ids and a cleared binding are ignored.
        if (timerId == mRecordVisibleTimeout) {
            if (mBinding == null) return;
            mBinding.displayFloatRecordStatusV.post(() -> mBinding.displayFloatRecordStatusV.setVisibility(mBinding.displayFloatRecordStatusV.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));
        }
    }

    /**
     * An explicit value enables or disables zoom on all three renderers. Without one, the upper
     * pipe zooms only when it is big. The lower helpers zoom when their own area is big, or, on
     * fake triple devices, whenever the upper area is not big, including when no area is recorded
     * as big.
     */
    private void changeScaleEnabled(boolean... enabled) {
        if (mRenderPipe != null) {
            boolean b;
            if (enabled.length > 0) {
                b = enabled[0];
            } else {
                b = mCurrentBigLayout == mBinding.displayAreaUpFl;
            }
            mRenderPipe.enableScale(b);
        }
        if (mGLRenderHelper != null) {
            boolean bottom;

            if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
                bottom = mCurrentBigLayout != mBinding.displayAreaUpFl;
            } else {
                bottom = mCurrentBigLayout == mBinding.displayAreaDownFl;
            }
            boolean b;
            if (enabled.length > 0) {
                b = enabled[0];
            } else {
                b = bottom;
            }
            mGLRenderHelper.enableScale(b);
        }
        if (mGLRenderHelper1 != null) {
            boolean bottomTriple;
            if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
                bottomTriple = mCurrentBigLayout != mBinding.displayAreaUpFl;
            } else {
                bottomTriple = mCurrentBigLayout == mBinding.displayAreaDownTripleFl;
            }
            boolean b;
            if (enabled.length > 0) {
                b = enabled[0];
            } else {
                b = bottomTriple;
            }
            mGLRenderHelper1.enableScale(b);
        }
    }

    /**
     * Counts the weak-signal help click in the preview counter during live and in the card counter
     * otherwise, then opens the page if the presenter provides one.
     */
    private void onTitleSignalWeakClick() {
        if (isLivePlay()) {
            DevPowerSignalInfoPool.addPreviewClickWeakHelpCnt(false);
        } else {
            DevPowerSignalInfoPool.addCardClickWeakHelpCnt(false);
        }
        Intent weakIntent = mDisplayConfigPresenter.getDeviceSignalWeakPageIntent();
        if (weakIntent != null) {
            startActivity(weakIntent);
        }

    }

    /**
     * Works only after onResume. Showing creates the popup once and gives it the current and live
     * fragments. In landscape it is placed 60dp from the start and centred vertically; in portrait
     * it is 12dp in and 39dp above the divider. Hiding dismisses it.
     */
    @Override
    public void showAdjustPwmBrightnessDialog(boolean show) {
        if (!isResume) {
            return;
        }

        if (show) {
            if (mAdjustBrightnessPopupWindow == null) {
                mAdjustBrightnessPopupWindow = new AdjustBrightnessPopupWindow(X35TripleCameraDeviceDisplayActivity.this);
            }
            mAdjustBrightnessPopupWindow.setCurrentFragment(mCurrentDisplayFragment);
            mAdjustBrightnessPopupWindow.setLiveControlFragment(mLiveControlFragment, mLiveControl4LandFragment);
            if (!mAdjustBrightnessPopupWindow.isShowing()) {
                int xOff = (int) DisplayUtil.dp2px(X35TripleCameraDeviceDisplayActivity.this, (isLandscapeDisplay() ? 60 : 12));
                if (isLandscapeDisplay()) {
                    mAdjustBrightnessPopupWindow.showAtLocation(mBinding.rootFl, Gravity.CENTER_VERTICAL | Gravity.START, xOff, 0);
                } else {
                    int y = (int) (mBinding.diverView.getY() - DisplayUtil.dp2px(X35TripleCameraDeviceDisplayActivity.this, 39));
                    mAdjustBrightnessPopupWindow.showAtLocation(mBinding.rootFl, Gravity.NO_GRAVITY, xOff, y);
                }
            }
        } else {
            if (mAdjustBrightnessPopupWindow != null) {
                mAdjustBrightnessPopupWindow.dismiss();
            }
        }
    }

    /**
     * Forwarded only when the popup exists.
     */
    @Override
    public void setPwmBrightness(boolean isOn, int value) {
        if (mAdjustBrightnessPopupWindow != null) {
            mAdjustBrightnessPopupWindow.setPwmLightness(isOn, value);
        }
    }

    @Override
    public LteOverseaPreviewHelper getLtePreviewHelper() {
        return mDisplayConfigPresenter.getLtePreviewHelper();
    }

    /**
     * Hiding never creates the popup. Showing may turn on the guide page when in portrait, when
     * the playback fragment can show its card tip, and when the guide has not been shown. The tip
     * sits at the status bar height plus 70dp in portrait; in landscape the icon is offset by half
     * the long side minus 45dp.
     */
    @Override
    public void showPlayBackCardServicePopWindow(boolean show, boolean showEventGuide) {
        if (mCardShopTipPopupHelper == null) {
            if (!show) {
                return;
            }
            mCardShopTipPopupHelper = new CardShopTipPopupWindow(this, mUID);
        }
        int height = (int) (StatusBarUtils.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 70));
        if (show) {
            if (mEventControlFragment != null && mEventControlFragment instanceof X35DualCameraDeviceEventControlFragment) {
                boolean needScrollTip = !isLandscapeDisplay() && ((X35DualCameraDeviceEventControlFragment) mEventControlFragment).canShowTFCardGuideTip();
                if (!mHadShowedGuideTip && needScrollTip) {
                    mCardShopTipPopupHelper.setShowGuidePage(true);
                }
            }
            if (isLandscapeDisplay()) {
                DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(this);
                int xOff = metrics.heightPixels / 2 - (int) DisplayUtil.dp2px(this, 45);
                mCardShopTipPopupHelper.showIcon(mBinding.displayViewUp, 0, xOff, true);
            } else {
                mCardShopTipPopupHelper.showTip(mBinding.displayViewUp, 0, height, height + ((int) DisplayUtil.dp2px(this, 20)));
            }
        } else {
            mCardShopTipPopupHelper.clearPopWindow();
        }
    }

    /**
     * The same placement rules as the card popup, without a guide page.
     */
    @Override
    public void showWechatVideoCallPopWindow(boolean show, boolean isCloud) {
        if (mWechatCallIconPopupWindow == null) {
            if (!show) {
                return;
            }
            mWechatCallIconPopupWindow = new WechatCallIconPopupWindow(this, mUID, isCloud);
        }
        int height = (int) (StatusBarUtils.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 70));
        if (show) {
            if (isLandscapeDisplay()) {
                DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(this);
                int xOff = metrics.heightPixels / 2 - (int) DisplayUtil.dp2px(this, 45);
                mWechatCallIconPopupWindow.showIcon(mBinding.displayViewUp, 0, xOff);
            } else {
                mWechatCallIconPopupWindow.showIcon(mBinding.displayViewUp, 0, height);
            }
        } else {
            mWechatCallIconPopupWindow.clearPopWindow();
        }
    }

    /**
     * The view's parent must use FrameLayout.LayoutParams.
     */
    private void setViewTopMargin(View view, int topMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    /**
     * Live hides both cloud entries. Playback shows the ODM or the standard entry when clicking is
     * allowed, and picks the icons and label according to whether cloud service is open; otherwise
     * both are hidden.
     */
    @Override
    public void updateTitleBarRightBtnIcon(boolean ableClickCloudIcon, boolean hasOpenedCloudService) {
        if (!mIsPlayback) {
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);
            mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.GONE);
        } else if (ableClickCloudIcon) {
            if (isJinMaiStyleTitle()) {
                mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.VISIBLE);
            } else {
                mBinding.titleLayout.titleCloudIv.setVisibility(View.VISIBLE);
            }
            int odmImg = mDisplayConfigPresenter.showCamouflageStyle() ? R.mipmap.preview_ic_cloud_manage_odm : R.mipmap.playback_ic_cloud_notopen;
            mBinding.titleLayout.titleCloudIv.setImageResource(hasOpenedCloudService ? R.mipmap.playback_ic_cloud_notopen : R.mipmap.playback_ic_cloud_open);
            mBinding.titleLayout.odmTitleCloudIv.setImageResource(hasOpenedCloudService ? odmImg : R.mipmap.playback_ic_cloud_open);
            mBinding.titleLayout.odmTitleCloudTv.setText(hasOpenedCloudService ? R.string.cloud_cloud_service_management : R.string.cloud_storage);
        } else {
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);
            mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the selected camera: 1 for the down area, 2 for the triple area, 0 otherwise.
     * Portrait reads the selection border, and landscape reads the big area.
     */
    @Override
    public int selectTriplePtzIndex() {
        if (!mIsLandUI) {
            if (mSelectBorderCardView == mBinding.smallViewDownMcv) {
                return 1;
            } else if (mSelectBorderCardView == mBinding.smallViewDownTripleMcv) {
                return 2;
            }
        } else {
            if (mCurrentBigLayout == mBinding.displayAreaDownFl) return 1;
            if (mCurrentBigLayout == mBinding.displayAreaDownTripleFl) return 2;
        }
        return 0;
    }


    /**
     * Shows or hides the playback download button.
     */
    public void toggleDownloadBtnVisibility(boolean visibility) {
        mBinding.playbackDownloadBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Download goes to the current fragment after the veto.
     */
    private void onDownloadBtnClick(View v) {
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }
        mCurrentDisplayFragment.handleDownloadBtnCLick();
    }

    /**
     * Device swipes work only in portrait live, without a call or forced demolition, after leave()
     * agrees and when the util allows a change. The current fragment exits, then the device
     * changes after 300 ms when the pipe's display mode is not 0, and after 200 ms otherwise.
     */
    @Override
    public void onScrollChangeDevice(boolean next) {
        if (mIsPlayback || isLandscapeDisplay()) {
            return;
        }
        if (mCurrentDisplayFragment.isOneKeyCall() || mCurrentDisplayFragment.isForceDemolition()) {
            return;
        }
        if (!mCurrentDisplayFragment.leave()) {
            return;
        }

        if (!LiveViewChangeDeviceUtil.canChangeDevice()) {
            return;
        }
        mCurrentDisplayFragment.exit(false);
        long changeDeviceDelay = mRenderPipe.getDisplayMode() != 0 ? 300 : 200;
        mBinding.displayViewUp.postDelayed(() -> {
            LiveViewChangeDeviceUtil.changeDevice(mUID, mChannel, next, X35TripleCameraDeviceDisplayActivity.this);
        }, changeDeviceDelay);
    }

    /**
     * Skipped when there is no level text, device id or wrapper. Otherwise logs a click or show
     * event with the level, id and device type.
     */
    private void uploadSecurityLevelLog(boolean isClick) {
        if (TextUtils.isEmpty(mLevelText) || TextUtils.isEmpty(getCurrentDeviceId())) {
            return;
        }
        if (mDisplayConfigPresenter.getRealWrapper(mChannel) == null) {
            return;
        }
        NewAliStatLog log = new NewAliStatLog(isClick ? EventSourceDefine.PREVIEW_CLICK_SECURITYLEVEL : EventSourceDefine.PREVIEW_SHOW_SECURITYLEVEL, "");
        log.putStatItem("level", mLevelText);
        log.putStatItem("DeviceID", getCurrentDeviceId());
        log.putStatItem("DeviceType", mDisplayConfigPresenter.getRealWrapper(mChannel).getDeviceTypeName());
        log.upload();
    }

    /**
     * Asks the current fragment.
     */
    @Override
    public boolean isBuiltinPlayback() {
        return mCurrentDisplayFragment.isBuiltinPlayback();
    }

    /**
     * Looks up the device's company service URL while a loading dialog shows. An empty result
     * falls back to the app-level service info, and errors just hide the dialog.
     */
    protected void onClickLiveChat(String eseeID) {
        showLoadingDialog();
        HelpCenterUtils.getInstance().getCompanyInfo(this, eseeID, (data, code, msg, list) -> {
            hideLoadingDialog();
            String customerServiceUrl = getCustomerServiceUrl(list);
            if (TextUtils.isEmpty(customerServiceUrl)) {
                getDefaultServiceInfo(eseeID);
            } else {
                toCustomServicePage(eseeID, customerServiceUrl);
            }
        }, (result, msg) -> hideLoadingDialog());
    }

    /**
     * App-level lookup; it navigates even with an empty URL, which toCustomServicePage then
     * ignores.
     */
    private void getDefaultServiceInfo(String eseeID) {
        showLoadingDialog();
        HelpCenterUtils.getInstance().getAppServiceInfo(this, "1000000000", UserCache.getInstance().getAccessToken(),
                -1, (data, code, msg, list) -> {
                    hideLoadingDialog();
                    String customerServiceUrl = getCustomerServiceUrl(list);
                    toCustomServicePage(eseeID, customerServiceUrl);
                }, (result, msg) -> hideLoadingDialog());
    }

    private void toCustomServicePage(String eseeID, String mCustomerServiceUrl) {
        // Appends the device id to the URL; nothing opens when the result is empty.
        String resultUrl = UDeskUrlHelper.splicParameters(mCustomerServiceUrl, eseeID);
        if (TextUtils.isEmpty(resultUrl)) {
            return;
        }

        RouterUtil.build("/ModulePerson/OfflineCustomerMsgH5Activity")
                .withString("after_device_name_h5_url", resultUrl)
                .navigation();
    }

    private String getCustomerServiceUrl(List<AppServiceInfo> appServiceInfoList) {
        // Stays empty when the list is null or no entry matches.
        String customUrl = "";
        if (appServiceInfoList == null) {
            return customUrl;
        }
        for (AppServiceInfo custom : appServiceInfoList) {
            // platform type 1, platform source 10; the last match wins
            if ((custom != null) && (custom.getPlatform_type() == 1) && (custom.getPlatform_source() == 10) && (custom.getPlatform_config() != null)) {
                customUrl = custom.getPlatform_config().getReqUrl();
            }
        }

        return customUrl;
    }

    @Override
    public void updateChannelDialog(int channelCount) {

    }

    @Override
    public void showChannelDialog(View anchorView) {

    }

    @Override
    public void dismissChannelDialog() {

    }

    @Override
    public void updateAspectDialog(Map<String, Integer> supportAspectModes, int curAspectMode) {

    }

    @Override
    public final void showAspectDialog() {

    }

    @Override
    public X35LensLinkageView getLinkageView() {
        // Always null here, so every getLinkageView() != null guard in this class is skipped.
        return null;
    }

    /**
     * 判断是否为 ODM PRO 版 SOCAM
     *
     * @return t：是<br/>f：否
     */
    private boolean isODMProSoCam() {
        // False without a wrapper, for devices that are not real triple, and when the ODM
        // configuration is missing.
        DeviceWrapper wrapper = mDisplayConfigPresenter.getWrapper();
        if (wrapper == null) {
            return false;
        }

        if (!wrapper.isRealTripleCameraDevice()) {
            return false;
        }

        if (JAODMManager.mJAODMManager == null || JAODMManager.mJAODMManager.getJaMe() == null) {
            return false;
        }
        return JAODMManager.mJAODMManager.getJaMe().isProSoCamStyle();
    }
}
