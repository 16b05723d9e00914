package com.bravora.modulemain.x350.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.modulemain.x350.bean.X35DevAlarmWarningTone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Alarm tone choice: the tones the device offers (its AlarmToneOpt, else its built-in ones) with
 * the one it uses checked; saving writes the checked tone to the device and hands its name back
 * (tone_name). No recording screen is in this part of the program, so no record row is offered.
 */
public class X35DevSettingDetectAlarmWarningToneSelectVM extends X35BaseSettingCommonListVM {

    private static final List<String> BUILT_IN_TONES = Arrays.asList("Alarm", "Siren", "Bark");

    private final MutableLiveData<Event<List<X35DevAlarmWarningTone>>> items = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> checkedPosition = new MutableLiveData<>();
    private final MutableLiveData<Event<Intent>> saveSuccess = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> changedRecord = new MutableLiveData<>();
    private final MutableLiveData<Event<Intent>> goRecordVoice = new MutableLiveData<>();
    private final List<X35DevAlarmWarningTone> mTones = new ArrayList<>();
    private int mChecked = -1;

    public X35DevSettingDetectAlarmWarningToneSelectVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            List<String> offered = mDeviceOption.getAlarmToneOptions();
            String current = mDeviceOption.getAlarmTone();
            for (String name : offered != null ? offered : BUILT_IN_TONES) {
                mTones.add(new X35DevAlarmWarningTone(0, name));
            }
            items.setValue(new Event<>(new ArrayList<>(mTones)));
            for (int i = 0; i < mTones.size(); i++) {
                if (mTones.get(i).getName().equals(current)) {
                    onItemClick(i);
                }
            }
        });
    }

    public MutableLiveData<Event<List<X35DevAlarmWarningTone>>> getItems() {
        return items;
    }

    public MutableLiveData<Event<Integer>> getCheckedPosition() {
        return checkedPosition;
    }

    public MutableLiveData<Event<Intent>> getSaveSuccess() {
        return saveSuccess;
    }

    public MutableLiveData<Event<String>> getChangedRecord() {
        return changedRecord;
    }

    public MutableLiveData<Event<Intent>> getGoRecordVoice() {
        return goRecordVoice;
    }

    public void onItemClick(int position) {
        mChecked = position;
        checkedPosition.setValue(new Event<>(position));
    }

    /** Writes the checked tone; once the device took it, its name goes back to the caller. */
    public void saveTone() {
        if (mChecked < 0) {
            return;
        }
        String name = mTones.get(mChecked).getName();
        commitSetting(mDeviceOption.newSetSession().setAlarmTone(name), ok -> {
            if (ok) {
                saveSuccess.setValue(new Event<>(new Intent().putExtra("tone_name", name)));
            }
        });
    }

    /** A recording screen's answer: its tone name becomes this screen's result. */
    public void onRecordResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            changedRecord.setValue(new Event<>(result.getData().getStringExtra("tone_name")));
        }
    }
}
