package com.bravora.modulemain.alertmessage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.mvpbase.BaseMVPActivity;
import com.bravora.commonutils.pojo.ThumbInfo;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.dialog.X35PlayErrorDialog;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.AlertMessageDisplayConfigPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.BuiltinEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.x350.view.X35LtePackageActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.google.android.material.card.MaterialCardView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;

import java.util.List;

/**
 * Base of the alert message screens (the message list and the push's message): the device's
 * configuration presenter and the event presenters that play a message's cloud or TF card
 * recording on the screen's display, the play controls, and the hooks the screens fill in. The
 * screen's extras (uid_key, channel) choose the device; onCreate runs initBase, initData, initView
 * and initAnimation, then attaches the presenters and plays through the cloud presenter when the
 * channel's cloud is bought, else through the TF card one.
 */
public abstract class BaseAlertMessageDisplayActivity<B extends ViewBinding> extends BaseMVPActivity<B>
        implements AlertMessageDisplayConfigContact.IView, EventControlContact.IView {
    /**
     * Tag for the logger's upload line and for recordLogInfoAndUpload.
     */
    private static final String TAG = "BaseAlertMessageDisplay";

    /** Plays a message's GIF; none is played where the screen has no presenter for it. */
    public interface GifControl {
        void setArguments(Bundle bundle);

        void stopPlayGif();
    }

    /** Counts the screen's page events and writes them to the log on upload. */
    public static class AlertMessageLogger {
        /**
         * Set by Page and only written out by upload.
         */
        private int mPage;
        /**
         * Each counter goes up by one in the method of the same name and is never reset, so a
         * second upload reports the running totals.
         */
        private int mAlarmClick, mCloudBanner, mDateFilter, mMoreMsg, mPlayback, mRecord, mScreenShot;
        private int mMsgCount;
        private boolean mLoaded;
        /**
         * Read when the activity instance is built, because mAlertMessageLogger is a field
         * initializer; upload reports the stay as now minus this.
         */
        private final long mStart = System.currentTimeMillis();

        public void Page(int page) {
            mPage = page;
        }

        public void AlarmClick() {
            mAlarmClick++;
        }

        public void CloudBannerNum() {
            mCloudBanner++;
        }

        public void CloudLD() {
        }

        public void TFLD() {
        }

        public void DateFilterCnt() {
            mDateFilter++;
        }

        public void LoadDuration() {
        }

        public void Loaded(boolean loaded) {
            mLoaded = loaded;
        }

        public void MoreMsgCnt() {
            mMoreMsg++;
        }

        public void MsgCnt(int count) {
            mMsgCount = count;
        }

        public void PlaybackNum() {
            mPlayback++;
        }

        public void RecordNum() {
            mRecord++;
        }

        public void ScreenShotNum() {
            mScreenShot++;
        }

        public void Stay() {
        }

        /**
         * Can run more than once; each call measures the stay from construction again and reports
         * the current counters.
         */
        public void upload() {
            JALog.i(TAG, "page " + mPage + " stay " + (System.currentTimeMillis() - mStart) + "ms loaded " + mLoaded
                    + " messages " + mMsgCount + " clicks " + mAlarmClick + " banners " + mCloudBanner + " date filters "
                    + mDateFilter + " more " + mMoreMsg + " playback " + mPlayback + " records " + mRecord
                    + " screenshots " + mScreenShot);
        }
    }

    protected final AlertMessageDisplayConfigContact.Presenter mConfigPresenter = new AlertMessageDisplayConfigPresenter();
    protected final CloudEventControlPresenter mCloudEventControlPresenter = new CloudEventControlPresenter();
    /** The device's own recordings (TF card); the common and built-in playback use it too. */
    protected final BuiltinEventControlPresenter mCommonEventControlPresenter = new BuiltinEventControlPresenter();
    /**
     * This field and the next point at mCommonEventControlPresenter, so comparing
     * mEventControlPresenter with any of the three gives the same answer, and setArguments, init
     * and release run once on that one object.
     */
    protected final BuiltinEventControlPresenter mTFCardEventControlPresenter = mCommonEventControlPresenter;
    protected final BuiltinEventControlPresenter mBuiltinEventControlPresenter = mCommonEventControlPresenter;
    /** The presenter that plays now: the cloud or the TF card one. */
    protected EventControlContact.Presenter mEventControlPresenter = mCommonEventControlPresenter;
    /**
     * Not set in this class; it stays null unless a subclass assigns it.
     */
    protected GifControl mGifControlPresenter;

    protected final AlertMessageLogger mAlertMessageLogger = new AlertMessageLogger();
    /**
     * Read from the "extra" Serializable extra; restart and trySearchTFCardRecord replay it, and
     * while it is null playVideo(AlertMessageInfo) returns at once.
     */
    protected AlertMessageInfo mMessageInfo;
    protected AlertSimpleInfo mSearchResultInfo;
    protected ThumbInfo mThumbInfo;
    protected RenderPipe mRenderPipe;
    protected int mDisappearTag = -1;
    /**
     * Only cancelled here, through cancelAlphaAnimator, which skips a null one.
     */
    protected ObjectAnimator mPlayDisappearAnimation;
    protected IOT4GTrailTimeTipsPopupWindow trialTipsTarget;
    protected int trialTimeTipsOffset;
    protected boolean hasSendOnTrialDecrement;
    /**
     * The searched time in milliseconds; goPlayback falls back to it, so 90 seconds stored here as
     * 90000 gives a playback time of 90.
     */
    protected long mAlarmTimeInMillis;

    /**
     * Flipped by onClickedPause and cleared when a seek-bar drag ends, which also resumes play.
     */
    protected boolean mIsPause;
    protected boolean mIsSoundOn;
    protected boolean mIsVideoPlaying;
    /**
     * False until showPlayTime first calls onFirstFrame; onClickedReload clears it so the reloaded
     * recording's first play time counts as a first frame again.
     */
    protected boolean mLoadVideoSuccess;
    protected boolean mSearchRecordSuccessAndNotPlay;
    protected boolean mShouldCancelRequest;
    protected boolean mIsBuiltinPlayback;
    protected boolean mIsFinished;
    protected boolean mIsFullScreen;
    /**
     * Set once the cloud-to-TF-card fallback has run and never cleared here, so a later miss on
     * the same screen does not switch presenters again.
     */
    private boolean mTriedTFCardRecord;
    /** A start after the first load: its first play time shows the play controls again. */
    private boolean mRestarted;
    protected boolean hasBeginExit;
    protected boolean hasUpLoadPlotLog;
    /**
     * The searched start in seconds; the bars count from it and mPlayProgress holds the seconds
     * played past it.
     */
    protected int mPlayTimeInSec;
    protected int mPlayProgress;
    protected int mQuadrupleDisplayMode;
    protected int mDisplayAreaHeight;
    protected int playCompleteCnt, chooseTimeCnt, screenShotCnt, recordingCnt;

    /**
     * Looked up without a fallback, so it is null when the layout lacks the id; getGLSurfaceView
     * hands this value to the presenters.
     */
    protected JAGLSurfaceView mDisplay;
    protected OrderFrameLayout mRootFl;
    protected View mTitleCl;
    protected FrameLayout mDisplayFl, mDisplayAreaFlFloat, mDisplayAreaTripleFlFloat, mDisplayAreaQuadrupleFl;
    /**
     * Which frame is big and which are small now; changePipViewLayoutParams rewrites them and the
     * up frame's click handler checks mCurrentBigLayout.
     */
    protected FrameLayout mCurrentBigLayout, mCurrentSmallLayoutLeft, mCurrentSmallLayoutRight;
    protected View mPlayEndLL, mPlayLl;
    protected ImageView mPauseIv, mSoundIv, mSoundLandIv, mStretchingIv, mFullScreenIv;
    protected ImageView mSmallScreenHideIv, mSmallScreenShowIv;
    protected SeekBar mProgressSbHide, mProgressSbLand, mProgressSbPort;
    protected View mTipsLl, mDisplayReLoadLl, mRefreshBtn;
    protected TextView mTipsTv, mTipsBtn;
    protected View mDisplayScreenshotSnv, mDisplayScreenshotSnvDualCamera;
    protected View mOnTrialTimeOutTipsLayout, mAlertMessageBuyCloudTipsLl;
    protected View mLoadingLl, mDisplayLoadingLl, mLoadingFL, mViewCompleteVideoLl;
    protected View mContainerMcv, mFloatMcv;
    protected ImageView mDisplayLoadingIv, mPauseLandIv;
    protected TextView mLoadingTv, mReplayTv, mReplayBigTv, mOnTrialTimeOutTipsTitle, mOnTrialTimeOutTipsBtn;
    protected CheckBox mRecordCb, mRecordLandCb;
    protected Animation mLoadingAnimation;

    /** The view of the id in the screen's layout, or a detached hidden one where it has none. */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id, T fallback) {
        // Searched under the binding root, so only views in this screen's inflated layout are
        // found.
        View found = mBinding.getRoot().findViewById(id);
        if (found != null) {
            return (T) found;
        }
        fallback.setVisibility(View.GONE);
        return fallback;
    }

    @Override
    protected void init() {
        // initBase runs first so initData and initView in subclasses already have the views, the
        // presenters' arguments and mMessageInfo.
        initBase(getIntent());
        initData();
        initView();
        initAnimation();
    }

    /** Finds the shared views and hands the screen's extras to the presenters. */
    protected void initBase(Intent intent) {
        mDisplay = mBinding.getRoot().findViewById(R.id.alert_message_ja_display);
        mRootFl = view(R.id.root_fl, new OrderFrameLayout(this));
        mTitleCl = view(R.id.title_bg_cl, new View(this));
        mDisplayFl = view(R.id.display_area_up_fl, new FrameLayout(this));
        mDisplayAreaFlFloat = view(R.id.display_area_down_fl, new FrameLayout(this));
        mDisplayAreaTripleFlFloat = view(R.id.display_area_down_triple_fl, new FrameLayout(this));
        mDisplayAreaQuadrupleFl = view(R.id.display_area_quadruple_fl, new FrameLayout(this));
        // The up frame starts as the big window and the down and triple frames as the small ones.
        mCurrentBigLayout = mDisplayFl;
        mCurrentSmallLayoutLeft = mDisplayAreaFlFloat;
        mCurrentSmallLayoutRight = mDisplayAreaTripleFlFloat;
        mPlayEndLL = view(R.id.alert_message_play_end_ll, new View(this));
        mPlayLl = view(R.id.alert_message_play_ll, new View(this));
        mPauseIv = view(R.id.alert_message_pause_iv, new ImageView(this));
        mSoundIv = view(R.id.alert_message_voice_iv, new ImageView(this));
        mSoundLandIv = view(R.id.alert_message_voice_land_iv, new ImageView(this));
        mStretchingIv = view(R.id.alert_message_stretching_iv, new ImageView(this));
        mFullScreenIv = view(R.id.alert_message_full_screen_iv, new ImageView(this));
        mSmallScreenHideIv = view(R.id.small_screen_hide_iv, new ImageView(this));
        mSmallScreenShowIv = view(R.id.small_screen_show_iv, new ImageView(this));
        mProgressSbHide = view(R.id.alert_message_progress_sb_hide, new SeekBar(this));
        mProgressSbLand = view(R.id.alert_message_progress_sb_land, new SeekBar(this));
        mProgressSbPort = view(R.id.alert_message_progress_sb_port, new SeekBar(this));
        // The tips and reload fields are one view, so showTipsView and showDisplayReloadTipsView
        // show the same container and either hide call hides both.
        mTipsLl = mDisplayReLoadLl = view(R.id.display_reload_ll, new View(this));
        mTipsTv = view(R.id.reload_tips_tv, new TextView(this));
        mTipsBtn = view(R.id.reload_btn, new TextView(this));
        mRefreshBtn = view(R.id.reload_refresh_btn, new View(this));
        mDisplayScreenshotSnv = view(R.id.display_screenshot_snv, new View(this));
        mDisplayScreenshotSnvDualCamera = view(R.id.display_screenshot_snv_dual_camera, new View(this));
        mOnTrialTimeOutTipsLayout = view(R.id.alert_message_trial_tips_ll, new View(this));
        // Always a detached hidden view in this class; nothing here shows it.
        mAlertMessageBuyCloudTipsLl = new View(this);
        mAlertMessageBuyCloudTipsLl.setVisibility(View.GONE);
        // The two loading fields are one view, so showOnlyAnimationLoading and hideLoading act on
        // the same container.
        mLoadingLl = mDisplayLoadingLl = view(R.id.display_loading_ll, new View(this));
        mLoadingFL = view(R.id.loading_fl, new FrameLayout(this));
        mLoadingTv = view(R.id.display_loading_tv, new TextView(this));
        mDisplayLoadingIv = view(R.id.display_loading_iv, new ImageView(this));
        // Loaded here but not started in this class.
        mLoadingAnimation = AnimationUtils.loadAnimation(this, R.anim.previre_talk_loading_anim);
        mViewCompleteVideoLl = view(R.id.view_complete_record_ll, new View(this));
        mContainerMcv = view(R.id.container_mcv, new View(this));
        mFloatMcv = view(R.id.float_mcv, new View(this));
        mPauseLandIv = view(R.id.alert_message_pause_land_iv, new ImageView(this));
        mReplayTv = view(R.id.alert_message_replay_tv, new TextView(this));
        mReplayBigTv = view(R.id.alert_message_replay_big_tv, new TextView(this));
        mOnTrialTimeOutTipsTitle = view(R.id.alert_message_trial_tips_title, new TextView(this));
        mOnTrialTimeOutTipsBtn = view(R.id.alert_message_trial_tips_btn, new TextView(this));
        mRecordCb = view(R.id.alert_message_record_cb, new CheckBox(this));
        mRecordLandCb = view(R.id.alert_message_record_land_cb, new CheckBox(this));
        // The tips button decides from its own text whether it opens playback or reloads; see
        // onClickedTipsBtn.
        mTipsBtn.setOnClickListener(v -> onClickedTipsBtn());
        mRefreshBtn.setOnClickListener(v -> onClickedReload());
        // the controls both screens share; a screen that sets its own handler replaces these
        view(R.id.title_back_iv, new View(this)).setOnClickListener(v -> onBackPressed());
        // The title's settings button opens the device settings with fromCall false.
        view(R.id.title_setting_iv, new View(this)).setOnClickListener(v -> goSetting(false));
        mPauseIv.setOnClickListener(v -> onClickedPause());
        mPauseLandIv.setOnClickListener(v -> onClickedPause());
        mReplayTv.setOnClickListener(v -> onReplayClicked());
        mReplayBigTv.setOnClickListener(v -> onReplayClicked());
        mFullScreenIv.setOnClickListener(v -> onFullScreenClicked());
        // The landscape back button calls the same toggle as the full-screen button, which turns a
        // landscape screen back to portrait.
        view(R.id.title_back_land_iv, new View(this)).setOnClickListener(v -> onFullScreenClicked());
        mStretchingIv.setOnClickListener(v -> onStretchingClicked());
        mDisplayFl.setOnClickListener(v -> {
            // a tap on the big window shows or hides the play info, as the float windows' taps do
            if (mDisplayFl == mCurrentBigLayout) {
                togglePlayInfoView();
            }
            // Runs on every tap of the up frame, whether it is big or small at the time.
            onDisplayAreaClicked();
        });
        mDisplayAreaFlFloat.setOnClickListener(v -> onDisplayAreaFloatClicked());
        mDisplayAreaTripleFlFloat.setOnClickListener(v -> onDisplayAreaTripleFloatClicked());
        // One listener serves the portrait and landscape bars; the hide bar gets none and only
        // shows progress.
        SeekBar.OnSeekBarChangeListener seek = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            /** Playback goes on from the point the drag ended at, as a resume does. */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Makes the next showPlayTime call onFirstFrame, which hides the loading view of
                // the new start.
                mRestarted = true;
                // Bar progress is seconds past the searched start: with a start of 1000 and a drag
                // ending at 45, play restarts at 1045.
                mEventControlPresenter.startPlay(mPlayTimeInSec + seekBar.getProgress());
                // A drag that ends while paused also resumes, with the same status value 1 that
                // onClickedPause gives for playing.
                if (mIsPause) {
                    mIsPause = false;
                    updatePlayStatus(1);
                }
            }
        };
        mProgressSbPort.setOnSeekBarChangeListener(seek);
        mProgressSbLand.setOnSeekBarChangeListener(seek);

        // With no extras an empty bundle goes to the presenters, and mMessageInfo then reads as
        // null.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        // The cast throws ClassCastException if "extra" holds some other Serializable type.
        mMessageInfo = (AlertMessageInfo) bundle.getSerializable("extra");
        mConfigPresenter.setArguments(bundle);
        mCloudEventControlPresenter.setArguments(bundle);
        // Covers the TF card and built-in fields too, since they are this same object.
        mCommonEventControlPresenter.setArguments(bundle);
    }

    /**
     * Hook for subclasses, run after initBase and initData; empty here.
     */
    protected void initView() {
    }

    /**
     * Hook run after initBase and before initView; empty here.
     */
    protected void initData() {
    }

    /**
     * Hook run last in init; empty here.
     */
    protected void initAnimation() {
    }

    @Override
    protected void addPresenters() {
        // Three additions cover all five presenter fields, because three of them are one object.
        addToPresenters(mConfigPresenter);
        addToPresenters(mCloudEventControlPresenter);
        addToPresenters(mCommonEventControlPresenter);
    }

    /** Readies both event presenters and picks the one that plays. */
    @Override
    protected void afterPresenterInited() {
        // With no device neither event presenter is initialised and mEventControlPresenter stays
        // the common one, never enabled.
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        mCloudEventControlPresenter.init();
        mCommonEventControlPresenter.init();
        // The device's built-in playback support picks the playing presenter through
        // updateBuiltinPlaybackMode.
        updateBuiltinPlaybackMode(mConfigPresenter.isSupportBuiltinPlayback());
    }

    /**
     * Plays through the built-in (TF card) presenter when builtin, else through the cloud one when
     * the channel's cloud is bought and the TF card one otherwise.
     */
    protected void updateBuiltinPlaybackMode(boolean builtin) {
        mIsBuiltinPlayback = builtin;
        // For example, builtin false with the cloud bought picks the cloud presenter; builtin true
        // picks the common one whether the cloud is bought or not.
        usePresenter(!builtin && mConfigPresenter.hasBoughtCloudService()
                ? mCloudEventControlPresenter : mCommonEventControlPresenter);
    }

    /** Plays through next from now on; the one before it stops. */
    private void usePresenter(EventControlContact.Presenter next) {
        // The old presenter is stopped and disabled only when it changes, so choosing the current
        // one again just enables it again.
        if (next != mEventControlPresenter) {
            mEventControlPresenter.stopPlay();
            mEventControlPresenter.setEnabled(false, false);
        }
        mEventControlPresenter = next;
        mEventControlPresenter.setEnabled(true, true);
    }

    /** Searches the message's day; its result plays the recording around the message's time. */
    protected void playVideo(AlertMessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        // The message time, in seconds, becomes the base that the progress and seek positions
        // count from.
        mPlayTimeInSec = (int) messageInfo.getTime();
        mPlayProgress = 0;
        // The 1000L multiplier keeps the product a long, so the milliseconds do not wrap as an int
        // would.
        mAlarmTimeInMillis = messageInfo.getTime() * 1000L;
        // The channel is set before the search so the search runs on the message's channel; its
        // result comes back through showSearchResult.
        mEventControlPresenter.selectChannel(messageInfo.getChannel());
        mEventControlPresenter.searchSameDayRecord(mAlarmTimeInMillis);
    }

    /** Searches the search result's day; its result plays the recording around its time. */
    protected void playVideo(AlertSimpleInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }
        mPlayTimeInSec = messageInfo.getTimeInSec();
        mPlayProgress = 0;
        // mPlayTimeInSec is an int, and the long multiplier keeps the product from wrapping:
        // 2147484 seconds times 1000 already exceeds Integer.MAX_VALUE.
        mAlarmTimeInMillis = mPlayTimeInSec * 1000L;
        mEventControlPresenter.selectChannel(messageInfo.getChannel());
        mEventControlPresenter.searchSameDayRecord(mAlarmTimeInMillis);
    }

    /**
     * Passed to gotoCompleteVideo by goPlayback; 0 unless a subclass overrides it.
     */
    protected int getDisplayViewTag() {
        return 0;
    }

    public int getDisplayType() {
        return 0;
    }

    protected boolean needStopPlay() {
        return true;
    }

    protected boolean CloudOperationStopPlay() {
        return false;
    }

    /**
     * Called with "PlayBack", "CloudStore", "Setting" or "IOTStore" just before each of those
     * screens opens; empty here.
     */
    protected void beforeGotoOtherPage(String gotoTag) {
    }

    /** The device's display screen at the played time: the alarm's when nothing has played yet. */
    protected void goPlayback() {
        // A zero play time means nothing was searched yet, so the alarm time is used: 90000 ms
        // gives 90.
        if (mPlayTimeInSec == 0) {
            mPlayTimeInSec = (int) (mAlarmTimeInMillis / 1000);
        }
        beforeGotoOtherPage("PlayBack");
        // Opens at mPlayTimeInSec, the searched start, not at the start plus the current progress.
        mConfigPresenter.gotoCompleteVideo(mPlayTimeInSec, mConfigPresenter.hasBoughtCloud(), getDisplayViewTag());
    }

    protected void changeLandView() {
    }

    protected void changePortView() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, undefined included, gets the portrait views.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeLandView();
        } else {
            changePortView();
        }
    }

    protected boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Marks the recording as loaded and playing and hides the loading views; subclasses that
     * override it can call this for that part.
     */
    protected void onFirstFrame(int channel) {
        mLoadVideoSuccess = true;
        mIsVideoPlaying = true;
        hideLoading();
    }

    protected void onGifLoadSuccess() {
    }

    protected void onPlayGifComplete() {
    }

    protected boolean shouldLoadMessageGif() {
        return false;
    }

    protected void loadMessageGifAndPlay() {
    }

    protected void onInterceptRecSnapshot() {
    }

    protected void onPwdModifySuccess() {
    }

    protected void handleTrialTimeout() {
    }

    protected void updateDisplayRelativeLayout() {
    }

    protected void updatePlayStatus(int status) {
    }

    protected void togglePlayInfoView(boolean... desireValue) {
    }

    /** Shows the tip over the display, with its button's text when given. */
    protected void showTipsView(String textStr, String... btnStrRes) {
        // Loading is hidden first so the loading view and the tip never show together.
        hideLoading();
        mTipsTv.setText(textStr);
        // The button shows only when a first, non-null text is given; any further texts are
        // ignored.
        boolean hasButton = btnStrRes != null && btnStrRes.length > 0 && btnStrRes[0] != null;
        mTipsBtn.setVisibility(hasButton ? View.VISIBLE : View.GONE);
        if (hasButton) {
            mTipsBtn.setText(btnStrRes[0]);
        }
        mTipsLl.setVisibility(View.VISIBLE);
    }

    protected void hideTipsView() {
        mTipsLl.setVisibility(View.GONE);
    }

    protected void showDisplayReloadTipsView() {
        mDisplayReLoadLl.setVisibility(View.VISIBLE);
    }

    protected void hideDisplayReloadTipsView() {
        mDisplayReLoadLl.setVisibility(View.GONE);
    }

    protected void showLoadFailTips() {
        // The error text is formatted with code 0, as no real code is known here.
        showTipsView(getString(R.string.playback_play_error, 0));
    }

    /** The tip's button: "View playback video>" opens the playback, any other reloads. */
    void onClickedTipsBtn() {
        // Matches the localized string with ">" added, so the button opens playback only when its
        // text was set in exactly that form.
        if (mTipsBtn.getText().toString().equals(getString(SrcStringManager.SRC_message_View_playback_video) + ">")) {
            goPlayback();
        } else {
            onClickedReload();
        }
    }

    /** Turns the screen: landscape from portrait, portrait from landscape. */
    void onFullScreenClicked() {
        // Requests the opposite orientation of the current one; onConfigurationChanged then swaps
        // the landscape and portrait views.
        setRequestedOrientation(isLandscapeDisplay()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Switches the display's crop, kept in HabitCache; the button shows the other choice. */
    void onStretchingClicked() {
        // mIsFullScreen starts false in this class; the flag, the saved HabitCache value and the
        // icon all follow its flip.
        mConfigPresenter.switchFullScreen();
        mIsFullScreen = !mIsFullScreen;
        HabitCache.setEnableLandFullScreen(mIsFullScreen);
        mStretchingIv.setImageResource(mIsFullScreen ? R.mipmap.horizontal_btn_adaptation : R.mipmap.horizontal_btn_stretching);
    }

    /** The played recording is this long (s). */
    protected void updateVideoDuration(long time) {
    }

    /** Whether the display's surface is there to draw on (the player has handed its render pipe). */
    protected boolean isSurfaceCreated() {
        // mRenderPipe is set only in onRenderInit.
        return mRenderPipe != null;
    }

    protected void changeScaleEnabled(boolean enable) {
        // Does nothing until the render pipe has arrived.
        if (mRenderPipe != null) {
            mRenderPipe.enableScale(enable);
        }
    }

    /** A frame around the lens's card (the selected one) or none. */
    protected void showBorder(boolean show, View card) {
        // Non-card views are ignored; the selected card gets a 2 dp stroke and the others none.
        if (card instanceof MaterialCardView) {
            ((MaterialCardView) card).setStrokeWidth(show ? (int) DisplayUtil.dp2px(this, 2) : 0);
        }
    }

    /**
     * With nothing found in the cloud the device's own card is searched once, and true is given
     * when that search runs.
     */
    protected boolean trySearchTFCardRecord() {
        // The fallback runs only once, only while the cloud presenter plays, and only with a list
        // message to replay.
        if (mTriedTFCardRecord || mEventControlPresenter != mCloudEventControlPresenter || mMessageInfo == null) {
            return false;
        }
        mTriedTFCardRecord = true;
        // The switch stops and disables the cloud presenter before the TF card one searches.
        usePresenter(mTFCardEventControlPresenter);
        // Replays mMessageInfo through the TF card presenter, so the new search starts from the
        // same message time.
        playVideo(mMessageInfo);
        return true;
    }

    /** Whether a missing recording shows the device's snapshots of the time instead. */
    protected boolean onNoRecordRecSnapshotIntercept() {
        // Hook; false means a missing recording is not replaced by snapshots.
        return false;
    }

    /** The 4G trial's time left; no trial package is held here, so nothing shows. */
    protected void updateOnTrialTips() {
    }

    protected void goCloudStoreWithTag(String referTag) {
        beforeGotoOtherPage("CloudStore");
        mConfigPresenter.goCloudStore(referTag);
    }

    /** The device's settings list (kind by kind, as the live view opens it). */
    protected void goSetting(boolean fromCall) {
        // Without a selected device nothing opens and beforeGotoOtherPage is not called.
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        beforeGotoOtherPage("Setting");
        startActivity(X35SurfaceConfigPresenter.settingIntent(this, mConfigPresenter.getSelectDevice(),
                mConfigPresenter.getSelectedChannel()));
    }

    /** The device's 4G packages. */
    protected void goIOTStoreRecharge(int from) {
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        beforeGotoOtherPage("IOTStore");
        // The settings screen gets the device UID as "uid_key" and the caller's from value.
        startActivity(new Intent(this, X35LtePackageActivity.class)
                .putExtra("uid_key", mConfigPresenter.getSelectDevice().getUID()).putExtra("from", from));
    }

    /** The play error's dialog: its title and its lines. */
    protected void showPlayErrorDialog(String title, String... lines) {
        X35PlayErrorDialog dialog = new X35PlayErrorDialog(this);
        dialog.show();
        dialog.setTitle(title);
        // An empty lines array gives a dialog with only its title.
        for (String line : lines) {
            dialog.appendContent(line);
        }
    }

    /** Asks the device's password; a new one given is kept and the screen plays again. */
    protected void showInputPasswordDialog() {
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        DevicePwdDialog dialog = new DevicePwdDialog(this);
        dialog.setOnClickBtnListener((text, pwd) -> {
            dialog.dismiss();
            // A null or empty password only closes the dialog; the device and the screen stay as
            // they were.
            if (pwd != null && !pwd.isEmpty()) {
                // The new password is set on the selected device object, then the hook lets the
                // screen play again.
                mConfigPresenter.getSelectDevice().getDevice().setPassword(pwd);
                onPwdModifySuccess();
            }
        });
        dialog.show();
    }

    /** Loads the message's recording again: its first frame shows the play controls again. */
    void onClickedReload() {
        // Clearing the loaded flag makes the next showPlayTime run onFirstFrame; restart then
        // searches mMessageInfo again, so a screen without a list message reloads nothing.
        hideTipsView();
        mLoadVideoSuccess = false;
        restart();
    }

    protected void onClickedPause() {
        // Resuming restarts at start plus progress: with a start of 1000 and 12 seconds played,
        // play goes on at 1012.
        if (mIsPause) {
            mEventControlPresenter.startPlay(mPlayTimeInSec + mPlayProgress);
        } else {
            mEventControlPresenter.pausePlay();
        }
        mIsPause = !mIsPause;
        // Status 2 means paused and 1 playing, the values the seek handler uses too.
        updatePlayStatus(mIsPause ? 2 : 1);
    }

    protected void onReplayClicked() {
        mPlayEndLL.setVisibility(View.GONE);
        resetPlayProgress();
        // Makes the next play time call onFirstFrame for the restarted recording.
        mRestarted = true;
        // Replays from the searched start, matching the bars reset to 0 just before.
        mEventControlPresenter.startPlay(mPlayTimeInSec);
    }

    protected void resetPlayProgress() {
        mPlayProgress = 0;
        mProgressSbHide.setProgress(0);
        mProgressSbLand.setProgress(0);
        mProgressSbPort.setProgress(0);
    }

    protected void checkStopRecord(boolean checkBox) {
        // Stops only a recording that is running, so calling this when none runs is harmless.
        if (mEventControlPresenter.isRecording()) {
            mEventControlPresenter.stopRecord(true);
        }
    }

    protected void savePhoto() {
        mEventControlPresenter.capture();
    }

    protected void showOnlyAnimationLoading() {
        mLoadingLl.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        mLoadingLl.setVisibility(View.GONE);
        mLoadingFL.setVisibility(View.GONE);
    }

    protected void startDataTraffic() {
    }

    protected void stopDataTraffic() {
    }

    protected void recordLogInfoAndUpload(boolean upload, boolean success, String info) {
        JALog.i(TAG, "record " + info + " success " + success);
    }

    /** An animator that fades the views out; they end hidden (not when cancelled) and opaque again. */
    protected ObjectAnimator getHideAnimator(View... targetView) {
        // The first view drives the alpha and the others copy it on each frame; with no views
        // given, the title view is animated.
        View first = targetView.length > 0 ? targetView[0] : mTitleCl;
        ObjectAnimator animator = ObjectAnimator.ofFloat(first, "alpha", 1f, 0f);
        // The fade lasts 300 ms.
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            for (View view : targetView) {
                view.setAlpha(first.getAlpha());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                // Cleared on each start so a reused animator that was cancelled once can still
                // hide its views later.
                mCancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (View view : targetView) {
                    if (!mCancelled) {
                        view.setVisibility(View.GONE);
                    }
                    // Alpha goes back to 1 even after a cancel, so a cancel leaves the views shown
                    // and opaque.
                    view.setAlpha(1f);
                }
                // After a completed fade the thin hide bar shows the progress, but only while the
                // video plays.
                if (!mCancelled && mIsVideoPlaying) {
                    mProgressSbHide.setVisibility(View.VISIBLE);
                }
            }
        });
        return animator;
    }

    protected void cancelAlphaAnimator() {
        // Safe before any fade was made, as the field starts null.
        if (mPlayDisappearAnimation != null) {
            mPlayDisappearAnimation.cancel();
        }
    }

    protected void changePipViewLayoutParams(boolean fakeTriple, boolean landscape) {
    }

    protected void changePipViewLayoutParams(View big, View small, boolean landscape) {
        // The casts throw ClassCastException for views that are not FrameLayouts.
        mCurrentBigLayout = (FrameLayout) big;
        mCurrentSmallLayoutLeft = (FrameLayout) small;
    }

    protected void changePipViewLayoutParams(View big, View smallLeft, View smallRight, boolean landscape) {
        mCurrentBigLayout = (FrameLayout) big;
        mCurrentSmallLayoutLeft = (FrameLayout) smallLeft;
        mCurrentSmallLayoutRight = (FrameLayout) smallRight;
    }

    protected void changeOrientationPipViewLayoutParams() {
    }

    protected void applyQuadrupleDisplayMode() {
    }

    protected void restoreDisplayAreasFromQuadruple() {
    }

    protected void hideQuadrupleDividers() {
    }

    protected void updateQuadrupleBallCameraTagVisibility() {
    }

    protected void updateSmallScreenTopMargin(boolean landscape) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any play time after a return to the screen counts as a first frame again.
        mRestarted = true;
        // The resume and pause calls go only to the presenter that plays now.
        mEventControlPresenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the activity's own pause runs.
        mEventControlPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both instances are stopped and released whatever plays now, which also covers the TF
        // card and built-in fields.
        mCloudEventControlPresenter.stopPlay();
        mCommonEventControlPresenter.stopPlay();
        mCloudEventControlPresenter.release();
        mCommonEventControlPresenter.release();
        super.onDestroy();
    }

    public void reconnectedAutoPlay() {
    }

    public void showNoTFCard() {
        showTipsView(getString(R.string.playback_no_record));
    }

    public void showNoTFCardWithBuyCloud() {
        showNoTFCard();
    }

    public void showUsingOtherCardError() {
    }

    public void onDisplayAreaClicked() {
    }

    public void onDisplayAreaFloatClicked() {
    }

    public void onDisplayAreaTripleFloatClicked() {
    }

    // AlertMessageDisplayConfigContact.IView

    @Override
    public void showAlertMessageListResult(boolean isSuccess, boolean isLoadMore, AlertMessageList alertMessageList) {
    }

    @Override
    public void showAISearchResult(List<AlertSimpleInfo> list, String searchText, AlertMessageDisplayConfigContact.UIState uiState) {
    }

    @Override
    public void showAISearchNoResult(AlertMessageDisplayConfigContact.UIState uiState) {
    }

    @Override
    public void showSearchError() {
    }

    @Override
    public void showSearchCountLimitToast() {
    }

    @Override
    public void showCloudActionTips(boolean buyType, boolean afterClose, boolean showFreeTrail) {
    }

    @Override
    public void hideCloudActionTips() {
    }

    @Override
    public void updateBuyAITips(boolean hasAIFreePackage) {
    }

    // EventControlContact.IView

    @Override
    public EventControlContact.EventLogger getLogger() {
        return null;
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mDisplay;
    }

    @Override
    public GLTextureView getGLTextureView() {
        return null;
    }

    @Override
    public GLTextureView getGLTextureView1() {
        return null;
    }

    @Override
    public GLTextureView getGLTextureView2() {
        return null;
    }

    @Override
    public void onGLRenderHelperInit(GLRenderHelper helper) {
    }

    @Override
    public void onGLRenderHelperInit1(GLRenderHelper helper) {
    }

    @Override
    public void onGLRenderHelperInit2(GLRenderHelper helper) {
    }

    @Override
    public void onRenderInit(RenderPipe renderPipe) {
        // Once this arrives, isSurfaceCreated is true and changeScaleEnabled acts.
        mRenderPipe = renderPipe;
    }

    @Override
    public void onSearchStart(int fromTimeInSec) {
    }

    @Override
    public void showSearchResult(boolean success, List<EventProperty> events, int fromTimeInSec) {
        // A failed, null or empty search all show the same no-record tip.
        if (!success || events == null || events.isEmpty()) {
            showNoRecord();
        } else {
            // Play starts at the searched time, which is 0 on the bars.
            mEventControlPresenter.startPlay(mPlayTimeInSec);
        }
    }

    @Override
    public void showRecordSchedule(List<EventProperty> schedule, int channel) {
    }

    @Override
    public void onSeekSuccess(int timeInSec) {
    }

    @Override
    public void showPlayTime(long timeInMillis) {
        // the first play time after a message is chosen, or after a start, is the recording's first frame
        if (!mLoadVideoSuccess || mRestarted) {
            mRestarted = false;
            onFirstFrame(mEventControlPresenter.getCurrentChannel());
        }
        // Progress is seconds past the start: at 1012000 ms with a start of 1000 it is 12.
        mPlayProgress = (int) (timeInMillis / 1000) - mPlayTimeInSec;
        mProgressSbHide.setProgress(mPlayProgress);
        mProgressSbLand.setProgress(mPlayProgress);
        mProgressSbPort.setProgress(mPlayProgress);
    }

    /** The bars show the played seconds over the recording's length (from the played time to its end). */
    @Override
    public void showPlayTime(long timeInMillis, int endTimeInSec) {
        // The max changes only for an end after the start: an end of 1060 with a start of 1000
        // gives 60, while an equal or earlier end keeps the old max.
        if (endTimeInSec > mPlayTimeInSec) {
            mProgressSbHide.setMax(endTimeInSec - mPlayTimeInSec);
            mProgressSbLand.setMax(endTimeInSec - mPlayTimeInSec);
            mProgressSbPort.setMax(endTimeInSec - mPlayTimeInSec);
        }
        showPlayTime(timeInMillis);
        // The duration is the same end-minus-start difference, passed without that guard.
        updateVideoDuration(endTimeInSec - mPlayTimeInSec);
    }

    /** The play area over the video (its pause button), where the screen has one. */
    @Override
    public void showPlayButton() {
        mPlayLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlayButton() {
        mPlayLl.setVisibility(View.GONE);
    }

    @Override
    public void sendReplayState(int replayMode) {
    }

    @Override
    public void showLoading() {
        showOnlyAnimationLoading();
    }

    @Override
    public void showNoRecord() {
        showTipsView(getString(R.string.playback_no_record));
    }

    @Override
    public void showPlayError(int errCode, int channel) {
        // The tip shows the presenter's error code in the error text.
        mIsVideoPlaying = false;
        showTipsView(getString(R.string.playback_play_error, errCode));
    }

    @Override
    public void showPlayCompleted(boolean over) {
        // Playing stops counting, so a fade that ends afterwards no longer shows the hide bar.
        mIsVideoPlaying = false;
        mPlayEndLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExpirePlayCompleted(boolean expired, boolean freeService) {
        // Both flags are ignored here; the screen shows the normal end view.
        showPlayCompleted(true);
    }

    /** A recording stopped: the record boxes show it no more. */
    @Override
    public void hideRecordStatus() {
        // Both record boxes are unchecked, whatever the orientation.
        mRecordCb.setChecked(false);
        mRecordLandCb.setChecked(false);
    }

    @Override
    public void restart() {
        // Restarts from the list message only; a screen that played a search result has a null
        // mMessageInfo, and nothing happens.
        playVideo(mMessageInfo);
    }

    @Override
    public void onTFCardDetected() {
    }

    @Override
    public void showNormalCloudLayout() {
    }

    @Override
    public void showNoCloudAndBuy() {
    }

    @Override
    public void showCloudDisabledWithShare() {
    }

    @Override
    public void showCloudNotBoughtWithShare() {
    }

    @Override
    public void showCloudDisabledAndOpen() {
    }

    @Override
    public void showCloudCanMigration() {
    }

    @Override
    public void showCloudExpiring(String tips) {
    }

    @Override
    public void showEnableMotionDialog(String uid, int channel) {
    }

    @Override
    public void showBatteryTips(int batterySaveStatus, int batteryPercent, boolean supportPtzMt) {
    }

    @Override
    public void showDownloadResult(boolean success) {
    }

    @Override
    public void handleProgressChanged(int progress) {
    }
}
