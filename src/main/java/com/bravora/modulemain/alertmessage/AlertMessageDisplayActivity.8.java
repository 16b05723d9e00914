package com.bravora.modulemain.alertmessage;

import android.os.Handler;
import android.view.View;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.http.pojo.message.CloudMessageInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.alertmessage.model.AlertFakeMessageInfo;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.dialog.AlertMessageFilterDevicePopupWindow;
import com.bravora.modulemain.dialog.AlertMessageFilterDialog;
import com.bravora.modulemain.dialog.AlertMessageFilterTimePopupWindow;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Observer;
import java.util.Set;

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding> implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    private Date mSelectedDate;
    private int mStartTime, mEndTime;
    private AlertMessageFilterTimePopupWindow alertMessageFilterTimePopupWindow;
    private AlertMessageFilterDevicePopupWindow mFilterDevicePopupWindow;
    private AlertMessageFilterDialog alertMessageFilterDialog;
    private boolean mShouldCheckCloudActionTips = true;
    private boolean mShowSelectChannelView;
    private List<Integer> mSelectChannels = new ArrayList<>();
    private Handler mHandler;
    private AlertFakeMessageManager messageManager;
    private int filterType = -1;
    private List<AlertSimpleInfo> mSearchResultList;
    private boolean isShowSearchMessageList = false;
    /**
     * 是否主动关闭了云存过期提醒标签
     */
    private boolean isCloseCloudTips;

    private NewAliStatLog mAITypeMessageFilterClickLog;


    /**
     * 上一天、下一天按钮
     */
    void onPreviousOrNextDayClicked(boolean isNextDay){
        int dayBetweenToDay = DateUtil.getDateBetweenToDay(mSelectedDate);
        // dayBetweenToDay is 0 for today and 6 for the oldest selectable day. "Next" stops at 0
        // and "previous" stops at 6, so selection stays within this seven-day range.
        if (dayBetweenToDay == (isNextDay ? 0 : 6)){
            //已是选择的最后一天
            return;
        }
        // Changing the day is refused while recording, and the time range stays unchanged.
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }

        // Both bounds move by 86400 seconds, so the window keeps its length. For example,
        // 1000000..1086399 becomes 1086400..1172799 on "next".
        mStartTime = mStartTime + (isNextDay ? 1 : -1) * 24 * 60 * 60;
        mEndTime = mEndTime + (isNextDay ? 1 : -1) * 24 * 60 * 60;
        updateSelectTime(mStartTime, mEndTime);

        // Any pending message 187 is dropped and re-posted with a one-second delay. Rapid day taps
        // therefore end in a single delayed message, one second after the last tap.
        if (mHandler != null) {
            mHandler.removeMessages(187);
            mHandler.sendEmptyMessageDelayed(187, 1000L);
        }
    }

    /**
     * 按照选择处理事件
     */
    void onClickAlertMessageFilter(View v){
        handleClickFilter(v);
    }

    /**
     * 点击获取新消息
     */
    public void clickNews(View v){
        // The tip hides itself before the refresh, so it disappears as soon as it is tapped.
        v.setVisibility(View.GONE);
        mBinding.msgSwipeRefresh.autoRefresh();
    }

    /**
     * 处理选择时间
     */
    private void handleClickTimeFilter(View v) {
        alertMessageFilterTimePopupWindow = new AlertMessageFilterTimePopupWindow(this, mConfigPresenter, mStartTime, mEndTime);
        alertMessageFilterTimePopupWindow.setOnAlertMessageTimeSelectListener(this::handleTimeSelect);
        alertMessageFilterTimePopupWindow.setCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        alertMessageFilterTimePopupWindow.show(mBinding.filterTypeRecyclerview);
        alertMessageFilterTimePopupWindow.checkDateDotMark();
        alertMessageFilterTimePopupWindow.updateDateLockView();
    }

    /**
     * 更换当前设备按钮
     * */
    private void onChangeDeviceClicked(){
        // The popup and its listener are created once. Style and device data are refreshed on
        // every show.
        if (mFilterDevicePopupWindow == null) {
            mFilterDevicePopupWindow = new AlertMessageFilterDevicePopupWindow(this);
            mFilterDevicePopupWindow.setFilterDeviceListener(new AlertMessageFilterDevicePopupWindow.FilterDeviceListener() {
                @Override
                public void onDeviceSelected(DeviceWrapper deviceWrapper) {
                    // Playback and sound stop before the switch, so nothing from the old device
                    // keeps playing.
                    if (!mIsPause) {
                        mEventControlPresenter.stopPlay();
                        mIsPause = true;
                        mEventControlPresenter.enableSound(false, true);
                    }
                    if (mBinding.newsTv.getVisibility() != View.GONE) {
                        mBinding.newsTv.setVisibility(View.GONE);
                    }
                    stopDataTraffic();
                    handleDeviceSelect(deviceWrapper);
                }

                @Override
                public void onDismiss() {
                    mBinding.titleChangeDeviceIv.setImageResource(R.mipmap.ico_message_dropdown);
                }
            });
        }
        mFilterDevicePopupWindow.setCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        mFilterDevicePopupWindow.initData(mConfigPresenter.getSelectDevice());
        hideSoftInput();
        mFilterDevicePopupWindow.show(mBinding.titleBgCl);
        mBinding.titleChangeDeviceIv.setImageResource(R.mipmap.ico_message_retract);
    }

    /**
     * 处理选择类型和通道
     */
    private void handleClickFilter(View v) {
        hideSoftInput();
        if (alertMessageFilterDialog == null) {
            alertMessageFilterDialog = new AlertMessageFilterDialog(this);
            alertMessageFilterDialog.setOnAlertMessageItemClickListener(new AlertMessageFilterDialog.OnAlertMessageListener() {
                @Override
                public void onTypeSelectItemClick(List<FilterTypeInfo> alertMessageTypeList) {
                }

                @Override
                public void onChannelSelectItemClick(List<Integer> selectChannels) {
                    handleChannelSelect(selectChannels);
                    if (mBinding.newsTv.getVisibility() != View.GONE) {
                        mBinding.newsTv.setVisibility(View.GONE);
                    }
                }
            });
        }
        // A second tap closes the dialog instead of reopening it.
        if (alertMessageFilterDialog.isShowing()) {
            alertMessageFilterDialog.dismiss();
        } else {
            alertMessageFilterDialog.show();
            // Channel info is rebuilt from the current selection each time the dialog opens.
            AlertMessageFilterDialog.ChannelInfo channelInfo = new AlertMessageFilterDialog.ChannelInfo();
            channelInfo.setChannels(mSelectChannels);
            channelInfo.setChannelCount(mConfigPresenter.getSelectDevice().getChannelCount());
            alertMessageFilterDialog.initData(2, channelInfo);
        }
    }

    /**
     * 处理选择时间
     */
    private void handleTimeSelect(int timeStart, int timeEnd) {
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        // Here too the recording check comes before any state changes, so a refused selection
        // keeps the old window.
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        updateSelectTime(timeStart, timeEnd);
        String time = DateUtil.getTime(mStartTime);
        // A span of exactly 24*60*60-1 = 86399 seconds counts as the whole day. Only a narrower
        // range is counted in chooseTimeCnt and shown as a time label.
        if (mEndTime - mStartTime != 24 * 60 * 60 - 1) {
            chooseTimeCnt++;//记录用户筛选时间次数
            mBinding.filterTimeTv.setVisibility(View.VISIBLE);
            mBinding.filterTimeTv.setText(time);
        } else {
            mBinding.filterTimeTv.setVisibility(View.GONE);
        }
        requestFilter(0);
    }

    /**
     * 更新选择事件
     */
    private void updateSelectTime(int timeStart, int timeEnd) {
        // Times are held in seconds. Multiplying by 1000L does the math in long, because int
        // seconds times 1000 would overflow past about 2147483 seconds.
        mSelectedDate = new Date(timeStart * 1000L);
        mStartTime = timeStart;
        mEndTime = timeEnd;
        // updateDateText reads mSelectedDate, so the date has to be assigned first.
        updateDateText(mStartTime);
    }

    /**
     * 请求过滤
     */
    private void requestFilter(int filterType) {
        // The type is stored before any early return, so a blocked request still records which
        // filter triggered it.
        this.filterType = filterType;
        boolean notBuyAIFilter = !mConfigPresenter.isAIPackageIsService() && mFilterTypeAdapter.onlySelectAIType();
        boolean notBuyProAIFilter = !mConfigPresenter.isAIProIsService() && mFilterTypeAdapter.onlySelectPackage();

        // The plain AI check runs before the Pro check. Both set mShouldCancelRequest and skip
        // resetNoMoreData below.
        if (notBuyAIFilter) {
            mShouldCancelRequest = true;
            handleNoAllowRequestTimeUI();
            return;
        }
        if (notBuyProAIFilter) {
            mShouldCancelRequest = true;
            handleNoAllowRequestTimeUI();
            return;
        }
        if (requestTimeAllow(mStartTime)) {
            mShouldCheckCloudActionTips = true;
            requestAlertMessageList(false);
        } else {
            handleNoAllowRequestTimeUI();
        }
        // This runs after both an allowed request and a time-blocked one, but never after the
        // service checks above return early.
        mBinding.msgSwipeRefresh.resetNoMoreData();
    }

    /**
     * Returns true only when some key is checked in both lists and the normal list also holds a
     * key outside the AI list. AI {human} with normal {human, motion} gives true. Normal {human}
     * alone gives false. Empty lists give false.
     */
    private boolean notBuyAIFilterContainAIAndNormal() {
        List<FilterTypeInfo> selectHeaderList = mFilterTypeAdapter.getSelectAIItemInfoList();
        List<FilterTypeInfo> selectCenterList = mFilterTypeAdapter.getSelectItemInfoList();
        Set<String> aiCheckedSet = new HashSet<>();
        for (FilterTypeInfo info : selectHeaderList) {
            aiCheckedSet.add(info.getKey());
        }
        Set<String> normalCheckedSet = new HashSet<>();
        for (FilterTypeInfo info : selectCenterList) {
            normalCheckedSet.add(info.getKey());
        }
        Set<String> intersection = new HashSet<>(aiCheckedSet);
        intersection.retainAll(normalCheckedSet);
        if (!intersection.isEmpty() && !normalCheckedSet.isEmpty()) {
            normalCheckedSet.removeAll(intersection);
            return !normalCheckedSet.isEmpty();
        }
        return false;
    }

    /**
     * Returns true only when "package" is selected together with at least one other key. Duplicate
     * keys collapse in the set, so {package, package} gives false.
     */
    private boolean notBuyProAIFiltersContainNormal() {
        List<FilterTypeInfo> selectCenterList = mFilterTypeAdapter.getSelectItemInfoList();
        Set<String> normalCheckedSet = new HashSet<>();
        for (FilterTypeInfo info : selectCenterList) {
            normalCheckedSet.add(info.getKey());
        }
        if (normalCheckedSet.contains("package")) {
            if (normalCheckedSet.size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns a non-null object. For an unknown type, or when the manager has no current
     * message, the result is left empty. The time comes from mStartTime, while the displayed clock
     * text is fixed per type.
     */
    private CloudMessageInfo getAIFakeMessageInfo(String type) {
        CloudMessageInfo cloudMessageInfo = new CloudMessageInfo();
        switch (type) {
            case "human":
                AlertFakeMessageInfo currentHumanMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u4eba");
                if (currentHumanMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentHumanMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentHumanMessage.getImageId());
                    cloudMessageInfo.setInfoDes("09:53");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("human"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_HUMAN_CARD.referTag);
                }
                break;
            case "vehicle":
                AlertFakeMessageInfo currentCarMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u8f66");
                if (currentCarMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentCarMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentCarMessage.getImageId());
                    cloudMessageInfo.setInfoDes("09:46");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("vehicle"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CAR_CARD.referTag);
                }
                break;
            case "pet":
                AlertFakeMessageInfo currentPetMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u5ba0");
                if (currentPetMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentPetMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentPetMessage.getImageId());
                    cloudMessageInfo.setInfoDes("08:30");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("pet"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PET_CARD.referTag);
                }
                break;
            case "package":
                AlertFakeMessageInfo currentPackageMessage = messageManager.getCurrentMessage("\u5047\u6d88\u606f-\u5305");
                if (currentPackageMessage != null) {
                    cloudMessageInfo.setTime(mStartTime);
                    cloudMessageInfo.setTimezone("");
                    cloudMessageInfo.setDev_time(0L);
                    cloudMessageInfo.setInfoTitle(getResources().getString(currentPackageMessage.getContent()));
                    cloudMessageInfo.setInfoImage(currentPackageMessage.getImageId());
                    cloudMessageInfo.setInfoDes("08:24");
                    cloudMessageInfo.setType("ai_tips");
                    cloudMessageInfo.setChildWarningTypes(Collections.singletonList("package"));
                    cloudMessageInfo.setReferTag(ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PACKAGE_CARD.referTag);
                }
                break;
            default:
                break;
        }
        return cloudMessageInfo;
    }

    private void updateDateText(long time) {
        mBinding.msgDateTv.setText(DateUtil.longToMdDate(time));
        int dayBetweenToDay = DateUtil.getDateBetweenToDay(mSelectedDate);
        // These bounds match onPreviousOrNextDayClicked. On today the date text is replaced by the
        // "today" label and the next button is dimmed. On the sixth day the previous button is
        // dimmed.
        if (dayBetweenToDay == 0) {
            mBinding.msgDateTv.setText(getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText));
            //已经选择的是当天
            mBinding.nextIv.setAlpha(0.5f);
        } else if (dayBetweenToDay == 6) {
            //选择的是最后一天
            mBinding.previousIv.setAlpha(0.5f);
        } else {
            mBinding.nextIv.setAlpha(1f);
            mBinding.previousIv.setAlpha(1f);
        }
    }

    /**
     * 处理选择设备
     */
    private void handleDeviceSelect(DeviceWrapper deviceWrapper) {
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        // A null wrapper, or re-selecting the current UID, does nothing. The permission check runs
        // before any reset, so a denied device leaves the current filters untouched.
        if (deviceWrapper != null && !deviceWrapper.getUID().equals(mConfigPresenter.getSelectDevice().getUID())) {
            if (mConfigPresenter.isNoSharePermissionDev(deviceWrapper)) {
                showToast(SrcStringManager.SRC_devicelist_no_permissions_view_message);
                return;
            }
            resetTimePointFilter();
            mSelectChannels.clear();
            updateDevice(deviceWrapper);

            mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
            // This is read after updateDevice, so it reflects the new device. The channel picker
            // appears only for devices with more than one channel.
            mShowSelectChannelView = mConfigPresenter.getSelectDevice().getInfo().getChannel_count() > 1;
            int alertMessageSelectChannelVisible = mShowSelectChannelView ? View.VISIBLE : View.GONE;
            mBinding.alertMessageSelectChannelLl.setVisibility(alertMessageSelectChannelVisible);
            // The list request waits until the cloud operation config for the new device has
            // returned.
            mConfigPresenter.getCloudOperationConfig(ret -> {
                if (requestTimeAllow(mStartTime)) {
                    requestAlertMessageList(false);
                } else {
                    handleNoAllowRequestTimeUI();
                }
            });
            mBinding.msgSwipeRefresh.resetNoMoreData();

            // The trial countdown is reset from the new device's config, then dropped so it is not
            // reused.
            if (trialTipsTarget != null) {
                trialTipsTarget.pauseCount();
                trialTipsTarget.resetCountWithMax(mConfigPresenter.getIOTOnTrialPlayOnce());
                trialTipsTarget.dismissImmediately();
                trialTipsTarget = null;
            }
            mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);

            mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
            // The flag is cleared so the cloud tip can appear again for the new device.
            isCloseCloudTips = false;

            mBinding.msgTimezoneDiffTip.setVisibility(View.GONE);
            checkShowTimezoneDiffTip();
        }
    }

    /**
     * 处理选择通道
     */
    private void handleChannelSelect(List<Integer> selectItemInfoList) {
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        mSelectChannels = selectItemInfoList;

        int size = selectItemInfoList.size();
        // An empty selection, or one covering every channel, is labelled "all channels". For
        // example, 4 of 4 selected shows "all".
        if (size == 0 || mConfigPresenter.getSelectDevice().getChannelCount() == mSelectChannels.size()) {
            mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
        } else {
            if (mSelectChannels.size() == 1) {
                Integer index = selectItemInfoList.get(0);
                // Channel indices are zero-based, so index 2 is shown as channel 3.
                mBinding.alertMessageSelectChannelTv.setText(getString(SrcStringManager.SRC_channel) + " " + (index + 1));
            } else {
                String res = getString(SrcStringManager.SRC_message_Selected_channels);
                mBinding.alertMessageSelectChannelTv.setText(String.format(res, "" + mSelectChannels.size()));
            }
        }
        // In search mode the held search results are filtered locally and no request is sent.
        if (isShowSearchMessageList) {
            List<AlertSimpleInfo> devMsgList = applyFilters(mSearchResultList);
            updateFilteredResults(devMsgList);
        } else {
            if (requestTimeAllow(mStartTime)) {
                if (mHandler != null) {
                    // Message 188 is cancelled before the new request, so it cannot act on the old
                    // channel selection.
                    mHandler.removeMessages(188);
                }
                mShouldCheckCloudActionTips = true;
                hideCloudActionTips();
                // Filter origins are 0 for time, 1 for type and 2 for channel.
                filterType = 2;
                requestAlertMessageList(false);
            } else {
                handleNoAllowRequestTimeUI();
            }
        }

        mBinding.msgSwipeRefresh.resetNoMoreData();
    }

    /**
     * 处理消息类型选择
     */
    private void handleTypeSelect(FilterTypeInfo filterTypeInfo) {
        if (!mEventControlPresenter.checkRecording(null)) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        hidePlayThumbGalleryFragment();
        // The stat is sent only when the AI package is not in service, an AI type is selected and
        // the tapped item is checked. The log object is created once and reused.
        if (!mConfigPresenter.isAIPackageIsService()) {
            boolean isAITypeSelected = hasAITypeSelected();
            if (isAITypeSelected && filterTypeInfo.isChecked()) {
                if (mAITypeMessageFilterClickLog == null) {
                    mAITypeMessageFilterClickLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_AI_TYPE_MESSAGE_FILTER_CLICK, "TextView");
                }
                mAITypeMessageFilterClickLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
                mAITypeMessageFilterClickLog.upload();
            }
        }
        requestFilter(1);
    }

}
