package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemDeviceSmartDoorLockBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Binds smart door lock cards. It is passed to each status ScrollTextView as its focus callback.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private final Context mContext;
    private OnItemChangedListener mListener;

    /**
     * Holds one door lock card and routes its three click areas to the listener with the current
     * adapter position.
     */
    protected class DoorLockViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mContentLl;

        ImageView mDevIv;

        LinearLayout mInfoLl;

        TextView mNameTv;

        BatteryView mBatteryBv;

        ImageView mSignalIv;

        ImageView mMenuIv;

        ImageView mDoorStateIv;
        TextView mDoorStateTv;

        ScrollTextView mStateTv;

        TextView mUpdateTimeTv;

        LinearLayout mOfflineLl;
        TextView mOfflineTv;
        TextView mShareIconTv;

        public DoorLockViewHolder(MainItemDeviceSmartDoorLockBinding itemBinding) {
            super(itemBinding.getRoot());

            mContentLl = itemBinding.contentLl;

            mDevIv = itemBinding.devIv;

            mInfoLl = itemBinding.infoLl;

            mNameTv = itemBinding.nameTv;

            mBatteryBv = itemBinding.batteryBv;

            mSignalIv = itemBinding.signalIv;

            mMenuIv = itemBinding.menuIv;

            mDoorStateIv = itemBinding.doorStateIv;
            mDoorStateTv = itemBinding.doorStateTv;

            mStateTv = itemBinding.stateTv;

            mUpdateTimeTv = itemBinding.updateTimeTv;

            mOfflineLl = itemBinding.offlineLl;
            mOfflineTv = itemBinding.offlineTv;

            mShareIconTv = itemBinding.shareTv;

            mStateTv.setNeedFocusCallBack(X35DeviceListAdapter.this);

            mContentLl.setOnClickListener(this::clickMajor);
            mMenuIv.setOnClickListener(this::clickMenu);
            mOfflineLl.setOnClickListener(this::clickOffline);
        }

        public void clickMajor(View view) {
            // A negative position (no position during layout changes) or a missing listener drops
            // the click. Action codes are 1 for the card, 2 for the menu and 4 for the offline
            // row.
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 1);
            }
        }

        public void clickMenu(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 2);
            }
        }

        public void clickOffline(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 4);
            }
        }

        /**
         * Resolves the lock state, signal and battery once, then updates battery, signal, door,
         * status and update time from them.
         */
        protected void handleItemBind(DeviceWrapper deviceWrapper) {
            // Builds the localized "(share)" prefix. For shared devices it is stored on the info
            // and removed once from the start of the nickname, using a quoted pattern so the
            // brackets match literally.
            String sharePreString = "("
                    + mContext.getResources().getString(SrcStringManager.SRC_share)
                    + ")";

            String nickName = deviceWrapper.getNickname();
            if (deviceWrapper.isFromShare()) {
                deviceWrapper.getInfo().setShareNickNamePre(sharePreString);
            }
            if (deviceWrapper.isFromShare()) {
                mShareIconTv.setVisibility(View.VISIBLE);
                if (nickName.startsWith(sharePreString)) {
                    mNameTv.setText(nickName.replaceFirst(Pattern.quote(sharePreString), ""));
                } else {
                    mNameTv.setText(nickName);
                }
            } else {
                mShareIconTv.setVisibility(View.GONE);
                mNameTv.setText(nickName);
            }

            // Temporary devices get a different name color.
            mNameTv.setTextColor(mContext.getResources().getColor(deviceWrapper.isTemporaryDev() ? R.color.src_text_c5 : R.color.src_text_c46));

            String smartLockDoor;
            Integer signal;
            Integer batteryPower;

            // Fetched options are read directly. Otherwise cached values are used so the card is
            // not blank before options arrive.
            Options options = deviceWrapper.getDevice().getOptions();
            if (options.isGot()) {
                smartLockDoor = options.getSmartLockDoor();
                signal = options.getChannelSignal(0);
                batteryPower = options.getChannelBattery(0);
            } else {
                JSONObject oldOptionObj = null;
                // Swap the options' pending command object for the cached one keyed by the connect
                // key, so the getters below read cached values. The previous object is kept only
                // when a cache entry exists, and is put back after the reads.
                synchronized (this) {
                    JSONObject cacheObj = DevSettingOptionsHelper.getInstance().getCache(deviceWrapper.getDevice().getConnectKey());
                    // 判断缓存中是否有数据
                    if (cacheObj != null) {
                        oldOptionObj = ((CommonOption) options).getGettingOptionObj();
                        // 旧的指令数据临时使用缓存数据来填充
                        ((CommonOption) options).setGettingOptionObj(cacheObj);
                    }
                }

                // 使用缓存来更新显示
                smartLockDoor = options.getSmartLockDoor();
                signal = options.getChannelSignal(0);
                batteryPower = options.getChannelBattery(0);

                // Restore happens only when a previous object was saved. If the getter returned
                // null, the cached object stays installed on the options.
                if (oldOptionObj != null) {
                    // 恢复指令数据
                    ((CommonOption) options).setGettingOptionObj(oldOptionObj);
                }
            }

            handleBatteryInfo(deviceWrapper, batteryPower);

            handleSignalInfo(deviceWrapper, signal);

            handleDoorState(deviceWrapper, smartLockDoor);

            handleState(deviceWrapper);

            handleUpdateTime(deviceWrapper);
        }

        private void handleUpdateTime(DeviceWrapper deviceWrapper) {
            Date optTime = deviceWrapper.getOptTime();
            if (optTime == null) {
                mUpdateTimeTv.setText("");
            } else {
                // Locale.US keeps the digits fixed. A time like 7 March 14:05 shows as "03/07
                // 14:05". A null time clears the text.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.US);
                mUpdateTimeTv.setText(
                        String.format("%1$s %2$s",
                                mUpdateTimeTv.getResources().getString(R.string.devicelist_smart_status_update_time),
                                dateFormat.format(optTime)));
            }

        }

        private void handleDoorState(DeviceWrapper deviceWrapper, String smartLockDoor) {
            // Counts as connected when online or dormant, or when connecting right after dormancy.
            // The same test is repeated in handleSignalInfo and handleBatteryInfo, so all three
            // must change together.
            boolean isConnected = (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online
                    || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy);
            if (!isConnected) {
                isConnected = ((deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_dormancy)
                        && deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection);
            }
            int resId = R.mipmap.devicelist_card_ic_lockon;
            int colorId = R.color.src_c1;
            int doorDescription = R.string.devicelist_smart_status_door_close;
            if (!isConnected) {
                resId = R.mipmap.devicelist_card_ic_lockoffline;
                colorId = R.color.src_c83;
            }

            // A null or empty state hides the door row. An unrecognised value still shows it with
            // the closed-door text and the default icon and color.
            int doorIconState = TextUtils.isEmpty(smartLockDoor) ? View.INVISIBLE : View.VISIBLE;
            if (!TextUtils.isEmpty(smartLockDoor)) {
                switch (smartLockDoor) {
                    case "Open":
                        // 门开着未上锁
                        doorDescription = R.string.devicelist_smart_status_door_not_lock;
                        if (isConnected) {
                            resId = R.mipmap.devicelist_card_ic_lockoff;
                            colorId = R.color.src_c103;
                        }
                        break;
                    case "LockClose":
                        // 已上锁关门
                        doorDescription = R.string.devicelist_smart_status_door_close;
                        break;
                    case "HalfClose":
                        // 大门半开
                        doorDescription = R.string.devicelist_smart_status_door_half_open;
                        if (isConnected) {
                            resId = R.mipmap.devicelist_card_ic_lockoff;
                            colorId = R.color.src_text_c83;
                        }
                        break;
                    case "UnLockClose":
                        // 已开锁关门
                        doorDescription = R.string.devicelist_smart_log_door_unlocked;
                        if (isConnected) {
                            resId = R.mipmap.devicelist_card_ic_lockoff;
                            colorId = R.color.src_text_c83;
                        }
                        break;
                }
            }

            // Only the text view's visibility is compared, so the icon and text must always be set
            // together here.
            if (doorIconState != mDoorStateTv.getVisibility()) {
                mDoorStateIv.setVisibility(doorIconState);
                mDoorStateTv.setVisibility(doorIconState);
            }

            if (doorIconState == View.VISIBLE) {
                String oldTag = (String) mDoorStateTv.getTag();
                // The tag holds icon, text and color ids joined with "&". Views are rebound only
                // when this combination changes, which skips redundant image and text loads on
                // every bind.
                String newTag = resId + "&" + doorDescription + "&" + colorId;
                if (!newTag.equals(oldTag)) {
                    mDoorStateTv.setTag(newTag);
                    mDoorStateIv.setImageResource(resId);
                    mDoorStateTv.setText(doorDescription);
                    mDoorStateTv.setTextColor(mContext.getResources().getColor(colorId));
                }
            }

        }

        private void handleSignalInfo(DeviceWrapper deviceWrapper, Integer signal) {
            int signalResId = R.mipmap.devicelist_card_ic_signal_high;

            boolean isConnected = (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online
                    || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy);
            if (!isConnected) {
                isConnected = (deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_dormancy)
                        && deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection;
            }

            // Thresholds are above 50 for high, 31 to 50 for medium, and 0 to 30 for low. For
            // example, 50 gives medium. A null or negative value, or a disconnected device, gets
            // the offline icon.
            if (isConnected && signal != null && signal >= 0) {
                if (signal > 50) {
                    signalResId = R.mipmap.devicelist_card_ic_signal_high;
                } else if (signal > 30) {
                    signalResId = R.mipmap.devicelist_card_ic_signal_medium;
                } else {
                    signalResId = R.mipmap.devicelist_card_ic_signal_low;
                }
            } else {
                signalResId = R.mipmap.devicelist_card_ic_signal_offline;
            }

            Integer oldTag = (Integer) mSignalIv.getTag();
            // The Integer tag is unboxed for the comparison. The image is reloaded only when the
            // icon id changes.
            if (oldTag == null || oldTag != signalResId) {
                mSignalIv.setImageResource(signalResId);
                mSignalIv.setTag(signalResId);
            }
        }

        private void handleBatteryInfo(DeviceWrapper deviceWrapper, Integer batteryPower) {
            // A missing reading becomes -1, which falls into the grey branch below.
            if (batteryPower == null) {
                batteryPower = -1;
            }
            int batteryColor = mContext.getResources().getColor(R.color.src_c1);

            boolean isConnected = (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online
                    || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy);
            if (!isConnected) {
                isConnected = (deviceWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_dormancy)
                        && deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection;
            }

            // At 20 or below the battery turns red. For example, 20 is red and 21 keeps the
            // default color. A disconnected device or unknown power is grey.
            if (isConnected && batteryPower >= 0) {
                if (batteryPower <= 20) {
                    // 电量不足变为红色样式
                    batteryColor = Color.parseColor("#F65050");
                }
            } else {
                batteryColor = Color.parseColor("#BBBBBB");
            }

            String oldTag = (String) mBatteryBv.getTag();
            // Keyed on both color value and power, so a color change alone still redraws the
            // battery.
            String newTag = batteryColor + "#" + batteryPower;
            if (!newTag.equals(oldTag)) {
                mBatteryBv.setTag(newTag);
                mBatteryBv.updateBatteryInfo(new BatteryView.Builder()
                        .setPower(batteryPower)
                        .setBatteryColor(batteryColor)
                        .setPaintColor(batteryColor)
                        .build());
            }
        }

        private void handleState(DeviceWrapper deviceWrapper) {
            int description = deviceWrapper.getConnectDescription();
            // The offline id is swapped only for display. The checks below still use the original
            // connect description.
            if (description == SrcStringManager.SRC_myDevice_offline) {
                description = R.string.devicelist_smart_status_offline;
            }

            // Everything below, including the animation and the offline row, runs only when the
            // displayed text changes. Rebinding the same state leaves the current drawable
            // untouched.
            if (!mContext.getString(description).equals(mStateTv.getText().toString())) {
                mStateTv.setText(description);

                // Blink only while connecting, and not when the last state was dormancy, which is
                // treated as still connected elsewhere.
                boolean isShowAnim = deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection;
                if (isShowAnim) {
                    // 如果上一次状态是休眠设备, 则不使用动画效果
                    isShowAnim = deviceWrapper.getLastConnectDescriptionId() != SrcStringManager.SRC_devicelist_dormancy;
                }
                int showOfflineTag = View.GONE;
                int textVisibility = View.VISIBLE;
                if (isShowAnim) {
                    // 显示循环闪烁动画
                    Drawable startDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_org_dot, null);

                    AnimationDrawable frameAnim = new AnimationDrawable();
                    // Two 600 ms frames, the second fully transparent, give a 1.2 s blink that
                    // loops because one-shot is off.
                    frameAnim.addFrame(startDrawable, 600);

                    Drawable endDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_org_dot, null);
                    endDrawable.setAlpha(0);
                    frameAnim.addFrame(endDrawable, 600);

                    frameAnim.setOneShot(false);

                    mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(frameAnim, null, null, null);

                    // Posted so the animation starts after the drawable has been set on the view.
                    mStateTv.post(frameAnim::start);

                    deviceWrapper.getDevStatusHelper();
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline) {
                        // 设备离线时长大于3天
                        long offlineTime = deviceWrapper.getDevStatusHelper().offlineTime;
                        if (System.currentTimeMillis() - offlineTime > 3 * 24 * 60 * 60 * 1000L) {
                            textVisibility = View.GONE;
                        }
                    } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online) {
                        textVisibility = View.GONE;
                    }
                } else {
                    // Offline shows the red dot and the offline row. Any other non-animated state
                    // hides the status text.
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline) {
                        Drawable frameAnim = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_red_dot, null);
                        mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(frameAnim, null, null, null);
                        showOfflineTag = View.VISIBLE;
                    } else {
                        textVisibility = View.GONE;
                    }
                }

                if (mStateTv.getVisibility() != textVisibility) {
                    mStateTv.setVisibility(textVisibility);
                }

                if (mOfflineLl.getVisibility() != showOfflineTag) {
                    mOfflineLl.setVisibility(showOfflineTag);
                }
            }
        }
    }
}
