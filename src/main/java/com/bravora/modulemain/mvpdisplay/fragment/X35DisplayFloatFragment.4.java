package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;

/**
 * Floating overlay on the display view. It shows play controls, signal strength, the page counter
 * and the IOT4G trial countdown tips.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements
        FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private ViewHelper mPlayPanel;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    private int mFloatVisibleTimeout = -1;
    private int mRecordVisibleTimeout = -1;

    private int trialTimeTipsOffset;

    private boolean mIsLandUI = false;

    /**
     * IOT4G试看倒计时提示浮窗
     */
    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget;

    private Handler mHandler;

    @Override
    public void onTimeout(final int tag) {
        if (null == mHandler) {
            return;
        }
        // Runs on mHandler so the view changes happen on the handler's thread. The tag tells which
        // timer fired, and -1 means that timer is unregistered.
        mHandler.post(() -> {
            if (tag == mFloatVisibleTimeout) {
                if (isDetached()) {
                    return;
                }
                togglePlayViewVisibility(false);
            } else if (tag == mRecordVisibleTimeout) {
                if (null == mBinding) {
                    return;
                }
                // Each firing flips the record indicator, so repeated firings make it blink.
                mBinding.displayFloatRecordStatusV.setVisibility(mBinding.displayFloatRecordStatusV.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    public void updateOnTrialTips(int leftPlayCount) {
        if (leftPlayCount > 0) {
            if (null != mHandler) {
                mHandler.post(() -> {
                    // Only positive play counts tick the countdown. The timeout notice is sent
                    // only when count() reports the end.
                    if (null != trialTipsTarget && trialTipsTarget.count()) {
                        handleTrialTimeout();
                    }
                });
            }
        }
    }

    /**
     * IOT4G试看倒计时结束后，通过ContactBridge发出通知
     */
    private void handleTrialTimeout() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("iot_on_trail_count_timeout", true);
        ContactBridge.send(this, bundle);
    }

    public void showIOTOnTrialTips(DeviceWrapper deviceWrapper, String playTime, boolean isSingleLandUI, int extraHeight) {
        if (null == deviceWrapper || null == getContext() || null == getActivity()) {
            return;
        }

        // The popup is built once per fragment and reused. The recharge click is wired only here,
        // at creation.
        if (null == trialTipsTarget) {
            trialTipsTarget = new IOT4GTrailTimeTipsPopupWindow(getActivity(), mBinding.displayFloatFl);
            trialTipsTarget.setLayoutClickListener((v) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("iot_on_trail_recharge", 1);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            });
            trialTipsTarget.enableLog();
            trialTipsTarget.resumeCount();
        }

        // Returns while the popup is showing, so repeated calls never re-show it or move it. Only
        // hidden popups are placed again.
        if (null == trialTipsTarget || trialTipsTarget.isShow()) {
            return;
        }

        trialTipsTarget.setDeviceWrapper(deviceWrapper);
        if (isSingleLandUI || mIsLandUI) {
            trialTipsTarget.showWithCount((int) DisplayUtil.dp2px(getContext(), 50) , mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
        } else {
            if (mFloatWidgetPresenter.getDeviceWrapper().isLensSupportLinkageDevice() || mFloatWidgetPresenter.getDeviceWrapper().isLensNotSupportLinkageDevice()) {
                // 其他类型沿用上一次的偏移量
                if (1 == extraHeight) {
                    // 1 and 2 are the only extraHeight values that recompute the offset, measured
                    // from the float layout's current height. Before layout the height is 0, so
                    // the offset is just the dp margin.
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55);
                } else if (2 == extraHeight) {
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11);
                }

                trialTipsTarget.showWithCount(trialTimeTipsOffset , mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            } else {
                // Places the tips 77dp above the layout's bottom edge. For example, a height of
                // 600px at density 2 gives 600 - 154 = 446.
                trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() - (int) DisplayUtil.dp2px(getContext(), 77);

                trialTipsTarget.showWithCount(trialTimeTipsOffset , mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            }
        }

        trialTipsTarget.updateInfo(playTime);
        trialTipsTarget.resumeCount();
    }

    private void dismissIOT4GTrailTimeTips(int extraHeight) {
        if (null == mHandler) {
            return;
        }
        mHandler.post(() -> {
            if (null != trialTipsTarget) {
                trialTipsTarget.dismissImmediately();
            }
        });
    }

    /**
     * 根据选择控制是否暂停计时
     */
    private void controlIOT4GTrailTimeTips(int extraHeight , boolean startAction) {
        if (null == mHandler) {
            return;
        }

        mHandler.post(() -> {
            if (null != trialTipsTarget) {
                if(startAction){
                    trialTipsTarget.resumeCount();
                }else {
                    trialTipsTarget.pauseCount();
                }
            }
        });
    }

    private void updateIOT4GTrailTimeTipsLocation(int extraHeight) {
        // In landscape the tips keep the fixed offset used when they were shown.
        if (mIsLandUI) {
            return;
        }

        if (1 == extraHeight) {
            trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55);
        } else if (2 == extraHeight) {
            trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11);
        }

        if (null != mHandler && null != trialTipsTarget && trialTipsTarget.isShow()) {
            mHandler.post(() -> trialTipsTarget.showTop(trialTimeTipsOffset));
        }
    }

    private void resetIOT4GTrailTimeTips() {
        if (null != mHandler && null != trialTipsTarget) {
            // Restarts the countdown from the presenter's per-play allowance.
            mHandler.post(() ->
                    trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce())
            );
        }
    }

    @Override
    public void showSignalNUmber(boolean isOpen, int mSignalNumber) {
        mBinding.displayFloatSignalNumberLl.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        if (isOpen) {
            // Signal bands are in dBm: 0..-30, -31..-60, -61..-90 and -91..-99, so -45 shows the
            // middle icon. Values outside these bands keep the previous icon, but the text still
            // updates.
            if (mSignalNumber <= 0 && mSignalNumber >= -30) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_powerful);
            } else if (mSignalNumber <= -31 && mSignalNumber >= -60) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_middle);
            } else if (mSignalNumber <= -61 && mSignalNumber >= -90) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_weak);
            } else if (mSignalNumber <= -91 && mSignalNumber >= -99) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_poor);
            }
            mBinding.displayFloatSignalNumberTv.setText(String.format("%ddBm", mSignalNumber));
        }
    }

    @Override
    public void showPage(int mCurrentIndex, int mTotalCount) {
        if (mFloatWidgetPresenter.getDeviceWrapper().isDualCameraDevice() || mIDisplayView.isBinocularChannelCalling()) {
            return;
        }
        // Shown only when there is more than one page, but the text is set either way.
        mBinding.displayFloatPageLl.setVisibility(mTotalCount > 1 ? View.VISIBLE : View.GONE);
        // mCurrentIndex is zero-based. Index 0 of 3 reads "1/3".
        mBinding.displayFloatPageTv.setText((mCurrentIndex + 1) + "/" + mTotalCount);
    }

    @Override
    public void showPlayButton() {
        clearFloatContent();
        mPlayPanel.setPressed(false);
        mPlayPanel.show();
    }

    @Override
    public void hidePlayButton() {
        mPlayPanel.gone();
    }

    @Override
    public boolean isPlayButtonShowing() {
        // A pressed play panel counts as not showing. This check is null-safe, while show and hide
        // assume mPlayPanel is set.
        return null != mPlayPanel && mPlayPanel.isVisible() && !mPlayPanel.isPressed();
    }

}
