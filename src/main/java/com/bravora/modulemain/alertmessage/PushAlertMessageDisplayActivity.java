/*
 * Shows one pushed alert message for a device and picks how to present it once the message's
 * picture and nearby messages are fetched. It shows the alarm picture while the recorded clip
 * loads (mPlayMode 0), falls back to recorded playback (2), or, when isAfter30s is false, starts
 * live video (1). Lifecycle callbacks start and stop whichever presenter matches mPlayMode, and
 * the presenters call back into the view methods here, such as onFirstFrame, showPlayError and
 * showCallResult. Call, siren and recording flags decide which controls are enabled, and two
 * tagged fragments show thumbnail galleries.
 */
package com.bravora.modulemain.alertmessage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.jagles.util.Memory;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.log.JALog;
import com.bravora.commonutils.utils.NetworkUtil;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.log.ans.MessageCenterPlotLogger;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.permission.XXPermissionManagerUtil;
import com.bravora.commonutils.pojo.ThumbInfo;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.LocaleUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.InsideMessageWindow;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityPushAlertMessageDisplayBinding;
import com.bravora.modulemain.dialog.MultiItemWrapperWindow;
import com.bravora.modulemain.dialog.X35LteCardExceptionDialog;
import com.bravora.modulemain.helper.display.DisplayConstants;
import com.bravora.modulemain.mvpdisplay.contact.PushAlertMessageControlContact;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35AlertPlayThumbGalleryFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35AlertThumbGalleryFragment;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.mvpdisplay.presenter.PushAlertMessageControlPresenter;
import com.bravora.modulemain.pojo.MultiItemData;
import com.bravora.modulemain.utils.TalkingAnimationManager;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description : 消息推送显示界面
 */
public class PushAlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityPushAlertMessageDisplayBinding> implements PushAlertMessageControlContact.IView, X35AlertThumbGalleryContact.IActionView {

    /**
     * Fragment-manager tag for the gallery opened from a list item's expand click;
     * showThumbGalleryFragment, thumbFragmentClickClose and releaseThumbFragment all look the
     * fragment up by this tag.
     */
    private static final String THUMB_GALLERY_FRAGMENT_TAG = "thumb_gallery"; //缩略图廊Fragment

    /**
     * Fragment-manager tag for the gallery shown inside the display area when a recorded snapshot
     * is used instead of a clip; the handler's message 225 and the save and release paths find it
     * by this tag.
     */
    private static final String PLAY_THUMB_GALLERY_FRAGMENT_TAG = "play_thumb_gallery"; //放大缩略图廊Fragment

    /**
     * 30 * 1000 = 30,000 milliseconds.
     */
    private static final int PUSH_TIME_30_SECOND = 30 * 1000; //小于30s显示实时 大于30s显示录像

    //控制类型
    private int mCallStatus = -1; // -1 未通话；0 连接中；1 对讲中；2 通话中；

    /**
     * Set to 0 by loadPictureAndPlayVideo, 1 by playLive, and 2 by handleNoImage or by
     * onFirstFrame outside live. Most control handlers branch on it to pick between
     * mLiveControlPresenter (1) and mEventControlPresenter (0 and 2).
     */
    private int mPlayMode = 0; // 播放模式 0代表配图 1代表实时 2代表录像

    /**
     * True from alarmCountdown until the countdown finishes or cancelAlarmStateShow runs; onPause,
     * call, handleCallResult and handleTrialTimeout cancel the siren on the device whenever it is
     * set.
     */
    private boolean mIsAlarm = false;

    /**
     * Holds one item only, the current message; created once in initMessageInfoView and refreshed
     * with partial payloads such as "playStatus" and "duration".
     */
    private X35MessageItemAdapter mAdapter;

    /**
     * Built on the first showAlarmDialog call and reused, so later calls only show it again.
     */
    private CommonTipDialog mAlarmTipsDialog;

    /**
     * Receives talk volume levels from mLiveControlPresenter, registered in initView, and turns
     * them into wave animations on the portrait and landscape wave views.
     */
    private TalkingAnimationManager mTalkingAnimationManager;

    /**
     * True while a wave animation is running; orientation changes use it, together with
     * mCallStatus 2, to restart the wave on the view of the new orientation.
     */
    private boolean isShowTalkingAnimation;

    /**
     * Stream-quality popup, built lazily in showDefinitionWindow; dismissed whenever the controls
     * hide or the orientation changes, and released in onDestroy.
     */
    private MultiItemWrapperWindow mDefinitionWindow;

    /**
     * Loaded once from the connecting animation resource and reused on whichever talk button
     * matches the current orientation.
     */
    private Animation mCallConnectAnimation;

    /**
     * SystemClock.uptimeMillis of the last accepted push-to-talk press; onTalkingTouched ignores
     * presses that come less than 500 ms later.
     */
    private long mClickTalkTime;

    /**
     * Created on the first alarmCountdown call and reused; cancelAlarmStateShow cancels it early.
     */
    private CountDownTimer mAlarmCountdownTimer;

    /**
     * Created lazily and shown or dismissed by the presenter through showLoadingDialog and
     * hideLoadingDialog.
     */
    private X35LoadingDialog mLoadingDialog;

    //true: 展示配图/录像；false: 展示实时画面
    private boolean isAfter30s;

    /**
     * Drives live play, talk, siren and stream quality; addPresenters registers it next to the
     * base class presenters so it shares their lifecycle.
     */
    private final PushAlertMessageControlContact.Presenter mLiveControlPresenter = new PushAlertMessageControlPresenter();

    /**
     * Null when LteOverseaPreviewHelper.create returns nothing for the device; every use checks
     * for null. Its watch is stopped on calls, errors and pause, and started again on first live
     * frame and hang-up.
     */
    private LteOverseaPreviewHelper mOverseaPreviewHelper;

    /**
     * Set only when the play gallery fragment is shown; onClickSave then lets that fragment save
     * its current thumbnail first.
     */
    private boolean playThumbFragmentShow; //放大缩略图廊是否展示

    /**
     * Set when the list-item gallery opens; onBackPressed closes the gallery instead of leaving
     * the page while it is set.
     */
    private boolean thumbFragmentShow; //缩略图廊是否展示

    /**
     * Tracks a recording that onRecordCheckedChanged started, so repeated checkbox callbacks from
     * mirroring the three checkboxes do not start or stop twice. The isRecording() method is
     * separate and reads mRecordCb instead.
     */
    private boolean isRecording; //当前是否正在录像

    /**
     * System.currentTimeMillis when recording started; used to refuse a stop within the first 1000
     * ms.
     */
    private long startTime; //开始录像时间

