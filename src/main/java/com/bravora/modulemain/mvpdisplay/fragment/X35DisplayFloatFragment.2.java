package com.bravora.modulemain.mvpdisplay.fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35TripleCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Float layer over the live and playback view. It receives bundles through ContactBridge and
 * handles each recognised key in a fixed order, so one bundle can change several widgets at once.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    protected DeviceWrapper mDeviceWrapper;

    private boolean mIsPlayShow;
    private boolean mIsLandUI;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;
    private boolean mPreviewAffectSecurity;
    private boolean mIsPlaybackPage;

    private ViewHelper mPlayPanel;

    private Animation mFastReplyAnimation;
    private Handler mHandler;
    //通道面板是否显示
    private boolean mIsChannelPanelShow;
    //浮层视图持有者
    private FloatHolder mFloatHolder;

    //浮层是否处于显示状态
    private boolean mIsFloatPanelShow;
    //浮层自动隐藏任务
    private int mFloatVisibleTimeout = -1;
    /**
     * Last battery-save values. The posted tip callback reads these fields when it runs, not when
     * the message arrived.
     */
    private int mBattery;
    private int mBatteryStatus;
    private int mBatteryFormType;

    /**
     * The tag is the simple name of the runtime class, so a subclass such as PlayTipHolder reports
     * its own name rather than FloatHolder.
     */
    public class FloatHolder {
        private String mTag;

        public FloatHolder(View panel) {
            mTag = getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }

    @Override
    public Object onContactAvailable(Bundle args) {
        // Playback mode is checked on every message, whatever keys it carries. The mobile-data tip
        // margin is moved only when the mode really changes and the view binding still exists.
        boolean isPlaybackPage = isCurrentlyInSinglePlaybackMode();
        if (mIsPlaybackPage != isPlaybackPage) {
            mIsPlaybackPage = isPlaybackPage;
            if(mBinding != null){
                updateMobileDataTipsBottomMargin();
            }
        }

        // This is a query, not an update. It returns at once, so other keys in the same bundle are
        // ignored. It is the only branch that returns a value.
        if (args.containsKey("preview_security_status")) {
            return mPreviewAffectSecurity;
        }

        if (args.containsKey("play_prompt")) {
            // A null prompt text hides the prompt. A missing image defaults to resource id 0.
            String content = args.getString("play_prompt", null);
            int imageResId = args.getInt("play_prompt_iv", 0);
            if (content != null) {
                showPlayPrompt(content, imageResId);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(1);
                }
            } else {
                hidePlayPrompt();
            }
            // The button setup below also runs when the prompt is being hidden, but only when the
            // current holder is a PlayTipHolder.
            if (mFloatHolder instanceof PlayTipHolder) {
                PlayTipHolder holder = (PlayTipHolder) mFloatHolder;
                // The reconnect button replaces the tip button. Without the flag the tip button's
                // visibility is decided below by the error type.
                if (args.getBoolean("play_prompt_btn", false)) {
                    holder.mReconnectBtn.setVisibility(View.VISIBLE);
                    holder.mTipBtn.setVisibility(View.GONE);
                } else {
                    holder.mReconnectBtn.setVisibility(View.GONE);
                }
                if (holder.mDescIv != null) {
                    holder.mDescIv.setVisibility(View.GONE);
                }
                if (holder.mSubTipTv != null) {
                    holder.mSubTipTv.setVisibility(View.GONE);
                }
                // A missing key reads as 0, which falls into the else branch and hides the tip
                // button.
                final int type = args.getInt("bundle_show_tfcard_or_cloud_error_type");
                // Any positive type hides the reconnect button even if play_prompt_btn asked for
                // it. It shows the tip button with the default background, and individual cases
                // may override that.
                if (type > 0) {
                    String title = "";
                    // -1 means keep the current tip text colour. Other values are colour resource
                    // ids.
                    int titleColor = -1;
                    holder.mReconnectBtn.setVisibility(View.GONE);
                    holder.mTipBtn.setVisibility(View.VISIBLE);
                    holder.mTipBtn.setBackgroundResource(R.drawable.main_shape_float_play_btn_bg);
                    switch (type) {
                        case 1:
                            title = getString(SrcStringManager.SRC_playbcak_go_to_now);
                            // Without setting permission the button is hidden, but its title is
                            // still set below.
                            if (!mFloatWidgetPresenter.hasSettingPermission()){
                                holder.mTipBtn.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            title = getString(SrcStringManager.SRC_service_map_Immediately_open);
                            break;
                        case 2:
                            title = getString(SrcStringManager.SRC_playback_Migrate_now);
                            break;
                        case 3:
                            title = getString(SrcStringManager.SRC_playback_go_buy_cloud);
                            break;
                        case 7:
                            title = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            titleColor = R.color.src_white;
                            break;
                        case 8:
                            title = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            titleColor = R.color.src_white;
                            break;
                        case 9:
                            title = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            titleColor = R.color.src_white;
                            break;
                        case 10:
                            titleColor = R.color.src_white;
                            holder.mTipBtn.setVisibility(View.GONE);
                            if (holder.mDescIv != null) {
                                holder.mDescIv.setVisibility(View.VISIBLE);
                                holder.mDescIv.setImageResource(R.mipmap.alarm_icon_question_mark);
                                // The question-mark icon sends the same click event as the tip
                                // button, carrying the same type.
                                holder.mDescIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", type);
                                        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                                    }
                                });
                            }
                            break;
                        case 11:
                            titleColor = R.color.src_white;
                            holder.mTipBtn.setVisibility(View.GONE);
                            break;
                        case 12:
                            titleColor = R.color.src_white;
                            if (holder.mSubTipTv != null) {
                                holder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_2));
                                holder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (holder.mTipBtn != null) {
                                // The title depends on whether the presenter reports that an
                                // experience cloud plan can be bought.
                                title = getString(mFloatWidgetPresenter.canBuyExperienceCloud() ?
                                        SrcStringManager.SRC_playback_card_capacity_free_upgrade : SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                holder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                holder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                // Padding is 25, 7, 23 and 7 dp (left, top, right, bottom), and
                                // the button is 35 dp high with a 16 dp top margin. The cast
                                // requires the button's parent to be a LinearLayout.
                                holder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25f), (int) DisplayUtil.dp2px(getContext(), 7f), (int) DisplayUtil.dp2px(getContext(), 23f), (int) DisplayUtil.dp2px(getContext(), 7f));
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTipBtn.getLayoutParams();
                                layoutParams.height = (int) DisplayUtil.dp2px(getContext(), 35f);
                                layoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 16f);
                                holder.mTipBtn.setLayoutParams(layoutParams);
                            }
                            break;
                        case 13:
                            titleColor = R.color.src_white;
                            if (holder.mSubTipTv != null) {
                                holder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_1));
                                holder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (holder.mTipBtn != null) {
                                title = getString(SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                holder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                holder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                holder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25f), (int) DisplayUtil.dp2px(getContext(), 7f), (int) DisplayUtil.dp2px(getContext(), 23f), (int) DisplayUtil.dp2px(getContext(), 7f));
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mTipBtn.getLayoutParams();
                                layoutParams.height = (int) DisplayUtil.dp2px(getContext(), 35f);
                                layoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 16f);
                                holder.mTipBtn.setLayoutParams(layoutParams);
                            }
                            break;
                        default:
                            break;
                    }

                    // The title and click listener are replaced on every message. Types 10 and 11
                    // keep an empty title with the button hidden.
                    holder.mTipBtn.setText(title);
                    holder.mTipBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", type);
                        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                    });

                    //更改提示文字颜色
                    if (titleColor != -1) {
                        // requireContext throws if the fragment is no longer attached.
                        holder.mTipTv.setTextColor(requireContext().getResources().getColor(titleColor));
                    }
                } else {
                    holder.mTipBtn.setVisibility(View.GONE);
                }
            }
        }
        if (args.containsKey("play_btn")) {
            // This only records the flag. It is read when a play error decides whether to hide the
            // play panel.
            mIsPlayShow = args.getBoolean("play_btn", false);
        }
        if (args.containsKey("play_state")) {
            boolean pressed = args.getBoolean("play_state", false);
            mPlayPanel.setPressed(pressed);
        }
        if (args.containsKey("play_error")) {
            String error = args.getString("play_error", null);
            if (error != null) {
                // The reconnect count comes from whichever of the three display activities hosts
                // this fragment. Any other host leaves it at 0, so the offline wording never
                // applies there.
                int playTimes = 0;
                boolean showBtn = args.getBoolean("play_need_connect", false);
                //重连次数超过一次时，按设备离线提示
                if (getActivity() instanceof X35CommonDisplayActivity){
                    playTimes =((X35CommonDisplayActivity)getActivity()).getReConnectTimes();
                } else if (getActivity() instanceof X35DualCameraDeviceDisplayActivity){
                    playTimes =((X35DualCameraDeviceDisplayActivity)getActivity()).getReConnectTimes();
                } else if (getActivity() instanceof X35TripleCameraDeviceDisplayActivity){
                    playTimes =((X35TripleCameraDeviceDisplayActivity)getActivity()).getReConnectTimes();
                }
                // From the second reconnect on, the error text is replaced. Precedence runs from
                // lowest to highest: the recording-based offline text, then the built-in playback
                // text, then the plain offline text when the page has no record config. The retry
                // button is always hidden in this case.
                if (playTimes > 1) {
                    boolean isHaveRecordConfig = args.getBoolean("bundle_page_playback_tag", false);
                    error = getString(mDeviceWrapper.isDeviceRecord() ?
                            R.string.devicesetting_device_offline_unable_view_playback :
                            R.string.devicesetting_device_offline_not_view);

                    if (isBuiltinPlayBack()) {
                        error = String.format(getString(R.string.offline_unable_view_videos),
                                BuiltinPlaybackHelper.getInstance().getBuiltinPlaybackName());
                    }

                    if(!isHaveRecordConfig){
                        error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                    }
                    showBtn = false;
                }

                //通道已满或试用次数耗尽
                if (getString(SrcStringManager.SRC_preview_fail_to_play_channel_full).equals(error) ||
                        getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted).equals(error) ||
                        error.contains("iot_on_trail_count_timeout")){
                    showBtn = true;
                }
                showPlayError(error, showBtn, args.getBoolean("play_error_btn", true));

                // The statistic is uploaded only for the two recording-based offline texts. The
                // built-in playback text and the no-record-config text do not trigger it.
                if (TextUtils.equals(error, getString(R.string.devicesetting_device_offline_not_view)) ||
                        TextUtils.equals(error, getString(R.string.devicesetting_device_offline_unable_view_playback))) {
                    //设备离线无法查看时上报统计
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                            .putStatItem("LoadStatus", false)
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status",mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                }
                //需要时立即隐藏播放按钮
                if (mPlayPanel != null && showBtn && !mIsPlayShow) {
                    mPlayPanel.setVisibility(View.GONE, true);
                }
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(1);
                }
            } else {
                hidePlayError();
            }
        }
        if (args.containsKey("bat_status")) {
            String batStatus = args.getString("bat_status");
            int batValue = args.getInt("bat_val", 0);
            boolean charging = args.getBoolean("bat_charging", false);
            showBatteryInfo(batStatus, batValue, charging);
        }

        if (args.containsKey("float_display_visibility")) {
            boolean showFloatView = args.getBoolean("float_display_visibility");

            //当前显示状态和浮层是否显示不一致，重置浮层显示。
            if (mIsFloatPanelShow != showFloatView) {
                togglePlayViewVisibility(showFloatView);
            }
        }

        if (args.containsKey("float_display_action")) {
            boolean isStart = args.getBoolean("float_display_action");
            // -1 means no auto-hide task is registered, so start and stop requests are ignored.
            if (mFloatVisibleTimeout != -1) {
                if (isStart) {
                    TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
                } else {
                    TimeoutManager.getInstance().cancelTask(mFloatVisibleTimeout);
                }
            }
        }

        if (args.containsKey("play_fast")) {
            boolean fast = args.getBoolean("play_fast");
            mBinding.displayFloatFastLl.setVisibility(fast ? View.VISIBLE : View.GONE);
            if (fast) {
                mBinding.displayFloatFastIv.startAnimation(mFastReplyAnimation);
            } else {
                mBinding.displayFloatFastIv.clearAnimation();
            }
        }

        if (args.containsKey("bundle_show_relay_and_play_next_prompt")) {
            boolean isShow = args.getBoolean("bundle_show_relay_and_play_next_prompt", false);
            if (isShow) {
                showReplayAndPlayNextPrompt();
            } else {
                hideReplayAndPlayNextPrompt();
            }
        }
        if (args.containsKey("bundle_show_cloud_buy_prompt")) {
            String title = args.getString("bundle_show_cloud_buy_prompt", null);
            String titleSpan = args.getString("bundle_show_cloud_buy_prompt_btn", null);
            boolean showAd = args.getBoolean("bundle_show_cloud_buy_prompt_ad", false);
            String desc = args.getString("bundle_show_cloud_buy_prompt_desc", null);
            String spanKey = args.getString("bundle_show_cloud_buy_prompt_span_key", null);
            // Either a title or a description is enough to show the prompt. When both are null it
            // is hidden.
            if (title != null || desc != null) {
                showCloudBuyPrompt(title, spanKey, desc, titleSpan, showAd);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(1);
                }
            } else {
                hideCloudBuyPrompt();
            }
        }
        // Only the presence of this key matters. Its value is never read.
        if (args.containsKey("bundle_show_cloud_upgrade_prompt")) {
            showCloudUpgradePrompt();
            if (isPortrait()) {
                mIDisplayView.requestOrientation(1);
            }
        }

        if (args.containsKey("play_channel_switch")) {
            // The flag is stored even when the panel stays hidden. In landscape the panel appears
            // only while the float panel is shown.
            mIsChannelPanelShow = args.getBoolean("play_channel_switch");
            if (mIsChannelPanelShow) {
                if (!mIsLandUI || mIsFloatPanelShow) {
                    mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.displayFloatChnLl.setVisibility(View.GONE);
            }
        }

        if (args.containsKey("record_total_time")) {
            String recordTotalTime = args.getString("record_total_time");
            // A null value hides the row. The visibility is set only when it actually changes.
            if (recordTotalTime != null) {
                if (mBinding.displayRecordTotalTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayRecordTotalTimeLl.setVisibility(View.VISIBLE);
                }
                mBinding.displayRecordTotalTimeTv.setText(recordTotalTime);
            } else {
                mBinding.displayRecordTotalTimeLl.setVisibility(View.GONE);
            }
        }

        if (args.containsKey("timebar_move_time")) {
            String timebarMoveTime = args.getString("timebar_move_time");
            if (timebarMoveTime != null) {
                if (mBinding.displayTimebarMoveTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayTimebarMoveTimeLl.setVisibility(View.VISIBLE);
                }
                mBinding.displayTimebarMoveTimeTv.setText(timebarMoveTime);
            } else {
                mBinding.displayTimebarMoveTimeLl.setVisibility(View.GONE);
            }
        }

        if (args.containsKey("ruleview_value")) {
            String value = args.getString("ruleview_value");
            // While the value is changing only the text is shown, and both circles stay hidden
            // until the complete value arrives.
            if (mBinding.commonZoom.digitalZoomLayout.getVisibility() != View.VISIBLE) {
                mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
            }
            mBinding.commonZoom.innerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.outerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.innerText.setText(value);
        }

        if (args.containsKey("ruleview_complete_value")) {
            String completeValue = args.getString("ruleview_complete_value");
            // This is posted, so it runs after the current message, possibly once the view is
            // gone, hence the binding check. An empty value keeps the last text. The animation
            // starts only if the zoom layout is still visible, so a force stop handled first
            // suppresses it.
            mHandler.post(() -> {
                if (mBinding == null) return;
                if (!TextUtils.isEmpty(completeValue)) {
                    mBinding.commonZoom.innerText.setText(completeValue);
                }
                if (mBinding.commonZoom.digitalZoomLayout.getVisibility() == View.VISIBLE) {
                    mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.innerCircle.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.outerCircle.setVisibility(View.VISIBLE);
                    zoomAnimation();
                }
            });
        }

        if (args.containsKey("ruleview_force_stop")) {
            cancelZoomAnimationAndHide();
        }

        // This key is handled only when isLieJuStyle is true. Otherwise it is ignored.
        if (args.containsKey("device_channel_signal") && JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
            boolean isRemote = args.getBoolean("device_channel_signal", false);
            if (!isRemote) {
                mBinding.displayFloatSignalNumberLl.setVisibility(View.GONE);
            } else {
                mFloatWidgetPresenter.signalNumber();
            }
        }

        //试用提示浮层
        if (args.containsKey("iot_on_trail_show_tips")) {
            // All iot_on_trail messages share the TYPE key, which defaults to 1. The tip time
            // defaults to an empty string.
            String time = args.getString("iot_on_trail_show_tips", "");
            boolean isLand = args.getBoolean("iot_on_trail_show_tips_config", false);
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            mHandler.post(() -> showIOTOnTrialTips(mFloatWidgetPresenter.getDeviceWrapper(), time, isLand, type));
        }

        if (args.containsKey("iot_on_trail_dismiss_tips")) {
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            dismissIOT4GTrailTimeTips(type);
        }
        if (args.containsKey("iot_on_trail_count")) {
            boolean start = args.getBoolean("iot_on_trail_count", true);
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            controlIOT4GTrailTimeTips(type, start);
        }
        if (args.containsKey("iot_on_trail_tips_location_change")) {
            int type = args.getInt("iot_on_trail_show_tips_TYPE", 1);
            updateIOT4GTrailTimeTipsLocation(type);
        }
        if (args.containsKey("iot_on_trail_reset")) {
            resetIOT4GTrailTimeTips();
        }

        if (args.containsKey("enable_4G_use_too_fast_tips")) {
            boolean enable = args.getBoolean("enable_4G_use_too_fast_tips");
            // Each enable schedules its own hide 3000 ms later. Earlier hides are not removed, so
            // the first scheduled one ends the tip.
            if (mHandler != null) {
                if (enable) {
                    mHandler.post(() -> {
                        if (mBinding == null) {
                            return;
                        }
                        mBinding.display4gUseTooFastTisLl.setVisibility(View.VISIBLE);
                    });
                    mHandler.postDelayed(() -> {
                        if (mBinding == null) {
                            return;
                        }
                        mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                    }, 3000);
                } else {
                    mHandler.post(() -> {
                        if (mBinding == null) {
                            return;
                        }
                        mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                    });
                }
            }
        }

        if (args.containsKey("preview_location_map")) {
            boolean open = args.getBoolean("preview_location_map", false);
            changePreviewLocationMapIconStatus(open);
        }

        if (args.containsKey("battery_save_tips")) {
            String msg = args.getString("battery_save_tips", "");
            // These values are stored in fields before posting. A later message that arrives
            // before the post runs changes what is shown.
            mBatteryStatus = args.getInt("battery_save_status", 0);
            mBattery = args.getInt("bat_val", 0);
            mBatteryFormType = args.getInt("battery_save_tips_type", 0);
            mHandler.post(() -> showBatterySaveTips(mBatteryStatus, msg, mBatteryFormType, mBattery));
        }
        if(args.containsKey("gone_battery_save")){
            hideBatterySaveTipView();
        }

        // Every key except the security status query produces no result.
        return null;
    }
}
