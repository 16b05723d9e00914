package com.bravora.modulemain.mvpdisplay.activity;
import android.os.Bundle;
import android.view.View;

import com.app.jagles.video.GLRenderHelper;
import com.google.android.material.card.MaterialCardView;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.SimpleOnRenderChangedListenerAbs;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.ActivityUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControlFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();
    private X35DisplayFragment mEventControlFragment;
    private X35DisplayFragment mEventControl4LandFragment;
    // Render Pipe
    private RenderPipe mRenderPipe;
    private SimpleDateFormat mRecordTimeFormat;
    // State Value
    private volatile boolean mCaptureResult = false;
    private boolean mIsPlayback;
    private boolean mIsLandUI;
    private boolean mInSurfaceChangeAnimation;

    // Record View Visibility Timeout
    private int mRecordVisibleTimeout;

    private Bundle mBundle;

    private int mDefaultDisplayAreaHeight = 0;

    private MaterialCardView mSelectBorderCardView;

    private GLRenderHelper mGLRenderHelper;
    private GLRenderHelper mGLRenderHelper1;

    private FloatWidgetContact.IView mFloatView;

    // Current Display Fragment is live or playback
    private X35DisplayFragment mCurrentDisplayFragment;
    private X35DisplayFragment mLastDisplayFragment;
    @Override
    public void onGLRenderHelperInit(GLRenderHelper glRenderHelper) {
        mGLRenderHelper = glRenderHelper;
        mGLRenderHelper.updateScreenCutMode(false);
        mGLRenderHelper.setOnRenderChangedListener(new SimpleOnRenderChangedListenerAbs() {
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

            @Override
            public boolean onInterceptDoubleClick(int index) {
                // Landscape and list style keep the default double-click behaviour. Every other
                // path returns true, which consumes the event.
                if (mIsLandUI || isDisplayListStyle()) {
                    return super.onInterceptDoubleClick(index);
                }
                // When isRecording() returns false, the switch is refused with a toast and the
                // event is still consumed.
                if (!isRecording()) {
                    showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
                    return true;
                }
                // Ignore double clicks while a surface change animation runs, so two transitions
                // never overlap.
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
                    // Remember which card holds the border so later selection changes start from
                    // it.
                    mSelectBorderCardView = mBinding.smallViewDownMcv;
                }
                // The second argument is true here for the lower area and false in the triple-area
                // listener.
                startTranAnimation(false, true);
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
                mGLRenderHelper.updateScreenCutMode(isDualCamera);
                if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsPlayback) {
                    showSelectBorder(false, mBinding.smallViewUpMcv);
                    showSelectBorder(false, mBinding.smallViewDownMcv);
                    showSelectBorder(!isDualCamera, mBinding.smallViewDownTripleMcv);
                    mSelectBorderCardView = mBinding.smallViewDownTripleMcv;
                }
                // False marks the transition as coming from the triple area.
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
        // Relayout when setViewAspect reports true, or while mDefaultDisplayAreaHeight is still 0,
        // so the area gets laid out at least once even if the aspect matched.
        if (mBinding.displayViewUp.setViewAspect(aspect) || mDefaultDisplayAreaHeight == 0) {
            mBinding.displayViewUp.requestLayout();
            updateDisplayRelativeLayout();
        }
    }

    @Override
    public void setDisplaySplitMode(int mode) {
        mRenderPipe.setSplit(mode);
    }


    @Override
    public void showThumbCaptureResult() {
        mCaptureResult = true;
    }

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
     * Scales the screenshot preview height from the display type. Non-triple devices always get
     * 1.0. Fake triple with type 1 gives 2.0. Real triple gives 3.0 for a video at type 0, and 1.5
     * for type 1 otherwise.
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
        // Built lazily once. GMT keeps the formatted hours from being shifted by the device's
        // local offset.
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
        // Only the outer layout is hidden here; the dot view made visible in showRecordStatus
        // keeps its visibility.
        mBinding.displayFloatRecordStatusLl.setVisibility(View.GONE);
        TimeoutManager.getInstance().cancelTask(mRecordVisibleTimeout);
    }

    private void operateTransferCloudTips(boolean transfer){
        // The key string must match the one observers subscribe with; false hides the
        // transfer-to-cloud tip.
        LiveDataBus.getInstance().with("live_data_bus_key_transfer_cloud", Boolean.class).postValue(transfer);
    }

    @Override
    public void change2Playback(int preferPlayback, int referModel) {
        if (getLinkageView() != null) {
            getLinkageView().setVisibility(View.GONE);
        }
        updateTitleHelpVisibilityAndEnable(false);
        updateSecurityLevelVisibility(false);
        mBinding.displayLinkageSensor.setVisibility(View.GONE);
        // Keep the fragment that was showing before mCurrentDisplayFragment switches to the event
        // fragment.
        mLastDisplayFragment = mCurrentDisplayFragment;
        // add play back fragment
        boolean loginPlayback = handle2Playback(false);
        if (mEventControlFragment == null) {
            // Look up by tag first, so a fragment the FragmentManager already holds is re-added
            // instead of duplicated.
            mEventControlFragment = findFragmentByTag(X35DualCameraDeviceEventControlFragment.class);
            if (mEventControlFragment == null) {
                // mBundle must be set before this point. event_type is written only for a nonzero
                // preferPlayback, so 0 leaves any earlier value in place.
                if (preferPlayback != 0) {
                    mBundle.putInt("event_type", preferPlayback);
                }
                ActivityUtils.addFragmentToActivityWithTag(getSupportFragmentManager(),
                        getEventFragment(), com.bravora.modulemain.R.id.play_event_control_fl);
            } else {
                addFragment(mEventControlFragment);
            }
            if (loginPlayback) {
                mEventControlFragment.setReferModel(referModel);
            }
        } else if (mEventControlFragment.isAdded()) {
            if (loginPlayback) {
                // Both forcing calls can run in one pass: local first when the ODM config demands
                // it, then cloud when preferPlayback is 1.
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
        resetDisplayLayoutStyle();
        // Playback shows no selected small view, so all three borders are cleared.
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            showSelectBorder(false, mBinding.smallViewUpMcv);
            showSelectBorder(false, mBinding.smallViewDownMcv);
            showSelectBorder(false, mBinding.smallViewDownTripleMcv);
        }
    }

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
        // Landscape playback reuses or creates its own event fragment. Unlike portrait, it writes
        // no event_type and sets no refer model.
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
        // Landscape playback does not reset the display layout style or clear selection borders,
        // unlike change2Playback.
        mCurrentDisplayFragment = mEventControl4LandFragment;
        operateTransferCloudTips(false);
    }

}
