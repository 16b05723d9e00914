package com.bravora.modulemain.mvpdisplay.activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Display screen for triple-camera devices: one large view and two small preview panes.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    private FloatWidgetContact.IView mFloatView;

    private X35DisplayFragment mCurrentDisplayFragment;
    private X35DisplayFragment mLastDisplayFragment;
    private X35DisplayFragment mEventControlFragment;
    private X35DisplayFragment mEventControl4LandFragment;
    private AlertDialog mNotSupportDialog;
    private Size mScreenSize;

    protected FrameLayout mCurrentBigLayout;
    protected FrameLayout mCurrentSmallLayoutLeft;
    protected FrameLayout mCurrentSmallLayoutRight;

    private boolean mIsLandUI;
    private MaterialCardView mSelectBorderCardView;
    private boolean mIsMenuShow;
    private RenderPipe mRenderPipe;

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();

    /**
     * Makes newBig the full-width main pane and docks the other two as small panes at the top end.
     * Expects newBig to be one of the three display areas; the border and selection checks compare
     * against them by identity.
     */
    public void changePipViewLayoutParams(final FrameLayout newBig,
                                          final FrameLayout newSmallLeft,
                                          final FrameLayout newSmallRight) {
        // Both flags go to the root before any params change. The order flag is set whenever the
        // up area is not big; the triple flag only when the triple area is.
        mBinding.rootFl.setShouldChangeOrder(newBig != mBinding.displayAreaUpFl);
        mBinding.rootFl.setShouldChangeTripleOrder(newBig == mBinding.displayAreaDownTripleFl);

        // Every pane except the new big one gets a border, so with a valid newBig exactly the two
        // small panes are framed.
        showBorder(newBig != mBinding.displayAreaUpFl, mBinding.smallViewUpMcv);
        showBorder(newBig != mBinding.displayAreaDownFl, mBinding.smallViewDownMcv);
        showBorder(newBig != mBinding.displayAreaDownTripleFl, mBinding.smallViewDownTripleMcv);

        // The selected border is tracked only for real triple PTZ devices; otherwise it keeps
        // whatever value it had before.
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
        // The height takes the screen size's width, not its height.
        bigParams.height = mScreenSize.getWidth();
        newBig.setLayoutParams(bigParams);
        mCurrentBigLayout = newBig;
        if (!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && mFloatView != null) {
            mFloatView.setBallCameraTagVisibility(mCurrentBigLayout == mBinding.displayAreaUpFl);
        }

        // These 65dp and 15dp values must match the ones in updateSmallScreenTopMargin, or the
        // panes jump when the menu is toggled.
        int topMarginPx = (int) DisplayUtil.dp2px(this, mIsMenuShow ? 65 : 15);
        int windowWidth = (int) DisplayUtil.dp2px(this, 112);
        int windowHeight = (int) DisplayUtil.dp2px(this, 64);

        //需要显示在右边的左侧view
        FrameLayout.LayoutParams smallLeftParams = (FrameLayout.LayoutParams) newSmallLeft.getLayoutParams();
        smallLeftParams.width = windowWidth;
        smallLeftParams.height = windowHeight;
        smallLeftParams.gravity = Gravity.END;
        smallLeftParams.topMargin = topMarginPx;
        // With a 112dp width, end margins of 162dp and 45dp leave a 5dp gap between the left and
        // right panes.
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
        int bottomTopMargin = centerTopMargin - (int) DisplayUtil.dp2px(this, 39) / 2;
        int topTopMargin = centerTopMargin - (int) DisplayUtil.dp2px(this, 32) / 2;
        FrameLayout.LayoutParams bottomIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenHideIv.getLayoutParams();
        bottomIvLp.topMargin = bottomTopMargin;
        mBinding.smallScreenHideIv.setLayoutParams(bottomIvLp);
        FrameLayout.LayoutParams topIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenShowIv.getLayoutParams();
        topIvLp.topMargin = topTopMargin;
        mBinding.smallScreenShowIv.setLayoutParams(topIvLp);

        // The fragment is told of the change only after all panes and both icons have their new
        // params.
        changeScaleEnabled();
        if (mCurrentDisplayFragment != null) {
            mCurrentDisplayFragment.onPipViewLayoutChange();
        }

        // For this device in landscape, the linkage sensor is hidden while a non-up pane is big;
        // when the up pane is big, the float view handles the PTZ sender.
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
     * Swaps between the up pane being big and the down pair being big. In the second case the down
     * and triple panes each take half the root width.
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
        // Null means the down pair shares the big area. The top-margin and visibility methods then
        // treat the up pane as the only small one.
        mCurrentBigLayout = upViewIsBig ? mBinding.displayAreaUpFl : null;
        if (!mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice() && mFloatView != null) {
            mFloatView.setBallCameraTagVisibility(mCurrentBigLayout == mBinding.displayAreaUpFl);
        }

        //需要显示在右边的左侧view
        FrameLayout.LayoutParams downParams = (FrameLayout.LayoutParams) mBinding.displayAreaDownFl.getLayoutParams();
        // getWidth() is 0 until the root has been laid out, so the halves are only meaningful
        // after the first layout pass.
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

        // The divider shows only while the down and triple panes split the big area.
        mBinding.diverView2.setVisibility(upViewIsBig ? View.GONE : View.VISIBLE);

        //设置隐藏显示按钮位置
        int wholeTopMargin = (upViewIsBig ? downParams.topMargin : upParams.topMargin);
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

    @Override
    public void updateSmallScreenTopMargin(boolean isShow) {
        // Outside landscape this does nothing, and mIsMenuShow is left unchanged.
        if (!isLandscapeDisplay()) {
            return;
        }
        mIsMenuShow = isShow;
        int topMargin = (int) DisplayUtil.dp2px(this, isShow ? 65 : 15);
        FrameLayout.LayoutParams params;
        // For a fake triple device with the up pane small, only that pane moves. Otherwise both
        // current small panes move, and params ends up as the left one for centring.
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
        // This uses the icons' laid-out heights, which are 0 before the first layout, instead of
        // the dp sizes the layout methods use.
        int bottomTopMargin = centerTopMargin - mBinding.smallScreenHideIv.getHeight() / 2;
        int topTopMargin = centerTopMargin - mBinding.smallScreenShowIv.getHeight() / 2;
        FrameLayout.LayoutParams bottomIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenHideIv.getLayoutParams();
        bottomIvLp.topMargin = bottomTopMargin;
        mBinding.smallScreenHideIv.setLayoutParams(bottomIvLp);
        FrameLayout.LayoutParams topIvLp = (FrameLayout.LayoutParams) mBinding.smallScreenShowIv.getLayoutParams();
        topIvLp.topMargin = topTopMargin;
        mBinding.smallScreenShowIv.setLayoutParams(topIvLp);
    }

    public void updateSmallScreenVisibility(boolean isVisible) {
        if (!isLandscapeDisplay()) {
            return;
        }
        mBinding.smallScreenShowIv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        mBinding.smallScreenHideIv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (mDisplayConfigPresenter.isFakeTripleCameraDevice() && mCurrentBigLayout != mBinding.displayAreaUpFl) {
            // INVISIBLE keeps the pane's space, so showing it again does not reflow the layout.
            mBinding.displayAreaUpFl.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } else {
            mCurrentSmallLayoutLeft.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            mCurrentSmallLayoutRight.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showNotSupportDialog() {
        // The dialog is built once and reused; the isShowing check keeps repeated calls from
        // showing it twice.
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
    public void keepOriginAspect(boolean keep, int index) {
        if (mRenderPipe != null) {
            mRenderPipe.enableKeepAspect(keep, index);
        }
    }

    @Override
    public boolean isPlaybackCreated(boolean force, boolean isLand) {
        // Unless forced, this reports false when the last fragment is missing or not in playback.
        // Otherwise it checks the event control fragment for the requested orientation.
        if (!force) {
            if (mLastDisplayFragment == null || !mLastDisplayFragment.isPlayback()) {
                return false;
            }
        }
        return (isLand ? mEventControl4LandFragment != null :
                mEventControlFragment != null);
    }

}
