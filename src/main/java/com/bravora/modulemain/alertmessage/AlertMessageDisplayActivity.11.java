package com.bravora.modulemain.alertmessage;

import android.text.TextUtils;
import android.view.View;

import com.nordatra.base.log.JALog;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.dialog.BuyCloudBannerPopupWindow;
import com.bravora.modulemain.dialog.CloudActionPopupWindow;
import com.bravora.modulemain.dialog.CloudFloatButtonPopupWindow;
import com.bravora.modulemain.dialog.RenewCloudBannerPopupWindow;
import com.bravora.modulemain.helper.CloudTransferCache;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;

import java.util.Observable;
import java.util.Observer;

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding>
        implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    private X35MessageItemAdapter mAdapter;

    private boolean mShouldCheckCloudActionTips = true;
    private boolean shouldRefreshCloudInfo = false;
    private BuyCloudBannerPopupWindow mBuyCloudTipsPopupWindow;
    private CloudFloatButtonPopupWindow mBuyCloudTipsFloatButton;

    private RenewCloudBannerPopupWindow mRenewCloudTipsPopupWindow;
    private CloudFloatButtonPopupWindow mRenewCloudTipsFloatButton;

    /**
     * Creates the banner once and reuses it while it is held. A later call only re-shows it when
     * it is hidden. The isFreeTrial captured by the listener is the value from the first call,
     * until dismissBuyCloudBannerTips clears the window.
     */
    private void showBuyCloudBannerTips(boolean isFreeTrial) {
        JALog.d("AlertMessageDisplay", () -> "showBuyCloudBannerTips: ");
        if (null == mBuyCloudTipsPopupWindow) {
            mBuyCloudTipsPopupWindow = new BuyCloudBannerPopupWindow(this, mBinding.msgRecyclerview, isFreeTrial);
            mBuyCloudTipsPopupWindow.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                @Override
                public void onActionClick(View view) {
                    JALog.d("AlertMessageDisplay", () -> "BuyCloudBanner click action!");
                    mConfigPresenter.uploadCloudActionTipsLog(false, true, true, false, isFreeTrial);
                    mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BANNER.referTag);
                    shouldRefreshCloudInfo = true;
                    mShouldCheckCloudActionTips = true;
                }

                @Override
                public void onCloseClose(View view) {
                    JALog.d("AlertMessageDisplay", () -> "BuyCloudBanner click close!");
                    mConfigPresenter.markTodayCloseCloudTips(getDisplayViewTag(), true);
                    dismissBuyCloudBannerTips();
                    mConfigPresenter.uploadCloudActionTipsLog(false, true, true, true, isFreeTrial);
                    mConfigPresenter.uploadCloudActionTipsLog(false, false, false, false, isFreeTrial);
                    showCloudFloatButtonTips(0, isFreeTrial);
                }
            });
            // The banner is only filled and shown if a config allows it. Otherwise it stays held
            // with an empty title, which hideOrShowCloudRemindTips checks for.
            showCloudFloatingBanner();
        } else if (!mBuyCloudTipsPopupWindow.isShowing()) {
            showCloudFloatingBanner();
        }
    }

    /**
     * Picks the banner text from cached per-device configs and shows it. It returns without
     * showing when no matching config exists or the config has isShow() false. It assumes
     * mBuyCloudTipsPopupWindow is non-null.
     */
    private void showCloudFloatingBanner() {
        // hasTFCard() is a Boolean that may be null, and null counts as no card.
        boolean hasTfCard = mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard();
        // Built-in playback with the AI package in service takes the storage branch even without a
        // TF card. The float button check below has no such case.
        boolean versionCheck = mIsBuiltinPlayback && mConfigPresenter.isAIPackageIsService();
        CloudAlertMessageListConfig noStorageListConfig = CloudTransferCache.getInstance().getNoStorageListConfig(mConfigPresenter.getSelectDevice().getUID());
        if ((hasTfCard && !mConfigPresenter.getSelectDevice().isNoTFCardDev()) || versionCheck) {
            // New users with neither AI package nor AI Pro in service get the new-user configs.
            if (mConfigPresenter.isNewUser() && !mConfigPresenter.isAIPackageIsService() && !mConfigPresenter.isAIProIsService()) {
                CloudAlertMessageListConfig newUserImageListConfig = CloudTransferCache.getInstance().getNewUserImageListConfig(mConfigPresenter.getSelectDevice().getUID());
                CloudAlertMessageListConfig.FloatingAdConfig newUserVideoListConfig = CloudTransferCache.getInstance().getNewUserVideoListConfig(mConfigPresenter.getSelectDevice().getUID());
                // The image config wins whenever it exists. If its active ad is not
                // "floatingAdConfig", nothing is shown and the video config is not consulted.
                if (newUserImageListConfig != null) {
                    if ("floatingAdConfig".equals(newUserImageListConfig.getActiveAd())) {
                        CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = newUserImageListConfig.getFloatingAdConfig();
                        if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                            return;
                        }
                        mBuyCloudTipsPopupWindow.setInfoTitle(floatingAdConfig.getAdTitle());
                        mBuyCloudTipsPopupWindow.setInfoDesc(floatingAdConfig.getAdDes());
                        mBuyCloudTipsPopupWindow.setActionBtnText(floatingAdConfig.getButtonText());
                        mBuyCloudTipsPopupWindow.show();
                    }
                } else if (newUserVideoListConfig != null && newUserVideoListConfig.isShow()) {
                    mBuyCloudTipsPopupWindow.setInfoTitle(newUserVideoListConfig.getAdTitle());
                    mBuyCloudTipsPopupWindow.setInfoDesc(newUserVideoListConfig.getAdDes());
                    mBuyCloudTipsPopupWindow.setActionBtnText(newUserVideoListConfig.getButtonText());
                    mBuyCloudTipsPopupWindow.show();
                }
            } else {
                // Only single-channel devices get the video floating ad. Multi-channel devices
                // with storage show nothing here.
                if (mConfigPresenter.getSelectDevice().getChannelCount() == 1) {
                    CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = CloudTransferCache.getInstance().getVideoFloatingAdConfig(mConfigPresenter.getSelectDevice().getUID());
                    if (floatingAdConfig != null && floatingAdConfig.isShow()) {
                        mBuyCloudTipsPopupWindow.setInfoTitle(floatingAdConfig.getAdTitle());
                        mBuyCloudTipsPopupWindow.setInfoDesc(floatingAdConfig.getAdDes());
                        mBuyCloudTipsPopupWindow.setActionBtnText(floatingAdConfig.getButtonText());
                        mBuyCloudTipsPopupWindow.show();
                    }
                }
            }
        } else {
            // Devices without usable storage use only the no-storage config, and only when its
            // active ad is the floating one.
            if (noStorageListConfig == null) {
                return;
            }
            if ("floatingAdConfig".equals(noStorageListConfig.getActiveAd())) {
                CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = noStorageListConfig.getFloatingAdConfig();
                if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                    return;
                }
                mBuyCloudTipsPopupWindow.setInfoTitle(floatingAdConfig.getAdTitle());
                mBuyCloudTipsPopupWindow.setInfoDesc(floatingAdConfig.getAdDes());
                mBuyCloudTipsPopupWindow.setActionBtnText(floatingAdConfig.getButtonText());
                mBuyCloudTipsPopupWindow.show();
            }
        }
    }

    /**
     * Fills and shows the buy float button using the same config choice as the banner, minus the
     * built-in playback case. It assumes mBuyCloudTipsFloatButton is non-null.
     */
    private void showCloudTipsFloatButton() {
        if (mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard() && !mConfigPresenter.getSelectDevice().isNoTFCardDev()) {
            if (mConfigPresenter.isNewUser() && !mConfigPresenter.isAIPackageIsService() && !mConfigPresenter.isAIProIsService()) {
                CloudAlertMessageListConfig newUserImageListConfig = CloudTransferCache.getInstance().getNewUserImageListConfig(mConfigPresenter.getSelectDevice().getUID());
                CloudAlertMessageListConfig.FloatingAdConfig newUserVideoListConfig = CloudTransferCache.getInstance().getNewUserVideoListConfig(mConfigPresenter.getSelectDevice().getUID());
                if (newUserImageListConfig != null) {
                    if ("floatingAdConfig".equals(newUserImageListConfig.getActiveAd())) {
                        CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = newUserImageListConfig.getFloatingAdConfig();
                        if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                            return;
                        }
                        mBuyCloudTipsFloatButton.setFloatInfoText(floatingAdConfig.getButtonText());
                        mBuyCloudTipsFloatButton.show();
                    }
                } else if (newUserVideoListConfig != null && newUserVideoListConfig.isShow()) {
                    mBuyCloudTipsFloatButton.setFloatInfoText(newUserVideoListConfig.getButtonText());
                    mBuyCloudTipsFloatButton.show();
                }
            } else {
                if (mConfigPresenter.getSelectDevice().getChannelCount() == 1) {
                    CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = CloudTransferCache.getInstance().getVideoFloatingAdConfig(mConfigPresenter.getSelectDevice().getUID());
                    if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                        return;
                    }
                    mBuyCloudTipsFloatButton.setFloatInfoText(floatingAdConfig.getButtonText());
                    mBuyCloudTipsFloatButton.show();
                }
            }
        } else {
            CloudAlertMessageListConfig noStorageListConfig = CloudTransferCache.getInstance().getNoStorageListConfig(mConfigPresenter.getSelectDevice().getUID());
            if (noStorageListConfig == null) {
                return;
            }
            if ("floatingAdConfig".equals(noStorageListConfig.getActiveAd())) {
                CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig = noStorageListConfig.getFloatingAdConfig();
                if (floatingAdConfig == null || !floatingAdConfig.isShow()) {
                    return;
                }
                mBuyCloudTipsFloatButton.setFloatInfoText(floatingAdConfig.getButtonText());
                mBuyCloudTipsFloatButton.show();
            }
        }
    }

    /**
     * The listener is detached before dismissing, and the field is nulled so the next show builds
     * a fresh window. The same pattern holds for the other dismiss methods.
     */
    private void dismissBuyCloudBannerTips() {
        if (null != mBuyCloudTipsPopupWindow) {
            mBuyCloudTipsPopupWindow.setLayoutClickListener(null);
            mBuyCloudTipsPopupWindow.dismissImmediately();
            mBuyCloudTipsPopupWindow = null;
        }
    }

    /**
     * The renew banner shows without consulting any cached ad config. Its text comes from the
     * window itself.
     */
    private void showRenewCloudBannerTips(boolean isFreeTrial) {
        JALog.d("AlertMessageDisplay", () -> "showRenewCloudBannerTips: ");
        if (null == mRenewCloudTipsPopupWindow) {
            mRenewCloudTipsPopupWindow = new RenewCloudBannerPopupWindow(this, mBinding.msgRecyclerview);
            mRenewCloudTipsPopupWindow.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                @Override
                public void onActionClick(View view) {
                    JALog.d("AlertMessageDisplay", () -> "RenewCloudBanner click action!");
                    mConfigPresenter.uploadCloudActionTipsLog(true, true, true, false, isFreeTrial);
                    mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BANNER.referTag);
                    shouldRefreshCloudInfo = true;
                    mShouldCheckCloudActionTips = true;
                }

                @Override
                public void onCloseClose(View view) {
                    JALog.d("AlertMessageDisplay", () -> "RenewCloudBanner click close!");
                    mConfigPresenter.markTodayCloseCloudTips(getDisplayViewTag(), false);
                    dismissRenewCloudBannerTips();
                    mConfigPresenter.uploadCloudActionTipsLog(true, true, true, true, isFreeTrial);
                    mConfigPresenter.uploadCloudActionTipsLog(true, true, false, false, isFreeTrial);
                    showCloudFloatButtonTips(1, isFreeTrial);
                }
            });
            mRenewCloudTipsPopupWindow.show();
        } else if (!mRenewCloudTipsPopupWindow.isShowing()) {
            mRenewCloudTipsPopupWindow.show();
        }
    }

    private void dismissRenewCloudBannerTips() {
        if (null != mRenewCloudTipsPopupWindow) {
            mRenewCloudTipsPopupWindow.setLayoutClickListener(null);
            mRenewCloudTipsPopupWindow.dismissImmediately();
            mRenewCloudTipsPopupWindow = null;
        }
    }

    /**
     * type 0 is the buy button and any other value is the renew button. The same type is passed to
     * the window constructor. Only the buy button depends on configs through
     * showCloudTipsFloatButton.
     */
    private void showCloudFloatButtonTips(int type, boolean isFreeTrial) {
        JALog.d("AlertMessageDisplay", () -> "showCloudFloatButton: " + type);
        if (type == 0) {
            if (null == mBuyCloudTipsFloatButton) {
                mBuyCloudTipsFloatButton = new CloudFloatButtonPopupWindow(0, this, mBinding.msgRecyclerview, isFreeTrial);
                mBuyCloudTipsFloatButton.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                    @Override
                    public void onActionClick(View view) {
                        JALog.d("AlertMessageDisplay", () -> "BuyCloudFloatButton click action!");
                        mConfigPresenter.uploadCloudActionTipsLog(false, false, true, false, isFreeTrial);
                        mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BUTTON.referTag);
                        shouldRefreshCloudInfo = true;
                        mShouldCheckCloudActionTips = true;
                    }

                    @Override
                    public void onCloseClose(View view) {
                        // nothing to do
                    }
                });
                showCloudTipsFloatButton();
            } else if (!mBuyCloudTipsFloatButton.isShowing()) {
                showCloudTipsFloatButton();
            }
        } else {
            if (null == mRenewCloudTipsFloatButton) {
                mRenewCloudTipsFloatButton = new CloudFloatButtonPopupWindow(1, this, mBinding.msgRecyclerview, isFreeTrial);
                mRenewCloudTipsFloatButton.setLayoutClickListener(new CloudActionPopupWindow.OnLayoutClickListener() {
                    @Override
                    public void onActionClick(View view) {
                        JALog.d("AlertMessageDisplay", () -> "RenewCloudFloatButton click action!");
                        mConfigPresenter.uploadCloudActionTipsLog(true, false, true, false, isFreeTrial);
                        mConfigPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BUTTON.referTag);
                        shouldRefreshCloudInfo = true;
                        mShouldCheckCloudActionTips = true;
                    }

                    @Override
                    public void onCloseClose(View view) {
                        // nothing to do
                    }
                });
                mRenewCloudTipsFloatButton.show();
            } else if (!mRenewCloudTipsFloatButton.isShowing()) {
                mRenewCloudTipsFloatButton.show();
            }
        }
    }

    /**
     * Removes both float buttons and clears their fields. Banners are left as they are.
     */
    private void dismissCloudFloatButtonTips() {
        dismissRenewCloudFloatButtonTips();
        dismissBuyCloudFloatButtonTips();
    }

    private void dismissBuyCloudFloatButtonTips() {
        if (null != mBuyCloudTipsFloatButton) {
            mBuyCloudTipsFloatButton.setLayoutClickListener(null);
            mBuyCloudTipsFloatButton.dismissImmediately();
            mBuyCloudTipsFloatButton = null;
        }
    }

    private void dismissRenewCloudFloatButtonTips() {
        if (null != mRenewCloudTipsFloatButton) {
            mRenewCloudTipsFloatButton.setLayoutClickListener(null);
            mRenewCloudTipsFloatButton.dismissImmediately();
            mRenewCloudTipsFloatButton = null;
        }
    }

    /**
     * Only float buttons that currently exist are affected. Banners are untouched.
     */
    private void changeCloudFloatButtonTipsStatus(boolean isShow) {
        if (null != mBuyCloudTipsFloatButton) {
            mBuyCloudTipsFloatButton.changeShowStatus(isShow);
        }
        if (null != mRenewCloudTipsFloatButton) {
            mRenewCloudTipsFloatButton.changeShowStatus(isShow);
        }
    }

    /**
     * Hides or re-shows every held prompt without releasing it, unlike the dismiss methods.
     * Windows cleared earlier stay gone.
     */
    private void hideOrShowCloudRemindTips(boolean show) {
        if (show) {
            // A buy banner that was never filled has an empty title. It is skipped so an empty
            // banner never appears.
            if (null != mBuyCloudTipsPopupWindow && !TextUtils.isEmpty(mBuyCloudTipsPopupWindow.getInfoTitle())) {
                mBuyCloudTipsPopupWindow.show();
            }
            if (null != mRenewCloudTipsPopupWindow) {
                mRenewCloudTipsPopupWindow.show();
            }
            if (null != mBuyCloudTipsFloatButton) {
                mBuyCloudTipsFloatButton.show();
            }
            if (null != mRenewCloudTipsFloatButton) {
                mRenewCloudTipsFloatButton.show();
            }
        } else {
            if (null != mBuyCloudTipsPopupWindow) {
                mBuyCloudTipsPopupWindow.dismissImmediately();
            }
            if (null != mRenewCloudTipsPopupWindow) {
                mRenewCloudTipsPopupWindow.dismissImmediately();
            }
            if (null != mBuyCloudTipsFloatButton) {
                mBuyCloudTipsFloatButton.dismissImmediately();
            }
            if (null != mRenewCloudTipsFloatButton) {
                mRenewCloudTipsFloatButton.dismissImmediately();
            }
        }
    }

    /**
     * Replays the click on the selected item after the password change. It requires mAdapter to
     * exist and a selected index inside the data list, or get() throws.
     */
    @Override
    protected void onPwdModifySuccess() {
        itemClick(mAdapter.getDataList().get(mAdapter.getSelectedIndex()), mAdapter.getSelectedIndex());
    }

    /**
     * Observer callback. It does nothing until mAdapter exists and ignores arguments that are not
     * DeviceWrapper.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (null != mAdapter && arg instanceof DeviceWrapper) {
            DeviceWrapper updateDev = (DeviceWrapper) arg;
            DeviceWrapper curDev = mConfigPresenter.getSelectDevice();
            // Only an update for the selected device's UID refreshes thumbnails.
            if (updateDev.getUID().equals(curDev.getUID())) {
                mAdapter.refreshItemThumb();
            } else {
                curDev.removeObserver(this);
            }
        }
    }

    /**
     * Returns null when there is no presenter or no selected device, so callers must handle null.
     */
    public String getCurrentDeviceUid() {
        if (this.mConfigPresenter == null || this.mConfigPresenter.getSelectDevice() == null) {
            return null;
        } else {
            return this.mConfigPresenter.getSelectDevice().getUID();
        }
    }

}