    /**
     * Local broadcast receiver for "net_work_change", registered in initBase and unregistered in
     * onDestroy. A "Gsm" network only clears hasSendOnTrialDecrement, so the next first frame
     * fetches trial info again; any other network fetches trial info through mConfigPresenter at
     * once, whatever the play mode.
     */
    private final BroadcastReceiver mDeviceNetWorkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "net_work_change".equals(intent.getAction())) {
                final String currentNetWork = intent.getStringExtra("current_net_work");
                JALog.d("NetworkMode", () -> "push onChanged: " + currentNetWork);
                if ("Gsm".equals(currentNetWork)) {
                    hasSendOnTrialDecrement = false;
                    return;
                }
                if (mPlayMode == 1) {
                    mConfigPresenter.checkIOTOnTrialInfo();
                } else {
                    mConfigPresenter.checkIOTOnTrialInfo();
                }
            }
        }
    };

    /**
     * Bound to the main looper, so both messages run on the UI thread. Message 225 loads the play
     * gallery, queued by onInterceptRecSnapshot; 4097 shows the data-use toast, queued by
     * onFirstFrame and removed by beforeGotoOtherPage. onDestroy clears and nulls it, which is why
     * every sender checks for null.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 225: {
                    // 加载放大缩略图廊
                    if (mMessageInfo != null) {
                        // mMessageInfo can be null only before initBase; the load is skipped in
                        // that case.
                        letPlayThumbGalleryFragmentLoad(mMessageInfo);
                    }
                    return;
                }
                case 4097: {
                    // 流量消耗提示
                    if (!isFinishing() && mLiveControlPresenter.shouldShowUseTraffic2MinToast()) {
                        if (mHandler != null) {
                            // Removes any other queued 4097 message so that a second
                            // sendEmptyMessageDelayed from a later first frame cannot show the
                            // toast again.
                            mHandler.removeMessages(4097);
                        }
                        JAToast2.makeText(PushAlertMessageDisplayActivity.this, getString(SrcStringManager.SRC_preview_data_consumed_fast), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                default: {
                    break;
                }
            }
        }
    };

    /**
     * Inflates the generated view binding that the base class keeps as mBinding.
     */
    @Override
    protected ActivityPushAlertMessageDisplayBinding bindView() {
        return ActivityPushAlertMessageDisplayBinding.inflate(getLayoutInflater());
    }

    /**
     * Adds the live presenter to the base class's presenter list after the base presenters, so it
     * receives the same lifecycle handling.
     */
    @Override
    protected void addPresenters() {
        super.addPresenters();
        addToPresenters(mLiveControlPresenter);
    }

    /**
     * Resumes whatever onPause stopped. Live restarts only when the render surface exists and the
     * trial tips have not timed out. Playback resumes at mPlayTimeInSec + mPlayProgress; for
     * example, a clip starting at 3600 with 12 seconds played resumes at 3612. A recording that
     * was found while the page was hidden starts from its beginning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayMode == 1 && isSurfaceCreated()) {
            // When the trial tips are showing and timed out, live stays stopped so the time-out
            // panel stays in charge.
            if (!maybeOnTrialTipsTimeOut()) {
                mLiveControlPresenter.startPlay();
            }
        } else if (mPlayMode == 2) {
            if (mIsVideoPlaying && !mIsPause) {
                mEventControlPresenter.startPlay(mPlayTimeInSec + mPlayProgress);
            }
            // Set elsewhere when a record search succeeded without playback starting; it is
            // cleared before the start so that it runs only once.
            if (mSearchRecordSuccessAndNotPlay) {
                mSearchRecordSuccessAndNotPlay = false;
                mEventControlPresenter.startPlay(mPlayTimeInSec);
            }
        }
        // Once a live or recorded picture has loaded, the 5-second auto-hide of the control menus
        // is restarted; the alpha animator is cancelled first so a fade already running does not
        // finish after the restart.
        if (mPlayMode != 0 && mLoadVideoSuccess) {
            cancelAlphaAnimator();
            TimeoutManager.getInstance().doTask(mDisappearTag);
        }
    }

    /**
     * Stops everything that should not run in the background: the siren, the live stream and its
     * sound, or the playback stream with any recording and sound, plus the helper's watch and the
     * auto-hide task. onResume undoes the stream part.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mIsAlarm) {
            mLiveControlPresenter.cancelAlarm();
            cancelAlarmStateShow();
        }

        // Live pause also mutes through the presenter, while mIsSoundOn keeps its value so
        // onFirstFrame can restore the sound after resume.
        if (mPlayMode == 1) {
            mLiveControlPresenter.stopPlay();
            mLiveControlPresenter.enableSound(false);
        } else if (mPlayMode == 2) {
            // A stream that the user paused is already stopped, so stopPlay runs only when
            // mIsPause is false.
            if (!mIsPause) {
                mEventControlPresenter.stopPlay(true);
            }

            if (mIsVideoPlaying) {
                // 录像
                if (!mEventControlPresenter.checkRecording(null)) {
                    stopRecord(false);
                }
                // 声音
                if (mIsSoundOn) {
                    mEventControlPresenter.enableSound(false, true);
                }
            }
        }
        if (mOverseaPreviewHelper != null) {
            mOverseaPreviewHelper.stopWatch("横屏界面失去焦点");
        }
        // Cancels rather than removes the hide task, so onResume can run it again with doTask.
        if (mPlayMode != 0 && mLoadVideoSuccess) {
            cancelAlphaAnimator();
            TimeoutManager.getInstance().cancelTask(mDisappearTag);
        }
    }

    /**
     * Clears the handler first so no delayed gallery load or toast reaches views that are being
     * torn down. It then unregisters the receiver, hangs up any call that is connecting or active,
     * stops both presenters, uploads the stay-time log, and releases the popup, the helper and
     * both gallery fragments before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(mDeviceNetWorkChangeReceiver);
        // mCallStatus is -1 only when no call exists, so this also hangs up a call that is still
        // connecting (0).
        if (mCallStatus != -1) {
            mLiveControlPresenter.hangup();
        }
        mLiveControlPresenter.stopPlay();
        mEventControlPresenter.stopPlay(true);
        if (mGifControlPresenter != null) {
            mGifControlPresenter.stopPlayGif();
        }
        TimeoutManager.getInstance().removeTask(mDisappearTag);
        // 停留时长
        mAlertMessageLogger.Stay();
        mAlertMessageLogger.upload();
        if (mDefinitionWindow != null) {
            if (mDefinitionWindow.isShowing()) {
                mDefinitionWindow.dismiss();
            }
            mDefinitionWindow = null;
        }
        if (mOverseaPreviewHelper != null) {
            mOverseaPreviewHelper.release();
            mOverseaPreviewHelper = null;
        }
        releasePlayThumbFragment();
        releaseThumbFragment();
        super.onDestroy();
    }

    /**
     * Reads the message from the "extra" intent extra and hands all extras to the live presenter
     * before the view is built; initView and initData depend on mMessageInfo being set here.
     */
    @Override
    protected void initBase(Intent intent) {
        super.initBase(intent);
        mMessageInfo = (AlertMessageInfo) intent.getSerializableExtra("extra");
        mLiveControlPresenter.setArguments(intent.getExtras());
        mAlertMessageLogger.Page(5004); //页面来源：消息推送
        //注册网络变化监听
        IntentFilter filter = new IntentFilter("net_work_change");
        // Registered on the application context through LocalBroadcastManager, so only broadcasts
        // sent inside this process with the action "net_work_change" arrive.
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(mDeviceNetWorkChangeReceiver, filter);
        // The helper is created for the device that mConfigPresenter already selected, so the base
        // initBase must run first.
        mOverseaPreviewHelper = LteOverseaPreviewHelper.create(this, mConfigPresenter.getSelectDevice());
        if (mOverseaPreviewHelper != null) {
            // Reacts only when live video is on screen, that is with isAfter30s false and
            // mPlayMode 1. It then stops live, disables talk and siren, and shows the "seem left"
            // tip whose button leads to reconnectedAutoPlay.
            mOverseaPreviewHelper.addWatchListener(stopInfo -> {
                if (isAfter30s) {
                    //没有展示实时画面
                    return;
                }
                if (mPlayMode != 1) {
                    return;
                }
                mLiveControlPresenter.stopPlay();
                enableLiveFunction(false);
                showTipsView(getString(SrcStringManager.SRC_preview_seem_left), getString(SrcStringManager.SRC_preview_seem_left_kepp_play));
            });
        }
    }

    /**
     * Builds the fade for the portrait menu, landscape menu and landscape talk panel, and
     * registers a 5000 ms timeout task that starts the fade on the UI thread. Other methods refer
     * to that task through mDisappearTag: doTask restarts it, cancelTask stops it and removeTask
     * drops it in onDestroy.
     */
    @Override
    protected void initAnimation() {
        super.initAnimation();
        mPlayDisappearAnimation = getHideAnimator(mBinding.alertMessageFunctionMenuFl, mBinding.alertMessageFunctionMenuFlLand, mBinding.talkFlLand); //隐藏底部View
        mDisappearTag = TimeoutManager.getInstance().addTask(5 * 1000, i -> runOnUiThread(() -> mPlayDisappearAnimation.start()));
    }

    /**
     * Animates the alpha of the first view from 1 to 0 over 500 ms and copies each frame's value
     * to every other view, so all of them fade together. Callers must pass at least one view.
     */
    @Override
    protected ObjectAnimator getHideAnimator(final View... targetView) {
        ObjectAnimator disappearAnimator = ObjectAnimator.ofFloat(targetView[0], "alpha", 1f, 0f);
        disappearAnimator.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            for (View view : targetView) {
                view.setAlpha(alpha);
            }
        });
        disappearAnimator.setDuration(500);
        disappearAnimator.addListener(new AnimatorListenerAdapter() {
            // At the end each view is hidden and its alpha is reset to 1, so the next time it is
            // shown it is opaque. In landscape the talk panel stays visible while a call exists
            // (mCallStatus not -1), so the hang-up control stays reachable.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                for (View view : targetView) {
                    if (!(isLandscapeDisplay() && view == mBinding.talkFlLand && mCallStatus != -1)) {
                        view.setVisibility(View.GONE);
                    }
                    view.setAlpha(1f);

                }
                // With the menu gone, the thin progress bar takes its place while a clip plays;
                // togglePlayInfoView hides it again when the menu returns.
                if (mIsVideoPlaying) {
                    mProgressSbHide.setVisibility(View.VISIBLE);
                }
                if (mDefinitionWindow != null && mDefinitionWindow.isShowing()) {
                    mDefinitionWindow.dismiss();
                }
            }
        });
        return disappearAnimator;
    }

    /**
     * Camouflage-style devices get a black status bar with light icons; all other devices get
     * white with dark icons.
     */
    @Override
    protected void initStatusBar() {
        StatusBarCompatUtil.setStatusBarFullTransparent(this);
        boolean showCamouflageStyleDevice = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        StatusBarCompatUtil.setStatusBarColor(this, showCamouflageStyleDevice ? Color.BLACK : Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, !showCamouflageStyleDevice);
    }

    /**
     * Does nothing more when no device is selected, because nearly every later step reads the
     * device.
     */
    @Override
    protected void initView() {
        super.initView();
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        // In right-to-left locales the back and small-screen arrows are mirrored with a 180-degree
        // Y rotation.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.titleBackIv.setRotationY(180);
            mBinding.titleBackLandIv.setRotationY(180);
            mBinding.smallScreenHideIv.setRotationY(180);
            mBinding.smallScreenShowIv.setRotationY(180);
        }
        // Four-lens devices show all four areas at once; mode 5 is passed to
        // applyQuadrupleDisplayMode as given.
        if (mConfigPresenter.isQuadrupleCameraDevice()) { //四目直接切换到四宫格显示
            if (mDisplayAreaQuadrupleFl != null) {
                mDisplayFl.setVisibility(View.VISIBLE);
                mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
                mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
                mDisplayAreaQuadrupleFl.setVisibility(View.VISIBLE);
                mQuadrupleDisplayMode = 5;
                applyQuadrupleDisplayMode();
            }
        } else {
            if (mDisplayAreaQuadrupleFl != null) {
                // When a four-area layout is still visible from earlier, the areas are restored,
                // and the layout update is posted so that it runs after the next layout pass, once
                // the restored views have sizes.
                if (mDisplayAreaQuadrupleFl.getVisibility() == View.VISIBLE) {
                    restoreDisplayAreasFromQuadruple();
                    mDisplayAreaQuadrupleFl.setVisibility(View.GONE);
                    hideQuadrupleDividers();
                    mRootFl.post(this::updateDisplayRelativeLayout);
                } else {
                    mDisplayAreaQuadrupleFl.setVisibility(View.GONE);
                    hideQuadrupleDividers();
                }
            }
            // For dual-lens devices the second area is hidden for fake triple-lens devices and the
            // third area is shown only for real triple-lens devices; binocular and battery dual
            // doorbells also show the divider between the stacked areas.
            if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
                mDisplayAreaFlFloat.setVisibility(mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice() ? View.GONE : View.VISIBLE);
                mDisplayAreaTripleFlFloat.setVisibility(mConfigPresenter.getSelectDevice().isRealTripleCameraDevice() ? View.VISIBLE : View.GONE);
                if (mConfigPresenter.getSelectDevice().isBinocularDevice() || mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev()) {
                    mBinding.diverView.setVisibility(View.VISIBLE);
                }
            }
        }
        mBinding.alertMessageFullScreenLiveIv.setOnClickListener(v -> onFullScreenClicked());
        mBinding.alertMessageFullScreenIv.setOnClickListener(v -> onFullScreenClicked());
        mBinding.titleBackLandIv.setOnClickListener(v -> onFullScreenClicked());
        mBinding.cloudBuyTipsRl.setOnClickListener(v -> onCloudBuyTipsClicked());
        mBinding.oneKeyCallLayout.setOnClickListener(v -> onOneKeyCallTipsClicked());
        mBinding.oneKeyCallTipsClose.setOnClickListener(v -> onOneKeyCallTipsCloseClicked());
        mBinding.alertMessageLiveRecordCb.setOnCheckedChangeListener(this::onRecordCheckedChanged);
        mBinding.alertMessageRecordCb.setOnCheckedChangeListener(this::onRecordCheckedChanged);
        mBinding.alertMessageRecordLandCb.setOnCheckedChangeListener(this::onRecordCheckedChanged);
        mBinding.moreEventsTv.setOnClickListener(v -> onClickMoreEvent());
        mBinding.alertMessageStretchingIv.setOnClickListener(v -> onStretchingClicked());
        mBinding.alertMessageLiveScreenShotIv.setOnClickListener(v -> onClickCapture());
        mBinding.alertMessageScreenShotIv.setOnClickListener(v -> onClickCapture());
        mBinding.alertMessageScreenShotLandIv.setOnClickListener(v -> onClickCapture());
        mBinding.alertMessageSaveIv.setOnClickListener(v -> onClickSave());
        mBinding.alertMessageCheckPlaybackTv.setOnClickListener(v -> onClickCheckPlayback());
        mBinding.alertMessageVoiceLiveIv.setOnClickListener(v -> onSoundClicked());
        mBinding.alertMessageVoiceIv.setOnClickListener(v -> onSoundClicked());
        mBinding.alertMessageVoiceLandIv.setOnClickListener(v -> onSoundClicked());
        mBinding.alertMessageDefinitionLiveIv.setOnClickListener(this::onDefinitionClicked);
        mBinding.alertMessageDefinitionLandIv.setOnClickListener(this::onDefinitionClicked);
        mBinding.sirenIv.setOnClickListener(v -> onSirenClicked());
        mBinding.alertMessageSirenLandIv.setOnClickListener(v -> onSirenClicked());
        mBinding.talkIv.setOnClickListener(v -> onTalkClicked());
        mBinding.talkIvLand.setOnClickListener(v -> onTalkClicked());
        mBinding.talkHandUpTv.setOnClickListener(v -> onHangUpClicked());
        mBinding.talkHandUpIvLand.setOnClickListener(v -> onHangUpClicked());
        mBinding.talkingIv.setOnClickListener(this::onTalkingClicked);
        mBinding.displayAreaDownFl.setOnClickListener(v -> onDisplayAreaFloatClicked());
        mBinding.talkingIv.setOnTouchListener(this::onTalkingTouched);
        mBinding.talkIvLand.setOnTouchListener(this::onTalkingTouched);
        // Shows the stream icon that matches the presenter's current stream before the user opens
        // the quality popup.
        updateSteamIcon(mLiveControlPresenter.getStreamType());
        // Requires initBase to have set mMessageInfo; the handled time is formatted with a fixed
        // pattern in Locale.US, so the digits do not follow the device language.
        AlertMessageInfo.HandledTime handledTime = mMessageInfo.getHandledTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        mBinding.timeTv.setText(sdf.format(handledTime.time()));
        // Must run before handleCamouflageStyle below, because that method calls
        // mAdapter.setShowCamouflageStyle and mAdapter is created here.
        initMessageInfoView();

        // show() turns a change from lastValue to value into an animation set and posts it to the
        // wave view; animationEnd posts the default animation so the wave keeps pulsing between
        // samples. Both return early once mBinding is gone.
        mTalkingAnimationManager = new TalkingAnimationManager(1.2f) {
            @Override
            public String returnCallBackId() {
                return "TAG";
            }

            @Override
            public void show(int collectDataTime, float value, float lastValue) {
                if (mBinding == null) {
                    return;
                }
                mBinding.talkWaveIv.post(() -> talkingAnimation(transformAnimation(lastValue, value, collectDataTime)));
            }

            @Override
            protected void animationEnd(Animation animation) {
                if (mBinding == null) {
                    return;
                }
                mBinding.talkWaveIv.post(() -> talkingAnimation(startDefaultAnimation()));
            }
        };
        // From here on, talk volume samples from the presenter drive mTalkingAnimationManager.
        mLiveControlPresenter.registerTalkingCallback(mTalkingAnimationManager, false);
        if (mConfigPresenter.isQuadrupleCameraDevice() && mRootFl != null) {
            mRootFl.setBackgroundColor(getResources().getColor(R.color.src_black));
        }
        if (JAODMManager.mJAODMManager.getJaMe().isFalcon4GStyle() && LocaleUtil.isOman()) {
            //狮鹫4G不支持摄像机对讲 隐藏 这里是横屏才能发起对讲
            // 底部不用隐藏 因为只有回放的时候才能横屏 回放的时候底部默认就是隐藏了的
        }
        if (mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()) {
            handleCamouflageStyle();
        }
    }

    /**
     * Restyles the page for camouflage-style devices: dark title and status bar, white text and
     * icons, camouflage-colored progress bars and buttons. It also shows the download icons, which
     * are hidden otherwise.
     */
    private void handleCamouflageStyle() {
        mBinding.alertMessageDownloadIv.setVisibility(View.VISIBLE);
        mBinding.alertMessageDownloadLandIv.setVisibility(View.VISIBLE);
        mBinding.mainContentLl.setBackgroundResource(R.mipmap.event_camo_img_bg);
        mBinding.topFunctionLl.setBackgroundResource(R.color.transparent);
        StatusBarCompatUtil.setStatusBarColor(this, Color.BLACK);
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        mBinding.titleBgCl.setBackgroundResource(R.color.src_black);
        mBinding.titleTv.setTextColor(getResources().getColor(R.color.src_white));
        mBinding.titleBackIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
        mBinding.titleSettingIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
        mBinding.timeTv.setTextColor(getResources().getColor(R.color.src_white));
        mBinding.surfaceTypeLl.setBackgroundResource(R.drawable.main_shape_display_gray_bg);
        mBinding.surfaceTypeTv.setTextColor(getResources().getColor(R.color.src_white));
        mProgressSbHide.setProgressDrawable(getResources().getDrawable(R.drawable.seek_bar_progress_white_camouflage));
        mProgressSbPort.setProgressDrawable(getResources().getDrawable(R.drawable.seek_bar_progress_white_camouflage));
        mProgressSbLand.setProgressDrawable(getResources().getDrawable(R.drawable.seek_bar_progress_blue_camouflage));
        mTipsBtn.setTextColor(getResources().getColor(R.color.src_camouflage_light));
        mBinding.reloadBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage)));
        mBinding.moreEventsTv.setTextColor(getResources().getColor(R.color.src_text_c4));
        mBinding.sirenTv.setTextColor(getResources().getColor(R.color.src_white));
        mBinding.talkTv.setTextColor(getResources().getColor(R.color.src_white));
        mBinding.sirenIv.setImageResource(R.mipmap.details_ic_siren_dark);
        mBinding.talkIv.setImageResource(R.mipmap.event_camo_ic_talkback);
        mBinding.talkTipsTv.setTextColor(getResources().getColor(R.color.src_white));
        mBinding.alertMessageScreenShotIv.setColorFilter(getResources().getColor(R.color.src_white));
        mBinding.alertMessageCheckPlaybackTv.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage)));
        mBinding.alertMessageCheckPlaybackTv.setTextColor(getResources().getColor(R.color.src_white));
        mAdapter.setShowCamouflageStyle(true);
    }

    /**
     * Sets isAfter30s to true before the type switch, so the one_key call guide below and later
     * image handling take the picture or playback route. Low-battery, TF-missing and TF-error
     * messages show a tip and hide the playback and cloud buttons. Then the loading skeleton
     * appears and the nearby message list is requested. onPwdModifySuccess calls this again to
     * restart loading.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        if (mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()) {
            mBinding.loadingSkeletonLl.setBackgroundColor(Color.parseColor("#28362A"));
            mBinding.loadingSkeletonIv1.setImageResource(R.color.src_camouflage_skeleton_item_bg_color);
            mBinding.loadingSkeletonIv2.setImageResource(R.color.src_camouflage_skeleton_item_bg_color);
            mBinding.loadingSkeletonIv3.setImageResource(R.color.src_camouflage_skeleton_item_bg_color);
            mBinding.loadingSkeletonIv5.setImageResource(R.color.src_camouflage_skeleton_item_bg_color);
        }
        isAfter30s = true;
        // Types not listed here fall to default and only go on to the loading steps below.
        switch (mMessageInfo.getType()) {
            case "tf_not_exist": {
                /*
                    通知中心 消息推送 不用显示
                    消息列表
                 */
                showTipsView(getString(SrcStringManager.SRC_person_alarm_not_exist));
                mBinding.alertMessageCheckPlaybackTv.setVisibility(View.GONE);
                mBinding.cloudBuyTipsRl.setVisibility(View.GONE);
                break;
            }
            // The tip text set here is what onClickedTipsBtn later matches to open TF card
            // settings.
            case "tf_error": {
                /*
                    通知中心 消息推送 不用显示
                 */
                showTipsView(getString(SrcStringManager.SRC_alarm_tf_exception), getString(SrcStringManager.SRC_playback_Immediate_repair));
                mBinding.alertMessageCheckPlaybackTv.setVisibility(View.GONE);
                mBinding.cloudBuyTipsRl.setVisibility(View.GONE);
                break;
            }
            // Both low-battery types pass "" as the button text, and showTipsView hides the button
            // for an empty first text.
            case "bc_lowpower":
            case "bc_lowpower2": {
                //电量低不显示实时
                showTipsView(getString(SrcStringManager.SRC_message_Equipment_low_battery), "");
                mBinding.alertMessageCheckPlaybackTv.setVisibility(View.GONE);
                mBinding.cloudBuyTipsRl.setVisibility(View.GONE);
                break;
            }


            case "call_no_answer": {
                // The guide is shown only when the config presenter allows it; isAfter30s is
                // always true at this point because it was set above.
                if (mConfigPresenter.shouldShowOneKeyCallGuideTips() && isAfter30s) {
                    mBinding.oneKeyCallLayout.setVisibility(View.VISIBLE);
                    mBinding.guideTipsLl.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
        showLoadImageView();
        requestAlertMessageList();
    }

    /**
     * Asks for messages from 10 minutes before to 10 minutes after the push, in whole seconds;
     * endTime is passed twice. For example, a handled time of 3,600,000 ms gives 3600 s, begin
     * 3000 and end 4200. When the message has no child warning types the query is filtered to its
     * own type; otherwise null is passed.
     */
    private void requestAlertMessageList() {
        int pushTimeSec = (int) (mMessageInfo.getHandledTime().time() / 1000);
        int beginTime = pushTimeSec - 10 * 60;
        int endTime = pushTimeSec + 10 * 60;
        String[] warningTypes = null;
        if (mMessageInfo.getChildWarningTypes() == null) {
            warningTypes = new String[]{mMessageInfo.getType()};
        }
        mConfigPresenter.requestAlertMessageList(false, beginTime, endTime, endTime, warningTypes, null);
    }

    /**
     * Picks labels and icons from the presenter: a two-way device shows "call" icons, otherwise
     * "intercom" ones; camouflage devices get their own icon set.
     */
    @Override
    public void updateTwoWayTalk() {
        mBinding.talkTv.setText(mLiveControlPresenter.isSupportTwoWayTalk() ? SrcStringManager.SRC_preview_call : SrcStringManager.SRC_preview_intercom);
        boolean showCamouflageStyleDevice = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        int iconShortCall = showCamouflageStyleDevice ? R.mipmap.event_camo_ic_call : R.mipmap.alert_message_ic_call;
        int iconShortTalk = showCamouflageStyleDevice ? R.mipmap.event_camo_ic_talkback : R.mipmap.alert_message_ic_talk;
        int iconLargeCall = showCamouflageStyleDevice ? R.mipmap.prev_camo_ic_call_big : R.mipmap.preview_icon_call_big;
        int iconLargeTalk = showCamouflageStyleDevice ? R.mipmap.prev_camo_ic_talk_big : R.mipmap.preview_icon_talk_big;
        mBinding.talkIv.setImageResource(mLiveControlPresenter.isSupportTwoWayTalk() ? iconShortCall : iconShortTalk);
        mBinding.talkIvLand.setImageResource(mLiveControlPresenter.isSupportTwoWayTalk() ? iconLargeCall : iconLargeTalk);
    }

    /**
     * On success, the first listed message whose handled time equals this message's, to the
     * millisecond, supplies its attachment, image, OSS image URLs and AI summary, and the whole
     * list goes to analyseMsgInfo. Success or not, the code then checks IoT traffic, downloads the
     * picture and, on the UI thread, chooses picture, playback or live.
     */
    @Override
    public void showAlertMessageListResult(boolean success, boolean toUp, AlertMessageList list) {
        if (isFinishing()) {
            return;
        }
        if (success) {
            List<AlertMessageInfo> messages = list.getList();
            for (int i = 0; i < messages.size(); i++) {
                AlertMessageInfo info = messages.get(i);
                if (mMessageInfo.getHandledTime().time() == info.getHandledTime().time()) {
                    //更新当前消息信息
                    mMessageInfo.setPerSignAttachUrlList(info.getPerSignAttachUrlList());
                    mMessageInfo.setAttachurl(info.getAttachurl());
                    mMessageInfo.setImg_url(info.getImg_url());
                    mMessageInfo.setOssImageUrl(info.getOssImageUrl());
                    mMessageInfo.setAiAbstract(info.getAiAbstract());
                    break;
                }
            }
            mConfigPresenter.analyseMsgInfo(messages);
        }
        //获取图片
        mLiveControlPresenter.checkIotTraffic((code, totalKbs, playTotalKbs) -> {
            getImage(mMessageInfo, (success1, source) -> runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                hideLoadImageView();
                if (isAfter30s) {
                    if (success1) {
                        // The picture can only be drawn once the render surface exists.
                        if (isSurfaceCreated()) {
                            handleHaveImage(source);
                        } else {
                            // Checks again every 15 ms and posts itself until isSurfaceCreated()
                            // is true.
                            mBinding.getRoot().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isSurfaceCreated()) {
                                        handleHaveImage(source);
                                    } else {
                                        mBinding.getRoot().postDelayed(this, 15);
                                    }
                                }
                            }, 15);
                        }
                    } else {
                        // Without a picture the page goes to playback unless noNeedPlay(true) says
                        // not to play; in that case the skeleton is already hidden and nothing
                        // else starts.
                        if (mLiveControlPresenter.noNeedPlay(true)) { //第三方账号 不播放实时
                            return;
                        }
                        handleNoImage();
                    }
                } else {
                    playLive();
                }
            }));
        });
    }

    /**
     * Reports false straight away when the message has no OSS image URL. Otherwise Glide downloads
     * the image as a file, and the callback gets a ThumbInfo holding that file's absolute path and
     * the type "image/jpeg". When the page is already finishing, it returns without calling the
     * callback, so nothing else runs for this message.
     */
    private void getImage(AlertMessageInfo info, RequestCallback<ThumbInfo> callBack) {
        String img_url = info.getOssImageUrl();
        if (TextUtils.isEmpty(img_url)) {
            if (callBack != null)
                callBack.result(false, null);
            return;
        }
        if (this.isFinishing()) return;
        Glide.with(this)
                .asFile()
                .load(img_url)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if (callBack != null) {
                            callBack.result(false, null);
                        }
                        // Returning false from both listener methods leaves Glide's normal
                        // handling of the request in place; the listener only reports the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        if (callBack != null) {
                            // 下载完毕
                            ThumbInfo source = new ThumbInfo();
                            source.setMimeType("image/jpeg");
                            source.setFilePath(resource.getAbsolutePath());
                            callBack.result(true, source);
                        }
                        return false;
                    }
                }).submit();
    }

    /**
     * Switches to the playback layout with capture and record disabled until onFirstFrame enables
     * them. The message's channel is selected on the config, cloud and common event presenters
     * before playback starts, so all three read the same channel.
     */
    private void handleNoImage() {
        showPlaybackView();
        enablePlaybackFunction(false);
        mPlayMode = 2;
        //循环 进入回放播放 切到对应的通道
        mConfigPresenter.selectChannel(mMessageInfo.getChannel());
        mCloudEventControlPresenter.selectChannel(mMessageInfo.getChannel());
        mCommonEventControlPresenter.selectChannel(mMessageInfo.getChannel());
        startVideoPlay();
    }

    /**
     * Keeps the downloaded picture, refreshes the list item so it shows that picture, and then
     * shows the picture while the clip loads.
     */
    private void handleHaveImage(ThumbInfo source) {
        mThumbInfo = source;
        updateMessageItemThumb();
        loadPictureAndPlayVideo();
    }

    /**
     * Enters picture mode (0) and shows the picture layout, then selects the message's channel on
     * all three presenters before drawing the file. The recorded clip also starts unless
     * noNeedPlay(false) says not to; its first frame later moves the page to mode 2.
     */
    private void loadPictureAndPlayVideo() {
        mPlayMode = 0; //先进入配图模式
        showLoadPictureView();
        if (mThumbInfo == null) {
            return;
        }
        //有配图 循环 同时播放录像
        mConfigPresenter.selectChannel(mMessageInfo.getChannel());
        mCloudEventControlPresenter.selectChannel(mMessageInfo.getChannel());
        mCommonEventControlPresenter.selectChannel(mMessageInfo.getChannel());

        // Fake triple-lens devices hide both small areas while the single picture shows, and swap
        // the main area back to the big slot if another area holds it; onFirstFrame shows the
        // small areas again.
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
            mDisplayAreaFlFloat.setVisibility(View.GONE);
            mDisplayAreaTripleFlFloat.setVisibility(View.GONE);
            if (mDisplayFl != mCurrentBigLayout) {
                changePipViewLayoutParams(true, false);
            }
        }
        //播放配图
        mConfigPresenter.loadPicture(mThumbInfo.getFilePath(), mMessageInfo.getChannel());
        if (!mLiveControlPresenter.noNeedPlay(false)) {
            startVideoPlay();
        }
    }

    /**
     * Enters live mode (1), shows the live layout and clears any play button or tip. A non-zero
     * play status on the message is reset to 0. Talk and siren stay disabled until onFirstFrame
     * enables them, and the stream starts unless noNeedPlay(true) says not to.
     */
    private void playLive() {
        mPlayMode = 1;
        //显示实时的布局
        showLiveView();
        hidePlayButton();
        hideTipsView();
        if (mMessageInfo.getPlayStatus() != 0) {
            updatePlayStatus(0);
        }
        enableLiveFunction(false);

        if (!mLiveControlPresenter.noNeedPlay(true)) {
            mLiveControlPresenter.startPlay();
        }
    }

    /**
     * When the device's connect description is the wrong-user-or-password string id, a password
     * tip replaces playback; onClickedTipsBtn maps that tip to the password dialog. Otherwise the
     * built-in playback mode is updated and the message's clip is played.
     */
    private void startVideoPlay() {
        if (SrcStringManager.SRC_devicelist_wrong_user_name_password == mConfigPresenter.getSelectDevice().getConnectDescription()) {
            showTipsView(getString(SrcStringManager.SRC_device_password_error));
        } else {
            updateBuiltinPlaybackMode(mConfigPresenter.isSupportBuiltinPlayback());
            playVideo(mMessageInfo);
        }
    }

    private void showLoadImageView() {
        mLoadingFL.setVisibility(View.VISIBLE);
        mBinding.loadingSkeletonLl.setVisibility(View.VISIBLE);
    }

    private void hideLoadImageView() {
        mLoadingFL.setVisibility(View.GONE);
        mBinding.loadingSkeletonLl.setVisibility(View.GONE);
    }

    /**
     * In live mode with spliced channels, keep-aspect is turned off for full screen. The talking
     * wave and connecting animation are restarted on the landscape views because the portrait ones
     * no longer show. The display areas are resized for four-lens, dual-lens or single-lens
     * devices, then live or playback landscape controls are shown.
     */
    @Override
    protected void changeLandView() {
        if (mPlayMode == 1) {
            if (mLiveControlPresenter.isChannelSplicing()) { //如果通道拼接 全屏暂时关闭裁剪
                mRenderPipe.enableKeepAspect(false, mEventControlPresenter.getCurrentChannel());
                mRenderPipe.switchFullScreenEnableKeepAspect(false);
            }
        } else {
            if (mEventControlPresenter.isChannelSplicing()) {
                mRenderPipe.enableKeepAspect(false, mEventControlPresenter.getCurrentChannel());
            }
        }
        if (mDefinitionWindow != null && mDefinitionWindow.isShowing()) {
            mDefinitionWindow.dismiss();
        }
        if (isShowTalkingAnimation && mCallStatus == 2) {
            mBinding.talkWaveIvLand.setVisibility(View.VISIBLE);
            mBinding.talkWaveIvLand.startAnimation(mTalkingAnimationManager.startDefaultAnimation());
        }
        if (mCallStatus == 0) {
            setCallConnectAnimation();
        }

        mTitleCl.setVisibility(View.GONE);
        mDisplayScreenshotSnv.setVisibility(View.GONE);
        if (mConfigPresenter.isQuadrupleCameraDevice() && mRootFl != null) {
            applyQuadrupleDisplayMode();
            if (mSmallScreenHideIv != null) {
                mSmallScreenHideIv.setVisibility(View.GONE);
            }
            if (mSmallScreenShowIv != null) {
                mSmallScreenShowIv.setVisibility(View.GONE);
            }
        } else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
            changeOrientationPipViewLayoutParams();
            if (mConfigPresenter.getSelectDevice().isBinocularDevice() || mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev()) {
                mBinding.diverView.setVisibility(View.GONE);
            }
        } else {
            // A single-lens device's display area fills the whole height in landscape.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDisplayFl.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            mDisplayFl.setLayoutParams(layoutParams);
        }


        mBinding.alertMessageFunctionMenuFlLand.setVisibility(View.VISIBLE);
        if (mPlayMode == 1) {
            showLiveLandView();
        } else {
            showPlaybackLandView();
        }
        if (trialTipsTarget != null) {
            // In landscape the trial tips sit 50 dp from the top.
            trialTipsTarget.showTop((int) DisplayUtil.dp2px(this, 50));
        }
    }

    /**
     * Reverses changeLandView: restarts animations on the portrait views and gives the areas
     * portrait sizes. Binocular and battery dual doorbells stack two areas, the second starting at
     * mDisplayAreaHeight plus a 0.5 dp divider. A single-lens area falls back to the default
     * dimension while mDisplayAreaHeight is still 0.
     */
    @Override
    protected void changePortView() {
        if (mDefinitionWindow != null && mDefinitionWindow.isShowing()) {
            mDefinitionWindow.dismiss();
        }
        if (isShowTalkingAnimation && mCallStatus == 2) {
            mBinding.talkWaveIv.setVisibility(View.VISIBLE);
            mBinding.talkWaveIv.startAnimation(mTalkingAnimationManager.startDefaultAnimation());
        }
        if (mCallStatus == 0) {
            setCallConnectAnimation();
        }

        mDisplayScreenshotSnv.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDisplayFl.getLayoutParams();
        if (mConfigPresenter.isQuadrupleCameraDevice() && mRootFl != null) {
            applyQuadrupleDisplayMode();
        } else {
            if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
                if (mConfigPresenter.getSelectDevice().isBinocularDevice() || mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev()) {
                    layoutParams.height = mDisplayAreaHeight;
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.setMargins(0, 0, 0, 0);
                    FrameLayout.LayoutParams downParams = ((FrameLayout.LayoutParams) mDisplayAreaFlFloat.getLayoutParams());
                    downParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    downParams.height = mDisplayAreaHeight;
                    downParams.gravity = Gravity.NO_GRAVITY;
                    downParams.topMargin = mDisplayAreaHeight + (int) DisplayUtil.dp2px(this, 0.5f);
                    downParams.rightMargin = 0;
                    mBinding.diverView.setVisibility(View.VISIBLE);
                    mRootFl.setShouldChangeOrder(false);
                    showBorder(false, mFloatMcv);
                    showBorder(false, mContainerMcv);
                    changeScaleEnabled(true);
                } else {
                    changeOrientationPipViewLayoutParams();
                }
            } else if (!mConfigPresenter.isQuadrupleCameraDevice()) {
                layoutParams.height = mDisplayAreaHeight == 0 ? getResources().getDimensionPixelSize(R.dimen.main_display_area_default_height) : mDisplayAreaHeight;
                mDisplayFl.setLayoutParams(layoutParams);
            }
        }

        mTitleCl.setVisibility(View.VISIBLE);
        mBinding.alertMessageFunctionMenuFlLand.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuFl.setVisibility(View.VISIBLE);
        mBinding.alertMessagePortMenu.setVisibility(View.VISIBLE);
        mBinding.alertMessageProgressSbPort.setVisibility(View.VISIBLE);
        mBinding.alertMessageLandProgressMenu.setVisibility(View.GONE);
        // Playback shows the sound and full-screen buttons in portrait; live hides the landscape
        // talk panel instead.
        if (mPlayMode == 2) {
            mSoundIv.setVisibility(View.VISIBLE);
            mFullScreenIv.setVisibility(View.VISIBLE);
        } else {
            mBinding.talkFlLand.setVisibility(View.GONE);
        }
        if (trialTipsTarget != null) {
            // Computed once, then reused: title height + display height - landscape bar height -
            // 34 dp. With density 1 and heights 56, 600 and 20, the offset is 56 + 600 - 20 - 34 =
            // 602 px.
            if (trialTimeTipsOffset == 0) {
                trialTimeTipsOffset = mTitleCl.getHeight() + mDisplay.getHeight() - mProgressSbLand.getHeight() - (int) DisplayUtil.dp2px(this, 34);
            }
            trialTipsTarget.showTop(trialTimeTipsOffset);
        }
    }


    /**
     * Chooses the tip button's action by comparing the visible tip or button text with known
     * strings, so the action depends on the exact text that showTipsView set; the first matching
     * branch wins. The first branch compares button text with a trailing ">" because showTipsView
     * adds that suffix.
     */
    @Override
    void onClickedTipsBtn() {
        if (mTipsBtn.getText().equals(getString(SrcStringManager.SRC_message_View_playback_video) + ">")) {
            goPlayback();
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_alarm_tf_exception))) {
            //tf卡异常 跳转录像设置
            beforeGotoOtherPage("TfCardSetting");
            mConfigPresenter.gotoTfCardSetting();
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_person_alarm_not_exist))) {
            // Devices with storage get the storage checklist; others get the general checklist.
            // Both are shown with the same title in the error dialog.
            boolean hasStorage = mConfigPresenter.getSelectDevice().isDeviceRecord();
            String tipsTitle = getString(SrcStringManager.SRC_playback_check_following_questions);
            int message = hasStorage ? com.bravora.modulemain.R.string.devicesetting_not_found_storage_device_1
                    : com.bravora.modulemain.R.string.playback_check_following_questions_1;
            int message2 = hasStorage ? com.bravora.modulemain.R.string.devicesetting_not_found_storage_device_2
                    : com.bravora.modulemain.R.string.playback_check_following_questions_2;
            int message3 = hasStorage ? com.bravora.modulemain.R.string.devicesetting_not_found_storage_device_3
                    : com.bravora.modulemain.R.string.playback_check_following_questions_3;

            showPlayErrorDialog(mTipsTv.getText().toString(), tipsTitle, getString(message), getString(message2), getString(message3));
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_device_password_error))) {
            // For a password error, shared devices show a help dialog about changing the password,
            // devices where isMonopolyDevice is true show help about deleting, resetting and
            // adding again, and all other devices open the password input dialog.
            if (mConfigPresenter.getSelectDevice().isFromShare()) {
                showPlayErrorDialog(getString(SrcStringManager.SRC_help), getString(SrcStringManager.SRC_adddevice_change_device_password_add));
            } else {
                if (!mConfigPresenter.getSelectDevice().isMonopolyDevice()) {
                    showInputPasswordDialog();
                } else {
                    showPlayErrorDialog(getString(SrcStringManager.SRC_help), getString(SrcStringManager.SRC_adddevice_delete_reset_add));
                }
            }
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_Uploading_video_wait)) ||
                mTipsTv.getText().equals(getString(SrcStringManager.SRC_Recording_video_wait))) {
            playVideo(mMessageInfo);
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_message_Video_loading_failed))) {
            // A failed load retries by restarting the live stream in live mode and by replaying
            // the message's clip otherwise.
            if (mPlayMode == 1) {
                hideTipsView();
                mLiveControlPresenter.stopPlay();
                mLiveControlPresenter.startPlay();
            } else {
                playVideo(mMessageInfo);
            }
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_preview_no_video_service_off))) {
            goSetting(false);
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_preview_fail_to_play_channel_full)) || mTipsTv.getText().equals(getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security))
                || mTipsTv.getText().equals(getString(SrcStringManager.SRC_playback_camera_dormant))
                || mTipsTv.getText().equals(getString(SrcStringManager.SRC_Devicelist_Network_error))) {
            hideTipsView();
            mLiveControlPresenter.stopPlay();
            mLiveControlPresenter.startPlay();
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G))) {
            //4G卡状态异常，流量不足，控制权没过期
            new X35LteCardExceptionDialog(this, mCommonEventControlPresenter.getDeviceWrapper());
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_devicelist_not_supported))) {
            showLimitOtherCardDialog();
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_preview_seem_left))) {
            // The "seem left" tip comes from the helper's watch listener and only resumes live; in
            // other modes the click does nothing.
            if (mPlayMode == 1) {
                reconnectedAutoPlay();
            }
        }
    }

    /**
     * Only requests the other orientation; the layout changes come from changeLandView and
     * changePortView.
     */
    @Override
    void onFullScreenClicked() {
        if (isLandscapeDisplay()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * Opens the cloud store with the banner's refer tag and counts the click in the alert message
     * log.
     */
    void onCloudBuyTipsClicked() {
        //去购买套餐
        goCloudStoreWithTag(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_DETAIL_BANNER.referTag);
        //云存储提示条入口个数
        mAlertMessageLogger.CloudBannerNum();
    }

    /**
     * Hides the one-key call guide before opening device settings, so it is gone when the user
     * comes back.
     */
    void onOneKeyCallTipsClicked() {
        if (mBinding != null) {
            mBinding.oneKeyCallLayout.setVisibility(View.GONE);
        }
        //前往设置
        goSetting(false);
    }

    void onOneKeyCallTipsCloseClicked() {
        if (mBinding != null) {
            mBinding.oneKeyCallLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shared by the live, portrait and landscape record checkboxes. Without SD write permission it
     * asks for it and unchecks all three. Starting needs a playing, unpaused clip in mode 2 or a
     * loaded picture in mode 1. Stopping within 1000 ms of the start is refused: a stop at 800 ms
     * shows the too-short toast and checks all boxes again.
     */
    void onRecordCheckedChanged(View buttonView, boolean isChecked) {
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            mBinding.alertMessageLiveRecordCb.setChecked(false);
            mRecordCb.setChecked(false);
            mRecordLandCb.setChecked(false);
            return;
        }
        // 由于checkbox点击后title也会触发改变, 因此不能直接设置条件成立
        if (isLandscapeDisplay()) {
            // Copying the state to the other checkboxes calls this handler again for each of them;
            // the isRecording checks below turn those repeat calls into no-ops.
            mRecordCb.setChecked(isChecked);
            mBinding.alertMessageLiveRecordCb.setChecked(isChecked);
        } else {
            mRecordLandCb.setChecked(isChecked);
        }
        if (isChecked) {
            if (isRecording) {
                return;
            }
            if ((mPlayMode == 2 && (!mIsVideoPlaying || mIsPause)) || (mPlayMode == 1 && !mLoadVideoSuccess)) {
                showToast(SrcStringManager.SRC_preview_wait_tips);
                mBinding.alertMessageLiveRecordCb.setChecked(false);
                mRecordCb.setChecked(false);
                mRecordLandCb.setChecked(false);
                return;
            }
            startRecord();
            isRecording = true;
            startTime = System.currentTimeMillis();
        } else {
            if (!isRecording) {
                return;
            }
            if ((System.currentTimeMillis() - startTime) < 1000) {
                JAToast.show(this, SrcStringManager.SRC_deviceSetting_time_too_short_prompt);
                mBinding.alertMessageLiveRecordCb.setChecked(true);
                mRecordCb.setChecked(true);
                mRecordLandCb.setChecked(true);
                return;
            }
            stopRecord(true);
            isRecording = false;
        }
    }

    /**
     * Reuses the password dialog as a notice: the password field is hidden, the title is centred
     * with 33 dp above, 22 dp below and 31 dp side padding, and the button only dismisses it.
     */
    private void showLimitOtherCardDialog() {
        DevicePwdDialog devicePwdDialog = new DevicePwdDialog(this);
        devicePwdDialog.show();
        devicePwdDialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        devicePwdDialog.mPwdEt.setVisibility(View.GONE);
        devicePwdDialog.mTitleTv.setText(SrcStringManager.SRC_devicelist_not_supported_prompt);
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) devicePwdDialog.mTitleTv.getLayoutParams();
        pp.topMargin = ConvertUtils.dp2px(33);
        pp.bottomMargin = ConvertUtils.dp2px(22);
        devicePwdDialog.mTitleTv.setLayoutParams(pp);
        devicePwdDialog.mTitleTv.setGravity(Gravity.CENTER);
        devicePwdDialog.mTitleTv.setPaddingRelative(ConvertUtils.dp2px(31), 0, ConvertUtils.dp2px(31), 0);
        devicePwdDialog.setCanceledOnTouchOutside(true);
        devicePwdDialog.setOnClickBtnListener((text, pwd) -> devicePwdDialog.dismiss());
        devicePwdDialog.show();
    }

    /**
     * Stops the recording, with checkBox deciding the toast, only when checkRecording(null)
     * reports false.
     */
    @Override
    protected void checkStopRecord(boolean checkBox) {
        if (!mEventControlPresenter.checkRecording(null)) {
            stopRecord(checkBox);
        }
    }

    /**
     * After the base class shows the completion panel, both function menus are hidden so they do
     * not cover it.
     */
    @Override
    public void showPlayCompleted(boolean complete) {
        super.showPlayCompleted(complete);
        if (isLandscapeDisplay()) {
            mBinding.alertMessageFunctionMenuFlLand.setVisibility(View.GONE);
        }
        mBinding.alertMessageFunctionMenuFl.setVisibility(View.GONE);
    }

    /**
     * Refused while recording, the same rule as onClickCheckPlayback. Otherwise it opens the
     * message list page with the device id, channel and this message, using clear-top and
     * clear-task flags, and finishes this page.
     */
    void onClickMoreEvent() {
        if (mRecordCb.isChecked()) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        //更多消息数
        mAlertMessageLogger.MoreMsgCnt();
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mMessageInfo.getEseeid());
        bundle.putInt("channel", mMessageInfo.getChannel());
        bundle.putSerializable("extra", mMessageInfo);
        RouterUtil.build("/ModuleMain/AlertMessageDisplayActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .with(bundle)
                .navigation(this);
        //删除当前页面 防止叠加
        finish();
    }

    /**
     * Allowed when a clip plays unpaused or the mode is not playback, and live video has loaded or
     * the mode is not live. Mode 0 therefore always passes, while a paused mode-2 clip gets the
     * wait toast. Spliced channels return without a change. The new mIsFullScreen value is saved
     * with HabitCache and shown on the button icon.
     */
    @Override
    void onStretchingClicked() {
        if ((mIsVideoPlaying && !mIsPause || mPlayMode != 2) && (mLoadVideoSuccess || mPlayMode != 1)) {
            if (mPlayMode == 1) {
                if (mLiveControlPresenter.isChannelSplicing()) {
                    return;
                }
            } else {
                if (mEventControlPresenter.isChannelSplicing()) {
                    return;
                }
            }
            mConfigPresenter.switchFullScreen(); // 视窗裁剪
            mIsFullScreen = !mIsFullScreen;
            if (mConfigPresenter.isQuadrupleCameraDevice()) {
                applyQuadrupleDisplayMode();
            }
            HabitCache.setEnableLandFullScreen(mIsFullScreen);
            mStretchingIv.setImageResource(mIsFullScreen ? R.mipmap.horizontal_btn_adaptation : R.mipmap.horizontal_btn_stretching);
        } else {
            showToast(SrcStringManager.SRC_preview_wait_tips);
        }
    }

    /**
     * Needs SD write permission and 50 * 1024 * 1024 = 52,428,800 bytes of free memory. In live
     * mode the first frame must have arrived. Modes 0 and 2 both use the event presenter and need
     * an unpaused playing clip; only that path is logged and added to screenShotCnt.
     */
    void onClickCapture() {
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return;
        }
        if (!Memory.hasEnoughMemory(50 * 1024 * 1024)) {
            showToast(SrcStringManager.SRC_play_screenshot_fail);
            return;
        }
        if (mPlayMode == 1) {
            if (!mLoadVideoSuccess) {
                showToast(SrcStringManager.SRC_preview_wait_tips);
                return;
            }
            mLiveControlPresenter.capture();
        } else {
            if (!mIsVideoPlaying || mIsPause) {
                showToast(SrcStringManager.SRC_preview_wait_tips);
                return;
            }
            mEventControlPresenter.capture();
            //截图数量
            mAlertMessageLogger.ScreenShotNum();
            screenShotCnt++;
        }
    }

    /**
     * When the play gallery is shown, that fragment saves its current thumbnail first; only when
     * it reports false does the page fall back to savePhoto.
     */
    void onClickSave() {
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return;
        }
        if (playThumbFragmentShow) {
            if (notifyPlayThumbGalleryFragmentSave()) {
                return;
            }
        }
        //保存到手机
        savePhoto();
    }

    /** While the alarm's picture shows (mode 0), Save writes the file it was loaded from; else it captures. */
    @Override
    protected void savePhoto() {
        // Clips and live video use the base capture save; the copy below runs only in picture mode
        // with a known file path.
        if (mPlayMode != 0 || mThumbInfo == null || TextUtils.isEmpty(mThumbInfo.getFilePath())) {
            super.savePhoto();
            return;
        }
        // The file is named with the current millisecond time plus ".jpg" and goes into the
        // download folder for the device's UID.
        File target = new File(FileUtil.getExternalDownloadDir(mConfigPresenter.getSelectDevice().getUID()),
                System.currentTimeMillis() + ".jpg");
        // Files.copy throws when the target already exists or the copy fails; both cases end in
        // the screenshot-failure toast.
        try {
            java.nio.file.Files.copy(new File(mThumbInfo.getFilePath()).toPath(), target.toPath());
        } catch (java.io.IOException e) {
            showToast(SrcStringManager.SRC_play_screenshot_fail);
        }
    }

    /**
     * Refused while recording; otherwise opens playback and counts the visit in the alert message
     * log.
     */
    void onClickCheckPlayback() {
        if (mRecordCb.isChecked()) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        goPlayback();
        //查看回放
        mAlertMessageLogger.PlaybackNum();
    }

    /**
     * From live mode, the playback start defaults to the alarm time in whole seconds: 3,600,500 ms
     * gives 3600. beforeGotoOtherPage then hangs up and uploads counters, and the full video page
     * opens there. Otherwise a cloud or built-in clip that is playing is paused with the paused
     * panel shown, and the base handles the rest.
     */
    @Override
    protected void goPlayback() {
        //回放
        if (mPlayMode == 1) {
            if (mPlayTimeInSec == 0) {
                //还没有播放过回放视频
                mPlayTimeInSec = (int) (mAlarmTimeInMillis / 1000);
            }
            beforeGotoOtherPage("PlayBack");
            mConfigPresenter.gotoCompleteVideo(mPlayTimeInSec, mConfigPresenter.hasBoughtCloud(), getDisplayViewTag());
        } else {
            if (mIsVideoPlaying && (mEventControlPresenter.equals(mCloudEventControlPresenter) || mEventControlPresenter.equals(mBuiltinEventControlPresenter))) {
                if (!mIsPause) {
                    mIsPause = true;
                    mEventControlPresenter.pausePlay();
                    mPlayEndLL.setVisibility(View.VISIBLE);
                    mViewCompleteVideoLl.setVisibility(View.GONE);
                    mReplayBigTv.setVisibility(View.GONE);
                    mReplayTv.setVisibility(View.GONE);
                    mAlertMessageBuyCloudTipsLl.setVisibility(View.GONE);
                    mPauseIv.setImageResource(R.mipmap.video_ic_pause_1);
                    mPauseLandIv.setImageResource(R.mipmap.video_ic_pause_1);
                    // mIsPause was set to true just above, so this stores status 2, paused.
                    updatePlayStatus(mIsPause ? 2 : 1);
                }
            }
            super.goPlayback();
        }
    }

    /**
     * Live recording goes to the live presenter; otherwise the event presenter records and the
     * start is logged and added to recordingCnt.
     */
    public void startRecord() {
        if (mPlayMode == 1) {
            mLiveControlPresenter.startRecord();
        } else {
            mEventControlPresenter.startRecord();
            //视频录制数量
            mAlertMessageLogger.RecordNum();

            recordingCnt++;
        }
    }

    /**
     * Devices with more than one channel have scroll-to-change-page-or-device turned off on the
     * render pipe after the stop.
     */
    public void stopRecord(boolean showToast) {
        if (mPlayMode == 1) {
            mLiveControlPresenter.stopRecord(showToast);
        } else {
            mEventControlPresenter.stopRecord(showToast);
        }
        if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
            mRenderPipe.enableScrollChangePageOrDevice(false);
        }
    }

    /**
     * Runs before leaving the page. An active call (status 2) is hung up; counters are uploaded,
     * marked as playback when the target is "PlayBack", and zeroed so they are not sent twice. The
     * plot log is uploaded at most once, shared with onFirstFrame through hasUpLoadPlotLog, and
     * here only for "Exit". Any pending data-use toast is cancelled.
     */
    @Override
    protected void beforeGotoOtherPage(String gotoPageName) {
        if (mCallStatus == 2) {
            mLiveControlPresenter.hangup();
        }
        mConfigPresenter.uploadANSPlayBackLog("PlayBack".equals(gotoPageName), playCompleteCnt, chooseTimeCnt, screenShotCnt, recordingCnt);
        playCompleteCnt = 0;
        chooseTimeCnt = 0;
        screenShotCnt = 0;
        recordingCnt = 0;

        if (!hasUpLoadPlotLog) {
            if ("Exit".equals(gotoPageName)) {
                hasUpLoadPlotLog = true;
                // MessageCenterPlotLogger设置插件信息 uploadPlot 上传
                mConfigPresenter.uploadANSPlayPlotLog();
            }
        }
        if (mHandler != null) {
            mHandler.removeMessages(4097);
        }
    }

    /**
     * Flips mIsSoundOn and sends the new value to the presenter for the current mode, then updates
     * the live, playback and landscape sound icons. Callers may set mIsSoundOn first to force a
     * result: false becomes true after the flip.
     */
    void onSoundClicked() {
        mIsSoundOn = !mIsSoundOn;
        if (mPlayMode == 1) {
            mLiveControlPresenter.enableSound(mIsSoundOn);
        } else {
            mEventControlPresenter.enableSound(mIsSoundOn, false, true);
        }
        mSoundIv.setImageResource(mIsSoundOn ? R.mipmap.video_ic_sound : R.mipmap.video_ic_mute);
        mBinding.alertMessageVoiceLiveIv.setImageResource(mIsSoundOn ? R.mipmap.video_ic_sound : R.mipmap.video_ic_mute);
        mSoundLandIv.setImageResource(mIsSoundOn ? R.mipmap.video_ic_sound : R.mipmap.video_ic_mute);
    }

    /**
     * The quality popup is refused while live recording and while the device uses an IoT trial
     * package, each with its own toast.
     */
    void onDefinitionClicked(View view) {
        if (mLiveControlPresenter.isRecording()) {
            JAToast.show(this, getString(SrcStringManager.SRC_preview_close_recording_operate));
        } else if (mLiveControlPresenter.isIOTOnTrialPackage(false)) {
            JAToast2.makeText(this, getText(SrcStringManager.SRC_free_trial_4G_SD_viewing)).show();
        } else {
            showDefinitionWindow(view);
        }
    }

    /**
     * Refused during any call state, including connecting; otherwise it stops a running siren or
     * asks the device to start one.
     */
    void onSirenClicked() {
        if (mCallStatus != -1) {
            showToast(SrcStringManager.SRC_Preview_call_hangup_using_siren);
            return;
        }
        if (mIsAlarm) {
            mLiveControlPresenter.cancelAlarm();
            cancelAlarmStateShow();
        } else {
            sendAlarm();
        }
    }

    /**
     * Needs video control permission. An active call (2) hangs up, no call (-1) starts one, and
     * connecting (0) or intercom (1) is ignored here; intercom uses the touch handler and hang-up
     * buttons.
     */
    void onTalkClicked() {
        if (!mConfigPresenter.haveDeviceVideoControlPermission()) {
            JAToast2.makeText(this, getString(com.bravora.modulemain.R.string.share_not_have_permission)).show();
            return;
        }
        if (mCallStatus == 2) { //已经创建通话
            mLiveControlPresenter.hangup();
        } else if (mCallStatus == -1) {
            call();
        }
    }

    /**
     * Stops the siren before calling. When audio recording permission is missing, the permission
     * request is left to run and no call starts. After call() the status becomes 0 with the
     * connecting UI, and showCallResult later sets 1, 2 or -1. The helper's watch is stopped for
     * the length of the call.
     */
    private void call() {
        if (mIsAlarm) {
            mLiveControlPresenter.cancelAlarm();
            cancelAlarmStateShow();
        }
        if (!XXPermissionManagerUtil.checkRecordAudioPermissionAndRequest(this)) {
            return;
        }
        mLiveControlPresenter.call();
        mCallStatus = 0; //正在发起通话
        showCallConnecting();
        if (mOverseaPreviewHelper != null) {
            mOverseaPreviewHelper.stopWatch("发起通话/对讲");
        }
    }

    /**
     * Only asks the presenter to hang up; status and UI reset when showHangupResult arrives. The
     * helper's watch restarts at once.
     */
    void onHangUpClicked() {
        mLiveControlPresenter.hangup();
        if (mOverseaPreviewHelper != null) {
            mOverseaPreviewHelper.startWatch("结束对讲");
        }
    }

    /**
     * Tapping the talking button ends a two-way call (status 2) and restarts the helper's watch;
     * in other states the tap does nothing.
     */
    public final void onTalkingClicked(View view) {
        if (mCallStatus == 2) {
            mLiveControlPresenter.hangup();
            if (mOverseaPreviewHelper != null) {
                mOverseaPreviewHelper.startWatch("结束通话");
            }
        }
    }

    /**
     * Push-to-talk, only in intercom mode (1). A press within 500 ms of the last accepted one is
     * ignored: a press at 1000 ms, release, then a press at 1300 ms does nothing. Release or
     * cancel always stops talking. It always returns false, so the buttons' click listeners still
     * receive the events.
     */
    boolean onTalkingTouched(View v, MotionEvent event) {
        if (mCallStatus != 1) { //对讲模式进行一下操作
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (SystemClock.uptimeMillis() - mClickTalkTime < 500) {
                    return false;
                }
                mClickTalkTime = SystemClock.uptimeMillis();
                talkingAnimation(true);
                mBinding.talkTipsTv.setText(SrcStringManager.SRC_Preview_talking);
                mLiveControlPresenter.talk(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                talkingAnimation(false);
                mBinding.talkTipsTv.setText(SrcStringManager.SRC_preview_hold_intercom);
                mLiveControlPresenter.releaseTalk();
                break;
        }
        return false;
    }

    /**
     * Starts the wave only on the view of the current orientation, but stops both, so no wave is
     * left running on a hidden view.
     */
    private void talkingAnimation(boolean start) {
        if (mBinding == null) {
            return;
        }
        if (start) {
            if (isLandscapeDisplay()) {
                mBinding.talkWaveIvLand.setVisibility(View.VISIBLE);
                mBinding.talkWaveIvLand.startAnimation(mTalkingAnimationManager.startDefaultAnimation());
            } else {
                mBinding.talkWaveIv.setVisibility(View.VISIBLE);
                mBinding.talkWaveIv.startAnimation(mTalkingAnimationManager.startDefaultAnimation());
            }
            isShowTalkingAnimation = true;
        } else {
            mBinding.talkWaveIvLand.setVisibility(View.GONE);
            mBinding.talkWaveIvLand.clearAnimation();
            mBinding.talkWaveIv.setVisibility(View.GONE);
            mBinding.talkWaveIv.clearAnimation();
            isShowTalkingAnimation = false;
        }

    }

    /**
     * Applies a volume-driven animation only while the wave is active and only to wave views that
     * are visible.
     */
    private void talkingAnimation(AnimationSet animationSet) {
        if (isShowTalkingAnimation) {
            if (mBinding != null && mBinding.talkWaveIv.getVisibility() == View.VISIBLE) {
                mBinding.talkWaveIv.startAnimation(animationSet);
            }
            if (mBinding != null && mBinding.talkWaveIvLand.getVisibility() == View.VISIBLE) {
                mBinding.talkWaveIvLand.startAnimation(animationSet);
            }
        }
    }

    /**
     * The animation is loaded once and not while finishing; when it cannot be loaded the method
     * returns without animating.
     */
    private void setCallConnectAnimation() {
        if (mBinding == null) {
            return;
        }
        if (mCallConnectAnimation == null && !isFinishing()) {
            mCallConnectAnimation = AnimationUtils.loadAnimation(this, R.anim.previre_talk_loading_anim);
        }
        if (mCallConnectAnimation == null) {
            return;
        }
        if (isLandscapeDisplay()) {
            mBinding.talkIvLand.startAnimation(mCallConnectAnimation);
        } else {
            mBinding.talkingIv.startAnimation(mCallConnectAnimation);
        }
    }

    /**
     * Asks the device for a siren only when no call exists; onSirenClicked and the alarm dialog's
     * confirm both come here.
     */
    private void sendAlarm() {
        if (mCallStatus == -1) {
            mLiveControlPresenter.alarm();
        }
    }

    /**
     * With no picture, or in live mode, the full loading overlay and "loading video" text cover
     * the area; with a picture shown, a small spinner runs over it and both function menus are
     * hidden.
     */
    @Override
    public void showLoading() {
        if (mThumbInfo == null || mPlayMode == 1) { //无配图或者直播 展示loading
            mLoadingFL.setVisibility(View.VISIBLE);
            mLoadingTv.setVisibility(View.VISIBLE);
            mLoadingTv.setText(getString(SrcStringManager.SRC_message_Loading_video));
        } else {
            mDisplayLoadingLl.setVisibility(View.VISIBLE);
            mDisplayLoadingIv.startAnimation(mLoadingAnimation);
            mBinding.alertMessageFunctionMenuFl.setVisibility(View.GONE);
            mBinding.alertMessageFunctionMenuFlLand.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingDialog() {
        // A dialog is created only while the page is not finishing, and show() is called only when
        // it is not already showing.
        if (mLoadingDialog == null && !isFinishing()) {
            mLoadingDialog = new X35LoadingDialog(this);
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * On top of the base no-TF-card view, plays the message GIF when shouldLoadMessageGif allows
     * it, shows the cloud banner when today's rule allows and no cloud plan was bought, and logs
     * the load as failed.
     */
    @Override
    public void showNoTFCardWithBuyCloud() {
        super.showNoTFCardWithBuyCloud();
        if (shouldLoadMessageGif() && mGifControlPresenter != null) {
            loadMessageGifAndPlay();
        }
        if (mConfigPresenter.checkTodayShouldShowBuyCloudTips(getDisplayViewTag()) && !mConfigPresenter.hasBoughtCloud()) {
            mBinding.cloudBuyTipsRl.setVisibility(View.VISIBLE);
            mBinding.guideTipsLl.setVisibility(View.VISIBLE);
        }
        //加载失败
        mAlertMessageLogger.Loaded(false);
    }

    @Override
    public void showNoTFCard() {
        super.showNoTFCard();
        //加载失败
        mAlertMessageLogger.Loaded(false);
    }

    /**
     * When trySearchTFCardRecord returns true, the method stops here without marking failure.
     * Otherwise it either intercepts with a recorded snapshot or shows the failure tip, then marks
     * the clip as not playing and logs "no record".
     */
    @Override
    public void showNoRecord() {
        if (trySearchTFCardRecord()) {
            return;
        }
        if (onNoRecordRecSnapshotIntercept()) {
            onInterceptRecSnapshot();
        } else {
            showLoadFailTips();
            hideLoading();
        }
        mIsVideoPlaying = false;
        mAlertMessageLogger.Loaded(false);
        recordLogInfoAndUpload(false, false, "无录像");
    }

    /**
     * After the base intercept, and only when isAfter30s is set, the play gallery load is queued
     * 300 ms later; any queued load is removed first, so a burst of calls loads once.
     */
    @Override
    protected void onInterceptRecSnapshot() {
        super.onInterceptRecSnapshot();
        if (isAfter30s) {
            if (mHandler != null) {
                mHandler.removeMessages(225);
                mHandler.sendEmptyMessageDelayed(225, 300L);
            }
        }
    }

    /**
     * Keeps the base signature and uses the underlined text-link button style.
     */
    @Override
    protected void showTipsView(String text, String... tipsBtnText) {
        showTipsView(text, true, tipsBtnText);
    }

    /**
     * Runs on the UI thread. The button is hidden when the first text is "" or the "view playback
     * video" text. With no text it shows the help label; otherwise the text plus ">". The pill
     * style (isUnderLine false) removes ">": "See details" shows as "See details". Any tip other
     * than "seem left" stops the helper's watch, since that tip comes from the watch itself.
     */
    private void showTipsView(String text, boolean isUnderLine, String... tipsBtnText) {
        runOnUiThread(() -> {
            mTipsTv.setText(text);
            if (tipsBtnText.length > 0
                    && (tipsBtnText[0].equals("")
                    || tipsBtnText[0].equals(getString(SrcStringManager.SRC_message_View_playback_video)))) {
                mTipsBtn.setVisibility(View.GONE);
            } else {
                mTipsBtn.setText(tipsBtnText.length == 0
                        ? getString(SrcStringManager.SRC_devicelist_Offline_help_view)
                        : tipsBtnText[0] + ">");
            }
            if (isUnderLine) {
                mTipsBtn.setPaintFlags(mTipsBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                mTipsBtn.setBackgroundResource(R.drawable.main_item_x35_event_selector_16);
                int height = ConvertUtils.dp2px(5.23f);
                int width = ConvertUtils.dp2px(16.73f);
                mTipsBtn.setPaddingRelative(width, height, width, height);
                mTipsBtn.setTextColor(Color.WHITE);
                String tipsText = mTipsBtn.getText().toString();
                if (!TextUtils.isEmpty(tipsText)) {
                    mTipsBtn.setText(tipsText.replace(">", ""));
                }
            }
            mTipsLl.setVisibility(View.VISIBLE);
            hidePlayButton();

            if (mOverseaPreviewHelper != null && !getString(SrcStringManager.SRC_preview_seem_left).equals(text)) {
                mOverseaPreviewHelper.stopWatch("播放异常");
            }
        });
    }

    /**
     * Every error is logged first. Other-card and LTE errors are handled next. Only live mode
     * changes the view: live functions are disabled, mLoadVideoSuccess is cleared and a tip is
     * chosen from the network state and the error code; its button text decides what
     * onClickedTipsBtn does.
     */
    @Override
    public void showPlayError(int errorCode, int status) {
        recordLogInfoAndUpload(false, false, errorCode + "");
        if (handlerUsingOtherCardOrLteStateException(errorCode, status)) {
            return;
        }
        if (mPlayMode == 1) {
            enableLiveFunction(false);
            togglePlayInfoView(false);
            mLoadVideoSuccess = false;
            hideLoading();
            if (!NetworkUtil.isNetworkConnected(this)) {
                showTipsView(getString(SrcStringManager.SRC_Devicelist_Network_error), getString(SrcStringManager.SRC_me_cloudStore_reload));
            } else {
                switch (errorCode) {
                    case -20: {
                        showTipsView(getString(SrcStringManager.SRC_device_password_error));
                        break;
                    }
                    case -30: {
                        showTipsView(getString(SrcStringManager.SRC_preview_fail_to_play_channel_full), getString(SrcStringManager.SRC_preview_Reconnect));
                        break;
                    }
                    case -40: {
                        //云存储闲置超时 未开启视频服务
                        showTipsView(getString(SrcStringManager.SRC_preview_no_video_service_off), getString(SrcStringManager.SRC_playback_go_to_open));
                        break;
                    }
                    case -60: {
                        //摄像机休眠状态，不允许操作设备。
                        showTipsView(getString(SrcStringManager.SRC_playback_camera_dormant), getString(SrcStringManager.SRC_preview_wake_up_camera));
                        // Clearing the flag makes the next first frame fetch trial info again
                        // after the camera wakes.
                        hasSendOnTrialDecrement = false;
                        break;
                    }
                    default: {
                        showTipsView(getString(SrcStringManager.SRC_message_Video_loading_failed), getString(SrcStringManager.SRC_me_cloudStore_reload));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the error is handled here. While a picture is shown (isAfter30s and
     * mThumbInfo set) every error is swallowed, so the picture stays. -180 and -230 show tips with
     * pill-style "see details" buttons; any other code returns false.
     */
    private boolean handlerUsingOtherCardOrLteStateException(int errorCode, int status) {
        if (isAfter30s && mThumbInfo != null) {
            //木有实时画面不用影响缩略图浏览
            return true;
        }
        switch (errorCode) {
            case -180: {
                // 使用了其他设备的TF卡
                showTipsView(getString(SrcStringManager.SRC_devicelist_not_supported), false, getString(SrcStringManager.SRC_devicesetting_see_details));
                return true;
            }
            case -230: {
                // 设备的4G卡已欠费报停或被注销 失去了控制权
                showTipsView(getString(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G), false, getString(SrcStringManager.SRC_devicesetting_see_details));
                return true;
            }
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Runs on the UI thread once video is drawing. Live restores sound, enables talk and siren,
     * fetches trial info when needed, queues the data-use toast and starts the helper's watch.
     * Otherwise the page enters playback (mode 2), stops the GIF, uploads the plot log once, logs
     * success, sets status 1 and queues the toast only for TF card playback.
     */
    @Override
    protected void onFirstFrame(int index) {
        runOnUiThread(() -> {
            hideTipsView();
            hideLoading();
            mLoadVideoSuccess = true;
            if (mPlayMode == 1) {
                mLiveControlPresenter.enableSound(mIsSoundOn);
                enableLiveFunction(true);
                // 拉取剩余时长
                if (trialTipsTarget == null || trialTipsTarget.hasTimeOut() || !hasSendOnTrialDecrement) {
                    hasSendOnTrialDecrement = true;
                    mLiveControlPresenter.checkIOTOnTrialInfo();
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(4097, DisplayConstants.USE_TRAFFIC_2_MIN_SHOW_DURATION);
                }
                if (mOverseaPreviewHelper != null) {
                    mOverseaPreviewHelper.startWatch("实时画面出图", false);
                }
            } else {
                if (!mIsVideoPlaying) {
                    mIsVideoPlaying = true;
                }
                mPlayMode = 2;
                showPlaybackView();
                enablePlaybackFunction(true);
                if (mGifControlPresenter != null) {
                    mGifControlPresenter.stopPlayGif();
                }
                if (!hasUpLoadPlotLog) {
                    // MessageCenterPlotLogger设置插件信息 uploadPlot 上传
                    if (mEventControlPresenter.equals(mCloudEventControlPresenter)) {
                        //云视频加载耗时
                        MessageCenterPlotLogger.get().CloudLD();
                        MessageCenterPlotLogger.get().cloudLoadStatus(true); //云加载成功
                    } else {
                        //卡加载耗时
                        MessageCenterPlotLogger.get().TFLD();
                        //卡加载成功
                        MessageCenterPlotLogger.get().cardLoadStatus(true);
                    }
                    mConfigPresenter.uploadANSPlayPlotLog();
                    hasUpLoadPlotLog = true;
                }
                mAlertMessageLogger.Loaded(true);
                mAlertMessageLogger.LoadDuration();
                mEventControlPresenter.enableSound(mIsSoundOn, false);
                updatePlayStatus(1);
                // 拉取剩余时长
                if (trialTipsTarget == null || trialTipsTarget.hasTimeOut() || !hasSendOnTrialDecrement) {
                    hasSendOnTrialDecrement = true;
                    mConfigPresenter.checkIOTOnTrialInfo();
                }
                if (mHandler != null && mEventControlPresenter.equals(mTFCardEventControlPresenter)) {
                    mHandler.sendEmptyMessageDelayed(4097, DisplayConstants.USE_TRAFFIC_2_MIN_SHOW_DURATION);
                }
            }
            togglePlayInfoView(true);
            // Brings back the small areas that loadPictureAndPlayVideo hid for fake triple-lens
            // devices.
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
                mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows, hides or, with no argument, toggles the function menu. It does nothing in picture
     * mode, in portrait before video loads, while the paused panel and buy tips both show, or
     * while the spinner shows. Showing hides the thin progress bar and restarts the 5-second
     * auto-hide; hiding brings the bar back during playback and closes the quality popup.
     */
    @Override
    protected void togglePlayInfoView(boolean... shouldShow) {
        if (mPlayMode == 0) {
            return;
        }
        if (!isLandscapeDisplay() && !mLoadVideoSuccess) {
            return;
        }
        if (mAlertMessageBuyCloudTipsLl.getVisibility() == View.VISIBLE && mPlayEndLL.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mBinding.displayLoadingLl.getVisibility() == View.VISIBLE) {
            return;
        }
        // -1 marks toggle: with the menu VISIBLE and no argument, it becomes GONE.
        int visibility = shouldShow.length > 0 ? (shouldShow[0] ? View.VISIBLE : View.GONE) : -1;
        if (isLandscapeDisplay()) {
            if (visibility < 0) {
                visibility = mBinding.alertMessageFunctionMenuFlLand.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            }
            mBinding.alertMessageFunctionMenuFlLand.setVisibility(visibility);
            // In landscape playback the portrait menu follows the same visibility, while live
            // keeps the talk panel visible during any call.
            if (mPlayMode == 2) {
                mBinding.alertMessageFunctionMenuFl.setVisibility(visibility);
            } else {
                if (JAODMManager.mJAODMManager.getJaMe().isFalcon4GStyle() && LocaleUtil.isOman()) {
                    //狮鹫4G不支持摄像机对讲 //隐藏
                } else {
                    if (mCallStatus != -1) {
                        //发起通话的时候保持显示
                        mBinding.talkFlLand.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.talkFlLand.setVisibility(visibility);
                    }
                }
            }
        } else {
            if (visibility < 0) {
                visibility = mBinding.alertMessageFunctionMenuFl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            }
            mBinding.alertMessageFunctionMenuFl.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            // 显示时主动隐藏进度条
            mProgressSbHide.setVisibility(View.GONE);
            //计时
            cancelAlphaAnimator();
            TimeoutManager.getInstance().doTask(mDisappearTag);
        } else {
            if (mIsVideoPlaying) {
                mProgressSbHide.setVisibility(View.VISIBLE);
            }
            if (mDefinitionWindow != null && mDefinitionWindow.isShowing()) {
                mDefinitionWindow.dismiss();
            }
        }
        if (isLandscapeDisplay()) {
            updateSmallScreenTopMargin(visibility == View.VISIBLE);
        }
    }

    /**
     * On success, two-way devices start talking at once and become status 2; others become
     * intercom (1), where talking needs the push-to-talk touch. On failure the UI is reset, a
     * failure toast matches the device type, status returns to -1 and the helper's watch restarts.
     * Both talk buttons are enabled again either way.
     */
    @Override
    public void showCallResult(boolean success, boolean disableMicrophone) {
        if (isFinishing()) {
            return;
        }
        if (success) {
            handleCallResult(disableMicrophone);
            if (mLiveControlPresenter.isSupportTwoWayTalk()) {
                mLiveControlPresenter.talk(true);
                mCallStatus = 2; //通话中
            } else {
                mCallStatus = 1; //对讲中
            }
        } else {
            resetNormalStatus();
            if (mLiveControlPresenter.isSupportTwoWayTalk()) {
                showToast(SrcStringManager.SRC_preview_call_fail);
            } else {
                JAToast.show(this, SrcStringManager.SRC_preview_intercom_fail);
            }
            mCallStatus = -1; //未拨打
            if (mOverseaPreviewHelper != null) {
                mOverseaPreviewHelper.startWatch("发起通话/对讲失败");
            }
        }
        mBinding.talkingIv.setEnabled(true);
        mBinding.talkIvLand.setEnabled(true);
    }

    /**
     * Stops the connecting animation and shows the call or intercom visuals. Two-way devices also
     * start the wave at once, since they talk right away.
     */
    private void handleCallResult(boolean disableMicrophone) {
        mBinding.talkingIv.clearAnimation();
        mBinding.talkIvLand.clearAnimation();
        mBinding.talkTipsTv.setVisibility(View.VISIBLE);
        if (mLiveControlPresenter.isSupportTwoWayTalk()) {
            mBinding.talkTipsTv.setText(SrcStringManager.SRC_devicesetting_calling);
            mBinding.talkingIv.setImageResource(R.mipmap.preview_icon_calling_big);
            mBinding.talkWaveIv.setImageResource(R.drawable.shape_preview_calling_bg);
            mBinding.talkHandUpIvLand.setVisibility(View.GONE);
            mBinding.talkIvLand.setImageResource(R.mipmap.preview_icon_calling_big);
            mBinding.talkWaveIvLand.setImageResource(R.drawable.shape_preview_calling_bg);
            talkingAnimation(true);
        } else {
            boolean showCamouflageStyleDevice = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
            mBinding.talkTipsTv.setText(SrcStringManager.SRC_preview_hold_intercom);
            mBinding.talkHandUpTv.setVisibility(View.VISIBLE);
            mBinding.talkingIv.setImageResource( showCamouflageStyleDevice ? R.mipmap.prev_camo_ic_talking_big : R.mipmap.preview_icon_talking_big);
            mBinding.talkWaveIv.setImageResource(showCamouflageStyleDevice ? R.drawable.shape_preview_talking_bg_camouflage : R.drawable.shape_preview_talking_bg);
            mBinding.talkHandUpIvLand.setVisibility(View.VISIBLE);
            mBinding.talkIvLand.setImageResource(showCamouflageStyleDevice ? R.mipmap.preview_icon_talking_big : R.mipmap.horizontal_button_talking);
            mBinding.talkWaveIvLand.setImageResource(showCamouflageStyleDevice ? R.drawable.shape_preview_talking_bg_camouflage : R.drawable.shape_preview_talking_bg);
        }
        // mIsSoundOn is set to false first, so the flip in onSoundClicked turns it to true and
        // updates the presenter and icons.
        if (disableMicrophone) {
            mIsSoundOn = false;
            onSoundClicked();
        }
        // An active siren is cancelled once the call connects.
        if (mIsAlarm) {
            mLiveControlPresenter.cancelAlarm();
            cancelAlarmStateShow();
        }
    }

    /**
     * Restores the idle talk UI; with enableMicrophone, mIsSoundOn is set to true, so the flip in
     * onSoundClicked turns it to false.
     */
    public void handleHangupResult(boolean enableMicrophone) {
        resetNormalStatus();
        if (enableMicrophone) {
            mIsSoundOn = true;
            onSoundClicked();
        }
    }

    /**
     * Returns the live panel to its idle state: talking views hidden, live functions shown, call
     * or intercom icon restored, wave stopped. In landscape the controls are hidden too.
     */
    private void resetNormalStatus() {
        mBinding.talkingIv.clearAnimation();
        mBinding.talkIvLand.clearAnimation();
        mBinding.talkingIv.setEnabled(true);
        mBinding.talkIvLand.setEnabled(true);
        mBinding.talkHandUpTv.setVisibility(View.GONE);
        mBinding.talkTipsTv.setVisibility(View.GONE);
        mBinding.talkingCl.setVisibility(View.GONE);
        mBinding.liveFunctionCl.setVisibility(View.VISIBLE);
        boolean showCamouflageStyleDevice = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        int iconLargeCall = showCamouflageStyleDevice ? R.mipmap.prev_camo_ic_call_big : R.mipmap.preview_icon_call_big;
        int iconLargeTalk = showCamouflageStyleDevice ? R.mipmap.prev_camo_ic_talk_big : R.mipmap.preview_icon_talk_big;
        mBinding.talkIvLand.setImageResource(mLiveControlPresenter.isSupportTwoWayTalk() ? iconLargeCall : iconLargeTalk);
        mBinding.talkHandUpIvLand.setVisibility(View.GONE);
        talkingAnimation(false);
        if (isLandscapeDisplay()) {
            togglePlayInfoView(false);
        }
    }

    /**
     * Both talk buttons stay disabled until showCallResult enables them again, so a second tap
     * cannot start another call while one connects.
     */
    private void showCallConnecting() {
        mBinding.talkingCl.setVisibility(View.VISIBLE);
        mBinding.liveFunctionCl.setVisibility(View.GONE);
        boolean showCamouflageStyleDevice = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        mBinding.talkingIv.setImageResource(showCamouflageStyleDevice ?  R.mipmap.prev_camo_ic_call_connecting_1 : R.mipmap.preview_talk_loading);
        mBinding.talkIvLand.setImageResource(showCamouflageStyleDevice ?  R.mipmap.prev_camo_ic_call_connecting_1 : R.mipmap.preview_talk_loading);
        setCallConnectAnimation();
        mBinding.talkingIv.setEnabled(false);
        mBinding.talkIvLand.setEnabled(false);
    }


    /**
     * Talking is released only for a two-way call in status 2, matching talk(true) in
     * showCallResult, before status returns to -1.
     */
    @Override
    public void showHangupResult(boolean enableMicrophone) {
        if (mLiveControlPresenter.isSupportTwoWayTalk() && mCallStatus == 2) {
            mLiveControlPresenter.releaseTalk();
        }
        mCallStatus = -1; //未拨打
        handleHangupResult(enableMicrophone);
    }

    /**
     * Built once with "15" in its text, matching the 15-second countdown in alarmCountdown, and
     * made not cancelable. Both buttons turn off future tips; only confirm sends the siren.
     */
    @Override
    public void showAlarmDialog() {
        if (mAlarmTipsDialog == null) {
            mAlarmTipsDialog = new CommonTipDialog(this);
            mAlarmTipsDialog.show();
            mAlarmTipsDialog.setCancelable(false);
            mAlarmTipsDialog.mTitleTv.setText(SrcStringManager.SRC_cloud_tips_cozy);
            mAlarmTipsDialog.mTitleTv.setVisibility(View.VISIBLE);
            mAlarmTipsDialog.setTitleTopMargin(19);
            String content = String.format(getString(SrcStringManager.SRC_Preview_open_alarm), "15");
            mAlarmTipsDialog.mContentTv.setText(content);
            mAlarmTipsDialog.mConfirmBtn.setText(getString(SrcStringManager.SRC_confirm));
            mAlarmTipsDialog.mCancelBtn.setText(getString(SrcStringManager.SRC_cancel));
            mAlarmTipsDialog.setContentMargins(17, 14, 17, 14);
            mAlarmTipsDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    mLiveControlPresenter.disablePreviewAlarmTips();
                    sendAlarm();
                }

                @Override
                public void cancel(View view) {
                    mLiveControlPresenter.disablePreviewAlarmTips();
                }

                @Override
                public void dismiss(boolean hasButton) {
                }
            });
        } else {
            mAlarmTipsDialog.show();
        }
    }

    @Override
    public void showCountdown() {
        alarmCountdown(true);
    }

    /**
     * Counts down 15,000 ms in 1,000 ms ticks and shows millisUntilFinished / 1000 + 1, so 14,999
     * ms shows 15 and 200 ms shows 1. When it finishes the count is hidden, the landscape icon
     * resets and the siren is cancelled on the device. start() on the reused timer restarts from
     * 15 seconds.
     */
    private void alarmCountdown(boolean needNotify) {
        mIsAlarm = true;
        if (mAlarmCountdownTimer == null) {
            mAlarmCountdownTimer = new CountDownTimer(15 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (PushAlertMessageDisplayActivity.this.isFinishing()) {
                        return;
                    }
                    //倒计时
                    mBinding.sirenNumTv.setText(String.valueOf(millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    if (PushAlertMessageDisplayActivity.this.isFinishing()) {
                        return;
                    }
                    //倒计时 结束
                    mBinding.sirenNumTv.setVisibility(View.GONE);
                    mBinding.alertMessageSirenLandIv.setImageResource(R.mipmap.horizontal_ic_alarm);
                    mLiveControlPresenter.cancelAlarm();
                    mIsAlarm = false;
                }
            };
        }
        mAlarmCountdownTimer.start();
        mBinding.sirenNumTv.setVisibility(View.VISIBLE);
        mBinding.alertMessageSirenLandIv.setImageResource(R.mipmap.horizontal_ic_alarm_sel);
    }

    /**
     * Only the UI and the timer are reset here; callers cancel the siren on the device themselves
     * before calling it.
     */
    @Override
    public void cancelAlarmStateShow() {
        if (isFinishing()) {
            return;
        }
        if (mIsAlarm) {
            if (mAlarmCountdownTimer != null) {
                mAlarmCountdownTimer.cancel();
            }
            mBinding.sirenNumTv.setVisibility(View.GONE);
            mBinding.alertMessageSirenLandIv.setImageResource(R.mipmap.horizontal_ic_alarm);
            mIsAlarm = false;
        }
    }

    @Override
    public void connectStatusChange() {
        // Online and offline changes can change the item's picture hint, so the adapter refreshes
        // its thumbnail.
        if (mAdapter != null) {
            // 在线 离线变化 切换图片提示
            mAdapter.refreshItemThumb();
        }
    }

    /**
     * Clears the trial flag so trial info is fetched again on resume, and shows the "keep playing"
     * tip, which onClickedTipsBtn maps to a live restart.
     */
    @Override
    public void showSteamDisconnectStatus() {
        hasSendOnTrialDecrement = false;
        showTipsView(getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security), getString(SrcStringManager.SRC_palyback_keep_playing));
        enableLiveFunction(false);
    }

    /**
     * Layout for picture mode: "alarm screen" label, save button shown, live functions and both
     * function menus hidden.
     */
    private void showLoadPictureView() {
        mBinding.liveStatusV.setVisibility(View.GONE);
        mBinding.surfaceTypeTv.setText(SrcStringManager.SRC_message_Alarm_screen);
        mBinding.liveFunctionCl.setVisibility(View.GONE);
        mBinding.alertMessageDisplayBottomLiveLl.setVisibility(View.VISIBLE);
        mBinding.alertMessageSaveIv.setVisibility(View.VISIBLE);
        mBinding.alertMessageFunctionMenuFl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuFlLand.setVisibility(View.GONE);
    }

    /**
     * Layout for live mode: "live screen" label, live functions shown, playback bar, save button,
     * handled time and more-events link hidden. In landscape the landscape live controls are shown
     * too.
     */
    private void showLiveView() {
        //显示实时的布局
        if (mBinding.cloudBuyTipsRl.getVisibility() == View.VISIBLE) {
            mBinding.cloudBuyTipsRl.setVisibility(View.GONE);
        }
        mBinding.surfaceTypeLl.setVisibility(View.VISIBLE);
        mBinding.liveStatusV.setVisibility(View.VISIBLE);
        mBinding.surfaceTypeTv.setText(SrcStringManager.SRC_message_Live_screen);
        mBinding.timeTv.setVisibility(View.GONE);
        mBinding.liveFunctionCl.setVisibility(View.VISIBLE);
        mBinding.alertMessageDisplayBottomLiveLl.setVisibility(View.VISIBLE);
        mBinding.alertMessageDisplayBottomPlaybackFl.setVisibility(View.GONE);
        mBinding.alertMessageSaveIv.setVisibility(View.GONE);
        mBinding.moreEventsTv.setVisibility(View.GONE);
        if (isLandscapeDisplay()) {
            showLiveLandView();
        }
    }

    private void showLiveLandView() {
        // Devices where both isFalcon4GStyle and isOman are true keep the landscape talk panel
        // hidden.
        boolean hide4GTalk = JAODMManager.mJAODMManager.getJaMe().isFalcon4GStyle() && LocaleUtil.isOman();
        //摄像机4G狮鹫 隐藏通话显示 其他人需要显示
        mBinding.alertMessageSirenLandIv.setVisibility(View.VISIBLE);
        mBinding.alertMessageDefinitionLandIv.setVisibility(View.VISIBLE);
        if (!hide4GTalk) {
            mBinding.talkFlLand.setVisibility(View.VISIBLE);
        }
        mBinding.surfaceTypeLiveLand.setVisibility(View.VISIBLE);

        mBinding.alertMessageFunctionMenuFl.setVisibility(View.GONE);
    }

    /**
     * Dims talk and siren to half opacity when disabled. Disabling while recording unchecks the
     * portrait and landscape checkboxes and stops the recording without a toast.
     */
    private void enableLiveFunction(boolean enable) {
        mBinding.talkIv.setEnabled(enable);
        mBinding.talkIv.setAlpha(enable ? 1.0f : 0.5f);
        mBinding.sirenIv.setEnabled(enable);
        mBinding.sirenIv.setAlpha(enable ? 1.0f : 0.5f);
        mBinding.talkTv.setAlpha(enable ? 1.0f : 0.5f);
        mBinding.sirenTv.setAlpha(enable ? 1.0f : 0.5f);

        if (!enable && isRecording()) {
            mRecordCb.setChecked(false);
            mRecordLandCb.setChecked(false);
            stopRecord(false);
        }
    }

    /**
     * Layout for playback: playback bar and portrait menu shown, live bar and save button hidden;
     * landscape gets its playback controls too.
     */
    private void showPlaybackView() {
        //显示回放的布局
        mBinding.cloudBuyTipsRl.setVisibility(View.GONE);
        mBinding.alertMessageDisplayBottomPlaybackFl.setVisibility(View.VISIBLE);
        mBinding.alertMessagePortMenu.setVisibility(View.VISIBLE);
        mBinding.alertMessageProgressSbPort.setVisibility(View.VISIBLE);
        mBinding.alertMessageLandProgressMenu.setVisibility(View.GONE);
        mBinding.alertMessageDisplayBottomLiveLl.setVisibility(View.GONE);
        mBinding.alertMessageSaveIv.setVisibility(View.GONE);
        if (isLandscapeDisplay()) {
            showPlaybackLandView();
        }
    }

    /**
     * In landscape playback, siren, quality and talk are hidden and the portrait menu container is
     * reused to hold the landscape progress menu.
     */
    private void showPlaybackLandView() {
        mBinding.alertMessageSirenLandIv.setVisibility(View.GONE);
        mBinding.alertMessageDefinitionLandIv.setVisibility(View.GONE);
        mBinding.talkFlLand.setVisibility(View.GONE);
        mBinding.surfaceTypeLiveLand.setVisibility(View.GONE);

        mBinding.alertMessageFunctionMenuFl.setVisibility(View.VISIBLE);
        mBinding.alertMessagePortMenu.setVisibility(View.GONE);
        mBinding.alertMessageProgressSbPort.setVisibility(View.GONE);
        mBinding.alertMessageLandProgressMenu.setVisibility(View.VISIBLE);
    }


    /**
     * Playback capture and record use half opacity when disabled; handleNoImage disables them
     * until the first frame.
     */
    private void enablePlaybackFunction(boolean enable) {
        mBinding.alertMessageScreenShotIv.setEnabled(enable);
        mBinding.alertMessageScreenShotIv.setAlpha(enable ? 1.0f : 0.5f);
        mBinding.alertMessageRecordCb.setEnabled(enable);
        mBinding.alertMessageRecordCb.setAlpha(enable ? 1.0f : 0.5f);
    }

    /**
     * Builds the "recording completed" toast from whole seconds. Hours appear only when above
     * zero, minutes whenever minutes or hours are above zero, and seconds always: with h = 1, m =
     * 0 and s = 5 the text has an hour part, a zero-minute part and 5 seconds.
     */
    @Override
    public void showRecordingResult(boolean success, long recordTime) {
        int time = (int) (recordTime / 1000);
        int s = DateUtil.parseSecond(time);
        int m = DateUtil.parseMinute(time);
        int h = DateUtil.parseHour(time);

        String resultText = getString(SrcStringManager.SRC_preview_record_completed);
        if (h > 0) {
            resultText += String.format(getString(SrcStringManager.cloud_renewal_fee_hour), h);
        }
        if (m > 0 || h > 0) {
            resultText += String.format(getString(SrcStringManager.SRC_min), m);
        }
        resultText += s + getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeSS);
        showToast(resultText);
    }

    @Override
    public void hideRecordStatus() {
        super.hideRecordStatus();
    }

    @Override
    public int getDisplayType() {
        return super.getDisplayType();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showUsingOtherCardError() {
        //使用其他设备的tf卡错误 在showPlayError中处理
    }

    /**
     * Chooses the item picture style in order: multichannel first; for dual-lens devices linkage,
     * then real triple-lens, then four-lens, then plain dual unless fake triple-lens. A fake
     * triple-lens device keeps the default style. The adapter is created once; each call lists
     * only this message, marked unread, as selected index 0.
     */
    public void initMessageInfoView() {
        if (mAdapter == null) {
            int style = InsideMessageWindow.PICTURE_STYLE_DEFAULT;
            if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
                style = InsideMessageWindow.PICTURE_STYLE_MULTICHANNEL;
            } else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
                if (mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()) {
                    //镜头存在联动的双目门铃
                    style = InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE;
                } else if (mConfigPresenter.getSelectDevice().isRealTripleCameraDevice()) {
                    //精灵和猎豹无WD时
                    style = InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA;
                } else if (mConfigPresenter.isQuadrupleCameraDevice()) {
                    //双目门铃且具备3个casm通道
                    style = InsideMessageWindow.PICTURE_STYLE_QUADRUPLE_CAMERA;
                } else if (!mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                    //普通的双目门铃和精灵带有WD时
                    style = InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA;
                }
            }
            //注意上述判断逻辑的先后顺序 即上述属性可能存在重合 注意先后顺序
            boolean huntIPC = mConfigPresenter.getSelectDevice().isHuntIPC();
            mAdapter = new X35MessageItemAdapter(style, true, huntIPC, huntIPC, true);
            mAdapter.setOnItemClickListener(new X35MessageItemAdapter.OnItemClickListener() {
                @Override
                public void itemClick(AlertMessageInfo info, int position) {
                    // Status 1 or 2 toggles pause and status 3 replays; status 0 does nothing.
                    if (mMessageInfo.getPlayStatus() == 1 || mMessageInfo.getPlayStatus() == 2) {
                        onClickedPause();
                    } else if (mMessageInfo.getPlayStatus() == 3) {
                        onReplayClicked();
                    }
                }

                @Override
                public void expandClick(AlertMessageInfo info, int position) {
                    // Any exception while opening the gallery is caught and ignored, so the click
                    // has no effect.
                    try {
                        showThumbGalleryFragment(info);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void aiItemClick(String type, String name) {
                }

                @Override
                public void thumbClick(AlertMessageInfo info, int position) {
                }

                @Override
                public void cloudItemClick() {

                }
            });
            mBinding.eventListRv.setAdapter(mAdapter);
            mBinding.eventListRv.setLayoutManager(new LinearLayoutManager(this));
        }
        List<AlertMessageInfo> list = new ArrayList<>();
        mMessageInfo.setRead(false);
        list.add(mMessageInfo);
        mAdapter.setMessageItems(list);
        mAdapter.setSelectedIndex(0);
    }


    /**
     * Hands the adapter a new one-item list so the item redraws with the downloaded picture; does
     * nothing before the adapter exists.
     */
    private void updateMessageItemThumb() {
        if (mAdapter != null) {
            List<AlertMessageInfo> list = new ArrayList<>();
            list.add(mMessageInfo);
            mAdapter.setMessageItems(list);
            mAdapter.setSelectedIndex(0);
        }
    }

    /**
     * Only status 1 counts as playing; 0, 2 and 3 all set mIsPause and disable the play controls.
     * The list item is refreshed with the "playStatus" payload only.
     */
    @Override
    protected void updatePlayStatus(int status) {
        mMessageInfo.setPlayStatus(status);
        mIsPause = status != 1;
        mPauseIv.setImageResource(mIsPause ? R.mipmap.video_ic_pause_1 : R.mipmap.video_ic_playing);
        enableFunction(!mIsPause);
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "playStatus");
        }
    }

    /**
     * Sets capture, record, sound and stretch controls in every orientation, using 0.3 opacity
     * when disabled.
     */
    private void enableFunction(boolean enable) {
        mBinding.alertMessageLiveScreenShotIv.setEnabled(enable);
        mBinding.alertMessageLiveScreenShotIv.setAlpha(enable ? 1.0f : 0.3f);
        mBinding.alertMessageLiveRecordCb.setEnabled(enable);
        mBinding.alertMessageLiveRecordCb.setAlpha(enable ? 1.0f : 0.3f);
        mBinding.alertMessageScreenShotIv.setEnabled(enable);
        mBinding.alertMessageScreenShotIv.setAlpha(enable ? 1.0f : 0.3f);
        mBinding.alertMessageRecordCb.setEnabled(enable);
        mBinding.alertMessageRecordCb.setAlpha(enable ? 1.0f : 0.3f);
        mBinding.alertMessageScreenShotLandIv.setEnabled(enable);
        mBinding.alertMessageScreenShotLandIv.setAlpha(enable ? 1.0f : 0.3f);
        mRecordLandCb.setEnabled(enable);
        mRecordLandCb.setAlpha(enable ? 1.0f : 0.3f);
        mSoundIv.setEnabled(enable);
        mSoundIv.setAlpha(enable ? 1.0f : 0.3f);
        mSoundLandIv.setEnabled(enable);
        mSoundLandIv.setAlpha(enable ? 1.0f : 0.3f);
        mStretchingIv.setEnabled(enable);
        mStretchingIv.setAlpha(enable ? 1.0f : 0.3f);
    }

    /**
     * Keeps the first positive duration only; later reports are ignored, so the list item shows
     * one stable length.
     */
    @Override
    protected void updateVideoDuration(long time) {
        if (mMessageInfo.getVideoDuration() > 0) {
            return;
        }
        mMessageInfo.setVideoDuration(time);
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "duration");
        }

    }

    /**
     * After a password change, live restarts the stream; other modes rerun initData, which fetches
     * the message list and picture again.
     */
    @Override
    protected void onPwdModifySuccess() {
        if (mPlayMode == 1) {
            mLiveControlPresenter.startPlay();
        } else {
            initData();
        }
    }

    public String getCurrentDeviceUid() {
        if (mConfigPresenter != null && mConfigPresenter.getSelectDevice() != null) {
            return mConfigPresenter.getSelectDevice().getUID();
        }
        return null;
    }

    /**
     * Reads the portrait playback checkbox rather than the isRecording field;
     * onRecordCheckedChanged keeps all three checkboxes in step, so either one reflects the state.
     */
    public boolean isRecording() {
        return mRecordCb != null && mRecordCb.isChecked();
    }

    /**
     * The popup is built once with two items, SD with value 1 and UHD with value 0; picking one
     * changes the stream and the icon. The selection follows the presenter's stream type.
     * Landscape places it four button heights plus 10 dp lower; portrait half a height higher. A
     * 40 px button at density 2 gives 160 + 20 = 180 px.
     */
    private void showDefinitionWindow(View view) {
        int textColorHD = getResources().getColor(R.color.src_text_c63);
        int textColor = getResources().getColor(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice() ? R.color.src_camouflage : R.color.src_c1);
        int textColorSD = getResources().getColor(R.color.src_text_c77);
        if (mDefinitionWindow == null) {
            mDefinitionWindow = new MultiItemWrapperWindow(this, 112);
            mDefinitionWindow.setWidth((int) DisplayUtil.dp2px(this, 60));
            mDefinitionWindow.setTextType();
            mDefinitionWindow.setTextSize(DisplayUtil.sp2px(this, 13));
            mDefinitionWindow.setTextBold();
            List<MultiItemData> list = new ArrayList<>();
            MultiItemData item = new MultiItemData();
            item.setValue(1);
            item.setTitle(getString(SrcStringManager.SRC_SD));
            item.setUnselectedImgResId(R.drawable.video_icon_sd);
            item.setSelectedImgResId(R.drawable.video_icon_sd_highlight);
            list.add(item);

            item = new MultiItemData();
            item.setValue(0);
            item.setTitle(getString(SrcStringManager.SRC_Preview_UHD));
            item.setUnselectedImgResId(R.drawable.video_icon_hd);
            item.setSelectedImgResId(R.drawable.video_icon_hd_highlight);
            list.add(item);
            mDefinitionWindow.showSelectLine(false);
            mDefinitionWindow.setSelectedTextColor(textColor);
            mDefinitionWindow.setUnselectedTextColor(textColorSD);
            mDefinitionWindow.setSelectedBackgroundColor(getResources().getColor(R.color.src_trans));
            mDefinitionWindow.setBackground(getResources().getDrawable(R.drawable.circle_white_bg));
            mDefinitionWindow.setData(list);
            // Returning false from the item listener after the stream change is what this popup
            // expects; the keep-HD style colours the selected text differently for value 0.
            mDefinitionWindow.setMultiItemClickListener((position, data, objects) -> {
                mLiveControlPresenter.changeStream(data.getValue());
                updateSteamIcon(data.getValue());
                if (mConfigPresenter.isKeepHDStyle()) {
                    mDefinitionWindow.setSelectedTextColor(data.getValue() != 0 ? textColor : textColorHD);
                }
                return false;
            });
        }
        if (mConfigPresenter.isKeepHDStyle()) {
            mDefinitionWindow.setSelectedTextColor(mLiveControlPresenter.getStreamType() != 0 ? textColor : textColorHD);
        }
        mDefinitionWindow.setPositionViaValue(mLiveControlPresenter.getStreamType());
        if (isLandscapeDisplay()) {
            int offset = (int) DisplayUtil.dp2px(this, 10);
            mDefinitionWindow.show(view, 0, view.getHeight() * 4 + offset);
        } else {
            mDefinitionWindow.show(view, 0, -(view.getHeight() / 2));
        }
    }

    /**
     * Stream type 0 shows the HD icon and any other value shows the other icon; Chinese and
     * English variants are chosen by LanguageUtil.isZh.
     */
    private void updateSteamIcon(int streamType) {
        boolean zh = LanguageUtil.isZh(this);
        int steamResId;
        if (streamType == 0) {
            steamResId = zh ? R.drawable.message_ico_hd_chinese_1 : R.drawable.message_ico_hd_en;
        } else {
            steamResId = zh ? R.drawable.message_ico_uhd_chinese : R.drawable.message_ico_sd_en;
        }
        mBinding.alertMessageDefinitionLiveIv.setImageResource(steamResId);
        mBinding.alertMessageDefinitionLandIv.setImageResource(steamResId);
    }


    /**
     * After the base layout, binocular devices that are not battery doorbells fill the height in
     * landscape and in portrait stack the second area below the first with a 0.5 dp divider.
     * Triple-lens, linkage and other dual-lens devices get the picture-in-picture arrangement for
     * their kind.
     */
    @Override
    protected void updateDisplayRelativeLayout() {
        super.updateDisplayRelativeLayout();
        if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
            //双目摄像机 根据横竖屏重新 设置 不用排序
            if (mConfigPresenter.getSelectDevice().isBinocularDevice() && !mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDisplayAreaFlFloat.getLayoutParams();
                FrameLayout.LayoutParams diverParams = (FrameLayout.LayoutParams) mBinding.diverView.getLayoutParams();
                if (isLandscapeDisplay()) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    diverParams.topMargin = mDisplayAreaHeight;
                    params.height = mDisplayAreaHeight;
                    params.topMargin = mDisplayAreaHeight + (int) DisplayUtil.dp2px(this, 0.5f);
                }
                mDisplayAreaFlFloat.setLayoutParams(params);
                mBinding.diverView.setLayoutParams(diverParams);
            } else {
                if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()) {
                    // is tripleCamera(fake or real)
                    if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) { //猎豹 只有小窗做裁剪 不裁剪大窗
                        changePipViewLayoutParams(true, false);
                    } else if (mConfigPresenter.shouldChaneBulletPosition()) {
                        // 三目类型非猎豹的情况下 左下-->左下 右上主   图一>> 右上-->右上 左下主 图三  改变后的位置正好与默认位置相反
                        changePipViewLayoutParams(mDisplayFl, mDisplayAreaTripleFlFloat, mDisplayAreaFlFloat, false);
                    } else {
                        // 三目类型非猎豹的情况下 右上-->右上 左下主 图一>>  左下-->左下 右上主   改变后的位置正好与默认位置相反
                        changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, mDisplayAreaTripleFlFloat, false);
                    }
                } else if (mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()) {
                    // 默认1024窄视角的画面在大图  changePic事件结束后 改变成 右上 全景画面大图
                    changePipViewLayoutParams(mDisplayAreaFlFloat, mDisplayFl, false);
                } else {
                    // 默认1024全景的画面在大图 changePic事件前 右上 细节画面大图
                    changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, false);
                }
            }
        }
    }

    /**
     * Tapping the main area of a dual-lens device that is not four-lens brings mDisplayFl back to
     * the big slot when another area holds it. Binocular and battery doorbells allow this only in
     * landscape, since portrait stacks them.
     */
    @Override
    public void onDisplayAreaClicked() {
        if (mConfigPresenter.getSelectDevice().isDualCameraDevice() && !mConfigPresenter.isQuadrupleCameraDevice()) {
            //双目摄像机前置 改变到后置
            if (mConfigPresenter.getSelectDevice().isBinocularDevice() || mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev()) {
                if (!isLandscapeDisplay()) {
                    return;
                }
            }
            if (mDisplayFl != mCurrentBigLayout) {
                if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()) {
                    if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                        changePipViewLayoutParams(true, false);
                    } else {
                        // Which swap call runs depends on whether mDisplayFl currently sits in the
                        // left or the right small slot.
                        if (mDisplayFl == mCurrentSmallLayoutLeft) {
                            // 正常情况下 左下 对应 图三 不需要交换位置
                            // 正常情况下 大图 对应 图一 正常情况下 1080窄视角的大图 右上 对应 图二 需要其和大图交换位置
                            changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight, false);
                        } else {
                            //正常情况下 右上 对应 为图二 需要交换两者的位置
                            changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout, false);
                        }
                    }
                } else {
                    // 1024  正常情况下 右上 对应 细节画面 即换对应crossRotate Degree 0  全景画面为小图时 大图 对应图二 需要其和大图交换位置
                    changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, false);
                }
            }
        }
    }


    /**
     * Four-lens devices, and binocular or battery doorbells in portrait, only toggle the menu.
     * Otherwise tapping a small area swaps it into the big slot according to the device's layout
     * kind; tapping the area that is already big toggles the menu.
     */
    @Override
    public void onDisplayAreaFloatClicked() {
        if (mConfigPresenter.isQuadrupleCameraDevice()) {
            togglePlayInfoView();
            return;
        }
        if ((mConfigPresenter.getSelectDevice().isBinocularDevice() || mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev())
                && !isLandscapeDisplay()) {
            togglePlayInfoView();
            return;
        }
        if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()) {
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                if (mCurrentBigLayout == mDisplayFl) {
                    changePipViewLayoutParams(false, false);
                } else {
                    togglePlayInfoView();
                }
            } else {
                // 三维情况下 图一 变成图二 需要变成图一的话需要点击第三画面 对应非猎豹 左下-->左下 右上主   图一>> 右上-->右上 左下主 图三
                // 三维情况下 图二 变成图一 需要变成图一的话需要点击第二画面 对应非猎豹
                // 图二 变成图三 需要点击第三画面  需要点击第二画面   正好与猎豹情况相反
                if (mDisplayAreaFlFloat == mCurrentSmallLayoutLeft) {
                    changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight, false);
                } else if (mDisplayAreaFlFloat == mCurrentSmallLayoutRight) {
                    changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout, false);
                } else {
                    togglePlayInfoView();
                }
            }
        } else { // 非三目  图二 变成图一   需要变成图一的话需要点击第二画面
            if (mDisplayFl == mCurrentBigLayout) {
                changePipViewLayoutParams(mDisplayAreaFlFloat, mDisplayFl, false);
            } else {
                togglePlayInfoView();
            }
        }
    }


    /**
     * Same rules as onDisplayAreaFloatClicked for the third area: fake triple-lens swaps only
     * while mDisplayFl is big, real triple-lens swaps by which small slot this area holds, and
     * otherwise the menu toggles.
     */
    @Override
    public void onDisplayAreaTripleFloatClicked() {
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
            if (mCurrentBigLayout == mDisplayFl) {
                changePipViewLayoutParams(false, false);
            } else {
                togglePlayInfoView();
            }
        } else {
            // 三维情况下 图一 变成图三 需要变成图一的话需要点击第二画面 1024 狙击
            // 三维情况下 图二 变成图三 需要变成图二的话需要点击第三画面 1024 狙击
            // 图三 变成图二 需要点击第三画面  需要点击第二画面  1024 狙击
            if (mDisplayAreaTripleFlFloat == mCurrentSmallLayoutLeft) {
                changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight, false);
            } else if (mDisplayAreaTripleFlFloat == mCurrentSmallLayoutRight) {
                changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout, false);
            } else {
                togglePlayInfoView();
            }
        }
    }

    /**
     * Only positive played seconds update the trial tips; 0 or less is ignored.
     */
    @Override
    public void updateOnTrialTipsFromLive(int secondsPlayed) {
        if (secondsPlayed > 0) {
            updateOnTrialTips();
        }
    }

    /**
     * In live mode, a trial time-out stops the recording, call, siren, stream and sound. With no
     * uses left the panel offers a package purchase; otherwise "keep playing" resets the counter,
     * restarts live and hides the panel. Playback uses the base handling and also disables live
     * functions.
     */
    @Override
    protected void handleTrialTimeout() {
        if (mPlayMode == 1) {
            mLoadVideoSuccess = false;
            checkStopRecord(false);
            if (mCallStatus != -1) {
                mLiveControlPresenter.hangup();
            }
            if (mIsAlarm) {
                mLiveControlPresenter.cancelAlarm();
                cancelAlarmStateShow();
            }
            mLiveControlPresenter.stopPlay();
            mLiveControlPresenter.enableSound(false);
            enableLiveFunction(false);
            int time = mLiveControlPresenter.getIOTOnTrialCanUseTime();
            if (time <= 0) {
                if (trialTipsTarget != null && trialTipsTarget.isShow()) {
                    trialTipsTarget.dismissImmediately();
                }
                mOnTrialTimeOutTipsTitle.setText(SrcStringManager.SRC_devicelist_number_trial_been_exhausted);
                mOnTrialTimeOutTipsBtn.setText(SrcStringManager.SRC_preview_Purchase_Package);
                mOnTrialTimeOutTipsBtn.setOnClickListener(v -> goIOTStoreRecharge(-1));
            } else {
                mOnTrialTimeOutTipsTitle.setText(getString(SrcStringManager.SRC_preview_trial_playback_over, time + ""));
                mOnTrialTimeOutTipsBtn.setText(SrcStringManager.SRC_palyback_keep_playing);

                mOnTrialTimeOutTipsBtn.setOnClickListener(v -> {
                    hasSendOnTrialDecrement = false;
                    if (trialTipsTarget != null) {
                        trialTipsTarget.resetCountWithMax(mLiveControlPresenter.getIOTOnTrialPlayOnce());
                    }
                    mLiveControlPresenter.startPlay();
                    mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
                });
            }
            // The empty click listener makes the panel consume taps, so touches do not reach the
            // views beneath it.
            mOnTrialTimeOutTipsLayout.setOnClickListener(v -> {
            });
            mOnTrialTimeOutTipsLayout.setVisibility(View.VISIBLE);
        } else if (mPlayMode == 2) {
            super.handleTrialTimeout();
            enableLiveFunction(false);
        }
    }

    /**
     * In live mode, hides showing trial tips and the time-out panel and resets the counter to one
     * play's allowance.
     */
    @Override
    public void hideIOTOnTrialTipsFromLive(DeviceWrapper deviceWrapper, int errorState, boolean isWatch) {
        if (mPlayMode == 1) {
            if (trialTipsTarget != null && trialTipsTarget.isShow()) {
                trialTipsTarget.dismissImmediately();
                trialTipsTarget.resetCountWithMax(mLiveControlPresenter.getIOTOnTrialPlayOnce());
                mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when the trial tips exist, are showing and have timed out; onResume then keeps
     * live stopped.
     */
    private boolean maybeOnTrialTipsTimeOut() {
        return trialTipsTarget != null && trialTipsTarget.isShow() && trialTipsTarget.hasTimeOut();
    }


    /**
     * Only the icon changes here; the stream itself was already switched by the presenter.
     */
    @Override
    public void changeStream(int streamType) {
        updateSteamIcon(streamType);
    }

    /**
     * Live restarts through the handler with loading shown and the tip hidden. Playback runs the
     * base reconnect and then resets the list item to status 0.
     */
    @Override
    public void reconnectedAutoPlay() {
        if (mPlayMode == 1) {
            mHandler.post(() -> {
                showLoading();
                hideTipsView();
                mLiveControlPresenter.startPlay();
            });
        } else {
            super.reconnectedAutoPlay();
            if (mMessageInfo != null) {
                mMessageInfo.setPlayStatus(0);
                mAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "playStatus");
            }
        }
    }

    /**
     * Posted onto the root view and checked again for finishing, then handled like a local hang-up
     * with a "hung up" toast, so the helper's watch restarts too.
     */
    @Override
    public void onDeviceHangUp() {
        if (isFinishing()) {
            return;
        }
        mBinding.getRoot().post(() -> {
            if (isFinishing()) {
                return;
            }
            onHangUpClicked();
            JAToast2.makeText(this, getString(R.string.preview_Hang_up)).show();
        });
    }

    /**
     * The message GIF loads only on the picture or playback route (isAfter30s) and when the base
     * also allows it.
     */
    @Override
    protected boolean shouldLoadMessageGif() {
        return isAfter30s && super.shouldLoadMessageGif();
    }

    /**
     * Shows the spinner and asks the gallery to load recorded snapshots; when
     * getPlayThumbGalleryFragment returns null, nothing is loaded.
     */
    private void letPlayThumbGalleryFragmentLoad(AlertMessageInfo alertMessageInfo) {
        X35AlertPlayThumbGalleryFragment fragment = getPlayThumbGalleryFragment();
        if (fragment != null) {
            showLoading();
            fragment.loadRecSnapshot(alertMessageInfo);
        }
    }

    /**
     * An existing fragment is shown, and refreshed with the device's multichannel and lens flags
     * when it has the expected type and the adapter exists; otherwise null is returned. A new
     * fragment is created, bound to this page and added under the tag; commit() is asynchronous,
     * so the add is applied later.
     */
    private X35AlertPlayThumbGalleryFragment getPlayThumbGalleryFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PLAY_THUMB_GALLERY_FRAGMENT_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            if (fragment instanceof X35AlertPlayThumbGalleryFragment && mAdapter != null) {
                X35AlertPlayThumbGalleryFragment thumbGalleryFragment = (X35AlertPlayThumbGalleryFragment) fragment;
                thumbGalleryFragment.updateImgInfo(mConfigPresenter.getSelectDevice().getChannelCount() > 1,
                        mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                        mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                        mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice());
                return thumbGalleryFragment;
            }
            return null;
        } else {
            X35AlertPlayThumbGalleryFragment thumbGalleryFragment = new X35AlertPlayThumbGalleryFragment(false);
            thumbGalleryFragment.updateImgInfo(mConfigPresenter.getSelectDevice().getChannelCount() > 1,
                    mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                    mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                    mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice());
            thumbGalleryFragment.bindActionView(this);
            getSupportFragmentManager().beginTransaction().add(R.id.play_thumb_gallery_fragment_container, thumbGalleryFragment, PLAY_THUMB_GALLERY_FRAGMENT_TAG).commit();
            return thumbGalleryFragment;
        }
    }

    /**
     * Sizes the container to the display area's height before making it visible, so the gallery
     * covers the video area.
     */
    private void showPlayThumbGalleryFragment() {
        X35AlertPlayThumbGalleryFragment thumbFragment = getPlayThumbGalleryFragment();
        if (thumbFragment != null) {
            playThumbFragmentShow = true;
            mBinding.playThumbGalleryFragmentContainer.getLayoutParams().height = mDisplayAreaHeight;
            mBinding.playThumbGalleryFragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the flag first, so onClickSave stops asking the fragment even if hiding fails, then
     * calls leave() on the fragment and hides it. Fragment exceptions are ignored; the container
     * is hidden either way.
     */
    private void hidePlayThumbGalleryFragment() {
        playThumbFragmentShow = false;
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(PLAY_THUMB_GALLERY_FRAGMENT_TAG);
            if (fragment != null) {
                if (fragment instanceof X35AlertPlayThumbGalleryFragment) {
                    ((X35AlertPlayThumbGalleryFragment) fragment).leave();
                }
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        } catch (Exception ignored) {
        }
        if (mBinding.playThumbGalleryFragmentContainer != null) {
            mBinding.playThumbGalleryFragmentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the fragment's own answer, or false when there is no fragment or an exception
     * occurs, so onClickSave falls back to savePhoto.
     */
    private boolean notifyPlayThumbGalleryFragmentSave() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(PLAY_THUMB_GALLERY_FRAGMENT_TAG);
            if (fragment != null && fragment instanceof X35AlertPlayThumbGalleryFragment) {
                return ((X35AlertPlayThumbGalleryFragment) fragment).saveCurrentThumb();
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Lets the play gallery release what it holds; called from onDestroy, with exceptions ignored.
     */
    private void releasePlayThumbFragment() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(PLAY_THUMB_GALLERY_FRAGMENT_TAG);
            if (fragment instanceof X35AlertPlayThumbGalleryFragment) {
                ((X35AlertPlayThumbGalleryFragment) fragment).release();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks finishing, the adapter and hasBeginExit both before and inside runOnUiThread, because
     * the page can start closing between the call and the UI run. It then hides loading and shows
     * the gallery on success or hides it on failure.
     */
    @Override
    public void thumbFragmentShowResult(String object, boolean success) {
        if (isFinishing()) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        if (hasBeginExit) {
            return;
        }
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (mAdapter == null) {
                return;
            }
            if (hasBeginExit) {
                return;
            }
            showLoadFailTips();
            hideLoading();
            if (success) {
                //加载成功
                showPlayThumbGalleryFragment();
            } else {
                //加载失败
                hidePlayThumbGalleryFragment();
            }
        });
    }

    /**
     * Makes the container visible, then shows an existing gallery or adds a new one under its tag
     * and sets thumbFragmentShow. Image info is refreshed and loading starts for the tapped
     * message only when the adapter exists.
     */
    private void showThumbGalleryFragment(AlertMessageInfo alertMessageInfo) {
        mBinding.thumbGalleryFragmentContainer.setVisibility(View.VISIBLE);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(THUMB_GALLERY_FRAGMENT_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            thumbFragmentShow = true;
            if (fragment instanceof X35AlertThumbGalleryFragment) {
                X35AlertThumbGalleryFragment thumbGalleryFragment = (X35AlertThumbGalleryFragment) fragment;
                if (mAdapter != null) {
                    thumbGalleryFragment.updateImgInfo(mConfigPresenter.getSelectDevice().getChannelCount() > 1,
                            mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                            mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                            mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice());

                    thumbGalleryFragment.showLoadingView();
                    thumbGalleryFragment.loadRecSnapshot(alertMessageInfo);
                }
            }
        } else {
            X35AlertThumbGalleryFragment thumbGalleryFragment = new X35AlertThumbGalleryFragment();
            thumbGalleryFragment.updateImgInfo(mConfigPresenter.getSelectDevice().getChannelCount() > 1,
                    mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                    mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                    mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice());
            thumbGalleryFragment.bindActionView(this);
            getSupportFragmentManager().beginTransaction().add(R.id.thumb_gallery_fragment_container, thumbGalleryFragment, THUMB_GALLERY_FRAGMENT_TAG).commit();
            thumbFragmentShow = true;
            if (mAdapter != null) {
                thumbGalleryFragment.showLoadingView();
                thumbGalleryFragment.loadRecSnapshot(alertMessageInfo);
            }
        }
    }

    /**
     * Lets the list-item gallery release what it holds; called from onDestroy, with exceptions
     * ignored.
     */
    private void releaseThumbFragment() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(THUMB_GALLERY_FRAGMENT_TAG);
            if (fragment instanceof X35AlertThumbGalleryFragment) {
                ((X35AlertThumbGalleryFragment) fragment).release();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears thumbFragmentShow so Back leaves the page again, hides the fragment when present, and
     * hides its container.
     */
    @Override
    public void thumbFragmentClickClose() {
        thumbFragmentShow = false;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(THUMB_GALLERY_FRAGMENT_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
        mBinding.thumbGalleryFragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Returns false and asks for permission when SD write access is missing, so the gallery can
     * skip its save.
     */
    @Override
    public boolean thumbFragmentCheckSDPermission() {
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return false;
        }
        return true;
    }

    /**
     * While the list-item gallery is open, Back closes only the gallery.
     */
    @Override
    public void onBackPressed() {
        if (thumbFragmentShow) {
            thumbFragmentClickClose();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This value is passed to checkTodayShouldShowBuyCloudTips and gotoCompleteVideo.
     */
    @Override
    protected int getDisplayViewTag() {
        return 1;
    }

}
