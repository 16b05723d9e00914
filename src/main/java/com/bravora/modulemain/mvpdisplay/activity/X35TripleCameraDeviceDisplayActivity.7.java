package com.bravora.modulemain.mvpdisplay.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.app.jagles.video.GLRenderHelper;
import com.google.android.material.card.MaterialCardView;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.ActivityUtils;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControlFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;

/**
 * Display screen for three-lens devices. It switches between live and playback control fragments
 * for portrait and landscape, and between list and triangle layouts.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {
    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();

    private MaterialCardView mSelectBorderCardView;

    private X35DisplayFragment mLiveControlFragment;
    private X35DisplayFragment mEventControlFragment;
    private X35DisplayFragment mLiveControl4LandFragment;
    private X35DisplayFragment mEventControl4LandFragment;
    private int mDefaultDisplayAreaHeight = 0;
    private Size mScreenSize;
    private int titleHeight;
    private int diverHeight;
    private boolean mIsPlayback;
    private X35DisplayFragment mCurrentDisplayFragment;
    private X35DisplayFragment mLastDisplayFragment;
    private FloatWidgetContact.IView mFloatView;
    private GLRenderHelper mGLRenderHelper;
    private GLRenderHelper mGLRenderHelper1;
    private RenderPipe mRenderPipe;

    public boolean handle2Playback(boolean isLand) {
        // Reset zoom only on the live to playback transition, so repeated calls within playback
        // keep the user's zoom.
        if (!mIsPlayback) {
            // 此处模仿渲染动画，重置渲染缩放
            if (mRenderPipe != null) {
                // Closeup devices return to 2x scale and lens-linkage devices to 1x. Other devices
                // leave the pipe scale unchanged.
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

        // The download button shows only in portrait playback.
        if (mDisplayConfigPresenter.isRealTripleCameraDevice()) {
            toggleDownloadBtnVisibility(!isLand);
        }

        mIsPlayback = true;

        // Evaluated after mIsPlayback is set. It is true on the first entry from live or with no
        // fragment yet, and false when the current fragment is already playback, as on an
        // orientation change during playback.
        boolean isDefaultStyle = mCurrentDisplayFragment == null || !mCurrentDisplayFragment.isPlayback();

        if (getGLTextureView().getRenderHelper() != null) {
            getGLTextureView().getRenderHelper().enableScale(true);
        }

        // The zoom bar is hidden throughout playback.
        mBinding.zoomBar.setVisibility(View.GONE);
        mBinding.playEventControlFl.setVisibility(isLand ? View.GONE : View.VISIBLE);
        mBinding.playEventControlFloatFl.setVisibility(isLand ? View.VISIBLE : View.GONE);

        if (!mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) mBinding.rootFl.getLayoutParams();
            // Fake triple devices keep their own root margin. Others reserve 54dp for the portrait
            // playback controls and none in landscape.
            rootLayoutParams.bottomMargin = isLand ? 0 : (int) DisplayUtil.dp2px(this, 54f);
        }

        if (mFloatView != null) {
            mFloatView.onPlayTypeChange(false);
        }

        X35DisplayFragment controlFragment;
        if (isDefaultStyle) {
            if (isLand) {
                mBinding.playLiveControlFloatFl.setVisibility(View.GONE);
                controlFragment = mLiveControl4LandFragment;
            } else {
                mBinding.playLiveControlFl.setVisibility(View.GONE);
                controlFragment = mLiveControlFragment;
            }
        } else {
            // Already in playback: disable the event fragment of the orientation being left, which
            // is portrait when going landscape.
            controlFragment = isLand ? mEventControlFragment : mEventControl4LandFragment;
        }

        if (controlFragment != null) {
            controlFragment.setEnabled(false, isDefaultStyle);
        }

        return isDefaultStyle;
    }

    private void updateTitleHelpVisibilityAndEnable(boolean isLive) {
        if (isJinMaiStyleTitle()) {
            mBinding.titleLayout.odmTitleHelpLl.setVisibility(isLive ? View.VISIBLE : View.GONE);
        } else {
            boolean shouldVisible = isLive && mDisplayConfigPresenter.isSingleDev();

            mBinding.titleLayout.titleHelpIv.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
            // In this style the help icon is only ever shown disabled and dimmed.
            mBinding.titleLayout.titleHelpIv.setEnabled(false);
            mBinding.titleLayout.titleHelpIv.setAlpha(0.5f);
        }
    }

    public void updateSecurityLevelVisibility(boolean isVisible) {
        mBinding.titleLayout.securitylevelTipsLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void change2Live() {
        updateTitleBarRightBtnIcon(false, false);
        // Saved before handle2Live runs, because handle2Live reads mCurrentDisplayFragment, which
        // is only replaced further below.
        mLastDisplayFragment = mCurrentDisplayFragment;
        boolean isDefaultStyle = handle2Live(false);
        updateTitleHelpVisibilityAndEnable(true);
        // The fragment may still be registered from an earlier instance, so look it up by tag
        // before creating a new one.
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
        if (isDefaultStyle) {
            if (mLiveControlFragment != null) {
                mLiveControlFragment.showOrHidePtzWhenViewChange(true);
                // Posted so the PTZ position is measured after the layout changes from
                // resetDisplayLayoutStyle have been laid out.
                mBinding.rootFl.post(() -> mLiveControlFragment.updatePtzPositionAndSizeWhenViewChange());
            }
        }
        operateTransferCloudTips(mDisplayConfigPresenter.checkTransferCloud());
        showPlayBackCardServicePopWindow(false, false);
        showWechatVideoCallPopWindow(false, false);

        //三目设备重置边框
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            // With no earlier selection, the upper small view is selected. Exactly one of the
            // three cards shows the border.
            if (mSelectBorderCardView == null) {
                mSelectBorderCardView = mBinding.smallViewUpMcv;
            }
            showSelectBorder(mSelectBorderCardView == mBinding.smallViewUpMcv, mBinding.smallViewUpMcv);
            showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownMcv, mBinding.smallViewDownMcv);
            showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownTripleMcv, mBinding.smallViewDownTripleMcv);
        }
    }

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

    public boolean handle2Live(boolean isLand) {
        // Reset zoom only on the playback to live transition, so repeated calls within live keep
        // the user's zoom.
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

            // Entering live hides the download button again.
            if (mDisplayConfigPresenter.isRealTripleCameraDevice()) {
                toggleDownloadBtnVisibility(false);
            }
        }
        mIsPlayback = false;

        // Mirror of handle2Playback: default style when coming from playback or when no fragment
        // has been shown yet.
        boolean isDefaultStyle = mCurrentDisplayFragment == null || mCurrentDisplayFragment.isPlayback();
        // Scaling stays off for linkage-capable devices, and is only touched on the default-style
        // switch.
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
            // Live controls take 116dp in portrait. This must stay in step with the value used in
            // changeListStyle.
            rootLayoutParams.bottomMargin = isLand ? 0 : (int) DisplayUtil.dp2px(this, 116f);
        }
        if (mFloatView != null) {
            mFloatView.onPlayTypeChange(true);
        }
        X35DisplayFragment controlFragment;
        if (isDefaultStyle) {
            if (isLand) {
                mBinding.playEventControlFloatFl.setVisibility(View.GONE);
                controlFragment = mEventControl4LandFragment;
            } else {
                mBinding.playEventControlFl.setVisibility(View.GONE);
                controlFragment = mEventControlFragment;
            }
        } else {
            // Already live: disable the live fragment of the orientation being left.
            controlFragment = isLand ? mLiveControlFragment : mLiveControl4LandFragment;
        }

        if (controlFragment != null) {
            controlFragment.setEnabled(false, isDefaultStyle);
        }

        return isDefaultStyle;
    }

    private void updateDisplayRelativeLayout() {
        // Fake triple devices always use the triangle layout. All others use the list layout.
        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            changeTriangleStyle();
        } else {
            changeListStyle();
        }
    }

    @Override
    public void changeDisplayLayoutStyle() {
        // The current style is toggled: if it is list, it switches to triangle, and the fragment
        // is told the new state. This requires a current fragment.
        boolean isTriangleStyle = isDisplayListStyle();

        if (isTriangleStyle) {
            changeTriangleStyle();
        } else {
            changeListStyle();
        }
        mCurrentDisplayFragment.setDisplayListStyle(!isTriangleStyle);
    }

    public boolean isDisplayListStyle() {
        return mCurrentDisplayFragment.isDisplayListStyle();
    }

    /**
     * Reapplies whichever style the current fragment reports, so it needs a non-null
     * mCurrentDisplayFragment.
     */
    private void resetDisplayLayoutStyle() {
        if (isDisplayListStyle()) {
            changeListStyle();
        } else {
            changeTriangleStyle();
        }
    }

    /**
     * List style stacks title, upper area, divider, lower area, divider, third area, each area
     * mDefaultDisplayAreaHeight tall. With titleHeight 100, area height 400 and diverHeight 4, the
     * tops are 100, 500, 504, 904 and 908, and the float layer is 1208 tall.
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
        // These 54dp and 116dp values must match the root bottom margins set in handle2Playback
        // and handle2Live, or the clamp will not line up with the controls.
        int bottomMargin = (int) DisplayUtil.dp2px(this, mIsPlayback ? 54f : 116f);
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // Clamp the screenshot layer so that it plus the bottom control margin fits below the
        // title and status bar. With screen height 2000, title 100, status 80 and margin 348, a
        // 1808 tall layer is cut to 1472.
        if (screenshotLayoutParams.height + bottomMargin > mScreenSize.getHeight() - titleHeight - statusHeight) {
            screenshotLayoutParams.height = mScreenSize.getHeight() - titleHeight - statusHeight - bottomMargin;
        }
        mBinding.displayScreenshotFl.setLayoutParams(screenshotLayoutParams);
        mBinding.playControlFl.setPadding(0, 0, 0, 0);

        if (mIsPlayback) {
            if (mEventControlFragment != null) {
                mEventControlFragment.handleChangeDisplayLayoutStyle(true);
            }
        } else {
            if (mLiveControlFragment != null) {
                mLiveControlFragment.handleChangeDisplayLayoutStyle(true);
            }
            // Redraw the selection border after the list layout moves the small views.
            if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
                showSelectBorder(mSelectBorderCardView == mBinding.smallViewUpMcv, mBinding.smallViewUpMcv);
                showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownMcv, mBinding.smallViewDownMcv);
                showSelectBorder(mSelectBorderCardView == mBinding.smallViewDownTripleMcv, mBinding.smallViewDownTripleMcv);
            }
        }

        if (mFloatView != null) {
            // The ball camera tag is hidden on triple PTZ devices even in dual camera style.
            mFloatView.setBallCameraTagVisibility(isDualCameraStyle() && !mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice());
        }
    }

}
