package com.bravora.modulemain.mvpdisplay.activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.jagles.video.GLRenderHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainActivityTriplecameraDeviceDisplayX35Binding;
import com.bravora.modulemain.dialog.AdjustBrightnessPopupWindow;
import com.bravora.modulemain.dialog.CardShopTipPopupWindow;
import com.bravora.modulemain.dialog.WechatCallIconPopupWindow;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControlFragment;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.mvpdisplay.presenter.X35SurfaceConfigPresenter;
import com.bravora.modulemain.utils.LiveViewChangeDeviceUtil;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Display screen with three areas: up, down and down-triple. The up area is driven by a RenderPipe
 * and the other two by separate GLRenderHelpers. It also keeps per-device state that fragments
 * read back while the screen is shown.
 */
public class X35TripleCameraDeviceDisplayActivity extends X35BaseDisplayActivity<MainActivityTriplecameraDeviceDisplayX35Binding> implements X35SurfaceConfigContact.IView, TimeoutManager.TimeoutCallback {

    /**
     * Timer id compared in onTimeout. Only the timer with this id toggles the record status view.
     */
    private int mRecordVisibleTimeout;

    protected FrameLayout mCurrentBigLayout;
    private boolean mIsLandUI;

    private X35DisplayFragment mCurrentDisplayFragment;

    private final X35SurfaceConfigContact.Presenter mDisplayConfigPresenter = new X35SurfaceConfigPresenter();

    private final List<X35DisplayFragment> mFragments = new ArrayList<>();
    private boolean mIsPlayback;
    private String mUID;
    private int mChannel;
    private RenderPipe mRenderPipe;
    private GLRenderHelper mGLRenderHelper;
    private GLRenderHelper mGLRenderHelper1;
    private MaterialCardView mSelectBorderCardView;
    private String mLevelText;
    private CountDownTimer mCloudAdTimer;
    private X35DisplayFragment mEventControlFragment;
    private X35DisplayFragment mLiveControlFragment;
    private X35DisplayFragment mLiveControl4LandFragment;
    private boolean mHadShowedGuideTip;
    private boolean mCallStatus;
    /**
     * Volatile, so a flag set on one thread is seen by another without locking.
     */
    private volatile boolean shouldUpdateDeviceItem = false;

    private AdjustBrightnessPopupWindow mAdjustBrightnessPopupWindow;

    private CardShopTipPopupWindow mCardShopTipPopupHelper;
    private WechatCallIconPopupWindow mWechatCallIconPopupWindow;

    private boolean mSoundOn;
    private X35BottomSheetDialog mCalendarDialogV2;
    private boolean isResume;

