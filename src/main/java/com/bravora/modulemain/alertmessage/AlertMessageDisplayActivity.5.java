package com.bravora.modulemain.alertmessage;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.jagles.util.Memory;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.ans.MessageBenefitLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.dialog.MaterialTipDialog;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.dialog.AlertMessageListLandPopupWindow;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observer;

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding>
        implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    protected AlertMessageInfo mComingMessageInfo;
    protected SimpleDateFormat mDateFormat;

    private String dateStr;
    private int mStartTime;
    private int mEndTime;
    private int mPageTime;
    private Date mSelectedDate;

    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;

    private boolean mShowSelectChannelView;

    private X35MessageItemAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private AlertMessageListLandPopupWindow alertMessageListLandPopupWindow;
    private boolean mComeFromBinocularMessageCentre;
    private long mStartRecordTime;
    private AlertFakeMessageManager messageManager;

    private NewAliStatLog mClickQuestionsLog;
    private String mSearchText;  // AI描述
    private boolean isShowSearchMessageList = false;  // 是否显示 AI消息列表
    private AISearchMessageAdapter mAISearchMessageAdapter;  // AI消息列表的适配器

    @Override
    protected void initData() {
        super.initData();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (null != mComingMessageInfo) {
            // getTime() is in seconds, so it is scaled to milliseconds; the day is taken in the
            // device's default time zone.
            dateStr = mDateFormat.format(mComingMessageInfo.getTime() * 1000L);
        } else {
            dateStr = DateUtil.getDateStrYearMonthDay(new Date());
        }
        // Parsing the bare date gives local midnight of that day. That becomes the start of the
        // query window.
        mSelectedDate = mDateFormat.parse(dateStr, new ParsePosition(0));
        resetTime();
        initTimeRange();

        messageManager = AlertFakeMessageManager.getInstance();
    }

    private void resetTime() {
        mStartTime = (int) (mSelectedDate.getTime() / 1000);
        // 86399 is 24*3600 - 1, so the window is one whole day with an inclusive end. For example,
        // start 1700000000 gives end 1700086399. Paging starts from the end of the day.
        mPageTime = mEndTime = mStartTime + 86399;
        updateDateText(mStartTime);
    }

    private void resetTimePointFilter() {
        // Snaps a start that may be mid-day back to that day's midnight, then widens the window to
        // the full day and hides the time-point label.
        mStartTime = (int) DateUtil.getTheDateStartTimeSecond(mStartTime);
        mPageTime = mEndTime = mStartTime + 86399;
        mBinding.filterTimeTv.setVisibility(View.GONE);
    }
    @Override
    protected void changeLandView() {
        if (mEventControlPresenter.isChannelSplicing()) {
            mRenderPipe.enableKeepAspect(false, mEventControlPresenter.getCurrentChannel());
        }
        mDisplayScreenshotSnv.setVisibility(View.GONE);
        if (mConfigPresenter.isQuadrupleCameraDevice() && mRootFl != null) {
            applyQuadrupleDisplayMode();
            if (mSmallScreenHideIv != null) {
                mSmallScreenHideIv.setVisibility(View.GONE);
            }

            if (mSmallScreenShowIv != null) {
                mSmallScreenShowIv.setVisibility(View.GONE);
            }
        } else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()){//双摄像头的时候
            mDisplayScreenshotSnvDualCamera.setVisibility(View.GONE);
            changeOrientationPipViewLayoutParams();
        }else {
            // In landscape, margins are cleared and the video fills the parent.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDisplayFl.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            mDisplayFl.setLayoutParams(params);
        }
        mTitleCl.setVisibility(View.GONE);
        mBinding.messageListLl.setVisibility(View.GONE);
        mBinding.alertMessageProgressSbPort.setVisibility(View.GONE);
        mBinding.alertMessageLandProgressMenu.setVisibility(View.VISIBLE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mBinding.alertMessageListLandIv.setVisibility(View.VISIBLE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.VISIBLE);

        if (mShowSelectChannelView) {
            mBinding.alertMessageSelectChannelLl.setVisibility(View.GONE);
        }

        if (null != mAdapter) {
            mAdapter.setDark(true);
            // Redraws the selected row so it picks up the dark style.
            mAdapter.notifyItemChanged(mAdapter.getSelectedIndex());
        }
        if (trialTipsTarget != null) {
            trialTipsTarget.showTop((int) DisplayUtil.dp2px(this, 50));
        }

        hideOrShowCloudRemindTips(false);

        hideSoftInput();
    }

    @Override
    protected void changePortView() {
        if (null != alertMessageListLandPopupWindow && alertMessageListLandPopupWindow.isShowing()) {
            alertMessageListLandPopupWindow.dismiss();
        }
        mDisplayScreenshotSnv.setVisibility(View.GONE);
        if (mConfigPresenter.isQuadrupleCameraDevice() && mRootFl != null) {
            applyQuadrupleDisplayMode();
        }else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()){
            mDisplayScreenshotSnvDualCamera.setVisibility(View.GONE);
            changeOrientationPipViewLayoutParams();
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDisplayFl.getLayoutParams();
            // A height of 0 means none was measured yet, so the default dimension is used.
            params.height = mDisplayAreaHeight == 0 ? getResources().getDimensionPixelSize(R.dimen.main_display_area_default_height) : mDisplayAreaHeight;
            mDisplayFl.setLayoutParams(params);
        }
        mTitleCl.setVisibility(View.VISIBLE);
        mBinding.messageListLl.setVisibility(View.VISIBLE);
        if (mIsVideoPlaying) {
            mBinding.alertMessageFunctionMenuLl.setVisibility(View.VISIBLE);
        }
        mBinding.alertMessageProgressSbPort.setVisibility(View.VISIBLE);
        mBinding.alertMessageLandProgressMenu.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        mBinding.alertMessageListLandIv.setVisibility(View.GONE);

        if (mShowSelectChannelView) {
            mBinding.alertMessageSelectChannelLl.setVisibility(View.VISIBLE);
        }

        if (null != mAdapter) {
            mAdapter.setDark(false);
            // Both adapters scroll the same layout manager. If both exist, the AI list's selected
            // index is applied last and wins.
            mLinearLayoutManager.scrollToPosition(mAdapter.getSelectedIndex());
        }

        if (null != mAISearchMessageAdapter) {
            mAISearchMessageAdapter.setDark(false);
            mLinearLayoutManager.scrollToPosition(mAISearchMessageAdapter.getSelectedIndex());
        }

        if (trialTipsTarget != null) {
            // The offset is measured once, on the first portrait switch with tips. After that the
            // cached value is reused.
            if (trialTimeTipsOffset == 0) {
                trialTimeTipsOffset = mTitleCl.getHeight() + mDisplay.getHeight() - mProgressSbLand.getHeight() - (int) DisplayUtil.dp2px(this, 34);
            }
            trialTipsTarget.showTop(trialTimeTipsOffset);
        }

        hideOrShowCloudRemindTips(true);
    }

    @Override
    void onClickedReload() {
        // When the empty-list view is showing, reload fetches the message list again rather than
        // the video.
        if (mBinding.noAlertMessageLl.getVisibility() == View.VISIBLE) {
            hideDisplayReloadTipsView();
            requestAlertMessageList(false);
        } else {
            super.onClickedReload();
        }
    }

    void onClickedSavePhoto() {
        // Without write permission, this only requests it and returns. The user must tap again to
        // save.
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return;
        }
        savePhoto();
    }

    void onClickedPlayback() {
        goPlayback();
        mAlertMessageLogger.PlaybackNum();
    }

    @Override
    protected void updatePlayStatus(int status) {
        // Only status 1 counts as playing; any other value is treated as paused.
        mIsPause = (status != 1);

        mPauseIv.setImageResource(mIsPause ? R.mipmap.video_ic_pause_1 : R.mipmap.video_ic_playing);
        enableFunction(!mIsPause);

         // 服务器消息详情
        if (null != mMessageInfo && !hasBeginExit && !isShowSearchMessageList) {
            mMessageInfo.setPlayStatus(status);
            // The "playStatus" payload lets the adapter rebind just the play state instead of the
            // whole row.
            mAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "playStatus");
        } else if (null != mSearchResultInfo && !hasBeginExit && isShowSearchMessageList) { // AI消息列表
            mSearchResultInfo.setPlayStatus(status);
            mAISearchMessageAdapter.notifyItemChanged(mAISearchMessageAdapter.getSelectedIndex(), "playStatus");
        }

    }

    private void enableFunction(boolean enable) {
        mBinding.alertMessageScreenShotIv.setEnabled(enable);
        mBinding.alertMessageScreenShotIv.setAlpha(enable ? 1.0F : 0.3F);
        mBinding.alertMessageScreenShotLandIv.setEnabled(enable);
        mBinding.alertMessageScreenShotLandIv.setAlpha(enable ? 1.0F : 0.3F);
        mBinding.alertMessageRecordCb.setEnabled(enable);
        mBinding.alertMessageRecordCb.setAlpha(enable ? 1.0F : 0.3F);
        mBinding.alertMessageRecordLandCb.setEnabled(enable);
        mBinding.alertMessageRecordLandCb.setAlpha(enable ? 1.0F : 0.3F);
        mSoundIv.setEnabled(enable);
        mSoundIv.setAlpha(enable ? 1.0F : 0.3F);
        mSoundLandIv.setEnabled(enable);
        mSoundLandIv.setAlpha(enable ? 1.0F : 0.3F);
        mStretchingIv.setEnabled(enable);
        mStretchingIv.setAlpha(enable ? 1.0F : 0.3F);
    }

    void onMessageListLandClicked() {
        // The landscape list is not opened while the tips layer is visible.
        if (mTipsLl.getVisibility() == View.VISIBLE) {
            return;
        }
        // The popup and its listener are created once and reused.
        if (null == alertMessageListLandPopupWindow) {
            alertMessageListLandPopupWindow = new AlertMessageListLandPopupWindow(this);
            alertMessageListLandPopupWindow.setOnAlertMessageFilterListener(new AlertMessageListLandPopupWindow.OnAlertMessageFilterListener() {

                @Override
                public void onTimeSelect(int startTime, int endTime) {
                    handleTimeSelect(startTime, endTime);
                }

                @Override
                public void onTypeSelectItemClick(List<FilterTypeInfo> selectList) {
                    mFilterTypeAdapter.updateSelectList(selectList);
                }
            });
        }

        // Adapter, date and type list are set again on every show, because the list mode may have
        // changed since the last one.
        if (!alertMessageListLandPopupWindow.isShowing()) {
            alertMessageListLandPopupWindow.setTypeList(mFilterTypeAdapter.getSelectItemInfoList());
            alertMessageListLandPopupWindow.setConfigPresenter(mConfigPresenter);
            alertMessageListLandPopupWindow.setEventControlPresenter(mEventControlPresenter);
            alertMessageListLandPopupWindow.showComeFromBinocularMessageCentreView(mComeFromBinocularMessageCentre);

            if (isShowSearchMessageList) { // 显示AI消息列表
                alertMessageListLandPopupWindow.setSearchMessageAdapter(mAISearchMessageAdapter);
                alertMessageListLandPopupWindow.show(mDisplay, mSearchText);
            } else {
                alertMessageListLandPopupWindow.setAdapter(mAdapter);
                alertMessageListLandPopupWindow.setDate(mSelectedDate);
                alertMessageListLandPopupWindow.show(mDisplay);
            }

        }
    }

    void onRecordCheckedChanged(View buttonView, boolean isChecked) {
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);

            // Both the portrait and landscape checkboxes are reset, so neither shows recording
            // that never started.
            mBinding.alertMessageRecordCb.setChecked(false);
            mBinding.alertMessageRecordLandCb.setChecked(false);
            return;
        }

        // Mirrors the state into the checkbox of the other orientation, so a rotation shows the
        // same state.
        if (isLandscapeDisplay()) {
            mBinding.alertMessageRecordCb.setChecked(isChecked);
        } else {
            mBinding.alertMessageRecordLandCb.setChecked(isChecked);
        }

        if (isChecked) {
            // Already recording on this channel, so a second start is skipped.
            if (mMessageInfo != null && mEventControlPresenter.isRecording(mMessageInfo.getChannel())) {
                return;
            } else if(mSearchResultInfo != null && mEventControlPresenter.isRecording(mSearchResultInfo.getChannel())) {
                return;
            }
            // Recording needs live, unpaused video; both checkboxes are reverted.
            if (!mIsVideoPlaying || mIsPause) {
                showToast(SrcStringManager.SRC_preview_wait_tips);
                mBinding.alertMessageRecordCb.setChecked(false);
                mBinding.alertMessageRecordLandCb.setChecked(false);
                return;
            }
            mEventControlPresenter.startRecord();
            // Type filtering is intercepted while recording. It is released again in
            // hideRecordStatus().
            mFilterTypeAdapter.setShouldIntercept(true);
            mStartRecordTime = System.currentTimeMillis();
            mAlertMessageLogger.RecordNum();
            recordingCnt++;
        } else {
            // Not recording on this channel, so there is nothing to stop.
            if(mMessageInfo != null && !mEventControlPresenter.isRecording(mMessageInfo.getChannel())) {
                return;
            }else if(mSearchResultInfo != null && !mEventControlPresenter.isRecording(mSearchResultInfo.getChannel())) {
                return;
            }
            //录像时间应不少于1s
            if (System.currentTimeMillis() - mStartRecordTime < 1000) {
                showToast(SrcStringManager.SRC_deviceSetting_time_too_short_prompt);
                mBinding.alertMessageRecordCb.setChecked(true);
                mBinding.alertMessageRecordLandCb.setChecked(true);
                return;
            }
            mEventControlPresenter.stopRecord(true);
            // This applies only to devices with more than one channel.
            if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
                mRenderPipe.enableScrollChangePageOrDevice(false);
            }
        }
    }

    @Override
    public void hideRecordStatus() {
        super.hideRecordStatus();
        mFilterTypeAdapter.setShouldIntercept(false);
    }

    void onClickCapture() {
        if (!mIsVideoPlaying || mIsPause) {
            showToast(SrcStringManager.SRC_preview_wait_tips);
            return;
        }

        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return;
        }
        // Capture requires at least 50 MB (50 * 1024 * 1024 bytes) of free memory.
        if (!Memory.hasEnoughMemory(50 * 1024 * 1024)) {
            showToast(SrcStringManager.SRC_play_screenshot_fail);
            return;
        }
        mEventControlPresenter.capture();
        mAlertMessageLogger.ScreenShotNum();
        screenShotCnt++;
    }

    void onSoundClicked() {
        mIsSoundOn = !mIsSoundOn;
        mEventControlPresenter.enableSound(mIsSoundOn, false, true);
        mSoundIv.setImageResource(mIsSoundOn ? R.mipmap.video_ic_sound : R.mipmap.video_ic_mute);
        mSoundLandIv.setImageResource(mIsSoundOn ? R.mipmap.video_ic_sound : R.mipmap.video_ic_mute);
    }

    public void clickGotoBuyAI(View view) {
        String gotoBuyAI = mBinding.aiBuyTipLl.descBuyTv.getText().toString();

        String referTag = "";
        boolean buyAI = false;
        DeviceWrapper currentDeviceInfo = mConfigPresenter.getSelectDevice();
        MessageBenefitLogger messageBenefitLogger = new MessageBenefitLogger();
        messageBenefitLogger.recordDeviceParams(currentDeviceInfo.getDeviceTypeName(), currentDeviceInfo.getModel(), currentDeviceInfo.getUID());
        // The action is chosen by matching the button's current text against string resources, so
        // changing those strings changes the branch taken. Only the cloud-storage branch sets
        // buyAI. If no text matches, the store opens with buyAI false and an empty referTag.
        if (getString(R.string.message_free_storage_message_3_days).equals(gotoBuyAI)) { // 升级云存
            messageBenefitLogger.recordLogger("save_more_message_benefit_click", "消息列表区曝光", "云存");
            buyAI = true;
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_DETAIL_SAVE_MORE_MESSAGE.referTag;
        } else if (getString(R.string.message_list_date_time_AI).equals(gotoBuyAI)) {// 升级 ai云存
            messageBenefitLogger.recordLogger("save_more_message_benefit_click", "消息列表区曝光", "AI");
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_DETAIL_SAVE_MORE_MESSAGE.referTag;

        } else if (getString(R.string.message_ai_detected_try_now).equals(gotoBuyAI)) { // 查看测试结果 try now
            messageBenefitLogger.recordLogger("rcp_message_benefit_click", "", "");
            referTag = ReferConstant.CloudStoreV03.REFER_ALERT_DETAIL_RCP_MESSAGE.referTag;
        }
        messageBenefitLogger.upload();


        mConfigPresenter.goAIStore(buyAI, referTag);
    }


    public void clickMessageBtn(View view) {
        String content = mBinding.messageBtn.getText().toString();

        // Dispatch is by displayed text here too. The help entry is matched with ">" appended to
        // its string.
        if (content.equals(getString(R.string.message_Alarm_AI_question))) {
            // 显示 AI tips内容
            String aiStartDate = getString(SrcStringManager.SRC_message_Alarm_AI_activation_day)
                    + getString(SrcStringManager.SRC_message_Alarm_AI_activation_day_content); // time content

            String targetStr = "。";
            // The full-width "。" is preferred, with a fallback to ".". If neither is found, the
            // index becomes 0, so only the first character is coloured.
            int targetIndex = aiStartDate.indexOf(targetStr) != -1 ? aiStartDate.indexOf(targetStr) : aiStartDate.indexOf(".");
            targetIndex = targetIndex == -1 ? 0 : targetIndex;

            SpannableString aiStartDateSpan = new SpannableString(aiStartDate);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.src_text_c62));
            // The end is exclusive, so targetIndex + 1 colours the text up to and including the
            // punctuation mark.
            aiStartDateSpan.setSpan(foregroundColorSpan, 0, targetIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            new MaterialTipDialog.Builder(this)
                    .title(getString(SrcStringManager.SRC_message_Alarm_AI_question_content))
                    .titleColor(getResources().getColor(R.color.src_text_c1))
                    .content(aiStartDateSpan)
                    .contentCentered(false)
                    .negativeText(getString(SrcStringManager.SRC_newbie_guide_text_1))
                    .negativeTextColor(getResources().getColor(R.color.src_c1)).show();

            // The log object is built once and reused. Device parameters and the page item are put
            // into it again on every click before upload.
            if (mClickQuestionsLog == null) {
                mClickQuestionsLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_CLICK_QUESTIONS, "TextView");
            }
            mClickQuestionsLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice())).putStatItem("Page", "告警详情");
            mClickQuestionsLog.upload();

        } else if (content.equals(getString(SrcStringManager.SRC_devicelist_Offline_help_view) + ">")) {
            mConfigPresenter.handleNoMessage();
        } else if (content.equals(getString(R.string.message_network_error_click_retry))) {
            AlertMessageDisplayActivity.this.onClickedReload();
        }
    }


}
