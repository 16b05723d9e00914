/*
 * Builds four rows from the device options and sends each change as a set session through
 * commitSetting. The success flag decides whether a row, found by its tag, is updated or reverted.
 * The tone row is refreshed only from the tone screen's result and the volume row from saveVolume.
 * The duration row goes through a bottom check dialog: onClickDurationItem builds it and
 * handleDuration updates it, so handleDuration needs onClickDurationItem to have run first. A
 * preview request goes to the device without waiting for an answer, and the audition flag records
 * what was last asked.
 */
package com.bravora.modulemain.x350.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulesrc.SrcStringManager;

/**
 * The detection alarm's sound: the alarm ring switch (first row), its tone (chosen on the tone
 * screen), its volume and how long the alarm light flashes, read from the device and written
 * back to it. A refused write keeps the old value.
 */
public class X35DevSettingDetectionAlarmSoundVM extends X35BaseSettingCommonListVM {

    /**
     * These tags are how rows are found again through getItemByTag.
     */
    static final String TAG_ON_OFF = "item_det_alarm_sound_setting_sound_on_off";
    static final String TAG_TONE = "item_det_alarm_sound_setting_sound_select";
    static final String TAG_VOLUME = "item_det_alarm_sound_setting_sound_select_alarm_volume";
    static final String TAG_DURATION = "item_det_alarm_sound_setting_sound_duration";
    /**
     * Gives the dialog's row order. handleDuration uses a row position as an index here, so it
     * expects 0 to 3.
     */
    private static final int[] DURATIONS = {5, 10, 15, 30};

    /**
     * Records whether playback was last requested. It starts as false.
     */
    private final MutableLiveData<Boolean> audition = new MutableLiveData<>(false);
    private final MutableLiveData<X35BottomCheckDialogModel> lightAlarmData = new MutableLiveData<>();
    private X35BottomCheckDialogModel mDurationModel;
    private int mInitAlarmVolume;

    public X35DevSettingDetectionAlarmSoundVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            Boolean sound = mDeviceOption.getAlarmSound();
            // sound is a boxed Boolean, so a null counts as off.
            addCheckboxItem(getString(SrcStringManager.SRC_devicesetting_Alarm_sound_setting))
                    .withChecked(sound != null && sound).withItemTag(TAG_ON_OFF);
            // A missing tone shows as empty right text instead of "null".
            String tone = mDeviceOption.getAlarmTone();
            addCommonItem(getString(SrcStringManager.SRC_devicesetting_select_a_tone))
                    .withRightText(tone == null ? "" : tone).withItemTag(TAG_TONE);
            // This goes through getVolume, so a device that gives no volume shows 50.
            addCommonItem(getString(R.string.devicesetting_alarm_volume))
                    .withRightText(String.valueOf(getVolume())).withItemTag(TAG_VOLUME);
            Integer duration = mDeviceOption.getAlarmLightDuration();
            // For example, 10 shows as "10s". A missing value shows as empty.
            addCommonItem(getString(R.string.devicesetting_alarm_light_duration))
                    .withRightText(duration == null ? "" : duration + "s").withItemTag(TAG_DURATION);
            postItems();
        });
    }

    public MutableLiveData<Boolean> getAudition() {
        return audition;
    }

    public MutableLiveData<X35BottomCheckDialogModel> getLightAlarmData() {
        return lightAlarmData;
    }

    public void onAlarmRingCheckedChanged(boolean enable) {
        X35SettingItem item = getItemByTag(TAG_ON_OFF);
        // If the device refuses, the switch row goes back to !enable, the state before this
        // change.
        commitSetting(mDeviceOption.newSetSession().setAlarmSound(enable), ok -> {
            if (!ok && item != null) {
                item.setChecked(!enable);
            }
        });
    }

    /** The tone screen's answer: the tone it saved on the device (tone_name) shows on its row. */
    public void onSelectedToneResult(ActivityResult result) {
        // A cancelled result or one without data leaves the tone row as it is.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            X35SettingItem item = getItemByTag(TAG_TONE);
            if (item != null) {
                item.setRightText(result.getData().getStringExtra("tone_name"));
            }
        }
    }

    /** The device's alarm volume (0..100; 50 when it did not say). */
    public int getVolume() {
        // mDeviceOption is null until the options are loaded, and the default then applies.
        Integer volume = mDeviceOption == null ? null : mDeviceOption.getAlarmVolume();
        return volume == null ? 50 : volume;
    }

    public int getInitAlarmVolume() {
        return mInitAlarmVolume;
    }

    public void setInitAlarmVolume(int volume) {
        mInitAlarmVolume = volume;
    }

    /** Whether the device can play its tone on request (it reports its alarm volume). */
    public boolean isSupportSoundEnableV2() {
        // Only checks that a volume is present, so a reported volume of 0 still counts.
        return mDeviceOption != null && mDeviceOption.getAlarmVolume() != null;
    }

    public void saveVolume(int volume) {
        // The row is looked up inside the callback and changed only on success. On a refusal it
        // keeps the old number.
        commitSetting(mDeviceOption.newSetSession().setAlarmVolume(volume), ok -> {
            X35SettingItem item = getItemByTag(TAG_VOLUME);
            if (ok && item != null) {
                item.setRightText(String.valueOf(volume));
            }
        });
    }

    /** Starts or stops playing the tone on the device; the flag follows. */
    public void audition(boolean play) {
        // The flag is set when the request is made. The commit below uses the password and passes
        // no result callback.
        audition.setValue(play);
        mDeviceOption.newSetSession().auditionAlarmTone(play).usePassword().commit();
    }

    public void onClickDurationItem() {
        // The dialog is built once. The device's duration is read only at that point, so later
        // opens show the checks that handleDuration last set.
        if (mDurationModel == null) {
            mDurationModel = new X35BottomCheckDialogModel(getString(R.string.devicesetting_alarm_light_duration));
            mDurationModel.leftBtnName.set(getString(SrcStringManager.SRC_cancel));
            Integer current = mDeviceOption.getAlarmLightDuration();
            for (int seconds : DURATIONS) {
                X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1, seconds + "s", "", String.valueOf(seconds));
                // current is an Integer. The null test keeps == from unboxing a null, so for
                // example 15 checks only the "15s" row.
                boolean checked = current != null && current == seconds;
                item.isChecked.set(checked);
                item.checkboxShow.set(checked);
                mDurationModel.listData.add(item);
            }
        }
        lightAlarmData.setValue(mDurationModel);
    }

    /** Writes the duration of the tapped row; once the device took it, the row is checked. */
    public void handleDuration(int position) {
        // The seconds are read before the write. For example, position 2 writes 15.
        int seconds = DURATIONS[position];
        commitSetting(mDeviceOption.newSetSession().setAlarmLightDuration(seconds), ok -> {
            if (!ok) {
                return;
            }
            // The check moves only after the device accepts the value, so a refusal keeps the old
            // row checked.
            for (int i = 0; i < mDurationModel.listData.size(); i++) {
                mDurationModel.listData.get(i).isChecked.set(i == position);
                mDurationModel.listData.get(i).checkboxShow.set(i == position);
            }
            X35SettingItem item = getItemByTag(TAG_DURATION);
            if (item != null) {
                // For example, 15 seconds shows as "15s".
                item.setRightText(seconds + "s");
            }
        });
    }
}
