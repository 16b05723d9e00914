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

public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {
    private static final int ANIMATOR_DURATION = 350;
    private static final int SMALL_SCREEN_TOP_MARGIN_MENU_HIDE = 15;
    private static final int SMALL_SCREEN_TOP_MARGIN_MENU_SHOW = 65;
    private final static String IS_PLAYBACK = "IS_PLAYBACK";
    private final static String IS_LANDUI = "IS_LANDUI";
    private final static String DISPLAY_AREA_HEIGHT = "DISPLAY_AREA_HEIGHT";

    private X35DisplayFragment mCurrentDisplayFragment;
    private X35DisplayFragment mLastDisplayFragment;
    private X35DisplayFragment mEventControl4LandFragment;
    private X35DisplayFragment mEventControlFragment;
    private X35DisplayFragment mFloatFragment;
    private X35DisplayFragment mLiveControl4LandFragment;
    private X35DisplayFragment mLiveControlFragment;

    private boolean mIsPlayback;
    private String mUID;
    private Bundle mBundle;
    private int mChannel;
    private int mFromType;
    private final List<X35DisplayFragment> mFragments = new ArrayList<>();

    protected FrameLayout mCurrentBigLayout;
    protected FrameLayout mCurrentSmallLayoutLeft;
    protected FrameLayout mCurrentSmallLayoutRight;

    private int bottomFunctionHeight;
    private int diverHeight;
    private int titleHeight;

    private boolean isResume;

    private boolean mIsLandUI;

    private CLOrientationDetector mOrientationListener;
    private WechatCallIconPopupWindow mWechatCallIconPopupWindow;
    private AdjustBrightnessPopupWindow mAdjustBrightnessPopupWindow;
    private CardShopTipPopupWindow mCardShopTipPopupHelper;
    private X35BottomSheetDialog mCalendarDialogV2;
    private AlertDialog mNotSupportDialog;
    //内部广播接收器
    private SystemBroadcastReceiver mSystemBroadcastReceiver;
    private boolean mCallStatus;

    private CountDownTimer mCloudAdTimer;

    private FloatWidgetContact.IView mFloatView;
    private Runnable mFrameSizeChangeRunnable;
    private DisplayFunctionViewHelper mFunctionViewHelper;
    private GLRenderHelper mGLRenderHelper;
    private GLRenderHelper mGLRenderHelper1;
    private RenderPipe mRenderPipe;
    private DisplayLogCollector mLogger;
    private MaterialCardView mSelectBorderCardView;
    private SimpleDateFormat mRecordTimeFormat;
    private Size mScreenSize;

    private boolean mHasCloudStorage;
    private boolean mHasSDCard;
    private boolean mInSurfaceChangeAnimation;
    private String mLevelText;
    private boolean mRealPlaying;
    private boolean mRestore;
    private boolean mSoundOn;

    private boolean mIsSurfaceCreated = false;
    private volatile boolean mCaptureResult = false;
    private volatile boolean shouldUpdateDeviceItem = false;
    private int mDefaultDisplayAreaHeight = 0;
    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();
    private int mReConnectTimes = 0;
    /**
     * 16:9 aspect ratio.
     */
    private final float mAspect = 1.7777778F;
    private boolean mHadShowedGuideTip = false;
    private boolean mJinMaiStyle = false;
    /**
     * This bridge is registered in init and unregistered in onDestroy. It answers every contact
     * with null.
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
    private boolean mIsMenuShow = true;

    /**
     * -1 until the timeout task is added in initData.
     */
    private int mRecordVisibleTimeout = -1;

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
        // These are read before super.onCreate so that any work done during the base creation
        // already sees the restored playback mode, landscape flag and display height. mRestore is
        // only set on recreation.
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
        // These keys must match the ones read back in onCreate.
        outState.putBoolean(IS_PLAYBACK,mIsPlayback);
        outState.putBoolean(IS_LANDUI,mIsLandUI);
        outState.putInt(DISPLAY_AREA_HEIGHT, mDefaultDisplayAreaHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;

        String key;
        // This key must match the one used in onPause, so that each resume "true" is paired with a
        // pause "false".
        if (mIsPlayback) {
            key = "PPlayback";
        } else {
            key = "PLive";
        }
        GlobalPVStsLog.getInstance().save(key,true);

        updateTitleHelpVisibilityAndEnable(!mIsPlayback);

    }

    @Override
    protected void init() {
        // If the device is not in the list, the activity finishes before initData runs. The
        // logger, receiver, orientation listener and timeout task then stay unset, which is why
        // onDestroy checks each one for null.
        mUID = getIntent().getStringExtra("uid_key");
        if (DeviceListManager.getDefault().findDevice(mUID) == null) {
            finish();
            return;
        }
        initData();
        initView();
        initStatusBar();
        ContactBridge.register(mFloatBridge);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String key;
        // This key must mirror onResume so that the same page view is closed.
        if (mIsPlayback) {
            key = "PPlayback";
        } else {
            key = "PLive";
        }
        GlobalPVStsLog.getInstance().save(key,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.rootFl.setTouchEventInterceptListener(null);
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
        if (mRenderPipe != null) {
            mRenderPipe.setOnRenderChangedListener(null);
        }
        if (null != mGLRenderHelper) {
            mGLRenderHelper.setOnRenderChangedListener(null);
        }
        if (null != mGLRenderHelper1) {
            mGLRenderHelper1.setOnRenderChangedListener(null);
        }
        // The receiver is only unregistered if initData registered it. Nulling it stops a second
        // unregister, which would throw.
        if (mSystemBroadcastReceiver != null) {
            unregisterReceiver(mSystemBroadcastReceiver);
            mSystemBroadcastReceiver = null;
        }
        ContactBridge.unregister(mFloatBridge);
        LiveDataBus.getInstance().remove("surface_help_has_got_capability");

        // mRecordVisibleTimeout is still -1 here when init returned early, so removeTask can
        // receive -1.
        TimeoutManager.getInstance().removeTask(mRecordVisibleTimeout);
    }

    private void initData() {
        mLogger = new DisplayLogger(this);

        // Defaults are 4 for "from" and channel 0 when the extras are missing.
        mFromType = getIntent().getIntExtra("from", 4);
        mChannel = getIntent().getIntExtra("channel", 0);

        mBundle = new Bundle();
        mBundle.putString("uid_key", mUID);
        mBundle.putInt("channel", mChannel);
        mBundle.putInt("from", mFromType);

        // -1 means the extra is absent, so "timestamp" is only forwarded when the caller supplied
        // one.
        int timestamp = getIntent().getIntExtra("timestamp", -1);
        if (timestamp != -1) {
            mBundle.putInt("timestamp", timestamp);
        }

        // The presenter gets the bundle only after every key is in place.
        mDisplayConfigPresenter.setArguments(mBundle);

        // opened from an alarm entry
        if (mFromType == 21 || mFromType == 7) {
            mLogger.IsAlarm(true);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        mScreenSize = new Size(1080, 1920);
        // mScreenSize is always stored with the portrait width first. For example, real metrics of
        // 2400x1080 in landscape become width 1080 and height 2400. The real metrics include the
        // system bars.
        if (isLandscapeDisplay()) {
            mScreenSize.setWidth(metrics.heightPixels);
            mScreenSize.setHeight(metrics.widthPixels);
        } else {
            mScreenSize.setWidth(metrics.widthPixels);
            mScreenSize.setHeight(metrics.heightPixels);
        }
        // Turning the screen off makes the activity exit through handleExit(false, true).
        mSystemBroadcastReceiver = new SystemBroadcastReceiver();
        IntentFilter singleIntentFilter = new IntentFilter();
        singleIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mSystemBroadcastReceiver, singleIntentFilter);
        mOrientationListener = new CLOrientationDetector(this);
        mOrientationListener.enable();


        // The returned id is kept so that onDestroy can cancel this task. This activity receives
        // the callback as the TimeoutCallback.
        mRecordVisibleTimeout = TimeoutManager.getInstance().addTask(600, 1, this);


        // Both the manager and getJaMe() may be null. In that case mJinMaiStyle stays false.
        if (JAODMManager.mJAODMManager != null && JAODMManager.mJAODMManager.getJaMe() != null) {
            mJinMaiStyle = JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable();
        }

    }

    public int getReConnectTimes() {
        return mReConnectTimes;
    }

    /**
     * Takes no argument and adds one to the reconnect count on each call.
     */
    public void setReConnectTimes() {
        mReConnectTimes++;
    }
}
