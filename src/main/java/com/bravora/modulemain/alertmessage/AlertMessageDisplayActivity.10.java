package com.bravora.modulemain.alertmessage;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.bravora.commonutils.utils.NetworkUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.ans.MessageBenefitLogger;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.decoration.AlertMessageStickHeaderDecoration;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Alert message screen. It shows the message list, AI search results and the empty, error and
 * purchase views, and it receives item clicks from both list adapters.
 */
public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding> implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    /**
     * 当前选中的 通道
     *
     * 如果为全选时 内容为空
     */
    private List<Integer> mSelectChannels = new ArrayList<>();
    private int mStartTime;
    private long mFetchEndTime;
    private Handler mHandler;

    private AISearchMessageAdapter mAISearchMessageAdapter;
    private List<AlertSimpleInfo> mSearchResultList;
    private AlertMessageStickHeaderDecoration alertMessageDecoration;
    private int filterType = -1;
    private String mSearchText;
    private boolean isContentEdtRunning = false;
    private boolean mShouldStopContentEdtRunnable = false;
    private boolean mAllowHideSearchBar = true;
    private boolean isShowSearchMessageList = false;


    /**
     * Shown when an AI filter is selected but cannot be served. Refresh and load-more are turned
     * off so the user cannot pull the list, and the exposure event is logged on every call.
     */
    private void showBuyAITipNotAITypeSelectedEmptyView() {
        hideCloudActionTips();
        setFilterTypeEnable(false);
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        // Only filter type 0 with a start time outside the allowed range gets the combo view.
        // Everything else gets the AI card.
        if (filterType == 0 && !requestTimeAllow(mStartTime)) {
            showBuyAITipComboEmptyView();
        } else {
            mBinding.itemAiCard.getRoot().setVisibility(View.VISIBLE);
            List<FilterTypeInfo> selectAIItemInfoList = mFilterTypeAdapter.getSelectAIItemInfoList();
            // The card shows the last selected AI item. On a null or empty selection it keeps
            // whatever it showed before.
            if (selectAIItemInfoList != null && !selectAIItemInfoList.isEmpty()) {
                updateAIBuyCard(selectAIItemInfoList.get(selectAIItemInfoList.size() - 1));
            }
        }
        // The selected device is used without a null check, so one must be selected before this
        // runs.
        DeviceWrapper selectDevice = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger logger = new MessageBenefitLogger();
        logger.recordDeviceParams(selectDevice.getDeviceTypeName(), selectDevice.getModel(), selectDevice.getUID());
        logger.recordLogger("save_more_message_benefit_show", "\u6d88\u606f\u5217\u8868\u533a\u66dd\u5149", "AI");
        logger.upload();
    }

    /**
     * Non-view state is reset right away. The view changes are posted to the UI thread, so this
     * may be called from another thread.
     */
    private void handleNoAlertMsgUI() {
        // Set first so a request still running can see it should be dropped.
        mShouldCancelRequest = true;
        mEventControlPresenter.stopPlay(true);
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mAllowHideSearchBar = false;
        mBinding.msgSwipeRefresh.setEnableRefresh(true);
        mBinding.msgSwipeRefresh.setEnableLoadMore(true);
        resetPlayProgress();
        hidePlayButton();
        hideTipsView();
        hideDisplayReloadTipsView();
        hideLoading();
        runOnUiThread(() -> {
            setFilterTypeEnable(true);
            mBinding.noAlertMessageLl.setVisibility(View.VISIBLE);
            hideQuadrupleDividers();
            mBinding.msgRecyclerview.setVisibility(View.GONE);
            setLimitTrafficTipVisible(false);
            mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
            mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
            mBinding.aiTipsSc.setVisibility(View.GONE);
            mBinding.messageBtn.setVisibility(View.GONE);
            if (NetworkUtil.isNetworkConnected(this)) {
                // With no request types the filter type falls back to -1, so the next check always
                // takes the "no filter" path.
                if (getRequestTypeStringArray() == null) {
                    filterType = -1;
                }
                if (filterType != 1 && filterType != 2 && getRequestTypeStringArray() == null) {
                    // Filter type 0 is cleared after use and gets no help button.
                    if (filterType == 0) {
                        filterType = -1;
                        mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_No_alarm_message);
                    } else {
                        mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_No_alarm_message);
                        mBinding.messageBtn.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view) + ">");
                        mBinding.messageBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An AI type without the AI package, or a package item without AI Pro,
                    // switches to the time-limit UI. The early return skips the tips view and
                    // image below.
                    if (!mConfigPresenter.isAIPackageIsService() && hasAITypeSelected()) {
                        handleNoAllowRequestTimeUI();
                        return;
                    }
                    if (!mConfigPresenter.isAIProIsService() && mFilterTypeAdapter.IsSelectPackageItemInfo()) {
                        handleNoAllowRequestTimeUI();
                        return;
                    }
                    mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_filter_no_message_new);
                    // The filter type is only used for one empty-state decision, then reset.
                    filterType = -1;
                }
                showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1));
                mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()
                        ? R.mipmap.playlist_camo_img_alarm : R.mipmap.playlist_img_alarm);
            } else {
                mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()
                        ? R.mipmap.playlist_camo_img_network : R.mipmap.playlist_img_network);
                mBinding.noAlertMessageTv.setText(SrcStringManager.SRC_message_Alarm_AI_loading_failure);
                mBinding.messageBtn.setText(getString(R.string.message_network_error_click_retry));
                mBinding.messageBtn.setVisibility(View.VISIBLE);
                showDisplayReloadTipsView();
            }
        });
    }

    /**
     * Posted so the tip's height is read after the visibility change has been laid out. When
     * hidden, the margin goes back to 0.
     */
    public void setLimitTrafficTipVisible(boolean show) {
        mBinding.tvLimitTrafficTip.setVisibility(show ? View.VISIBLE : View.GONE);
        // 列表底部留出提示条的高度
        mBinding.tvLimitTrafficTip.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.msgSwipeRefresh.getLayoutParams();
            layoutParams.bottomMargin = show ? mBinding.tvLimitTrafficTip.getHeight() : 0;
            mBinding.msgSwipeRefresh.setLayoutParams(layoutParams);
        });
    }


    @Override
    public void showCloudActionTips(boolean buyType,boolean afterClose,boolean showFreeTrail) {
        // Checked again inside the runnable, because the activity can start finishing between
        // posting and running.
        if(isFinishing()){
            return;
        }

        runOnUiThread(()->{

            if(isFinishing()){
                return;
            }

            //AI引导卡片或AI购买提示显示中时不显示
            if (mBinding.itemAiCard.getRoot().getVisibility() == View.VISIBLE || mBinding.aiBuyTipLl.getRoot().getVisibility() == View.VISIBLE) {
                return;
            }
            // The log receives buyType and afterClose negated.
            mConfigPresenter.uploadCloudActionTipsLog(!buyType,!afterClose,false,false,showFreeTrail);


            // buyType picks buy or renew tips. The other kind is dismissed first so only one kind
            // is on screen. afterClose shows the float button instead of the banner (0 for buy, 1
            // for renew).
            if(buyType){
                dismissRenewCloudBannerTips();
                dismissRenewCloudFloatButtonTips();
                if(afterClose){
                    showCloudFloatButtonTips(0,showFreeTrail);
                }else{
                    showBuyCloudBannerTips(showFreeTrail);
                }
            }else{
                dismissBuyCloudBannerTips();
                dismissBuyCloudFloatButtonTips();
                if(afterClose){
                    showCloudFloatButtonTips(1,showFreeTrail);
                }else{

                    showRenewCloudBannerTips(showFreeTrail);
                }
            }
        });
    }

    @Override
    public void hideCloudActionTips() {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            dismissCloudFloatButtonTips();
            dismissBuyCloudBannerTips();
            dismissRenewCloudBannerTips();
        });
    }

    @Override
    public void updateBuyAITips(boolean mHasAIFreePackage) {

        // A free AI package stops the rotating hint. Otherwise only the stop flag is cleared, and
        // the runnable is not reposted here.
        if (mHasAIFreePackage){
            mBinding.itemAiCard.alertTv.setText(getString(R.string.event_fake_message_free_ai_alerts));
            mBinding.aiTips.tipsTitleTv.setText(getString(R.string.event_free_ai_alerts_service));
            stopContentEdt();
        } else {
            mBinding.itemAiCard.alertTv.setText(getString(R.string.message_alert_card_content) + " >");
            mBinding.aiTips.tipsTitleTv.setText(getString(R.string.message_AI_enable_to_save_seven_days)+" >>");
            mShouldStopContentEdtRunnable = false;

        }
    }

    /**
     * Cancels any pending or running hint animation and puts the field back at rest position and
     * full opacity. The fixed search hint is set 200 ms later.
     */
    private void stopContentEdt() {
        mShouldStopContentEdtRunnable = true;
        mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        mBinding.contentEdt.clearAnimation();
        mBinding.contentEdt.animate().cancel();
        mBinding.contentEdt.setTranslationY(0);
        mBinding.contentEdt.setAlpha(1);
        mBinding.contentEdt.postDelayed(() -> mBinding.contentEdt.setHint(getString(R.string.event_ai_search_content)),200);
        uploadFreeAISearchLog(false);
    }

    @Override
    public void showNoTFCardWithBuyCloud() {
        super.showNoTFCardWithBuyCloud();
        if(shouldLoadMessageGif() && mGifControlPresenter != null){
            loadMessageGifAndPlay();
        }else{
            mBinding.displayLoadingTv.setVisibility(View.VISIBLE);

            // Message 204 is removed before it is sent again, so at most one is pending. It fires
            // after 2 s. Without a handler no delayed message is sent.
            if(mHandler != null){
                mHandler.removeMessages(204);
                mHandler.sendEmptyMessageDelayed(204, 2000L);
            }
        }
        // Runs on both the GIF path and the loading-text path.
        CloudOperationStopPlay();

    }

    @Override
    public void showPlayCompleted(boolean over) {
        super.showPlayCompleted(over);
        // Only the menu for the current orientation is hidden.
        if (isLandscapeDisplay()) {
            mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        } else {
            mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        }
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        mBinding.displayLoadingTv.setVisibility(View.GONE);
    }

    @Override
    public void showAISearchResult(List<AlertSimpleInfo> list, String searchText, AlertMessageDisplayConfigContact.UIState uiState) {
        // This state is reset before the early returns, so it applies even when nothing is shown.
        // Channels are cleared to match the "all channels" label.
        isAISearching(false);
        mShouldCancelRequest = false;
        mFetchEndTime = System.currentTimeMillis();
        mSelectChannels.clear();
        mBinding.contentEdt.setHint(searchText);
        mBinding.alertMessageSelectChannelTv.setText(SrcStringManager.SRC_message_All_channels);
        if(mBinding.errorLayout.getVisibility() != View.GONE){
            mBinding.errorLayout.setVisibility(View.GONE);
        }
        if(mAISearchMessageAdapter == null || alertMessageDecoration == null){
            return;
        }
        // An empty result returns here without showing the no-result view. That view is left to
        // showAISearchNoResult.
        if (list == null || list.isEmpty()){
            return;
        }

        // The list switches to the search adapter and header decoration each time results arrive.
        mBinding.msgRecyclerview.setAdapter(mAISearchMessageAdapter);
        mBinding.msgRecyclerview.addItemDecoration(alertMessageDecoration);
        mBinding.calendarIv.setClickable(true);
        mBinding.calendarIv.setAlpha(1f);
        mSearchResultList = list;
        // Safe because the list was checked to be non-empty. The first result is selected and
        // opened at once.
        mSearchResultInfo = list.get(0);
        mAISearchMessageAdapter.setMessageInfos(list);
        isShowSearchMessageList = true;
        onSearchItemClick(mSearchResultInfo,0);
        if (mBinding.msgRecyclerview.getVisibility() != View.VISIBLE){
            mBinding.noAlertMessageLl.setVisibility(View.GONE);
            mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
            mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
            mBinding.msgRecyclerview.setVisibility(View.VISIBLE);
        }
        // Stops the rotating hint so the search text stays visible.
        mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState.NONE,list.size());
    }

    @Override
    public void showSearchCountLimitToast() {
        isAISearching(false);
        if (mBinding.msgRecyclerview.getVisibility() != View.VISIBLE){
            mBinding.msgRecyclerview.setVisibility(View.VISIBLE);
        }
        mBinding.contentEdt.setText("");
        View inflate = getLayoutInflater().inflate(R.layout.toast_searchtime_limit, null);
        AppCompatTextView textView = inflate.findViewById(R.id.search_time_limit_toast);
        textView.setText(getString(R.string.message_AI_searches_have_used_up));
        JAToast2 jaToast2 = new JAToast2(this);
        jaToast2.setView(inflate);
        jaToast2.show();
        mBinding.filerTypeLl.setVisibility(View.VISIBLE);
        mBinding.calendarIv.setVisibility(View.GONE);
        mBinding.cancelTv.setVisibility(View.GONE);
        mBinding.msgSwipeRefresh.setEnableLoadMore(true);
        mBinding.msgSwipeRefresh.setEnableLoadMore(true);
        mAllowHideSearchBar = true;
        exitSearchMode();
        // The hint rotation is restarted only if it is not running. Removing callbacks first keeps
        // a single pending instance.
        if (!isContentEdtRunning){
            mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
            mBinding.contentEdt.post(contentEdtRunnable);
        }
    }

    @Override
    public void showAISearchNoResult(AlertMessageDisplayConfigContact.UIState uiState) {
        // The search text is only updated when the input is non-empty. Otherwise the retry in
        // showSearchError reuses the previous text.
        if (mBinding.contentEdt.getText() != null && mBinding.contentEdt.getText().length() > 0){
            mSearchText = mBinding.contentEdt.getText().toString();
            isShowSearchMessageList = true;
        }
        showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1));
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mEventControlPresenter.stopPlay(true);
        resetPlayProgress();
        hidePlayButton();
        hideLoadPictureView();
        // When offline, the network error view is shown instead. The return also skips the
        // NO_RESULT log.
        if(!NetworkUtil.isNetworkConnected(this)){
            showSearchError();
            return;
        }
        isAISearching(false);
        mFetchEndTime = System.currentTimeMillis();
        if(mBinding.msgRecyclerview.getVisibility() != View.GONE){
            mBinding.msgRecyclerview.setVisibility(View.GONE);
        }
        setLimitTrafficTipVisible(false);
        // The error layout is filled only while hidden, so a layout already showing keeps its
        // content.
        if(mBinding.errorLayout.getVisibility() == View.GONE){
            mBinding.picIv.setImageResource(R.mipmap.playlist_img_alarm);
            mBinding.messageTv.setText(getString(R.string.message_no_search_any_events));
            mBinding.errorMessageBtn.setVisibility(View.GONE);
            mBinding.errorLayout.setVisibility(View.VISIBLE);
        }
        upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState.NO_RESULT,0);
    }
    /**
     * Variant without a UI state. It has no network check, does not update mFetchEndTime and logs
     * nothing.
     */
    public void showAISearchNoResult() {
        showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1));
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mEventControlPresenter.stopPlay(true);
        resetPlayProgress();
        hidePlayButton();
        hideLoadPictureView();
        isAISearching(false);
        if(mBinding.msgRecyclerview.getVisibility() != View.GONE){
            mBinding.msgRecyclerview.setVisibility(View.GONE);
        }
        setLimitTrafficTipVisible(false);
        if(mBinding.errorLayout.getVisibility() == View.GONE){
            mBinding.picIv.setImageResource(R.mipmap.message_list_img_alarm);
            mBinding.messageTv.setText(getString(R.string.message_no_search_any_events));
            mBinding.errorMessageBtn.setVisibility(View.GONE);
            mBinding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSearchError() {
        isAISearching(false);
        mFetchEndTime = System.currentTimeMillis();
        // Filled and logged only when the error layout is hidden, so repeated errors log
        // NETWORK_ERROR once.
        if(mBinding.errorLayout.getVisibility() == View.GONE){
            mBinding.picIv.setImageResource(R.mipmap.playlist_img_network);
            mBinding.messageTv.setText(SrcStringManager.SRC_message_Alarm_AI_loading_failure);
            LinearLayout.LayoutParams messageTvLp = (LinearLayout.LayoutParams) mBinding.messageTv.getLayoutParams();
            // 12 dp in pixels, e.g. 36 px at density 3.
            messageTvLp.topMargin = (int)DisplayUtil.dp2px(this, 12.0F);
            mBinding.errorMessageBtn.setVisibility(View.VISIBLE);
            mBinding.errorMessageBtn.setText(getString(R.string.message_network_error_click_retry));
            // Retry reads mSearchText at click time, not at the time the error was shown.
            mBinding.errorMessageBtn.setOnClickListener(v-> getAISearchResult(mSearchText));
            mBinding.errorLayout.setVisibility(View.VISIBLE);
            upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState.NETWORK_ERROR,0);
        }
    }

}
