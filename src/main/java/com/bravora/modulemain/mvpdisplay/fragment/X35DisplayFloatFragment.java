/*
 * Drives the overlay drawn over the device video: the play button, error and prompt panels,
 * battery, signal and record indicators, the digital-zoom badge, the trial countdown popup and the
 * data and battery-saving tips. Other parts of the screen reach it mostly through ContactBridge:
 * each Bundle passed to onContactAvailable is checked key by key and turned into view changes, and
 * user taps go back out as Bundles sent through ContactBridge. X35FloatWidgetPresenter supplies
 * device, cloud and permission state and calls back through the FloatWidgetContact.IView methods.
 * Two TimeoutManager tasks, registered in init and removed in onDestroyView, auto-hide the
 * floating panel and toggle the recording dot. Only one panel at a time lives in
 * floatTipContainerFl, tracked by mFloatHolder, and work posted to mHandler is dropped once
 * onDestroyView clears it.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import androidx.core.text.TextUtilsCompat;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.BLEDevRebootDialog;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.dialog.TFPlaybackExceptionDialog;
import com.bravora.modulemain.dialog.TFPlaybackLackDialog;
import com.bravora.modulemain.dialog.TFPlaybackOffLineDialog;
import com.bravora.modulemain.dialog.X35DevOfflineHelpDialog;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.helper.display.ImageViewHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35FloatWidgetPresenter;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import android.text.TextUtils;
import android.widget.LinearLayout;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35TripleCameraDeviceDisplayActivity;
import com.bravora.modulesrc.SrcStringManager;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.widget.FrameLayout;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.bravora.commonutils.cache.HabitCache;
import android.content.Context;
import android.graphics.drawable.Drawable;
import com.dalvafen.device.cloud.log.CloudStorageMigrationTipsLogger;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.dialog.X35LteCardExceptionDialog;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.dalvafen.http.log.ans.DeviceOfflineHelpPopLogger;
import com.dalvafen.modulelist.helper.LteDevCloudHelper;
import com.bravora.commonutils.weight.BatteryView;
import java.util.TimeZone;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.inputmethod.InputMethodManager;
import androidx.constraintlayout.widget.ConstraintSet;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.http.log.ans.UnfindTFHelpPopLogger;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.RoundBackgroundColorSpan;
import com.bravora.modulemain.dialog.X35PlayErrorDialog;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import org.json.JSONObject;
import android.widget.ImageView;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity;
import com.bravora.modulemain.x350.view.X35DevSettingGatewayActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;

/**
 * Plays three roles: FloatWidgetContact.IView for the presenter, ContactBridge.Bridge under the
 * tag "float" for Bundle messages, and TimeoutManager.TimeoutCallback for the two timer tasks
 * created in init. Incoming Bundles and presenter calls both end up editing the same view state,
 * so fields such as mIsFloatPanelShow, mFloatHolder and mIsLandUI are shared by all three paths.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    /**
     * True while the landscape arrangement is applied. changeLand and changePort set it,
     * onSaveInstanceState stores it under "IS_LANDUI", and onCreateView reads it back so init
     * picks the matching arrangement after the fragment is recreated.
     */
    private boolean mIsLandUI;
    /**
     * Built in init as an endless alpha fade. The "play_fast" branch of onContactAvailable starts
     * it on displayFloatFastIv when fast play turns on and clears it when it turns off.
     */
    private Animation mFastReplyAnimation;

    /**
     * Filled by initData from the device or group found for the intent's "uid_key". If neither
     * list knows the key, these keep their previous values, which are null on a fresh fragment.
     */
    protected DeviceInfo mDeviceInfo;
    protected Options mDeviceOption;
    protected MonitorDevice mDevice;
    protected DeviceWrapper mDeviceWrapper;

    /**
     * Wraps displayFloatPlayIv. Its pressed state switches between the two images set in initView
     * and is read as the current play state by onPlayClicked and togglePlayViewVisibility. Set to
     * null in onDestroyView.
     */
    private ViewHelper mPlayPanel;
    /**
     * Set by onPlayTypeChange; checkShowLowBatteryTips shows the low-battery text only while this
     * is true.
     */
    private boolean mIsLive;
    /**
     * Last value of the "play_channel_switch" key. Kept so rotation and panel toggling can bring
     * the channel selector back without a new message.
     */
    private boolean mIsChannelPanelShow;
    /**
     * Set by updateSurfaceViewHalfScreenStyle. In portrait it moves the record status, page,
     * signal and tip views further down (for example 114 dp instead of 10 dp for the record
     * status).
     */
    private boolean mIsSurfaceViewHalfScreenStyle;
    /**
     * Refreshed at the start of every onContactAvailable call from the host activity. It picks the
     * portrait bottom margin of the tip views and filters which battery-saving tips may appear.
     */
    private boolean mIsPlaybackPage;
    /**
     * Main-looper handler created in init and set to null in onDestroyView. Most posting methods
     * check it first, so after teardown they return instead of touching views.
     */
    private Handler mHandler;

    /**
     * Trial countdown popup, created on first use in showIOTOnTrialTips and reused after that;
     * dismissed in onDestroyView.
     */
    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget;
    /**
     * Last portrait vertical offset used for the trial popup, in pixels. Zero means not yet
     * measured; onConfigurationChanged computes it only in that case.
     */
    private int trialTimeTipsOffset = 0;
    /**
     * Holder for the single view currently inside floatTipContainerFl, or null when the container
     * is empty. The show methods test its type with instanceof to decide whether to reuse the
     * panel or inflate a new one.
     */
    private FloatHolder mFloatHolder;

    /**
     * Ids returned by TimeoutManager.addTask, -1 until init runs. onTimeout compares its tag with
     * these two ids to tell the tasks apart, and the "float_display_action" branch skips its work
     * while the float id is still -1.
     */
    private int mFloatVisibleTimeout = -1;
    private int mRecordVisibleTimeout = -1;

    /**
     * Values from the latest "battery_save_tips" message. They are read again when the user closes
     * the tip, to store the dismissal per type and status and to fill the stat event.
     */
    private int mBatteryStatus;
    private int mBatteryFormType;
    private int mBattery;
    /**
     * Channel index from the intent extra "channel" (0 when absent). Used to read per-channel
     * battery values and as the channel the doorbell repair deletes and adds back.
     */
    protected int mCurrentChannel;
    /**
     * Returned as the answer to a "preview_security_status" query. showSteamDisconnectStatus sets
     * it; clearFloatContent and the keep-playing button clear it.
     */
    private boolean mPreviewAffectSecurity; //预览时是否影响安防
    protected Intent mIntent;
    protected int mFrom;
    /**
     * Created in initView; shown and dismissed by the doorbell repair link built in colorSpan.
     */
    private LoadingDialog mLoadingDialog;
    private final long DOORBELL_NOT_WOKEN_UP_SHOW_TIME = 1000 * 60 * 60 * 4; //持续4小时
    private X35DevOfflineHelpDialog mHelpDialog;

    /**
     * Starts true because the panel is visible at creation. Every show and hide goes through
     * togglePlayViewVisibility, which keeps this in step and reports it over ContactBridge.
     */
    private boolean mIsFloatPanelShow = true;
    /**
     * Remembers that the battery indicator should be visible while landscape hides it; changePort
     * shows it again and clears this.
     */
    private boolean mIsBatteryShow = false;
    /**
     * Last value of "play_btn". When false, togglePlayViewVisibility always hides the play panel.
     */
    private boolean mIsPlayShow = false;
    /**
     * Last value from the "live_data_bus_key_transfer_cloud" LiveDataBus channel;
     * showTransferCloudTips shows the migration banner only when it is true.
     */
    private boolean mCanShowCloudMigration = false;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter = new X35FloatWidgetPresenter();
    private final DeviceListHelper mListHelper = new DeviceListHelper();

    private BLEDevRebootDialog mRebootDialog;

    private TFPlaybackOffLineDialog mPlaybackOffLineDialog;
    private TFPlaybackLackDialog mTFPlaybackLackDialog;
    private TFPlaybackExceptionDialog mTFPlaybackExceptionDialog;
    /**
     * Created on the first zoomAnimation and reused; cancelZoomAnimationAndHide cancels it and
     * sets it to null so the next zoom builds a new one.
     */
    private AnimatorSet mRuleViewAnimatorSet;
    /**
     * Guard that stops zoomAnimation from restarting while a rotation is running; the animator
     * listener sets it back to true on end or cancel.
     */
    private boolean canZoomAnimation = true;

    /**
     * Created on first use in showRecordStatus; the GMT zone keeps an elapsed count free of any
     * local offset.
     */
    private SimpleDateFormat mRecordTimeFormat;

    /**
     * Password dialog created on the first showInputPasswordDialog call and reused afterward;
     * onDestroyView dismisses it and sets it to null.
     */
    private DevicePwdDialog mInputNewPwdDialog;

    private CommonTipDialog mDoorbellRepairedDialog;

    /**
     * Keys "type_status" already reported by reportBatteryOnce. This is an instance field, so a
     * new fragment instance starts with an empty set.
     */
    private final Set<String> sReportedBatteryEvents = new HashSet<>();

    /**
     * Restores the landscape flag saved by onSaveInstanceState; with no saved state it keeps
     * false, so init applies the portrait arrangement.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            mIsLandUI = savedInstanceState.getBoolean("IS_LANDUI", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreateView, or rotation restores portrait every
        // time.
        outState.putBoolean("IS_LANDUI", mIsLandUI);
        super.onSaveInstanceState(outState);
    }

    /**
     * Arguments are handed only to the presenter; a null bundle is ignored and nothing is kept on
     * the fragment itself.
     */
    @Override
    public void setArguments(Bundle args) {
        if (null != args) {
            mFloatWidgetPresenter.setArguments(args);
        }
    }

    @Override
    protected MainFragmentDisplayFloatLayoutX35Binding bindView(LayoutInflater inflater, ViewGroup container, boolean useBinding) {
        // Inflates through getLayoutInflater rather than the inflater parameter, and passes false
        // so the base fragment decides where the root view is attached.
        return MainFragmentDisplayFloatLayoutX35Binding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mFloatWidgetPresenter);
    }

    /**
     * The order matters: the bridge is registered first so incoming Bundles reach this fragment,
     * and both TimeoutManager tasks are created before changeLand or changePort, since both call
     * doTask with mFloatVisibleTimeout.
     */
    @Override
    protected void init() {
        ContactBridge.register(this);
        // The float task is what auto-hides the panel: onTimeout with this id calls
        // togglePlayViewVisibility(false).
        mFloatVisibleTimeout = TimeoutManager.getInstance().addTask(5000, this);
        // The record task drives the recording dot: each onTimeout with this id flips
        // displayFloatRecordStatusV between visible and invisible.
        mRecordVisibleTimeout = TimeoutManager.getInstance().addTask(600, 1, this);
        initView();

        // Fades from transparent to opaque over 1000 ms and restarts without end, so the fast-play
        // icon pulses while playback is fast.
        mFastReplyAnimation = new AlphaAnimation(0F, 1F);
        mFastReplyAnimation.setInterpolator(new DecelerateInterpolator());
        mFastReplyAnimation.setDuration(1000);
        mFastReplyAnimation.setRepeatMode(Animation.RESTART);
        mFastReplyAnimation.setRepeatCount(Animation.INFINITE);
        mHandler = new Handler(Looper.getMainLooper());


        // Applies the arrangement matching the flag restored in onCreateView, which is false on a
        // fresh start.
        if (mIsLandUI) {
            changeLand();
        } else {
            changePort();
        }

        // Device data comes from the hosting activity's intent, so the activity must be attached
        // when init runs.
        initData(getActivity().getIntent());
    }

    /**
     * Resolves the device for this screen and wires the LiveDataBus observers. The Opt chain stops
     * at the first null: an unknown "uid_key" leaves mDeviceInfo, mDevice and mDeviceOption
     * unchanged. Ends with a low-battery check because the device is only known from here on.
     */
    public void initData(Intent intent) {

        mIntent = intent;
        Opt.ofNullable(intent)
                .map(in -> {
                    mCurrentChannel = in.getIntExtra("channel", 0);
                    mFrom = in.getIntExtra("from", -1);
                    String deviceKey = in.getStringExtra("uid_key");
                    // The key is looked up in the device list first and only then in the group
                    // list, so a key present in both resolves to the device.
                    mDeviceWrapper = DeviceListManager.getDefault().findDevice(deviceKey);
                    if (mDeviceWrapper == null) {
                        mDeviceWrapper = GroupListManager.getDefault().findGroup(deviceKey);
                    }
                    return mDeviceWrapper;
                })
                .map(wr -> {
                    mDeviceInfo = wr.getInfo();
                    mDevice = wr.getDevice();
                    return mDevice;
                })
                .ifPresent(de -> {
                    mDeviceOption = de.getOptions();
                });

        // Observer tied to this fragment's lifecycle. It ignores values once mHandler is null,
        // which is true after onDestroyView.
        LiveDataBus.getInstance().with("live_data_bus_key_transfer_cloud", Boolean.class).
                observe(this, aBoolean -> {
                    if (mHandler != null) {
                        mCanShowCloudMigration = aBoolean;
                        // When migration may be shown but channel 0 is not playing, only the flag
                        // is stored and the banner is left as it is. A false value always reaches
                        // showTransferCloudTips, which then hides the banner.
                        if (mCanShowCloudMigration && !mFloatWidgetPresenter.isPlaying(0)) {
                            return;
                        }
                        showTransferCloudTips();
                    }
                });

        // Any string on this channel makes the presenter re-evaluate whether the cloud migration
        // banner may appear; the payload itself is not read.
        LiveDataBus.getInstance().with("checkCanShowCloudTransfer", String.class).
                observe(this, src -> {
                    if (mHandler != null) {
                        mFloatWidgetPresenter.checkCanShowCloudTransfer();
                    }
                });

        // First check of the low-battery text; onPlayTypeChange repeats it whenever the play type
        // changes.
        checkShowLowBatteryTips();
    }

    /**
     * Tears down in an order that matters: callbacks and timers stop first, then dialogs close,
     * then the handler is cleared, and the float content and bridge channel are cleaned before
     * super.onDestroyView runs.
     */
    @Override
    public void onDestroyView() {
        if (null != trialTipsTarget) {
            trialTipsTarget.dismissImmediately();
        }
        ContactBridge.unregister(this);
        // Removing both tasks keeps onTimeout from firing for views that are going away.
        TimeoutManager.getInstance().removeTask(mFloatVisibleTimeout);
        TimeoutManager.getInstance().removeTask(mRecordVisibleTimeout);
        // Nulled so later callbacks that check these fields skip their work.
        mPlayPanel = null;
        mIDisplayView = null;
        // Cancelling also hides the zoom badge, because the animator listener and this method both
        // set it to GONE.
        cancelZoomAnimationAndHide();
        if (mHelpDialog != null && mHelpDialog.isShowing()) {
            mHelpDialog.dismiss();
        }
        if (mPlaybackOffLineDialog != null && mPlaybackOffLineDialog.isShowing()) {
            mPlaybackOffLineDialog.dismiss();
            mPlaybackOffLineDialog = null;
        }
        if (mTFPlaybackLackDialog != null && mTFPlaybackLackDialog.isShowing()) {
            mTFPlaybackLackDialog.dismiss();
            mTFPlaybackLackDialog = null;
        }
        if (mTFPlaybackExceptionDialog != null && mTFPlaybackExceptionDialog.isShowing()) {
            mTFPlaybackExceptionDialog.dismiss();
            mTFPlaybackExceptionDialog = null;
        }
        if (mInputNewPwdDialog != null) {
            if (mInputNewPwdDialog.isShowing()) {
                mInputNewPwdDialog.dismiss();
            }
            mInputNewPwdDialog = null;
        }

        // Passing null removes every pending post and message, which includes delayed hides of the
        // 4G tip and the delayed replay after a list refresh. Nulling the field makes every later
        // guard on mHandler return.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mDoorbellRepairedDialog != null) {
            if (mDoorbellRepairedDialog.isShowing()) {
                mDoorbellRepairedDialog.dismiss();
            }
            mDoorbellRepairedDialog = null;
        }
        // Runs while mBinding is still set, because clearFloatContent reads floatTipContainerFl
        // without a null check.
        clearFloatContent();
        if (mRebootDialog != null) {
            if (mRebootDialog.isShowing()) {
                mRebootDialog.dismiss();
            }
            mRebootDialog = null;
        }
        // Only the "checkCanShowCloudTransfer" channel is removed from the bus here.
        LiveDataBus.getInstance().remove("checkCanShowCloudTransfer");
        super.onDestroyView();
    }

    /**
     * Re-applies the portrait or landscape arrangement on rotation and moves the zoom badge and
     * trial popup with it; other orientation values change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changePort();

            // The channel selector comes back in portrait whenever a "play_channel_switch" message
            // enabled it, since portrait shows it regardless of the float panel.
            if (mIsChannelPanelShow){
                mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
            }

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();
            // Half the status bar height keeps the zoom badge clear of the bar in portrait;
            // landscape sets the margin back to 0.
            marginLayoutParams.topMargin = StatusBarCompatUtil.getStatusBarHeight(getContext()) / 2;
            mBinding.commonZoom.digitalZoomLayout.setLayoutParams(marginLayoutParams);
            if (null != trialTipsTarget && trialTipsTarget.isShow()) {
                // Measured only once: for example a 600 px container at density 3 gives 600 + 165
                // = 765 px; later rotations reuse that value.
                if (trialTimeTipsOffset <= 0) {
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) (DisplayUtil.dp2px(getContext(), 55));
                }
                trialTipsTarget.showTop(trialTimeTipsOffset);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeLand();

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            mBinding.commonZoom.digitalZoomLayout.setLayoutParams(marginLayoutParams);
            if (null != trialTipsTarget && trialTipsTarget.isShow()) {
                // In landscape the popup always sits at a fixed 50 dp.
                trialTipsTarget.showTop((int) DisplayUtil.dp2px(getContext(), 50));
            }
        }
    }


    /**
     * Sets up click handling, the play panel helper, the page indicator, the loading dialog and
     * RTL backgrounds. Sizing of the zoom badge is posted because the container has no size before
     * layout.
     */
    private void initView() {
        mBinding.displayFloatFl.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after onDestroyView, when these are null; it then
                // does nothing.
                if (null == mBinding || null == mIDisplayView) {
                    return;
                }
                // The badge is a square half the shorter side: a 1080 x 608 px container gives 608
                // / 2 = 304 px for both width and height.
                int minWidth = Math.min(mBinding.displayFloatFl.getWidth(), mBinding.displayFloatFl.getHeight());
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();
                marginLayoutParams.width = marginLayoutParams.height = (int) (minWidth / 2f);

                // In portrait the badge drops by half the status bar height; landscape keeps the
                // layout's margin.
                if (!isLandscapeDisplay()) {
                    marginLayoutParams.topMargin = StatusBarCompatUtil.getStatusBarHeight(getContext()) / 2;
                }
                mBinding.commonZoom.digitalZoomLayout.setLayoutParams(marginLayoutParams);
            }
        });

        mBinding.displayFloatPlayIv.setOnClickListener(this::onPlayClicked);

        mBinding.displayFloatChnLl.setOnClickListener(this::onChannelClicked);

        // Closing the data tip only hides it; nothing is stored, so it can appear again on the
        // next showMobileDataTips(true).
        mBinding.cancelMobileDataTipsIv.setOnClickListener(v -> onClickedCancelMobileDataTips());

        // Closing the battery-saving tip also stores the dismissal and sends a stat event in
        // onClickedCancelBatterySaveTips.
        mBinding.cancelBatterySaveTipsIv.setOnClickListener(v -> onClickedCancelBatterySaveTips());

        // The two images are the normal and pressed looks; setPressed on the helper switches
        // between them.
        mPlayPanel = new ImageViewHelper(getActivity(), mBinding.displayFloatPlayIv);
        mPlayPanel.setImageResId(R.mipmap.play_icon, R.mipmap.person_icon_stop);

        // The page indicator is shown at start only if the presenter allows paging; showPage may
        // change it later.
        mBinding.displayFloatPageLl.setVisibility(mFloatWidgetPresenter.shouldShowPage() ?
                View.VISIBLE : View.GONE);

        mLoadingDialog = new LoadingDialog(getContext());

        // Right-to-left locales swap the background of both tip bars to the mirrored shape.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.mobileDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_shape_normal);
            mBinding.batteryDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_shape_normal);
        }

    }

    /**
     * Base for the panels placed in floatTipContainerFl. The constructor takes the inflated view,
     * but subclasses do their own view lookup.
     */
    public class FloatHolder {
        private String mTag;

        public FloatHolder(View itemView) {
            // getClass runs on the runtime object, so the tag is the subclass name, for example
            // "PlayErrorHolder".
            mTag = getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }


    @Override
    public String bridgeTag() {
        // Identifies this end of ContactBridge; peers see messages from this fragment under
        // "float".
        return "float";
    }

    /**
     * Single entry point for Bundles from ContactBridge. Each known key is checked in turn and
     * handled, so one Bundle can change several views at once. Only a "preview_security_status"
     * query returns a value; every other path returns null after all keys are processed.
     */
    @Override
    public Object onContactAvailable(Bundle args) {
        // Playback mode is read from the host activity on every message, and the portrait tip
        // margins follow it only when it changes.
        boolean isPlaybackPage = isCurrentlyInSinglePlaybackMode();
        if (mIsPlaybackPage != isPlaybackPage) {
            mIsPlaybackPage = isPlaybackPage;
            if(mBinding != null){
                updateMobileDataTipsBottomMargin();
            }
        }

        // A status query returns at once, so any other keys in the same Bundle are not processed.
        if (args.containsKey("preview_security_status")) {
            return mPreviewAffectSecurity;
        }

        // A non-null "play_prompt" text shows the prompt panel; a null text clears the float
        // container. The extras below then configure the panel's buttons when a PlayTipHolder is
        // present.
        if (args.containsKey("play_prompt")) {
            String content = args.getString("play_prompt", null);
            int imageResId = args.getInt("play_prompt_iv", 0);
            if (content != null) {
                showPlayPrompt(content, imageResId);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(1);
                }
            } else {
                hidePlayPrompt();
            }
            // When showPlayPrompt could not inflate a panel (no activity), mFloatHolder is not a
            // PlayTipHolder and all the button settings below are skipped.
            if (mFloatHolder instanceof PlayTipHolder) {
                PlayTipHolder holder = (PlayTipHolder) mFloatHolder;
                // The reconnect button and the tip button are shown alternately; "play_prompt_btn"
                // false hides only the reconnect button.
                if (args.getBoolean("play_prompt_btn", false)) {
                    holder.mReconnectBtn.setVisibility(View.VISIBLE);
                    holder.mTipBtn.setVisibility(View.GONE);
                } else {
                    holder.mReconnectBtn.setVisibility(View.GONE);
                }
                // A reused panel may still show the icon or sub-text from an earlier message, so
                // both are reset before the type decides again.
                if (holder.mDescIv != null) {
                    holder.mDescIv.setVisibility(View.GONE);
                }
                if (holder.mSubTipTv != null) {
                    holder.mSubTipTv.setVisibility(View.GONE);
                }
                // Zero or an absent key means no storage or cloud action; any positive type shows
                // the tip button, whose text and look the switch below choose.
                final int type = args.getInt("bundle_show_tfcard_or_cloud_error_type");
                if (type > 0) {
                    String title = "";
                    int titleColor = -1;
                    holder.mReconnectBtn.setVisibility(View.GONE);
                    holder.mTipBtn.setVisibility(View.VISIBLE);
                    holder.mTipBtn.setBackgroundResource(R.drawable.main_shape_float_play_btn_bg);
                    // Types 1 to 4 pick an action title; 7 to 9 share the help title with white
                    // tip text; 10 swaps the button for a question-mark icon; 11 hides the button;
                    // 12 and 13 add a sub-text and restyle the button. Any other type leaves the
                    // title empty.
                    switch (type) {
                        case 1:
                            title = getString(SrcStringManager.SRC_playbcak_go_to_now);
                            // Type 1 shows the go-now button only to users with setting
                            // permission.
                            if (!mFloatWidgetPresenter.hasSettingPermission()){
                                holder.mTipBtn.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            title = getString(SrcStringManager.SRC_service_map_Immediately_open);
                            break;
                        case 2:
                            title = getString(SrcStringManager.SRC_playback_Migrate_now);
                            break;
                        case 3:
                            title = getString(SrcStringManager.SRC_playback_go_buy_cloud);
                            break;
                        case 7:
                            title = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            titleColor = R.color.src_white;
                            break;
                        case 8:
                            title = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            titleColor = R.color.src_white;
                            break;
                        case 9:
                            title = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            titleColor = R.color.src_white;
                            break;
                        // Type 10 hides the button; the icon sends the same click Bundle as the
                        // button would, with type 10.
                        case 10:
                            titleColor = R.color.src_white;
                            holder.mTipBtn.setVisibility(View.GONE);
                            if (holder.mDescIv != null) {
                                holder.mDescIv.setVisibility(View.VISIBLE);
                                holder.mDescIv.setImageResource(R.mipmap.alarm_icon_question_mark);
                                holder.mDescIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", type);
                                        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                                    }
                                });
                            }
                            break;
                        case 11:
                            titleColor = R.color.src_white;
                            holder.mTipBtn.setVisibility(View.GONE);
                            break;
                        case 12:
                            titleColor = R.color.src_white;
                            if (holder.mSubTipTv != null) {
                                holder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_2));
                                holder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (holder.mTipBtn != null) {
                                // Type 12 offers the free-upgrade text when the presenter reports
                                // that an experience cloud can be bought, otherwise the
                                // upgrade-storage text.
                                title = getString(mFloatWidgetPresenter.canBuyExperienceCloud() ?
                                        SrcStringManager.SRC_playback_card_capacity_free_upgrade : SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                holder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                holder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                // Padding is 25 dp start, 7 dp top, 23 dp end and 7 dp bottom; the
                                // button is 35 dp tall with a 16 dp top margin. Type 13 applies
                                // the same sizes.
                                holder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25f), (int) DisplayUtil.dp2px(getContext(), 7f), (int) DisplayUtil.dp2px(getContext(), 23f), (int) DisplayUtil.dp2px(getContext(), 7f));
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTipBtn.getLayoutParams();
                                layoutParams.height = (int) DisplayUtil.dp2px(getContext(), 35f);
                                layoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 16f);
                                holder.mTipBtn.setLayoutParams(layoutParams);
                            }
                            break;
                        case 13:
                            titleColor = R.color.src_white;
                            if (holder.mSubTipTv != null) {
                                holder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_1));
                                holder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (holder.mTipBtn != null) {
                                title = getString(SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                holder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                holder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                holder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25f), (int) DisplayUtil.dp2px(getContext(), 7f), (int) DisplayUtil.dp2px(getContext(), 23f), (int) DisplayUtil.dp2px(getContext(), 7f));
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTipBtn.getLayoutParams();
                                layoutParams.height = (int) DisplayUtil.dp2px(getContext(), 35f);
                                layoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 16f);
                                holder.mTipBtn.setLayoutParams(layoutParams);
                            }
                            break;
                        default:
                            break;
                    }

                    // For types 10 and 11 and unknown types the title stays the empty string set
                    // above.
                    holder.mTipBtn.setText(title);
                    // The click echoes the type back, so the receiver decides what each type
                    // opens; the button never acts on its own.
                    holder.mTipBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", type);
                        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                    });

                    //更改提示文字颜色
                    if (titleColor != -1) {
                        holder.mTipTv.setTextColor(requireContext().getResources().getColor(titleColor));
                    }
                } else {
                    holder.mTipBtn.setVisibility(View.GONE);
                }
            }
        }
        if (args.containsKey("play_btn")) {
            mIsPlayShow = args.getBoolean("play_btn", false);
        }
        // Only the pressed look of the play panel is synced; visibility is left as it is.
        if (args.containsKey("play_state")) {
            boolean pressed = args.getBoolean("play_state", false);
            mPlayPanel.setPressed(pressed);
        }
        // A non-null "play_error" text shows the error panel, a null text clears the float
        // container. The text may be replaced before display, as traced below.
        if (args.containsKey("play_error")) {
            String error = args.getString("play_error", null);
            if (error != null) {
                // Reconnect counts are read from whichever of the three display activities hosts
                // this fragment; any other host counts as 0.
                int playTimes = 0;
                boolean showBtn = args.getBoolean("play_need_connect", false);
                //重连次数超过一次时，按设备离线提示
                if (getActivity() instanceof X35CommonDisplayActivity){
                    playTimes =((X35CommonDisplayActivity)getActivity()).getReConnectTimes();
                } else if (getActivity() instanceof X35DualCameraDeviceDisplayActivity){
                    playTimes =((X35DualCameraDeviceDisplayActivity)getActivity()).getReConnectTimes();
                } else if (getActivity() instanceof X35TripleCameraDeviceDisplayActivity){
                    playTimes =((X35TripleCameraDeviceDisplayActivity)getActivity()).getReConnectTimes();
                }
                // After more than one reconnect the error turns into an offline text: first chosen
                // by record mode, then replaced by the built-in playback text when that applies,
                // and finally replaced by the generic offline text when "bundle_page_playback_tag"
                // is false. The reconnect button is turned off.
                if (playTimes > 1) {
                    boolean isHaveRecordConfig = args.getBoolean("bundle_page_playback_tag", false);
                    error = getString(mDeviceWrapper.isDeviceRecord() ?
                            R.string.devicesetting_device_offline_unable_view_playback :
                            R.string.devicesetting_device_offline_not_view);

                    if (isBuiltinPlayBack()) {
                        error = String.format(getString(R.string.offline_unable_view_videos),
                                BuiltinPlaybackHelper.getInstance().getBuiltinPlaybackName());
                    }

                    if(!isHaveRecordConfig){
                        error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                    }
                    showBtn = false;
                }

                //通道已满或试用次数耗尽
                if (getString(SrcStringManager.SRC_preview_fail_to_play_channel_full).equals(error) ||
                        getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted).equals(error) ||
                        error.contains("iot_on_trail_count_timeout")){
                    // These three errors always get the reconnect button, even after the offline
                    // rewrite above turned it off.
                    showBtn = true;
                }
                // The panel is built later on mHandler; "play_error_btn" defaults to true, which
                // shows the main error button.
                showPlayError(error, showBtn, args.getBoolean("play_error_btn", true));

                // The offline stat is sent only for the two offline texts, not for the built-in
                // playback or generic offline variants.
                if (TextUtils.equals(error, getString(R.string.devicesetting_device_offline_not_view)) ||
                        TextUtils.equals(error, getString(R.string.devicesetting_device_offline_unable_view_playback))) {
                    //设备离线无法查看时上报统计
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                            .putStatItem("LoadStatus", false)
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status",mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                }
                //需要时立即隐藏播放按钮
                if (mPlayPanel != null && showBtn && !mIsPlayShow) {
                    // Runs at once while the panel itself is built in a later post, so the play
                    // button disappears before the error appears.
                    mPlayPanel.setVisibility(View.GONE, true);
                }
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(1);
                }
            } else {
                hidePlayError();
            }
        }
        // Battery status, value and charging flag are passed on together; showBatteryInfo handles
        // the status strings.
        if (args.containsKey("bat_status")) {
            String batStatus = args.getString("bat_status");
            int batValue = args.getInt("bat_val", 0);
            boolean charging = args.getBoolean("bat_charging", false);
            showBatteryInfo(batStatus, batValue, charging);
        }

        if (args.containsKey("float_display_visibility")) {
            boolean showFloatView = args.getBoolean("float_display_visibility");

            //当前显示状态和浮层是否显示不一致，重置浮层显示。
            if (mIsFloatPanelShow != showFloatView) {
                // The panel is re-applied only when the requested state differs, which avoids
                // resending the same visibility over ContactBridge.
                togglePlayViewVisibility(showFloatView);
            }
        }

        if (args.containsKey("float_display_action")) {
            // true restarts the auto-hide timer and false cancels it, so a peer can keep the panel
            // up while the user interacts.
            boolean isStart = args.getBoolean("float_display_action");
            if (mFloatVisibleTimeout != -1) {
                if (isStart) {
                    TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
                } else {
                    TimeoutManager.getInstance().cancelTask(mFloatVisibleTimeout);
                }
            }
        }

        // The pulse animation runs only while the fast indicator is visible.
        if (args.containsKey("play_fast")) {
            boolean fast = args.getBoolean("play_fast");
            mBinding.displayFloatFastLl.setVisibility(fast ? View.VISIBLE : View.GONE);
            if (fast) {
                mBinding.displayFloatFastIv.startAnimation(mFastReplyAnimation);
            } else {
                mBinding.displayFloatFastIv.clearAnimation();
            }
        }

        // The replay and play-next prompt replaces any other float panel; false just clears the
        // container.
        if (args.containsKey("bundle_show_relay_and_play_next_prompt")) {
            boolean isShow = args.getBoolean("bundle_show_relay_and_play_next_prompt", false);
            if (isShow) {
                showReplayAndPlayNextPrompt();
            } else {
                hideReplayAndPlayNextPrompt();
            }
        }
        if (args.containsKey("bundle_show_cloud_buy_prompt")) {
            String title = args.getString("bundle_show_cloud_buy_prompt", null);
            String titleSpan = args.getString("bundle_show_cloud_buy_prompt_btn", null);
            // The "_btn" value is used as the button label, and the "_span_key" value as the part
            // of the title to color.
            boolean showAd = args.getBoolean("bundle_show_cloud_buy_prompt_ad", false);
            String desc = args.getString("bundle_show_cloud_buy_prompt_desc", null);
            String spanKey = args.getString("bundle_show_cloud_buy_prompt_span_key", null);
            // Either a title or a description is enough to show the prompt; with both null the
            // container is cleared.
            if (title != null || desc != null) {
                showCloudBuyPrompt(title, spanKey, desc, titleSpan, showAd);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(1);
                }
            } else {
                hideCloudBuyPrompt();
            }
        }
        // Only the presence of the key matters; its value is never read.
        if (args.containsKey("bundle_show_cloud_upgrade_prompt")) {
            showCloudUpgradePrompt();
            if (isPortrait()) {
                mIDisplayView.requestOrientation(1);
            }
        }

        // In landscape the selector appears only while the float panel is up, since
        // togglePlayViewVisibility hides it with the panel there.
        if (args.containsKey("play_channel_switch")) {
            mIsChannelPanelShow = args.getBoolean("play_channel_switch");
            if (mIsChannelPanelShow) {
                if (!mIsLandUI || mIsFloatPanelShow) {
                    mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.displayFloatChnLl.setVisibility(View.GONE);
            }
        }

        // A non-null text shows the total recording time; null hides it.
        if (args.containsKey("record_total_time")) {
            String recordTotalTime = args.getString("record_total_time");
            if (recordTotalTime != null) {
                if (mBinding.displayRecordTotalTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayRecordTotalTimeLl.setVisibility(View.VISIBLE);
                }
                mBinding.displayRecordTotalTimeTv.setText(recordTotalTime);
            } else {
                mBinding.displayRecordTotalTimeLl.setVisibility(View.GONE);
            }
        }

        // A non-null text shows the time under the dragged timebar; null hides it.
        if (args.containsKey("timebar_move_time")) {
            String timebarMoveTime = args.getString("timebar_move_time");
            if (timebarMoveTime != null) {
                if (mBinding.displayTimebarMoveTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayTimebarMoveTimeLl.setVisibility(View.VISIBLE);
                }
                mBinding.displayTimebarMoveTimeTv.setText(timebarMoveTime);
            } else {
                mBinding.displayTimebarMoveTimeLl.setVisibility(View.GONE);
            }
        }

        // While the zoom value changes the badge shows the number without the rotating rings.
        if (args.containsKey("ruleview_value")) {
            String value = args.getString("ruleview_value");
            if (mBinding.commonZoom.digitalZoomLayout.getVisibility() != View.VISIBLE) {
                mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
            }
            mBinding.commonZoom.innerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.outerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.innerText.setText(value);
        }

        // Posted to mHandler, so it runs after the current message; if the badge was not made
        // visible by a "ruleview_value" message before, the rings and animation are skipped.
        if (args.containsKey("ruleview_complete_value")) {
            String completeValue = args.getString("ruleview_complete_value");
            mHandler.post(() -> {
                if (mBinding == null) return;
                if (!TextUtils.isEmpty(completeValue)) {
                    mBinding.commonZoom.innerText.setText(completeValue);
                }
                if (mBinding.commonZoom.digitalZoomLayout.getVisibility() == View.VISIBLE) {
                    mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.innerCircle.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.outerCircle.setVisibility(View.VISIBLE);
                    // The animation's end listener hides the badge again, so the final value stays
                    // up for the 1500 ms rotation.
                    zoomAnimation();
                }
            });
        }

        if (args.containsKey("ruleview_force_stop")) {
            // Cancels the animation and hides the badge right away.
            cancelZoomAnimationAndHide();
        }

        // Handled only when the JAODMManager style check returns true; otherwise the key is
        // ignored.
        if (args.containsKey("device_channel_signal") && JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
            boolean isRemote = args.getBoolean("device_channel_signal", false);
            if (!isRemote) {
                mBinding.displayFloatSignalNumberLl.setVisibility(View.GONE);
            } else {
                // The presenter fetches the value and answers through showSignalNUmber.
                mFloatWidgetPresenter.signalNumber();
            }
        }

        //试用提示浮层
        if (args.containsKey("iot_on_trail_show_tips")) {
            // Defaults: no time text, portrait, and type 1, which in showIOTOnTrialTips selects
            // the 55 dp offset on lens linkage devices.
            String time = args.getString("iot_on_trail_show_tips", "");
            boolean isLand = args.getBoolean("iot_on_trail_show_tips_config", false);
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            // Posted so the popup is placed after the current layout pass; the device comes from
            // the presenter, not from this fragment's fields.
            mHandler.post(() -> showIOTOnTrialTips(mFloatWidgetPresenter.getDeviceWrapper(), time, isLand, type));
        }

        if (args.containsKey("iot_on_trail_dismiss_tips")) {
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            dismissIOT4GTrailTimeTips(type);
        }
        if (args.containsKey("iot_on_trail_count")) {
            // Defaults to true, so a Bundle with the key but no boolean resumes the countdown.
            boolean start = args.getBoolean("iot_on_trail_count", true);
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            controlIOT4GTrailTimeTips(type, start);
        }
        if (args.containsKey("iot_on_trail_tips_location_change")) {
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            updateIOT4GTrailTimeTipsLocation(type);
        }
        if (args.containsKey("iot_on_trail_reset")) {
            resetIOT4GTrailTimeTips();
        }

        if (args.containsKey("enable_4G_use_too_fast_tips")) {
            // When enabled, the tip is shown and then hidden 3000 ms later; disabled hides it on
            // the next post. Nothing happens once mHandler is null.
            boolean enable = args.getBoolean("enable_4G_use_too_fast_tips");
            if (mHandler != null) {
                if (enable) {
                    mHandler.post(() -> {
                        if (mBinding == null) {
                            return;
                        }
                        mBinding.display4gUseTooFastTisLl.setVisibility(View.VISIBLE);
                    });
                    mHandler.postDelayed(() -> {
                        if (mBinding == null) {
                            return;
                        }
                        mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                    }, 3000);
                } else {
                    mHandler.post(() -> {
                        if (mBinding == null) {
                            return;
                        }
                        mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                    });
                }
            }
        }

        if (args.containsKey("preview_location_map")) {
            boolean open = args.getBoolean("preview_location_map", false);
            changePreviewLocationMapIconStatus(open);
        }

        // The values are stored in fields before posting, so a later close of the tip uses the
        // last received type and status.
        if (args.containsKey("battery_save_tips")) {
            String msg = args.getString("battery_save_tips", "");
            mBatteryStatus = args.getInt("battery_save_status", 0);
            mBattery = args.getInt("bat_val", 0);
            mBatteryFormType = args.getInt("battery_save_tips_type", 0);
            mHandler.post(() -> showBatterySaveTips(mBatteryStatus, msg, mBatteryFormType, mBattery));
        }
        if(args.containsKey("gone_battery_save")){
            hideBatterySaveTipView();
        }

        return null;
    }

    /**
     * Shows a battery-saving tip only when text and device are present, the tip type fits the
     * current page and HabitCache has not suppressed it. Type 1 appears only outside playback and
     * type 2 only in playback.
     */
    private void showBatterySaveTips(int tipsType, String tipsText, int imageType, int batteryValue) {
        DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
        if (!TextUtils.isEmpty(tipsText) && deviceWrapper != null) {
            // 类型与当前页面（预览/回放）不匹配时不显示
            if (imageType == 2 && !mIsPlaybackPage || imageType == 1 && mIsPlaybackPage) {
                return;
            }
            // HabitCache decides per device, type and status whether an earlier dismissal still
            // suppresses this tip.
            if (!HabitCache.isShowBatterySaveTips(deviceWrapper.getUID(), imageType, tipsType)) {
                return;
            }
            // Status 16 selects one low-battery icon; any other status selects the second.
            mBinding.batterySaveTipsIv.setImageResource(tipsType == 16 ?
                    R.mipmap.preview_icon_low_one : R.mipmap.preview_icon_low_two);
            // The mobile data tip is hidden while the battery tip takes its place.
            if (mBinding.mobileDataTipsLl.getVisibility() == View.VISIBLE) {
                mBinding.mobileDataTipsLl.setVisibility(View.GONE);
            }
            mBinding.batterySaveTipsTv.setText(tipsText);
            mBinding.batteryDataTipsLl.setVisibility(View.VISIBLE);
            // The stat is sent once per type and status for this fragment instance.
            reportBatteryOnce(imageType, tipsType, batteryValue);
        }
    }

    /**
     * 数字放大提示
     */
    private void zoomAnimation() {
        // A running rotation is not restarted; the flag is cleared before work begins so a second
        // call during the first is ignored.
        if (!canZoomAnimation) {
            return;
        }
        canZoomAnimation = false;
        if (mBinding == null) {
            return;
        }
        if (mRuleViewAnimatorSet == null) {
            // Inner ring turns 0 to 180 degrees while the outer ring turns 0 to -180, both over
            // 1500 ms.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.commonZoom.innerCircle, "rotation", 0f, 180f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mBinding.commonZoom.outerCircle, "rotation", 0f, -180f);
            mRuleViewAnimatorSet = new AnimatorSet();
            mRuleViewAnimatorSet.play(animator1).with(animator2);
            mRuleViewAnimatorSet.setDuration(1500);
            mRuleViewAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    canZoomAnimation = false;
                    if (mBinding != null) {
                        mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel both hide the badge and allow the next animation.
                    if (mBinding != null) {
                        mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
                    }
                    canZoomAnimation = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (mBinding != null) {
                        mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
                    }
                    canZoomAnimation = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        mRuleViewAnimatorSet.start();
    }

    /**
     * Called from onDestroyView and the "ruleview_force_stop" message; safe to call with no
     * animator, and the badge is hidden either way.
     */
    private void cancelZoomAnimationAndHide() {
        if (mRuleViewAnimatorSet != null) {
            mRuleViewAnimatorSet.cancel();
            mRuleViewAnimatorSet = null;
        }
        if (mBinding != null) {
            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(int resId) {
        // Toasts are shown by the display view; both overloads assume it is still set.
        mIDisplayView.showToast(resId);
    }

    @Override
    public void showToast(String content) {
        mIDisplayView.showToast(content);
    }

    /**
     * Applies landscape margins, moves the tip bars, hides the battery indicator and forces the
     * float panel visible, then rearranges the top-right corner. Margin work is skipped when the
     * fragment has no context, but the battery and panel steps still run.
     */
    private void changeLand() {
        mIsLandUI = true;
        if (getContext() != null) {
            // Restarts the auto-hide timer, so the panel stays up for a full period after
            // rotating.
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            // 录像状态
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), 50));
            // 页签
            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), 6));
            // 通道选择
            setViewBottomMargin(mBinding.displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(mBinding.displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(mBinding.displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));
            setViewBottomMargin(mBinding.displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));

            // 当前信号强度
            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), 60));

            // Centers the 4G tip after layout, since it needs measured heights.
            setLand4GUseTooFastLlMargin();

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            ViewGroup.MarginLayoutParams mobileDataMargin = (ViewGroup.MarginLayoutParams) mBinding.mobileDataTipsLl.getLayoutParams();
            FrameLayout.LayoutParams batteryDataMargin = (FrameLayout.LayoutParams) mBinding.batteryDataTipsLl.getLayoutParams();
            // Dual-camera devices put both tip bars 10 dp from the bottom; other devices use 69 dp
            // for the data tip and 0 for the battery tip.
            if (deviceWrapper != null && deviceWrapper.isDualCameraDevice()) {
                mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 10);
                batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 10);
            } else {
                mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
                batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 0);
            }
            mBinding.mobileDataTipsLl.setLayoutParams(mobileDataMargin);
            // In landscape the battery tip moves to the top center, 60 dp down, with the landscape
            // background.
            batteryDataMargin.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            batteryDataMargin.topMargin = (int) DisplayUtil.dp2px(getContext(), 60);
            batteryDataMargin.rightMargin = 0;
            mBinding.batteryDataTipsLl.setLayoutParams(batteryDataMargin);
            mBinding.batteryDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_shape_battery_save_land);
        }

        // The battery indicator is hidden in landscape and the flag lets changePort bring it back.
        if (mBinding.displayFloatBatteryLl.getVisibility() == View.VISIBLE) {
            mIsBatteryShow = true;
            mBinding.displayFloatBatteryLl.setVisibility(View.GONE);
        }

        if (!mIsFloatPanelShow) {
            // 浮动面板未显示时将其显示
            togglePlayViewVisibility(true);
        }

        handleTopRightView();
    }

    /**
     * Applies portrait margins, which depend on the half-screen style and on dual or triple camera
     * devices, then positions the 4G tip and rearranges the top-right corner.
     */
    private void changePort() {
        mIsLandUI = false;
        if (getContext() != null) {
            DeviceWrapper device = mFloatWidgetPresenter.getDeviceWrapper();
            boolean isDualDevice = device != null && device.isDualCameraDevice();
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            // 录像状态
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));
            // 页签
            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));
            // 通道选择
            setViewBottomMargin(mBinding.displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 15));
            setViewBottomMargin(mBinding.displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), isDualDevice ? 70 : 15));
            setViewBottomMargin(mBinding.displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), isDualDevice ? 70 : 15));

            // 当前信号强度
            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));
            setViewTopMargin(mBinding.mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            setViewTopMargin(mBinding.batteryDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            // The bottom margins of the tip bars depend on playback mode; that method also returns
            // early in landscape.
            updateMobileDataTipsBottomMargin();

            // The timebar label sits 30 dp up by default, 100 dp on dual-camera devices and 150 dp
            // on real triple-camera devices.
            int timeMoveDis = 30;
            if (isDualDevice && device != null) {
                timeMoveDis = device.isRealTripleCameraDevice() ? 150 : 100;
            }
            setViewBottomMargin(mBinding.displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), timeMoveDis));
        }

        setPortraitSomeViewInFrame();

        // Restores the battery indicator that changeLand hid; after that the flag is cleared.
        if (mIsBatteryShow) {
            mIsBatteryShow = false;
            mBinding.displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }

        handleTopRightView();
    }

    @Override
    public void updateSurfaceViewHalfScreenStyle(boolean isHalfScreen) {
        // The flag is stored before the guard so changePort can use it even when the views cannot
        // be updated yet.
        mIsSurfaceViewHalfScreenStyle = isHalfScreen;
        if (getContext() == null || mBinding == null || mFloatWidgetPresenter.getDeviceWrapper() == null) {
            return;
        }

        // 录像状态
        setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));
        // 页签
        setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));

        // 当前信号强度
        setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));

        setViewTopMargin(mBinding.mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
        setViewTopMargin(mBinding.batteryDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
        handleTopRightView();
        updateMobileDataTipsBottomMargin();
    }

    // 判断当前界面是否处于单个回放模式
    private boolean isCurrentlyInSinglePlaybackMode() {
        if (getActivity() instanceof X35CommonDisplayActivity) {
            return ((X35CommonDisplayActivity) getActivity()).isPlayBack();
        }
        return false;
    }
    // 设置流量提示与电池提示的底部Margin（仅竖屏）
    private void updateMobileDataTipsBottomMargin() {
        if (getContext() == null || mBinding == null) {
            return;
        }
        // Landscape margins come from changeLand and are not touched here.
        if (mIsLandUI) {
            return;
        }
        ViewGroup.MarginLayoutParams mobileDataMargin = (ViewGroup.MarginLayoutParams) mBinding.mobileDataTipsLl.getLayoutParams();
        FrameLayout.LayoutParams batteryDataMargin = (FrameLayout.LayoutParams) mBinding.batteryDataTipsLl.getLayoutParams();
        // In playback both tip bars sit 15 dp from the bottom; in preview 69 dp, for example 207
        // px at density 3.
        if (mIsPlaybackPage) {
            mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 15);
            batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 15);
        } else {
            mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
            batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
        }
        mBinding.mobileDataTipsLl.setLayoutParams(mobileDataMargin);

        // Portrait puts the battery tip at the bottom with a 60 dp end gap and the portrait
        // background.
        batteryDataMargin.gravity = Gravity.BOTTOM;
        batteryDataMargin.rightMargin = (int) DisplayUtil.dp2px(getContext(), 60);
        mBinding.batteryDataTipsLl.setLayoutParams(batteryDataMargin);
        mBinding.batteryDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_shape_battery_save);
    }

    /**
     * Places the 4G tip in portrait after layout. In half-screen style it sits at the lower edge
     * of a 16:9 picture centered in the container; otherwise 70 dp up on dual-camera devices and
     * 10 dp on others.
     */
    private void setPortraitSomeViewInFrame() {
        if (mBinding == null) {
            return;
        }
        mBinding.displayFloatFl.post(() -> {
            // The posted runnable may run after the fragment is detached; it then stops.
            if (isDetached()) {
                return;
            }
            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            if (deviceWrapper == null) {
                return;
            }
            if (mIsSurfaceViewHalfScreenStyle && mBinding != null) {
                int floatHeight = mBinding.displayFloatFl.getHeight();
                // 按16:9计算播放画面高度
                int playViewHeight = (int) (mBinding.displayFloatFl.getWidth() * 1.0f / 1.7777778f);
                // Example: a 1080 x 1800 px container gives a picture height of 1080 / 1.7777778 =
                // 607 px and a margin of 900 - 303 = 597 px.
                int bottomMargin = floatHeight / 2 - playViewHeight / 2;
                // A margin of zero or less, or larger than the container, falls back to 90 dp.
                if (bottomMargin <= 0 || bottomMargin > floatHeight) { // 异常，使用默认值
                    bottomMargin = (int) DisplayUtil.dp2px(getContext(), 90);
                }
                if (mBinding != null) {
                    setViewBottomMargin(mBinding.display4gUseTooFastTisLl, bottomMargin);
                }
            } else if (mBinding != null) {
                setViewBottomMargin(mBinding.display4gUseTooFastTisLl, (int) DisplayUtil.dp2px(getContext(), deviceWrapper.isDualCameraDevice() ? 70 : 10));
            }
        });
    }

    private void setLand4GUseTooFastLlMargin() {
        if (mBinding == null) {
            return;
        }
        mBinding.displayFloatFl.post(() -> {
            if (isDetached()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            // 提示居中显示，且底部距离不小于135dp
            int playViewHeight = mBinding.displayFloatFl.getHeight();
            int tipHeight = mBinding.display4gUseTooFastTisLl.getHeight();
            int bottomMargin = (playViewHeight - tipHeight) / 2;
            bottomMargin = Math.max(bottomMargin, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(mBinding.display4gUseTooFastTisLl, bottomMargin);
        });
    }

    private void setViewTopMargin(View view, int topMargin) {
        // The cast requires the view's parent to be a FrameLayout; any other parent would throw
        // ClassCastException.
        FrameLayout.LayoutParams margin = (FrameLayout.LayoutParams) view.getLayoutParams();
        margin.topMargin = topMargin;
        view.setLayoutParams(margin);
    }

    private void setViewBottomMargin(View view, int bottomMargin) {
        FrameLayout.LayoutParams margin = (FrameLayout.LayoutParams) view.getLayoutParams();
        margin.bottomMargin = bottomMargin;
        view.setLayoutParams(margin);
    }

    /**
     * 选中屏幕发生改变时，切换通道并更新通道显示
     *
     * @param byUser          是否是用户手动切换
     * @param oldChannelIndex 旧的通道索引
     * @param newChannelIndex 新选中的通道索引
     */
    @Override
    public void onSelectScreenChanged(boolean byUser, int oldChannelIndex, int newChannelIndex) {
        // The presenter is told first, then the label shows the new index counted from 1, for
        // example index 0 as channel 1.
        mFloatWidgetPresenter.selectChannel(newChannelIndex);
        mBinding.displayFloatChnTv.setText(getString(SrcStringManager.SRC_channel) + " " + (newChannelIndex + 1));
    }

    @Override
    public void onSingleClicked(int pageCount, int currentPage, int screenMode, int screenIndex) {
        // A single tap on the video shows or hides the float panel.
        togglePlayViewVisibility();
    }

    @Override
    public void onPageChanged(int pageCount, int currentPage, int screenMode, int screenIndex) {
        showPage(currentPage, pageCount);
    }

    /**
     * With no argument it flips the current state and restarts the auto-hide timer only when
     * showing; with an argument it forces that state without touching the timer. The state is
     * reported over ContactBridge 200 ms later.
     */
    private void togglePlayViewVisibility(boolean ... isShow) {
        int newVisibility = -1;
        if (isShow.length > 0) {
            newVisibility = isShow[0] ? View.VISIBLE : View.GONE;
        }
        if (newVisibility < 0) {
            // 未指定时根据当前状态切换显示
            newVisibility = mIsFloatPanelShow ? View.GONE : View.VISIBLE;
            if (newVisibility == View.VISIBLE) {
                TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            }
        }

        mIsFloatPanelShow = newVisibility == View.VISIBLE;
        // When the play button is allowed it follows the panel only while pressed; when it is not
        // allowed it is always hidden.
        if (mIsPlayShow) {
            // 仅在播放面板处于按下状态时同步其显示状态
            if (mPlayPanel.isPressed()) {
                mPlayPanel.setVisibility(newVisibility, true);
            }
        } else {
            mPlayPanel.setVisibility(View.GONE, true);
        }
        // In landscape the channel selector follows the panel and its dialog closes when the panel
        // hides.
        if (mIsLandUI && mIsChannelPanelShow) {

            mBinding.displayFloatChnLl.setVisibility(newVisibility);
            if (newVisibility == View.GONE) {
                dismissChannelDialog();
            }
        }
        // 延迟通知浮动面板的显示状态
        ThreadUtils.postDelayed(() -> {
            if (isDetached()) {
                return;
            }
            // The Bundle reads mIsFloatPanelShow when the delay ends, so quick toggles all report
            // the latest state.
            Bundle bundle = new Bundle();
            bundle.putBoolean("float_display_visibility", mIsFloatPanelShow);
            ContactBridge.send(this, bundle);
        }, 200);
    }

    /**
     * Runs on whatever thread TimeoutManager uses; work is posted to the main handler and the tag
     * decides which timer fired.
     */
    @Override
    public void onTimeout(final int tag) {
        if (null == mHandler) {
            return;
        }
        mHandler.post(() -> {
            if (tag == mFloatVisibleTimeout) {
                if (isDetached()) {
                    return;
                }
                togglePlayViewVisibility(false);
            } else if (tag == mRecordVisibleTimeout) {
                if (null == mBinding) {
                    return;
                }
                // Each record tick flips the dot between visible and invisible, which makes it
                // blink.
                mBinding.displayFloatRecordStatusV.setVisibility(mBinding.displayFloatRecordStatusV.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * A positive count lets the popup advance its countdown; when count() returns true the trial
     * has run out and the timeout Bundle is sent.
     */
    @Override
    public void updateOnTrialTips(int leftPlayCount) {
        if (leftPlayCount > 0) {
            if (null != mHandler) {
                mHandler.post(() -> {
                    if (null != trialTipsTarget && trialTipsTarget.count()) {
                        handleTrialTimeout();
                    }
                });
            }
        }
    }

    /**
     * IOT4G试看倒计时结束后，通过ContactBridge发出通知
     */
    private void handleTrialTimeout() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("iot_on_trail_count_timeout", true);
        ContactBridge.send(this, bundle);
    }

    /**
     * Shows the trial countdown popup for a device if it is not already up. Landscape uses a fixed
     * 50 dp offset; portrait offsets depend on the device kind and extraHeight. The time text is
     * set and the countdown resumed after placing.
     */
    public void showIOTOnTrialTips(DeviceWrapper deviceWrapper, String playTime, boolean isSingleLandUI, int extraHeight) {
        if (null == deviceWrapper || null == getContext() || null == getActivity()) {
            return;
        }

        // Created once; its click always sends a recharge request over ContactBridge.
        if (null == trialTipsTarget) {
            trialTipsTarget = new IOT4GTrailTimeTipsPopupWindow(getActivity(), mBinding.displayFloatFl);
            trialTipsTarget.setLayoutClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("iot_on_trail_recharge", 1);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            });
            trialTipsTarget.enableLog();
            trialTipsTarget.resumeCount();
        }

        // A popup already on screen is left as it is, with no new offset or text.
        if (null == trialTipsTarget || trialTipsTarget.isShow()) {
            return;
        }

        trialTipsTarget.setDeviceWrapper(deviceWrapper);
        if (isSingleLandUI || mIsLandUI) {
            trialTipsTarget.showWithCount((int) DisplayUtil.dp2px(getContext(), 50) , mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
        } else {
            if (mFloatWidgetPresenter.getDeviceWrapper().isLensSupportLinkageDevice() || mFloatWidgetPresenter.getDeviceWrapper().isLensNotSupportLinkageDevice()) {
                // 其他类型沿用上一次的偏移量
                if (1 == extraHeight) {
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55);
                } else if (2 == extraHeight) {
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11);
                }

                trialTipsTarget.showWithCount(trialTimeTipsOffset , mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            } else {
                // Other devices sit above the container's bottom: a 600 px container at density 3
                // gives 600 - 231 = 369 px.
                trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() - (int) DisplayUtil.dp2px(getContext(), 77);

                trialTipsTarget.showWithCount(trialTimeTipsOffset , mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            }
        }

        trialTipsTarget.updateInfo(playTime);
        trialTipsTarget.resumeCount();
    }

    private void dismissIOT4GTrailTimeTips(int extraHeight) {
        if (null == mHandler) {
            return;
        }
        // Dismissed on the main handler; the popup object is kept for reuse.
        mHandler.post(() -> {
            if (null != trialTipsTarget) {
                trialTipsTarget.dismissImmediately();
            }
        });
    }

    /**
     * 根据选择控制是否暂停计时
     */
    private void controlIOT4GTrailTimeTips(int extraHeight , boolean startAction) {
        if (null == mHandler) {
            return;
        }

        mHandler.post(() -> {
            if (null != trialTipsTarget) {
                if(startAction){
                    trialTipsTarget.resumeCount();
                }else {
                    trialTipsTarget.pauseCount();
                }
            }
        });
    }

    /**
     * Recomputes the portrait offset for type 1 or 2 and moves the popup only if it is showing;
     * landscape keeps its fixed offset.
     */
    private void updateIOT4GTrailTimeTipsLocation(int extraHeight) {
        if (mIsLandUI) {
            return;
        }

        if (1 == extraHeight) {
            trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55);
        } else if (2 == extraHeight) {
            trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11);
        }

        if (null != mHandler && null != trialTipsTarget && trialTipsTarget.isShow()) {
            mHandler.post(() -> trialTipsTarget.showTop(trialTimeTipsOffset));
        }
    }

    /**
     * The countdown starts again from the presenter's play-once maximum.
     */
    private void resetIOT4GTrailTimeTips() {
        if (null != mHandler && null != trialTipsTarget) {
            mHandler.post(() ->
                    trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce())
            );
        }
    }

    @Override
    public void showSignalNUmber(boolean isOpen, int mSignalNumber) {
        mBinding.displayFloatSignalNumberLl.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (isOpen) {
            // Ranges: 0 to -30 strong, -31 to -60 medium, -61 to -90 weak, -91 to -99 poor. Values
            // outside these keep the previous icon, while the text always shows the number, for
            // example "-45dBm".
            if (mSignalNumber <= 0 && mSignalNumber >= -30) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_powerful);
            } else if (mSignalNumber <= -31 && mSignalNumber >= -60) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_middle);
            } else if (mSignalNumber <= -61 && mSignalNumber >= -90) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_weak);
            } else if (mSignalNumber <= -91 && mSignalNumber >= -99) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_poor);
            }
            mBinding.displayFloatSignalNumberTv.setText(String.format("%ddBm", mSignalNumber));
        }
    }

    @Override
    public void showPage(int mCurrentIndex, int mTotalCount) {
        // Dual-camera devices and binocular calls keep the indicator as it is.
        if (mFloatWidgetPresenter.getDeviceWrapper().isDualCameraDevice() || mIDisplayView.isBinocularChannelCalling()) {
            return;
        }
        // Hidden for a single page; otherwise for example index 1 of 3 shows "2/3".
        mBinding.displayFloatPageLl.setVisibility(mTotalCount > 1 ? View.VISIBLE : View.GONE);
        mBinding.displayFloatPageTv.setText((mCurrentIndex + 1) + "/" + mTotalCount);
    }

    @Override
    public void showPlayButton() {
        // Any error or prompt panel is removed before the play button appears unpressed.
        clearFloatContent();
        mPlayPanel.setPressed(false);
        mPlayPanel.show();
    }

    @Override
    public void hidePlayButton() {
        mPlayPanel.gone();
    }

    @Override
    public boolean isPlayButtonShowing() {
        // Counts as showing only when visible and not pressed.
        return null != mPlayPanel && mPlayPanel.isVisible() && !mPlayPanel.isPressed();
    }

    /**
     * Builds the error panel on mHandler: the holder sets a default button and handler, then the
     * text is matched against known errors to override the button, icons and actions. The storage
     * card branches return early with the two-button action row; all other paths hide that row.
     */
    private void showPlayError(String content, boolean isNeedConnect, boolean menuBtn) {
            if (mHandler == null) {
                return;
            }
            mHandler.post(() -> {
                clearFloatContent();
                View contentView = addFloatContent(R.layout.main_layout_display_float_play_error_x35);
                if (contentView == null) {
                    return;
                }
                final PlayErrorHolder holder = new PlayErrorHolder(contentView, isNeedConnect);
                holder.mErrorTv.setText(content);
                if (menuBtn) {
                    holder.mErrorBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.mErrorBtn.setVisibility(View.GONE);
                }
                // 30 dp is applied through both relative and absolute padding so either direction
                // gets it.
                float paddingValue = DisplayUtil.dp2px(getContext(), 30f);
                int paddingInt = (int) paddingValue;
                holder.mErrorTv.setPaddingRelative(paddingInt, 0, paddingInt, 0);
                holder.mErrorTv.setPadding(paddingInt, 0, paddingInt, 0);
                holder.mErrorDescTv.setVisibility(View.GONE);
                //内容以 "iot_on_trail_count_timeout" 前缀开头，后面是要显示的文字
                boolean iotPurchasedTrial = !TextUtils.isEmpty(content) && content.startsWith("iot_on_trail_count_timeout");
                // Four data plan or card states share a see-details button that opens the
                // presenter's LTE management.
                boolean hasLimitedTip = getString(SrcStringManager.SRC_devicelist_abnormal_data_plan).equals(content) ||
                        getString(SrcStringManager.SRC_devicesetting_no_traffic).equals(content) ||
                        getString(SrcStringManager.SRC_devicesetting_4G_card_package_expired).equals(content) ||
                        getString(SrcStringManager.SRC_devicesetting_lock_card).equals(content);
                // The prefix "iot_on_trail_count_timeout" has 26 characters, so substring(26)
                // leaves only the text to show.
                if (iotPurchasedTrial) {
                    String iotText = content.substring(26);
                    holder.mErrorTv.setText(iotText);
                    holder.mErrorBtn.setText(SrcStringManager.SRC_palyback_keep_playing);
                    holder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("iot_on_trail_count_play", true);
                            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                            if (trialTipsTarget != null) {
                                trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
                            }
                        }
                    });
                } else if (hasLimitedTip) {
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    // The listener is replaced only when the presenter's check with false returns
                    // true; otherwise the holder's default listener remains.
                    if (mFloatWidgetPresenter.checkAndManagementLte(false)) {
                        holder.mErrorBtn.setOnClickListener(v -> mFloatWidgetPresenter.checkAndManagementLte(true));
                    }
                } else if (getString(SrcStringManager.SRC_playback_camera_dormant).equals(content)) {
                    //摄像机已休眠
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_wake_up_camera);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("play_prompt_conn", true);
                        ContactBridge.send(this, bundle);
                    });
                } else if (getString(SrcStringManager.SRC_preview_video_turnedoff_turn_check).equals(content)) {
                    //视频画面已关闭，请在设备设置中开启
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Go_open);
                    holder.mErrorBtn.setOnClickListener(v -> mFloatWidgetPresenter.goSetting());
                } else if (getString(SrcStringManager.SRC_device_password_error).equals(content)) {
                    String string = getString(SrcStringManager.SRC_help);
                    holder.mErrorBtn.setText(string);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        showPlayErrorDialog(string, getString(mFloatWidgetPresenter.isShareDevice() ? SrcStringManager.SRC_adddevice_change_device_password_add : SrcStringManager.SRC_adddevice_delete_reset_add));
                    });
                } else if (getString(SrcStringManager.SRC_preview_password_wrong_enter_correct).equals(content)) {
                    //密码错误，请输入正确的密码
                    holder.mErrorBtn.setText(SrcStringManager.SRC_login_wrong_password_enter_again);
                    holder.mErrorBtn.setOnClickListener(v -> showInputPasswordDialog());
                } else if (getString(R.string.playback_not_detected_storage_card).equals(content)
                        || getString(R.string.playback_not_detected_storage_device).equals(content)) {
                    // No storage card detected: tag 1 opens the missing-card help; the second
                    // button with tag 2 leads to the cloud store only when cloud is supported, not
                    // bought and the presenter's strategy check with 1 passes.
                    holder.mStartActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                    holder.mStartActionTag = 1;
                    //未找到存储卡
                    if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought() && mFloatWidgetPresenter
                            .supportTFCard2CloudStrategy(1)) {
                        holder.mEndActionTv.setText(getString(SrcStringManager
                                .SRC_playback_selected_date_no_recording_upgrade_storage));
                        holder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                        holder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                        holder.mEndActionTv.setVisibility(View.VISIBLE);
                        holder.mEndActionTag = 2;
                        holder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7),
                                (int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7));
                    } else {
                        holder.mEndActionTv.setText("");
                        holder.mEndActionTv.setVisibility(View.GONE);
                        holder.mEndActionTag = -1;
                    }
                    holder.mErrorBtn.setVisibility(View.GONE);
                    holder.mActionLayout.setVisibility(View.VISIBLE);
                    mFloatHolder = holder;
                    return;
                } else if (getString(R.string.Devicesetting_Memory_card_exception).equals(content) || getString(R.string
                        .devicesetting_dashcam_sd_card_error).equals(content)) {
                    //存储卡异常
                    holder.mStartActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                    holder.mStartActionTag = 3;
                    String deviceRecord = getString(mDeviceWrapper.isDeviceRecord() ? R.string.playback_storage_device_error_read_failure : R.string.playback_memory_card_exception_read_fail);
                    if (mFloatWidgetPresenter.supportCloud() && mFloatWidgetPresenter.hasCloudBought()) {//有云
                        holder.mErrorTv.setText(deviceRecord);
                        holder.mStartActionTv.setText(getString(SrcStringManager.SRC_video_Cloud_Playback));
                        holder.mStartActionTag = 4;
                        holder.mEndActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                        holder.mEndActionTag = 3;
                        holder.mEndActionTv.setVisibility(View.VISIBLE);
                        holder.mErrorDescTv.setText(getString(SrcStringManager.SRC_playback_tf_recommend_storage_playback));
                        holder.mErrorDescTv.setVisibility(View.VISIBLE);
                    } else if (mFloatWidgetPresenter.supportCloud() && mFloatWidgetPresenter.supportTFCard2CloudStrategy(1)) {
                        holder.mErrorTv.setText(getString(mDeviceWrapper.isDeviceRecord() ? R.string.devicesetting_dashcam_sd_card_error : R
                                .string.Devicesetting_Memory_card_exception));
                        holder.mStartActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                        holder.mStartActionTag = 3;
                        holder.mEndActionTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage));
                        holder.mEndActionTag = 5;
                        holder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                        holder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                        holder.mEndActionTv.setVisibility(View.VISIBLE);
                        holder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7),
                                (int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7));
                        holder.mErrorDescTv.setText(getString(SrcStringManager.SRC_playback_card_abnormal_tip));
                        holder.mErrorDescTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.mErrorTv.setText(deviceRecord);
                        holder.mEndActionTv.setVisibility(View.GONE);
                        holder.mEndActionTag = 3;
                        holder.mErrorDescTv.setVisibility(View.GONE);
                    }
                    holder.mErrorBtn.setVisibility(View.GONE);
                    holder.mActionLayout.setVisibility(View.VISIBLE);
                    mFloatHolder = holder;
                    return;
                } else if (getString(SrcStringManager.SRC_playback_Cloud_not_activated).equals(content)) {
                    //云存储未开通
                    holder.mErrorBtn.setText(SrcStringManager.SRC_buy_now);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                        ContactBridge.send(this, bundle);
                    });
                } else if (getString(SrcStringManager.SRC_playback_have_cloud_can_migrate).equals(content)) {
                    //数据迁移
                    holder.mErrorBtn.setText(SrcStringManager.SRC_playback_Migrate_now);
                    // The presenter's enhanced-tips flag picks the gradient background and darker
                    // text instead of the plain selector and white text.
                    Drawable drawable = mFloatWidgetPresenter.enhanceMigrationTips() ? requireContext().getDrawable(R.drawable.main_item_x35_event_select_gradient) : requireContext().getDrawable
                            (R.drawable.main_item_x35_event_selector_16);
                    int txtColor = mFloatWidgetPresenter.enhanceMigrationTips() ? requireContext().getResources().getColor(R.color.src_text_c64) : requireContext().getResources().getColor(R.color.src_white);
                    holder.mErrorBtn.setBackground(drawable);
                    holder.mErrorBtn.setTextColor(txtColor);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 2);
                        ContactBridge.send(this, bundle);
                    });
                    CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                    logger.tipPosition("设备回放页");
                    logger.upload();
                } else if (getString(SrcStringManager.SRC_devicelist_not_supported).equals(content)) {
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    holder.mErrorBtn.setOnClickListener(v -> showLimitOtherCardDialog());
                } else if (getString(SrcStringManager.SRC_preview_fail_to_play_channel_full).equals(content)) {
                    //播放失败，达到通道数上线
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Reconnect);
                } else if (getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security).equals(content)) {
                    if (JAODMManager.mJAODMManager.getJaMe().isWTWStyle()){
                        holder.mErrorTv.setVisibility(View.GONE);
                    }
                    // Keep playing sends the replay action and clears mPreviewAffectSecurity set
                    // by showSteamDisconnectStatus.
                    holder.mErrorBtn.setText(SrcStringManager.SRC_palyback_keep_playing);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("bundle_replay_action", true);
                        ContactBridge.send(this, bundle);
                        mPreviewAffectSecurity = false;
                    });
                } else if (getString(SrcStringManager.SRC_Devicelist_Network_error).equals(content)) {
                    //网络异常
                    if (JAODMManager.mJAODMManager.getJaMe().isWTWStyle() && !mIsPlaybackPage) {
                        holder.mErrorTv.setVisibility(View.GONE);
                    }
                } else if (getString(SrcStringManager.SRC_devicelist_Trial_days_exhausted).equals(content)
                        || getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted).equals(content)) {
                    // The trial popup is dismissed before offering the package purchase button.
                    dismissIOT4GTrailTimeTips(0);
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Purchase_Package);
                    holder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("iot_on_trail_recharge", true);
                            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                        }
                    });
                } else if (getString(SrcStringManager.SRC_message_doorbell_Liveview_someone).equals(content)) {
                    //实时预览
                    mDeviceOption = mFloatWidgetPresenter.getDeviceWrapper().getDevice().getOptions();
                    // Without setting permission there is no button. In realtime mode, except on
                    // the two battery doorbell kinds, the wake button appears only 4 hours
                    // (14,400,000 ms) after the time HabitCache stored for the doorbell.
                    String trigMode = mDeviceOption.getDetectWorkModeType(true);
                    if (!mFloatWidgetPresenter.hasSettingPermission()) {
                        holder.mErrorBtn.setVisibility(View.GONE);
                    } else {
                        if ("realtime".equals(trigMode) && !mDeviceWrapper.isBatterySingleDoorBellDev() && !mDeviceWrapper.isBatteryDualDoorBellDev()) {
                            //实时预览 模式 单门铃和双电池门铃 不支持实时模式
                            holder.mErrorBtn.setVisibility(View.GONE);
                            long time = System.currentTimeMillis() - HabitCache.getDoorBellTurnOnRealTimeTime(mDeviceWrapper.getUID());
                            if (time > 3600000 * 4) {//超过4小时，才允许有唤醒按钮
                                holder.mErrorBtn.setVisibility(View.VISIBLE);
                                holder.mErrorBtn.setText(getString(SrcStringManager.SRC_preview_doorbell_not_wokenup));
                                holder.mErrorBtn.setOnClickListener(v -> {
                                    showPlayErrorDialog(true);
                                });
                            }
                            holder.mErrorTv.setText(getString(SrcStringManager.SRC_preview_mode_remotely_set));

                        } else {
                            holder.mErrorBtn.setText(R.string.devicelist_to_set);
                            // The settings page opens only when both nickname and uid are known.
                            holder.mErrorBtn.setOnClickListener(v -> {
                                if (mFloatWidgetPresenter.getDeviceWrapper().getNickname() == null || mFloatWidgetPresenter.getDeviceUid() == null) {
                                    return;
                                }
                                Bundle deviceBundle = new Bundle();
                                deviceBundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                RouterUtil.navigation("/ModuleMain/X35DevSettingBinocularDetectionAlarmActivity", deviceBundle);
                            });
                        }
                    }
                } else if (getString(R.string.preview_single_ring_set_power_save_tip).equals(content)) {
                    // The power-save tip is removed when channel 0 is not playing.
                    if (!mFloatWidgetPresenter.isPlaying(0)) {
                        hidePlayError();
                        return;
                    }
                    //单门铃 预览 关闭布防开启低功耗 提示
                    mDeviceOption = mFloatWidgetPresenter.getDeviceWrapper().getDevice().getOptions();
                    if (!mFloatWidgetPresenter.hasSettingPermission()) {
                        holder.mErrorBtn.setVisibility(View.GONE);
                    } else {
                        holder.mErrorBtn.setText(R.string.devicelist_to_set);
                        holder.mErrorBtn.setOnClickListener(v -> {
                            if (mFloatWidgetPresenter.getDeviceWrapper().getNickname() == null || mFloatWidgetPresenter.getDeviceUid() == null) {
                                return;
                            }
                            Bundle deviceBundle = new Bundle();
                            deviceBundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                            RouterUtil.navigation("/ModuleMain/X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity", deviceBundle);
                        });

                    }
                } else if (getString(SrcStringManager.SRC_preview_doorbell_offline_check).equals(content)) {
                    // The offline doorbell panel is transparent with the text 100 dp down, and its
                    // button opens the repair help dialog.
                    holder.mRootLl.setBackgroundColor(getResources().getColor(R.color.src_trans));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mErrorTv.getLayoutParams();
                    layoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 100f);
                    holder.mErrorTv.setLayoutParams(layoutParams);
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Doorbell_still_offline);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        showPlayErrorDialog(false);
                    });
                } else if (getString(SrcStringManager.SRC_devicelist_not_supported).equals(content)) {
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("play_error", 5);
                        ContactBridge.send(this, bundle);
                    });
                } else if (getString(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G).equals(content)) {
                    //锁卡
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    holder.mErrorIv.setVisibility(View.VISIBLE);
                    holder.mErrorIv.setImageResource(R.mipmap.card_icon_lock_card);
                    holder.mErrorBtn.setOnClickListener( v -> {
                        Context ctx = getContext();
                        if (null != ctx){
                            new X35LteCardExceptionDialog(ctx, mDeviceWrapper);
                        }
                    });
                } else if (getString(SrcStringManager.SRC_devicelist_lte_recharge_remind).equals(content)) {
                    //4G 充值提醒，缩小边距与字号
                    if (mFloatWidgetPresenter.devSupportBLEConfig()) {
                        holder.mErrorBtn.setText(SrcStringManager.SRC_devicelist_go_to_reboot);
                    }
                    // The recharge reminder uses 2 dp padding, 13 sp text and 1.2 line spacing;
                    // the button text changes only on devices with BLE setup.
                    int space = (int) DisplayUtil.dp2px(getContext(), 2);
                    holder.mErrorTv.setPaddingRelative(space, 0, space, 0);
                    holder.mErrorTv.setPadding(space, 0, space, 0);
                    holder.mErrorTv.setTextSize(13);
                    holder.mErrorTv.setLineSpacing(0, 1.2f);
                } else if (getString(SrcStringManager.SRC_preview_seem_left).equals(content)) {
                    if (JAODMManager.mJAODMManager.getJaMe().isWTWStyle()) {
                        holder.mErrorTv.setVisibility(View.GONE);
                    }
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_seem_left_kepp_play);
                    // The presenter's start time is reset when this error is shown.
                    mFloatWidgetPresenter.resetStartPlayTime();
                } else if (getString(R.string.device_data_exhausted_recharge_live_view).equals(content) || getString(R.string.device_data_exhausted_recharge_resume_recording).equals(content)) {
                    holder.mErrorIv.setVisibility(View.GONE);
                    holder.mErrorBtn.setText(getString(R.string.devicelist_keep_life_go_recharge));
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("data_limit_go_recharge", 0);
                        ContactBridge.send(this, bundle);
                    });
                    // Data-exhausted errors add a refresh button next to the recharge button.
                    holder.mRefreshBtn.setVisibility(View.VISIBLE);
                    holder.mRefreshBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("refresh_limit_traffic", true);
                        ContactBridge.send(this, bundle);
                    });
                }else if (mDeviceWrapper != null && !mFloatWidgetPresenter.isGroupDevice()) {
                    //只显示独立设备的升级提示
                    boolean isUpgrading = mDeviceWrapper.getChannelCount() == 1 && !mDeviceWrapper.isLvDevice()
                            && HabitCache.isDevFirmwareUpdating(mDeviceWrapper.getUID());
                    boolean isCloudPlayback = isCloudPlayback();
                    boolean hasBoughtCloud = mDeviceWrapper.getCloud().findFirstBoughtChannel() >= 0;
                    if (!mIsLandUI && isUpgrading && !(isPlayBack() && (isCloudPlayback && hasBoughtCloud))) {
                        //正在升级固件时，显示升级固件提示
                        holder.mErrorTv.setText(getString(R.string.deviceSetting_firmware_updating_wait));
                        holder.mErrorBtn.setVisibility(View.VISIBLE);
                        holder.mErrorBtn.setText(R.string.preview_Reconnect);//重连
                        holder.mErrorIv.setVisibility(View.VISIBLE);//图标
                        holder.mErrorIv.setImageResource(R.mipmap.playback_icon_firm_updating);
                        holder.mErrorBtn.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("bundle_replay_action", true);
                            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                        });
                    }
                }
                holder.mActionLayout.setVisibility(View.GONE);
                // The holder is kept so play prompts and later errors can check its type.
                mFloatHolder = holder;
            });
    }

    private void hidePlayError() {
        clearFloatContent();
    }

    /**
     * Reuses an existing prompt panel or replaces any other panel with a new one; the play button
     * is hidden first.
     */
    public void showPlayPrompt(String info, int iconId) {
        hidePlayButton();
        PlayTipHolder holder = null;
        if (mFloatHolder instanceof PlayTipHolder) {
            holder = (PlayTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View contentView = addFloatContent(R.layout.main_layout_display_float_play_tip_x35);
            if (contentView != null) {
                holder = new PlayTipHolder(contentView);
                mFloatHolder = holder;
            }
        }
        if (holder != null) {
            holder.mTipTv.setText(info);
            // With four or more lines the text gets 10 dp side margins.
            holder.checkTextLine(4, 10f);

            // A negative icon hides the image, zero falls back to the video package icon, and any
            // other value is used as the resource.
            if (iconId < 0) {
                holder.mTipIv.setVisibility(View.GONE);
            } else {
                if (iconId == 0) {
                    iconId = R.mipmap.icon_video_package;
                }
                holder.mTipIv.setImageResource(iconId);
            }
        }
    }

    public void hidePlayPrompt() {
        clearFloatContent();
    }

    public void hideReplayAndPlayNextPrompt() {
        clearFloatContent();
    }

    public void showReplayAndPlayNextPrompt() {
        clearFloatContent();
        hidePlayButton();
        View contentView = addFloatContent(R.layout.main_layout_display_float_replay_and_play_next);
        if (contentView != null) {
            mFloatHolder = new ReplayAndPlayNextHolder(contentView);
        }
    }

    /**
     * Hides the float panel and play button, then fills a cloud buy panel that is reused when
     * already shown. The ad text is hidden when isFree is true.
     */
    public void showCloudBuyPrompt(String title,String bold, String desc, String button, boolean isFree) {
        togglePlayViewVisibility(false);
        hidePlayButton();
        CloudBuyTipHolder holder = null;
        if (mFloatHolder instanceof CloudBuyTipHolder) {
            holder = (CloudBuyTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View contentView = addFloatContent(R.layout.main_layout_display_float_cloud_buy_tip);
            if (contentView != null) {
                holder = new CloudBuyTipHolder(contentView);
                mFloatHolder = holder;
            }
        }
        if (holder != null) {
            holder.mTipTv.setText(desc);
            holder.mGotoBuyTv.setText(button);
            holder.mAdTv.setVisibility(isFree ? View.GONE : View.VISIBLE);

            if (holder.mTitleTv != null) {
                if (TextUtils.isEmpty(title)) {
                    holder.mTitleTv.setVisibility(View.GONE);
                } else {
                    holder.mTitleTv.setVisibility(View.VISIBLE);
                    // Only a title that contains the bold part gets colored; otherwise the plain
                    // title is shown.
                    if (!TextUtils.isEmpty(bold) && !TextUtils.isEmpty(title) && title.contains(bold)) {
                        holder.mTitleTv.setText(genBuyCloudSpannableString(title, bold));
                    } else {
                        holder.mTitleTv.setText(title);
                    }
                }
            }

            ViewGroup.LayoutParams params = holder.mBenefitsLl.getLayoutParams();
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
            // The benefits row takes the display's width in portrait and its height in landscape.
            params.width = isPortrait() ? dm.widthPixels : dm.heightPixels;
            holder.mBenefitsLl.setLayoutParams(params);

            holder.mGotoBuyTv.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            });
        }
    }

    /**
     * Colors the first occurrence of bold: title "Get 7 days free" with bold "7 days" colors
     * characters 4 to 10.
     */
    private SpannableString genBuyCloudSpannableString(String title, String bold) {
        if (!TextUtils.isEmpty(bold) && !TextUtils.isEmpty(title) && title.contains(bold)) {
            SpannableString spannable = new SpannableString(title);
            int start = title.indexOf(bold);
            int end = start + bold.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.src_text_c63));
            spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        } else {
            return new SpannableString(title);
        }
    }

    /**
     * The upgrade button sends click type 3, like the buy prompt.
     */
    public void showCloudUpgradePrompt() {
        hidePlayButton();
        CloudUpgradeTipHolder holder = null;
        if (mFloatHolder instanceof CloudUpgradeTipHolder) {
            holder = (CloudUpgradeTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View contentView = addFloatContent(R.layout.main_layout_display_float_cloud_upgrade_tip);
            if (contentView != null) {
                holder = new CloudUpgradeTipHolder(contentView);
                mFloatHolder = holder;
            }
        }
        if (holder != null) {
            holder.mGotoUpgradeTv.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            });
        }
    }

    public void hideCloudBuyPrompt() {
        clearFloatContent();
    }

    @Override
    public void showRecordStatus(int time) {
        if (mRecordTimeFormat == null) {
            mRecordTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            mRecordTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        // The int is read as milliseconds in GMT, so 65000 shows "00:01:05".
        mBinding.displayFloatRecordStatusTv.setText(mRecordTimeFormat.format(time));
        mBinding.displayFloatRecordStatusV.setVisibility(View.VISIBLE);
        mBinding.displayFloatRecordStatusLl.setVisibility(View.VISIBLE);
        // Starting the record task makes the dot blink through onTimeout.
        TimeoutManager.getInstance().doTask(mRecordVisibleTimeout);
    }

    @Override
    public void hideRecordStatus() {
        mBinding.displayFloatRecordStatusLl.setVisibility(View.GONE);
        // Cancelling stops the blink; the dot keeps its last state but the row is hidden.
        TimeoutManager.getInstance().cancelTask(mRecordVisibleTimeout);
    }

    @Override
    public void showBatteryInfo(String status, int battery, boolean charging) {
        // Values outside 0 to 100 show no percent text.
        String value = battery + "%";
        if (battery < 0 || battery > 100) {
            value = "";
        }

        Configuration configuration = getResources().getConfiguration();
        // In landscape only the flag is set and the indicator appears after rotating to portrait.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsBatteryShow = true;
        } else {
            mBinding.displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }

        BatteryView.Builder builder = new BatteryView.Builder();
        // "ok" draws charging mode or the level, with warning color at 15 or less; "low_power"
        // draws 0 in warning color; "none" hides the indicator; any other status draws unknown
        // mode.
        if ("ok".equals(status)) {
            if (charging) {
                // charging
                builder.setBatteryMode(2);
                builder.setPaintColor(getResources().getColor(R.color.src_white));
            } else {
                // normal
                builder.setPower(battery);

                if (battery <= 15) {
                    builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
                } else {
                    builder.setPaintColor(getResources().getColor(R.color.src_white));
                }
            }
        } else if ("low_power".equals(status)) {
            // low power
            builder.setPower(0);
            builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
        } else if ("none".equals(status)) {
            // none
            mBinding.displayFloatBatteryLl.setVisibility(View.GONE);
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIsBatteryShow = false;
            }
            return;
        } else {
            // unknow
            builder.setBatteryMode(1);
            builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
        }

        mBinding.displayFloatBatteryBv.updateBatteryInfo(builder.build());
        mBinding.displayFloatBatteryTv.setText(value);
    }

    @Override
    public void changeControlCurtain(boolean show) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("event_change_curtain", show);
        // Sent with sendByStick instead of send, under the key "event_change_curtain".
        ContactBridge.sendByStick(this, bundle);
    }

    /**
     * Asks the bridge to start or stop by sending the opposite of the pressed state; the icon
     * flips only when the receiver answers Boolean true.
     */
    protected void onPlayClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("play_action", !mPlayPanel.isPressed());
        boolean result = false;
        Object obj = ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        if (obj instanceof Boolean) {
            result = (boolean) obj;
        }
        if (result) {
            mPlayPanel.setPressed(!mPlayPanel.isPressed());
        }
    }

    protected void onClickedCancelMobileDataTips() {
        if (mBinding != null) {
            mBinding.mobileDataTipsLl.setVisibility(View.GONE);
        }
    }

    protected void onClickedCancelBatterySaveTips() {
        // The dismissal is stored with the current time, type and status so HabitCache can
        // suppress the same tip later.
        if (mBinding != null && mDeviceWrapper != null) {
            mBinding.batteryDataTipsLl.setVisibility(View.GONE);
            HabitCache.setShowBatterySaveTips(
                    mDeviceWrapper.getUID(),
                    System.currentTimeMillis(),
                    mBatteryFormType,
                    mBatteryStatus
            );
            // Status 16 selects the first saving-exit event, any other status the second; type 1
            // marks the preview page.
            new NewAliStatLog(mBatteryStatus == 16
                    ? EventSourceDefine.ST_POWER1_SAVING_EXIT : EventSourceDefine.ST_POWER2_SAVING_EXIT, "ImageView", "appDevice")
                    .putStatItem("position", mBatteryFormType == 1 ? "实时预览页" : "回放页")
                    .putStatItem("battery", mBattery)
                    .upload();
        }
    }

    protected void onChannelClicked(View view) {
        // The channel dialog opens only when the presenter's recording check returns true.
        if (mFloatWidgetPresenter.checkRecording()) {
            showChannelDialog(view);
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Adds the inflated layout to the float container and shows it; returns null without an
     * activity, which callers check.
     */
    private View addFloatContent(int resId) {
        if (getActivity() == null) {
            return null;
        }
        View contentView = LayoutInflater.from(getActivity())
                .inflate(resId, mBinding.floatTipContainerFl, false);
        mBinding.floatTipContainerFl.addView(contentView);
        mBinding.floatTipContainerFl.setVisibility(View.VISIBLE);
        return contentView;
    }

    /**
     * Clears only when something is shown; an empty container keeps mPreviewAffectSecurity as it
     * is.
     */
    private void clearFloatContent() {
        if (mBinding.floatTipContainerFl.getChildCount() > 0) {
            mBinding.floatTipContainerFl.removeAllViews();
            mBinding.floatTipContainerFl.setVisibility(View.GONE);
            mFloatHolder = null;
            mPreviewAffectSecurity = false;
        }
    }

    private void uploadDeviceOfflineHelpPopLog(){
        DeviceOfflineHelpPopLogger logger = new DeviceOfflineHelpPopLogger();
        logger.DeviceID(mFloatWidgetPresenter.getDeviceWrapper().getUID());
        logger.Model(mFloatWidgetPresenter.getDeviceWrapper().getModel());
        logger.DeviceType(mFloatWidgetPresenter.getDeviceWrapper().getDeviceTypeName());
        logger.setChannelID(mFloatWidgetPresenter.getSelectChannel());
        logger.upload();
    }

    @Override
    public void showMobileDataTips(boolean isShow) {
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        // Dual-camera devices that are not binocular let the display view show the tip instead.
        if (wrapper != null && wrapper.isDualCameraDevice() && !wrapper.isBinocularDevice()) {
            mIDisplayView.showMobileDataTips(isShow);
            return;
        }

        if (isShow) {
            mBinding.mobileDataTipsLl.setVisibility(View.VISIBLE);
        } else {
            onClickedCancelMobileDataTips();
        }
    }

    @Override
    public void showSteamDisconnectStatus() {
        // Skipped while any float panel is shown, so an existing error or prompt stays.
        if (mBinding.floatTipContainerFl.getChildCount() > 0) {
            return;
        }
        String info = getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security);
        showPlayError(info, false, true);

        Bundle bundle = new Bundle();
        bundle.putBoolean("preview_video_played_onwatched_affect_informa_security", true);
        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        // The flag is set after the post is queued; the posted clear finds an empty container and
        // leaves it true.
        mPreviewAffectSecurity = true;
    }

    private void showInputPasswordDialog() {
        if (getActivity() == null) {
            return;
        }

        // Shared devices go straight to the forgot-password help instead of a password form.
        if (mFloatWidgetPresenter.getDeviceWrapper().isFromShare()) {
            initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper());
            return;
        }

        // Built and styled once; later calls only reset the hint.
        if (mInputNewPwdDialog == null) {
            mInputNewPwdDialog = new DevicePwdDialog(getActivity());
            mInputNewPwdDialog.show();
            mInputNewPwdDialog.mPwdEt.setHint("");
            mInputNewPwdDialog.setCanceledOnTouchOutside(true);
            mInputNewPwdDialog.setConfirmDismiss(false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mInputNewPwdDialog.mPwdEt.getLayoutParams();
            layoutParams.setMarginStart(ConvertUtils.dp2px(51));
            layoutParams.setMarginEnd(ConvertUtils.dp2px(51));
            mInputNewPwdDialog.mPwdEt.setLayoutParams(layoutParams);
            mInputNewPwdDialog.mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mInputNewPwdDialog.mCancelBtn.setVisibility(View.VISIBLE);
            mInputNewPwdDialog.mDescBottomTv.setVisibility(View.VISIBLE);
            mInputNewPwdDialog.mDescBottomTv.setText(getString(SrcStringManager.SRC_forgot_password));
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mInputNewPwdDialog.mTitleTv.getLayoutParams();
            titleLayoutParams.topMargin = ConvertUtils.dp2px(30);
            mInputNewPwdDialog.mTitleTv.setLayoutParams(titleLayoutParams);
            mInputNewPwdDialog.mCancelBtn.setOnClickListener(v -> mInputNewPwdDialog.dismiss());
        } else {
            mInputNewPwdDialog.mPwdEt.setHint("");
        }

        mInputNewPwdDialog.mDescBottomTv.setOnClickListener(view -> initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper()));

        // The submit listener is set on every call. It sends the new password via DeviceListHelper
        // and on a type 17 reply closes the dialog; result 1 refreshes the list, which replays
        // after 1000 ms, any other result replays now.
        mInputNewPwdDialog.setOnClickBtnListener((oldPwd, newPwd) -> {
            hideInputMethod();
            showX35Loading();
            mListHelper.modifyServerPassword(mFloatWidgetPresenter.getDeviceWrapper(), newPwd, 1, command -> {
                if (getActivity() == null) {
                    return;
                }
                dismissX35Loading();
                if (command.type == 17) {
                    mInputNewPwdDialog.dismiss();
                    if (command.result == 1) {
                        refreshList();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("bundle_replay_action", true);
                        ContactBridge.send(this, bundle);
                    }
                }
            });
        });
        if (!mInputNewPwdDialog.isShowing()) {
            mInputNewPwdDialog.show();
        }
    }

    @Override
    public void showTransferCloudTips() {
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        // Shown only for owned devices with no bought cloud channel; LTE devices also need
        // LteDevCloudHelper to allow buying cloud.
        if (wrapper != null && !wrapper.isFromShare() && wrapper.getCloud().findFirstBoughtChannel() < 0) {
            if (wrapper.getLTE().isSupport() && !LteDevCloudHelper.getInstance().isAllowBuyCloud(wrapper)) {
                mBinding.transferCloudLl.setVisibility(View.GONE);
                return;
            }
            mBinding.transferCloudLl.setVisibility(mCanShowCloudMigration ? View.VISIBLE : View.GONE);
            mBinding.transferCloudSl.setOnClickListener(v -> mFloatWidgetPresenter.gotoCloudMigrateIfCan());
            mBinding.transferCloudIv.setOnClickListener(v -> {
                mFloatWidgetPresenter.closeCloudMigrateTips();
                mBinding.transferCloudLl.setVisibility(View.GONE);
            });
            // The tip log is sent only when the banner is actually shown.
            if (mCanShowCloudMigration) {
                CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                logger.tipPosition("设备预览页");
                logger.upload();
            }
        } else {
            mBinding.transferCloudLl.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the low-battery text and the sub layout in the top-left corner 37 dp down in landscape,
     * or the top-right in portrait, stacked in opposite order.
     */
    private void handleTopRightView() {
        // Half-screen portrait offset is 60 dp plus the status bar height; full screen uses 0.
        int statusBarHeight = ConvertUtils.dp2px(mIsSurfaceViewHalfScreenStyle ? 60 : 0) + (mIsSurfaceViewHalfScreenStyle ? StatusBarUtils.getStatusBarHeight(requireContext()) : 0);
        int landTopMargin = ConvertUtils.dp2px(37);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.rightTopTipLl.getLayoutParams();
        params.topMargin = mIsLandUI ? landTopMargin : statusBarHeight;
        params.gravity = mIsLandUI ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP;
        mBinding.rightTopTipLl.setLayoutParams(params);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mBinding.rightTopTipLl);
        if (mIsLandUI) {
            constraintSet.clear(mBinding.rightTopSubLl.getId(), ConstraintSet.END);
            constraintSet.clear(mBinding.lowBatteryTv.getId(), ConstraintSet.END);

            constraintSet.connect(mBinding.rightTopSubLl.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mBinding.rightTopSubLl.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

            constraintSet.connect(mBinding.lowBatteryTv.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(mBinding.lowBatteryTv.getId(), ConstraintSet.TOP, mBinding.rightTopSubLl.getId(), ConstraintSet.BOTTOM);
        } else {
            constraintSet.clear(mBinding.rightTopSubLl.getId(), ConstraintSet.START);
            constraintSet.clear(mBinding.lowBatteryTv.getId(), ConstraintSet.START);

            constraintSet.connect(mBinding.lowBatteryTv.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(mBinding.lowBatteryTv.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

            constraintSet.connect(mBinding.rightTopSubLl.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(mBinding.rightTopSubLl.getId(), ConstraintSet.TOP, mBinding.lowBatteryTv.getId(), ConstraintSet.BOTTOM);
        }
        constraintSet.applyTo(mBinding.rightTopTipLl);
    }

    /**
     * Returns the current channel's battery level when its status is neither empty nor "none",
     * else -1. Unloaded options are read from the DevSettingOptionsHelper cache by swapping it in
     * briefly, and an offline device falls back to DevPowerSignalInfoPool.
     */
    private int getDisplayPower(DeviceWrapper wrapper) {
        int displayPower = -1;
        Options option = wrapper.getDevice().getOptions();
        String batteryStatus = option.getChannelBatteryStatus(mCurrentChannel);

        boolean isChargingOrFull = false;
        if (option.isGot()) {
            if (batteryStatus != null) {
                batteryStatus = batteryStatus.toLowerCase();
            }
            isChargingOrFull = !TextUtils.isEmpty(batteryStatus)
                    && !TextUtils.equals(batteryStatus, "none");
            if (isChargingOrFull && option.getChannelBattery(mCurrentChannel) != null) {
                displayPower = option.getChannelBattery(mCurrentChannel);
            }
        } else {
            JSONObject oldOptions = null;
            // The cached object replaces the option's getting object only for the reads below; the
            // old one is put back afterwards.
            synchronized (this) {
                JSONObject cache = DevSettingOptionsHelper.getInstance().getCache(wrapper.getDevice().getConnectKey());
                if (cache != null) {
                    oldOptions = ((CommonOption) option).getGettingOptionObj();
                    ((CommonOption) option).setGettingOptionObj(cache);
                }
            }
            batteryStatus = option.getChannelBatteryStatus(mCurrentChannel);
            if (batteryStatus != null) {
                batteryStatus = batteryStatus.toLowerCase();
            }
            isChargingOrFull = !TextUtils.isEmpty(batteryStatus)
                    && !TextUtils.equals(batteryStatus, "none");
            if (isChargingOrFull && option.getChannelBattery(mCurrentChannel) != null) {
                displayPower = option.getChannelBattery(mCurrentChannel);
            }
            if (oldOptions != null) {
                ((CommonOption) option).setGettingOptionObj(oldOptions);
            }
        }
        // Pool values outside 0 to 100 are ignored and -1 stays.
        if (!wrapper.getDevice().isConnected(0) && displayPower == -1) {
            float power = DevPowerSignalInfoPool.getDevicePower(wrapper.getUID());
            if (power >= 0 && power <= 100) {
                displayPower = (int) power;
            }
        }
        return displayPower;
    }

    /**
     * Hides the text first, then shows it only for live view, the enabled style, an LTE battery
     * device and a level from 0 to 19: 15 shows it, -1 and 20 do not.
     */
    @Override
    public void checkShowLowBatteryTips() {
        ThreadUtils.runOnUiThread(() -> {
            if (isDetached()) return;
            if (mBinding == null) return;

            mBinding.lowBatteryTv.setVisibility(View.GONE); //先隐藏

            if (!mIsLive) return;
            if (!JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable())
                return;  //低电量提示只在新样式下显示

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            if (deviceWrapper == null) {
                return;
            }
            if (!deviceWrapper.isBatteryDev()) {
                return;
            }

            if(!deviceWrapper.getLTE().isSupport()){
                return;
            }
            int displayPower = getDisplayPower(deviceWrapper);
            if(displayPower >= 0 && displayPower < 20){
                mBinding.lowBatteryTv.setVisibility(View.VISIBLE);
                mBinding.lowBatteryTv.setText(
                        getString(R.string.message_Battery_lower_charge,"20%"));
            }
        });
    }

    @Override
    public void setBallCameraTagVisibility(boolean hasBallCamera) {
        // The ball camera tag only applies to triple-camera devices; the visibility is set only
        // when it changes.
        ThreadUtils.runOnUiThread(() -> {
            if (isDetached()) {
                return;
            }
            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            if (deviceWrapper == null) {
                return;
            }
            if (!deviceWrapper.isTripleCameraDevice()) { // 非三目摄像机不需要显示标签
                return;
            }
            if (mBinding == null) {
                return;
            }
            int visibility = hasBallCamera ? View.VISIBLE : View.GONE;

            if (mBinding.ballCameraTag.getVisibility() == visibility) {
                return;
            }
            mBinding.ballCameraTag.setVisibility(visibility);
        });
    }

    @Override
    public void handlePTZSender() {
        // Re-applies the current state, which refreshes the play button and reports visibility
        // again without restarting the timer.
        togglePlayViewVisibility(mIsFloatPanelShow);
    }

    /**
     * Marks the last occurrence of each target with three spans: a click that repairs the doorbell
     * channel, a rounded background and the given listener.
     */
    private SpannableString colorSpan(String content, ColorSpan... target) {
        SpannableString spannableString = new SpannableString(content);
        for (ColorSpan span : target) {
            int start = content.lastIndexOf(span.target);
            int end = start + span.target.length();
            if (start >= 0 && end >= 0) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Repair runs as two chained sessions: delete the channel, then add it
                        // back. The second starts only if the delete returns 0. The loading dialog
                        // is dismissed when either step ends; the repair dialog is dismissed only
                        // when the add also returns 0.
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        // 先删除通道
                        mDeviceOption.newGetSession()
                                .closeAfterFinish()
                                .usePassword()
                                .delChannelOperation(mCurrentChannel)
                                .addListener((device, code, extra1, extra2) -> {
                                    if (code == 0) {
                                        // 清除成功,再添加
                                        mDeviceOption.newGetSession()
                                                .closeAfterFinish()
                                                .usePassword()
                                                .addChannelOperation(mCurrentChannel)
                                                .addListener((device1, code1, extra3, extra4) -> {
                                                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                                        mLoadingDialog.dismiss();
                                                    }
                                                    if (code1 == 0) {
                                                        if (mDoorbellRepairedDialog != null && mDoorbellRepairedDialog.isShowing()) {
                                                            mDoorbellRepairedDialog.dismiss();
                                                        }
                                                    }
                                                })
                                                .commit();
                                    } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                        mLoadingDialog.dismiss();
                                    }
                                })
                                .commit();
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The rounded background uses one color from the device module and one from this
                // module.
                spannableString.setSpan(new RoundBackgroundColorSpan(getResources().getColor(com.dalvafen.device.R.color.src_c1), getResources().getColor(R.color.src_c8)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The given listener spans inclusive on both ends, so it covers typing at the
                // edges too.
                spannableString.setSpan(span.listener, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * A click span that does nothing but removes the underline from the target.
     */
    private ClickableSpan obtainListener() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Shows a help dialog with a title and one content paragraph per message. The buy-cloud tip
     * appears only for the missing alarm text when the presenter allows it.
     */
    private void showPlayErrorDialog(String toastMessage, String... message) {
        boolean isAlarmDeviceWithUnfindTF;
        isAlarmDeviceWithUnfindTF = mFloatWidgetPresenter.shouldShowBuyCloudTip()
            && getString(SrcStringManager.SRC_person_alarm_not_exist).equals(toastMessage);
        X35PlayErrorDialog errorDialog = new X35PlayErrorDialog(getContext());
        errorDialog.setShowBuyCLoudTips(isAlarmDeviceWithUnfindTF);
        if(isAlarmDeviceWithUnfindTF){
            errorDialog.setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
            errorDialog.setChannel(mFloatWidgetPresenter.getSelectChannel());
            uploadUnfindTFHelpPopLog();
        }

        errorDialog.setOnBuyCloudClickListener(()->{
            mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_NO_TF_CARD_BUTTON.referTag);
        });
        // The title and content are set after show, on the shown dialog.
        errorDialog.show();
        errorDialog.setTitle(toastMessage);
        for (String chapter : message) {
            errorDialog.appendContent(chapter);
        }
    }

    private void uploadUnfindTFHelpPopLog() {
        UnfindTFHelpPopLogger logger = new UnfindTFHelpPopLogger();
        logger.DeviceID(mFloatWidgetPresenter.getDeviceWrapper().getUID());
        logger.Model(mFloatWidgetPresenter.getDeviceWrapper().getModel());
        logger.DeviceType(mFloatWidgetPresenter.getDeviceWrapper().getDeviceTypeName());
        logger.setChannelID(mFloatWidgetPresenter.getSelectChannel());
        logger.upload();
    }

    /**
     * Builds the doorbell repair dialog once: a numbered list with the repair link unnumbered
     * before the last step. isRingDoorbell adds an extra first step; only the first build decides
     * the list, later calls just show it.
     */
    private void showPlayErrorDialog(boolean isRingDoorbell) {
        if (mDoorbellRepairedDialog == null) {
            mDoorbellRepairedDialog = new CommonTipDialog(getContext());
            mDoorbellRepairedDialog.setTitleText(getString(SrcStringManager.SRC_preview_Code_connection));
            mDoorbellRepairedDialog.setConfirmText(getString(SrcStringManager.SRC_newbie_guide_text_1));

            CharSequence content = new SpannableStringBuilder();
            // Placeholders go 1., 2., 3., the repair text, then 4., so the repair line sits
            // between the third and fourth step.
            String contentStr = String.format("1.%1$s\n2.%2$s\n3.%3$s\n%4$s\n4.%5$s", getString(SrcStringManager.SRC_preview_Code_connection_help_1)
                    , getString(SrcStringManager.SRC_preview_Code_connection_help_2), getString(SrcStringManager.SRC_preview_Code_connection_help_3), getString(SrcStringManager.SRC_Addevice_repairing)
                    , getString(SrcStringManager.SRC_preview_Code_connection_help_4));
            if (isRingDoorbell) {
                contentStr = String.format("1.%1$s\n2.%2$s\n3.%3$s\n4.%4$s\n%5$s\n5.%6$s", getString(SrcStringManager.SRC_preview_Code_connection_help_5), getString(SrcStringManager.SRC_preview_Code_connection_help_1)
                        , getString(SrcStringManager.SRC_preview_Code_connection_help_2), getString(SrcStringManager.SRC_preview_Code_connection_help_3), getString(SrcStringManager.SRC_Addevice_repairing)
                        , getString(SrcStringManager.SRC_preview_Code_connection_help_4));
            }
            ((SpannableStringBuilder) content).append(colorSpan(contentStr, new ColorSpan(getString(SrcStringManager.SRC_Addevice_repairing), obtainListener())));
            mDoorbellRepairedDialog.show();
            mDoorbellRepairedDialog.setCancelable(false);
            mDoorbellRepairedDialog.setCanceledOnTouchOutside(false);
            mDoorbellRepairedDialog.mTitleTv.setVisibility(View.VISIBLE);
            mDoorbellRepairedDialog.mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
            mDoorbellRepairedDialog.hideCancelBtn();
            mDoorbellRepairedDialog.mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            mDoorbellRepairedDialog.mContentTv.setLineSpacing(0, 1.2f);
            mDoorbellRepairedDialog.mContentTv.setText(content);
            mDoorbellRepairedDialog.mContentTv.setGravity(Gravity.LEFT);

            mDoorbellRepairedDialog.setTitleTopMargin(28.0F);
            mDoorbellRepairedDialog.setContentMargins(25.0F, 12.0F, 25.0F, 24.0F);
        }
        if (!mDoorbellRepairedDialog.isShowing()) {
            mDoorbellRepairedDialog.show();
        }
    }

    @Override
    public void onPlayTypeChange(boolean isLive) {
        // The play type is stored before the check, which reads it.
        mIsLive = isLive;
        checkShowLowBatteryTips();
    }

    private void showLimitOtherCardDialog() {
        // Reuses the password dialog layout as a message box: the input is hidden and the button
        // closes it.
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());
        dialog.show();
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);
        dialog.mTitleTv.setText(SrcStringManager.SRC_devicelist_not_supported_prompt);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.mTitleTv.getLayoutParams();
        layoutParams.topMargin = ConvertUtils.dp2px(33);
        layoutParams.bottomMargin = ConvertUtils.dp2px(22);
        dialog.mTitleTv.setLayoutParams(layoutParams);
        dialog.mTitleTv.setGravity(Gravity.CENTER);
        dialog.mTitleTv.setPaddingRelative(ConvertUtils.dp2px(31),0,ConvertUtils.dp2px(31),0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnClickBtnListener((dialog2, view) -> dialog.dismiss());
        dialog.show();
    }

    private void refreshList() {
        // Reacts only to refresh type 1, the type requested here. After a 1000 ms delay it sends
        // the replay action through ContactBridge. Nothing is posted once mHandler is cleared.
        DeviceListManager.getDefault().refresh(1, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int type, boolean hasAutoRefreshAction) {
                if (type != 1 || mHandler == null) {
                    return;
                }
                mHandler.postDelayed(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle_replay_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                }, 1000);
            }
        });
    }

    private void hideInputMethod() {
        if (getActivity() != null) {
            // The keyboard is hidden only when a focused view with a window token exists.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getActivity().getWindow().getCurrentFocus();
            if (view == null) return;
            IBinder binder = view.getWindowToken();
            if (binder != null && imm != null) {
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Closes the password form and shows a help message chosen in order: shared device, more than
     * one channel, monopoly device, or any other device.
     */
    private void initForgotPasswdDialog(DeviceWrapper deviceWrapper) {
        if (mInputNewPwdDialog != null) {
            mInputNewPwdDialog.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());
        dialog.show();
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);
        dialog.mDescBottomTv.setVisibility(View.VISIBLE);
        int color = getActivity().getResources().getColor(R.color.src_text_c1);
        dialog.mDescBottomTv.setTextColor(color);
        String description;
        String title;
        boolean isNvr = deviceWrapper.getChannelCount() > 1;
        if (deviceWrapper.isFromShare()) {
            description = getString(SrcStringManager.SRC_devicelist_contact_sharer_password);
            title = getString(SrcStringManager.SRC_hint);
        } else if(isNvr) {
                description = getString(SrcStringManager.SRC_add_forget_password_NVR_retrieve_desktop_software);
                title = getString(SrcStringManager.SRC_Addevice_forget_password);
        } else if (deviceWrapper.isMonopolyDevice()) {
            title = getString(SrcStringManager.SRC_hint);
            description = getString(SrcStringManager.SRC_adddevice_delete_reset_add);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.mDescBottomTv.getLayoutParams();
            layoutParams.topMargin=0;
            layoutParams.bottomMargin=ConvertUtils.dp2px(29);
            dialog.mDescBottomTv.setLayoutParams(layoutParams);
        } else {
                description = getString(SrcStringManager.SRC_devicelist_password_changed_new);
                title = getString(SrcStringManager.SRC_Addevice_forget_password);
        }

        dialog.mDescBottomTv.setText(description);
        dialog.mDescBottomTv.setGravity(Gravity.CENTER);
        dialog.mTitleTv.setText(title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.mTitleTv.getLayoutParams();
        layoutParams.topMargin = ConvertUtils.dp2px(30);
        layoutParams.bottomMargin = ConvertUtils.dp2px(17);
        dialog.mTitleTv.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnClickBtnListener((dialog1, view) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void showLTEDataTraffic(float usedData) {
    }

    /**
     * 预览页地图按钮的显示与隐藏
     */
    private void changePreviewLocationMapIconStatus(boolean isShow){
        if (isShow) {
            // The click listener is set each time the icon is shown.
            mBinding.displayFloatLocationMapIv.setVisibility(View.VISIBLE);
            mBinding.displayFloatLocationMapIv.setOnClickListener(v -> handlePreviewLocationMapIconClick());
        } else {
            mBinding.displayFloatLocationMapIv.setVisibility(View.GONE);
        }
    }

    /**
     * 地图位置预览
     */
    private void handlePreviewLocationMapIconClick() {
        Bundle replyBundle = new Bundle();
        replyBundle.putBoolean("preview_location_map_show",true);
        ContactBridge.send(X35DisplayFloatFragment.this, replyBundle);
    }

    // 可购买体验云时使用免费入口标签，否则使用默认标签
    private void handleCard2CloudGoStore(String freeTag, String defaultTag) {
        mFloatWidgetPresenter.goCloudStore(mFloatWidgetPresenter.canBuyExperienceCloud() ? freeTag : defaultTag);
    }

    private void hideBatterySaveTipView() {
        mBinding.batteryDataTipsLl.setVisibility(View.GONE);
    }

    // 同一类型和状态的省电曝光只上报一次
    private void reportBatteryOnce(int type, int status, int battery) {
        // Example: type 1 and status 16 give the key "1_16".
        String eventKey = type + "_" + status;
        if (sReportedBatteryEvents.contains(eventKey)) {
            return;
        }
        sReportedBatteryEvents.add(eventKey);
        new NewAliStatLog(status == 16 ? EventSourceDefine.ST_POWER1_SAVING_EXPOSURE
                : EventSourceDefine.ST_POWER2_SAVING_EXPOSURE, "LinearLayout", "appDevice")
                .putStatItem("position", type == 1 ? "实时预览页" : "回放页")
                .putStatItem("battery", battery)
                .upload();
    }

    /**
     * Panel with replay and play-next buttons; each only sends its Bundle key and leaves the
     * action to the receiver.
     */
    public class ReplayAndPlayNextHolder extends FloatHolder {

        public ReplayAndPlayNextHolder(View view) {
            super(view);

            view.findViewById(R.id.display_float_replay_tv).setOnClickListener(this::onReplay);
            view.findViewById(R.id.display_float_play_next_tv).setOnClickListener(this::onPlayNext);
        }

        void onReplay(View view) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_replay", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }

        void onPlayNext(View view) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_next", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }
    }

    /**
     * Error panel holder. Its constructor sets the default error button, and showPlayError may
     * replace text and listeners. The two action buttons carry tags 1 to 5 that onActionClick maps
     * to help dialogs, the store or cloud mode.
     */
    public class PlayErrorHolder extends FloatHolder {
        public static final int ACTION_TAG_PLAYBACK_NO_TFCARD_HELP = 1;
        public static final int ACTION_TAG_PLAYBACK_NO_TFCARD_STORE = 2;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_HELP = 3;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_CLOUD = 4;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_STORE = 5;

        LinearLayout mRootLl;
        TextView mErrorTv;
        TextView mErrorBtn;
        ImageView mErrorIv;

        LinearLayout mActionLayout;
        TextView mStartActionTv;
        TextView mEndActionTv;
        TextView mErrorDescTv;
        TextView mRefreshBtn;

        /**
         * -1 matches no case in onActionClick, so an unset action button does nothing.
         */
        int mStartActionTag = -1;
        int mEndActionTag = -1;

        private boolean isNeedConnect;

        public PlayErrorHolder(View view,boolean isNeedConnect) {
            super(view);

            mRootLl = view.findViewById(R.id.display_float_play_error_ll);
            mErrorTv = view.findViewById(R.id.display_float_play_error_tv);
            mErrorBtn = view.findViewById(R.id.display_float_play_error_btn);
            mErrorIv = view.findViewById(R.id.display_float_play_error_iv);

            mActionLayout = view.findViewById(R.id.display_float_play_error_action_layout);
            mStartActionTv = view.findViewById(R.id.display_float_play_error_start_btn);
            mEndActionTv = view.findViewById(R.id.display_float_play_error_end_btn);
            mErrorDescTv = view.findViewById(R.id.display_float_play_error_desc_tv);

            // Default handler for the main button; showPlayError replaces it for many errors.
            mErrorBtn.setOnClickListener(v -> {
                onHelpClicked();
            });
            mRefreshBtn = view.findViewById(R.id.display_float_play_error_refresh_btn);

            mStartActionTv.setOnClickListener(v -> onActionClick(v, mStartActionTag));
            mEndActionTv.setOnClickListener(v -> onActionClick(v, mEndActionTag));
            this.isNeedConnect = isNeedConnect;
            // The constructor picks reconnect or help text depending on isNeedConnect.
            if(isNeedConnect){
                mErrorBtn.setText(SrcStringManager.SRC_preview_Reconnect);
            }else {
                mErrorBtn.setText(SrcStringManager.SRC_devicelist_Offline_help_view);
            }
        }

        /**
         * With reconnect the panel is hidden, the host activity's reconnect count is updated and
         * play is requested. Otherwise the shown error text picks a help dialog, a reboot dialog,
         * a settings page or a replay.
         */
        void onHelpClicked() {
            if (getContext() == null) {
                return;
            }
            if(isNeedConnect){
                hidePlayError();
                if(getActivity() instanceof X35CommonDisplayActivity){
                    (((X35CommonDisplayActivity)getActivity())).setReConnectTimes();
                }else if(getActivity() instanceof X35DualCameraDeviceDisplayActivity){
                    (((X35DualCameraDeviceDisplayActivity)getActivity())).setReConnectTimes();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_action", true);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            }else {
                if(getString(SrcStringManager.SRC_Preview_connect_number_full).equals(mErrorTv.getText().toString())){
                    showPlayErrorDialog(getString(SrcStringManager.SRC_help)
                            ,getString(SrcStringManager.SRC_Preview_connect_number_full_help));
                }else if(getString(SrcStringManager.SRC_devicelist_lte_recharge_remind).equals(mErrorTv.getText().toString())){
                    // Without BLE setup the reboot dialog is shown; with it the device settings
                    // open with action 9.
                    if(!mFloatWidgetPresenter.devSupportBLEConfig()){
                        showBLEDevRebootDialog(mFloatWidgetPresenter.getDeviceWrapper());
                    }else {
                        Bundle settingBundle = new Bundle();
                        settingBundle.putString("uid_key", mFloatWidgetPresenter.getDeviceWrapper().getUID());
                        settingBundle.putInt("action", 9);
                        handleSettingDev(settingBundle, mFloatWidgetPresenter.getDeviceWrapper());
                    }
                }else if(getString(SrcStringManager.SRC_preview_seem_left).equals(mErrorTv.getText().toString())){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("play_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                }else if(getString(R.string.devicesetting_device_offline_not_view).equals(mErrorTv.getText().toString())
                        || getString(R.string.devicesetting_device_offline_unable_view_playback).equals(mErrorTv.getText().toString())
                        || String.format(getString(R.string.offline_unable_view_videos), BuiltinPlaybackHelper.getInstance().getBuiltinPlaybackName()).equals(mErrorTv.getText().toString())){
                    // The offline dialog is told whether the built-in playback text is shown, and
                    // offers the store only when cloud is supported, not bought and the strategy
                    // check with 2 passes.
                    mPlaybackOffLineDialog = new TFPlaybackOffLineDialog(getContext());
                    mPlaybackOffLineDialog.setDeviceRecordMode(mDeviceWrapper.isDeviceRecord(), String.format(getString(R.string.offline_unable_view_videos), BuiltinPlaybackHelper.getInstance().getBuiltinPlaybackName()).equals(mErrorTv.getText().toString()));
                    // 支持云服务、尚未购买且支持卡录转云策略时，展示云服务入口
                    if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought() && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()){
                            mPlaybackOffLineDialog.setTips(true,getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade),R.color.src_text_c86,R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mPlaybackOffLineDialog.setTips(true,getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),R.color.src_text_c86,R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        mPlaybackOffLineDialog.setListener(() -> {
                            handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                    .putStatItem("Msg", 1)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                    .upload();
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    } else {
                        mPlaybackOffLineDialog.setTips(false, "")
                                .setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1),R.color.src_white,R.drawable.circle_white_shape_50_bg_press);
                        mPlaybackOffLineDialog.setListener(null);
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    mPlaybackOffLineDialog.show();
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                } else {
                    // The offline help dialog gets the buy-cloud tip only in playback when the
                    // presenter allows it.
                    boolean showBuyCloudTips = mFloatWidgetPresenter.shouldShowBuyCloudTip() && isPlayBack();
                    mHelpDialog = new X35DevOfflineHelpDialog(getContext())
                            .setShowBuyCLoudTips(showBuyCloudTips)
                            .setChannel(mFloatWidgetPresenter.getSelectChannel())
                            .setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
                    if (showBuyCloudTips) {
                        uploadDeviceOfflineHelpPopLog();
                    }
                    mHelpDialog.setOnBuyCloudClickListener(() -> mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_OFFLINE_BUTTON.referTag));
                }
            }
        }

        /**
         * Routes the tag set on the action buttons; the stats use Msg 3 for a missing card and Msg
         * 2 for a card error.
         */
        void onActionClick(View v, int code) {
            switch (code) {
                default:
                    break;

                // storage card missing: show the help dialog
                case 1:
                    mTFPlaybackLackDialog = new TFPlaybackLackDialog(getContext());
                    mTFPlaybackLackDialog.setDeviceRecordMode(mDeviceWrapper.isDeviceRecord());
                    if (mFloatWidgetPresenter.supportCloud()){
                        if (!mFloatWidgetPresenter.hasCloudBought()){
                            if (mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)){
                                if (mFloatWidgetPresenter.canBuyExperienceCloud()){
                                    mTFPlaybackLackDialog.setTips(true, getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                            .setActionButton(getString(
                                                    SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                } else {
                                    mTFPlaybackLackDialog.setTips(true, getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                            .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                }
                                mTFPlaybackLackDialog.setListener(() -> {
                                    handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                            .putStatItem("Msg", 3)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                });
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                        .putStatItem("Msg", 3)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            } else {
                                mTFPlaybackLackDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                                mTFPlaybackLackDialog.setListener(() -> {
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", "我知道了")
                                            .putStatItem("Msg", 3)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                });
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 3)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }
                        } else {
                            mTFPlaybackLackDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                            mTFPlaybackLackDialog.setListener(() -> {
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 3)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            });
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                    .putStatItem("btn_name", "我知道了")
                                    .putStatItem("Msg", 3)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                        }
                    } else {
                        mTFPlaybackLackDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mTFPlaybackLackDialog.setListener(() -> {
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", "我知道了")
                                    .putStatItem("Msg", 3)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    }
                    mTFPlaybackLackDialog.show();
                    // In landscape the dialog adapts its layout after being shown.
                    if (isLandscapeDisplay()) { //横屏
                        mTFPlaybackLackDialog.fitLandUI();
                    }
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card missing: go to the cloud store
                case 2:
                    handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag);
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card error: show the help dialog
                case 3:
                    mTFPlaybackExceptionDialog = new TFPlaybackExceptionDialog(getContext());
                    mTFPlaybackExceptionDialog.setDeviceRecordMode(mDeviceWrapper.isDeviceRecord());
                    if (mFloatWidgetPresenter.supportCloud()) {
                        if (!mFloatWidgetPresenter.hasCloudBought()){
                            if (mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)){
                                if (mFloatWidgetPresenter.canBuyExperienceCloud()){
                                    mTFPlaybackExceptionDialog.setTips(true, getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                            .setActionButton(getString(
                                                    SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                } else {
                                    mTFPlaybackExceptionDialog.setTips(true, getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                            .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                }
                                mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                                            @Override
                                            public void onActionClick() {
                                                handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                                        .putStatItem("Msg",  2)
                                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                            }

                                            @Override
                                            public void onFixActionClick() {
                                                // The fix button opens storage settings with from 23
                                                // for the current device.
                                                Bundle param = new Bundle();
                                                param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                                param.putInt("from", 23);
                                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                        .putStatItem("btn_name", "其他")
                                                        .putStatItem("Msg", 2)
                                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                            }
                                        });
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                        .putStatItem("Msg",  2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            } else {
                                mTFPlaybackExceptionDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                                mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                                    @Override
                                    public void onActionClick() {
                                        new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                .putStatItem("btn_name", "我知道了")
                                                .putStatItem("Msg", 2)
                                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                    }

                                    @Override
                                    public void onFixActionClick() {
                                        Bundle param = new Bundle();
                                        param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                        param.putInt("from", 23);
                                        RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                        new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                .putStatItem("btn_name", "其他")
                                                .putStatItem("Msg", 2)
                                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                    }
                                });
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }
                        } else {
                            mTFPlaybackExceptionDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                            mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                                @Override
                                public void onActionClick() {
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", "我知道了")
                                            .putStatItem("Msg", 2)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                }

                                @Override
                                public void onFixActionClick() {
                                    Bundle param = new Bundle();
                                    param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                    param.putInt("from", 23);
                                    RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", "其他")
                                            .putStatItem("Msg", 2)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                }
                            });
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                    .putStatItem("btn_name", "我知道了")
                                    .putStatItem("Msg", 2)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                        }
                    } else {
                        mTFPlaybackExceptionDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                            @Override
                            public void onActionClick() {
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }

                            @Override
                            public void onFixActionClick() {
                                Bundle param = new Bundle();
                                param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                param.putInt("from", 23);
                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "其他")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 2)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    }
                    mTFPlaybackExceptionDialog.show();
                    if (isLandscapeDisplay()) { //横屏
                        mTFPlaybackExceptionDialog.fitLandUI();
                    }
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card error: switch to cloud playback mode
                case 4:
                    // Asks the host to switch to cloud playback.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle_change_2_cloud_mode", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "其他")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card error: go to the cloud store
                case 5:
                    handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag);
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;
            }
        }

        /**
         * Shows the reboot prompt; its button opens the online services screen when the presenter provides one.
         */
        private void showBLEDevRebootDialog(DeviceWrapper device) {
            // Created and shown once; later calls reassign the listener and show it again if
            // hidden.
            if (mRebootDialog == null) {
                mRebootDialog = new BLEDevRebootDialog(getActivity());
                mRebootDialog.show();
            }
            mRebootDialog.setOnClickListener(() -> {
                Intent intent = mFloatWidgetPresenter.handleOnlineServices();
                if (intent != null) {
                    startActivity(intent);
                }
            });
            if (!mRebootDialog.isShowing()) {
                mRebootDialog.show();
            }
        }

        /**
         * Picks the settings page in order: panorama, NVR, binocular, one channel, else the
         * gateway page.
         */
        private void handleSettingDev(Bundle bundle, DeviceWrapper device) {
            Class devSetting;
            if (device.isPanoramaDev()) {
                devSetting = SingleSettingActivityV2.class;
            } else if (device.isNVR()) {
                devSetting = X35DevSettingGatewayActivity.class;
            } else if (device.isBinocularDevice()) {
                devSetting = X35DevSettingBinocularActivity.class;
            } else {
                if (device.getChannelCount() == 1) {
                    devSetting = X35DevSettingSingleActivity.class;
                } else {
                    devSetting = X35DevSettingGatewayActivity.class;
                }
            }
            startActivity(new Intent(requireContext(), devSetting).putExtras(bundle));
        }
    }

    /**
     * Pairs a target substring with the listener span colorSpan applies.
     */
    class ColorSpan {
        String target;
        ClickableSpan listener;

        ColorSpan(String target, ClickableSpan listener) {
            this.target = target;
            this.listener = listener;
        }
    }

    /**
     * Prompt panel holder; its reconnect button sends "play_prompt_conn".
     */
    public class PlayTipHolder extends FloatHolder {
        ImageView mTipIv;
        TextView mTipTv;
        TextView mReconnectBtn;
        TextView mTipBtn;
        ImageView  mDescIv;
        TextView mSubTipTv;

        public PlayTipHolder(View view) {
            super(view);
            mTipIv = view.findViewById(R.id.display_float_play_tips_iv);
            mSubTipTv= view.findViewById(R.id.display_float_play_tips_sub_tv);
            mTipTv = view.findViewById(R.id.display_float_play_tips_tv);
            mReconnectBtn = view.findViewById(R.id.reconnect_btn);
            mTipBtn = view.findViewById(R.id.play_tips_btn);
            mDescIv = view.findViewById(R.id.display_float_play_tips_desc_iv);
            mReconnectBtn.setOnClickListener(this::onReconnect);

        }

        void onReconnect(View view) {
            Bundle replyBundle = new Bundle();
            replyBundle.putBoolean("play_prompt_conn",true);
            ContactBridge.send(X35DisplayFloatFragment.this, replyBundle);
        }

        /**
         * Margins are applied after layout, once the line count is known; a max of 0 or less does
         * nothing.
         */
        public void checkTextLine(int mTextMaxLine, float mTextMarginDp){
            if (mTextMaxLine <= 0) {
                return;
            }
            //提示文字达到指定行数时，调整左右边距
            mTipTv.post(()->{
                if(mTipTv.getLineCount() >= mTextMaxLine){
                    ViewGroup.MarginLayoutParams mTipTvParams = (ViewGroup.MarginLayoutParams) mTipTv.getLayoutParams();
                    if(mTipTvParams != null){
                        int dpToPx = (int) DisplayUtil.dp2px(mTipTv.getContext(),mTextMarginDp);
                        mTipTvParams.setMarginStart(dpToPx);
                        mTipTvParams.setMarginEnd(dpToPx);
                        mTipTv.setLayoutParams(mTipTvParams);
                    }
                }
            });
        }
    }

    /**
     * Cloud buy panel; showCloudBuyPrompt fills and sizes these views.
     */
    public class CloudBuyTipHolder extends FloatHolder {
        TextView mTipTv;
        TextView mGotoBuyTv;
        TextView mAdTv;
        TextView mTitleTv;
        LinearLayout  mBenefitsLl;

        public CloudBuyTipHolder(View view) {
            super(view);
            mBenefitsLl = view.findViewById(R.id.benefits_ll);
            mTipTv = view.findViewById(R.id.display_float_cloud_buy_tips_tv);
            mGotoBuyTv = view.findViewById(R.id.display_float_goto_buy_tv);
            mAdTv = view.findViewById(R.id.display_float_cloud_buy_tips_ad_tv);
            mTitleTv = view.findViewById(R.id.display_float_cloud_buy_title_tv);
        }
    }
    public class CloudUpgradeTipHolder extends FloatHolder {
        TextView mGotoUpgradeTv;

        public CloudUpgradeTipHolder(View view) {
            super(view);
            mGotoUpgradeTv = view.findViewById(R.id.display_float_goto_upgrade_tv);
        }
    }
    /**
     * These callbacks have empty bodies, so presenter calls to them change nothing here.
     */
    @Override
    public void switchCruise(boolean enable) {
    }

    @Override
    public void showCruise(boolean show) {
    }

    @Override
    public void showStreamSpeed(String string) {
    }

    @Override
    public void showWeekNetworkUI(boolean isWeekNet) {
    }

    @Override
    public void showTalkStatus(int stringRes, int imageRes) {
    }

    @Override
    public void hideTalkStatus() {
    }

    @Override
    public void handleLastPlayBackTo(int lastSaveTime, String lastSaveClipInfo) {
    }

    @Override
    public void onScaleZoomBack(final float scaleViewX, final float scaleViewY, final float scaleViewZ) {
    }
}
