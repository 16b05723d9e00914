package com.bravora.modulemain.alertmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageDisplayConfig;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.CloudMessageInfo;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.helper.CloudTransferCache;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import java.util.List;
import java.util.Observer;

/**
 * Alert message detail screen. It handles message item clicks, AI search result clicks and
 * thumbnail gallery actions, and observes via java.util.Observer. It also inserts cloud and AI tip
 * cards into the message list.
 */
public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding> implements X35MessageItemAdapter.OnItemClickListener, Observer
        , X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    private long mFetchStartTime;

    private long mFetchEndTime;

    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;

    private String mSearchText;

    private boolean mAllowHideSearchBar = true;

    /**
     * Set once the user taps the cloud tip. CloudOperationStopPlay then never shows the tip again
     * while this activity lives.
     */
    private boolean isCloseCloudTips;

    /**
     * 搜索框容器原始的底部间距
     */
    private int mOriginalSearchContainerBottomMargin = -1;

    @Override
    protected int getDisplayViewTag() {
        return 2;
    }

    /**
     * While AI search results are showing, the landscape toggle, the channel selector and the
     * fullscreen button stop taking clicks. The fullscreen button is also dimmed to 0.3 alpha.
     */
    private void isAISearching(boolean isAISearching) {
        mBinding.alertMessageListLandIv.setClickable(!isAISearching);
        mBinding.alertMessageSelectChannelLl.setClickable(!isAISearching);
        mBinding.listHolderLayout.setVisibility(isAISearching ? View.VISIBLE : View.GONE);
        //横屏时,搜索界面,全屏按钮不可点击
        if (mFullScreenIv != null) {
            mFullScreenIv.setClickable(!isAISearching);
            mFullScreenIv.setAlpha(!isAISearching ? 1.0f : 0.3f);
        }
    }

    private void clickCloudDisplayTip(View view) {
        Bundle bundle = new Bundle();
        // Set before hiding so that a later CloudOperationStopPlay call does not show the tip
        // again.
        isCloseCloudTips = true;
        mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
        if (mBinding != null){
            // The button's R.id.button_tv tag must hold an Integer. A tag of 1 sends "from" as 66,
            // and any other value sends 10.
            bundle.putInt("from",(int)mBinding.cloudDisplayTip.buttonTv.getTag(R.id.button_tv) == 1 ? 66 : 10);
        }else {
            bundle.putInt("from",10);
        }
        bundle.putString("uid_key",mConfigPresenter.getSelectDevice().getUID());
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CLOUD_DISPLAY.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .with(bundle)
                .navigation();

        String buttonContent = mBinding.cloudDisplayTip.buttonTv.getText().toString();
        mConfigPresenter.uploadCloudDisplayTipsLog(true,false,buttonContent);
    }

    @Override
    public void showUsingOtherCardError() {

    }


    @Override
    public void thumbClick(AlertMessageInfo item, int position) {

    }

    /**
     * Mutates the given list by inserting one cloud tip at index 1, after the first message.
     * Nothing is added when the list is empty, when the first item was not handled today, or when
     * the presenter says not to prompt. Both branches need the config's active ad to be
     * "messageConfig" and its MessageConfig to be shown.
     */
    private void showCloudTipItem(List<AlertMessageInfo> alertMessageInfoList){
        if (alertMessageInfoList.isEmpty()){
            return;
        }
        // The day is compared in GMT, so the boundary is UTC midnight rather than the phone's
        // local midnight.
        if (!DateUtil.isTheSameDay(alertMessageInfoList.get(0).getHandledTime().time(),System.currentTimeMillis(),"GMT")){
            return;
        }
        if (!mConfigPresenter.shouldPromptBuyCloud()){
            return;
        }
        boolean isSupportPlayBack = mIsBuiltinPlayback && mConfigPresenter.isAIPackageIsService();
        boolean isSupportTF = mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard();

        CloudAlertMessageListConfig noCloudOrAiConfig = CloudTransferCache.getInstance().getNoStorageListConfig(mConfigPresenter.getSelectDevice().getUID());
        // Built-in playback with an active AI package enters this branch even without TF support.
        // The next check then returns, so only new users with a TF card get the new-user tip.
        if ((isSupportTF && !mConfigPresenter.getSelectDevice().isNoTFCardDev()) || isSupportPlayBack){
            //支持TF卡的新用户才显示
            if (!mConfigPresenter.isNewUser() || !isSupportTF){
                return;
            }
            CloudAlertMessageListConfig newUserImageListConfig = CloudTransferCache.getInstance().getNewUserImageListConfig(mConfigPresenter.getSelectDevice().getUID());

            if (newUserImageListConfig == null){
                return;
            }
            if (TextUtils.isEmpty(newUserImageListConfig.getActiveAd())){
                return;
            }
            if ("messageConfig".equals(newUserImageListConfig.getActiveAd())){
                CloudAlertMessageListConfig.MessageConfig messageConfig = newUserImageListConfig.getMessageConfig();
                if (messageConfig == null){
                    return;
                }
                if (messageConfig.isShow()){
                    // Index 1 is valid here because the list is known to be non-empty.
                    alertMessageInfoList.add(1,getCloudMessageInfo(alertMessageInfoList, messageConfig));
                    mConfigPresenter.uploadCloudListTipsLog(false);
                }
            }
        }else {
            if (noCloudOrAiConfig == null){
                return;
            }
            if (TextUtils.isEmpty(noCloudOrAiConfig.getActiveAd())){
                return;
            }
            if ("messageConfig".equals(noCloudOrAiConfig.getActiveAd())){
                CloudAlertMessageListConfig.MessageConfig messageConfig = noCloudOrAiConfig.getMessageConfig();
                if (messageConfig == null){
                    return;
                }
                if (messageConfig.isShow()){
                    alertMessageInfoList.add(1,getCloudMessageInfo(alertMessageInfoList, messageConfig));
                    mConfigPresenter.uploadCloudListTipsLog(false);
                }
            }
        }
    }

    /**
     * Builds a tip entry that carries the first message's time, timezone and device time. Its
     * "cloud_tips" type sets it apart from real alerts.
     */
    private static CloudMessageInfo getCloudMessageInfo(List<AlertMessageInfo> alertMessageInfoList,
                                                        CloudAlertMessageListConfig.MessageConfig messageConfig) {
        CloudMessageInfo cloudMessageInfo = new CloudMessageInfo();
        cloudMessageInfo.setTime(alertMessageInfoList.get(0).getTime());
        cloudMessageInfo.setTimezone(alertMessageInfoList.get(0).getTimezone());
        cloudMessageInfo.setDev_time(alertMessageInfoList.get(0).getDev_time());
        cloudMessageInfo.setType("cloud_tips");
        cloudMessageInfo.setInfoTitle(messageConfig.getItemTitle());
        cloudMessageInfo.setInfoDes(messageConfig.getItemDes());
        cloudMessageInfo.setInfoImageUrl(messageConfig.getImageUrl());
        return cloudMessageInfo;
    }

    /**
     * Inserts at most one AI upsell card at index 0 and logs its exposure. The AI-type card comes
     * first. The package card is used only when the AI package is in service or the filter check
     * fails, the AI Pro package is not in service, and the Pro filter check passes.
     */
    private void showAITipItem(List<AlertMessageInfo> alertMessageInfoList) {

        if (!mConfigPresenter.isAIPackageIsService() && notBuyAIFilterContainAIAndNormal()) {
            //加入AI套餐tip
            List<FilterTypeInfo> selectItemInfoList = mFilterTypeAdapter.getSelectAIItemInfoList();
            // With no AI filter selected, no card is added and nothing is logged.
            if (selectItemInfoList == null || selectItemInfoList.isEmpty()) {
                return;
            }
            // The last selected filter decides the card. For example, selecting [human, pet] gives
            // a pet card.
            FilterTypeInfo filterTypeInfo = selectItemInfoList.get(selectItemInfoList.size() - 1);
            alertMessageInfoList.add(0, getAIFakeMessageInfo(filterTypeInfo.getKey()));
            upLoadMassageCardExposureStatLog(false,filterTypeInfo.getKey());
        } else if (!mConfigPresenter.isAIProIsService() && notBuyProAIFiltersContainNormal()) {
            //加入包裹AI tip
            AlertMessageInfo alertMessageInfo = getAIFakeMessageInfo("package");
            alertMessageInfoList.add(0, alertMessageInfo);
            upLoadMassageCardExposureStatLog(false,"package");
        }
    }

    /**
     * Pins the app bar by clearing every child's scroll flags and disables pull refresh and load
     * more. It cancels any pending contentEdtRunnable and gives the search container a 16dp bottom
     * margin.
     */
    private void enterSearchMode() {
        mBinding.calendarIv.setVisibility(View.VISIBLE);
        mBinding.cancelTv.setVisibility(View.VISIBLE);
        mBinding.filerTypeLl.setVisibility(View.GONE);
        mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        mAllowHideSearchBar = false;
        for (int i = 0; i < mBinding.appbarLayout.getChildCount(); i++) {
            View view = mBinding.appbarLayout.getChildAt(i);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
            params.setScrollFlags(0);
            view.setLayoutParams(params);
        }
        ViewGroup.MarginLayoutParams searchContainerMarginLayoutParams = (ViewGroup.MarginLayoutParams)mBinding.searchContainerLl.getLayoutParams();

        // -1 marks "not yet saved". Saving only on the first entry stops later entries from
        // recording the 16dp search margin as the original.
        if (mOriginalSearchContainerBottomMargin == -1){
            mOriginalSearchContainerBottomMargin  = searchContainerMarginLayoutParams.bottomMargin;
        }

        searchContainerMarginLayoutParams.bottomMargin = (int) DisplayUtil.dp2px(this,16);
        mBinding.searchContainerLl.setLayoutParams(searchContainerMarginLayoutParams);

    }

    /**
     * Nothing is restored when no device is selected.
     */
    private void exitSearchMode() {
        DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
        if (deviceWrapper == null){
            return;
        }
        AIPackageServiceStatus state = deviceWrapper.getAIHelper().getAISimpleState(0);
        // A null state is treated the same as NOT_SUPPORTED, so all app bar children stay pinned.
        if (state == null || state == AIPackageServiceStatus.NOT_SUPPORTED) {//不支持显示盒子的情况
            for (int i = 0; i < mBinding.appbarLayout.getChildCount(); i++) {
                View view = mBinding.appbarLayout.getChildAt(i);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
                params.setScrollFlags(0);
                view.setLayoutParams(params);

            }
        } else {// 设备支持AI功能
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBinding.searchContainerLl.getLayoutParams();

            // Only the search container becomes collapsible again. It scrolls away, re-enters
            // collapsed, and snaps.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            // The margin is restored only if enterSearchMode saved it.
            if (mOriginalSearchContainerBottomMargin != -1){
                params.bottomMargin = mOriginalSearchContainerBottomMargin;
            }
            mBinding.searchContainerLl.setLayoutParams(params);
        }
    }

    /**
     * Returns true only in the no-storage branch, even when its config is null, or when the
     * new-user type is "image". Every other path returns false, including when a display cloud
     * config is already present.
     */
    @Override
    protected boolean CloudOperationStopPlay() {
        if (mConfigPresenter.checkDisplayCloudConfig()){
            return false;
        }
        if ((mConfigPresenter.isNewUser()) || mConfigPresenter.getSelectDevice().isNoTFCardDev() || (mConfigPresenter.hasTFCard() != null && !mConfigPresenter.hasTFCard())){
            // Built-in playback with an active AI package only requests the video ad config. The
            // callback ignores the result.
            if (mIsBuiltinPlayback && mConfigPresenter.isAIPackageIsService()){
                if (!mConfigPresenter.checkDisplayCloudConfig()){
                    mConfigPresenter.getVideoAlertAdConfig(result -> {

                    });
                }
                return false;
            }

            boolean isSupportTF = mConfigPresenter.hasTFCard() != null && mConfigPresenter.hasTFCard();
            if (mConfigPresenter.isNewUser() && isSupportTF && mConfigPresenter.isAIPackageIsService()){
                return false;
            }
            String buttonText = getDisplayCloudButtonText();
            CloudAlertMessageDisplayConfig noCloudOrAiConfig = CloudTransferCache.getInstance().getNoStorageDisplayConfig(mConfigPresenter.getSelectDevice().getUID());
            CloudAlertMessageDisplayConfig newUserImageConfig = CloudTransferCache.getInstance().getNewUserImageDisplayConfig(mConfigPresenter.getSelectDevice().getUID());
            // A device with no usable TF card, or a model without a TF slot, uses the no-storage
            // config.
            if (!isSupportTF || mConfigPresenter.getSelectDevice().isNoTFCardDev()){
                if (noCloudOrAiConfig != null){
                    mBinding.cloudDisplayTip.tipTv.setText(noCloudOrAiConfig.getDisplayText());
                    mBinding.cloudDisplayTip.buttonTv.setText(buttonText);
                    // The text is set whenever the config exists. The tip is shown and logged only
                    // if the user has not closed it and the config is marked shown.
                    if (!isCloseCloudTips && noCloudOrAiConfig.isShow()){
                        mBinding.cloudDisplayTip.getRoot().setVisibility(View.VISIBLE);
                        mConfigPresenter.uploadCloudDisplayTipsLog(false,false,buttonText);
                    }
                }
                return true;
            }else {
                //展示新用户信息流量可领取的卡片
                if ("image".equals(CloudTransferCache.getInstance().getNewUserTypeConfig(mConfigPresenter.getSelectDevice().getUID()))){
                    // New-user "image" config. The same close and isShow rules apply as for the
                    // no-storage tip.
                    if (newUserImageConfig != null) {
                        mBinding.cloudDisplayTip.tipTv.setText(newUserImageConfig.getDisplayText());
                        mBinding.cloudDisplayTip.buttonTv.setText(buttonText);
                        if (!isCloseCloudTips && newUserImageConfig.isShow()){
                            mBinding.cloudDisplayTip.getRoot().setVisibility(View.VISIBLE);
                            mConfigPresenter.uploadCloudDisplayTipsLog(false,false,buttonText);
                        }
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 上报搜索结果
     */
    private void upLoadSearchResultStatLog(AlertMessageDisplayConfigContact.UIState state, int resultCount) {

        // load_time is end minus start, so mFetchStartTime must be set when the search is issued.
        // For example, start 1000 and end 1350 upload "350ms".
        mFetchEndTime = System.currentTimeMillis();
        JALog.i("AlertMessageDisplay", "upLoadSearchResultStatLog: " + mFetchStartTime + "  " + mFetchEndTime);

        //从开始搜索, 到返回结果的时间
        long load_time = mFetchEndTime - mFetchStartTime;
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHRESULT, "");
        aliStatLog.putStatItem("query", mSearchText);

        // States not listed in the switch upload an empty Result.
        String result = "";
        switch (state) {
            case NONE:
                result = "成功检索到数据";
                break;
            case NO_RESULT:
                result = "未检索到数据";
                break;
            case UNKNOWN:
            case NETWORK_ERROR:
                result = "失败";
                break;
        }
        aliStatLog.putStatItem("Result", result);


        String msg = "";
        // Success and no-result both send an empty msg. Network errors and every other state get
        // their own label.
        if (state == AlertMessageDisplayConfigContact.UIState.NONE
                || state == AlertMessageDisplayConfigContact.UIState.NO_RESULT) {
            msg = "";
        } else if (state == AlertMessageDisplayConfigContact.UIState.NETWORK_ERROR) {
            msg = "网络异常";
        } else {
            msg = "其他";
        }
        aliStatLog.putStatItem("msg", msg);
        aliStatLog.putStatItem("load_time", load_time + "ms");
        aliStatLog.putStatItem("result_count", resultCount);
        aliStatLog.putStatItem("SearchBoxLocation", "告警消息详情");
        aliStatLog.upload();

    }

    /**
     * 检索结果页面的条目点击
     */
    private void upLoadSearchResultClickStatLog(String result_msg) {

        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.SEARCHRESULTCLICK, "LinearLayout");
        aliStatLog.putStatItem("query", mSearchText);
        aliStatLog.putStatItem("result_msg", result_msg);
        aliStatLog.putStatItem("page_num", 1);
        aliStatLog.putStatItem("SearchBoxLocation", "告警消息详情");

        aliStatLog.upload();
    }


    private void upLoadMassageCardExposureStatLog(boolean isCalendar,String cardType){
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGECARDEXPOSURE, "ConstraintLayout");

        aliStatLog.putStatItem("preaction", isCalendar ? "点击日期筛选" : "点击AI类型消息筛选");
        aliStatLog.putStatItem("card_type", getCardType(cardType));
        aliStatLog.putStatItem("page", "告警消息详情");

        aliStatLog.upload();
    }

    private void upLoadMassageCardClickStatLog(String cardType){
        NewAliStatLog aliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGECARDCLICK, "");

        aliStatLog.putStatItem("card_type", getCardType(cardType));
        aliStatLog.putStatItem("page", "告警消息详情");

        aliStatLog.upload();
    }

    /**
     * Maps filter keys to report labels. Any other key, including "date", gets the combined human,
     * vehicle, pet and package card label.
     */
    private String getCardType(String cardType) {
        switch (cardType) {
            case "human":
                return "精准人形";
            case "vehicle":
                return "车辆";
            case "pet":
                return "宠物";
            case "package":
                return "包裹";
            default:
                return "人/车/宠/包裹组合卡片";

        }
    }

    private void uploadFreeAIComboCardLog(boolean click) {
        NewAliStatLog freeAICardLog = new NewAliStatLog(click ? EventSourceDefine.MSG_CLICK_FREEAITEXT : EventSourceDefine.MSG_SHOW_FREEAITEXT, "", "appUseAi");
        freeAICardLog.putStatItem("page", "告警消息详情");
        // The combo card is reported under the "date" key, which falls through to the combined
        // label.
        freeAICardLog.putStatItem("card_type", getCardType("date"));
        if (mConfigPresenter.getSelectDevice() != null){
            freeAICardLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
        }
        freeAICardLog.upload();
    }

    private void uploadFreeAISearchLog(boolean click) {
        NewAliStatLog freeAICardLog = new NewAliStatLog(click ? EventSourceDefine.MSG_CLICK_SEARCH_FREEAI : EventSourceDefine.MSG_SHOW_SEARCH_FREEAI, "", "appUseAi");
        freeAICardLog.putStatItem("page", "告警消息详情");
        if (mConfigPresenter.getSelectDevice() != null){
            freeAICardLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
        }
        freeAICardLog.upload();
    }

    private void uploadFreeAICardLog(String filterName, boolean click) {
        NewAliStatLog freeAICardLog = new NewAliStatLog(click ? EventSourceDefine.MSGCARD_CLICK_FREEAITEXT : EventSourceDefine.MSGCARD_SHOW_FREEAITEXT, "", "appUseAi");
        freeAICardLog.putStatItem("page", "告警消息详情");
        freeAICardLog.putStatItem("card_type", getCardType(filterName));
        if (mConfigPresenter.getSelectDevice() != null){
            freeAICardLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
        }
        freeAICardLog.upload();
    }

    /**
     * Each upLoad and upload wrapper below follows the same rule. If a free AI package exists, the
     * "appUseAi" events go out with device parameters. Otherwise the regular message card events
     * are used.
     */
    private void upLoadClickAIComBoView() {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAIComboCardLog(true);
        } else {
            upLoadMassageCardClickStatLog("date");
        }
    }

    private void upLoadAIComBoViewExpose() {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAIComboCardLog(false);
        } else {
            // Combo card exposure is reported as coming from the date filter.
            upLoadMassageCardExposureStatLog(true, "date");
        }
    }

    private void upLoadClickAISingleCard(FilterTypeInfo filterTypeInfo) {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAICardLog(filterTypeInfo.getKey(), true);
        } else {
            upLoadMassageCardClickStatLog(filterTypeInfo.getKey());
        }
    }

    private void upLoadAISingleCardExpose(FilterTypeInfo filterTypeInfo) {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAICardLog(filterTypeInfo.getKey(), false);
        } else {
            // Single AI card exposure is reported as coming from the AI type filter.
            upLoadMassageCardExposureStatLog(false, filterTypeInfo.getKey());
        }
    }

    private void uploadSearchClickLog() {
        if (mConfigPresenter.existFreeAIPackage()) {
            uploadFreeAISearchLog(true);
        } else {
            upLoadAISearchClickNewAliStatLog(false);
        }
    }

}
