/*
 * Drives a device's message-push settings screen. It reads the device's push options, builds a
 * list of switch and selection rows, and writes user changes back through option set sessions.
 * initData works out the main push switch from the legacy and V2 flags, plus the mapping status on
 * single-channel devices. It then adds the V2-only rows (human-frame switch, push period, push
 * interval) that the device reports. Row taps publish LiveData events so the view can open
 * dialogs, and dialog choices come back to commit methods that update checks first and roll them
 * back on a nonzero result code. The nested SchTypeHelper holds the current schedule's hours and
 * converts them to and from the device's schedule JSON.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.bradelor.moduleperson.activity.help.JivoChatActivity;
import com.bradelor.moduleperson.activity.supportcenter.SupportCenterActivity;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.bussiness.push.PushHttpCallback;
import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAMe;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * 设备设置 - 消息推送
 */
public class X35DevSettingPushVM extends X35BaseSettingCommonListVM {

    /**
     * Request code given to showLoading while a schedule is committed; onLoadingOperation
     * dismisses the loading when it receives this code.
     */
    public static final int CODE_CANCEL_SETTING_TIME_RANGE = 1001;

    /**
     * Tags that identify rows; getItemByTag and the switches in onCheckedChanged and
     * dispatchCheckedChangeEvent match rows by these strings.
     */
    private static final String TAG_PUSH_ON_OFF = "push_setting_item_push_on_off";
    private static final String TAG_HUMAN_FRAME_ONLY = "push_setting_item_push_only_frames_on_off";
    private static final String TAG_PUSH_TIME_RANGE = "push_setting_item_push_time_range";
    private static final String TAG_PUSH_TIME_INTERVAL = "push_setting_item_push_time_interval";

    /**
     * Interval choices in seconds (120, 600, 1800). onClickIntervalItem indexes this array by
     * dialog row position, so createIntervalShowList must keep the same order.
     */
    private final int[] intervals = new int[]{2 * 60, 10 * 60, 30 * 60};
    /**
     * One-shot Event wrappers the view observes to open or close each dialog, prompt for push
     * permission, or show the close-push tip.
     */
    private final MutableLiveData<Event<X35BottomCheckDialogModel>> showTimeRangeDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> dismissTimeRangeDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer[]>> showTimePickDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> dismissTimePickDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<X35BottomCheckDialogModel>> showTimeIntervalDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> dismissTimeIntervalDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> pushPermissionCheckLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> pushCloseTipsLiveData = new MutableLiveData<>();
    /**
     * Holds the help-page Intent chosen by getHelpPageIntent when the link span is tapped.
     */
    private final MutableLiveData<Intent> pushHelp = new MutableLiveData<>();
    /**
     * The main push switch row; setListEnableStatus treats every row after its position as
     * dependent on it.
     */
    private X35SettingItem mAlarmMainItem;
    /**
     * Dialog models are built on first display and then reused, so check states carry over between
     * openings; onCleared drops them.
     */
    private X35BottomCheckDialogModel mSchDialogData, mIntervalDialogData;
    /**
     * Schedule type currently applied on the device; dialog keys are compared with its name to
     * ignore reselection.
     */
    private ScheduleType mScheduleType;
    private SchTypeHelper mSchTypeHelper;
    /**
     * Created without a looper argument, so it uses the looper of the constructing thread; mapping
     * callbacks and delayed list updates are posted here.
     */
    private Handler mHandler = new Handler();

