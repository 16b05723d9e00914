package com.bravora.modulemain.adapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bradelor.moduleperson.activity.share.vm.MyDeviceShareViewModel;
import com.bradelor.moduleperson.pojo.MineDeviceAllShareInfo;
import com.bradelor.moduleperson.pojo.MineDeviceShareInfo;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.collector.DeviceListShowCloudLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialBeanHelper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.UnreadDrawable;
import com.bravora.modulesrc.SrcStringManager;
import java.util.List;
import java.util.Locale;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ScrollTextView.NeedFocusCallBack{

    /**
     * This must be set before deviceNotShareSucceed runs, because that method dereferences it
     * without a check.
     */
    private MyDeviceShareViewModel deviceShareViewModelViewModel;
    private boolean mHideStatusIv;
    private final Context mContext;
    private final boolean mODMStyle;

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        ImageView mPlayIv;
        FrameLayout mDynamicFl;
        private boolean mHasVideoThumbnail;

        private final List<Integer> mShowLayout;

        AppCompatImageView mShareIv;
        TextView shareTipBubbleTv;

        private boolean shouldShowLTELayout = false;
        private boolean shouldShowLTETopRightLayout = false;

        /**
         * This returns true only when share info and its list exist and no entry has confirmStatus
         * 1. The result is also written to HabitCache under the UID. If the info or list is null,
         * it returns false and the cache is left untouched.
         */
        private boolean deviceNotShareSucceed(DeviceWrapper deviceWrapper) {
            MineDeviceAllShareInfo mineDevAllShareInfo = deviceShareViewModelViewModel.getMineDeviceInfoByDev_id(deviceWrapper.getInfo().getDevice_id());
            if (mineDevAllShareInfo != null && mineDevAllShareInfo.getDeviceShareInfoList() != null) {
                for (MineDeviceShareInfo mineDeviceInfo : mineDevAllShareInfo.getDeviceShareInfoList()) {
                    if (mineDeviceInfo.getConfirmStatus() == 1) {
                        HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), true);
                        return false;
                    }
                }
                HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), false);
                return true;
            }
            return false;
        }

        /**
         * The bubble shows only while the share icon is visible. Its background follows the
         * default locale's layout direction, not the view's.
         */
        private void showShareTipBubble() {
            if (mShareIv != null && shareTipBubbleTv != null) {
                if (mShareIv.getVisibility() == View.VISIBLE) {
                    shareTipBubbleTv.setVisibility(View.VISIBLE);
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        // 如果是从右到左
                        shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg_en);
                    } else {
                        shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg);
                    }
                }
            }
        }

        /**
         * This expects shareTipBubbleTv to be non-null. The red dot replaces the share icon image
         * only when the icon is visible.
         */
        private void showShareTipRedDot() {
            shareTipBubbleTv.setVisibility(View.GONE);
            if (mShareIv != null && mShareIv.getVisibility() == View.VISIBLE) {
                UnreadDrawable shareDrawable = new UnreadDrawable(mContext, R.mipmap.devicelist_ic_share);
                shareDrawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
                shareDrawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10));
                shareDrawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10));
                mShareIv.setImageDrawable(shareDrawable);
            }
        }

        /**
         * The logs are sent once per DeviceWrapper instance. The flag is set only after both
         * uploads, so a throw in between leaves it unset, and a new wrapper for the same device
         * logs again.
         */
        private void uploadCloudLogger(DeviceWrapper deviceWrapper) {
            if (!deviceWrapper.hasUpLoadListCaredLteCloudLogger()) {
                DeviceListShowCloudLogger sysLogger = new DeviceListShowCloudLogger();
                sysLogger.deviceId(deviceWrapper.getUID());
                sysLogger.channelCnt(deviceWrapper.getChannelCount());
                sysLogger.deviceNetType(deviceWrapper.getLTE().isSupport() ? "4G" : "Wi-Fi");
                sysLogger.model(deviceWrapper.getModel());
                sysLogger.deviceType(deviceWrapper.getDeviceTypeName());
                sysLogger.upload();
                NewAliStatLog appLogger = new NewAliStatLog(EventSourceDefine.LOG_SOURCE_LIST_CLOUD_ICON,
                        "ImageView", "appActivation");
                appLogger.putStatItem("DeviceID", deviceWrapper.getUID())
                        .putStatItem("ChannelCnt", deviceWrapper.getChannelCount())
                        .putStatItem("DeviceNetType", deviceWrapper.getLTE().isSupport() ? "4G" : "Wi-Fi")
                        .putStatItem("Model", deviceWrapper.getModel())
                        .putStatItem("DeviceType", deviceWrapper.getDeviceTypeName())
                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(deviceWrapper));
                appLogger.upload();
                deviceWrapper.setHasUpLoadListCaredLteCloudLogger(true);
            }
        }

        /**
         * This runs on every bind. It decides the play icon, which overlay children stay in
         * mDynamicFl, and the fades of the backdrop and the panel.
         */
        protected void handlePlayOrOtherStatus(DeviceWrapper deviceWrapper) {
            int statusIconId = R.mipmap.card_icon_dev_offline;

            int connectDescriptionStringId = deviceWrapper.getConnectDescription();

            LTEAPI lte = deviceWrapper.getLTE();

            // Every field that decides state is reset on each bind. This holder is recycled, so
            // values left from a previous device would otherwise carry over.
            int playIvShowState = View.GONE;
            shouldShowLTETopRightLayout = false;

            shouldShowLTELayout = false;
            // A device without 4G has its LTE layouts hidden here. For a 4G device the decision
            // waits until the end, after the handlers below have run.
            if (!lte.isSupport()) {
                // 如果不支持4G，则尝试隐藏4G首页布局
                hideLTEFlowLayout();
                hide4GTopRightLayout();
            }
            int onTrialCode = IOTOnTrialBeanHelper.overOnTrialStatus(deviceWrapper);
            boolean isOnTrial = onTrialCode != 0;
            // The trial state is logged only for single 4G devices, not groups.
            if (!deviceWrapper.isGroup() && lte.isSupport()) {
                IOTOnTrialTipsTool.OnTrialCacheBean bean = IOTOnTrialBeanHelper.getCacheBean(deviceWrapper);
                String networkV2 = deviceWrapper.tryGetDeviceCurNetWorkV2();
                JALog.i("X35DeviceListAdapter", "handlePlayOrOtherStatus: " + deviceWrapper.getUID()
                        + ", " + lte.isSupport() + ", " + lte.getPackageType() + ", " + isOnTrial + ", " + networkV2 + ", \n"
                        + JsonUtils.toJson(bean));
            }
            // The play icon shows for online, dormant and connecting devices, except binocular
            // devices and battery doorbells.
            if (SrcStringManager.SRC_myDevice_online == connectDescriptionStringId
                    || SrcStringManager.SRC_devicelist_dormancy == connectDescriptionStringId
                    || SrcStringManager.SRC_myDevice_connection == connectDescriptionStringId) {
                if (!deviceWrapper.isBinocularDevice() && !deviceWrapper.isBatteryDualDoorBellDev()
                        //电池门铃界面特殊处理
                        && !deviceWrapper.isBatterySingleDoorBellDev()) {
                    playIvShowState = View.VISIBLE;
                }
            }

            handleCloudStatusLayout(deviceWrapper, connectDescriptionStringId);
            handleUnKnowLteCardLayout(deviceWrapper, connectDescriptionStringId);
            handleTfCardLayout(deviceWrapper, connectDescriptionStringId);

            // A non-null result overrides the play visibility worked out above. The offline trial
            // branch and the password prompt can still force it to GONE later.
            Integer videoServiceResponse = handleVideoServiceLayout(deviceWrapper, connectDescriptionStringId);
            if (videoServiceResponse != null) {
                playIvShowState = videoServiceResponse;
            }

            int bgFinalAlpha;
            if (SrcStringManager.SRC_myDevice_offline == connectDescriptionStringId) {
                int notifyTextId = SrcStringManager.SRC_devicelist_Device_offline_1;
                int notifyButtonDescId = SrcStringManager.SRC_devicesetting_see_details;
                int notifyButtonActionType = 4;

                int tipTextId = -1;
                int tipIconId = -1;
                int tipButtonDescId = -1;

                int tempIndex = -1;

                int tempFromType = -1;
                // Being limited by another card takes priority over every other offline cause.
                // Within the chain the first matching case wins, so reordering the branches
                // changes which message shows.
                if (!lte.isLimitByUsingOtherCard()) {
                    if (isOnTrial) {
                        // 试用剩余 0 天
                        controlStateTv(View.GONE, deviceWrapper.getUID());
                        if (lte.canRecharge()) {
                            statusIconId = -1;

                            notifyTextId = SrcStringManager.SRC_devicelist_4G_trial_package_exhaust;

                            notifyButtonDescId = SrcStringManager.SRC_devicelist_recharge_now;
                            notifyButtonActionType = 43;

                            // tempIndex is set only when the trial code is exactly 2.
                            if (2 == onTrialCode) {
                                tempIndex = 3;
                            }
                        } else {
                            statusIconId = R.mipmap.card_icon_lock_card;
                            notifyTextId = SrcStringManager.SRC_devicelist_Trial_package_exhausted;
                            notifyButtonDescId = SrcStringManager.SRC_devicesetting_see_details;
                            notifyButtonActionType = 44;
                        }
                        playIvShowState = View.GONE;
                    } else if (lte.isLockCard()) {
                        statusIconId = R.mipmap.card_icon_lock_card;
                        notifyTextId = SrcStringManager.SRC_devicesetting_lock_card;
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    } else if (lte.isCardStateException()) {
                        statusIconId = R.mipmap.card_icon_lock_card;
                        notifyTextId = SrcStringManager.SRC_devicelist_Card_status_abnormal_4G;
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    } else if (8 == lte.getSpChannel() && lte.hasValidPackageBoughtByTime()) {
                        statusIconId = -1;

                        notifyTextId = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1;
                        tipTextId = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_2;
                        tipButtonDescId = SrcStringManager.SRC_devicesetting_refresh;
                        tipIconId = R.mipmap.devicelist_ic_card_refre;
                        if (deviceWrapper.isSupportBLEConfig()) {
                            notifyButtonDescId = SrcStringManager.SRC_devicesetting_reboot_device;
                            notifyButtonActionType = 35;
                        } else {
                            notifyButtonDescId = SrcStringManager.SRC_devicelist_4G_recharge_successful_how_reboot;
                            notifyButtonActionType = 36;
                        }
                        tempFromType = 42;
                    } else if (deviceWrapper.isForceOffline()
                            && lte.isLimitTraffic() != null && lte.isLimitTraffic()) {
                        statusIconId = -1;
                        notifyTextId = R.string.device_data_exhausted_recharge_active;

                        notifyButtonDescId = R.string.devicelist_keep_life_go_recharge;
                        notifyButtonActionType = 15;

                        uploadDataLimitLogger(deviceWrapper, null);
                    } else if (lte.getFlowStopTime() > 0 && lte.isExpired() && (!lte.isNoFlow() || TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper)))) {
                        statusIconId = R.mipmap.card_icon_lock_card;
                        notifyTextId = SrcStringManager.SRC_devicesetting_4G_card_package_expired;
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());

                        notifyButtonActionType = 24;
                        tempIndex = 1;
                    } else if (lte.isNoFlow()) {
                        notifyTextId = SrcStringManager.SRC_devicesetting_no_traffic;
                        // The lock icon is shown here only when no phone number is known.
                        if (TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper))) {
                            statusIconId = R.mipmap.card_icon_lock_card;
                        }
                        controlStateTv(View.VISIBLE, deviceWrapper.getUID());

                        tempIndex = 2;
                    }
                } else {
                    statusIconId = R.mipmap.card_icon_lock_card;
                    notifyTextId = SrcStringManager.SRC_devicelist_not_supported;
                }

                // When no branch replaced the generic offline text, the button label becomes the
                // offline-help text and notifyButtonDescId is not used.
                handleCommonEventLayout(deviceWrapper, statusIconId, notifyTextId, tipTextId,
                        notifyTextId == SrcStringManager.SRC_devicelist_Device_offline_1 ?
                                SrcStringManager.SRC_devicelist_Offline_help_view : notifyButtonDescId,
                        notifyButtonActionType, tempIndex, tipButtonDescId, tempFromType,
                        tipIconId, true);
                bgFinalAlpha = 255;
            } else if (SrcStringManager.SRC_devicelist_wrong_user_name_password == deviceWrapper.getConnectDescription()) {
                // A monopoly device gets the lock icon and the details button, and passes false as
                // the last argument. Any other device gets no icon and a re-enter-password button.
                int notifyIconId = deviceWrapper.isMonopolyDevice() ? R.mipmap.card_icon_lock
                        : -1;
                int notifyTextId = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicelist_wrong_user_name_password
                        : SrcStringManager.SRC_preview_password_wrong_enter_correct;

                int notifyButtonDescId = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicesetting_see_details
                        : SrcStringManager.SRC_login_wrong_password_enter_again;

                handleCommonEventLayout(deviceWrapper, notifyIconId, notifyTextId, -1, notifyButtonDescId,
                        1, -1, -1, -1, -1, !deviceWrapper.isMonopolyDevice());
                bgFinalAlpha = 255;
            } else if (SrcStringManager.SRC_myDevice_online == connectDescriptionStringId) {
                // All flow warnings, including the card-exception and expiry checks, need a
                // non-negative used flow and a positive total.
                if ((lte.getUsedFlow() >= 0) && (lte.getAllFlow() > 0)) {
                    float leftFlow = lte.getLeftFlow();
                    // Only this exact combination of a 0.01 left and total with zero used and
                    // unused is treated as no flow left. That sends it into the leftFlow <= 0
                    // branch below.
                    if (leftFlow == 0.01F && lte.getUsedFlow() == 0.0F && lte.getUnUsedFlow() == 0.0F &&
                            lte.getAllFlow() == 0.01F) {
                        leftFlow = 0F;
                    }
                    if (!lte.lifeTimePackage() && !lte.isUnlimited()
                            && !JAODMManager.mJAODMManager.getJaMe().isLYSStyle()) {
                        if (leftFlow <= 0) {
                            mShowLayout.add(R.id.flow_tv);
                            handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_out,
                                    4,
                                    0);
                            if (!lte.isExpired()) {
                                handleLteFlowLayoutWaring(deviceWrapper, connectDescriptionStringId);
                            }
                        } else if (leftFlow <= 300.0F && lte.hasKnowPackageTotalFlow()) {
                            mShowLayout.add(R.id.flow_tv);
                            handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_less_100,
                                    4,
                                    0);
                        }
                    }
                    handlerCardStateExceptionWaring(deviceWrapper, connectDescriptionStringId);
                    if (!lte.lifeTimePackage()) {
                        handlerPackageExpiredWaring(deviceWrapper, connectDescriptionStringId);
                    }
                }

                boolean isShowpsw = isShowSetPassword(deviceWrapper);
                if (isShowpsw) {
                    mShowLayout.add(R.id.list_common_event_layout);
                    // mHideStatusIv is true only for this one call. It must be reset afterwards,
                    // or later event layouts would also hide their status icon.
                    mHideStatusIv = true;
                    handleCommonEventLayout(deviceWrapper, statusIconId,
                            SrcStringManager.SRC_devicelist_device_not_password_set, -1,
                            SrcStringManager.SRC_setting_password, 1, -1, -1, -1, -1, true);
                    mHideStatusIv = false;
                    bgFinalAlpha = 300;
                    playIvShowState = View.GONE;
                } else {
                    bgFinalAlpha = 0;
                }
            } else {
                bgFinalAlpha = 0;
            }

            // A 4G device keeps the flow layout only if shouldShowLTELayout was set true during
            // this bind.
            if (lte.isSupport()) {
                if (!shouldShowLTELayout) {
                    hideLTEFlowLayout();
                }
            }

            if (lte.isSupport()) {
                if (!shouldShowLTETopRightLayout) {
                    hide4GTopRightLayout();
                }
            }

            if (mPlayIv.getVisibility() != playIvShowState) {
                // Any running fade is cancelled first so that two animators never drive the same
                // alpha.
                Object play_animator = mPlayIv.getTag(R.id.play_alpha_animator);
                if (play_animator instanceof ObjectAnimator) {
                    ((ObjectAnimator) play_animator).cancel();
                }
                float finalAlpha = 1.0F;
                if (playIvShowState == View.GONE) {
                    finalAlpha = 0F;
                }
                // If the alpha is already at the target, no animator is created. Visibility is
                // still applied below.
                if (mPlayIv.getAlpha() != finalAlpha) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mPlayIv, "alpha", mPlayIv.getAlpha(), finalAlpha);
                    animator.setDuration(1500L);
                    mPlayIv.setTag(R.id.play_alpha_animator, animator);
                    // The runnable reads the tag when it runs, not the animator created here. It
                    // starts whatever animator is stored at that moment, so a later bind that
                    // replaced the tag wins.
                    mPlayIv.post(() -> {
                        Object tag = mPlayIv.getTag(R.id.play_alpha_animator);
                        if (tag instanceof ObjectAnimator) {
                            ((ObjectAnimator) tag).start();
                        }
                    });
                }
                // Visibility changes at once, before the posted fade runs. When hiding, the view
                // is already GONE while its alpha falls to 0.
                mPlayIv.setVisibility(playIvShowState);
            }

            //回收不需要显示的布局
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View child = mDynamicFl.getChildAt(i);
                if (!mShowLayout.contains(child.getId())) {
                    mDynamicFl.removeView(child);
                    i--;
                }
            }

            // The background must be null or a ColorDrawable, or this cast throws. The first bind
            // creates it fully transparent, so the first fade starts from 0.
            ColorDrawable background = (ColorDrawable) mDynamicFl.getBackground();
            if (background == null) {
                background = new ColorDrawable(mContext.getResources().getColor(R.color.trans_black_80));
                background.setAlpha(0);
                mDynamicFl.setBackground(background);
            }
            float alphaFinalAlpha = 0.0F;
            // The panel fades fully in only while at least one child survives the cleanup.
            // Otherwise it fades to 0.
            if (mDynamicFl.getChildCount() != 0) {
                if (mShowLayout.contains(R.id.list_common_event_layout)) {
                    // A common event layout over a thumbnail, in ODM style, for a wrong password,
                    // or for a card limited by another card always gets a fully opaque backdrop.
                    if (mHasVideoThumbnail || mODMStyle) {
                        bgFinalAlpha = 255;
                    }
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password
                            || deviceWrapper.getLTE().isLimitByUsingOtherCard()) {
                        bgFinalAlpha = 255;
                    }
                }
                alphaFinalAlpha = 1.0F;
            }

            Object bg_animator = mDynamicFl.getTag(R.id.dynamic_background_animator);
            if (bg_animator instanceof ObjectAnimator) {
                ((ObjectAnimator) bg_animator).cancel();
            }

            // the background colour is 80% black, so scale its alpha back to the 0-255 range
            int bgTempAlpha = (int) Math.round(background.getAlpha() / 0.8);
            // The stored alpha is scaled before it is compared with the target. For example, 204
            // gives round(204 / 0.8) = 255 and matches a target of 255, so no animation starts. 0
            // stays 0.
            if (bgTempAlpha != bgFinalAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofInt(background, "alpha", bgTempAlpha, bgFinalAlpha);
                animator.setDuration(1500L);
                mDynamicFl.setTag(R.id.dynamic_background_animator, animator);
                mDynamicFl.post(() -> {
                    Object tag = mDynamicFl.getTag(R.id.dynamic_background_animator);
                    if (tag instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag).start();
                    }
                });
            }

            Object alpha_animator = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
            if (alpha_animator instanceof ObjectAnimator) {
                ((ObjectAnimator) alpha_animator).cancel();
            }
            if (mDynamicFl.getAlpha() != alphaFinalAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mDynamicFl, "alpha", mDynamicFl.getAlpha(), alphaFinalAlpha);
                animator.setDuration(1500L);
                mDynamicFl.setTag(R.id.dynamic_alpha_animator, animator);
                mDynamicFl.post(() -> {
                    Object tag = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
                    if (tag instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag).start();
                    }
                });
            }
        }

    }

}
