package com.bravora.modulemain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.http.log.ans.DataLimitLogger;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.X35LteCardWaringDialog;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;

    /**
     * 已经上报过的设备
     */
    private Set<String> mAlreadyUploadDataLimitLogDeviceSet = new HashSet<>();
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    private OnItemChangedListener mListener;


    private boolean mJingMaiStyle = false;


    /**
     * Holder whose extra warning layouts are inflated into mDynamicFl on demand and reused across
     * binds; mShowLayout lists the IDs that are currently meant to be shown.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        /**
         * 当前显示的额外布局ID
         * 4G按钮: ll_4g_and_clound
         * TF卡异常: tfcard_tv
         * 低电量: low_battery_tv
         * 视频服务: video_service_layout
         */
        private final List<Integer> mShowLayout;
        ImageView mPlayIv;
        FrameLayout mDynamicFl;

        private boolean shouldShowLTETopRightLayout = false;

        /**
         * 设备列表页面打点
         * 有按钮名称时每次都上传,没有按钮名称时每个设备只上传一次
         **/
        private void uploadDataLimitLogger(DeviceWrapper dev, String buttonName) {

            boolean hasPopWindow = !TextUtils.isEmpty(buttonName);
            // Calls without a button name are logged once per UID for the lifetime of this
            // adapter; the set is never cleared here, so rebinding does not log again. Calls with
            // a button name are logged every time.
            if (!hasPopWindow) {
                //如果是弹窗的,则不需要限制上传不同的字段 , 非弹窗的需要限制,只上传一次
                if (mAlreadyUploadDataLimitLogDeviceSet.contains(dev.getUID())) {
                    return;
                }
                mAlreadyUploadDataLimitLogDeviceSet.add(dev.getUID());
            }
            //分为外层是否有弹窗
            final DataLimitLogger dataLimitLogger = new DataLimitLogger(hasPopWindow);
            dataLimitLogger.recordDeviceID(dev.getUID());
            dataLimitLogger.recordModel(dev.getModel());
            dataLimitLogger.recordDeviceICCID(dev.getLTE().getICCID());
            //实体按钮名称
            dataLimitLogger.recordButtonName(buttonName);
            //提示所在位置：
            dataLimitLogger.recordTipPosition("设备列表页");
            dataLimitLogger.upload();

        }

        /**
         * 4G卡动态布局处理
         *
         * @param shouldShowStringRes   显示的文本
         * @param shouldShowDraWableRes 显示的图标
         * @param typeID                点击回调的类型
         */
        private void handlerTopRightLayout(final int shouldShowStringRes, final int shouldShowDraWableRes, final int typeID) {
            // Recorded once even when several LTE warnings reuse the same layout.
            if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                mShowLayout.add(R.id.ll_4g_and_clound);
            }

            //循环查找当前的布局是否存在
            View targetLayout = null;
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View childView = mDynamicFl.getChildAt(i);
                if (childView.getId() == R.id.ll_4g_and_clound) {
                    targetLayout = childView;
                    break;
                }
            }
            if (targetLayout == null) {
                // Inflating with mDynamicFl as root attaches the layout and returns the root, so
                // the target view has to be looked up by ID.
                targetLayout = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl).findViewById(R.id.ll_4g_and_clound);
            }
            //找到子布局需要操作的View
            shouldShowLTETopRightLayout = true;
            TextView tv = targetLayout.findViewById(R.id.using_other_card_tv);
            tv.setVisibility(View.VISIBLE);
            //修改文本
            tv.setText(shouldShowStringRes);
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(mContext.getResources(), shouldShowDraWableRes, null), null, null, null);
            // The position is read at click time because the holder may have been rebound since; a
            // negative position (not in the list) is ignored.
            tv.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition >= 0 && mListener != null) {
                    mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, typeID);
                }
            });
            //向下移动10
            ViewGroup.MarginLayoutParams clound4gAndDeviceWarningLayout = (ViewGroup.MarginLayoutParams) targetLayout.getLayoutParams();
            if (clound4gAndDeviceWarningLayout != null) {
                // 10dp is the default offset; handleLowBatteryWarnLayout moves this layout to 46dp
                // when the battery warning is shown.
                clound4gAndDeviceWarningLayout.topMargin = (int) DisplayUtil.dp2px(mContext, 10);
                targetLayout.setLayoutParams(clound4gAndDeviceWarningLayout);
            }

        }


        /**
         * 隐藏4G卡动态布局
         */
        private void hide4GTopRightLayout() {
            if (mDynamicFl != null && mShowLayout != null) {
                TextView mUsingOtherCardTv = mDynamicFl.findViewById(R.id.using_other_card_tv);
                if (mUsingOtherCardTv != null) {
                    mUsingOtherCardTv.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 是否能够显示警告布局
         *
         * @param waringType   类型
         *                     {@link X35LteCardWaringDialog.WaringType}
         * @param deviceBinded 需要判断的设备实体类,主要提取信息
         * @return true 代表缓存中没有该类型的记录或记录为TRUE
         */
        private boolean checkTopRightLayout(X35LteCardWaringDialog.WaringType waringType, DeviceWrapper deviceBinded) {
            // Returns false only when the per-device cache holds this warning type explicitly set
            // to false. No UID, no cache, or no entry for the type all allow the warning.
            if (deviceBinded != null && !TextUtils.isEmpty(deviceBinded.getUID())) {
                Map<String, Boolean> warningMap;
                String device_online_waring_info = HabitCache.getDeviceOnLineWaringInfo(deviceBinded.getUID());
                if (TextUtils.isEmpty(device_online_waring_info)) {
                    // Sized for every warning type plus one, so filling it does not need to grow
                    // the map.
                    warningMap = new HashMap<>(X35LteCardWaringDialog.WaringType.values().length + 1);
                } else {
                    warningMap = JsonUtils.fromJsonToMap(device_online_waring_info, String.class, Boolean.class);
                }
                //如果有这个字段的时候才需要判断是否为TRUE
                if (warningMap.containsKey(waringType.tag)) {
                    return Boolean.TRUE.equals(warningMap.get(waringType.tag));
                }
            }
            return true;
        }

        /**
         * 未识别的4G卡:设备支持4G但没有ICCID
         */
        private void handleUnKnowLteCardLayout(DeviceWrapper dev, int status) {

            // Each LTE warning applies only to a device whose status is the online string ID.
            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }

            //DeviceWrapper 确保有4G功能 , 否则直接return掉
            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                // A 4G device with no ICCID counts as an unknown card, but only after the LTE
                // options have been obtained, so it is not reported while they are still loading.
                if (TextUtils.isEmpty(dev.getLTE().getICCID())) {
                    //已经获取到4G配置后才判断
                    if (dev.getDisplay().getCache().alreadyObtainOptionLte() && checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_UN_KNOW_CARD, dev)) {
                        handlerTopRightLayout(SrcStringManager.SRC_devicelist_not_recognized_4G, R.mipmap.card_unidentified, 28);
                    }
                }
            }
        }

        /**
         * 4G卡无流量提示
         */
        private void handleLteFlowLayoutWaring(DeviceWrapper dev, int status) {

            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }
            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                if (checkTopRightLayout(X35LteCardWaringDialog.WaringType.NO_FLOW, dev)) {
                    handlerTopRightLayout(SrcStringManager.SRC_Devicesetting_No_flow, R.mipmap.card_null, 29);
                }
            }
        }

        /**
         * 物联卡需要异常报警：卡状态异常
         */
        private void handlerCardStateExceptionWaring(DeviceWrapper dev, int status) {

            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }

            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                //物联卡异常: tips==ONLY_TIPS 且卡状态为100
                if (SimCardInfo.TipsType.ONLY_TIPS.equals(dev.getLTE().getTipsType()) && 100 == dev.getLTE().getCardStatus()) {
                    if (checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_CARD_EXCEPTION, dev)) {
                        handlerTopRightLayout(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G, R.mipmap.card_exceptions, 31);
                    }
                }
            }
        }

        /**
         * 设备流量卡套餐到期
         */
        private void handlerPackageExpiredWaring(DeviceWrapper dev, int status) {

            if (status != SrcStringManager.SRC_myDevice_online) {
                return;
            }
            if (dev != null && dev.getLTE() != null && dev.getLTE().isSupport()) {
                //套餐到期警告需要 设备已经获取到LTE相关到期时间 ,并且已经过期
                if (dev.getLTE().getFlowStopTime() > 0 && dev.getLTE().isExpired()) {
                    if (checkTopRightLayout(X35LteCardWaringDialog.WaringType.PACKAGE_EXPIRED, dev)) {
                        handlerTopRightLayout(SrcStringManager.SRC_devicesetting_4G_card_package_expired, R.mipmap.card_null, 30);
                    }
                }
            }

        }

        /**
         * 设备处理TF卡布局
         *
         * @param dev    需要处理的设备数据
         * @param status DescriptionID
         */
        private void handleTfCardLayout(DeviceWrapper dev, int status) {

            //在线或休眠状态才处理
            if (status == SrcStringManager.SRC_myDevice_online || status == SrcStringManager.SRC_devicelist_dormancy) {
                //TF卡异常
                MonitorDevice monitorDevice = dev.getDevice();
                Options option = monitorDevice.getOptions();
                String tfErrorStr = mContext.getResources().getString(SrcStringManager.SRC_alarm_tf_exception);
                // The TF state is compared as the localized text that SettingUtil returns against
                // the localized error string.
                if (!dev.isNoTFCardDev() && option.isGot() && option.getTFCardStatus() != null &&
                        SettingUtil.getTFStateValue(mContext, option.getTFCardStatus()).equals(tfErrorStr)) {
                    //TF卡异常时显示
                    mShowLayout.add(R.id.tfcard_tv);
                    //循环查找当前的布局是否存在
                    View targetLayout = null;
                    for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                        View childView = mDynamicFl.getChildAt(i);
                        if (childView.getId() == R.id.tfcard_tv) {
                            targetLayout = childView;
                            break;
                        }
                    }
                    if (targetLayout == null) {
                        targetLayout = View.inflate(mContext, R.layout.main_item_x35_device_tfcard, mDynamicFl).findViewById(R.id.tfcard_tv);
                    }
                    TextView tv = (TextView) targetLayout;
                    tv.setOnClickListener(v -> {
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition >= 0 && mListener != null) {
                            mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, 14);
                        }
                    });
                    int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
                    // 1 is the right-to-left layout direction. The tag stores the applied
                    // direction, so the background is set again only when the direction changes.
                    if (1 == direction) {
                        if (!"rtl".equals((String) tv.getTag())) {
                            tv.setBackgroundResource(R.drawable.main_item_x35_cloud_rtl_shape);
                            tv.setTag("rtl");
                        }
                    } else {
                        if (!"ltr".equals((String) tv.getTag())) {
                            tv.setBackgroundResource(R.drawable.main_item_x35_cloud_ltr_shape);
                            tv.setTag("ltr");
                        }
                    }
                    //向下移动
                    ViewGroup.MarginLayoutParams targetLayoutOption = (ViewGroup.MarginLayoutParams) targetLayout.getLayoutParams();
                    if (targetLayoutOption != null) {
                        // Placed at 46dp, below the 4G/cloud layout at its default 10dp.
                        targetLayoutOption.topMargin = (int) DisplayUtil.dp2px(mContext, 46);
                        targetLayout.setLayoutParams(targetLayoutOption);
                    }
                }
            }
        }

        private int getDisplayPower(DeviceWrapper dev) {
            MonitorDevice monitorDevice = dev.getDevice();
            Options option = monitorDevice.getOptions();
            String status = option.getChannelBatteryStatus(0);
            // -1 means no battery level is known, and the low battery and cache fallback checks
            // rely on it.
            int displayPower = -1;
            if (option.isGot()) {
                String lowerCaseBatteryStatus = status != null ? status.toLowerCase() : null;
                if (!TextUtils.isEmpty(lowerCaseBatteryStatus) && !TextUtils.equals(lowerCaseBatteryStatus, "none") && option.getChannelBattery(0) != null) {
                    displayPower = option.getChannelBattery(0);
                }
            } else {
                JSONObject list = null;
                // The cache is swapped into the shared option object and the swap is guarded on
                // this holder, so the battery read below sees cached values while the option has
                // not been fetched yet.
                synchronized (this) {
                    JSONObject cache = DevSettingOptionsHelper.getInstance().getCache(dev.getDevice().getConnectKey());
                    if (cache != null) {
                        //备份原数据，防止与其他逻辑发生冲突
                        CommonOption commonOption = (CommonOption) option;
                        // Keep the object currently being fetched, so it can be put back once the
                        // battery has been read from the cache.
                        list = commonOption.getGettingOptionObj();
                        //根据缓存替换数据
                        commonOption.setGettingOptionObj(cache);
                    }
                }
                status = option.getChannelBatteryStatus(0);
                String lowerCaseBatteryStatus = status != null ? status.toLowerCase() : null;
                if (!TextUtils.isEmpty(lowerCaseBatteryStatus) && !TextUtils.equals(lowerCaseBatteryStatus, "none") && option.getChannelBattery(0) != null) {
                    displayPower = option.getChannelBattery(0);
                }
                //恢复原数据
                if (list != null) {
                    CommonOption commonOption = (CommonOption) option;
                    commonOption.setGettingOptionObj(list);
                }
            }
            //设备未连接且没有得到电量时，从设备电量缓存数据获取。
            if (!dev.getDevice().isConnected(0) && displayPower == -1) {
                float power = DevPowerSignalInfoPool.getDevicePower(dev.getUID());
                if (power >= 0 && power <= 100) {
                    displayPower = (int) power;
                }
            }
            return displayPower;
        }

        /**
         * 低电量提示处理
         *
         * @param dev
         */
        private void handleLowBatteryWarnLayout(DeviceWrapper dev) {
            // The low battery warning only exists in the mJingMaiStyle layout.
            if (!mJingMaiStyle) {
                return;
            }
            //先隐藏低电量布局
            hideLowBatteryLayout();
            //只有电池设备才提示
            if (!dev.isBatteryDev()) {
                return;
            }
            //不支持4G的,不显示
            if (!dev.getLTE().isSupport()) {
                return;
            }

            int displayPower = getDisplayPower(dev);
            // Only a known level below 20 shows the warning; -1 (unknown) and 20 or more do not.
            if (displayPower >= 0 && displayPower < 20) {
                if (!mShowLayout.contains(R.id.low_battery_tv)) {
                    mShowLayout.add(R.id.low_battery_tv);
                }
                //循环查找当前的布局是否存在
                View targetLayout = null;
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View childView = mDynamicFl.getChildAt(i);
                    if (childView.getId() == R.id.low_battery_tv) {
                        targetLayout = childView;
                        break;
                    }
                }
                if (targetLayout == null) {
                    targetLayout = View.inflate(mContext, R.layout.main_item_x35_device_battery_less_20, mDynamicFl).findViewById(R.id.low_battery_tv);
                }
                //找到子布局需要操作的View
                TextView tv = targetLayout.findViewById(R.id.low_battery_tv);
                tv.setVisibility(View.VISIBLE);
                tv.setText(mContext.getString(R.string.message_Battery_lower_charge, "20%"));

                View lte_and_cloud = null;
                View tfcard = null;
                //另外两个按钮
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View childView = mDynamicFl.getChildAt(i);
                    if (childView.getId() == R.id.ll_4g_and_clound) {
                        lte_and_cloud = childView;
                    }
                    if (childView.getId() == R.id.tfcard_tv) {
                        tfcard = childView;
                    }
                }
                // These margins are overwritten if handlerTopRightLayout or handleTfCardLayout
                // runs for this item after this method.
                ViewGroup.MarginLayoutParams cloudAndLTELayoutParams = null;
                ViewGroup.MarginLayoutParams tfCardLayoutParams = null;
                if (lte_and_cloud != null) {
                    cloudAndLTELayoutParams = (ViewGroup.MarginLayoutParams) lte_and_cloud.getLayoutParams();
                }
                if (tfcard != null) {
                    tfCardLayoutParams = (ViewGroup.MarginLayoutParams) tfcard.getLayoutParams();
                }

                // Stacking order: the low battery text keeps its own position, the 4G/cloud layout
                // moves to 46dp and the TF card layout to 80dp. With only the 4G layout it moves
                // to 46dp; a lone TF layout keeps the 46dp set when it was added.
                if (cloudAndLTELayoutParams != null && tfCardLayoutParams != null) {
                    cloudAndLTELayoutParams.topMargin = (int) DisplayUtil.dp2px(mContext, 46);
                    tfCardLayoutParams.topMargin = (int) DisplayUtil.dp2px(mContext, 80);
                    lte_and_cloud.setLayoutParams(cloudAndLTELayoutParams);
                    tfcard.setLayoutParams(tfCardLayoutParams);
                } else if (cloudAndLTELayoutParams != null) {
                    cloudAndLTELayoutParams.topMargin = (int) DisplayUtil.dp2px(mContext, 46);
                    lte_and_cloud.setLayoutParams(cloudAndLTELayoutParams);
                }

            }
        }

        /**
         * 云回放和云直播都关闭时显示视频服务布局
         */
        private Integer handleVideoServiceLayout(DeviceWrapper dev, int status) {

            if (status != SrcStringManager.SRC_myDevice_online) {
                return null;
            }
            Integer returnStatus = null;

            //isPlaybackFeatureEnabled( )和 isLiveFeatureEnabled( )都返回false，则表示没有服务
            Boolean playBackFeatureEnable = dev.getDevice().getOptions().isPlaybackFeatureEnabled(false);
            Boolean liveFeatureEnable = dev.getDevice().getOptions().isLiveFeatureEnabled(false);
            // A null value for either feature counts as unknown and shows nothing; the layout
            // appears only when both are explicitly false.
            if (playBackFeatureEnable != null && liveFeatureEnable != null && !playBackFeatureEnable && !liveFeatureEnable) {

                // Clearing drops every other recorded layout, since the video service layout
                // replaces them and the play button is hidden.
                mShowLayout.clear();
                mShowLayout.add(R.id.video_service_layout);

                // 8 is returned to the caller when the layout is shown; null means it was not
                // shown.
                returnStatus = 8;
                if (mPlayIv.getVisibility() != View.GONE) {
                    mPlayIv.setVisibility(View.GONE);
                }

                //循环查找当前的布局是否存在
                View videoServiceLayout = null;
                for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                    View childView = mDynamicFl.getChildAt(i);
                    if (childView.getId() == R.id.video_service_layout) {
                        videoServiceLayout = childView;
                        break;
                    }
                }
                if (videoServiceLayout == null) {
                    videoServiceLayout = View.inflate(mContext, R.layout.main_item_x35_device_video_service, mDynamicFl).findViewById(R.id.video_service_layout);
                }
                TextView openTV = videoServiceLayout.findViewById(R.id.open_tv);
                openTV.setOnClickListener(v -> {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition >= 0 && mListener != null) {
                        mListener.onItemClicked(v, mItemInfos.get(adapterPosition), adapterPosition, 9);
                    }
                });
            }

            return returnStatus;
        }

    }
}
