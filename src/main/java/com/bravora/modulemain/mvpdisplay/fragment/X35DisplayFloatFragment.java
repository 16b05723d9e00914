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

public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private boolean mIsLandUI;
    private Animation mFastReplyAnimation;

    protected DeviceInfo mDeviceInfo;
    protected Options mDeviceOption;
    protected MonitorDevice mDevice;
    protected DeviceWrapper mDeviceWrapper;

    private ViewHelper mPlayPanel;
    private boolean mIsLive;
    private boolean mIsChannelPanelShow;
    private boolean mIsSurfaceViewHalfScreenStyle;
    private boolean mIsPlaybackPage;
    private Handler mHandler;

    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget;
    private int trialTimeTipsOffset = 0;
    private FloatHolder mFloatHolder;

    /**
     * A value of -1 means no timeout task is registered yet; init() replaces it with the id from
     * TimeoutManager.
     */
    private int mFloatVisibleTimeout = -1;
    private int mRecordVisibleTimeout = -1;

    private int mBatteryStatus;
    private int mBatteryFormType;
    private int mBattery;
    protected int mCurrentChannel;
    private boolean mPreviewAffectSecurity; //预览时是否影响安防
    protected Intent mIntent;
    protected int mFrom;
    private LoadingDialog mLoadingDialog;
    /**
     * 1000 * 60 * 60 * 4 = 14,400,000 ms.
     */
    private final long DOORBELL_NOT_WOKEN_UP_SHOW_TIME = 1000 * 60 * 60 * 4; //持续4小时
    private X35DevOfflineHelpDialog mHelpDialog;

    private boolean mIsFloatPanelShow = true;
    private boolean mIsBatteryShow = false;
    private boolean mIsPlayShow = false;
    private boolean mCanShowCloudMigration = false;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter = new X35FloatWidgetPresenter();
    private final DeviceListHelper mListHelper = new DeviceListHelper();

    private BLEDevRebootDialog mRebootDialog;

    private TFPlaybackOffLineDialog mPlaybackOffLineDialog;
    private TFPlaybackLackDialog mTFPlaybackLackDialog;
    private TFPlaybackExceptionDialog mTFPlaybackExceptionDialog;
    private AnimatorSet mRuleViewAnimatorSet;
    private boolean canZoomAnimation = true;

    private SimpleDateFormat mRecordTimeFormat;

    private DevicePwdDialog mInputNewPwdDialog;

    private CommonTipDialog mDoorbellRepairedDialog;

    private final Set<String> sReportedBatteryEvents = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before super.onCreateView so that init() picks the saved landscape or portrait
        // layout and not the default portrait one.
        if (null != savedInstanceState) {
            mIsLandUI = savedInstanceState.getBoolean("IS_LANDUI", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("IS_LANDUI", mIsLandUI);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setArguments(Bundle args) {
        // Null arguments are ignored, and non-null ones are handed only to the presenter.
        if (null != args) {
            mFloatWidgetPresenter.setArguments(args);
        }
    }

    @Override
    protected MainFragmentDisplayFloatLayoutX35Binding bindView(LayoutInflater inflater, ViewGroup container, boolean useBinding) {
        return MainFragmentDisplayFloatLayoutX35Binding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mFloatWidgetPresenter);
    }

    @Override
    protected void init() {
        ContactBridge.register(this);
        mFloatVisibleTimeout = TimeoutManager.getInstance().addTask(5000, this);
        mRecordVisibleTimeout = TimeoutManager.getInstance().addTask(600, 1, this);
        initView();

        // Fades from transparent to opaque over 1 s, then restarts from transparent, indefinitely.
        mFastReplyAnimation = new AlphaAnimation(0F, 1F);
        mFastReplyAnimation.setInterpolator(new DecelerateInterpolator());
        mFastReplyAnimation.setDuration(1000);
        mFastReplyAnimation.setRepeatMode(Animation.RESTART);
        mFastReplyAnimation.setRepeatCount(Animation.INFINITE);
        mHandler = new Handler(Looper.getMainLooper());


        // Applies the orientation restored in onCreateView. onConfigurationChanged handles later
        // changes.
        if (mIsLandUI) {
            changeLand();
        } else {
            changePort();
        }

        // getActivity() must be non-null here, since its intent is read straight away.
        initData(getActivity().getIntent());
    }

    public void initData(Intent intent) {

        mIntent = intent;
        // With a null intent nothing is read, and the device fields keep their previous values. If
        // neither list knows the key, mDeviceWrapper becomes null, but mDeviceInfo, mDevice and
        // mDeviceOption are left unchanged.
        Opt.ofNullable(intent)
                .map(in -> {
                    mCurrentChannel = in.getIntExtra("channel", 0);
                    mFrom = in.getIntExtra("from", -1);
                    String deviceKey = in.getStringExtra("uid_key");
                    // The key is looked up in the device list first and only then in the group
                    // list.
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

        LiveDataBus.getInstance().with("live_data_bus_key_transfer_cloud", Boolean.class).
                observe(this, aBoolean -> {
                    if (mHandler != null) {
                        mCanShowCloudMigration = aBoolean;
                        // When migration is allowed but channel 0 is not playing, the tips are
                        // held back. A false value still reaches showTransferCloudTips.
                        if (mCanShowCloudMigration && !mFloatWidgetPresenter.isPlaying(0)) {
                            return;
                        }
                        showTransferCloudTips();
                    }
                });

        LiveDataBus.getInstance().with("checkCanShowCloudTransfer", String.class).
                observe(this, src -> {
                    if (mHandler != null) {
                        mFloatWidgetPresenter.checkCanShowCloudTransfer();
                    }
                });

        checkShowLowBatteryTips();
    }

    @Override
    public void onDestroyView() {
        // Dismissed immediately so the popup does not outlive its anchor view.
        if (null != trialTipsTarget) {
            trialTipsTarget.dismissImmediately();
        }
        ContactBridge.unregister(this);
        // Both timeout ids are removed here so TimeoutManager stops calling back into a fragment
        // whose binding is being torn down.
        TimeoutManager.getInstance().removeTask(mFloatVisibleTimeout);
        TimeoutManager.getInstance().removeTask(mRecordVisibleTimeout);
        mPlayPanel = null;
        mIDisplayView = null;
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

        // Nulling the handler marks the view as gone. Both LiveDataBus observers check mHandler
        // first, so any late delivery becomes a no-op.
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
        clearFloatContent();
        if (mRebootDialog != null) {
            if (mRebootDialog.isShowing()) {
                mRebootDialog.dismiss();
            }
            mRebootDialog = null;
        }
        // Only this key is removed from the bus here.
        LiveDataBus.getInstance().remove("checkCanShowCloudTransfer");
        // super runs last, after every dialog, timeout and handler tied to this view has been
        // released.
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changePort();

            if (mIsChannelPanelShow){
                mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
            }

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();
            // In portrait the zoom box is pushed down by half the status bar height. Landscape
            // resets this margin to 0.
            marginLayoutParams.topMargin = StatusBarCompatUtil.getStatusBarHeight(getContext()) / 2;
            mBinding.commonZoom.digitalZoomLayout.setLayoutParams(marginLayoutParams);
            if (null != trialTipsTarget && trialTipsTarget.isShow()) {
                // The offset is computed once, from the float container height plus 55dp, and
                // reused while it stays positive.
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
                // In landscape the tips sit at a fixed 50dp offset, not the cached portrait
                // offset.
                trialTipsTarget.showTop((int) DisplayUtil.dp2px(getContext(), 50));
            }
        }
    }


    private void initView() {
        // Posted so the container is already measured; reading its size directly here could give 0
        // before layout.
        mBinding.displayFloatFl.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after onDestroyView has cleared mIDisplayView, so it
                // bails out instead of touching a dead view.
                if (null == mBinding || null == mIDisplayView) {
                    return;
                }
                int minWidth = Math.min(mBinding.displayFloatFl.getWidth(), mBinding.displayFloatFl.getHeight());
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();
                // The zoom box is a square half the shorter container side. For example, a
                // 1080x608 container gives 304x304.
                marginLayoutParams.width = marginLayoutParams.height = (int) (minWidth / 2f);

                if (!isLandscapeDisplay()) {
                    marginLayoutParams.topMargin = StatusBarCompatUtil.getStatusBarHeight(getContext()) / 2;
                }
                mBinding.commonZoom.digitalZoomLayout.setLayoutParams(marginLayoutParams);
            }
        });

        mBinding.displayFloatPlayIv.setOnClickListener(this::onPlayClicked);

        mBinding.displayFloatChnLl.setOnClickListener(this::onChannelClicked);

        mBinding.cancelMobileDataTipsIv.setOnClickListener(v -> onClickedCancelMobileDataTips());

        mBinding.cancelBatterySaveTipsIv.setOnClickListener(v -> onClickedCancelBatterySaveTips());

        mPlayPanel = new ImageViewHelper(getActivity(), mBinding.displayFloatPlayIv);
        // The first resource is the play icon and the second is the stop icon.
        mPlayPanel.setImageResId(R.mipmap.play_icon, R.mipmap.person_icon_stop);

        mBinding.displayFloatPageLl.setVisibility(mFloatWidgetPresenter.shouldShowPage() ?
                View.VISIBLE : View.GONE);

        mLoadingDialog = new LoadingDialog(getContext());

        // Under a right-to-left locale, both tip bars switch to the mirrored background.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.mobileDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_shape_normal);
            mBinding.batteryDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_shape_normal);
        }

    }

    public class FloatHolder {
        private String mTag;

        public FloatHolder(View itemView) {
            // getClass() here is FloatHolder itself, so the tag is always "FloatHolder".
            mTag = getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }


    @Override
    public String bridgeTag() {
        // The tag under which this fragment is registered with ContactBridge in init().
        return "float";
    }
}