    @Override
    public void showCloudPromotion(String flag, Object url) {
        // No promotion is shown in landscape or while the screen is closing.
        if (isFinishing() || isLandscapeDisplay()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_preview_cloud_promotion, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this).setView(view)
                .setCancelable(false)
                .create();
        TextView tvCountDown = view.findViewById(R.id.tv_countdown);
        CheckBox cbTips = view.findViewById(R.id.cb_no_tips);
        ImageView iv = view.findViewById(R.id.iv_bg);
        cbTips.setText(SrcStringManager.SRC_do_not_tip_always);
        // The IoT ad uses a fainter tint than other flags.
        if ("previewIotAd".equals(flag)) {
            cbTips.setTextColor(Color.parseColor("#4cffffff"));
            cbTips.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#4cffffff")));
        } else {
            cbTips.setTextColor(Color.parseColor("#dddddddd"));
            cbTips.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#dddddddd")));
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (cbTips.isChecked()) {
                mDisplayConfigPresenter.addCloudAdNoTips(mUID);
            }
            dialog.dismiss();
            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
            }

        });
        Glide.with(this).load(url).into(iv);
        iv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Only "previewAd" passes channel and uid on to the store. "previewIotAd" sends only
            // its source code, and any other flag sends an empty bundle.
            if ("previewAd".equals(flag)) {
                bundle.putInt("from", 26);
                bundle.putInt("channel", mChannel);
                bundle.putString("uid_key", mUID);
            } else if ("previewIotAd".equals(flag)) {
                bundle.putInt("from", 22);
            }
            Intent intent = new Intent(X35TripleCameraDeviceDisplayActivity.this, CloudStoreActivity03.class);
            intent.putExtras(bundle);
            startActivity(intent);
            dialog.dismiss();
            if (mCloudAdTimer != null) {
                mCloudAdTimer.cancel();
            }
            if (cbTips.isChecked()) {
                mDisplayConfigPresenter.addCloudAdNoTips(mUID);
            }
        });
        // Runs for 5 seconds with a tick each second. The label shows whole seconds left, rounded
        // down, so 4999 ms shows as "4s". When the time runs out, the "no tips" box is still
        // honoured and the dialog closes.
        mCloudAdTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    return;
                }
                tvCountDown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                if (cbTips.isChecked()) {
                    mDisplayConfigPresenter.addCloudAdNoTips(mUID);
                }
                // Cleared before dismissing, so later handlers see no running timer and skip
                // cancel.
                mCloudAdTimer = null;
                dialog.dismiss();
            }
        };
        mCloudAdTimer.start();
        dialog.show();
        if (dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
            // A ColorDrawable with no colour is transparent, so only the inflated layout's own
            // background is visible.
            dialog.getWindow().getDecorView().setBackground(new ColorDrawable());
        }
    }


    //--------Keep device status start--------

    @Override
    public Dialog getCalendarDialog(boolean justGet) {
        // justGet = true never creates the dialog, so it may return null.
        if (mCalendarDialogV2 == null && !justGet) {
            mCalendarDialogV2 = new X35CalendarDialog(this);
        }
        return mCalendarDialogV2;
    }

    @Override
    public void updateSoundStatus(boolean on) {
        this.mSoundOn = on;
    }

    @Override
    public boolean getSoundStatus() {
        return mSoundOn;
    }

    @Override
    public void updateKeepCallSoundOpenStatus(boolean open) {
        this.mCallStatus = open;
    }

    @Override
    public boolean getKeepCallSoundOpenStatus() {
        return this.mCallStatus;
    }

    //decide whether update device item after exit fragment
    @Override
    public void updateDeviceItemAfterExit() {
        shouldUpdateDeviceItem = true;
    }


    //--------Keep device status end--------


    private X35DisplayFragment findFragmentByTag(Class<? extends X35DisplayFragment> clzss) {
        return (X35DisplayFragment) getSupportFragmentManager().findFragmentByTag(clzss.getSimpleName());
    }

    @Override
    public void onTimeout(int timerId) {
        if (timerId == mRecordVisibleTimeout) {
            if (mBinding == null) return;
            // Each timeout flips between VISIBLE and INVISIBLE, which makes the view blink while
            // keeping its space. The change is posted so it runs on the view's thread.
            mBinding.displayFloatRecordStatusV.post(() -> mBinding.displayFloatRecordStatusV.setVisibility(mBinding.displayFloatRecordStatusV.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));
        }
    }

    /**
     * With an argument, that value is applied to all three renderers. With no argument, each
     * renderer allows scaling only when its own area is the big one. A fake triple camera device
     * enables both GL helpers whenever the up area is not big.
     */
    private void changeScaleEnabled(boolean... enabled) {
        if (mRenderPipe != null) {
            boolean b;
            if (enabled.length > 0) {
                b = enabled[0];
            } else {
                b = mCurrentBigLayout == mBinding.displayAreaUpFl;
            }
            mRenderPipe.enableScale(b);
        }
        if (mGLRenderHelper != null) {
            boolean bottom;

            if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
                bottom = mCurrentBigLayout != mBinding.displayAreaUpFl;
            } else {
                bottom = mCurrentBigLayout == mBinding.displayAreaDownFl;
            }
            boolean b;
            if (enabled.length > 0) {
                b = enabled[0];
            } else {
                b = bottom;
            }
            mGLRenderHelper.enableScale(b);
        }
        if (mGLRenderHelper1 != null) {
            boolean bottomTriple;
            if (mDisplayConfigPresenter.isFakeTripleCameraDevice()) {
                bottomTriple = mCurrentBigLayout != mBinding.displayAreaUpFl;
            } else {
                bottomTriple = mCurrentBigLayout == mBinding.displayAreaDownTripleFl;
            }
            boolean b;
            if (enabled.length > 0) {
                b = enabled[0];
            } else {
                b = bottomTriple;
            }
            mGLRenderHelper1.enableScale(b);
        }
    }

    private void onTitleSignalWeakClick() {
        // Weak-signal help clicks are counted under preview when live, otherwise under card
        // playback.
        if (isLivePlay()) {
            DevPowerSignalInfoPool.addPreviewClickWeakHelpCnt(false);
        } else {
            DevPowerSignalInfoPool.addCardClickWeakHelpCnt(false);
        }
        Intent weakIntent = mDisplayConfigPresenter.getDeviceSignalWeakPageIntent();
        // No page opens when the presenter has no intent.
        if (weakIntent != null) {
            startActivity(weakIntent);
        }

    }

    @Override
    public void showAdjustPwmBrightnessDialog(boolean show) {
        // Requests that arrive while the screen is not resumed are dropped, including hide
        // requests.
        if (!isResume) {
            return;
        }

        if (show) {
            if (mAdjustBrightnessPopupWindow == null) {
                mAdjustBrightnessPopupWindow = new AdjustBrightnessPopupWindow(X35TripleCameraDeviceDisplayActivity.this);
            }
            mAdjustBrightnessPopupWindow.setCurrentFragment(mCurrentDisplayFragment);
            mAdjustBrightnessPopupWindow.setLiveControlFragment(mLiveControlFragment, mLiveControl4LandFragment);
            if (!mAdjustBrightnessPopupWindow.isShowing()) {
                // Offset is 60dp from the left in landscape and 12dp in portrait. In portrait the
                // popup sits 39dp above the divider view.
                int xOff = (int) DisplayUtil.dp2px(X35TripleCameraDeviceDisplayActivity.this, (isLandscapeDisplay() ? 60 : 12));
                if (isLandscapeDisplay()) {
                    mAdjustBrightnessPopupWindow.showAtLocation(mBinding.rootFl, Gravity.CENTER_VERTICAL | Gravity.START, xOff, 0);
                } else {
                    int y = (int) (mBinding.diverView.getY() - DisplayUtil.dp2px(X35TripleCameraDeviceDisplayActivity.this, 39));
                    mAdjustBrightnessPopupWindow.showAtLocation(mBinding.rootFl, Gravity.NO_GRAVITY, xOff, y);
                }
            }
        } else {
            if (mAdjustBrightnessPopupWindow != null) {
                mAdjustBrightnessPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void setPwmBrightness(boolean isOn, int value) {
        if (mAdjustBrightnessPopupWindow != null) {
            mAdjustBrightnessPopupWindow.setPwmLightness(isOn, value);
        }
    }

    @Override
    public LteOverseaPreviewHelper getLtePreviewHelper() {
        return mDisplayConfigPresenter.getLtePreviewHelper();
    }

    @Override
    public void showPlayBackCardServicePopWindow(boolean show, boolean showEventGuide) {
        // The popup is created only when asked to show. A hide request with no popup does nothing.
        if (mCardShopTipPopupHelper == null) {
            if (!show) {
                return;
            }
            mCardShopTipPopupHelper = new CardShopTipPopupWindow(this, mUID);
        }
        int height = (int) (StatusBarUtils.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 70));
        if (show) {
            // The guide page is used only in portrait, with a dual camera event fragment that
            // allows the TF card tip, and only while mHadShowedGuideTip is false.
            if (mEventControlFragment != null && mEventControlFragment instanceof X35DualCameraDeviceEventControlFragment) {
                boolean needScrollTip = !isLandscapeDisplay() && ((X35DualCameraDeviceEventControlFragment) mEventControlFragment).canShowTFCardGuideTip();
                if (!mHadShowedGuideTip && needScrollTip) {
                    mCardShopTipPopupHelper.setShowGuidePage(true);
                }
            }
            if (isLandscapeDisplay()) {
                DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(this);
                // Half the screen height minus 45dp. For example, heightPixels 1080 at density 3
                // gives 540 - 135 = 405.
                int xOff = metrics.heightPixels / 2 - (int) DisplayUtil.dp2px(this, 45);
                mCardShopTipPopupHelper.showIcon(mBinding.displayViewUp, 0, xOff, true);
            } else {
                // height is the status bar plus 70dp. The second position is 20dp below that.
                mCardShopTipPopupHelper.showTip(mBinding.displayViewUp, 0, height, height + ((int) DisplayUtil.dp2px(this, 20)));
            }
        } else {
            mCardShopTipPopupHelper.clearPopWindow();
        }
    }

    @Override
    public void showWechatVideoCallPopWindow(boolean show, boolean isCloud) {
        if (mWechatCallIconPopupWindow == null) {
            if (!show) {
                return;
            }
            mWechatCallIconPopupWindow = new WechatCallIconPopupWindow(this, mUID, isCloud);
        }
        // Same offsets as the card shop popup: status bar plus 70dp in portrait, and half the
        // screen height minus 45dp in landscape.
        int height = (int) (StatusBarUtils.getStatusBarHeight(this) + DisplayUtil.dp2px(this, 70));
        if (show) {
            if (isLandscapeDisplay()) {
                DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(this);
                int xOff = metrics.heightPixels / 2 - (int) DisplayUtil.dp2px(this, 45);
                mWechatCallIconPopupWindow.showIcon(mBinding.displayViewUp, 0, xOff);
            } else {
                mWechatCallIconPopupWindow.showIcon(mBinding.displayViewUp, 0, height);
            }
        } else {
            mWechatCallIconPopupWindow.clearPopWindow();
        }
    }

    /**
     * The view must have FrameLayout.LayoutParams, otherwise the cast throws.
     */
    private void setViewTopMargin(View view, int topMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    @Override
    public void updateTitleBarRightBtnIcon(boolean ableClickCloudIcon, boolean hasOpenedCloudService) {
        // The cloud entry appears only in playback. JinMai-style titles use the icon-plus-text
        // layout, and other titles use the single icon.
        if (!mIsPlayback) {
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);
            mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.GONE);
        } else if (ableClickCloudIcon) {
            if (isJinMaiStyleTitle()) {
                mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.VISIBLE);
            } else {
                mBinding.titleLayout.titleCloudIv.setVisibility(View.VISIBLE);
            }
            int odmImg = mDisplayConfigPresenter.showCamouflageStyle() ? R.mipmap.preview_ic_cloud_manage_odm : R.mipmap.playback_ic_cloud_notopen;
            mBinding.titleLayout.titleCloudIv.setImageResource(hasOpenedCloudService ? R.mipmap.playback_ic_cloud_notopen : R.mipmap.playback_ic_cloud_open);
            mBinding.titleLayout.odmTitleCloudIv.setImageResource(hasOpenedCloudService ? odmImg : R.mipmap.playback_ic_cloud_open);
            mBinding.titleLayout.odmTitleCloudTv.setText(hasOpenedCloudService ? R.string.cloud_cloud_service_management : R.string.cloud_storage);
        } else {
            mBinding.titleLayout.titleCloudIv.setVisibility(View.GONE);
            mBinding.titleLayout.odmTitleCloudLl.setVisibility(View.GONE);
        }
    }

    @Override
    public int selectTriplePtzIndex() {
        // 0 is the up camera, 1 the down camera and 2 the down-triple camera. Portrait decides by
        // the selected small card, landscape by the big area.
        if (!mIsLandUI) {
            if (mSelectBorderCardView == mBinding.smallViewDownMcv) {
                return 1;
            } else if (mSelectBorderCardView == mBinding.smallViewDownTripleMcv) {
                return 2;
            }
        } else {
            if (mCurrentBigLayout == mBinding.displayAreaDownFl) return 1;
            if (mCurrentBigLayout == mBinding.displayAreaDownTripleFl) return 2;
        }
        return 0;
    }


    public void toggleDownloadBtnVisibility(boolean visibility) {
        mBinding.playbackDownloadBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void onDownloadBtnClick(View v) {
        // Every fragment must agree to leave. The first refusal cancels the download.
        for (X35DisplayFragment fragment : mFragments) {
            if (!fragment.leave()) {
                return;
            }
        }
        mCurrentDisplayFragment.handleDownloadBtnCLick();
    }

    @Override
    public void onScrollChangeDevice(boolean next) {
        // Swiping to another device is ignored in playback, in landscape, and during a one-key
        // call or forced demolition.
        if (mIsPlayback || isLandscapeDisplay()) {
            return;
        }
        if (mCurrentDisplayFragment.isOneKeyCall() || mCurrentDisplayFragment.isForceDemolition()) {
            return;
        }
        if (!mCurrentDisplayFragment.leave()) {
            return;
        }

        // Checked after leave() has already been accepted, so a refusal here still leaves the
        // fragment in its left state.
        if (!LiveViewChangeDeviceUtil.canChangeDevice()) {
            return;
        }
        // The current fragment exits before the switch. The switch waits 300 ms when the render
        // pipe is in a non-zero display mode, else 200 ms.
        mCurrentDisplayFragment.exit(false);
        long changeDeviceDelay = mRenderPipe.getDisplayMode() != 0 ? 300 : 200;
        mBinding.displayViewUp.postDelayed(() -> {
            LiveViewChangeDeviceUtil.changeDevice(mUID, mChannel, next, X35TripleCameraDeviceDisplayActivity.this);
        }, changeDeviceDelay);
    }

    private void uploadSecurityLevelLog(boolean isClick) {
        // Nothing is logged without a level text, a device id and a wrapper for the current
        // channel.
        if (TextUtils.isEmpty(mLevelText) || TextUtils.isEmpty(getCurrentDeviceId())) {
            return;
        }
        if (mDisplayConfigPresenter.getRealWrapper(mChannel) == null) {
            return;
        }
        NewAliStatLog log = new NewAliStatLog(isClick ? EventSourceDefine.PREVIEW_CLICK_SECURITYLEVEL : EventSourceDefine.PREVIEW_SHOW_SECURITYLEVEL, "");
        log.putStatItem("level", mLevelText);
        log.putStatItem("DeviceID", getCurrentDeviceId());
        log.putStatItem("DeviceType", mDisplayConfigPresenter.getRealWrapper(mChannel).getDeviceTypeName());
        log.upload();
    }

    @Override
    public boolean isBuiltinPlayback() {
        return mCurrentDisplayFragment.isBuiltinPlayback();
    }

    protected void onClickLiveChat(String eseeID) {
        showLoadingDialog();
        // The loading dialog is hidden on both success and failure. An empty company service URL
        // falls back to the default service info.
        HelpCenterUtils.getInstance().getCompanyInfo(this, eseeID, (data, code, msg, list) -> {
            hideLoadingDialog();
            String customerServiceUrl = getCustomerServiceUrl(list);
            if (TextUtils.isEmpty(customerServiceUrl)) {
                getDefaultServiceInfo(eseeID);
            } else {
                toCustomServicePage(eseeID, customerServiceUrl);
            }
        }, (result, msg) -> hideLoadingDialog());
    }

    private void getDefaultServiceInfo(String eseeID) {
        showLoadingDialog();
        // The result of this call is passed on as is, with no further fallback.
        HelpCenterUtils.getInstance().getAppServiceInfo(this, "1000000000", UserCache.getInstance().getAccessToken(),
                -1, (data, code, msg, list) -> {
                    hideLoadingDialog();
                    String customerServiceUrl = getCustomerServiceUrl(list);
                    toCustomServicePage(eseeID, customerServiceUrl);
                }, (result, msg) -> hideLoadingDialog());
    }
}
