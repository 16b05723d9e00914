package com.bravora.modulemain.alertmessage;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.device.dialog.X35DeviceNoFlowTipsDialog;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.pojo.ThumbInfo;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.dialog.AIMessageIdentifyAccuracyFeedbackDialog;
import com.bravora.modulemain.dialog.FireDetectAccuracyFeedbackDialog;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * 报警消息回放界面
 */
public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding>
        implements X35MessageItemAdapter.OnItemClickListener, Observer
        , X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    //已点击消息的处理时间
    private HashSet<Long> mClickFireDetectMessageCountSet = new HashSet<>();
    /**
     * Keyed by the message's handled time, so clicking the same message again adds nothing. The
     * accuracy dialog opens on exactly the 7th distinct AI message, and the set is then cleared,
     * so it reappears every 7 new messages.
     */
    private HashSet<Long> mClickAIMessageCountSet = new HashSet<>();

    private NewAliStatLog mAiAccuracyFeedbackLog;

    private AIMessageIdentifyAccuracyFeedbackDialog messageIdentifyAccuracyFeedbackDialog;
    private FireDetectAccuracyFeedbackDialog mFireDetectAccuracyFeedbackDialog;
    private X35MessageItemAdapter mAdapter;

    private X35DeviceNoFlowTipsDialog deviceNoFlowTipsDialog;

    @Override
    public void itemClick(AlertMessageInfo alertMessageInfo, int position) {
        // Captured before readMessage below marks the message read. The fire-detection count then
        // still sees its state from before this click.
        boolean readFlag = alertMessageInfo.isRead();
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        hidePlayThumbGalleryFragment();
        // Status 1 or 2 routes the click to pause and 3 to replay. Any other value treats it as
        // selecting a message to load.
        if (alertMessageInfo.getPlayStatus() == 1 || alertMessageInfo.getPlayStatus() == 2) {
            onClickedPause();
        } else if (alertMessageInfo.getPlayStatus() == 3) {
            onReplayClicked();
        } else {
            // The previous message's status is reset to 0 so that clicking it again loads it
            // instead of toggling pause or replay.
            if (mMessageInfo != null) {
                mMessageInfo.setPlayStatus(0);
            }
            mPauseIv.setImageResource(R.mipmap.video_ic_playing);
            mLoadVideoSuccess = false;
            if (mIsVideoPlaying) {
                checkStopRecord(true);
            }
            mEventControlPresenter.stopPlay(true);
            if (mGifControlPresenter != null) {
                mGifControlPresenter.stopPlayGif();
            }
            // The message is marked read and selected before the type checks. Messages that stop
            // early below (TF card, low battery, power-saving, password error) are still marked
            // read and highlighted.
            mConfigPresenter.readMessage(alertMessageInfo);
            mAdapter.setSelectedIndex(position);
            mAlertMessageLogger.AlarmClick();
            String type = alertMessageInfo.getType();
            if ("tf_error".equals(type)) {
                showTipsView(getString(SrcStringManager.SRC_alarm_tf_exception), getString(SrcStringManager.SRC_playback_Immediate_repair));
                recordLogInfoAndUpload(false, false, "TF卡异常");
                return;
            }
            if ("tf_not_exist".equals(type)) {
                showTipsView(getString(SrcStringManager.SRC_person_alarm_not_exist));
                recordLogInfoAndUpload(false, false, "未找到TF卡");
                return;
            }
            // Returns before mMessageInfo is updated, so mMessageInfo keeps pointing at the
            // previously played message.
            if ("bc_lowpower".equals(type) || "bc_lowpower2".equals(type)) {
                AlertMessageInfo.extraParam extraParam = alertMessageInfo.getExtraParam();
                String bckey = "";
                if (extraParam != null) {
                    bckey = extraParam.getBckey();
                }
                if (TextUtils.isEmpty(bckey)) {
                    showTipsView(getString(SrcStringManager.SRC_message_Equipment_low_battery));
                } else {
                    // An empty second argument makes showTipsView hide the tips button.
                    showTipsView(getString(SrcStringManager.SRC_message_Battery_lower_charge, bckey), "");
                }
                resetPlayProgress();
                mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
                recordLogInfoAndUpload(false, false, "低电量");
                return;
            } else if ("one_key_call".equals(type)) {
                recordLogInfoAndUpload(false, false, "一键呼叫");
            } else if ("call_no_answer".equals(type)) {
                recordLogInfoAndUpload(false, false, "一键呼入（未接听）");

            } else if ("enter_bat_save".equals(type)) {  //进入低电量省电模式
                showTipsView(getString(R.string.low_battery_detection_alerts_unavailable));
                resetPlayProgress();
                mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
                return;
            } else if ("leave_bat_save".equals(type)) { //退出低电量省电模式
                String bckey = "";
                AlertMessageInfo.extraParam extraParam = alertMessageInfo.getExtraParam();
                if (extraParam != null) {
                    bckey = extraParam.getBckey();
                }
                if (TextUtils.isEmpty(bckey)) {
                    showTipsView(getString(R.string.device_battery_level_restored));
                } else {
                    showTipsView(getString(R.string.battery_restored_super_power_saving_mode_off, bckey));
                }
                resetPlayProgress();
                mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
                return;
            }
            //选中设备密码错误异常
            if (SrcStringManager.SRC_devicelist_wrong_user_name_password == mConfigPresenter.getSelectDevice().getConnectDescription()) {
                showTipsView(getString(SrcStringManager.SRC_device_password_error));
                return;
            }
            // Read before mMessageInfo is replaced, so it holds the previous message's channel, or
            // -1 when none was shown. loadPicture receives it to compare against the new channel.
            int last_channel = mMessageInfo == null ? -1 : mMessageInfo.getChannel(); //默认为-1
            int channel = alertMessageInfo.getChannel();
            //上一条消息
            mMessageInfo = alertMessageInfo;

            //隐藏子码流裸流窗口
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                mDisplayAreaFlFloat.setVisibility(View.GONE);
                mDisplayAreaTripleFlFloat.setVisibility(View.GONE);
                if (mSmallScreenHideIv.getVisibility() != View.VISIBLE
                        && mSmallScreenShowIv.getVisibility() != View.VISIBLE) {
                    mSmallScreenHideIv.setVisibility(View.VISIBLE);
                    mSmallScreenShowIv.setVisibility(View.GONE);
                }

                // When the main display is not the big layout, the picture-in-picture layout is
                // reset before playing the message.
                if (mDisplayFl != mCurrentBigLayout) {
                    if (isLandscapeDisplay()) {
                        mDisplayFl.setVisibility(View.VISIBLE);
                    }
                    changePipViewLayoutParams(true, false);
                }
            }

            if (mConfigPresenter.isQuadrupleCameraDevice()) {
                applyQuadrupleDisplayMode();
            }

            List<String> childWarningTypes = alertMessageInfo.getChildWarningTypes();
            if (childWarningTypes != null && !childWarningTypes.isEmpty() &&
                    (childWarningTypes.contains("human") || childWarningTypes.contains("pet") || childWarningTypes.contains("vehicle"))) {
                mClickAIMessageCountSet.add(mMessageInfo.getHandledTime().time());
                if (mClickAIMessageCountSet.size() == 7) {
                    messageIdentifyAccuracyFeedbackDialog = new AIMessageIdentifyAccuracyFeedbackDialog(this);
                    messageIdentifyAccuracyFeedbackDialog.setFixWidth(true);
                    messageIdentifyAccuracyFeedbackDialog.setOnCloseListener(result -> {
                        if (mAiAccuracyFeedbackLog == null) {
                            mAiAccuracyFeedbackLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_AI_RECOGNITION_ACCURACY_FEEDBACK, "Dialog");
                        }
                        mAiAccuracyFeedbackLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()))
                                .putStatItem("Msg", mAdapter.getSelectedTypeMessage())
                                .putStatItem("Result", result);
                        mAiAccuracyFeedbackLog.upload();
                    });
                    if (!messageIdentifyAccuracyFeedbackDialog.isShowing()) {
                        messageIdentifyAccuracyFeedbackDialog.show();
                    }
                    mClickAIMessageCountSet.clear();
                }
            }

            if (childWarningTypes != null && !childWarningTypes.isEmpty() &&
                    (childWarningTypes.contains("flame_alarm") || childWarningTypes.contains("fire_point_alarm"))) {
                // Only messages that were unread before this click count toward the fire feedback
                // dialog. Re-opening an already read fire message never advances it.
                if (!readFlag) {
                    mClickFireDetectMessageCountSet.add(mMessageInfo.getHandledTime().time());
                }

                // Exact match on 3, then the set is cleared. The dialog therefore shows once per 3
                // distinct unread fire messages.
                if (mClickFireDetectMessageCountSet.size() == 3) {
                    mFireDetectAccuracyFeedbackDialog = new FireDetectAccuracyFeedbackDialog(this);
                    mFireDetectAccuracyFeedbackDialog.setFixWidth(true);
                    mFireDetectAccuracyFeedbackDialog.setOnCloseListener(result -> {
                        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.ALARM_CLICK_BTN, "Dialog");
                        Map extraParamMap = new HashMap<>();
                        extraParamMap.putAll(ReportSLSUserParamUtils.genUserParamMap());
                        extraParamMap.putAll(ReportSLSDeviceParamUtils.genDeviceParamMap(mConfigPresenter.getSelectDevice()));
                        extraParamMap.put("DeviceID", mConfigPresenter.getSelectDevice().getUID());
                        extraParamMap.put("refermodel", "报警消息回放");
                        extraParamMap.put("click", result);
                        log.putStatMap(extraParamMap);
                        log.upload();
                    });
                    if (!mFireDetectAccuracyFeedbackDialog.isShowing()) {
                        mFireDetectAccuracyFeedbackDialog.show();
                    }
                    mClickFireDetectMessageCountSet.clear();
                }
            }


            //读取消息信息，加载图片，加载成功后再播放视频
            loadPictureAndPlayVideo(last_channel, channel);

            // When the trial timer has expired, the trial counter is restored to the per-play
            // allowance and the timeout tip is hidden, so each new message gets a fresh trial.
            runOnUiThread(() -> {
                if (trialTipsTarget != null && trialTipsTarget.hasTimeOut()) {
                    hasSendOnTrialDecrement = false;
                    trialTipsTarget.resetCountWithMax(mConfigPresenter.getIOTOnTrialPlayOnce());
                    mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
                }
            });


        }
    }

    @Override
    protected boolean needStopPlay() {
        // Returning true blocks playback. The no-flow dialog is created only once per activity,
        // because the field is never reset; later calls just return true without showing it again.
        if (mTFCardEventControlPresenter.is4GSpeedLimited() && mTFCardEventControlPresenter.equals(mEventControlPresenter)) {
            if (deviceNoFlowTipsDialog != null) {
                return true;
            }
            hideLoading();
            deviceNoFlowTipsDialog = new X35DeviceNoFlowTipsDialog(this, mEventControlPresenter.getDeviceWrapper());
            if (!deviceNoFlowTipsDialog.isShowing()) {
                deviceNoFlowTipsDialog.show();
            }
            return true;
        } else if (mTFCardEventControlPresenter.isUsingOtherCard() || mConfigPresenter.isLteCardStateException()) {
            hideLoading();
            return true;
        }
        return false;
    }

    @Override
    public void expandClick(AlertMessageInfo alertMessageInfo, int position) {
        // Failures to open the thumbnail gallery are ignored and the click has no effect.
        try {
            showThumbGalleryFragment(alertMessageInfo);
        } catch (Exception ex) {

        }
    }

    @Override
    public void cloudItemClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 10); //来源 告警消息列表
        bundle.putString("uid_key", mConfigPresenter.getSelectDevice().getUID());
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_DETAIL_CLOUD_LIST.referTag);
        mConfigPresenter.uploadCloudListTipsLog(true);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
    }

    @Override
    public void aiItemClick(String warningType, String referTag) {
        mConfigPresenter.goAIStore(false, referTag);
        upLoadMassageCardClickStatLog(warningType);
    }

    public void showLoadPictureView() {
        mBinding.alertMessagePlayLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLl.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.GONE);
        mBinding.alertMessageFunctionMenuLoadPictureFl.setVisibility(View.VISIBLE);
    }

    public void hideLoadPictureView() {
        mBinding.alertMessageFunctionMenuLoadPictureFl.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * 先显示图片，隐藏视频，释放预览，然后加载图片，加载完成后再播放视频
     */
    private void loadPictureAndPlayVideo(final int last_channel, final int channel) {
        //设置后才能获取消息链接
        mConfigPresenter.selectChannel(channel);
        mCloudEventControlPresenter.selectChannel(channel);
        mCommonEventControlPresenter.selectChannel(channel);

        String ossImageUrl = mMessageInfo.getOssImageUrl();
        // Reset so a thumbnail from the previous message never leaks into this one.
        // showLoadFailTips uses a non-null value to decide whether to show the landscape menu.
        mThumbInfo = null;
        if (TextUtils.isEmpty(ossImageUrl)) {
            if (mMessageInfo.getPerSignAttachUrlList() == null) {
                showTipsView(getString(SrcStringManager.SRC_message_Failed_get_alarm_picture), getString(SrcStringManager.SRC_message_View_playback_video));
            } else {
                // With no image URL but a pre-signed attachment list, an empty ThumbInfo still
                // lets the landscape menu appear if video loading fails.
                mThumbInfo = new ThumbInfo();
            }
            //没有图片，直接播放视频
            playVideo(mMessageInfo);
            return;
        }
        getImage(ossImageUrl, (isSuccess, userData) -> {
            // View updates are posted to the UI thread whatever thread delivers the image result.
            runOnUiThread(() -> {
                //页面销毁后，不加载
                if (isFinishing()) {
                    return;
                }
                // On failure userData is null. The isSuccess check must stay first so getFilePath
                // is never called on null.
                if (isSuccess && !TextUtils.isEmpty(userData.getFilePath())) {
                    mThumbInfo = userData;
                    //图片加载成功，加载图片并显示
                    mConfigPresenter.loadPicture(userData.getFilePath(), last_channel);
                    showLoadPictureView();
                } else {
                    showTipsView(getString(SrcStringManager.SRC_message_Failed_get_alarm_picture), getString(SrcStringManager.SRC_message_View_playback_video));
                }

                //图片加载结束，播放视频
                playVideo(mMessageInfo);
            });
        });
    }

    /**
     * Returns an empty string when the device has an active AI package or AI Pro. Otherwise it
     * also tags the button with 1 for the free-trial text and 0 for try-now.
     */
    private String getDisplayCloudButtonText() {
        if (mConfigPresenter.getSelectDevice().getAIHelper().isAIPackageIsService(mConfigPresenter.getSelectDevice().getChannelCount())
                || mConfigPresenter.getSelectDevice().getAIHelper().isAIPro(mConfigPresenter.getSelectDevice().getChannelCount())) {
            return "";
        }
        List<LoginUserInfo.DeviceBindTime> deviceBindTimes = JsonUtils.fromJsonToList(UserCache.getInstance().getUserDevBindTime(), LoginUserInfo.DeviceBindTime.class); //获取设备绑定时间
        // Stays -1 when the device is not found or its bind time does not parse. If several
        // entries match, the last one wins.
        long lastBindTime = -1;
        if (deviceBindTimes != null && !deviceBindTimes.isEmpty()) {
            for (LoginUserInfo.DeviceBindTime e : deviceBindTimes) {
                if (e.getEseeid().equals(mConfigPresenter.getSelectDevice().getUID())) {
                    try {
                        lastBindTime = Long.parseLong(e.getDeviceLastBindTime());
                    } catch (Exception ex) {
                    }
                }
            }
        }
        String text;
        // The bind time is stored in seconds, hence * 1000. For example, 1700000000 becomes
        // 1700000000000 ms. The free-trial text is considered only more than 3 natural days after
        // binding.
        if (lastBindTime != -1 && DateUtil.getNaturalDaysBetween(System.currentTimeMillis(), lastBindTime * 1000) > 3) {
            text = getString(mConfigPresenter.existFreeTrailPackage() ? R.string.message_alert_picture_free_trial : R.string.message_alert_picture_try_now);
            mBinding.cloudDisplayTip.buttonTv.setTag(R.id.button_tv, mConfigPresenter.existFreeTrailPackage() ? 1 : 0);
        } else {
            text = getString(R.string.message_alert_picture_try_now);
            mBinding.cloudDisplayTip.buttonTv.setTag(R.id.button_tv, 0);
        }
        return text;
    }

    /**
     * 检索结果：先显示图片，隐藏视频，释放预览，然后加载图片，加载完成后再播放视频
     */
    private void loadSearchResultPictureAndPlayVideo(final int last_channel, final int channel) {
        //设置后才能获取消息链接
        mConfigPresenter.selectChannel(channel);
        mCloudEventControlPresenter.selectChannel(channel);
        mCommonEventControlPresenter.selectChannel(channel);

        String ossImageUrl = mSearchResultInfo.getImgUrl();
        mThumbInfo = null;
        if (TextUtils.isEmpty(ossImageUrl)) {
            // Unlike the alert message path, a search result without an image always gets an empty
            // ThumbInfo.
            mThumbInfo = new ThumbInfo();
            //没有图片，直接播放视频
            playVideo(mSearchResultInfo);
            return;
        }
        getImage(ossImageUrl, (isSuccess, userData) -> {
            runOnUiThread(() -> {
                //页面销毁后，不加载
                if (isFinishing()) {
                    return;
                }
                if (isSuccess && !TextUtils.isEmpty(userData.getFilePath())) {
                    mThumbInfo = userData;
                    //图片加载成功，加载图片并显示
                    mConfigPresenter.loadPicture(userData.getFilePath(), last_channel);
                    showLoadPictureView();
                } else {
                    showTipsView(getString(SrcStringManager.SRC_message_Failed_get_alarm_picture), getString(SrcStringManager.SRC_message_View_playback_video));
                }

                //图片加载结束，播放视频
                playVideo(mSearchResultInfo);
            });
        });
    }

    /**
     * Downloads the image to a local file and reports it as a ThumbInfo. An empty URL fails at
     * once with null data, and every failure passes null.
     */
    private void getImage(String imgUrl, RequestCallback<ThumbInfo> callback) {
        if (TextUtils.isEmpty(imgUrl)) {
            if (callback != null) {
                callback.result(false, null);
            }
            return;
        }
        // submit() fetches into a file without a view target, so only the listener delivers the
        // result.
        Glide.with(AlertMessageDisplayActivity.this)
                .asFile()
                .load(imgUrl)
                .addListener(new RequestListener<File>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.result(false, null);
                        }
                        // Returning false lets Glide continue its own failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            ThumbInfo tmp = new ThumbInfo();
                            // The MIME type is always set to JPEG, whatever the downloaded file
                            // contains.
                            tmp.setMimeType("image/jpeg");
                            tmp.setFilePath(resource.getAbsolutePath());
                            callback.result(true, tmp);
                        }
                        return false;
                    }
                }).submit();
    }


    @Override
    protected void showTipsView(final String textStr, final String... btnStrRes) {
        // Posted to the UI thread, so callers on other threads can use it.
        runOnUiThread(() -> {
            mTipsTv.setText(textStr);
            if (btnStrRes.length > 0 && btnStrRes[0].equals(getString(SrcStringManager.SRC_message_View_playback_video))) {
                if (mConfigPresenter.getSelectDevice().isBinocularDevice()) {
                    mTipsBtn.setVisibility(View.GONE);
                }
            }
            // No button text, or an empty first text, hides the button. Any other text is shown
            // with ">" appended.
            if (btnStrRes.length > 0 && btnStrRes[0].equals("")) {
                mTipsBtn.setVisibility(View.GONE);
            } else if (btnStrRes.length == 0) {
                mTipsBtn.setVisibility(View.GONE);
            } else {
                mTipsBtn.setText(btnStrRes[0] + ">");
                mTipsBtn.setVisibility(View.VISIBLE);
            }
            mTipsBtn.setPaintFlags(mTipsBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // For the data-exhausted tip, the list is trimmed to its first 5 items and the
            // limit-traffic tip is shown. This happens only while that tip is still hidden, so
            // repeated calls do not trim again.
            if (getString(R.string.device_data_exhausted_recharge_view_alert).equals(textStr)) {
                if (mBinding.tvLimitTrafficTip.getVisibility() == View.GONE) {
                    List<AlertMessageInfo> dataList = mAdapter.getDataList();
                    if (dataList != null && !dataList.isEmpty()) {
                        if (dataList.size() > 5) {
                            List<AlertMessageInfo> newList = new ArrayList<>(dataList.subList(0, 5));
                            mAdapter.setMessageItems(newList);
                        }
                        setLimitTrafficTipVisible(true);
                    }
                }
                mRefreshBtn.setVisibility(View.VISIBLE);
            } else if (getString(SrcStringManager.SRC_message_No_alarm_message_1).equals(textStr)) {
                //需要套餐续费流量
                if (mConfigPresenter.isLimitTraffic()) {
                    mCommonEventControlPresenter.uploadDataLimitLogger("告警消息页", null);
                    mTipsTv.setText(getString(R.string.device_data_exhausted_recharge_view_alert));
                    mTipsBtn.setText(getString(R.string.devicelist_keep_life_go_recharge) + ">");
                    mTipsBtn.setVisibility(View.VISIBLE);
                    mRefreshBtn.setVisibility(View.VISIBLE);
                } else {
                    mRefreshBtn.setVisibility(View.GONE);
                }
            } else {
                mRefreshBtn.setVisibility(View.GONE);
            }
            mTipsLl.setVisibility(View.VISIBLE);
            hidePlayButton();
            // Tips and the cloud display tip share the area, so the cloud tip is hidden whenever
            // tips show.
            if (mBinding.cloudDisplayTip.getRoot().getVisibility() != View.GONE) {
                mBinding.cloudDisplayTip.getRoot().setVisibility(View.GONE);
            }
        });
        hideLoadPictureView();
    }

    @Override
    protected void showLoadFailTips() {
        super.showLoadFailTips();
        // The landscape menu is restored only when a thumbnail, possibly empty, exists. Its
        // auto-hide animation and timeout task are cancelled so it stays visible.
        if (mThumbInfo != null && isLandscapeDisplay()) {
            mBinding.alertMessageFunctionMenuLlLand.setVisibility(View.VISIBLE);
            mProgressSbHide.setVisibility(View.GONE);
            cancelAlphaAnimator();
            TimeoutManager.getInstance().cancelTask(mDisappearTag);
        }
    }

    /**
     * Applies the date filter and counts the click for statistics.
     */
    void onClickAlertMessageTimeFilter(View view) {
        handleClickTimeFilter(view);
        mAlertMessageLogger.DateFilterCnt();
    }
}
