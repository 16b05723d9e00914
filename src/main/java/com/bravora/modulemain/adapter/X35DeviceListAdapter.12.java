package com.bravora.modulemain.adapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.LteDevCloudHelper;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.UnreadDrawable;
import com.bravora.modulesrc.SrcStringManager;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Adapter for device list cards. Views are mostly written only when the new value differs from
 * what they hold, so rebinding an unchanged card does little work.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    /**
     * Both maps are keyed by device UID and hold the last tag type reported for it. They live on
     * the adapter, not the holder, so deduplication survives view recycling and is shared by all
     * holders.
     */
    private final ConcurrentHashMap<String, String> mCloudShowLogMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, String> mAiShowLogMap = new ConcurrentHashMap<>();

    private final Context mContext;

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        BatteryView mBatteryView;
        ImageView mApIv;
        ImageView mServiceIv;
        ViewGroup mCloudLayout;
        ScrollTextView mCloudTv;
        TextView mCloudTipTv;
        ViewGroup mAiLayout;
        TextView mAiTag;
        ScrollTextView mMessageTv;
        AppCompatImageView mShareIv;
        ScrollTextView mPlaybackTv;
        ScrollTextView mLteCloudPlaybackTv;
        ViewGroup mLteCloudPlaybackFl;
        TextView mLteCloudTagTv;
        ScrollTextView mCloudVideoTv;
        ScrollTextView mSettingTv;
        TextView shareTipBubbleTv;
        FrameLayout itemArmFl;

        private DeviceWrapper currentItemBindDeviceWrapper;
        /**
         * "无" means no share tip is shown; this is the value reported when no bubble or red dot
         * applies.
         */
        private String shareTipStatus = "无";

        /**
         * Rebuilds the card's menu row for one device and counts the visible entries in menuCount,
         * which sets the tag width at the end. Steps depend on visibilities set earlier in the
         * same call, so keep their order.
         */
        protected void handleMenu(DeviceWrapper wrapper) {
            boolean enableCloudForLteDev = JAODMManager.mJAODMManager.getJaMe().isDeviceListCardLteShowCloud();
            LTEAPI lte = wrapper.getLTE();

            // 展示普通的云存入口
            boolean showCloudTip;
            // 7 * 24 * 60 * 60 * 1000L = 604,800,000 ms. The L suffix keeps the product in long
            // arithmetic.
            boolean in7Days450 = System.currentTimeMillis() - HabitCache.get450UpdateTime() < 7 * 24 * 60 * 60 * 1000L;
            // 支持云存套餐的4G设备可购买云存
            boolean lteSupportCloud = wrapper.getCloud().isSupport() &&
                    HabitCache.enableCloudStore() &&
                    LteDevCloudHelper.getInstance().isAllowBuyCloud(wrapper);
            JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": lteSupportCloud: " + lteSupportCloud);

            {
                boolean apSupport = lte.isSupport();
                if ((wrapper.getCloud().isSupport() || apSupport) &&
                    (HabitCache.enableCloudStore() || HabitCache.getIOT4G() != 0) &&
                    !(wrapper.isFromShare() && !apSupport && !wrapper.shareDeviceSupportBuyCloudService()) &&
                    !wrapper.isTutkDev() && !wrapper.isTemporaryDev() &&
                    !wrapper.isIPDDNSDev()) {
                    // 云存储
                    showCloudTip = true;
                } else {
                    showCloudTip = false;
                }
            }

            String cloudTagType = "无标签";
            String lteCloudTagType = "无标签";
            // The maximum is 6: the LTE cloud playback, AI, cloud and setting entries can each add
            // one.
            int menuCount = 2;  // 菜单项至少包括消息和播放

            boolean cloudSupportChargeByLte = false;
            int cloudVisibility = View.GONE;
            if (showCloudTip) {
                int cloudTextSRCID = SrcStringManager.SRC_preset_storage_simplify;
                int resId = R.mipmap.card_icon_cloud_storage;
                // 设备卡片上云存储菜单项的文案和云存回放一致
                if (enableCloudForLteDev) {
                    // Later overrides win: the 4G recharge text below replaces this one.
                    cloudTextSRCID = R.string.video_Cloud_Playback;
                }
                // The entry check above accepts any non-zero getIOT4G(), but only the value 1
                // switches the entry to 4G recharge.
                if (lte.isSupport() &&
                        HabitCache.getIOT4G() == 1) {
                    // 4G机模式时展示4G套餐续费入口
                    cloudTextSRCID = SrcStringManager.SRC_devicelist_recharge;
                    resId = R.mipmap.list_ic_4g;
                    cloudSupportChargeByLte = true;
                }

                if (lteSupportCloud) {
                    // 埋点上报
                    uploadCloudLogger(wrapper);
                }

                Integer currentTag = (Integer) mCloudTv.getTag();
                // Unboxes the cached resource id so the drawable is reloaded only when the icon
                // changes.
                if (currentTag == null || currentTag != resId) {
                    mCloudTv.setTag(resId);
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), resId, null);
                    mCloudTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                }

                if (!mContext.getString(cloudTextSRCID).equals(mCloudTv.getText().toString())) {
                    mCloudTv.setText(cloudTextSRCID);
                }
                // In LieJu style the cloud entry is hidden unless it is the 4G recharge entry.
                cloudVisibility = JAODMManager.mJAODMManager.getJaMe().isLieJuStyle() && !cloudSupportChargeByLte
                        ? View.GONE : View.VISIBLE;
                int cloudExpireDay = wrapper.getCloud().getExpireDay(0);
                JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": cloudExpireDays:" + cloudExpireDay);
                if (lteSupportCloud && cloudSupportChargeByLte) {
                    // 设备卡片上云存储菜单项的文案和云存回放一致
                    if (enableCloudForLteDev) {
                        mLteCloudPlaybackTv.setText(R.string.video_Cloud_Playback);
                    }

                    mLteCloudPlaybackFl.setVisibility(View.VISIBLE);
                    boolean showLteCloudNewTip =
                            (System.currentTimeMillis() - HabitCache.getLteCloudNewTipShowTime() < 7 * 24 * 60 * 60 * 1000L)
                            && !HabitCache.isLteCloudNewTipClicked(wrapper.getUID());

                    // Cleared first so the hidden-tag branch leaves no stale tag from a recycled
                    // view.
                    mLteCloudTagTv.setTag(null);
                    if (showLteCloudNewTip) {
                        mLteCloudTagTv.setText("NEW");
                        mLteCloudTagTv.setVisibility(View.VISIBLE);
                        lteCloudTagType = "NEW";
                        mLteCloudTagTv.setTag(lteCloudTagType);
                    } else if (cloudExpireDay > 0 && cloudExpireDay <= 15) {
                        mLteCloudTagTv.setText(R.string.expired);
                        mLteCloudTagTv.setVisibility(View.VISIBLE);
                        lteCloudTagType = "已过期";
                        mLteCloudTagTv.setTag(lteCloudTagType);
                    } else if (wrapper.getCloud().hasBought(0) || !in7Days450) {
                        mLteCloudTagTv.setVisibility(View.GONE);
                    } else {
                        mLteCloudTagTv.setText(R.string.Nonactivated);
                        mLteCloudTagTv.setVisibility(View.VISIBLE);
                        lteCloudTagType = "未开通";
                        mLteCloudTagTv.setTag(lteCloudTagType);
                    }

                    String finalLteCloudTagType = lteCloudTagType;
                    JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": cloudTagType:" + finalLteCloudTagType);
                    // This branch needs cloudSupportChargeByLte and the one below needs it false,
                    // so a single bind reports at most one cloud tag type.
                    uploadCloudShowLog(wrapper, lteCloudTagType);

                    menuCount++;
                } else {
                    mLteCloudPlaybackFl.setVisibility(View.GONE);
                }

                // The normal cloud tag appears only when the cloud entry is shown and is not in
                // recharge mode.
                if (cloudVisibility == View.VISIBLE && !cloudSupportChargeByLte) {
                    if (cloudExpireDay > 0 && cloudExpireDay <= 15) {
                        mCloudTipTv.setText(R.string.expired);
                        mCloudTipTv.setVisibility(View.VISIBLE);
                        cloudTagType = "已过期";
                        mCloudTipTv.setTag(cloudTagType);
                    } else if (wrapper.getCloud().hasBought(0) || !in7Days450) {
                        mCloudTipTv.setVisibility(View.GONE);
                    } else {
                        mCloudTipTv.setText(R.string.Nonactivated);
                        mCloudTipTv.setVisibility(View.VISIBLE);
                        cloudTagType = "未开通";
                        mCloudTipTv.setTag(cloudTagType);
                    }

                    String finalTagType = cloudTagType;
                    JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": tagType:" + finalTagType);

                    uploadCloudShowLog(wrapper, cloudTagType);
                } else {
                    mCloudTipTv.setVisibility(View.GONE);
                }

            }

            // AI告警相关
            // AI套餐状态
            AIPackageServiceStatus aiServiceStatus = wrapper.getAIHelper().getAISimpleState(0);
            boolean supportBuyAI = aiServiceStatus != null && aiServiceStatus != AIPackageServiceStatus.NOT_SUPPORTED;
            // Copied into effectively final locals for the log lambdas. The same applies to the
            // other final* locals.
            boolean lteSupportCharge = cloudSupportChargeByLte;
            JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": supportBuyAI=" + supportBuyAI + " supportCharge=" + lteSupportCharge);
            // AI is hidden only when the LTE cloud playback entry is shown, because that entry
            // needs both flags.
            if (supportBuyAI && (!lteSupportCharge || !lteSupportCloud)) {
                mAiLayout.setVisibility(View.VISIBLE);
                menuCount++;
            } else {
                mAiLayout.setVisibility(View.GONE);
            }
            String aiTagType = "未开通";
            mAiTag.setTag(null);
            // Reads the visibility set just above. No AI tag is reported while the entry is
            // hidden.
            if (mAiLayout.getVisibility() == View.VISIBLE) {
                // AI
                int aiExpiredDay = wrapper.getAIHelper().getPackageExpiredDay(0);
                JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": aiExpiredDay:" + aiExpiredDay);
                if (aiExpiredDay > 0 && aiExpiredDay <= 15) {
                    mAiTag.setText(R.string.expired);
                    mAiTag.setVisibility(View.VISIBLE);
                    aiTagType = "已过期";
                    mAiTag.setTag(aiTagType);
                } else {
                    JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": aiServiceStatus=" + aiServiceStatus + ", in7Days=" + in7Days450);
                    if (aiServiceStatus == AIPackageServiceStatus.NOT_ACTIVATED && in7Days450) {
                        mAiTag.setText(R.string.Nonactivated);
                        mAiTag.setVisibility(View.VISIBLE);
                        aiTagType = "未开通";
                        mAiTag.setTag(aiTagType);
                    } else {
                        mAiTag.setVisibility(View.GONE);
                        aiTagType = "无标签";
                    }
                }

                // 上报显示情况
                uploadAiShowLog(wrapper, aiTagType);
            }

            if (cloudVisibility == View.VISIBLE) {
                menuCount++;
            }

            // Visibility is the only state changed on hide. enabled and alpha are restored only
            // when the entry is shown.
            if (mCloudLayout.getVisibility() != cloudVisibility) {
                mCloudLayout.setVisibility(cloudVisibility);
            }

            if (cloudVisibility == View.VISIBLE) {
                if (!mCloudLayout.isEnabled()) {
                    mCloudLayout.setEnabled(true);
                }
                if (mCloudLayout.getAlpha() != 1) {
                    mCloudLayout.setAlpha(1f);
                }
            }

            if (mMessageTv.getVisibility() != View.VISIBLE) {
                mMessageTv.setVisibility(View.VISIBLE);
            }
            boolean enableMessageEntrance;
            float messageAlpha = 1.0f;
            if (wrapper.isTemporaryDev() || wrapper.isIPDDNSDev() || wrapper.isTutkDev()) {
                // 临时设备、IPDDNS设备和TUTK设备不提供消息入口
                enableMessageEntrance = false;
                messageAlpha = 0.5f;
            } else {
                enableMessageEntrance = true;
            }
            // 一卡通限速的设备保持消息入口可用
            if (lte.isPreSpeedLimited()) {
                enableMessageEntrance = true;
                messageAlpha = 1.0f;
            }
            if (mMessageTv.isEnabled() != enableMessageEntrance) {
                mMessageTv.setEnabled(enableMessageEntrance);
            }
            if (mMessageTv.getAlpha() != messageAlpha) {
                mMessageTv.setAlpha(messageAlpha);
            }

            boolean alarmToggleOn = true;
            // 单通道设备根据告警开关状态来决定消息图标
            if (wrapper.getChannelCount() == 1) {
                final Options options = wrapper.getDevice().getOptions();
                if (options.isGot()) {
                    if (options.getAlarmEnableV2() != null) {
                        // A null switch counts as off. Push must also be on for the toggle to stay
                        // on.
                        alarmToggleOn = Opt.ofNullable(options.getAlarmEnableV2()).orElse(false);
                    } else {
                        alarmToggleOn = Opt.ofNullable(options.isMotionEnabled(false)).orElse(false);
                    }
                    if (alarmToggleOn) {
                        alarmToggleOn = Opt.ofNullable(options.isPushEnabled(false)).orElse(false);
                    }
                    // For battery devices this replaces the result above, so the push switch is
                    // not taken into account.
                    if (wrapper.isBatteryDev()) {
                        // 电池设备以智能侦测开关为准，未获取到该开关时用移动侦测开关
                        if (options.isSmartDetectEnable() != null) {
                            alarmToggleOn = Opt.ofNullable(options.isSmartDetectEnable()).orElse(false);
                        } else {
                            alarmToggleOn = Opt.ofNullable(options.isMotionEnabled(false)).orElse(false);
                        }
                    }
                }
            }

            // The plain tag caches the unread count and the keyed tag caches the toggle. The
            // drawable is rebuilt only when either one changes.
            Integer messageIcon = (Integer) mMessageTv.getTag();
            Boolean saveToggle = (Boolean) mMessageTv.getTag(R.id.alarm_toggle_status);
            // 避免重复设置
            if (messageIcon == null || saveToggle == null ||
                    wrapper.getAlarm().getUnreadCount() != messageIcon || saveToggle != alarmToggleOn) {
                mMessageTv.setTag(wrapper.getAlarm().getUnreadCount());
                mMessageTv.setTag(R.id.alarm_toggle_status, alarmToggleOn);
                Drawable drawable;
                // 设置未读数
                if (wrapper.getAlarm().getUnreadCount() > 0) {
                    UnreadDrawable unreadDrawable = new UnreadDrawable(mContext,
                            alarmToggleOn ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news);
                    drawable = unreadDrawable;
                    unreadDrawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
                    unreadDrawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10));
                    unreadDrawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10));
                } else {
                    drawable = ResourcesCompat.getDrawable(mContext.getResources(), alarmToggleOn ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news, null);
                }
                mMessageTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
            }

            // 云存回放入口或其他图标显示时隐藏分享入口
            boolean replayVisible = !enableCloudForLteDev &&
                    mLteCloudPlaybackFl.getVisibility() == View.VISIBLE;
            // itemArmFl may be null; it then counts as not visible.
            boolean armVisible = itemArmFl != null && itemArmFl.getVisibility() == View.VISIBLE;

            int shareVisibility = View.GONE;
            // Sharing is hidden whenever any of these other icons already occupies the row.
            if (wrapper.isFromShare() ||
                    wrapper.isTemporaryDev() ||
                    replayVisible ||
                    mBatteryView.getVisibility() == View.VISIBLE ||
                    mServiceIv.getVisibility() == View.VISIBLE ||
                    mCloudVideoTv.getVisibility() == View.VISIBLE ||
                    mApIv.getVisibility() == View.VISIBLE ||
                    armVisible) {
                shareVisibility = View.GONE;
            } else {
                shareVisibility = View.VISIBLE;
            }

            if (mShareIv.getVisibility() != shareVisibility) {
                mShareIv.setVisibility(shareVisibility);
                // The bubble is hidden and the status reset only on the change to hidden, not on
                // every bind.
                if (shareVisibility != View.VISIBLE && shareTipBubbleTv != null) {
                    shareTipBubbleTv.setVisibility(View.GONE);
                    shareTipStatus = "无";
                }
            }
            if (shareVisibility == View.VISIBLE) {
                // 本地模式、多通道设备、分享设备、TUTK设备和临时设备不可分享
                boolean enableShareEntrance;
                if (OpenAPIManager.getInstance().isLocalMode() ||
                        wrapper.getPort() >= 0 ||
                        wrapper.isFromShare() ||
                        wrapper.isTutkDev() ||
                        wrapper.isTemporaryDev()) {
                    enableShareEntrance = false;
                } else {
                    enableShareEntrance = true;
                }

                float shareAlpha;
                if (enableShareEntrance) {
                    shareAlpha = 1.0f;
                } else {
                    shareAlpha = 0.5f;
                }

                if (mShareIv.isEnabled() != enableShareEntrance) {
                    mShareIv.setEnabled(enableShareEntrance);
                }
                if (mShareIv.getAlpha() != shareAlpha) {
                    mShareIv.setAlpha(shareAlpha);
                }

                showShareTipIfNeed(wrapper);
            }

            boolean enablePlaybackEntrance = true;
            float playbackAlpha = 1.0f;
            // Only devices without cloud support lose playback while offline or connecting.
            if (!wrapper.getCloud().isSupport()) {
                if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline ||
                        wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection) {
                    enablePlaybackEntrance = false;
                    playbackAlpha = 0.5f;
                }
            }

            if (mPlaybackTv.isEnabled() != enablePlaybackEntrance) {
                mPlaybackTv.setEnabled(enablePlaybackEntrance);
            }
            if (mPlaybackTv.getAlpha() != playbackAlpha) {
                mPlaybackTv.setAlpha(playbackAlpha);
            }

            if (mSettingTv != null) {
                if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle() && wrapper.getShare().isAllow(8)) {
                    mSettingTv.setVisibility(View.VISIBLE);
                    menuCount++;
                } else {
                    mSettingTv.setVisibility(View.GONE);
                }
            }

            int finalMenuCount = menuCount;
            // 设备离线且4G卡受限或异常时，回放入口置灰不可点击
            if (wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline &&
                    (lte.isLimitByUsingOtherCard() || lte.isCardStateException())) {
                mPlaybackTv.setAlpha(0.5f);
                mPlaybackTv.setEnabled(false);
            }

            JALog.d("X35DeviceListAdapter", () -> wrapper.getUID() + ": menuCount:" + finalMenuCount);
            // 根据菜单项数量调整标签最大宽度
            int maxEmsSize = (int) DisplayUtil.dp2px(mContext, 65);
            // 4 entries give 82 dp, 3 or fewer give 100 dp, and 5 or 6 keep 65 dp.
            if (finalMenuCount == 4) {
                maxEmsSize = (int) DisplayUtil.dp2px(mContext, 82);
            } else if (finalMenuCount <= 3) {
                maxEmsSize = (int) DisplayUtil.dp2px(mContext, 100);
            }

            mAiTag.setMaxWidth(maxEmsSize);
            mCloudTipTv.setMaxWidth(maxEmsSize);
            mLteCloudTagTv.setMaxWidth(maxEmsSize);
        }

        /**
         * Skips the upload when this UID already reported the same tag type. A null tag type is
         * always uploaded and never stored.
         */
        private void uploadAiShowLog(DeviceWrapper wrapper, String tagType) {
            // 对于同一个tag类型，忽略多余上报
            String previousTagType = mAiShowLogMap.get(wrapper.getUID());
            if (tagType != null && tagType.equals(previousTagType)) {
                return;
            }

            new NewAliStatLog(
                    EventSourceDefine.EQUIPMENTCARD_SHOW_AIALARM,
                    FrameLayout.class.getSimpleName())
                    .putStatItem("TagType", tagType)
                    .upload();
            // 更新map
            if (tagType != null) {
                mAiShowLogMap.put(wrapper.getUID(), tagType);
            }
        }

        /**
         * Same deduplication as the AI log, using the cloud map.
         */
        private void uploadCloudShowLog(DeviceWrapper wrapper, String tagType) {
            // 对于同一个tag类型,忽略多余上报
            String previousTagType = mCloudShowLogMap.get(wrapper.getUID());
            if (tagType != null && tagType.equals(previousTagType)) {
                return;
            }

            new NewAliStatLog(
                    EventSourceDefine.EQUIPMENTCARD_SHOW_CLOUDSTORAGE,
                    FrameLayout.class.getSimpleName())
                    .putStatItem("TagType", tagType)
                    .upload();
            // 更新map
            if (tagType != null) {
                mCloudShowLogMap.put(wrapper.getUID(), tagType);
            }
        }

        /**
         * Picks the share tip from the device's anchor time: a bubble on day 0, a red dot on days
         * 1 to 13, and nothing from day 14 on.
         */
        private void showShareTipIfNeed(DeviceWrapper wrapper) {
            // The default icon is set on every call, before any tip is chosen.
            mShareIv.setImageResource(R.mipmap.devicelist_ic_share);
            if (deviceNotShareSucceed(wrapper)) {
                // Reset first so the early returns report "无".
                shareTipStatus = "无";
                String deviceUid = wrapper.getUID();
                long currentTime = System.currentTimeMillis();
                long lastClickTime = HabitCache.getShareTipLastClickTime(deviceUid);
                if (lastClickTime > 0) {
                    if (DateUtil.isTheSameDay(currentTime, lastClickTime, "GMT")) {
                        uploadShareTipLoadLog();
                        return;
                    }
                    // 48 * 60 * 60 * 1000L = 172,800,000 ms. A click within 48 hours suppresses
                    // the tip, even across GMT days.
                    if (currentTime - lastClickTime < 48 * 60 * 60 * 1000L) {
                        uploadShareTipLoadLog();
                        return;
                    }
                }
                long anchorTime = HabitCache.getShareTipAnchorTime(deviceUid);
                // The anchor is saved once, taken from the add time or, if there is none, from
                // now. Later calls measure days from that fixed point.
                if (anchorTime == 0) {
                    anchorTime = HabitCache.getDeviceAddTime(deviceUid, 0L);
                    anchorTime = anchorTime > 0 ? anchorTime : currentTime;
                    HabitCache.saveShareTipAnchorTime(deviceUid, anchorTime);
                }

                // Whole days, truncated. For example, 36 h = 129,600,000 ms / 86,400,000 gives 1,
                // so a red dot. A negative gap also truncates toward zero, so an anchor less than
                // a day ahead still gives 0.
                int dayDiff = (int) ((currentTime - anchorTime) / (24 * 60 * 60 * 1000L));
                if (dayDiff == 0) {
                    shareTipStatus = "气泡";
                    showShareTipBubble();
                } else if (dayDiff >= 1 && dayDiff < 14) {
                    shareTipStatus = "红点";
                    showShareTipRedDot();
                }
                uploadShareTipLoadLog();
            }
        }

        /**
         * Reports the current shareTipStatus, so it must be set before calling. Device params come
         * from currentItemBindDeviceWrapper, not from a wrapper argument.
         */
        private void uploadShareTipLoadLog() {
            new NewAliStatLog(EventSourceDefine.DEVICE_LIST_CARD_SHOW_SHARE, FrameLayout.class.getSimpleName())
                    .putStatItem("type", shareTipStatus)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper))
                    .upload();
        }

    }

}
