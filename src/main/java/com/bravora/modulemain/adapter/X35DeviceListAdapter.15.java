package com.bravora.modulemain.adapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.weight.AutoVerticalTextSwitcher;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.helper.ServicePromptHelper;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter for the device list. It also acts as the ScrollTextView focus callback and
 * is handed to each cloud-status text switcher when that row is bound.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private boolean mHideStatusIv;
    private OnItemChangedListener mListener;
    /**
     * Click handlers index this list by adapter position, so it must stay in step with what the
     * adapter has reported to RecyclerView.
     */
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private final Context mContext;

    /**
     * Holder whose extra overlays live in mDynamicFl. Each overlay is looked up among the direct
     * children by id and inflated only once. Because holders are recycled, every visual state set
     * here must be set again or reset on each bind.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        /**
         * Ids of the dynamic layouts this holder has shown.
         */
        private final List<Integer> mShowLayout;
        FrameLayout mDynamicFl;
        private  DeviceWrapper currentItemBindDeviceWrapper;
        /**
         * Set when the LTE flow label is shown and cleared only when an existing flow label is
         * hidden.
         */
        private boolean shouldShowLTELayout = false;

        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;

        /**
         * Shows the cloud badge only for single-channel devices with cloud support whose status is
         * online or dormant, and only if the device is not shared or the share allows buying cloud
         * service. In every other case the badge is hidden. The single-channel check is why
         * channel 0 is the only channel read below.
         */
        private void handleCloudStatusLayout(DeviceWrapper deviceWrapper, int cloudTextRes) {
            if (deviceWrapper.getCloud().isSupport() && deviceWrapper.getChannelCount() == 1 &&
                    (cloudTextRes == SrcStringManager.SRC_myDevice_online || cloudTextRes == SrcStringManager.SRC_devicelist_dormancy) &&
                    (!deviceWrapper.isFromShare() || deviceWrapper.shareDeviceSupportBuyCloudService())) {

                // Guarded so rebinding the same holder does not add the id again.
                if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                    mShowLayout.add(R.id.ll_4g_and_clound);
                }

                View cloudView = null;
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View tempView = mDynamicFl.getChildAt(i);
                    if (tempView.getId() == R.id.ll_4g_and_clound) {
                        cloudView = tempView;
                        break;
                    }
                }

                if (cloudView == null) {
                    // With a non-null root, View.inflate attaches the new layout to mDynamicFl and
                    // returns the root. The lookup therefore searches the whole container.
                    View inflate = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl);
                    cloudView = inflate.findViewById(R.id.ll_4g_and_clound);
                }
                LinearLayout llCloudBg = cloudView.findViewById(R.id.cloud_status_ll);
                llCloudBg.setVisibility(View.VISIBLE);
                // Null clears a background left by an earlier bind of a non-dual-camera device.
                llCloudBg.setBackground(!deviceWrapper.isDualCameraDevice() ? mContext.getResources().getDrawable(R.drawable.main_shape_dialog_black_50_bg) : null);

                llCloudBg.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    // A negative position means the item is no longer bound to an adapter
                    // position. Indexing mItemInfos with it would throw.
                    if (position < 0) return;
                    if (null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(position), position, 27);
                    }
                });
                AutoVerticalTextSwitcher llCloudAndTvTl = cloudView.findViewById(R.id.cloud_status_avts);
                llCloudAndTvTl.setNeedFocusCallBack(X35DeviceListAdapter.this);
                TextView actionChannel0Tv = cloudView.findViewById(R.id.cloud_status_tv);
                ImageView actionChannel0Iv = cloudView.findViewById(R.id.cloud_status_iv);
                //已购买套餐,具体分为套餐剩余时长和已到期两种状态
                if (deviceWrapper.getCloud().findFirstBoughtChannel() >= 0) {
                    // The bought channel is used only to read the end time. The remaining-day and
                    // package lookups below use channel 0.
                    CameraInfo boughtCameraInfo = deviceWrapper.getInfo().getCameralist().get(deviceWrapper.getCloud().findFirstBoughtChannel());
                    // The end time is in seconds, for example 90 s becomes 90,000 ms. Multiplying
                    // by 1000L keeps the product in long arithmetic. An int product would overflow
                    // for values above 2,147,483 s.
                    long expireTimeWithMillisecond = boughtCameraInfo.getEndtime() * 1000L;
                    // Compared against the device clock, so a wrong local time moves the
                    // expired/active boundary.
                    long remainder = expireTimeWithMillisecond - System.currentTimeMillis();
                    //套餐未到期
                    if (remainder > 0L) {
                        int showDayWithoutCeil = deviceWrapper.getCloud().getShowEndTime(0);
                        String usePackageTxt = String.format(mContext.getString(SrcStringManager.SRC_devicelist_days_left), "" + showDayWithoutCeil);
                        boolean devHasCloudContract = devHasCloudContract(deviceWrapper, 0);

                        LocalCloudServiceInfo localCloudServiceInfo = deviceWrapper.getCloud().getUsingPackageInfo(0);
                        // The reminder window depends on the total days of the package in use.
                        // Without package info the total counts as 0.
                        int alertMinDay = ServicePromptHelper.getCloudBoundaryByUsingPackageTotalDay(null != localCloudServiceInfo ? localCloudServiceInfo.getUsingPackageTotalDay() : 0);
                        //无有效合同且剩余天数在提醒范围内
                        if (!devHasCloudContract && showDayWithoutCeil > 0 && showDayWithoutCeil <= alertMinDay) {
                            // If the same first text is already showing, the method returns so the
                            // switcher is not reset and restarted on every rebind.
                            if (llCloudAndTvTl.getVisibility() == View.VISIBLE && usePackageTxt.equals(llCloudAndTvTl.getTextSourceFirst())) {
                                return;
                            }
                            llCloudAndTvTl.setVisibility(View.VISIBLE);
                            actionChannel0Tv.setVisibility(View.GONE);
                            actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_expired);
                            llCloudAndTvTl.setTextSource(new String[]{usePackageTxt, mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                            // startSwitch is only called when not already running, so the
                            // animation is not restarted.
                            if (!llCloudAndTvTl.isSwitching()) {
                                llCloudAndTvTl.startSwitch();
                            }
                        } else if (devHasCloudContract || showDayWithoutCeil > alertMinDay) {
                            //有有效合同或剩余天数超出提醒范围
                            if (actionChannel0Tv.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_devicesetting_4G_card_package_using).equals(actionChannel0Tv.getText().toString())) {
                                return;
                            }
                            actionChannel0Tv.setVisibility(View.VISIBLE);
                            llCloudAndTvTl.setVisibility(View.GONE);
                            actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_open);
                            actionChannel0Tv.setText(SrcStringManager.SRC_devicesetting_4G_card_package_using);
                        } else {
                            hideCloudLayout();
                        }
                    } else {
                        //套餐已到期，到期天数在7天内显示到期提醒，否则不显示到期提醒
                        if (deviceWrapper.getCloud().getExpireDay(0) <= 7) {
                            if (llCloudAndTvTl.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(llCloudAndTvTl.getTextSourceFirst())) {
                                return;
                            }
                            llCloudAndTvTl.setVisibility(View.VISIBLE);
                            actionChannel0Tv.setVisibility(View.GONE);
                            actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                            llCloudAndTvTl.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired), mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                            if (!llCloudAndTvTl.isSwitching()) {
                                llCloudAndTvTl.startSwitch();
                            }
                        } else {
                            hideCloudLayout();
                        }
                    }
                } else {
                    // 未购买套餐，到期天数在7天内显示到期提醒
                    if (deviceWrapper.getCloud().getExpireDay(0) <= 7) {
                        if (llCloudAndTvTl.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(llCloudAndTvTl.getTextSourceFirst())) {
                            return;
                        }
                        llCloudAndTvTl.setVisibility(View.VISIBLE);
                        actionChannel0Tv.setVisibility(View.GONE);
                        actionChannel0Iv.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                        llCloudAndTvTl.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired), mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                        if (!llCloudAndTvTl.isSwitching()) {
                            llCloudAndTvTl.startSwitch();
                        }
                    } else {
                        hideCloudLayout();
                    }
                }
            } else {
                hideCloudLayout();
            }
        }

        /**
         * Hides only the inner badge. The container stays attached, and its id stays in
         * mShowLayout.
         */
        private void hideCloudLayout() {
            JALog.i("X35DeviceListAdapter", "hideCloudLayout");
            View hidLayout = mDynamicFl.findViewById(R.id.ll_4g_and_clound);
            View llCloudBg = null;
            if (hidLayout != null && (llCloudBg = hidLayout.findViewById(R.id.cloud_status_ll)) != null) {
                llCloudBg.setVisibility(View.GONE);
            }
        }

        private void hideLowBatteryLayout() {
            JALog.i("X35DeviceListAdapter", "hideLowBatteryLayout");
            View lowBatteryTv = mDynamicFl.findViewById(R.id.low_battery_tv);
            if (lowBatteryTv != null) {
                lowBatteryTv.setVisibility(View.GONE);
            }
        }

        /**
         * True only for a non-empty contract list. Null and empty both count as no contract.
         */
        private boolean devHasCloudContract(DeviceWrapper deviceWrapper, int chl) {
            List<GetUserContractInfo.UserContractItem> contracts = UserContractHelper.findCloudContractByEseeId(deviceWrapper.getUID(), chl);
            if (contracts != null && !contracts.isEmpty()) {
                return true;
            }

            return false;
        }

        /**
         * A marginRight of 0 or less falls back to 15dp. The eventId is captured by the click
         * listener.
         */
        private void handleLTEFlowLayout(int textRes, int eventId, int marginRight) {
            View flowTv = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View tempView = mDynamicFl.getChildAt(i);
                if (tempView.getId() == R.id.flow_tv) {
                    flowTv = tempView;
                    break;
                }
            }
            if (flowTv == null) {
                View inflate = View.inflate(mContext, R.layout.main_item_x35_device_flow, mDynamicFl);
                flowTv = inflate.findViewById(R.id.flow_tv);
            }

            shouldShowLTELayout = true;

            flowTv.setVisibility(View.VISIBLE);
            // Text is set only when it differs, which avoids a relayout on every bind.
            if (!mContext.getString(textRes).equals(((TextView) flowTv).getText().toString())) {
                ((TextView) flowTv).setText(textRes);
            }

            if (marginRight <= 0) {
                marginRight = (int) DisplayUtil.dp2px(flowTv.getContext(), 15);
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) flowTv.getLayoutParams();
            // Layout params are reassigned only on change, since setLayoutParams requests a new
            // layout.
            if (lp != null && lp.getMarginEnd() != marginRight) {
                lp.setMarginEnd(marginRight);
                flowTv.setLayoutParams(lp);
            }

            // Direction comes from the default locale, not the view. The tag records which
            // background was applied, so the drawable is set only when the direction changes.
            if (View.LAYOUT_DIRECTION_RTL == TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
                if (!"rtl".equals((String) flowTv.getTag())) {
                    flowTv.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_selector);
                    flowTv.setTag("rtl");
                }
            } else {
                if (!"ltr".equals((String) flowTv.getTag())) {
                    flowTv.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_selector);
                    flowTv.setTag("ltr");
                }
            }

            flowTv.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition < 0) {
                    return;
                }
                if (null != mListener) {
                    mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, eventId);
                }
            });
        }

        private void hideLTEFlowLayout() {
            // shouldShowLTELayout stays unchanged when no flow label has been inflated yet.
            if (mDynamicFl == null || mShowLayout == null) return;
            View hidLayout = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View tempView = mDynamicFl.getChildAt(i);
                if (tempView.getId() == R.id.flow_tv) {
                    hidLayout = tempView;
                    break;
                }
            }

            if (hidLayout != null) {
                shouldShowLTELayout = false;
                hidLayout.setVisibility(View.GONE);
            }
        }

        /**
         * -1 means "none" for tipsResId, msgResIdTwo, eventOtherResId, otherEventType and
         * otherEventIconRes. showBottomTv controls the action button and the package block.
         */
        private void handleCommonEventLayout(DeviceWrapper deviceWrapper, int tipsResId, int msgResId, int msgResIdTwo, int eventResId, int eventType, int eventParam,
                                             int eventOtherResId, int otherEventType, int otherEventIconRes, boolean showBottomTv) {

            View eventView = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View tempView = mDynamicFl.getChildAt(i);
                if (tempView.getId() == R.id.list_common_event_layout) {
                    eventView = tempView;
                    break;
                }
            }
            if (eventView == null) {
                View inflate = View.inflate(mContext, R.layout.main_item_x35_device_event_common, mDynamicFl);
                eventView = inflate.findViewById(R.id.list_common_event_layout);
            }

            if (null != eventView) {
                eventView.setVisibility(View.VISIBLE);
            }

            mShowLayout.add(R.id.list_common_event_layout);
            // 描述信息
            TextView messageTv = eventView.findViewById(R.id.message_tv);

            ImageView tipsIv = eventView.findViewById(R.id.tips_iv);
            if (tipsResId != -1) {
                tipsIv.setVisibility(View.VISIBLE);
                tipsIv.setImageResource(tipsResId);
            } else {
                tipsIv.setVisibility(View.GONE);
            }
            // mHideStatusIv hides the tip icon even when a tipsResId is given.
            if (mHideStatusIv) {
                tipsIv.setVisibility(View.GONE);
            }

            // These three messages may wrap to 4 lines, and all others are single-line. Size and
            // spacing are set in both branches so a recycled holder does not keep another row's
            // settings.
            if (SrcStringManager.SRC_devicelist_lte_recharge_remind == msgResId || SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1 == msgResId || SrcStringManager.SRC_devicelist_4G_trial_package_exhaust == msgResId) {
                messageTv.setMaxLines(4);
                messageTv.setSingleLine(false);
                messageTv.setTextSize(14);
                messageTv.setLineSpacing(0, 1);
            } else {
                messageTv.setMaxLines(1);
                messageTv.setSingleLine(true);
                messageTv.setTextSize(14);
                messageTv.setLineSpacing(0, 1);
            }

            // In this branch the message text is not set here. If the special layout does not
            // handle it and the LTE package can be recharged, the event view is hidden in favour
            // of the recharge reminder. The method then returns before the buttons below are
            // configured.
            if (SrcStringManager.SRC_devicesetting_no_traffic == msgResId || SrcStringManager.SRC_devicesetting_4G_card_package_expired == msgResId) {
                //无流量或者使用套餐过期,显示套餐充值提醒
                boolean handled = handleLTEOutOfflineSpecialLayout(deviceWrapper, messageTv, msgResId, tipsIv);
                if (!handled && this.currentItemBindDeviceWrapper != null && this.currentItemBindDeviceWrapper.getLTE() != null && this.currentItemBindDeviceWrapper.getLTE().canRecharge()) {

                    if (eventView != null) {
                        eventView.setVisibility(View.GONE);
                    }
                    // No traffic maps to the package-exhausted text. An expired package maps to
                    // the subscription-exhausted text.
                    int messageResID = SrcStringManager.SRC_devicesetting_no_traffic == msgResId ? SrcStringManager.SRC_devicelist_4G_package_exhaust2 : SrcStringManager.SRC_devicelist_4G_subscription_exhaust;
                    handleLTERemindLayout(true, messageResID, eventParam);
                    return;
                }
            } else {
                String msg = mContext.getString(msgResId);
                if (msgResIdTwo != -1) {
                    // A second message is appended on its own line.
                    msg = msg + '\n' + mContext.getString(msgResIdTwo);
                }
                if (!msg.equals(messageTv.getText().toString())) {
                    messageTv.setText(msg);
                }
            }
            // Hides a recharge reminder left from a previous bind.
            handleLTERemindLayout(false, -1, -1);

            TextView bottomTv = eventView.findViewById(R.id.event_bottom_tv);
            // The data-exhausted message gets 15dp top padding and a refresh button (event 48).
            // Other messages reset the padding to 0.
            if (msgResId == com.bravora.modulemain.R.string.device_data_exhausted_recharge_active) {
                messageTv.setPaddingRelative(0, (int) DisplayUtil.dp2px(mContext, 15), 0, 0);
                bottomTv.setVisibility(View.VISIBLE);
                bottomTv.setOnClickListener(v -> {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    if (null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, 48);
                        uploadDataLimitLogger(deviceWrapper, "刷新");
                    }
                });
            } else {
                messageTv.setPaddingRelative(0, 0, 0, 0);
                bottomTv.setVisibility(View.GONE);
            }

            TextView eventSwipeOtherTv = eventView.findViewById(R.id.event_tv);
            TextView front4gTv = eventView.findViewById(R.id.event_other_tv);
            ImageView ivPackageBuy = eventView.findViewById(R.id.event_other_image);
            ConstraintLayout packageLayout = eventView.findViewById(R.id.event_other_layout);
            if (showBottomTv) {
                String caption = mContext.getString(eventResId);
                if (!caption.equals(eventSwipeOtherTv.getText().toString())) {
                    eventSwipeOtherTv.setText(eventResId);
                }
                eventSwipeOtherTv.setOnClickListener(v -> {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    if (null != mListener) {
                        // For the data-exhausted message, the refer tag is passed instead of
                        // eventParam, and the click is logged.
                        if (msgResId == com.bravora.modulemain.R.string.device_data_exhausted_recharge_active) {
                            mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, eventType, ReferConstant.CloudStoreV03.REFER_DATA_LIMIT_TIP.referTag);
                            uploadDataLimitLogger(deviceWrapper, "前往充值");
                        } else {
                            mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, eventType, eventParam);
                        }
                    }
                });
                eventSwipeOtherTv.setVisibility(View.VISIBLE);
                //处理套餐购买显示
                if (front4gTv != null && ivPackageBuy != null && packageLayout != null) {
                    if (eventOtherResId != -1) {
                        front4gTv.setText(eventOtherResId);
                        // An icon or type of -1 leaves the current icon and listeners as they are.
                        if (otherEventIconRes != -1) {
                            ivPackageBuy.setImageResource(otherEventIconRes);
                        }
                        if (otherEventType != -1) {
                            front4gTv.setOnClickListener(v -> handleEventOtherClick(v, otherEventType));
                            ivPackageBuy.setOnClickListener(v -> handleEventOtherClick(v, otherEventType));
                        }
                        packageLayout.setVisibility(View.VISIBLE);
                    } else {
                        packageLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                eventSwipeOtherTv.setVisibility(View.GONE);
                if (packageLayout != null) {
                    packageLayout.setVisibility(View.GONE);
                }
            }
        }

        private void handleEventOtherClick(View v, int otherEventType) {
            // A negative position means the item is no longer bound, so the click is dropped.
            int position = getBindingAdapterPosition();
            if (position < 0) return;
            if (null != mListener) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, otherEventType);
            }
        }

        /**
         * Relies on mainItemLtePackageExpiredBinding being set. When showing, the reminder's click
         * sends event 43 with eventParam.
         */
        private void handleLTERemindLayout(boolean show, int messageID, int eventParam) {

            JALog.i("X35DeviceListAdapter", "handleLTERemindLayout " + show);

            if (show) {
                mainItemLtePackageExpiredBinding.messageLteTip.setText(messageID);
                mainItemLtePackageExpiredBinding.rechargeNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentItemBindDeviceWrapper != null && currentItemBindDeviceWrapper.getLTE() != null) {
                            // The stat is uploaded before the position check, so it is logged even
                            // when the click is then dropped.
                            new StatLog("Click4GExpiredRemind")
                                    .putStatItem("DeviceID", currentItemBindDeviceWrapper.getUID())
                                    .putStatItem("expiration_days", currentItemBindDeviceWrapper.getLTE().getLteExpiredDay())
                                    .upload();
                        }
                        int position = getBindingAdapterPosition();
                        if (position < 0) return;
                        if (null != mListener) {
                            mListener.onItemClicked(v, mItemInfos.get(position), position, 43, eventParam);
                        }
                    }
                });
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            }
        }

    }

}
