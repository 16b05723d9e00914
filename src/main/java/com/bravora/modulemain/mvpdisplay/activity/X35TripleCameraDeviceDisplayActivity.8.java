package com.bravora.modulemain.mvpdisplay.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFloatFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three camera display areas: one full-width area on top and two half-width areas side by
 * side below it, separated by divider views, with float, screenshot and play-control layers laid
 * over them.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();

    private Size mScreenSize;
    private int mDefaultDisplayAreaHeight = 0;
    private int diverHeight;
    private int titleHeight;
    private int bottomFunctionHeight;
    private DisplayFunctionViewHelper mFunctionViewHelper;
    protected FrameLayout mCurrentBigLayout;
    protected FrameLayout mCurrentSmallLayoutLeft;
    protected FrameLayout mCurrentSmallLayoutRight;
    private MaterialCardView mSelectBorderCardView;
    private X35DisplayFragment mLiveControlFragment;
    private X35DisplayFragment mEventControlFragment;
    private boolean mIsLandUI;
    private boolean mIsPlayback;
    private final List<X35DisplayFragment> mFragments = new ArrayList<>();

    /**
     * Lays out the triangle style: the up area spans the width under the title, the divider sits
     * below it, and the two down areas share the row beneath. Example: width 1080 and diverHeight
     * 4 give two 538-wide areas at start margins 0 and 542, with diverView1 at 538 between them.
     */
    private void changeTriangleStyle() {
        boolean isBulletPosition = mDisplayConfigPresenter.shouldChaneBulletPosition();
        // When shouldChaneBulletPosition() is true the two down frames trade sides: largeFl is
        // always placed at the start and leftFl in the right half.
        FrameLayout largeFl = isBulletPosition ? mBinding.displayAreaDownTripleFl : mBinding.displayAreaDownFl;
        FrameLayout leftFl = isBulletPosition ? mBinding.displayAreaDownFl : mBinding.displayAreaDownTripleFl;

        //显示区域1
        FrameLayout.LayoutParams displayAreaUpFl = (FrameLayout.LayoutParams) mBinding.displayAreaUpFl.getLayoutParams();
        displayAreaUpFl.width = mScreenSize.getWidth();
        displayAreaUpFl.height = mDefaultDisplayAreaHeight;
        displayAreaUpFl.topMargin = titleHeight;
        // Clears any end margin so the area spans the full screen width.
        displayAreaUpFl.setMarginEnd(0);
        mBinding.displayAreaUpFl.setLayoutParams(displayAreaUpFl);
        //分割线
        FrameLayout.LayoutParams viewLayoutParams = (FrameLayout.LayoutParams) mBinding.diverView.getLayoutParams();
        viewLayoutParams.topMargin = mDefaultDisplayAreaHeight+titleHeight;
        mBinding.diverView.setLayoutParams(viewLayoutParams);

        int downAreaDisplayHeight;

        // Fake triple devices keep the down row as tall as the up area; others use half of it,
        // e.g. 600 becomes 300.
        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            downAreaDisplayHeight = mDefaultDisplayAreaHeight;
        } else {
            downAreaDisplayHeight = mDefaultDisplayAreaHeight / 2;
        }

        //显示区域2
        largeFl.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams displayAreaDownFl = (FrameLayout.LayoutParams) largeFl.getLayoutParams();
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
        // The float layer covers everything from the title down: up area, divider and down row,
        // e.g. 600 + 4 + 300 = 904.
        displayFragmentLayoutParams.height = mDefaultDisplayAreaHeight + downAreaDisplayHeight+diverHeight;
        mBinding.displayFloatFl.setLayoutParams(displayFragmentLayoutParams);

        FrameLayout.LayoutParams displayScreenshotLayoutParams = (FrameLayout.LayoutParams) mBinding.displayScreenshotFl.getLayoutParams();
        displayScreenshotLayoutParams.topMargin = titleHeight;
        displayScreenshotLayoutParams.height = mDefaultDisplayAreaHeight + downAreaDisplayHeight+diverHeight;
        mBinding.displayScreenshotFl.setLayoutParams(displayScreenshotLayoutParams);

        int paddingBottom = 0;
        // Top padding is measured from the parent top, so titleHeight is included to push the play
        // controls below all display areas.
        int viewPadding = mDefaultDisplayAreaHeight+ downAreaDisplayHeight+titleHeight+diverHeight;
        // In playback on fake triple devices the controls are pulled up by bottomFunctionHeight so
        // they overlap the bottom of the down row.
        if (mIsPlayback && mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            viewPadding = viewPadding - bottomFunctionHeight;
        }
        mBinding.playControlFl.setPadding(0, viewPadding, 0, paddingBottom);

        // Only the fragment for the current mode is told about the layout change, and it is always
        // passed false.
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
     * Re-applies only the horizontal placement of the two down frames, with largeFl at the start
     * and leftFl in the right half. Sizes and top margins are kept from the last full layout.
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
     * The clicked view is hidden first and stays hidden even if a fragment refuses to leave.
     * Navigation happens only when every fragment's leave() returns true.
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
     * Returns true when nothing was swapped (portrait, up area already big, or functions disabled)
     * and false after a swap.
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
            // The argument order depends on which small slot currently holds the up area.
            if (mBinding.displayAreaUpFl == mCurrentSmallLayoutLeft) {
                changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight);
            } else {
                changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout);
            }
        }

        // In live mode the linkage view is hidden after the up area is swapped.
        if (!mIsPlayback && getLinkageView() != null) {
            getLinkageView().setVisibility(View.GONE);
        }

        return false;
    }

    public void onDisplayAreaDownClicked() {
        // In portrait, or when this area is already big, the click is passed on as a single click
        // at zero coordinates. In landscape every fragment gets it; in portrait only float
        // fragments get it, and only during playback.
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

        // If this area is in neither small slot, the click does nothing.
        if (mBinding.displayAreaDownFl == mCurrentSmallLayoutLeft) {
            changePipViewLayoutParams(mCurrentSmallLayoutLeft, mCurrentBigLayout, mCurrentSmallLayoutRight);
        } else if (mBinding.displayAreaDownFl == mCurrentSmallLayoutRight) {
            changePipViewLayoutParams(mCurrentSmallLayoutRight, mCurrentSmallLayoutLeft, mCurrentBigLayout);
        }
    }

    private void updateFloatDisplayView(boolean dualCameraStyle) {
        mBinding.displayScreenshotSnv.updateViewHeight();

        FrameLayout.LayoutParams displayFragmentLayoutParams = (FrameLayout.LayoutParams) mBinding.displayFloatFl.getLayoutParams();
        if (dualCameraStyle) {
            // The dual style covers two full-height areas plus the divider, e.g. 600 * 2 + 4 =
            // 1204.
            displayFragmentLayoutParams.height = (mDefaultDisplayAreaHeight * 2) + diverHeight;
        } else {
            displayFragmentLayoutParams.height = mDefaultDisplayAreaHeight;
        }
        displayFragmentLayoutParams.topMargin = titleHeight;
        mBinding.displayFloatFl.setLayoutParams(displayFragmentLayoutParams);

        // Both layers now share one LayoutParams instance, so a later change to it affects both.
        mBinding.displayScreenshotFl.setLayoutParams(displayFragmentLayoutParams);
    }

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
     * Unlike the other down-area handlers, this one swaps only while the up area is the big one.
     * Any other state passes the click on.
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

    public void showBorder(boolean showBorder, MaterialCardView mv) {
        // The stroke is 1dp when shown and 0 when hidden. Its colour is set to white only on real
        // triple PTZ devices and otherwise left as it was.
        mv.setStrokeWidth(showBorder ? (int) DisplayUtil.dp2px(this, 1) : 0);
        if (mDisplayConfigPresenter.isTriplePtzRealTripleCameraDevice()) {
            mv.setStrokeColor(getResources().getColor(R.color.src_white));
        }

        if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
            if (!showBorder) {
                // setRadius(0) sets all four corners, which also clears the half-rounded corners
                // set below.
                mv.setRadius(0);
                mv.setPreventCornerOverlap(false);
            } else {
                // The two down cards round only their outer sides: left corners for the down card
                // and right corners for the triple card.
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
     * Draws a 2dp selection stroke with square corners. Hiding it leaves mSelectBorderCardView
     * unchanged, so changeDisplayMode still follows the last selected card.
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
     * The default order is up area, largeFl, leftFl.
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
                // Whatever the bullet setting, smallViewDownMcv always brings displayAreaDownFl to
                // the first argument and smallViewDownTripleMcv always brings
                // displayAreaDownTripleFl. The order of the other two depends on whether the
                // selected frame is largeFl or leftFl.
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

}