    public X35DevSettingPushVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);

        int channelCount = mDevice.getChannelCount();
        Boolean pushEnable = mDeviceOption.isPushEnabled(true);
        Boolean pushEnableV2 = mDeviceOption.getAlarmPushEnableV2();
        //两个推送开关都为空
        if (pushEnable == null && pushEnableV2 == null) {
            return;
        }
        //多通道pushenable为空
        if (channelCount > 1 && pushEnable == null) {
            return;
        }
        //不是多通道，以V2推送开关为准
        if (channelCount <= 1 && pushEnableV2 != null) {
            pushEnable = pushEnableV2;
        }
        // On a single-channel device the switch shows on only when push is enabled and the device
        // is mapped.
        if (channelCount == 1) {
            // When the mapping status is unknown, the row is first added with the raw flag, and
            // this check corrects it later. A failed check leaves the row unchanged.
            if (mDeviceWrapper.isMapped() == null) {
                // Copied into an effectively final primitive so the lambda can capture it.
                boolean enable = pushEnable;
                mDeviceWrapper.checkMappingStatus(success -> {
                    // The update is posted rather than run inline; when initData runs on the
                    // handler's thread, it runs after the row has been added below.
                    mHandler.post(() -> {
                        if (success) {
                            Boolean isMapped = mDeviceWrapper.isMapped();
                            boolean checked = enable && (isMapped != null && isMapped);
                            getItemByTag(TAG_PUSH_ON_OFF).withChecked(checked);
                        }
                    });
                });
            } else {
                Boolean isMapped = mDeviceWrapper.isMapped();
                // Known mapping status: the switch is off if push is disabled, the status is null,
                // or the device is not mapped.
                if (!pushEnable || isMapped == null || !isMapped) {
                    pushEnable = false;
                }
            }
        }
        //添加推送消息模块
        addSection(getString(SRC_deviceSetting_Push_alarm_message));
        // Kept in mAlarmMainItem so later steps can find the rows that depend on it.
        mAlarmMainItem = addCheckboxItem(getString(SRC_deviceSetting_APP_push_alert_message))
                .withChecked(pushEnable).withItemTag(TAG_PUSH_ON_OFF);

        String describe = getString(SRC_Devicesetting_fail_receive_message);
        String viewHelp = getString(SRC_message_View_Help);
        // The help text is the description followed by the link label; buildPushHelpLinkText makes
        // only the label part clickable.
        String moreDescribe = describe + viewHelp;
        //多通道设备，不适用以下V2推送设置
        if (channelCount == 1 && pushEnableV2 != null) {
            //时间间隔
            Integer alarmPushIntervalV2 = mDeviceOption.getAlarmPushIntervalV2();
            //时间范围
            String alarmPushScheduleV2 = mDeviceOption.getAlarmPushScheduleV2();
            // Must run before the schedule row is added, because it creates mSchTypeHelper, whose
            // simpleDes supplies the row's right text.
            handlerRangeSchedule(alarmPushScheduleV2);
            //人形帧开关
            Boolean humanEnableHandled = humanFrameEnable();
            Boolean isSupportHuman = mDeviceOption.isHumanDetectionEnabled(false);
            // The human-frame row appears only when the event list gives a definite state and
            // human detection is supported.
            if (humanEnableHandled != null && isSupportHuman != null && isSupportHuman) {
                addCheckboxItem(getString(SRC_deviceSetting_Notify_someone_appears_me))
                        .withChecked(humanEnableHandled).withItemTag(TAG_HUMAN_FRAME_ONLY);
            }
            addLinkText(moreDescribe).withSpannableString(buildPushHelpLinkText(moreDescribe, viewHelp)).withClickable(false);

            // A non-null schedule string shows the row even when it is empty; handlerRangeSchedule
            // then treats it as ALL_DAY.
            boolean hasSchEnable = alarmPushScheduleV2 != null;
            if (hasSchEnable) {
                addSection(getString(SRC_deviceSetting_Message_window));
                addCommonItem(getString(SRC_deviceSetting_Message_push_period))
                        .withRightText(mSchTypeHelper.simpleDes())
                        .withItemTag(TAG_PUSH_TIME_RANGE)
                        .setLargeRightText(true);
            }
            if (alarmPushIntervalV2 != null) {
                // The section header is added once, whether one or both window rows exist.
                if (!hasSchEnable) {
                    addSection(getString(SRC_deviceSetting_Message_window));
                }
                addCommonItem(getString(SRC_deviceSetting_Message_interval),
                        getString(SRC_deviceSetting_Message_interval_describe),
                        getIntervalShowText(alarmPushIntervalV2))
                        .withItemTag(TAG_PUSH_TIME_INTERVAL);
            }
        } else {
            //添加推送帮助
            addLinkText(moreDescribe).withSpannableString(buildPushHelpLinkText(moreDescribe, viewHelp)).withClickable(false);
        }
        // With force false, this only dims the following rows when the main switch is off.
        setListEnableStatus(false);
        postItems();
    }

    /**
     * 构建推送帮助的可点击文本
     */
    private SpannableString buildPushHelpLinkText(String describe, String viewHelp) {
        // Spans are placed over the first occurrence of viewHelp within describe.
        SpannableString spStr = new SpannableString(describe);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                pushHelp.setValue(getHelpPageIntent());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.clearShadowLayer();
            }
        };
        // The link color follows the camouflage style of the device.
        int defColor = getApplication().getResources().getColor(isShowCamouflageStyle() ? R.color.src_camouflage_light : R.color.src_c1);
        // If the label is not found in the text, the whole text becomes the link.
        if (describe.contains(viewHelp)) {
            int index = describe.indexOf(viewHelp);
            int end = index + viewHelp.length();
            // INCLUSIVE_EXCLUSIVE covers index up to end minus one, exactly the label's
            // characters.
            spStr.setSpan(clickableSpan, index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new ForegroundColorSpan(defColor), index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spStr.setSpan(clickableSpan, 0, describe.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new ForegroundColorSpan(defColor), 0, describe.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spStr;
    }

    public MutableLiveData<Event<X35BottomCheckDialogModel>> getShowTimeRangeDialog() {
        return showTimeRangeDialog;
    }

    public MutableLiveData<Event<Boolean>> getDismissTimeRangeDialog() {
        return dismissTimeRangeDialog;
    }

    public MutableLiveData<Event<Integer[]>> getShowTimePickDialog() {
        return showTimePickDialog;
    }

    public MutableLiveData<Event<Boolean>> getDismissTimePickDialog() {
        return dismissTimePickDialog;
    }

    public MutableLiveData<Event<X35BottomCheckDialogModel>> getShowTimeIntervalDialog() {
        return showTimeIntervalDialog;
    }

    public MutableLiveData<Event<Boolean>> getDismissTimeIntervalDialog() {
        return dismissTimeIntervalDialog;
    }

    public MutableLiveData<Event<Boolean>> getPushPermissionCheckLiveData() {
        return pushPermissionCheckLiveData;
    }

    public MutableLiveData<Event<Integer>> getPushCloseTipsLiveData() {
        return pushCloseTipsLiveData;
    }

    public MutableLiveData<Intent> getPushHelp() {
        return pushHelp;
    }

    /**
     * Turning the main switch on commits at once. Turning it off only publishes the row position
     * so the view can show a tip first. dispatchCheckedChangeEvent and resetPushCheck are the
     * public ways to complete or undo that deferred change.
     */
    public void onCheckedChanged(int position, boolean checked) {
        X35SettingItem item = getSettingItemsData().get(position);
        // Rows without a tag are not switch rows this screen handles.
        if (TextUtils.isEmpty(item.getItemTag())) {
            return;
        }
        switch (item.getItemTag()) {
            case TAG_PUSH_ON_OFF:
                if (checked) {
                    dispatchCheckedChangeEvent(position, checked);
                } else {
                    pushCloseTipsLiveData.setValue(new Event<>(position));
                }
                break;
            case TAG_HUMAN_FRAME_ONLY:
                dispatchCheckedChangeEvent(position, checked);
                break;
        }
    }

    /**
     * 真正派发checked改变的事件
     */
    public void dispatchCheckedChangeEvent(int position, boolean checked) {
        // Performs the real commit for a tagged switch row; unlike onCheckedChanged, it never
        // defers the off case.
        X35SettingItem item = getSettingItemsData().get(position);
        if (TextUtils.isEmpty(item.getItemTag())) {
            return;
        }
        switch (item.getItemTag()) {
            case TAG_PUSH_ON_OFF:
                handlerMainSwitchChanged(item, position, checked);
                break;
            case TAG_HUMAN_FRAME_ONLY:
                handlerFrameHumanDetect(item, position, checked);
                break;
        }
    }

    /**
     * Rows dimmed by setListEnableStatus have alpha 0.5, so canClickable rejects taps on them.
     */
    public void onClickTimeRange() {
        if (canClickable(getItemByTag(TAG_PUSH_TIME_RANGE))) {
            handleShowTimeRangeDialog();
        }
    }

    public void onClickPushInterval() {
        if (canClickable(getItemByTag(TAG_PUSH_TIME_INTERVAL))) {
            handleShowIntervalDialog();
        }
    }

    /**
     * Reselecting the active type does nothing. CUSTOM opens the time picker with a default of 0
     * to 23 instead of committing. Any other preset is committed directly through onChoseSch.
     */
    public void onClickSchDialogItem(int position) {
        X35BottomCheckDialogModel.Item item = mSchDialogData.listData.get(position);
        if (TextUtils.equals(mScheduleType.name(), item.key.get())) return;
        if (TextUtils.equals(ScheduleType.CUSTOM.name(), item.key.get())) {
            showTimePickDialog.setValue(new Event<>(new Integer[]{0, 23}));
            return;
        }
        onChoseSch(item.key.get());
    }

    public void onChoseSch(String type) {
        onChoseSch(type, -1, -1);
    }

    /**
     * The picker's end is an exclusive hour and is converted to the inclusive last hour: 0 becomes
     * 23, otherwise end minus 1. For example, picking 22 to 6 gives custom(22, 5). A separate
     * helper builds the JSON, so mSchTypeHelper changes only after success.
     */
    public void onChoseSch(String type, int start, int end) {
        ScheduleType scheduleType = ScheduleType.valueOf(type);
        SchTypeHelper schTypeHelper = new SchTypeHelper(getApplication(), scheduleType);
        if (scheduleType == ScheduleType.CUSTOM) {
            // changeType false keeps the helper CUSTOM, so getSchSettingJson uses the picked hours
            // even when they match a preset.
            schTypeHelper.custom(start, end == 0 ? 23 : end - 1, false);
        }
        X35BottomCheckDialogModel.Item oldItem = null, newItem = null;
        // Checks are updated before the commit and remembered as oldItem and newItem, so the
        // failure branch can restore them. The custom row never shows a checkbox because it shows
        // right-side text instead.
        for (X35BottomCheckDialogModel.Item data : mSchDialogData.listData) {
            if (data.isChecked.get()) {
                data.isChecked.set(false);
                data.checkboxShow.set(false);
                oldItem = data;
            }
            if (TextUtils.equals(data.key.get(), type)) {
                data.isChecked.set(true);
                if (scheduleType != ScheduleType.CUSTOM) {
                    data.checkboxShow.set(true);
                }
                newItem = data;
            }
        }
        SetOptionSession session = mDeviceOption.newSetSession();
        // Multi-channel devices write the setting for the current channel only.
        if (mDeviceWrapper.getChannelCount() != 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        X35BottomCheckDialogModel.Item finalOldItem = oldItem;
        X35BottomCheckDialogModel.Item finalNewItem = newItem;
        int commitResult = session.setAlarmPushScheduleV2(schTypeHelper.getSchSettingJson())
                .usePassword()
                .closeAfterFinish()
                .enableCombine(true)
                .addListener((device, code, flag, msg) -> {
                    dismissLoading();
                    if (code == 0) {
                        // updateType(CUSTOM) matches no case and leaves the hours unchanged, so
                        // custom() supplies them next. With changeType true, a window equal to a
                        // preset turns the helper into that preset.
                        mSchTypeHelper.updateType(scheduleType);
                        if (scheduleType == ScheduleType.CUSTOM) {
                            mSchTypeHelper.custom(start, end == 0 ? 23 : end - 1, true);
                            dismissTimePickDialog.postValue(new Event<>(false));
                            if (finalNewItem != null) {
                                // For example, picking 8 to 20 gives custom(8, 19), which resolves
                                // to DAYTIME. The custom row is then reset and the DAYTIME row is
                                // checked instead.
                                if (scheduleType != mSchTypeHelper.getType()) {//自定义时段与预设时段一致的处理
                                    //重置自定义item的显示
                                    finalNewItem.rightTextShow.set(false);
                                    finalNewItem.subtitleText.set(getString(SRC_deviceSetting_Not_set));
                                    //勾选当前生效的item
                                    for (X35BottomCheckDialogModel.Item showItem : mSchDialogData.listData) {
                                        if (showItem.isChecked.get()) {
                                            showItem.isChecked.set(false);
                                            showItem.checkboxShow.set(false);
                                        }
                                        if (ScheduleType.valueOf(showItem.key.get()) ==
                                                mSchTypeHelper.getType()) {
                                            showItem.isChecked.set(true);
                                            showItem.checkboxShow.set(true);
                                        }
                                    }
                                } else {
                                    finalNewItem.rightTextShow.set(true);
                                    finalNewItem.subtitleText.set(mSchTypeHelper.des());
                                }
                            }
                        }
                        // Follows the helper's resolved type, which can be a preset even after a
                        // custom choice.
                        mScheduleType = mSchTypeHelper.getType();
                        dismissTimeRangeDialog.postValue(new Event<>(true));
                        // When leaving a custom schedule for a preset, the custom row's
                        // description is cleared.
                        if (finalOldItem != null && mScheduleType != ScheduleType.CUSTOM) {
                            if (TextUtils.equals(ScheduleType.CUSTOM.name(), finalOldItem.key.get())) {
                                finalOldItem.subtitleText.set(getString(SRC_deviceSetting_Not_set));
                                finalOldItem.rightTextShow.set(false);
                            }
                        }
                        // Updates the summary shown in the main settings list.
                        getItemByTag(TAG_PUSH_TIME_RANGE).setRightText(mSchTypeHelper.simpleDes());
                    } else {
                        // On failure the previous selection is restored; the checkbox is shown
                        // again only for non-custom rows.
                        if (finalOldItem != null) {
                            finalOldItem.isChecked.set(true);
                            if (!TextUtils.equals(ScheduleType.CUSTOM.name(), finalOldItem.key.get())) {
                                finalOldItem.checkboxShow.set(true);
                            }
                        }
                        if (finalNewItem != null) {
                            finalNewItem.isChecked.set(false);
                            finalNewItem.checkboxShow.set(false);
                        }
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                    }
                }).commit();
        // Loading is shown only when the commit returns 0; the cancel button reports
        // CODE_CANCEL_SETTING_TIME_RANGE.
        if (commitResult == 0) {
            showLoading(getString(SRC_devicesetting_Setting_up),
                    getString(SRC_cancel),
                    CODE_CANCEL_SETTING_TIME_RANGE);
        }
    }

    /**
     * The position indexes intervals directly; for example position 1 writes 600 seconds, shown as
     * 10 minutes.
     */
    public void onClickIntervalItem(int position) {
        int checked = intervals[position];
        SetOptionSession session = mDeviceOption.newSetSession();
        if (mDeviceWrapper.getChannelCount() != 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        X35BottomCheckDialogModel.Item oldItem = null;
        // Unchecks the current choice before the commit and remembers it for rollback.
        for (X35BottomCheckDialogModel.Item item : mIntervalDialogData.listData) {
            if (item.isChecked.get()) {
                item.checkboxShow.set(false);
                item.isChecked.set(false);
                oldItem = item;
            }
        }
        X35BottomCheckDialogModel.Item item = mIntervalDialogData.listData.get(position);
        item.isChecked.set(true);
        item.checkboxShow.set(true);
        X35BottomCheckDialogModel.Item finalOldItem = oldItem;
        int commitResult = session.setAlarmAlarmPushIntervalV2(checked)
                .usePassword()
                .closeAfterFinish()
                .enableCombine(true)
                .addListener((device, code, flag, msg) -> {
                    dismissLoading();
                    if (code == 0) {
                        dismissTimeIntervalDialog.postValue(new Event<>(true));
                        // The row text is rebuilt from the committed seconds value.
                        getItemByTag(TAG_PUSH_TIME_INTERVAL).setRightText(getIntervalShowText(checked));
                    } else {
                        // On failure the old choice is rechecked and the new one cleared.
                        if (finalOldItem != null) {
                            finalOldItem.isChecked.set(true);
                            finalOldItem.checkboxShow.set(true);
                        }
                        item.checkboxShow.set(false);
                        item.isChecked.set(false);
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                    }
                }).commit();
        if (commitResult == 0) {
            showLoading();
        }
    }

    /**
     * Turns the main switch back on, for example when the close tip is dismissed without
     * confirming.
     */
    public void resetPushCheck() {
        getItemByTag(TAG_PUSH_ON_OFF).setChecked(true);
    }

    /**
     * Multi-channel devices set motion push on the current channel. A single-channel device whose
     * V2 flag is already true only maps or unmaps and skips the device commit. Otherwise the V2
     * flag is written first, and mapping runs only if its status differs from the new value.
     */
    private void handlerMainSwitchChanged(X35SettingItem item, int position, boolean newValue) {
        // Shared completion for mapping and unmapping, posted to the handler. On failure the
        // switch reverts to its previous state.
        PushHttpCallback callback = success -> mHandler.post(() -> {
            dismissLoading();
            if (success) {
                // force true refreshes the dependent rows in both directions, re-enabling them
                // after a switch is turned on.
                setListEnableStatus(true);
                if (newValue) {
                    // Only turning push on asks the view to check push permission.
                    pushPermissionCheckLiveData.postValue(new Event<>(newValue));
                }
            } else {
                dismissLoading();
                showErrorMsg(getString(SRC_devicesetting_setup_fail));
                item.setChecked(!newValue);
            }
        });

        SetOptionSession session = mDeviceOption.newSetSession();
        if (mDeviceWrapper.getChannelCount() != 1) {
            session.enableChannelSetting(mCurrentChannel);
            session.enableMotionPush(newValue);
        } else {
            // Boolean.TRUE.equals treats a null V2 flag as false.
            if (Boolean.TRUE.equals(mDeviceOption.getAlarmPushEnableV2())) {
                showLoading();
                if (newValue) {
                    mDeviceWrapper.mapping(callback);
                } else {
                    mDeviceWrapper.unMapping(callback);
                }
                return;
            } else {
                session.enableAlarmPushV2(newValue);
            }
        }

        int commitResult = session.usePassword().closeAfterFinish().enableCombine(true)
                .addListener((device, code, flag, msg) -> {
                    if (code == 0) {
                        if (mDeviceWrapper.getChannelCount() != 1) {
                            dismissLoading();
                            setListEnableStatus(true);
                            if (newValue) {
                                pushPermissionCheckLiveData.postValue(new Event<>(newValue));
                            }
                        } else {
                            Boolean mapStatus = mDeviceWrapper.isMapped();
                            // For example, newValue true with the device already mapped finishes
                            // here. Otherwise mapping is requested, and loading stays visible
                            // until the callback dismisses it.
                            if (mapStatus != null && (newValue == mapStatus)) {
                                dismissLoading();
                                setListEnableStatus(true);
                                if (newValue) {
                                    pushPermissionCheckLiveData.postValue(new Event<>(newValue));
                                }
                            } else {
                                if (newValue) {
                                    mDeviceWrapper.mapping(callback);
                                } else {
                                    mDeviceWrapper.unMapping(callback);
                                }
                            }
                        }
                    } else {
                        dismissLoading();
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                        item.setChecked(!newValue);
                    }

                }).commit();
        if (commitResult == 0) {
            showLoading();
        }
    }

    /**
     * Writes the push event list derived from the switch state; on failure the switch reverts.
     */
    private void handlerFrameHumanDetect(X35SettingItem item, int position, boolean newValue) {
        SetOptionSession session = mDeviceOption.newSetSession();
        if (mDeviceWrapper.getChannelCount() != 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        int commitResult = session.setAlarmPushEventV2(getHumanFrameSettingOpt(newValue)).usePassword()
                .closeAfterFinish().enableCombine(true)
                .addListener((device, code, flag, msg) -> {
                    dismissLoading();
                    if (code != 0) {
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                        item.setChecked(!newValue);
                    }
                }).commit();
        if (commitResult == 0) {
            showLoading();
        }
    }

    /**
     * 时间间隔显示的list
     */
    List<X35BottomCheckDialogModel.Item> createIntervalShowList(int alarmPushIntervalV2) {
        List<X35BottomCheckDialogModel.Item> showList = new ArrayList<>();
        for (int interval : intervals) {
            X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1,
                    getIntervalShowText(interval));
            if (alarmPushIntervalV2 == (interval)) {
                item.isChecked.set(true);
                item.checkboxShow.set(true);
            }
            showList.add(item);
        }
        return showList;
    }

    private String getIntervalShowText(Integer interval) {
        // Converts seconds to whole minutes; a null interval counts as 0.
        int tmp = interval == null ? 0 : interval / 60;

        // From 60 minutes up, the value is shown in hours with one decimal through tenths. For
        // example 5400 s is 90 min, tmp becomes 15, and the text is "1.5"; 7200 s gives 20, shown
        // as "2".
        if (tmp >= 60) {//显示小时
            tmp = tmp * 10 / 60;
            String intStr = "" + tmp / 10;
            int num = tmp % 10;
            if (num != 0) {
                intStr = intStr + "." + num;
            }
            // The hour text is a string that may hold a decimal, so it replaces the placeholder
            // instead of going through integer formatting.
            return getString(SrcStringManager.cloud_renewal_fee_hour)
                    .replace("%1$d", intStr);
        } else {
            // Under an hour the minute count is formatted in, for example 600 s shows 10.
            return getString(SRC_min, tmp);
        }
    }

    /**
     * 处理时间段
     *
     * @param scheduleJson 设备返回的报警时段json
     */
    private void handlerRangeSchedule(String scheduleJson) {
        // Defaults to ALL_DAY, which stays in effect when the JSON is empty or unparseable or the
        // first entry lacks times.
        mScheduleType = ScheduleType.ALL_DAY;
        mSchTypeHelper = new SchTypeHelper(getApplication(), mScheduleType);
        if (TextUtils.isEmpty(scheduleJson)) {
            return;
        }
        List<RemoteInfo.V2AlarmSchClass> scheduleList = JsonUtils.fromJsonToList(scheduleJson, RemoteInfo.V2AlarmSchClass.class);
        if (scheduleList == null || scheduleList.isEmpty()) return;
        //取出第一个
        RemoteInfo.V2AlarmSchClass sch = scheduleList.get(0);
        String begin = sch.getBeginTime();
        String end = sch.getEndTime();

        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
            return;
        }
        int[] beginArr = timeSplit(begin);
        int[] endArr = timeSplit(end);

        //时间段判断
        if (beginArr[0] == 0 && endArr[0] == 23) {
            mScheduleType = ScheduleType.ALL_DAY;
        } else if (beginArr[0] == 8 && endArr[0] == 19) {
            mScheduleType = ScheduleType.DAYTIME;
        } else if (beginArr[0] == 20 && endArr[0] == 7) {
            mScheduleType = ScheduleType.NIGHT;
        } else {
            mScheduleType = ScheduleType.CUSTOM;
        }
        mSchTypeHelper = new SchTypeHelper(getApplication(), mScheduleType);
        if (mScheduleType == ScheduleType.CUSTOM) {
            // For a midnight-crossing window, the real end is in the second entry. If it starts at
            // hour 20 and ends at hour 7, the pair is the NIGHT preset. Otherwise the custom window runs from the
            // first entry's begin to the second entry's end. For example, 22:00:00–23:59:59 plus
            // 00:00:00–05:59:59 gives custom(22, 5).
            if (scheduleList.size() > 1) {
                sch = scheduleList.get(1);
                if (!TextUtils.isEmpty(sch.getBeginTime()) && !TextUtils.isEmpty(sch.getEndTime())) {
                    end = sch.getEndTime();
                    endArr = timeSplit(end);
                    if (beginArr[0] == 20 && endArr[0] == 7) {
                        mScheduleType = ScheduleType.NIGHT;
                        mSchTypeHelper.updateType(ScheduleType.NIGHT);
                        return;
                    }
                }
            }
            // The device's own strings are kept, so the JSON written later reproduces them.
            mSchTypeHelper.custom(beginArr[0], endArr[0], begin, end);
        }
    }

    /**
     * Splits on colons and parses each part as an int into up to three slots; for example
     * "07:59:59" gives {7, 59, 59}. Input without a colon yields all zeros.
     */
    private int[] timeSplit(String time) {
        if (TextUtils.isEmpty(time)) {
            return new int[]{0, 0, 0};
        }
        if (!time.contains(":")) return new int[]{0, 0, 0};
        String[] arr = time.split(":");
        int[] result = new int[3];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Integer.parseInt(arr[i]);
        }
        return result;
    }

    /**
     * The model is built on first show only. On later shows, the state left by onChoseSch is
     * displayed unchanged.
     */
    private void handleShowTimeRangeDialog() {
        if (mSchDialogData == null) {
            mSchDialogData = new X35BottomCheckDialogModel(getString(SRC_deviceSetting_Select_message_push_period));

            if (isShowCamouflageStyle()) mSchDialogData.showCamouflageStyle.set(true);

            mSchDialogData.leftBtnName.set(getString(SRC_cancel));
            List<X35BottomCheckDialogModel.Item> showList = new ArrayList<>(mSchTypeHelper.getShowList(isShowCamouflageStyle()));
            for (X35BottomCheckDialogModel.Item item : showList) {
                // The color listener is registered before the initial check below, so setting the
                // current row to true also applies its checked title color.
                item.isChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (((ObservableBoolean) sender).get()) item.titleColor.set(isShowCamouflageStyle() ? -14192064 : -11692801);
                        else item.titleColor.set(-14010818);
                    }
                });
                // A current custom schedule shows the right-side text; a preset shows the
                // checkbox.
                if (TextUtils.equals(item.key.get(), mScheduleType.name())) {
                    item.isChecked.set(true);
                    if (mScheduleType == ScheduleType.CUSTOM) {
                        item.rightTextShow.set(true);
                    } else {
                        item.checkboxShow.set(true);
                    }
                }
            }
            mSchDialogData.listData.addAll(showList);
        }

        showTimeRangeDialog.setValue(new Event<>(mSchDialogData));
    }

    /**
     * The interval dialog is built once from the device value; a null value becomes 0, so no row
     * starts checked.
     */
    public void handleShowIntervalDialog() {
        if (mIntervalDialogData == null) {
            mIntervalDialogData = new X35BottomCheckDialogModel(getString(SRC_deviceSetting_Set_message_interval));
            Integer alarmPushIntervalV2 = mDeviceOption.getAlarmPushIntervalV2();
            List<X35BottomCheckDialogModel.Item> showList = new ArrayList<>(
                    createIntervalShowList(alarmPushIntervalV2 == null ? 0 : alarmPushIntervalV2));
            mIntervalDialogData.listData.addAll(showList);
            mIntervalDialogData.leftBtnName.set(getString(SRC_cancel));
        }
        showTimeIntervalDialog.setValue(new Event<>(mIntervalDialogData));
    }

    /**
     * Rows count as enabled only at full opacity, the value setListEnableStatus sets while push is
     * on.
     */
    private boolean canClickable(X35SettingItem item) {
        return item.getAlpha() == 1.0f;
    }

    /**
     * 时间选择器的确认事件
     */
    public void onTimeConfirm(int start, int end) {
        onChoseSch(ScheduleType.CUSTOM.name(), start, end);
    }


    /**
     * Opens the picker prefilled with the current custom window. The inclusive end is turned back
     * into an exclusive hour: 5 becomes 6 and 23 becomes 0. When the schedule is not custom, start
     * and end are 0, so the picker gets {0, 1}.
     */
    public void onClickSchDialogItemChild(int position) {
        if (TextUtils.equals(mSchDialogData.listData.get(position).key.get(), ScheduleType.CUSTOM.name())) {
            int start = 0, end = 0;
            if (mScheduleType == ScheduleType.CUSTOM) {
                start = mSchTypeHelper.start();
                end = mSchTypeHelper.end();
            }
            showTimePickDialog.setValue(new Event<>(new Integer[]{start, end == 23 ? 0 : end + 1}));
        }
    }

    /**
     * Returns null when neither human nor face events are present. It returns true when the list
     * holds only those events (one of them alone, or exactly both), and false otherwise. For
     * example, ["HumanDetect", "Motion"] has size 2 but lacks FaceDetect, so it gives false.
     */
    private Boolean humanFrameEnable() {
        List<String> pushEventV2 = mDeviceOption.getAlarmPushEventV2();
        if (pushEventV2 == null || pushEventV2.isEmpty()) return null;
        if (!pushEventV2.contains("HumanDetect") && !pushEventV2.contains("FaceDetect")) return null;
        int size = pushEventV2.size();
        if (size == 1) {
            return pushEventV2.contains("HumanDetect") || pushEventV2.contains("FaceDetect");
        } else if (size == 2) {
            return pushEventV2.contains("HumanDetect") && pushEventV2.contains("FaceDetect");
        } else {
            return false;
        }
    }

    /**
     * Switching on keeps only the human and face events that the device supports. Switching off
     * sends the full supported list. An empty or null supported list sends an empty array.
     */
    private String[] getHumanFrameSettingOpt(boolean newValue) {
        List<String> optList = mDeviceOption.getAlarmPushEventOptV2();
        if (optList == null || optList.isEmpty()) {
            return new String[0];
        }
        List<String> eventList = new ArrayList<>();
        if (newValue) {
            if (optList.contains("HumanDetect")) {
                eventList.add("HumanDetect");
            }
            if (optList.contains("FaceDetect")) {
                eventList.add("FaceDetect");
            }
            return eventList.toArray(new String[0]);
        } else {
            return optList.toArray(new String[eventList.size()]);
        }
    }

    /**
     * Any row after the main switch gets alpha 0.5 while push is off and 1.0 while it is on.
     * Checkability is toggled only when the main row's item type is 2. The switch state is read at
     * call time and applied 50 ms later on the handler.
     */
    private void setListEnableStatus(boolean force) {
        boolean pushEnable = mAlarmMainItem.isChecked();
        if (!force && pushEnable) {//非强制刷新且pushEnable == true ,即不需要处理
            return;
        }
        int pos = getItemPosition(mAlarmMainItem);
        // A main row not present in the list leaves the other rows untouched.
        if (pos == -1) return;
        mHandler.postDelayed(() -> {
            List<X35SettingItem> items = getSettingItemsData();
            X35SettingItem nowItem;
            for (int i = 0; i < items.size(); i++) {
                if (i > pos) {
                    nowItem = items.get(i);
                    //子项目开关依赖pushEnable
                    nowItem.setAlpha(pushEnable ? 1.0f : 0.5f);
                    //主Item pushEnable false,全部禁用checkBox
                    if (2 == mAlarmMainItem.getItemType()) {
                        nowItem.setCheckable(pushEnable);
                    }
                }
            }
        }, 50);
    }

    @Override
    protected void onLoadingOperation(int code) {
        super.onLoadingOperation(code);
        // Cancelling during a schedule commit only hides the loading; the commit listener still
        // runs when the device answers.
        if (code == CODE_CANCEL_SETTING_TIME_RANGE) {
            dismissLoading();
        }
    }

    /**
     * Reads the current state of the main switch row, or false when that row was never added.
     */
    public boolean isPushEnable() {
        X35SettingItem item = getItemByTag(TAG_PUSH_ON_OFF);
        if (item != null) {
            return item.isChecked();
        }
        return false;
    }

    /**
     * The online-service URL is taken from the first getter and falls back to the second. A
     * non-empty URL opens the chat activity; otherwise the choice depends on whether the device
     * supports the service SDK.
     */
    private Intent getHelpPageIntent() {
        //跳转逻辑 -- 0.OEM样式下可能跳转线上客服  1.支持客服SDK则跳转在线客服  2.默认帮助中心
        JAMe.ARCCTVStyle arcctvStyle = JAODMManager.mJAODMManager.getJaMe().getARCCTVStyle();
        if (arcctvStyle != null && arcctvStyle.isEnable()) {
            String onlineServiceUrl = arcctvStyle.getSalesmartlyURL();
            if (TextUtils.isEmpty(onlineServiceUrl)) {
                onlineServiceUrl = arcctvStyle.getJivoChatURL();
            }
            if (!TextUtils.isEmpty(onlineServiceUrl)) {
                Intent intent = new Intent(getApplication(), JivoChatActivity.class);
                intent.putExtra("jivo_web_url", onlineServiceUrl);
                return intent;
            }
        }

        if (mDeviceWrapper.isSupportServiceSdk()) {
            // The support-center intent is built with the device's id and a fixed question text.
            Intent intent = SupportCenterActivity.intentOnlineService(getApplication(), mDeviceWrapper.getInfo().getEseeid(), "手机收不到报警消息推送？", true, true);
            return intent;
        } else {
            // The default help screen is opened with flags selecting the alarm-message topic.
            Intent intent = new Intent(getApplication(), HelpAndFeedBackActivity.class);
            intent.putExtra("newhelpandfeedback", false);
            intent.putExtra("alarm_message", true);
            return intent;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the schedule helper and the cached dialog models with the ViewModel.
        mSchTypeHelper = null;
        mScheduleType = null;
        mSchDialogData = null;
        mIntervalDialogData = null;
    }

    public boolean isShowCamouflageStyle() {
        return mDeviceWrapper.isShowCamouflageStyleDevice();
    }

    /**
     * Constant names double as dialog item keys and are parsed back with valueOf, so renaming a
     * constant changes the keys.
     */
    private enum ScheduleType {
        ALL_DAY, DAYTIME, NIGHT, CUSTOM
    }

    /**
     * start and end are inclusive hours from 0 to 23, where end is the last hour covered. startStr
     * and endStr are the HH:MM:SS strings written into the schedule JSON. For CUSTOM, custom()
     * must be called to set them.
     */
    private static class SchTypeHelper {
        private int start;
        private int end;
        private String startStr;
        private String endStr;
        private Context context;
        private ScheduleType type;


        public SchTypeHelper(Context context) {
            this(context, ScheduleType.ALL_DAY);
        }

        public SchTypeHelper(Context context, ScheduleType type) {
            this.context = context;
            updateType(type);
        }

        int start() {
            return start;
        }

        int end() {
            return end;
        }

        String startStr() {
            return startStr;
        }

        String endStr() {
            return endStr;
        }

        public ScheduleType getType() {
            return type;
        }

        /**
         * CUSTOM has no case here, so the previous hours and strings remain until custom() sets
         * new ones.
         */
        public void updateType(ScheduleType type) {
            this.type = type;
            switch (type) {
                case ALL_DAY:
                    start = 0;
                    end = 23;
                    startStr = "00:00:00";
                    endStr = "23:59:59";
                    break;
                case DAYTIME:
                    start = 8;
                    end = 19;
                    startStr = "08:00:00";
                    endStr = "19:59:59";
                    break;
                case NIGHT:
                    start = 20;
                    end = 7;
                    startStr = "20:00:00";
                    endStr = "07:59:59";
                    break;
            }
        }

        String title() {
            return _title(type);
        }

        String des() {
            return _des(type);
        }

        /**
         * 时段的简短描述，自定义时段需要先调用custom方法
         * 展示格式如  08:00 ~ 20:00，跨天时在结束时间前加上次日
         */
        String simpleDes() {
            // endClock turns the inclusive last hour into an exclusive clock hour. If start is not
            // before it, the window crosses midnight and the next-day label is inserted. For
            // example NIGHT (20, 7) gives tmp 8 and "20:00 ~ <next day>08:00"; ALL_DAY (0, 23)
            // gives tmp 0, so it also carries the label.
            if (start != -1 && end != -1) {
                int tmp = endClock(end);
                if (start >= tmp) {
                    // Hours from 0 to 9 get a leading zero.
                    return (start > 9 ? start : "0" + start) + ":00 ~ " + context.getString(SRC_devicesetting_Next_day)
                            + (tmp > 9 ? tmp : "0" + tmp) + ":00";
                } else {
                    return (start > 9 ? start : "0" + start) + ":00 ~ "
                            + (tmp > 9 ? tmp : "0" + tmp) + ":00";
                }
            }
            throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");
        }

        private String _title(ScheduleType type) {
            String title = "";
            switch (type) {
                case ALL_DAY:
                    title = context.getString(SRC_deviceSetting_Push_all_day);
                    break;
                case DAYTIME:
                    title = context.getString(SRC_deviceSetting_Push_during_day);
                    break;
                case NIGHT:
                    title = context.getString(SRC_deviceSetting_Push_night);
                    break;
                case CUSTOM:
                    title = context.getString(SRC_devicesetting_Custom_time_period);
                    break;
            }
            return title;
        }

        /**
         * Presets use fixed description strings. CUSTOM formats HH:00 start and end times into a
         * template, using the night template when the window crosses midnight. If formatting
         * throws, the raw template is used.
         */
        private String _des(ScheduleType type) {
            String des = "";
            String startStr;
            String endStr;
            int tmp;
            switch (type) {
                case ALL_DAY:
                    des = context.getString(SRC_deviceSetting_Push_all_day_time);
                    break;
                case DAYTIME:
                    des = context.getString(SRC_deviceSetting_Push_during_day_time);
                    break;
                case NIGHT:
                    des = context.getString(SRC_deviceSetting_Push_night_time);
                    break;
                case CUSTOM:
                    if (start != -1 && end != -1) {
                        tmp = endClock(end);
                        if (start >= tmp) {
                            try {
                                startStr = start + ":00";
                                // Pads single-digit hours; for example "8:00" has length 4 and
                                // becomes "08:00".
                                startStr = startStr.length() > 4 ? startStr : "0" + startStr;
                                endStr = tmp + ":00";
                                endStr = endStr.length() > 4 ? endStr : "0" + endStr;
                                des = String.format(context.getString(SRC_deviceSetting_Push_night_time_android), startStr, endStr);
                            } catch (Exception e) {
                                des = context.getString(SRC_deviceSetting_Push_night_time_android);
                            }
                        } else {
                            try {
                                startStr = start + ":00";
                                startStr = startStr.length() > 4 ? startStr : "0" + startStr;
                                endStr = tmp + ":00";
                                endStr = endStr.length() > 4 ? endStr : "0" + endStr;
                                des = String.format(context.getString(SRC_deviceSetting_Push_during_day_time_android), startStr, endStr);
                            } catch (Exception e) {
                                des = context.getString(SRC_deviceSetting_Push_during_day_time_android);
                            }
                        }
                        break;
                    }
                    throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");

            }
            return des;
        }

        /**
         * @param start
         * @param end
         * @param changeType 为true时，若时段与预设时段一致则切换为对应的类型
         */
        void custom(int start, int end, boolean changeType) {
            // Ignored unless the type is already CUSTOM, so callers must set the type first.
            if (type != ScheduleType.CUSTOM) return;
            this.start = start;
            this.end = end;
            // For example custom(22, 5) stores "22:00:00" and "05:59:59".
            startStr = (start > 9 ? "" : "0") + start + ":00:00";
            endStr = (end > 9 ? "" : "0") + end + ":59:59";
            if (changeType) {
                if (start == 0 && end == 23) {
                    updateType(ScheduleType.ALL_DAY);
                } else if (start == 8 && end == 19) {
                    updateType(ScheduleType.DAYTIME);
                } else if (start == 20 && end == 7) {
                    updateType(ScheduleType.NIGHT);
                }
            }
        }

        /**
         * Keeps the device's strings, adding a leading zero to any shorter than six characters.
         */
        void custom(int start, int end, String startStr, String endStr) {
            if (type != ScheduleType.CUSTOM) return;
            this.start = start;
            this.end = end;
            this.startStr = startStr != null && startStr.length() < 6 ? "0" + startStr : startStr;
            this.endStr = endStr != null && endStr.length() < 6 ? "0" + endStr : endStr;
        }

        /**
         * Builds three preset rows of type 1 followed by a custom row of type 2 with an edit label
         * on the right. The custom subtitle shows the window only when the current type is CUSTOM.
         * Each row's key is the enum name that onChoseSch parses.
         */
        List<X35BottomCheckDialogModel.Item> getShowList(boolean isShowCamouflageStyle) {
            List<X35BottomCheckDialogModel.Item> showList = new ArrayList<>();
            showList.add(new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.ALL_DAY), _des(ScheduleType.ALL_DAY), ScheduleType.ALL_DAY.name()));
            showList.add(new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.DAYTIME), _des(ScheduleType.DAYTIME), ScheduleType.DAYTIME.name()));
            showList.add(new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.NIGHT), _des(ScheduleType.NIGHT), ScheduleType.NIGHT.name()));
            X35BottomCheckDialogModel.Item customItem = new X35BottomCheckDialogModel.Item(2, _title(ScheduleType.CUSTOM)
                    , type == ScheduleType.CUSTOM ? des() : context.getString(SRC_deviceSetting_Not_set), ScheduleType.CUSTOM.name());
            customItem.rightTextColor.set(isShowCamouflageStyle ? -12868257 : -11692801);
            customItem.rightText.set(context.getString(SRC_edit));
            showList.add(customItem);
            return showList;
        }

        /**
         * 获取设备接口需要的报警时段json
         */
        String getSchSettingJson() {
            String schComposeArrJson;
            // Only CUSTOM and NIGHT can cross midnight. A crossing window is split into start to
            // 23:59:59 and 00:00:00 to the end. For example custom(22, 5) has endClock 6, and 22 ≥
            // 6, so it is split. The begin-not-0 and end-not-23 checks keep an all-day window in
            // one entry.
            if (type == ScheduleType.CUSTOM || type == ScheduleType.NIGHT) {
                int entTime = endClock(end);
                int beginTime = start;
                if (beginTime >= entTime && beginTime != 0 && end != 23) {//跨天 && !全天
                    schComposeArrJson = "[{\"Weekday\":\"0,1,2,3,4,5,6\",\"BeginTime\":\""
                            + startStr + "\",\"EndTime\":\"" + "23:59:59"
                            + "\"},{\"Weekday\":\"0,1,2,3,4,5,6\",\"BeginTime\":\"00:00:00\",\"EndTime\":\""
                            + endStr
                            + "\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"}]";
                    return schComposeArrJson;
                }
            }
            // Always four entries: the single window followed by three empty ones.
            schComposeArrJson = "[{\"Weekday\":\"0,1,2,3,4,5,6\",\"BeginTime\":\"" + startStr + "\",\"EndTime\":\""
                    + endStr + "\"},{\"Weekday\":\"\",\"BeginTime\":\"\"," +
                    "\"EndTime\":\"\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"},{\"Weekday\":\"\"," +
                    "\"BeginTime\":\"\",\"EndTime\":\"\"}]";
            return schComposeArrJson;
        }

        /**
         * Maps an inclusive last hour to the exclusive end hour, wrapping 23 to 0; for example 7
         * gives 8.
         */
        private int endClock(int end) {
            return end == 23 ? 0 : end + 1;
        }
    }
}
