package com.bravora.modulemain.mvpdisplay.activity;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import com.app.jagles.view.ILoadingMask;
import com.google.android.material.card.MaterialCardView;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.SimpleOnRenderChangedListenerAbs;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.helper.CLOrientationDetector;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulemain.utils.MultiCameraDeviceBulletPositionUtil;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Display activity for triple-camera devices. It acts as the presenter's view and forwards
 * render-pipe events to every fragment in mFragments.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();
    private final List<X35DisplayFragment> mFragments = new ArrayList<>();
    private X35DisplayFragment mCurrentDisplayFragment;
    private RenderPipe mRenderPipe;
    private int mChannel;
    private boolean mIsLandUI;
    private boolean mIsPlayback;
    private boolean mInSurfaceChangeAnimation;
    private boolean mIsSurfaceCreated = false;
    /**
     * Holds the pending aspect update posted on displayViewUp. It is null when no update is
     * waiting.
     */
    private Runnable mFrameSizeChangeRunnable;
    private MaterialCardView mSelectBorderCardView;
    private CLOrientationDetector mOrientationListener;

    private final ContactBridge.Bridge mFloatBridge;

    /**
     * 获取当前的显示样式
     */
    @Override
    public int getDisplayType() {
        // When the bullet position is swapped, the two lower frames trade roles, so the checks
        // below test logical positions rather than fields.
        boolean shouldChaneBulletPosition = MultiCameraDeviceBulletPositionUtil
                .shouldChaneBulletPositionIgnoreRtl(mDisplayConfigPresenter.getWrapper());
        FrameLayout displayAreaDownTripleFl = shouldChaneBulletPosition ?
                mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
        FrameLayout displayAreaDownFl = shouldChaneBulletPosition ?
                mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;
        // List style returns 0 before any visibility is read, so the frames picked above are
        // unused here.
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
                // The swap here undoes the swap above. Type 3 always means
                // binding.displayAreaDownFl is hidden and 4 means displayAreaDownTripleFl is
                // hidden. If both are hidden, this branch wins, giving 3 unswapped and 4 swapped.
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

    @Override
    public void onRenderInit(RenderPipe renderPipe) {
        // Only the first render pipe is kept. Later calls register no listeners and do not repeat
        // configBeforeSurfaceCreate.
        if (mRenderPipe == null) {
            mRenderPipe = renderPipe;
            mRenderPipe.setSurfaceCallback((width, height) -> {
                // The surface callback can arrive after the activity is closing, so nothing may
                // touch views or the presenter then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mOrientationListener.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // The flag is set before configAfterSurfaceCreate so code reached from that call
                // sees the surface as created.
                mIsSurfaceCreated = true;
                mDisplayConfigPresenter.configAfterSurfaceCreate(mRenderPipe, 2.0f);
                if (mDisplayConfigPresenter.isCloseupDevice()) {
                    //特写设备默认画面放大2倍显示
                    mRenderPipe.scaleTo(2.0f, 100);
                }
                mBinding.zoomBar.setScale(1.0f);
                // For channel 0 the selection is pushed to the presenter and fragments directly,
                // with -1 as the old screen. Other channels go through the pipe's selectScreen.
                if (mChannel == 0) {
                    mDisplayConfigPresenter.selectChannel(0);
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSelectScreenChanged(false, -1, 0);
                    }
                } else {
                    mRenderPipe.selectScreen(mChannel);
                }
            });
            mRenderPipe.setOnRenderChangedListener(new SimpleOnRenderChangedListenerAbs() {
                @Override
                public void onSingleClicked(int pageCount, int currentPage, int screenMode, int activeIndex) {
                    if (needShowZoomBarView()) {
                        mBinding.zoomBar.close();
                    }
                    // The select border is only shown in portrait live view of a real triple PTZ
                    // device using the dual-camera style.
                    if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && !mIsLandUI && !mIsPlayback) {
                        if (isDualCameraStyle()) {
                            showSelectBorder(true, mBinding.smallViewUpMcv);
                            showSelectBorder(false, mBinding.smallViewDownMcv);
                            showSelectBorder(false, mBinding.smallViewDownTripleMcv);
                        }
                    }
                    // Fragments hear the single click only when onDisplayAreaUpClicked returns
                    // true.
                    if (onDisplayAreaUpClicked()) {
                        for (X35DisplayFragment fragment : mFragments) {
                            fragment.onSingleClicked(pageCount, currentPage, screenMode, activeIndex);
                        }
                    }
                }

                @Override
                public boolean onInterceptDoubleClick(int screenIndex) {
                    // Landscape and list style keep the pipe's default double-click handling.
                    // Every other path returns true and consumes the tap.
                    if (mIsLandUI || isDisplayListStyle()) {
                        return super.onInterceptDoubleClick(screenIndex);
                    }
                    if (!isRecording()) {
                        showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
                        return true;
                    }
                    mBinding.displayScreenshotSnv.setVisibility(View.GONE);
                    // A double tap during the surface transition is swallowed, but only after the
                    // screenshot view has been hidden.
                    if (mInSurfaceChangeAnimation) {
                        return true;
                    }
                    boolean isDualCameraStyle = isDualCameraStyle();
                    // In dual-camera style the root layout reorders its children, and the upper
                    // card becomes the selected one before the animation starts.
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

                @Override
                public void onScreenVisibilityChanged(int mode, int[] stickScreen, int[] split, int[] close) {
                    // Modes other than 0, 1 and 2 leave the border colour unchanged.
                    if (mode == 0 || mode == 2) {
                        mRenderPipe.setBorderColor(0, 0);
                    } else if (mode == 1) {
                        mRenderPipe.setBorderColor(-1, 0);
                    }
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onScreenVisibilityChanged(mode, stickScreen, split, close);
                    }
                }

                @Override
                public void onSelectScreenChanged(boolean fromUser, int oldScreen, int newScreen) {
                    mDisplayConfigPresenter.selectChannel(newScreen);
                    for (X35DisplayFragment fragment : mFragments) {
                        fragment.onSelectScreenChanged(fromUser, oldScreen, newScreen);
                    }
                }

                @Override
                public void onCruiseStop() {
                    showToast(SrcStringManager.SRC_preview_does_not_support_cruise);
                    Bundle data = new Bundle();
                    data.putBoolean("cruise_status", false);
                    ContactBridge.sendByStick(mFloatBridge, data);
                }

                @Override
                public void onFrameSizeChange(int screenIndex, int channelIndex) {
                    Size size = mRenderPipe.getFrameSize(screenIndex);
                    if (size == null) {
                        return;
                    }
                    // Debounce: only the latest frame size is applied, and a pending update is
                    // dropped when a new one arrives.
                    if (mFrameSizeChangeRunnable != null) {
                        mBinding.displayViewUp.removeCallbacks(mFrameSizeChangeRunnable);
                    }
                    mFrameSizeChangeRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The field is cleared first so the next event sees nothing pending.
                            mFrameSizeChangeRunnable = null;
                            // The aspect is width over height in float, so 1920x1080 gives about
                            // 1.78. A zero height yields Infinity, not an exception.
                            mDisplayConfigPresenter.updateDisplayAspect(channelIndex, 1.0f * size.getWidth() / size.getHeight());
                        }
                    };
                    Display display = getWindowManager().getDefaultDisplay();
                    int rotation = display.getRotation();
                    // The runnable is only posted in rotations 0 and 180. In landscape it is built
                    // and stored but never runs, and it cancels any earlier pending update.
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

                @Override
                public void onScrollDisplayViewChangeDevice(boolean isNext) {
                    // A swipe switches device only while PTZ gestures are off.
                    // mCurrentDisplayFragment must be set before scrolling reaches here.
                    if (mCurrentDisplayFragment.isPtzGestureEnable()) {
                        return;
                    }
                    onScrollChangeDevice(isNext);
                }
            });
            mBinding.displayViewUp.setILoadingMask(new ILoadingMask() {
                @Override
                public void showLoading(int index) {
                    // One loading index is mirrored to all three loading views.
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
                    // Always reports no loading, whatever the three views show.
                    return false;
                }

                @Override
                public void setPage(int page) {

                }

                @Override
                public void setSplit(int mode, int index) {

                }
            });
            // Runs after every listener is attached, so events raised during configuration are not
            // missed.
            mDisplayConfigPresenter.configBeforeSurfaceCreate();
        }
    }

    /**
     * Applies one animation frame. The upper, lower and divider views all share the same top
     * margin, and the play controls shift by the same offset.
     */
    void updateTranAnimationFrame(boolean positive, FrameLayout.LayoutParams upLp, int leftLpTopSrc, FrameLayout.LayoutParams downLp,
                                  FrameLayout.LayoutParams tripleLp, FrameLayout selectedLl, FrameLayout normalLl, int
                                          tripleLpLeftSrc, boolean isScaling, ValueAnimator animator) {
        // The animator must produce Integer values. A Float value makes this cast throw
        // ClassCastException.
        int currValue = (int) animator.getAnimatedValue();
        if (positive) {
            // A positive direction moves views up. For example, a source margin of 300 with an
            // animated value of 120 gives a margin of 180.
            currValue = -currValue;
        }
        int leftTopMargin = leftLpTopSrc + currValue;
        upLp.topMargin = leftTopMargin;
        downLp.topMargin = leftTopMargin;
        tripleLp.topMargin = leftTopMargin;
        // The end margin is reset every frame, so any earlier end margin on the divider is lost.
        tripleLp.setMarginEnd(0);
        selectedLl.setLayoutParams(upLp);
        normalLl.setLayoutParams(downLp);
        mBinding.diverView1.setLayoutParams(tripleLp);
        mBinding.playControlFl.setPadding(0, tripleLpLeftSrc + currValue, 0, 0);
        // PTZ overlays follow the view when scaling or for real triple PTZ devices.
        // mCurrentDisplayFragment must be non-null here.
        if (isScaling || mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            mCurrentDisplayFragment.updatePtzPositionAndSizeWhenViewChange();
        }
    }
}
