package com.bravora.modulemain.mvpdisplay.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 展示前端
 **/
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    /**
     * 底部控制View显示最长等待时间
     */
    private int mFloatVisibleTimeout = -1;

    /**
     * 底部控制View是否显示
     */
    private boolean mIsFloatPanelShow;

    /**
     * 是否是横屏UI
     */
    private boolean mIsLandUI;

    /**
     * 切横屏前电池视图是否显示
     */
    private boolean mIsBatteryShow;

    /**
     * 是否显示播放面板
     */
    private boolean mIsPlayShow;
    /**
     * 是否是回放的预览
     */
    private boolean mIsPlaybackPage;

    /**
     * 是否显示了通道选择界面
     */
    private boolean mIsChannelPanelShow;

    /**
     * 播放画面是否为半屏样式
     */
    private boolean mIsSurfaceViewHalfScreenStyle;

    /**
     * 数字放大提示动画
     */
    private AnimatorSet mRuleViewAnimatorSet;
    private boolean canZoomAnimation;
    private ViewHelper mPlayPanel;
    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    private void showBatterySaveTips(int tipsType, String tipsText, int imageType, int batteryValue) {
        DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
        if (!TextUtils.isEmpty(tipsText) && deviceWrapper != null) {
            // 类型与当前页面（预览/回放）不匹配时不显示
            if (imageType == 2 && !mIsPlaybackPage || imageType == 1 && mIsPlaybackPage) {
                return;
            }
            // The per-device cache decides, by UID, image type and tip type, whether this tip may
            // be shown at all.
            if (!HabitCache.isShowBatterySaveTips(deviceWrapper.getUID(), imageType, tipsType)) {
                return;
            }
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batterySaveTipsIv.setImageResource(tipsType == 16 ?
                    R.mipmap.preview_icon_low_one : R.mipmap.preview_icon_low_two);
            // The mobile-data tip and the battery tip share the same area, so the battery tip
            // hides the data tip before it appears.
            if (((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl.getVisibility() == View.VISIBLE) {
                ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl.setVisibility(View.GONE);
            }
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batterySaveTipsTv.setText(tipsText);
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl.setVisibility(View.VISIBLE);
            reportBatteryOnce(imageType, tipsType, batteryValue);
        }
    }

    /**
     * 数字放大提示
     */
    private void zoomAnimation() {
        // The flag blocks a new run while one is in progress; the listener sets it back to true on
        // end or cancel.
        if (!canZoomAnimation) {
            return;
        }
        canZoomAnimation = false;
        if (mBinding == null) {
            return;
        }
        // The set is built once and reused, bound to the views of the current binding;
        // cancelZoomAnimationAndHide drops it so the next call rebuilds it.
        if (mRuleViewAnimatorSet == null) {
            // The inner and outer circles turn half a turn in opposite directions over 1500 ms.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).commonZoom.innerCircle, "rotation", 0f, 180f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).commonZoom.outerCircle, "rotation", 0f, -180f);
            mRuleViewAnimatorSet = new AnimatorSet();
            mRuleViewAnimatorSet.play(animator1).with(animator2);
            mRuleViewAnimatorSet.setDuration(1500);
            mRuleViewAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    canZoomAnimation = false;
                    if (mBinding != null) {
                        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mBinding != null) {
                        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).commonZoom.digitalZoomLayout.setVisibility(View.GONE);
                    }
                    canZoomAnimation = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (mBinding != null) {
                        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).commonZoom.digitalZoomLayout.setVisibility(View.GONE);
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

    private void cancelZoomAnimationAndHide() {
        if (mRuleViewAnimatorSet != null) {
            // cancel() fires onAnimationCancel, which hides the zoom layout and re-enables the
            // flag before the reference is dropped.
            mRuleViewAnimatorSet.cancel();
            mRuleViewAnimatorSet = null;
        }
        if (mBinding != null) {
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).commonZoom.digitalZoomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(int resId) {
        mIDisplayView.showToast(resId);
    }

    @Override
    public void showToast(String content) {
        mIDisplayView.showToast(content);
    }

    private void changeLand() {
        // This is set before the context check so that updateMobileDataTipsBottomMargin sees
        // landscape even when no view is moved.
        mIsLandUI = true;
        if (getContext() != null) {
            // This schedules the task keyed by mFloatVisibleTimeout. changePort and a toggle to
            // visible schedule it the same way.
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            // 录像状态
            setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), 50));
            // 页签
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), 6));
            // 通道选择
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));

            // 当前信号强度
            setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), 60));

            setLand4GUseTooFastLlMargin();

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            ViewGroup.MarginLayoutParams mobileDataMargin = (ViewGroup.MarginLayoutParams) ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl.getLayoutParams();
            FrameLayout.LayoutParams batteryDataMargin = (FrameLayout.LayoutParams) ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl.getLayoutParams();
            // On dual-camera devices both tips sit 10dp from the bottom. On other devices the data
            // tip sits at 69dp and the battery tip at 0.
            if (deviceWrapper != null && deviceWrapper.isDualCameraDevice()) {
                mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 10);
                batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 10);
            } else {
                mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
                batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 0);
            }
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl.setLayoutParams(mobileDataMargin);
            // In landscape the battery tip moves to the top centre, 60dp down. Portrait resets
            // gravity, right margin and background, so each orientation must set all three.
            batteryDataMargin.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            batteryDataMargin.topMargin = (int) DisplayUtil.dp2px(getContext(), 60);
            batteryDataMargin.rightMargin = 0;
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl.setLayoutParams(batteryDataMargin);
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_shape_battery_save_land);
        }

        // The battery view is hidden in landscape. The flag records that it was visible so
        // changePort can restore it.
        if (((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatBatteryLl.getVisibility() == View.VISIBLE) {
            mIsBatteryShow = true;
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatBatteryLl.setVisibility(View.GONE);
        }

        // Entering landscape always shows the float panel. The toggle helper is forced rather than
        // flipped.
        if (!mIsFloatPanelShow) {
            // 浮动面板未显示时将其显示
            togglePlayViewVisibility(true);
        }

        handleTopRightView();
    }

    private void changePort() {
        mIsLandUI = false;
        if (getContext() != null) {
            DeviceWrapper device = mFloatWidgetPresenter.getDeviceWrapper();
            // A null device counts as single-camera.
            boolean isDualDevice = device != null && device.isDualCameraDevice();
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            // 录像状态
            setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));
            // 页签
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));
            // 通道选择
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 15));
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), isDualDevice ? 70 : 15));
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), isDualDevice ? 70 : 15));

            // 当前信号强度
            setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));
            setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            // This must run after mIsLandUI is cleared, because it returns early in landscape.
            updateMobileDataTipsBottomMargin();

            // Time-bar bottom margin: 30dp by default, 100dp for dual-camera devices, 150dp for
            // real triple-camera devices.
            int timeMoveDis = 30;
            if (isDualDevice && device != null) {
                timeMoveDis = device.isRealTripleCameraDevice() ? 150 : 100;
            }
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), timeMoveDis));
        }

        // This runs even without a context. It posts its work and checks the device itself.
        setPortraitSomeViewInFrame();

        // The battery view comes back only if changeLand hid it.
        if (mIsBatteryShow) {
            mIsBatteryShow = false;
            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }

        handleTopRightView();
    }

    @Override
    public void updateSurfaceViewHalfScreenStyle(boolean isHalfScreen) {
        // The style is stored before the guard, so a later changePort still uses it when the views
        // cannot be updated now.
        mIsSurfaceViewHalfScreenStyle = isHalfScreen;
        if (getContext() == null || mBinding == null || mFloatWidgetPresenter.getDeviceWrapper() == null) {
            return;
        }

        // 录像状态
        setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));
        // 页签
        setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));

        // 当前信号强度
        setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));

        // These half-screen and full-screen values match changePort; keep both in step.
        setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
        setViewTopMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
        handleTopRightView();
        updateMobileDataTipsBottomMargin();
    }

    // 判断当前界面是否处于单个回放模式
    private boolean isCurrentlyInSinglePlaybackMode() {
        // Only this host activity can report playback; any other host counts as not in playback.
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
        // Landscape placement of both tips is done in changeLand.
        if (mIsLandUI) {
            return;
        }
        ViewGroup.MarginLayoutParams mobileDataMargin = (ViewGroup.MarginLayoutParams) ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl.getLayoutParams();
        FrameLayout.LayoutParams batteryDataMargin = (FrameLayout.LayoutParams) ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl.getLayoutParams();
        // Bottom margin is 15dp on the playback page and 69dp on preview. The battery tip goes to
        // the bottom with a 60dp right margin.
        if (mIsPlaybackPage) {
            mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 15);
            batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 15);
        } else {
            mobileDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
            batteryDataMargin.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
        }
        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).mobileDataTipsLl.setLayoutParams(mobileDataMargin);

        batteryDataMargin.gravity = Gravity.BOTTOM;
        batteryDataMargin.rightMargin = (int) DisplayUtil.dp2px(getContext(), 60);
        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl.setLayoutParams(batteryDataMargin);
        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).batteryDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_shape_battery_save);
    }

    private void setPortraitSomeViewInFrame() {
        if (mBinding == null) {
            return;
        }
        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatFl.post(() -> {
            if (isDetached()) {
                return;
            }
            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            if (deviceWrapper == null) {
                return;
            }
            if (mIsSurfaceViewHalfScreenStyle && mBinding != null) {
                int floatHeight = ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatFl.getHeight();
                // 按16:9计算播放画面高度
                int playViewHeight = (int) (((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatFl.getWidth() * 1.0f / 1.7777778f);
                int bottomMargin = floatHeight / 2 - playViewHeight / 2;
                // The margin is zero or less when the video fills the container or the container
                // is not laid out yet; 90dp is used instead.
                if (bottomMargin <= 0 || bottomMargin > floatHeight) { // 异常，使用默认值
                    bottomMargin = (int) DisplayUtil.dp2px(getContext(), 90);
                }
                if (mBinding != null) {
                    setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).display4gUseTooFastTisLl, bottomMargin);
                }
            } else if (mBinding != null) {
                // Full-screen style: 70dp for dual-camera devices, otherwise 10dp.
                setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).display4gUseTooFastTisLl, (int) DisplayUtil.dp2px(getContext(), deviceWrapper.isDualCameraDevice() ? 70 : 10));
            }
        });
    }

    private void setLand4GUseTooFastLlMargin() {
        if (mBinding == null) {
            return;
        }
        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatFl.post(() -> {
            if (isDetached()) {
                return;
            }
            if (mBinding == null) {
                return;
            }
            // 提示居中显示，且底部距离不小于135dp
            int playViewHeight = ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatFl.getHeight();
            int tipHeight = ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).display4gUseTooFastTisLl.getHeight();
            // Example: a container 1080 tall with a tip 120 tall gives 480. At density 3 the 135dp
            // floor is 405, so 480 is kept.
            int bottomMargin = (playViewHeight - tipHeight) / 2;
            bottomMargin = Math.max(bottomMargin, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(((MainFragmentDisplayFloatLayoutX35Binding)mBinding).display4gUseTooFastTisLl, bottomMargin);
        });
    }

    /**
     * The view must have FrameLayout.LayoutParams, otherwise the cast throws. Setting the params
     * again makes the view lay out anew.
     */
    private void setViewTopMargin(View view, int topMargin) {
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
        // The channel index is zero-based; the label shows index + 1, so index 0 shows as 1.
        mFloatWidgetPresenter.selectChannel(newChannelIndex);
        ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatChnTv.setText(getString(SrcStringManager.SRC_channel) + " " + (newChannelIndex + 1));
    }

    @Override
    public void onSingleClicked(int pageCount, int currentPage, int screenMode, int screenIndex) {
        // A single tap on the picture flips the float panel.
        togglePlayViewVisibility();
    }

    @Override
    public void onPageChanged(int pageCount, int currentPage, int screenMode, int screenIndex) {
        showPage(currentPage, pageCount);
    }

    /**
     * With no argument the panel flips; the first argument, if given, forces shown or hidden, and
     * any further arguments are ignored.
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
                // The timeout is scheduled only when flipping to visible. A forced show relies on
                // the caller, as changeLand does.
                TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            }
        }

        mIsFloatPanelShow = newVisibility == View.VISIBLE;
        // When the play panel is not enabled it is always hidden, whatever the float panel does.
        if (mIsPlayShow) {
            // 仅在播放面板处于按下状态时同步其显示状态
            if (mPlayPanel.isPressed()) {
                mPlayPanel.setVisibility(newVisibility, true);
            }
        } else {
            mPlayPanel.setVisibility(View.GONE, true);
        }
        // The channel strip follows the float panel only in landscape with the channel panel open.
        // Hiding it also closes the channel dialog.
        if (mIsLandUI && mIsChannelPanelShow) {

            ((MainFragmentDisplayFloatLayoutX35Binding)mBinding).displayFloatChnLl.setVisibility(newVisibility);
            if (newVisibility == View.GONE) {
                dismissChannelDialog();
            }
        }
        // 延迟通知浮动面板的显示状态
        ThreadUtils.postDelayed(() -> {
            if (isDetached()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("float_display_visibility", mIsFloatPanelShow);
            ContactBridge.send(this, bundle);
        }, 200);
    }

}
