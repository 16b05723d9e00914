package com.bravora.modulemain.alertmessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.dalvafen.device.dialog.X35DeviceNoFlowTipsDialog;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.AlertMessageDataHolder;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.decoration.AlertMessageStickHeaderDecoration;
import com.bravora.modulemain.dialog.AIMessageIdentifyAccuracyFeedbackDialog;
import com.bravora.modulemain.dialog.AlertMessageFilterDialog;
import com.bravora.modulemain.dialog.FireDetectAccuracyFeedbackDialog;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Observer;
import java.util.TimeZone;

/**
 * Alert message list and playback screen for the selected device. It observes that device from
 * initBase until onDestroy, and updateDevice moves the observer to a new device.
 */
public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding>
        implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    /**
     * What codes for mHandler. They only need to be distinct from each other within this handler.
     */
    private static final int MessageShowOverTimeManager = 170;
    private static final int CloseLoadingView = 204;
    private static final int SelectInitTypeForRefreshList = 187;
    private static final int RefreshCloudInfoGetCloudActionTips = 188;
    private static final int RefreshAITypeFilter = 225;

    private X35DeviceNoFlowTipsDialog deviceNoFlowTipsDialog;
    private X35MessageItemAdapter mAdapter;
    protected AlertMessageInfo mComingMessageInfo;
    private boolean mComeFromBinocularMessageCentre;
    private Handler mHandler;
    private AlertMessageFilterDialog alertMessageFilterDialog;
    private BroadcastReceiver mNewsReceiver;
    private int mStartTime;
    private int mEndTime;
    private int mPageTime;
    private LinearLayoutManager mLinearLayoutManager;
    private AlertMessageStickHeaderDecoration alertMessageDecoration;
    private boolean mShouldCheckCloudActionTips = true;
    private boolean shouldRefreshCloudInfo = false;
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    private List<Integer> mSelectChannels = new ArrayList<>();

    private HashSet<Long> mClickAIMessageCountSet = new HashSet<>();
    private AISearchMessageAdapter mAISearchMessageAdapter;
    private int mSearchEndTime;
    private int mSearchStartTime;
    private String mSearchText;
    private List<AlertSimpleInfo> mSearchResultList;

    private AIMessageIdentifyAccuracyFeedbackDialog messageIdentifyAccuracyFeedbackDialog;
    private FireDetectAccuracyFeedbackDialog mFireDetectAccuracyFeedbackDialog;
    private boolean isContentEdtRunning = false;
    private Date mSelectedDate;

    private AlertFakeMessageManager messageManager;
    private boolean mFakeMessageIsShow;
    private String dateStr;
    private boolean isShowSearchMessageList = false;

    @Override
    protected void afterPresenterInited() {
        super.afterPresenterInited();

        // Without a selected device nothing is loaded: no list, no search results, no cloud config
        // call.
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }

        //data source
        AlertMessageList messageList = (AlertMessageList) getIntent().getSerializableExtra("AlertMessageList");
        // A list passed in the intent takes precedence. The memory cache keyed by dateStr is only
        // the fallback, and both may yield null.
        if (messageList == null) {
            messageList = AlertMessageMemoryCacheTool.getInstance().getCacheByDate(dateStr);
        }
        mAdapter.clearAlarmNativeAd(messageList);

        //time range check
        if (!requestTimeAllow(mStartTime)) {
            handleNoAllowRequestTimeUI();
            if (mBinding.listHolderLayout.getVisibility() != View.GONE) {
                mBinding.listHolderLayout.setVisibility(View.GONE);
            }
            return;
        }

        //search text
        String searchText = getIntent().getStringExtra("search_text_key");
        if (!TextUtils.isEmpty(searchText)) {
            mSearchText = searchText;
            mBinding.contentEdt.setText(searchText);
            mBinding.contentEdt.setHint(searchText);
            mBinding.clearIv.setVisibility(View.GONE);
            mBinding.contentEdt.setSelection(searchText.length());
            enterSearchMode();
        }

        // The holder's search result list is taken here, and onDestroy clears the holder again.
        mSearchResultList = AlertMessageDataHolder.getInstance().getAndClearSearchResultList();
        // Defaults to 0. It is used directly with List.get and scrollToPosition, so it must lie
        // within the search result list.
        int search_result_index = getIntent().getIntExtra("search_list_index_key", 0);

        // Search results are shown only when the sticky header decoration exists. Otherwise the
        // normal list path runs even if results were passed.
        if (mSearchResultList != null && !mSearchResultList.isEmpty() && alertMessageDecoration != null) {
            if (mBinding.listHolderLayout.getVisibility() != View.GONE) {
                mBinding.listHolderLayout.setVisibility(View.GONE);
            }
            mBinding.calendarIv.setClickable(true);
            mBinding.calendarIv.setAlpha(1.0f);

            mSearchResultInfo = mSearchResultList.get(search_result_index);

            mAISearchMessageAdapter.setMessageInfos(mSearchResultList);
            mBinding.msgRecyclerview.addItemDecoration(alertMessageDecoration);
            mBinding.msgRecyclerview.setAdapter(mAISearchMessageAdapter);

            mAISearchMessageAdapter.setSelectedIndex(search_result_index);
            mLinearLayoutManager.scrollToPosition(search_result_index);
            isShowSearchMessageList = true;

            // The first result is auto-selected after 1000 ms. The isFinishing check stops this
            // running on a closing screen, and mHandler is null after onDestroy.
            if (mHandler != null) {
                mHandler.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    onSearchItemClick(mSearchResultInfo, search_result_index);
                }, 1000);
            }
        } else {

            showOnlyAnimationLoading();
            AlertMessageList finalMessageList = messageList;
            mConfigPresenter.getCloudOperationConfig(b -> {
                //main_q_b: 已有消息列表且没选中AI filter时直接显示，否则重新请求
                boolean main_q_b = finalMessageList != null && finalMessageList.getList() != null && mFilterTypeAdapter.getSelectAIItemInfoList().isEmpty();
                // The cached list is redrawn after the same 1000 ms delay. Any other case fetches
                // the first page again.
                if (main_q_b) {
                    if (mHandler != null) {
                        mHandler.postDelayed(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            showAlertMessageListResult(true, false, finalMessageList);
                        }, 1000);
                    }
                } else {
                    requestAlertMessageList(false);
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the 5000 ms control-hide timer only once video has loaded, mirroring the cancel
        // in onPause.
        if (mLoadVideoSuccess) {
            cancelAlphaAnimator();
            TimeoutManager.getInstance().doTask(mDisappearTag);
        }
        if (mIsVideoPlaying && !mIsPause) {
            // Resumes at base time plus progress, e.g. 100 + 12 starts playback at 112.
            mEventControlPresenter.startPlay(mPlayTimeInSec + mPlayProgress);
        }
        if (mSearchRecordSuccessAndNotPlay) {
            mSearchRecordSuccessAndNotPlay = false;
            mEventControlPresenter.startPlay(mPlayTimeInSec);
        }
        mIsFinished = false;
        checkShowTimezoneDiffTip();

        // 进入了报警消息播放页面界面
        TriggerScenariosHelper.getInstance().setScenariosPage("alarmPlaybackPage");

        // The flag is cleared before posting, so repeated resumes queue at most one tips check.
        // updateDevice re-arms it.
        if (mShouldCheckCloudActionTips && shouldRefreshCloudInfo) {
            mShouldCheckCloudActionTips = false;
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(RefreshCloudInfoGetCloudActionTips, 1000);
            }
        }
    }

    /**
     * -1 means no device offset is known, and the tip stays hidden. The offset is compared with
     * getRawOffset, which is in milliseconds and ignores daylight saving. For example, 28800000
     * against 28800000 hides the tip, and 28800000 against 3600000 shows it.
     */
    private void checkShowTimezoneDiffTip() {
        int timezoneOffset = mConfigPresenter.getTimezoneOffset();
        if (timezoneOffset != -1) {
            boolean showTip = timezoneOffset - TimeZone.getDefault().getRawOffset() != 0;

            mBinding.msgTimezoneDiffTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        } else {
            mBinding.msgTimezoneDiffTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLoadVideoSuccess) {
            cancelAlphaAnimator();
            TimeoutManager.getInstance().cancelTask(mDisappearTag);
        }
        // Playback is stopped only if the user had not already paused it.
        if (!mIsPause) {
            mEventControlPresenter.stopPlay(true);
        }
        if (mIsVideoPlaying) {
            if (!mEventControlPresenter.checkRecording(null)) {
                mEventControlPresenter.stopRecord(false);
                if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
                    mRenderPipe.enableScrollChangePageOrDevice(false);
                }
            }

            if (mIsSoundOn) {
                mEventControlPresenter.enableSound(false, true);
            }
        }

        hideSoftInput();
    }

    @Override
    protected void onDestroy() {
        // Dismissing open dialogs before destruction avoids leaking their windows.
        LocalBroadcastManager.getInstance(getApplication()).unregisterReceiver(mDeviceNetWorkChangeReceiver);
        if (alertMessageFilterDialog != null && alertMessageFilterDialog.isShowing()) {
            alertMessageFilterDialog.dismiss();
        }

        if (deviceNoFlowTipsDialog != null && deviceNoFlowTipsDialog.isShowing()) {
            deviceNoFlowTipsDialog.dismiss();
        }
        if (messageIdentifyAccuracyFeedbackDialog != null && messageIdentifyAccuracyFeedbackDialog.isShowing()) {
            messageIdentifyAccuracyFeedbackDialog.dismiss();
        }
        if (mFireDetectAccuracyFeedbackDialog != null && mFireDetectAccuracyFeedbackDialog.isShowing()) {
            mFireDetectAccuracyFeedbackDialog.dismiss();
        }
        dismissCloudFloatButtonTips();
        dismissBuyCloudBannerTips();
        dismissRenewCloudBannerTips();

        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice != null) {
            selectDevice.removeObserver(this);
        }
        mEventControlPresenter.stopPlay(true);

        TimeoutManager.getInstance().removeTask(mDisappearTag);

        if (mNewsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewsReceiver);
            mNewsReceiver = null;
        }

        // Pending delayed work is dropped and mHandler set to null. Every posting site checks for
        // null, so nothing fires after this.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        mAlertMessageLogger.Stay();
        mAlertMessageLogger.upload();

        releasePlayThumbFragment();
        releaseThumbFragment();

        if(mBinding != null){
            mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        }

        // The fake message manager advances only when a fake message was actually shown.
        if (messageManager != null && mFakeMessageIsShow) {
            messageManager.updateAllTypesToNextMessage();
            mFakeMessageIsShow = false;
        }

        AlertMessageDataHolder.getInstance().clearAll();

        uploadSearchExposeNewAliLog();

        upLoadAITypeMessageFilterExposureLog();
        // super.onDestroy runs last so the presenters and selected device are still usable for the
        // logs above.
        super.onDestroy();
    }

    private void upLoadAITypeMessageFilterExposureLog() {
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice == null) {
            return;
        }

        // The filter exposure is logged only when the AI package for channel 0 is not in service.
        boolean service = selectDevice.getAIHelper().isAIPackageIsService(0);
        if (!service) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.AI_SOURCE_AI_TYPE_MESSAGE_FILTER_EXPOSURE, "FrameLayout");
            log.upload();
        }
    }

    private void uploadSearchExposeNewAliLog() {
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice == null) {
            return;
        }
        AIPackageServiceStatus aiSimpleState = selectDevice.getAIHelper().getAISimpleState(0);
        // A null or NOT_SUPPORTED state logs nothing.
        if (aiSimpleState != null && aiSimpleState != AIPackageServiceStatus.NOT_SUPPORTED) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHEXPOSURE, "LinearLayout");
            log.putStatItem("SearchBoxName",
                    "\u544a\u8b66\u6d88\u606f\u8be6\u60c5\u641c\u7d22\u6846");
            log.upload();
        }
    }

    @Override
    protected void initBase(Intent intent) {
        super.initBase(intent);

        // Only a "from" extra of exactly 38 sets this flag. A missing extra reads as 0.
        mComeFromBinocularMessageCentre = intent.getIntExtra("from", 0) == 38;

        mComingMessageInfo = (AlertMessageInfo) intent.getSerializableExtra("extra");
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        if (selectDevice != null) {
            selectDevice.addObserver(this);
        }

        mAlertMessageLogger.Page(5003);

        // The receiver is registered once. onDestroy unregisters it and sets it to null.
        if (mNewsReceiver == null) {
            mNewsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    if ("notification_arrived".equals(action)) {
                        if ( mConfigPresenter.getSelectDevice() == null ){
                            return;
                        }

                        String uid = intent.getStringExtra("uid_key");
                        // Notifications for other devices are ignored. A missing uid extra never
                        // equals the device UID, so it is ignored too.
                        if (!mConfigPresenter.getSelectDevice().getUID().equals(uid)) {
                            return;
                        }

                        // 当前的列表上已经显示有news了
                        if (mBinding.newsTv.getVisibility() == View.VISIBLE) {
                            return;
                        }

                        // 只处理当前日期的数据
                        if (DateUtil.getDateBetweenToDay(mSelectedDate) != 0) {
                            return;
                        }

                        // The banner is hidden again 5000 ms later by MessageShowOverTimeManager.
                        mBinding.newsTv.setVisibility(View.VISIBLE);

                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(MessageShowOverTimeManager, 5000);
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter("notification_arrived");
            LocalBroadcastManager.getInstance(this).registerReceiver(mNewsReceiver, filter);
        }

        // The no-arg Handler binds to the Looper of the thread calling initBase.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                    case MessageShowOverTimeManager:
                        if (View.GONE != mBinding.newsTv.getVisibility()) {
                            mBinding.newsTv.setVisibility(View.GONE);
                        }
                        break;
                    case CloseLoadingView:
                        mBinding.displayLoadingTv.setVisibility(View.GONE);
                        break;
                    case SelectInitTypeForRefreshList:
                        requestFilter(0);

                        break;
                    case RefreshCloudInfoGetCloudActionTips:
                        // Any exception from the tips check is swallowed. The flag below is
                        // cleared either way, so each arming tries the refresh once.
                        try{
                            mConfigPresenter.checkTodayShowCloudTips(mSelectChannels, shouldRefreshCloudInfo, getDisplayViewTag());
                        }catch(Exception e){

                        }
                        shouldRefreshCloudInfo = false;
                        break;
                    case RefreshAITypeFilter:
                        if (mMessageInfo != null) {
                            letPlayThumbGalleryFragmentLoad(mMessageInfo);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // 注册接收网络状态变化的广播
        IntentFilter filter = new IntentFilter("net_work_change");
        // Registered on the application context. onDestroy unregisters it through the same
        // context.
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(mDeviceNetWorkChangeReceiver, filter);

    }

    /**
     * Switches the screen to another device and restarts data traffic for it.
     */
    private void updateDevice(DeviceWrapper device) {

        if (mHandler != null) {
            // Drops pending loading-close and tips messages so they cannot act on the new device.
            mHandler.removeMessages(CloseLoadingView);
            mHandler.removeMessages(RefreshCloudInfoGetCloudActionTips);
        }
        mShouldCheckCloudActionTips = true;
        hideCloudActionTips();

        DeviceWrapper oldDev = mConfigPresenter.getSelectDevice();
        if (oldDev != null) {
            oldDev.removeObserver(this);
        }
        // 观察新设备
        device.addObserver(this);

        Bundle bundle = new Bundle();
        bundle.putString("uid_key", device.getInfo().getEseeid());
        // Presenters always restart on channel 0. onDeviceChange gets the current message's
        // channel, or -1 when no message is selected.
        bundle.putInt("channel", 0);
        // 初始化数据，通道
        mConfigPresenter.setArguments(bundle);
        mConfigPresenter.onDeviceChange(mMessageInfo != null ? mMessageInfo.getChannel() : -1);

        mCloudEventControlPresenter.setArguments(bundle);
        mTFCardEventControlPresenter.setArguments(bundle);
        mBuiltinEventControlPresenter.setArguments(bundle);
        if (mGifControlPresenter != null) {
            mGifControlPresenter.setArguments(bundle);
        }
        updateBuiltinPlaybackMode(mConfigPresenter.isSupportBuiltinPlayback());


        initAdapter();
        if (mBinding.filerTypeLl.getVisibility() != View.VISIBLE) {
            mBinding.filerTypeLl.setVisibility(View.VISIBLE);
            mBinding.calendarIv.setVisibility(View.GONE);
            mBinding.clearIv.setVisibility(View.GONE);
            mBinding.cancelTv.setVisibility(View.GONE);
            mBinding.contentEdt.setText("");
            // removeCallbacks before post keeps at most one pending contentEdtRunnable.
            if (!isContentEdtRunning) {
                mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
                mBinding.contentEdt.post(contentEdtRunnable);
            }
        }

        mBinding.appbarLayout.setExpanded(true);
        exitSearchMode();
        initContentEdt();
        configView();
        mPlayEndLL.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mPlayEndLL.requestLayout();
        mClickAIMessageCountSet.clear();
        mStretchingIv.setVisibility(mConfigPresenter.getSelectDevice().isDualCameraDevice() && !mConfigPresenter.isQuadrupleCameraDevice() ? View.GONE : View.VISIBLE);
        startDataTraffic();
    }


    @Override
    protected void initAnimation() {
        super.initAnimation();
        mPlayDisappearAnimation = getHideAnimator(mBinding.alertMessagePlayLl, mBinding.alertMessageFunctionMenuLl, mBinding.alertMessageFunctionMenuLlLand);
        // The timeout callback posts to the UI thread before starting the hide animator. The
        // controls hide 5000 ms after the task last runs.
        mDisappearTag = TimeoutManager.getInstance().addTask(5000, value -> runOnUiThread(() -> mPlayDisappearAnimation.start()));
    }

    private void requestAlertMessageList(boolean isLoadMore) {
        mShouldCancelRequest = false;

        // The first page uses mEndTime as its cursor, and load-more continues from mPageTime.
        mConfigPresenter.requestAlertMessageList(isLoadMore, mStartTime, mEndTime, isLoadMore ? mPageTime : mEndTime, getRequestTypeStringArray(), mSelectChannels);

    }


    public void getAISearchResult(String searchText) {
        if (!TextUtils.isEmpty(searchText)) {
            // Both bounds must be non-zero. Otherwise the search is dropped silently and
            // mSearchText keeps its old value.
            if (mSearchStartTime != 0 && mSearchEndTime != 0) {
                mSearchText = searchText;
                mConfigPresenter.getAISearchResult(searchText, mSearchStartTime, mSearchEndTime);
            }

        }
    }
}
