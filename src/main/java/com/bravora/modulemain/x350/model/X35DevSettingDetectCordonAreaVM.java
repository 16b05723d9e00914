package com.bravora.modulemain.x350.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Detection-area screen's state as its layout binds it: the mode ("region" for the area grid,
 * "line" for the cordon), whether the device supports the cordon, and the custom-area switch.
 * The clear and select-all buttons are handed on as events that the screen observes.
 */
public class X35DevSettingDetectCordonAreaVM extends ViewModel {
    public final MutableLiveData<String> mode = new MutableLiveData<>("region");
    public final MutableLiveData<Boolean> supportLineMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> customEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> customUIMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> clearAll = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>();

    public void onClickArea() {
        mode.setValue("region");
    }

    public void onClickCordon() {
        mode.setValue("line");
    }

    public void onClickClear() {
        clearAll.setValue(true);
    }

    public void onClickSelectAll() {
        selectAll.setValue(true);
    }

    /** Only a change the user made turns the custom area on or off. */
    public void onCustomCheckedChanged(boolean isChecked, boolean isFromSetCheckedMethod) {
        if (!isFromSetCheckedMethod) {
            customEnabled.setValue(isChecked);
        }
    }
}
