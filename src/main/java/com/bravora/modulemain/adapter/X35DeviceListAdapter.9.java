package com.bravora.modulemain.adapter;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.nordatra.base.log.JALog;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.databinding.MainItemLteUpcomingExpireBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private OnItemChangedListener mListener;
    private Set<String> mAlreadyUploadDeviceLteTipLogDeviceSet = new HashSet<>();
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private final Context mContext;

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        private String shareTipStatus = "无";
        private DeviceWrapper currentItemBindDeviceWrapper;
        BatteryView mBatteryView;
        TextView mBatteryTextView;
        TextView shareTipBubbleTv;
        TextView mAiTag;

        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;
        MainItemLteUpcomingExpireBinding mainItemLteUpcomingExpireBinding;

        private final List<Integer> mShowLayout = new ArrayList<>();

        public void clickAi(View view) {
            // getAdapterPosition is negative while the holder is unbound or a layout change is
            // pending. The guard keeps mItemInfos from being indexed with -1.
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            String tagType;
            // The tag is read only while the AI tag is visible, and it must hold a String. A
            // hidden tag reports "无标签" instead.
            if (mAiTag.getVisibility() == View.VISIBLE) {
                tagType = (String) mAiTag.getTag();
            } else {
                tagType = "无标签";
            }

            // The item at this position must be a DeviceWrapper, or the cast throws
            // ClassCastException.
            DeviceWrapper item = (DeviceWrapper) mItemInfos.get(position);
            uploadAiClickLog(item, tagType);
            String tips = "设备列表_设备卡片_AI告警_" + tagType;
            mListener.onItemClicked(view, item, position, 47, tips);
        }

        private void uploadAiClickLog(DeviceWrapper item, String tagType) {
            NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_AICLICK,"FrameLayout");
            statLog.putStatItem("TagType",tagType);
            statLog.upload();
        }

        public void clickMessage(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 6);
        }

        public void clickCloudPlayback(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            String tips = null;
            String tagType = getTagType();
            DeviceWrapper item = (DeviceWrapper) mItemInfos.get(position);
            // The cloud click log and tips are produced only for a non-empty tag type. Otherwise
            // tips is passed as null.
            if (!TextUtils.isEmpty(tagType)) {
                uploadCloudClickLog(item, tagType);
                tips = "设备列表_设备卡片_云存储_" + tagType;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 38, tips);
        }

        public void clickShare(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            // The click time is stored per device UID before the bubble is reset.
            HabitCache.saveShareTipLastClickTime(((DeviceWrapper) mItemInfos.get(position)).getUID(), System.currentTimeMillis());
            resetShareTipState();
            //点击分享时上传通知分享提示气泡的状态
            String tips = shareTipStatus;
            mListener.onItemClicked(view, mItemInfos.get(position), position, 5,tips);
        }

        public void clickPlayback(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 7);
        }

        public void clickSetting(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 8);
        }

        public void clickMajor(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 1);
        }

        void onArmClicked(View view) {
            int position = getAdapterPosition();
            if (position < 0 || mListener == null) {
                return;
            }
            mListener.onItemClicked(view, mItemInfos.get(position), position, 32);
        }

        protected void handleItemBind(DeviceWrapper item){
            JALog.i("X35DeviceListAdapter", "handleItemBind " + item.getUID());
            currentItemBindDeviceWrapper = item;
            // A recycled holder still carries the last device's state, so the layout list, the
            // share bubble and the expired banner are reset before the handlers run.
            mShowLayout.clear();
            resetShareTipState();
            mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            handleThumbnail(item);
            handleTitle(item);
            handleIdState(item);
            handleMenu(item);
            handlerItemLteUpcomingExpire(item);
            handlePlayOrOtherStatus(item);
            handleBatteryInfo(item);

            handleLowBatteryWarnLayout(item);

            checkAIExperienceStatus(item);
        }

        /**
         * 重置分享提示气泡
         */
        private void resetShareTipState() {
            shareTipBubbleTv.setVisibility(View.GONE);
            shareTipStatus = "无";
        }

        private void handleBatteryInfo(DeviceWrapper item) {
            if (item.isBinocularDevice() || item.isBatteryDualDoorBellDev()
                    || item.isBatterySingleDoorBellDev()) {
                // Only channel 0's battery is read, even for binocular devices.
                Integer battery = item.getDevice().getOptions().getChannelBattery(0);

                // A null or non-positive reading hides both battery views, so 0% shows nothing.
                if (battery == null || battery <= 0){
                    setBatteryViewIsGone();
                } else {
                    (mBatteryTextView).setVisibility(View.VISIBLE);
                    mBatteryView.setVisibility(View.VISIBLE);

                    BatteryView.Builder builder = new BatteryView.Builder();
                    builder.setPower(battery);
                    // At 20 or below the battery is drawn red. For example, 20 is red and 21 uses
                    // the theme color.
                    if (battery <= 20) {
                        builder.setBatteryColor(Color.parseColor("#ff4a4a"));
                    } else {
                        builder.setBatteryColor(mContext.getResources().getColor(R.color.src_c74));
                    }
                    mBatteryView.updateBatteryInfo(builder.build());
                    final String s = battery + "%";
                    mBatteryTextView.setText(s);
                }

            } else {
                setBatteryViewIsGone();
            }
        }

        private void setBatteryViewIsGone() {
            (mBatteryTextView).setVisibility(View.GONE);
            mBatteryView.setVisibility(View.GONE);
        }

        private void handlerItemLteUpcomingExpire(DeviceWrapper item) {

            LTEAPI lteapi = item.getLTE();
            // If any of these three conditions fails, the else branch hides the bar.
            if (HabitCache.getIOT4G() == 1 && lteapi.getSpChannel() == 8 && lteapi.hasPaidPackageType()) {
                // A lifetime package or a non-empty pack list at index 0 hides the bar before the
                // remaining days are checked.
                if (lteapi.lifeTimePackage() || !CollectionUtils.isEmpty(lteapi.getPackList(0))) {
                    //如果有流量包或永久包则不显示
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }
                int lteRemainDay = lteapi.getLteRemainDay();
                // Only remaining days in 1..7 show the bar. For example, 0 or 8 hides it, while 1
                // and 7 show it.
                if (lteRemainDay <= 0 || lteRemainDay > 7) {
                    //只显示7天以内的套餐到期的4g设备
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }
                // The bar stays hidden for the rest of the calendar day on which the stored
                // close-or-click time falls. It can reappear from the next day on.
                if (DateUtils.isToday(lteapi.getLteOptionCloseOrClickTime())) {
                    //如果今天点击过了
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }

                // Set.add returns true only for a UID not yet in the set, so this renewal-reminder
                // log is uploaded once per device for the life of the set, even though recycling
                // rebinds the same device many times.
                if (mAlreadyUploadDeviceLteTipLogDeviceSet.add(item.getUID())) {
                    //上传4G到期的设备
                    StatLog statLog = new StatLog("RenewalRemindFloatingBar_4G");
                    statLog.putStatItem("DeviceID", item.getUID());
                    statLog.putStatItem("remaining_days", lteRemainDay);
                    statLog.upload();
                }

                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.VISIBLE);
                // The day count is passed to the format string as a String.
                mainItemLteUpcomingExpireBinding.messageTv.setText(mContext.getString(R.string.devicelist_will_be_deactivated, "" + lteRemainDay));
                mainItemLteUpcomingExpireBinding.messageTv.setSelected(true);
                // Listeners are set again on every bind because holders are recycled. Each lambda
                // captures this bind's item and lteRemainDay, so the previous device's listeners
                // are replaced.
                mainItemLteUpcomingExpireBinding.ivClose.setOnClickListener(v -> {
                    clickClose4GLteTips(item);
                    StatLog statLog = new StatLog("Click4GRenewalRemindFloatingBar");
                    statLog.putStatItem("DeviceID", item.getUID());
                    statLog.putStatItem("Click", "关闭");
                    statLog.putStatItem("remaining_days", lteRemainDay);
                    statLog.upload();
                });

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLteUpcomingClick(item, v, lteRemainDay);
                    }
                };
                mainItemLteUpcomingExpireBinding.listUpcoming.setOnClickListener(onClickListener);
                mainItemLteUpcomingExpireBinding.eventView.setOnClickListener(v -> onLteUpcomingClick(item, v, lteRemainDay));
            } else {
                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            }
        }

        /**
         * Both the bar and its event view route here, so they share the same "马上充值" log fields.
         */
        private void onLteUpcomingClick(DeviceWrapper item, View v, int lteRemainDay) {
            clickLtePaid(item, v);
            StatLog statLog = new StatLog("Click4GRenewalRemindFloatingBar");
            statLog.putStatItem("DeviceID", item.getUID());
            statLog.putStatItem("Click", "马上充值");
            statLog.putStatItem("remaining_days", lteRemainDay);
            statLog.upload();
        }
    }

}
