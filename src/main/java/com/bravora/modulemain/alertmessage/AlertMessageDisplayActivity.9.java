package com.bravora.modulemain.alertmessage;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import com.dalvafen.http.log.ans.MessageBenefitLogger;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.alertmessage.model.AlertFakeMessageInfo;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observer;
import java.util.TimeZone;

/**
 * 消息列表 Activity
 */

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding> implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    private static final int AI_ALERT_REQUEST_NO_AUTH_TIME = 259200;//无权限时允许请求的时间范围：3天，单位：秒

    private X35MessageItemAdapter mAdapter;

    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;

    protected SimpleDateFormat mDateFormat;
    private int mStartTime;
    private int filterType = -1;
    private boolean mFakeMessageIsShow;
    private AlertFakeMessageManager messageManager;


    /**
     * update ai buy card data
     * @param filterTypeInfo the selected AI filter type
     */
    private void updateAIBuyCard(FilterTypeInfo filterTypeInfo) {
        if (filterTypeInfo == null) {
            return;
        }
        // The tag stays empty when the key matches no case or the manager has no message for it.
        // The free-package check further down can still replace it.
        String referTag = "";
        // This flag is set before any checks, so it is true even when nothing below fills the
        // card.
        mFakeMessageIsShow = true;
        AppCompatImageView alertIcon = mBinding.itemAiCard.alertIcon;
        if (messageManager == null) {
            messageManager = AlertFakeMessageManager.getInstance();
        }
        AlertFakeMessageInfo currentMessage;
        switch (filterTypeInfo.getKey()){
            case "human":
                // Each case sets the icon even when there is no message, leaving the title,
                // picture and time from the previous fill.
                alertIcon.setImageResource(R.mipmap.events_ic_erson);
                currentMessage = messageManager.getCurrentMessage("假消息-人");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("09:53");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_HUMAN_CARD.referTag;
                }
                break;
            case "vehicle":
                alertIcon.setImageResource(R.mipmap.events_ic_car_detection);
                currentMessage = messageManager.getCurrentMessage("假消息-车");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("09:46");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CAR_CARD.referTag;
                }
                break;
            case "pet":
                alertIcon.setImageResource(R.mipmap.events_ic_pet_detection);
                currentMessage = messageManager.getCurrentMessage("假消息-宠");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("08:30");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PET_CARD.referTag;
                }
                break;
            case "package":
                alertIcon.setImageResource(R.mipmap.events_ic_package_detection);
                currentMessage = messageManager.getCurrentMessage("假消息-包");
                if (currentMessage != null) {
                    mBinding.itemAiCard.alertTitle.setText(getResources().getString(currentMessage.getContent()));
                    mBinding.itemAiCard.eventPicIv.setImageResource(currentMessage.getImageId());
                    mBinding.itemAiCard.alertTime.setText("08:24");
                    referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_PACKAGE_CARD.referTag;
                }
                break;
        }
        //单个AI购买卡片样式适配
        if (!CountryUtil.isInChineseMainland(this)){
            mBinding.itemAiCard.alertTitle.setTextSize(13);
            mBinding.itemAiCard.alertTitle.setMaxLines(3);
            mBinding.itemAiCard.alertTitle.setEllipsize(TextUtils.TruncateAt.END);
        }else{
            mBinding.itemAiCard.alertTitle.setTextSize(14);
            mBinding.itemAiCard.alertTitle.setMaxLines(2);
            mBinding.itemAiCard.alertTitle.setEllipsize(TextUtils.TruncateAt.END);
        }

        //免费试用上报修改
        if (mConfigPresenter.existFreeAIPackage()){
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_FREE_AI_SINGLE_TEXT.referTag;
        }

        upLoadAISingleCardExpose(filterTypeInfo);
        // A lambda needs an effectively final copy, because referTag is reassigned above.
        String finalReferTag = referTag;
        // The click listener captures the tag chosen at bind time, including the free-package
        // override. The combo card below decides its tag only when clicked.
        mBinding.itemAiCard.getRoot().setOnClickListener(v -> {
            mConfigPresenter.goAIStore(false, finalReferTag);
            upLoadClickAISingleCard(filterTypeInfo);
        });
    }

    private void initAIBuyCardText() {
        //单个AI购买文本样式渐变色
        TextPaint alertTvPaint = mBinding.itemAiCard.alertTv.getPaint();
        // The measured text must match what the view shows, suffix included, or the gradient will
        // not span the whole string. CLAMP keeps the end colour past the measured width.
        String aiSingleText  = getString(R.string.message_alert_card_content) + " >";
        float width = alertTvPaint.measureText(aiSingleText);
        Shader singleShader = new LinearGradient(0, 0, width, 0, new int[]{Color.parseColor("#FF95A1"), Color.parseColor("#6D85FF")}, null, Shader.TileMode.CLAMP);
        alertTvPaint.setShader(singleShader);

        //AI 购买套餐样式渐变色
        TextPaint tipsTitleTvPaint = mBinding.aiTips.tipsTitleTv.getPaint();
        String aiTipsText  = getString(R.string.message_AI_enable_to_save_seven_days) + " >>";
        float tipsWidth = tipsTitleTvPaint.measureText(aiTipsText);
        Shader shader = new LinearGradient(0, 0, tipsWidth, 0, new int[]{Color.parseColor("#FF95A1"), Color.parseColor("#6D85FF")}, null, Shader.TileMode.CLAMP);
        tipsTitleTvPaint.setShader(shader);


    }

    /**
     * 是否选择AI类型
     * @return
     */
    private boolean hasAITypeSelected(){
        return !mFilterTypeAdapter.getSelectAIItemInfoList().isEmpty();
    }

    /**
     * 请求时间是否允许
     * @param requestTimeInSec
     * @return
     */
    private boolean requestTimeAllow(int requestTimeInSec){
        // Users with cloud service or an active AI package are never time-limited.
        if (mConfigPresenter.hasBoughtCloudService() || mConfigPresenter.isAIPackageIsService()){
            return true;
        }
        // With no format set, there is nothing to compare, so the request is allowed.
        if (mDateFormat == null) {
            return true;
        }

        // Both values go through format and then parse, so each is cut down to what the pattern
        // keeps before they are compared. Do not compare the raw timestamps instead, or the day
        // boundary moves.
        mDateFormat.setTimeZone(TimeZone.getDefault());
        Date nowDate = mDateFormat.parse(mDateFormat.format(new Date()), new ParsePosition(0));
        // The seconds are widened to long before the multiply, so the int input cannot overflow
        // when turned into milliseconds.
        Date requestDate = mDateFormat.parse(mDateFormat.format(requestTimeInSec * 1000L), new ParsePosition(0));
        // If either parse fails, the request is allowed rather than blocked.
        if (nowDate == null || requestDate == null) {
            return true;
        }

        int nowTimeInSec = (int) (nowDate.getTime() / 1000L);
        int requestTimeInSecInner = (int) (requestDate.getTime() / 1000L);
        // Allowed only while the request time is less than 259200 s (3 × 24 × 3600) behind now.
        // For example, a request two days back gives 172800 and is allowed, while exactly three
        // days back gives 259200 and is refused.
        return (nowTimeInSec - requestTimeInSecInner) < AI_ALERT_REQUEST_NO_AUTH_TIME;
    }

    /**
     * 是否允许刷新和加载消息
     * @return
     */
    private boolean refreshAndLoadMessageAllow(){
        if (mConfigPresenter.isAIPackageIsService()){
            return true;
        }
        if (hasAITypeSelected()) {
            // Refusing also sets the cancel flag as a side effect, so calling this is not a pure
            // check.
            mShouldCancelRequest = true;
            return false;
        }
        return true;
    }


    /**
     * The view is first reset to a generic empty state: playback stopped, list cleared, promo
     * views hidden. The branches below then swap in a purchase prompt.
     */
    private void handleNoAllowRequestTimeUI() {
        mEventControlPresenter.stopPlay(true);
        mIsVideoPlaying = false;
        mLoadVideoSuccess = false;
        mBinding.msgSwipeRefresh.finishRefresh();
        mBinding.msgSwipeRefresh.finishLoadMore();
        mBinding.msgSwipeRefresh.setEnableRefresh(true);
        mBinding.msgSwipeRefresh.setEnableLoadMore(true);
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mProgressSbHide.setVisibility(View.GONE);
        mAdapter.setMessageItems(null);
        resetPlayProgress();
        hidePlayButton();
        hideDisplayReloadTipsView();
        hideLoading();

        setFilterTypeEnable(true);
        mBinding.msgRecyclerview.setVisibility(View.GONE);
        setLimitTrafficTipVisible(false);
        showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1),"");
        mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice() ? R.mipmap.playlist_camo_img_alarm : R.mipmap.playlist_img_alarm);
        mBinding.aiBuyTipLl.getRoot().setVisibility(View.GONE);
        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
        mBinding.aiTipsSc.setVisibility(View.GONE);
        mBinding.noAlertMessageLl.setVisibility(View.VISIBLE);
        hideQuadrupleDividers();
        mBinding.listHolderLayout.setVisibility(View.GONE);

        boolean shouldPromptBuyCloud = mConfigPresenter.shouldPromptBuyCloud();
        boolean shouldPromptBuyAIService = mConfigPresenter.shouldPromptBuyAIService();
        // A selected AI type takes priority over any cloud prompt. The AI-only prompt applies only
        // when no cloud prompt is due.
        if ((!shouldPromptBuyCloud && shouldPromptBuyAIService) || hasAITypeSelected()){
            if (hasAITypeSelected()){
                //当选择AI类型时展示AI卡片
                showBuyAITipEmptyView();
            }else{
                //当未选择任何AI类型时
                showBuyAITipNotAITypeSelectedEmptyView();
            }

        } else if (shouldPromptBuyAIService){//当未购买AI套餐时的逻辑
            showBuyAITipComboEmptyView();
        } else if (mConfigPresenter.shouldPromptBuyCloud() && !mConfigPresenter.hasBoughtCloudService()){//当前提示去购买云存，并且设备目前未订阅云存套餐
            showBuyCouldTipEmptyView();
        } else {
            mBinding.noAlertMessageIv.setImageResource(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice() ? R.mipmap.playlist_camo_img_alarm : R.mipmap.playlist_img_alarm);
            mBinding.noAlertMessageTv.setText(getString(SrcStringManager.SRC_message_earlier_message_not));
            mBinding.messageBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 展示购买云存漏斗
     */
    private void showBuyCouldTipEmptyView() {
        hideCloudActionTips();
        mBinding.aiBuyTipLl.getRoot().setVisibility(View.VISIBLE);
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);
        mBinding.aiBuyTipLl.buyTipIv.setImageResource(R.mipmap.events_pic_cloud_upgrade);
        mBinding.aiBuyTipLl.descBuyTv.setText(getString(R.string.message_free_storage_message_3_days));
        mBinding.aiBuyTipLl.gotoBuyTv.setText(getString(R.string.alarmMessage_AI_upgrade));
        Drawable drawable = getResources().getDrawable(R.drawable.circle_blue_bg);
        if (mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice()){
            drawable.setColorFilter(getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
        }
        mBinding.aiBuyTipLl.gotoBuyTv.setBackground(drawable);
        // The filter bar is greyed and covered while this funnel shows.
        setFilterTypeEnable(false);
        //消息权益曝光上报
        DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger messageBenefitLogger = new MessageBenefitLogger();
        messageBenefitLogger.recordDeviceParams(deviceWrapper.getDeviceTypeName(), deviceWrapper.getModel(), deviceWrapper.getUID());
        // Each call uploads one exposure record, so repeated calls log repeated exposures.
        messageBenefitLogger.recordLogger("save_more_message_benefit_show", "消息列表区曝光", "云存");
        messageBenefitLogger.upload();
    }

    /**
     * 设置筛选列表样式
     * @param enable
     */
    private void setFilterTypeEnable(boolean enable) {
        mBinding.filterTypeRecyclerview.setAlpha(enable ? 1f : 0.3f);

        if(!enable){
           // When disabled, the list scrolls back to the first filter so the start of the greyed
           // bar is in view.
           mBinding.filterTypeRecyclerview.smoothScrollToPosition(0);
        }

        mBinding.shadeView.setVisibility(enable ? View.GONE : View.VISIBLE);
        //遮罩层拦截点击
        mBinding.shadeView.setOnClickListener(v -> {});
    }

    /**
     * 展示AI套餐购买漏斗
     */
    private void showBuyAITipEmptyView() {
        hideCloudActionTips();
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        //关闭上下拉刷新
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        // The combo view is used only for the "all" filter with an expired time window and no AI
        // type selected. requestTimeAllow may run twice on this path.
        if (filterType == 0 && !requestTimeAllow(mStartTime) && !hasAITypeSelected()){
            showBuyAITipComboEmptyView();
        } else {
            //全部类型下请求时间不允许时置灰筛选栏
            if (filterType == 0 && !requestTimeAllow(mStartTime)){
                setFilterTypeEnable(false);
            }

            mBinding.itemAiCard.getRoot().setVisibility(View.VISIBLE);
            List<FilterTypeInfo> aiData = mFilterTypeAdapter.getSelectAIItemInfoList();
            if (aiData != null && !aiData.isEmpty()){
                // When several AI types are selected, the card shows the last one in the list.
                updateAIBuyCard(aiData.get(aiData.size() - 1));
            }
        }

        DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger messageBenefitLogger = new MessageBenefitLogger();
        messageBenefitLogger.recordDeviceParams(deviceWrapper.getDeviceTypeName(), deviceWrapper.getModel(), deviceWrapper.getUID());
        messageBenefitLogger.recordLogger("rcp_message_benefit_show", "", "");
        messageBenefitLogger.upload();
    }

    /**
     * 展示AI组合套餐卡片本地数据
     */
    private void showBuyAITipComboEmptyView() {
        hideCloudActionTips();
        setFilterTypeEnable(false);
        mBinding.msgSwipeRefresh.setEnableRefresh(false);
        mBinding.msgSwipeRefresh.setEnableLoadMore(false);
        mBinding.noAlertMessageLl.setVisibility(View.GONE);
        mBinding.itemAiCard.getRoot().setVisibility(View.GONE);

        if (messageManager == null) {
            messageManager = AlertFakeMessageManager.getInstance();
        }
        AlertFakeMessageInfo manMsg = messageManager.getCurrentMessage("假消息-人");
        AlertFakeMessageInfo carMsg = messageManager.getCurrentMessage("假消息-车");
        AlertFakeMessageInfo petMsg = messageManager.getCurrentMessage("假消息-宠");
        AlertFakeMessageInfo packetMsg = messageManager.getCurrentMessage("假消息-包");
        // All four messages must exist, or none of the slots are filled. The slot order is person,
        // pet, vehicle, package, which differs from the fetch order.
        if (manMsg != null
                && petMsg != null
                && packetMsg != null
                && carMsg != null) {
            mBinding.aiTips.alertTitle1.setText(getString(manMsg.getContent()));
            mBinding.aiTips.eventPicIv.setImageResource(manMsg.getImageId());
            mBinding.aiTips.alertTitle2.setText(getString(petMsg.getContent()));
            mBinding.aiTips.eventPicIv2.setImageResource(petMsg.getImageId());
            mBinding.aiTips.alertTitle3.setText(getString(carMsg.getContent()));
            mBinding.aiTips.eventPicIv3.setImageResource(carMsg.getImageId());
            mBinding.aiTips.alertTitle4.setText(getString(packetMsg.getContent()));
            mBinding.aiTips.eventPicIv4.setImageResource(packetMsg.getImageId());
        }
        // The combo view is shown and its exposure uploaded even when the slots were left
        // unfilled.
        mBinding.aiTipsSc.setVisibility(View.VISIBLE);
        //组合包上传
        upLoadAIComBoViewExpose();
        mBinding.aiTips.getRoot().setOnClickListener(v -> {
            String referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_COMBO_CARD.referTag;
            //免费试用上报修改
            if (mConfigPresenter.existFreeAIPackage()){
                referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_FREE_AI_COMBO_TEXT.referTag;
            }
            mConfigPresenter.goAIStore(false,referTag);
            upLoadClickAIComBoView();
        });

    }

}
