package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.TFPlaybackOffLineDialog;
import com.bravora.modulemain.dialog.X35DevOfflineHelpDialog;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;
import java.util.Set;

/**
 * Float overlay fragment for the X35 display pages. It holds the error, tip and cloud holders and
 * sends user actions through ContactBridge.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    protected DeviceWrapper mDeviceWrapper;

    private X35DevOfflineHelpDialog mHelpDialog;
    private TFPlaybackOffLineDialog mPlaybackOffLineDialog;

    /**
     * Holds the type_status keys already reported by reportBatteryOnce for this fragment instance.
     */
    private final Set<String> sReportedBatteryEvents;

    /**
     * Base for the overlay holders. It only provides a tag for the holder type.
     */
    public class FloatHolder {

        private String mTag;

        public FloatHolder(View view) {
            // The tag is the runtime class's simple name, so each holder subclass has its own tag.
            mTag = this.getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }

    /**
     * These interface callbacks have no effect in this fragment.
     */
    @Override
    public void showLTEDataTraffic(float usedData) {
    }

    /**
     * 预览页地图按钮的显示与隐藏
     */
    private void changePreviewLocationMapIconStatus(boolean isShow){
        if (isShow) {
            mBinding.displayFloatLocationMapIv.setVisibility(View.VISIBLE);
            // The click listener is set each time the icon is shown. Hiding only changes
            // visibility.
            mBinding.displayFloatLocationMapIv.setOnClickListener(v -> handlePreviewLocationMapIconClick());
        } else {
            mBinding.displayFloatLocationMapIv.setVisibility(View.GONE);
        }
    }

    /**
     * 地图位置预览
     */
    private void handlePreviewLocationMapIconClick() {
        // Only the boolean key tells the bridge receiver which request this is.
        Bundle replyBundle = new Bundle();
        replyBundle.putBoolean("preview_location_map_show",true);
        ContactBridge.send(X35DisplayFloatFragment.this, replyBundle);
    }

    // 可购买体验云时使用免费入口标签，否则使用默认标签
    private void handleCard2CloudGoStore(String freeTag, String defaultTag) {
        // Uses the free entry's refer tag only while the experience cloud can be bought.
        mFloatWidgetPresenter.goCloudStore(mFloatWidgetPresenter.canBuyExperienceCloud() ? freeTag : defaultTag);
    }

    private void hideBatterySaveTipView() {
        mBinding.batteryDataTipsLl.setVisibility(View.GONE);
    }

    // 同一类型和状态的省电曝光只上报一次
    private void reportBatteryOnce(int type, int status, int battery) {
        // The key joins type and status, for example type 1 with status 16 gives "1_16". Battery
        // is not part of the key, so a later battery level for the same pair is not reported
        // again.
        String eventKey = type + "_" + status;
        if (sReportedBatteryEvents.contains(eventKey)) {
            return;
        }
        sReportedBatteryEvents.add(eventKey);
        // Status 16 selects the first power-saving exposure event and any other status the second.
        // Type 1 is logged as the live preview page and every other type as the playback page.
        new NewAliStatLog(status == 16 ? EventSourceDefine.ST_POWER1_SAVING_EXPOSURE
                : EventSourceDefine.ST_POWER2_SAVING_EXPOSURE, "LinearLayout", "appDevice")
                .putStatItem("position", type == 1 ? "实时预览页" : "回放页")
                .putStatItem("battery", battery)
                .upload();
    }

    /**
     * Sends replay or play-next requests through the bridge as boolean bundle flags.
     */
    public class ReplayAndPlayNextHolder extends FloatHolder {

        public ReplayAndPlayNextHolder(View view) {
            super(view);

            view.findViewById(R.id.display_float_replay_tv).setOnClickListener(this::onReplay);
            view.findViewById(R.id.display_float_play_next_tv).setOnClickListener(this::onPlayNext);
        }

        void onReplay(View view) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_replay", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }

        void onPlayNext(View view) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_next", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }
    }

    /**
     * The ACTION_TAG constants are the values the start and end action buttons can carry.
     */
    public class PlayErrorHolder extends FloatHolder {
        public static final int ACTION_TAG_PLAYBACK_NO_TFCARD_HELP = 1;
        public static final int ACTION_TAG_PLAYBACK_NO_TFCARD_STORE = 2;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_HELP = 3;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_CLOUD = 4;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_STORE = 5;

        LinearLayout mRootLl;
        TextView mErrorTv;
        TextView mErrorBtn;
        ImageView mErrorIv;

        LinearLayout mActionLayout;
        TextView mStartActionTv;
        TextView mEndActionTv;
        TextView mErrorDescTv;
        TextView mRefreshBtn;

        /**
         * -1 means no action is assigned to that button.
         */
        int mStartActionTag = -1;
        int mEndActionTag = -1;

        private boolean isNeedConnect;

        public PlayErrorHolder(View view,boolean isNeedConnect) {
            super(view);

            mRootLl = view.findViewById(R.id.display_float_play_error_ll);
            mErrorTv = view.findViewById(R.id.display_float_play_error_tv);
            mErrorBtn = view.findViewById(R.id.display_float_play_error_btn);
            mErrorIv = view.findViewById(R.id.display_float_play_error_iv);

            mActionLayout = view.findViewById(R.id.display_float_play_error_action_layout);
            mStartActionTv = view.findViewById(R.id.display_float_play_error_start_btn);
            mEndActionTv = view.findViewById(R.id.display_float_play_error_end_btn);
            mErrorDescTv = view.findViewById(R.id.display_float_play_error_desc_tv);

            mErrorBtn.setOnClickListener(v -> {
                onHelpClicked();
            });
            mRefreshBtn = view.findViewById(R.id.display_float_play_error_refresh_btn);

            // The lambdas read the tag fields at click time, so the tags can be reassigned after
            // construction without binding the listeners again.
            mStartActionTv.setOnClickListener(v -> onActionClick(v, mStartActionTag));
            mEndActionTv.setOnClickListener(v -> onActionClick(v, mEndActionTag));
            this.isNeedConnect = isNeedConnect;
            // isNeedConnect fixes both the button label and which branch onHelpClicked takes.
            if(isNeedConnect){
                mErrorBtn.setText(SrcStringManager.SRC_preview_Reconnect);
            }else {
                mErrorBtn.setText(SrcStringManager.SRC_devicelist_Offline_help_view);
            }
        }

        void onHelpClicked() {
            // Fragment.getString needs an attached context, so a click after detach stops here.
            if (getContext() == null) {
                return;
            }
            if(isNeedConnect){
                // Hides the error overlay before asking for playback again. The reconnect count is
                // reset only for the two known host activities; other hosts still get the play
                // request.
                hidePlayError();
                if(getActivity() instanceof X35CommonDisplayActivity){
                    (((X35CommonDisplayActivity)getActivity())).setReConnectTimes();
                }else if(getActivity() instanceof X35DualCameraDeviceDisplayActivity){
                    (((X35DualCameraDeviceDisplayActivity)getActivity())).setReConnectTimes();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_action", true);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            }else {
                // The action is chosen by comparing the text now shown in mErrorTv with localized
                // strings, so whatever set the error text must use exactly these resources. Text
                // that matches none of them falls through to the generic offline help dialog.
                if(getString(SrcStringManager.SRC_Preview_connect_number_full).equals(mErrorTv.getText().toString())){
                    showPlayErrorDialog(getString(SrcStringManager.SRC_help)
                            ,getString(SrcStringManager.SRC_Preview_connect_number_full_help));
                }else if(getString(SrcStringManager.SRC_devicelist_lte_recharge_remind).equals(mErrorTv.getText().toString())){
                    // A device without BLE config support gets the reboot dialog. Otherwise the
                    // device settings open with this device's UID and action 9.
                    if(!mFloatWidgetPresenter.devSupportBLEConfig()){
                        showBLEDevRebootDialog(mFloatWidgetPresenter.getDeviceWrapper());
                    }else {
                        Bundle settingBundle = new Bundle();
                        settingBundle.putString("uid_key", mFloatWidgetPresenter.getDeviceWrapper().getUID());
                        settingBundle.putInt("action", 9);
                        handleSettingDev(settingBundle, mFloatWidgetPresenter.getDeviceWrapper());
                    }
                }else if(getString(SrcStringManager.SRC_preview_seem_left).equals(mErrorTv.getText().toString())){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("play_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                }else if(getString(R.string.devicesetting_device_offline_not_view).equals(mErrorTv.getText().toString())
                        || getString(R.string.devicesetting_device_offline_unable_view_playback).equals(mErrorTv.getText().toString())
                        || String.format(getString(R.string.offline_unable_view_videos), BuiltinPlaybackHelper.getInstance().getBuiltinPlaybackName()).equals(mErrorTv.getText().toString())){
                    mPlaybackOffLineDialog = new TFPlaybackOffLineDialog(getContext());
                    mPlaybackOffLineDialog.setDeviceRecordMode(mDeviceWrapper.isDeviceRecord(), String.format(getString(R.string.offline_unable_view_videos), BuiltinPlaybackHelper.getInstance().getBuiltinPlaybackName()).equals(mErrorTv.getText().toString()));
                    // 支持云服务、尚未购买且支持卡录转云策略时，展示云服务入口
                    if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought() && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        // The experience-cloud check picks the label here, and the store refer tag
                        // and logged button name on click.
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()){
                            mPlaybackOffLineDialog.setTips(true,getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade),R.color.src_text_c86,R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mPlaybackOffLineDialog.setTips(true,getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),R.color.src_text_c86,R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        mPlaybackOffLineDialog.setListener(() -> {
                            handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                    .putStatItem("Msg", 1)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                    .upload();
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    } else {
                        // Without the cloud entry the dialog has no tips and a plain button, and
                        // its listener is cleared.
                        mPlaybackOffLineDialog.setTips(false, "")
                                .setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1),R.color.src_white,R.drawable.circle_white_shape_50_bg_press);
                        mPlaybackOffLineDialog.setListener(null);
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    // The card-replay click log is uploaded after showing every variant of the
                    // offline dialog.
                    mPlaybackOffLineDialog.show();
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud()? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                } else {
                    // The buy-cloud tip needs both the presenter's decision and the playback page.
                    // Its popup log is uploaded only when the tip is shown.
                    boolean showBuyCloudTips = mFloatWidgetPresenter.shouldShowBuyCloudTip() && isPlayBack();
                    mHelpDialog = new X35DevOfflineHelpDialog(getContext())
                            .setShowBuyCLoudTips(showBuyCloudTips)
                            .setChannel(mFloatWidgetPresenter.getSelectChannel())
                            .setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
                    if (showBuyCloudTips) {
                        uploadDeviceOfflineHelpPopLog();
                    }
                    mHelpDialog.setOnBuyCloudClickListener(() -> mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_OFFLINE_BUTTON.referTag));
                }
            }
        }

    }

    /**
     * Pairs a target text with the clickable span applied to it.
     */
    class ColorSpan {
        String target;
        ClickableSpan listener;

        ColorSpan(String target, ClickableSpan listener) {
            this.target = target;
            this.listener = listener;
        }
    }

    /**
     * Holds the play tip views. The reconnect button sends a prompt-connect request through the
     * bridge.
     */
    public class PlayTipHolder extends FloatHolder {
        ImageView mTipIv;
        TextView mTipTv;
        TextView mReconnectBtn;
        TextView mTipBtn;
        ImageView  mDescIv;
        TextView mSubTipTv;

        public PlayTipHolder(View view) {
            super(view);
            mTipIv = view.findViewById(R.id.display_float_play_tips_iv);
            mSubTipTv= view.findViewById(R.id.display_float_play_tips_sub_tv);
            mTipTv = view.findViewById(R.id.display_float_play_tips_tv);
            mReconnectBtn = view.findViewById(R.id.reconnect_btn);
            mTipBtn = view.findViewById(R.id.play_tips_btn);
            mDescIv = view.findViewById(R.id.display_float_play_tips_desc_iv);
            mReconnectBtn.setOnClickListener(this::onReconnect);

        }

        void onReconnect(View view) {
            Bundle replyBundle = new Bundle();
            replyBundle.putBoolean("play_prompt_conn",true);
            ContactBridge.send(X35DisplayFloatFragment.this, replyBundle);
        }

        public void checkTextLine(int mTextMaxLine, float mTextMarginDp){
            // A max line count of zero or less turns the margin adjustment off.
            if (mTextMaxLine <= 0) {
                return;
            }
            //提示文字达到指定行数时，调整左右边距
            mTipTv.post(()->{
                if(mTipTv.getLineCount() >= mTextMaxLine){
                    ViewGroup.MarginLayoutParams mTipTvParams = (ViewGroup.MarginLayoutParams) mTipTv.getLayoutParams();
                    // The margins are changed only when the view already has margin layout params.
                    if(mTipTvParams != null){
                        int dpToPx = (int) DisplayUtil.dp2px(mTipTv.getContext(),mTextMarginDp);
                        mTipTvParams.setMarginStart(dpToPx);
                        mTipTvParams.setMarginEnd(dpToPx);
                        mTipTv.setLayoutParams(mTipTvParams);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of the cloud purchase tip.
     */
    public class CloudBuyTipHolder extends FloatHolder {
        TextView mTipTv;
        TextView mGotoBuyTv;
        TextView mAdTv;
        TextView mTitleTv;
        LinearLayout  mBenefitsLl;

        public CloudBuyTipHolder(View view) {
            super(view);
            mBenefitsLl = view.findViewById(R.id.benefits_ll);
            mTipTv = view.findViewById(R.id.display_float_cloud_buy_tips_tv);
            mGotoBuyTv = view.findViewById(R.id.display_float_goto_buy_tv);
            mAdTv = view.findViewById(R.id.display_float_cloud_buy_tips_ad_tv);
            mTitleTv = view.findViewById(R.id.display_float_cloud_buy_title_tv);
        }
    }
    /**
     * Holds the cloud upgrade button.
     */
    public class CloudUpgradeTipHolder extends FloatHolder {
        TextView mGotoUpgradeTv;

        public CloudUpgradeTipHolder(View view) {
            super(view);
            mGotoUpgradeTv = view.findViewById(R.id.display_float_goto_upgrade_tv);
        }
    }
    @Override
    public void switchCruise(boolean enable) {
    }

    @Override
    public void showCruise(boolean show) {
    }

    @Override
    public void showStreamSpeed(String string) {
    }

    @Override
    public void showWeekNetworkUI(boolean isWeekNet) {
    }

    @Override
    public void showTalkStatus(int stringRes, int imageRes) {
    }

    @Override
    public void hideTalkStatus() {
    }

    @Override
    public void handleLastPlayBackTo(int lastSaveTime, String lastSaveClipInfo) {
    }

    @Override
    public void onScaleZoomBack(final float scaleViewX, final float scaleViewY, final float scaleViewZ) {
    }

}
