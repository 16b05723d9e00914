package com.bravora.modulemain.mvpdisplay.fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.cloud.log.CloudStorageMigrationTipsLogger;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.dialog.X35LteCardExceptionDialog;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView ,
        ContactBridge.Bridge ,TimeoutManager.TimeoutCallback {

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    protected DeviceWrapper mDeviceWrapper;

    private FloatHolder mFloatHolder;

    private Handler mHandler;

    private boolean mPreviewAffectSecurity;

    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget;
    protected Options mDeviceOption;

    private boolean mIsPlaybackPage;
    private boolean mIsLandUI;

    /**
     * Replaces the float overlay with an error view chosen by matching content against localized
     * strings. The first matching branch wins. Nothing is shown when mHandler is null.
     */
    private void showPlayError(String content, boolean isNeedConnect, boolean menuBtn) {
            if (mHandler == null) {
                return;
            }
            // All view work runs in the posted runnable, so content and the flags are captured as
            // they were at call time.
            mHandler.post(() -> {
                // The previous overlay is cleared first so only one float view exists. If
                // inflating fails, the overlay stays empty.
                clearFloatContent();
                View contentView = addFloatContent(R.layout.main_layout_display_float_play_error_x35);
                if (contentView == null) {
                    return;
                }
                final PlayErrorHolder holder = new PlayErrorHolder(contentView, isNeedConnect);
                holder.mErrorTv.setText(content);
                if (menuBtn) {
                    holder.mErrorBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.mErrorBtn.setVisibility(View.GONE);
                }
                float paddingValue = DisplayUtil.dp2px(getContext(), 30f);
                int paddingInt = (int) paddingValue;
                holder.mErrorTv.setPaddingRelative(paddingInt, 0, paddingInt, 0);
                // setPadding runs after setPaddingRelative. Both use the same 30dp on each side,
                // so the horizontal padding ends up the same either way.
                holder.mErrorTv.setPadding(paddingInt, 0, paddingInt, 0);
                holder.mErrorDescTv.setVisibility(View.GONE);
                //内容以 "iot_on_trail_count_timeout" 前缀开头，后面是要显示的文字
                boolean iotPurchasedTrial = !TextUtils.isEmpty(content) && content.startsWith("iot_on_trail_count_timeout");
                boolean hasLimitedTip = getString(SrcStringManager.SRC_devicelist_abnormal_data_plan).equals(content) ||
                        getString(SrcStringManager.SRC_devicesetting_no_traffic).equals(content) ||
                        getString(SrcStringManager.SRC_devicesetting_4G_card_package_expired).equals(content) ||
                        getString(SrcStringManager.SRC_devicesetting_lock_card).equals(content);
                if (iotPurchasedTrial) {
                    // Drops the 26-character "iot_on_trail_count_timeout" prefix, so
                    // "iot_on_trail_count_timeoutabc" shows as "abc". If the prefix in the check
                    // above changes, this count must change with it.
                    String iotText = content.substring(26);
                    holder.mErrorTv.setText(iotText);
                    holder.mErrorBtn.setText(SrcStringManager.SRC_palyback_keep_playing);
                    holder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("iot_on_trail_count_play", true);
                            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                            if (trialTipsTarget != null) {
                                // Restarts the trial countdown with the presenter's per-play
                                // allowance. It is skipped when no trial tips window exists.
                                trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
                            }
                        }
                    });
                } else if (hasLimitedTip) {
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    // Called with false it only checks whether LTE management applies. The button
                    // gets a listener only in that case, and the click calls it again with true.
                    if (mFloatWidgetPresenter.checkAndManagementLte(false)) {
                        holder.mErrorBtn.setOnClickListener(v -> mFloatWidgetPresenter.checkAndManagementLte(true));
                    }
                } else if (getString(SrcStringManager.SRC_playback_camera_dormant).equals(content)) {
                    //摄像机已休眠
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_wake_up_camera);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("play_prompt_conn", true);
                        ContactBridge.send(this, bundle);
                    });
                } else if (getString(SrcStringManager.SRC_preview_video_turnedoff_turn_check).equals(content)) {
                    //视频画面已关闭，请在设备设置中开启
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Go_open);
                    holder.mErrorBtn.setOnClickListener(v -> mFloatWidgetPresenter.goSetting());
                } else if (getString(SrcStringManager.SRC_device_password_error).equals(content)) {
                    String string = getString(SrcStringManager.SRC_help);
                    holder.mErrorBtn.setText(string);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        showPlayErrorDialog(string, getString(mFloatWidgetPresenter.isShareDevice() ? SrcStringManager.SRC_adddevice_change_device_password_add : SrcStringManager.SRC_adddevice_delete_reset_add));
                    });
                } else if (getString(SrcStringManager.SRC_preview_password_wrong_enter_correct).equals(content)) {
                    //密码错误，请输入正确的密码
                    holder.mErrorBtn.setText(SrcStringManager.SRC_login_wrong_password_enter_again);
                    holder.mErrorBtn.setOnClickListener(v -> showInputPasswordDialog());
                } else if (getString(R.string.playback_not_detected_storage_card).equals(content)
                        || getString(R.string.playback_not_detected_storage_device).equals(content)) {
                    holder.mStartActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                    // Start/end action tags record which action each text triggers. -1 below marks
                    // an end action that is hidden.
                    holder.mStartActionTag = 1;
                    //未找到存储卡
                    if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought() && mFloatWidgetPresenter
                            .supportTFCard2CloudStrategy(1)) {
                        holder.mEndActionTv.setText(getString(SrcStringManager
                                .SRC_playback_selected_date_no_recording_upgrade_storage));
                        holder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                        holder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                        holder.mEndActionTv.setVisibility(View.VISIBLE);
                        holder.mEndActionTag = 2;
                        holder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7),
                                (int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7));
                    } else {
                        holder.mEndActionTv.setText("");
                        holder.mEndActionTv.setVisibility(View.GONE);
                        holder.mEndActionTag = -1;
                    }
                    holder.mErrorBtn.setVisibility(View.GONE);
                    holder.mActionLayout.setVisibility(View.VISIBLE);
                    // The holder is stored here because this branch returns early and skips the
                    // common tail, which would hide mActionLayout again.
                    mFloatHolder = holder;
                    return;
                } else if (getString(R.string.Devicesetting_Memory_card_exception).equals(content) || getString(R.string
                        .devicesetting_dashcam_sd_card_error).equals(content)) {
                    //存储卡异常
                    holder.mStartActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                    holder.mStartActionTag = 3;
                    // Text for the fallback and cloud-bought cases depends on whether the device
                    // records to its own storage device or to a memory card.
                    String deviceRecord = getString(mDeviceWrapper.isDeviceRecord() ? R.string.playback_storage_device_error_read_failure : R.string.playback_memory_card_exception_read_fail);
                    // There are three cases: cloud bought offers cloud playback plus help; cloud
                    // supported with the TF-to-cloud strategy offers a storage upgrade; otherwise
                    // only the help action remains.
                    if (mFloatWidgetPresenter.supportCloud() && mFloatWidgetPresenter.hasCloudBought()) {//有云
                        holder.mErrorTv.setText(deviceRecord);
                        holder.mStartActionTv.setText(getString(SrcStringManager.SRC_video_Cloud_Playback));
                        holder.mStartActionTag = 4;
                        holder.mEndActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                        holder.mEndActionTag = 3;
                        holder.mEndActionTv.setVisibility(View.VISIBLE);
                        holder.mErrorDescTv.setText(getString(SrcStringManager.SRC_playback_tf_recommend_storage_playback));
                        holder.mErrorDescTv.setVisibility(View.VISIBLE);
                    } else if (mFloatWidgetPresenter.supportCloud() && mFloatWidgetPresenter.supportTFCard2CloudStrategy(1)) {
                        holder.mErrorTv.setText(getString(mDeviceWrapper.isDeviceRecord() ? R.string.devicesetting_dashcam_sd_card_error : R
                                .string.Devicesetting_Memory_card_exception));
                        holder.mStartActionTv.setText(getString(SrcStringManager.SRC_devicelist_Offline_help_view));
                        holder.mStartActionTag = 3;
                        holder.mEndActionTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage));
                        holder.mEndActionTag = 5;
                        holder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                        holder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                        holder.mEndActionTv.setVisibility(View.VISIBLE);
                        holder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7),
                                (int) DisplayUtil.dp2px(getContext(), 20), (int) DisplayUtil.dp2px(getContext(), 7));
                        holder.mErrorDescTv.setText(getString(SrcStringManager.SRC_playback_card_abnormal_tip));
                        holder.mErrorDescTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.mErrorTv.setText(deviceRecord);
                        holder.mEndActionTv.setVisibility(View.GONE);
                        holder.mEndActionTag = 3;
                        holder.mErrorDescTv.setVisibility(View.GONE);
                    }
                    holder.mErrorBtn.setVisibility(View.GONE);
                    holder.mActionLayout.setVisibility(View.VISIBLE);
                    // As with the missing-card branch, the holder is kept before returning so the
                    // action layout stays visible.
                    mFloatHolder = holder;
                    return;
                } else if (getString(SrcStringManager.SRC_playback_Cloud_not_activated).equals(content)) {
                    //云存储未开通
                    holder.mErrorBtn.setText(SrcStringManager.SRC_buy_now);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                        ContactBridge.send(this, bundle);
                    });
                } else if (getString(SrcStringManager.SRC_playback_have_cloud_can_migrate).equals(content)) {
                    //数据迁移
                    holder.mErrorBtn.setText(SrcStringManager.SRC_playback_Migrate_now);
                    // Enhanced migration tips use the gradient background with c64 text. Otherwise
                    // the button uses the selector with white text.
                    Drawable drawable = mFloatWidgetPresenter.enhanceMigrationTips() ? requireContext().getDrawable(R.drawable.main_item_x35_event_select_gradient) : requireContext().getDrawable
                            (R.drawable.main_item_x35_event_selector_16);
                    int txtColor = mFloatWidgetPresenter.enhanceMigrationTips() ? requireContext().getResources().getColor(R.color.src_text_c64) : requireContext().getResources().getColor(R.color.src_white);
                    holder.mErrorBtn.setBackground(drawable);
                    holder.mErrorBtn.setTextColor(txtColor);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 2);
                        ContactBridge.send(this, bundle);
                    });
                    // A migration-tip log entry is uploaded every time this message is shown on
                    // the playback page.
                    CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                    logger.tipPosition("设备回放页");
                    logger.upload();
                } else if (getString(SrcStringManager.SRC_devicelist_not_supported).equals(content)) {
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    holder.mErrorBtn.setOnClickListener(v -> showLimitOtherCardDialog());
                } else if (getString(SrcStringManager.SRC_preview_fail_to_play_channel_full).equals(content)) {
                    //播放失败，达到通道数上线
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Reconnect);
                } else if (getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security).equals(content)) {
                    // In WTW style only the button remains for this warning.
                    if (JAODMManager.mJAODMManager.getJaMe().isWTWStyle()){
                        holder.mErrorTv.setVisibility(View.GONE);
                    }
                    holder.mErrorBtn.setText(SrcStringManager.SRC_palyback_keep_playing);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("bundle_replay_action", true);
                        ContactBridge.send(this, bundle);
                        // Cleared on "keep playing" so the security warning is not treated as
                        // still pending.
                        mPreviewAffectSecurity = false;
                    });
                } else if (getString(SrcStringManager.SRC_Devicelist_Network_error).equals(content)) {
                    //网络异常
                    if (JAODMManager.mJAODMManager.getJaMe().isWTWStyle() && !mIsPlaybackPage) {
                        holder.mErrorTv.setVisibility(View.GONE);
                    }
                } else if (getString(SrcStringManager.SRC_devicelist_Trial_days_exhausted).equals(content)
                        || getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted).equals(content)) {
                    // Closes any trial-time tips window before offering a package purchase, since
                    // the trial is already used up.
                    dismissIOT4GTrailTimeTips(0);
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Purchase_Package);
                    holder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("iot_on_trail_recharge", true);
                            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                        }
                    });
                } else if (getString(SrcStringManager.SRC_message_doorbell_Liveview_someone).equals(content)) {
                    //实时预览
                    mDeviceOption = mFloatWidgetPresenter.getDeviceWrapper().getDevice().getOptions();
                    // The detect work mode decides below whether the device is already in
                    // real-time mode.
                    String trigMode = mDeviceOption.getDetectWorkModeType(true);
                    if (!mFloatWidgetPresenter.hasSettingPermission()) {
                        holder.mErrorBtn.setVisibility(View.GONE);
                    } else {
                        // In real-time mode the wake-up button is hidden unless enough time has
                        // passed. Battery single and dual doorbells skip this and always get the
                        // settings button.
                        if ("realtime".equals(trigMode) && !mDeviceWrapper.isBatterySingleDoorBellDev() && !mDeviceWrapper.isBatteryDualDoorBellDev()) {
                            //实时预览 模式 单门铃和双电池门铃 不支持实时模式
                            holder.mErrorBtn.setVisibility(View.GONE);
                            // Milliseconds since real-time mode was turned on for this device. The
                            // limit 3600000 * 4 is 14,400,000 ms (4 hours), which still fits in an
                            // int.
                            long time = System.currentTimeMillis() - HabitCache.getDoorBellTurnOnRealTimeTime(mDeviceWrapper.getUID());
                            if (time > 3600000 * 4) {//超过4小时，才允许有唤醒按钮
                                holder.mErrorBtn.setVisibility(View.VISIBLE);
                                holder.mErrorBtn.setText(getString(SrcStringManager.SRC_preview_doorbell_not_wokenup));
                                holder.mErrorBtn.setOnClickListener(v -> {
                                    showPlayErrorDialog(true);
                                });
                            }
                            holder.mErrorTv.setText(getString(SrcStringManager.SRC_preview_mode_remotely_set));

                        } else {
                            holder.mErrorBtn.setText(R.string.devicelist_to_set);
                            holder.mErrorBtn.setOnClickListener(v -> {
                                // No navigation happens without a nickname and UID, because the
                                // settings screen is opened by UID.
                                if (mFloatWidgetPresenter.getDeviceWrapper().getNickname() == null || mFloatWidgetPresenter.getDeviceUid() == null) {
                                    return;
                                }
                                Bundle deviceBundle = new Bundle();
                                deviceBundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                RouterUtil.navigation("/ModuleMain/X35DevSettingBinocularDetectionAlarmActivity", deviceBundle);
                            });
                        }
                    }
                } else if (getString(R.string.preview_single_ring_set_power_save_tip).equals(content)) {
                    // This tip only applies while channel 0 is playing. Otherwise the error is
                    // hidden and the method returns before this holder is stored.
                    if (!mFloatWidgetPresenter.isPlaying(0)) {
                        hidePlayError();
                        return;
                    }
                    //单门铃 预览 关闭布防开启低功耗 提示
                    mDeviceOption = mFloatWidgetPresenter.getDeviceWrapper().getDevice().getOptions();
                    if (!mFloatWidgetPresenter.hasSettingPermission()) {
                        holder.mErrorBtn.setVisibility(View.GONE);
                    } else {
                        holder.mErrorBtn.setText(R.string.devicelist_to_set);
                        holder.mErrorBtn.setOnClickListener(v -> {
                            // Same guard as the binocular settings button: the target screen needs
                            // the device UID.
                            if (mFloatWidgetPresenter.getDeviceWrapper().getNickname() == null || mFloatWidgetPresenter.getDeviceUid() == null) {
                                return;
                            }
                            Bundle deviceBundle = new Bundle();
                            deviceBundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                            RouterUtil.navigation("/ModuleMain/X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity", deviceBundle);
                        });

                    }
                } else if (getString(SrcStringManager.SRC_preview_doorbell_offline_check).equals(content)) {
                    holder.mRootLl.setBackgroundColor(getResources().getColor(R.color.src_trans));
                    // The cast requires mErrorTv to sit in a LinearLayout. The text is pushed
                    // 100dp down on a transparent background.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mErrorTv.getLayoutParams();
                    layoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 100f);
                    holder.mErrorTv.setLayoutParams(layoutParams);
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_Doorbell_still_offline);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        showPlayErrorDialog(false);
                    });
                } else if (getString(SrcStringManager.SRC_devicelist_not_supported).equals(content)) {
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("play_error", 5);
                        ContactBridge.send(this, bundle);
                    });
                } else if (getString(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G).equals(content)) {
                    //锁卡
                    holder.mErrorBtn.setText(SrcStringManager.SRC_devicesetting_see_details);
                    holder.mErrorIv.setVisibility(View.VISIBLE);
                    holder.mErrorIv.setImageResource(R.mipmap.card_icon_lock_card);
                    holder.mErrorBtn.setOnClickListener( v -> {
                        Context ctx = getContext();
                        if (null != ctx){
                            // The dialog is only built while the fragment still has a context.
                            new X35LteCardExceptionDialog(ctx, mDeviceWrapper);
                        }
                    });
                } else if (getString(SrcStringManager.SRC_devicelist_lte_recharge_remind).equals(content)) {
                    //4G 充值提醒，缩小边距与字号
                    if (mFloatWidgetPresenter.devSupportBLEConfig()) {
                        holder.mErrorBtn.setText(SrcStringManager.SRC_devicelist_go_to_reboot);
                    }
                    // The recharge reminder uses 2dp side padding, 13sp text and 1.2x line spacing
                    // so the longer text fits.
                    int space = (int) DisplayUtil.dp2px(getContext(), 2);
                    holder.mErrorTv.setPaddingRelative(space, 0, space, 0);
                    holder.mErrorTv.setPadding(space, 0, space, 0);
                    holder.mErrorTv.setTextSize(13);
                    holder.mErrorTv.setLineSpacing(0, 1.2f);
                } else if (getString(SrcStringManager.SRC_preview_seem_left).equals(content)) {
                    if (JAODMManager.mJAODMManager.getJaMe().isWTWStyle()) {
                        holder.mErrorTv.setVisibility(View.GONE);
                    }
                    holder.mErrorBtn.setText(SrcStringManager.SRC_preview_seem_left_kepp_play);
                    // Showing the "seem left" prompt resets the play start time, so the inactivity
                    // timing starts over.
                    mFloatWidgetPresenter.resetStartPlayTime();
                } else if (getString(R.string.device_data_exhausted_recharge_live_view).equals(content) || getString(R.string.device_data_exhausted_recharge_resume_recording).equals(content)) {
                    holder.mErrorIv.setVisibility(View.GONE);
                    holder.mErrorBtn.setText(getString(R.string.devicelist_keep_life_go_recharge));
                    holder.mErrorBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("data_limit_go_recharge", 0);
                        ContactBridge.send(this, bundle);
                    });
                    // The refresh button is shown only for data-exhausted messages. Its listener
                    // asks the bridge to recheck the traffic limit.
                    holder.mRefreshBtn.setVisibility(View.VISIBLE);
                    holder.mRefreshBtn.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("refresh_limit_traffic", true);
                        ContactBridge.send(this, bundle);
                    });
                }else if (mDeviceWrapper != null && !mFloatWidgetPresenter.isGroupDevice()) {
                    //只显示独立设备的升级提示
                    boolean isUpgrading = mDeviceWrapper.getChannelCount() == 1 && !mDeviceWrapper.isLvDevice()
                            && HabitCache.isDevFirmwareUpdating(mDeviceWrapper.getUID());
                    boolean isCloudPlayback = isCloudPlayback();
                    // findFirstBoughtChannel returns a negative value when no channel has cloud
                    // bought.
                    boolean hasBoughtCloud = mDeviceWrapper.getCloud().findFirstBoughtChannel() >= 0;
                    // The firmware tip is shown only in portrait. It is skipped during cloud
                    // playback when some channel has cloud bought, since that playback does not
                    // depend on the device.
                    if (!mIsLandUI && isUpgrading && !(isPlayBack() && (isCloudPlayback && hasBoughtCloud))) {
                        //正在升级固件时，显示升级固件提示
                        holder.mErrorTv.setText(getString(R.string.deviceSetting_firmware_updating_wait));
                        holder.mErrorBtn.setVisibility(View.VISIBLE);
                        holder.mErrorBtn.setText(R.string.preview_Reconnect);//重连
                        holder.mErrorIv.setVisibility(View.VISIBLE);//图标
                        holder.mErrorIv.setImageResource(R.mipmap.playback_icon_firm_updating);
                        holder.mErrorBtn.setOnClickListener(v -> {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("bundle_replay_action", true);
                            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                        });
                    }
                }
                // Every branch that reaches this point uses the single error button, not the
                // start/end action pair, so the action layout is hidden and this holder becomes
                // the current float holder.
                holder.mActionLayout.setVisibility(View.GONE);
                mFloatHolder = holder;
            });
    }

}
