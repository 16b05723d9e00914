package com.bravora.modulemain.alertmessage;
import android.os.Handler;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bravora.commonutils.utils.NetworkUtil;
import com.dalvafen.http.log.ans.MessageCenterPlotLogger;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.dialog.AlertMessageListLandPopupWindow;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observer;

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding>
        implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    private X35MessageItemAdapter mAdapter;//普通模式消息列表适配器
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    private Handler mHandler;
    private LinearLayoutManager mLinearLayoutManager;

    private boolean mShouldCheckCloudActionTips = true;
    protected AlertMessageInfo mComingMessageInfo;//通过本地消息进入，记录需要播放的消息

    //筛选条件
    private int mStartTime, mEndTime;//列表选中的时间范围
    private int mPageTime;//加载时间
    private List<Integer> mSelectChannels = new ArrayList<>();//通道筛选条件
    private AlertMessageListLandPopupWindow alertMessageListLandPopupWindow;

    private boolean mAllowHideSearchBar = true;//屏幕竖拉，是否允许隐藏搜索框

    private boolean isShowSearchMessageList = false;//通道筛选后，将消息列表设置为筛选模式

    @Override
    protected void beforeGotoOtherPage(String goto_tag) {
        // Drop the pending delayed 204 and 188 messages so they do not fire after leaving this
        // page.
        if (mHandler != null) {
            mHandler.removeMessages(204);
            mHandler.removeMessages(188);
        }
        // Leaving for settings keeps the play status so playback can resume on return.
        if (!"Setting".equals(goto_tag) && mMessageInfo != null) {
            mMessageInfo.setPlayStatus(0);
        }
        mConfigPresenter.uploadANSPlayBackLog(goto_tag.equals("PlayBack"), playCompleteCnt, chooseTimeCnt, screenShotCnt, recordingCnt);
        // Counters are reset after each upload so the next page's statistics start from zero.
        chooseTimeCnt = 0;
        recordingCnt = 0;
        screenShotCnt = 0;
        playCompleteCnt = 0;
        // The plot log is uploaded at most once; onFirstFrame shares the same flag.
        if(!hasUpLoadPlotLog && "Exit".equals(goto_tag)) {
            hasUpLoadPlotLog = true;
            mConfigPresenter.uploadANSPlayPlotLog();
        }
    }

    @Override
    public void restart() {
        super.restart();
        mBinding.msgSwipeRefresh.autoRefresh();
    }

    @Override
    public void showPlayError(int errCode, int channel) {
        super.showPlayError(errCode, channel);
        // Offline with the non-cloud presenter there is nothing to play, so show the empty-message
        // state instead.
        if (!NetworkUtil.isNetworkConnected(this) && mEventControlPresenter.equals(mCommonEventControlPresenter)) {
            handleNoAlertMsgUI();
            mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        }
        CloudOperationStopPlay();
        recordLogInfoAndUpload(false, false, errCode + "");
    }

    @Override
    protected void onFirstFrame(int channel) {
        if (!mIsVideoPlaying) {
            mIsVideoPlaying = true;
        }
        mEventControlPresenter.enableSound(mIsSoundOn, false);//首帧刷新声音设置
        boolean isCloud = mEventControlPresenter.equals(mCloudEventControlPresenter);
        if (isCloud) {
            mAlertMessageLogger.CloudLD();
            MessageCenterPlotLogger.get().CloudLD();
            MessageCenterPlotLogger.get().cloudLoadStatus(true);
        } else {
            mAlertMessageLogger.TFLD();
            MessageCenterPlotLogger.get().TFLD();
            MessageCenterPlotLogger.get().cardLoadStatus(true);
        }
        // The plot log is uploaded on the first successful frame unless exit already sent it.
        if(!hasUpLoadPlotLog) {
            mConfigPresenter.uploadANSPlayPlotLog();
            hasUpLoadPlotLog = true;
        }
        //播放成功，关闭gif
        if (mGifControlPresenter != null) {
            mGifControlPresenter.stopPlayGif();
        }
        mLoadVideoSuccess = true;
        hideLoadPictureView();
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        updatePlayStatus(1);
        runOnUiThread(() -> togglePlayInfoView(true));

        // Trial info is checked on the first play, and again whenever the trial tip timer has run
        // out.
        if(trialTipsTarget == null || trialTipsTarget.hasTimeOut() || !hasSendOnTrialDecrement) {
            hasSendOnTrialDecrement = true;
            //播放成功后校验试用信息
            mConfigPresenter.checkIOTOnTrialInfo();
        }
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()){
            mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
            mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void togglePlayInfoView(boolean... desireValue) {
        // Menus never toggle while loading, while the load-picture or buy-cloud overlay is up, or
        // in portrait before video has loaded.
        if ((!isLandscapeDisplay() && !mLoadVideoSuccess)
                || mBinding.alertMessageFunctionMenuLoadPictureFl.getVisibility() == View.VISIBLE
                || (mAlertMessageBuyCloudTipsLl.getVisibility() == View.VISIBLE && mPlayEndLL.getVisibility() == View.VISIBLE)
                || mBinding.displayLoadingLl.getVisibility() == View.VISIBLE) {
            return;
        }
        // -1 means no value was passed, so the current menu state is flipped; passing one argument
        // forces shown or hidden.
        int desiredVisibility = -1;
        if (desireValue.length > 0) {
            desiredVisibility = desireValue[0] ? View.VISIBLE : View.GONE;
        }
        if (isLandscapeDisplay()) {
            if (desiredVisibility < 0) {
                desiredVisibility = mBinding.alertMessageFunctionMenuLlLand.getVisibility() == View.VISIBLE
                        ? View.GONE
                        : View.VISIBLE;
            }
            mBinding.alertMessageFunctionMenuLlLand.setVisibility(desiredVisibility);
        } else {
            if (desiredVisibility < 0) {
                desiredVisibility = mBinding.alertMessageFunctionMenuLl.getVisibility() == View.VISIBLE
                        ? View.GONE
                        : View.VISIBLE;
            }
            mBinding.alertMessageFunctionMenuLl.setVisibility(desiredVisibility);
        }
        mBinding.alertMessagePlayLl.setVisibility(desiredVisibility);
        if (desiredVisibility == View.VISIBLE) {
            mProgressSbHide.setVisibility(View.GONE);
            cancelAlphaAnimator();
            // Restart the auto-hide timer each time the menus are shown.
            TimeoutManager.getInstance().doTask(mDisappearTag);
        } else {
            // The slim progress bar replaces the hidden menus only while video is playing.
            if (mIsVideoPlaying) {
                mProgressSbHide.setVisibility(View.VISIBLE);
            }
        }
        if (isLandscapeDisplay()) {
            updateSmallScreenTopMargin(desiredVisibility == View.VISIBLE);
        }
    }

    @Override
    public void showAlertMessageListResult(boolean isSuccess, boolean isLoadMore, AlertMessageList alertMessageList) {
        runOnUiThread(() -> {
            // Results arrive off the UI thread, so all handling is posted to it; anything arriving
            // after exit starts, or once a request is cancelled, is dropped.
            if (isFinishing() || mAdapter == null || hasBeginExit || mShouldCancelRequest) {
                return;
            }
            if (mBinding.listHolderLayout.getVisibility() != View.GONE) {
                mBinding.listHolderLayout.setVisibility(View.GONE);
            }
            if (mBinding.errorLayout.getVisibility() != View.GONE) {
                mBinding.errorLayout.setVisibility(View.GONE);
            }
            //关闭提示
            setLimitTrafficTipVisible(false);
            mBinding.msgSwipeRefresh.finishRefresh();
            mBinding.msgSwipeRefresh.finishLoadMore();
            mBinding.msgSwipeRefresh.setEnableRefresh(true);
            mBinding.msgSwipeRefresh.setEnableLoadMore(true);
            // The delayed 188 message is scheduled only once, one second after the first list
            // result; beforeGotoOtherPage removes it if still pending.
            if (mShouldCheckCloudActionTips) {
                mShouldCheckCloudActionTips = false;
                if (mHandler != null) {
                    mHandler.removeMessages(188);
                    mHandler.sendEmptyMessageDelayed(188, 1000);
                }
            }
            setFilterTypeEnable(true);
            if (isSuccess) {
                mAllowHideSearchBar = true;
                exitSearchMode();
                List<AlertMessageInfo> alertMessageInfoList = alertMessageList.getList();
                // In limited-traffic mode only one page of at most five messages is shown, and
                // load-more stays off.
                if (mConfigPresenter.isLimitTraffic()) {//限流只加载一页
                    mBinding.msgSwipeRefresh.setEnableLoadMore(false);
                    //流量管控模式只加载5条
                    if (alertMessageInfoList. size() > 5) {
                        alertMessageInfoList = alertMessageInfoList.subList(0, 5);
                    }
                    if (!alertMessageInfoList.isEmpty()) {
                        setLimitTrafficTipVisible(true);
                    }
                }
                if (isLoadMore) {//加载更多不需要气泡提示
                    //loadMore
                    mAdapter.addMessageItems(alertMessageInfoList);
                } else {//刷新需要气泡提示
                    showCloudTipItem(alertMessageInfoList);
                    showAITipItem(alertMessageInfoList);

                    //loadFirst
                    mAdapter.setMessageItems(alertMessageInfoList);
                    // Read the list back from the adapter, since it can differ from the server
                    // list once tip items are added.
                    alertMessageInfoList = mAdapter.getDataList();
                    mMessageInfo = alertMessageInfoList.get(0); // 确保mMessageInfo是最新的消息
                    int selectedIndex = 0;
                    // A message opened from a local notification is matched by handled time and
                    // consumed once, so later refreshes select the newest message again.
                    if (mComingMessageInfo != null) {
                        //查找从本地消息进入时需要播放的消息
                        for (int i = 0; i < alertMessageInfoList.size(); i++) {
                            AlertMessageInfo messageInfo = alertMessageInfoList.get(i);
                            if(mComingMessageInfo.getHandledTime().time() ==  messageInfo.getHandledTime().time()){
                                mMessageInfo = mComingMessageInfo;
                                selectedIndex = i;
                                mComingMessageInfo = null;
                                break;
                            }
                        }
                    }
                    // Tip entries cannot be played; select the first real message instead. If
                    // every entry is a tip, selectedIndex keeps its earlier value.
                    if ("ai_tips".equals(mMessageInfo.getType()) || "cloud_tips".equals(mMessageInfo.getType())) {
                        // 遍历消息列表，找到第一个不是 ai_tips 或 cloud_tips 的消息
                        for (int i = 0; i < alertMessageInfoList.size(); i++) {
                            AlertMessageInfo messageInfo = alertMessageInfoList.get(i);

                            boolean isAiTip = "ai_tips".equals(messageInfo.getType()) || "cloud_tips".equals(messageInfo.getType());

                            if (!isAiTip) {
                                // 找到第一个不是 ai_tips 或 cloud_tips 的消息
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                    mAdapter.setSelectedIndex(selectedIndex);
                    itemClick(alertMessageList.getList().get(selectedIndex), selectedIndex);
                    mLinearLayoutManager.scrollToPosition(selectedIndex);
                    if(mBinding.msgRecyclerview.getVisibility() != View.VISIBLE) {
                        mBinding.noAlertMessageLl.setVisibility(View.GONE);
                        mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
                        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
                        mBinding.aiTipsSc.setVisibility(View.GONE);
                        mBinding.msgRecyclerview.setVisibility(View.VISIBLE);
                    }
                    mAlertMessageLogger.MsgCnt(alertMessageList.getCount());
                    if (alertMessageListLandPopupWindow != null && alertMessageListLandPopupWindow.isShowing())
                        alertMessageListLandPopupWindow.showListViewOrEmpty(true);
                }
                // The last item's time becomes the paging cursor for the next load-more request.
                mPageTime = (int) alertMessageInfoList.get(alertMessageInfoList.size() - 1).getTime();

                mConfigPresenter.analyseMsgInfo(alertMessageInfoList);
            } else {
                // A failed load-more may just mean the current one-day window is used up; try
                // stepping back a day before reporting the end.
                if (isLoadMore) {
                    List<AlertMessageInfo> messageInfoList = mAdapter.getDataList();
                    //已经获取到的消息列表，若没有分页加载到更多数据，当成还有数据（小概率情况可能没有数据）做提示
                    if (messageInfoList == null || messageInfoList.isEmpty()) {
                        // With nothing loaded, the end-of-data state is not set, so the user can
                        // still pull for more.
                        mBinding.msgSwipeRefresh.finishLoadMore(0, true, false);
                    } else {
                        if (isFilterMessage()) {
                            //已经进行筛选，认为数据到底了
                            mBinding.msgSwipeRefresh.finishLoadMore(0, true, true);
                        } else {
                            int lastPosition = mAdapter.getItemCount() - 1;
                            long lastItemTime = messageInfoList.get(lastPosition).getHandledTime().time();
                            Date lastItemDate = new Date(lastItemTime);
                            int currentDateStartTime = getCurrentDateStartTime();
                            int maxCheckDay = mConfigPresenter.getMaxCheckDay();
                            int[] times = new int[maxCheckDay];
                            // Day boundaries in seconds, newest first. With maxCheckDay 3 and
                            // today starting at T: T, T-86400, T-172800.
                            for (int i = 0; i < times.length; ++i) {
                                times[i] = currentDateStartTime - i * 86400;
                            }
                            int currentPosition = -1;
                            // currentPosition is one past the age in days of the oldest loaded
                            // item. An item in the oldest day leaves it at -1, so loading stops.
                            for (int i = 0; i < times.length - 1; ++i) {
                                if (DateUtil.getDateBetweenToDay(lastItemDate) == i) {
                                    currentPosition = i + 1;
                                    break;
                                }
                            }
                            boolean shouldLoadMore = false;
                            if (currentPosition != -1) {
                                for (int j = currentPosition; j < times.length; ++j) {
                                    // Only step back when the current window starts exactly on a
                                    // known day boundary. Example: start T becomes start T-86400,
                                    // end T-1.
                                    if (mStartTime == times[j - 1]) {
                                        shouldLoadMore = true;
                                        mStartTime = times[j];
                                        mEndTime = times[j - 1] - 1;
                                        mPageTime = times[j - 1] - 1;
                                        requestAlertMessageList(true);
                                        break;
                                    }
                                }
                            }
                            if (!shouldLoadMore) {
                                mBinding.msgSwipeRefresh.finishLoadMore(0, true, true);
                            }
                        }
                    }
                } else {

                    handleNoAlertMsgUI();
                    if (alertMessageListLandPopupWindow != null && alertMessageListLandPopupWindow.isShowing())
                        alertMessageListLandPopupWindow.showListViewOrEmpty(false);
                }
            }
            // Channel filtering swapped in a search adapter; put the normal list adapter back once
            // results arrive.
            if(isShowSearchMessageList){
                isShowSearchMessageList=false;
                mBinding.msgRecyclerview.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Any type filter other than the first item, a window other than one full day (86399 = 86400
     * seconds minus one, since the end is inclusive), or any channel filter counts as filtered.
     */
    private boolean isFilterMessage() {
        if (!((FilterTypeInfo) mFilterTypeAdapter.getItemList().get(0)).isChecked()) {
            return true;
        }
        if (mEndTime - mStartTime != 86399) {
            return true;
        }
        return !mSelectChannels.isEmpty();
    }

    /**
     * Local midnight of today as epoch seconds, narrowed to int to match mStartTime and mEndTime.
     */
    public int getCurrentDateStartTime () {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        calendar1.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar1.set(java.util.Calendar.MINUTE, 0);
        calendar1.set(java.util.Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        return (int) (calendar1.getTime().getTime() / 1000);
    }
}
