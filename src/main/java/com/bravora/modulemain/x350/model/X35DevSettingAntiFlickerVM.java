/*
 * Builds a two-row settings list from the device options and sends each change as a set session
 * through commitSetting, which reports back with a success flag. The frequency row uses a bottom
 * check dialog. handleShowPowerFrequencyDialog builds the dialog and checks the current value,
 * onClickPowerFrequencyItem moves the check, and savePowerFrequency writes the checked frequency
 * and then asks the screen to close the dialog. mPowerFrequency holds the last frequency the
 * device reported or accepted. The two later dialog methods need handleShowPowerFrequencyDialog to
 * have run first, because mPowerFrequencyModel starts as null.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Anti-flicker settings: the anti-flicker switch and the mains frequency (50/60 Hz) it follows,
 * read from the device and written back to it. A refused write keeps the old value.
 */
public class X35DevSettingAntiFlickerVM extends X35BaseSettingCommonListVM {

    /**
     * Rows are found again by these tags through getItemByTag. Both tags are package-visible.
     */
    static final String TAG_ANTI_FLICKER = "frames_setting_item_anti_flicker";
    static final String TAG_POWER_FREQUENCY = "frames_setting_item_power_frequency";
    /**
     * Gives the dialog's row order, so a position passed to onClickPowerFrequencyItem is an index
     * into this array.
     */
    private static final int[] FREQUENCIES = {50, 60};

    private final MutableLiveData<Event<X35BottomCheckDialogModel>> showPowerFrequencyDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> dismissPowerFrequencyDialog = new MutableLiveData<>();
    private X35BottomCheckDialogModel mPowerFrequencyModel;
    /**
     * savePowerFrequency compares the checked row against this value to skip writes that change
     * nothing, and the dialog checks the row that matches it.
     */
    private int mPowerFrequency = 50;

    public X35DevSettingAntiFlickerVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            Boolean antiFlicker = mDeviceOption.getAntiFlicker();
            Integer frequency = mDeviceOption.getPowerFrequency();
            // A device that reports no frequency is shown as 50 Hz, the same as the field's
            // starting value.
            mPowerFrequency = frequency == null ? 50 : frequency;
            // antiFlicker is a boxed Boolean, so a null counts as off instead of being unboxed.
            addCheckboxItem(getString(SrcStringManager.SRC_devicesetting_anti_flicker))
                    .withChecked(antiFlicker != null && antiFlicker).withItemTag(TAG_ANTI_FLICKER);
            addCommonItem(getString(R.string.devicesetting_power_frequency))
                    .withRightText(frequencyText(mPowerFrequency)).withItemTag(TAG_POWER_FREQUENCY);
            postItems();
        });
    }

    public MutableLiveData<Event<X35BottomCheckDialogModel>> getShowPowerFrequencyDialog() {
        return showPowerFrequencyDialog;
    }

    public MutableLiveData<Event<Boolean>> getDismissPowerFrequencyDialog() {
        return dismissPowerFrequencyDialog;
    }

    public void onAntiFlickerChanged(boolean enable) {
        X35SettingItem item = getItemByTag(TAG_ANTI_FLICKER);
        // The row is looked up before the write. If the device refuses, its check goes back to
        // !enable, the state before this change.
        commitSetting(mDeviceOption.newSetSession().setAntiFlicker(enable), ok -> {
            if (!ok && item != null) {
                item.setChecked(!enable);
            }
        });
    }

    /** The dialog's rows: one per frequency, the device's one checked. */
    public void handleShowPowerFrequencyDialog() {
        // The model is built only once. Each later open only runs the check loop below, so the
        // list stays at two rows.
        if (mPowerFrequencyModel == null) {
            mPowerFrequencyModel = new X35BottomCheckDialogModel(getString(R.string.devicesetting_power_frequency));
            mPowerFrequencyModel.leftBtnName.set(getString(SrcStringManager.SRC_cancel));
            mPowerFrequencyModel.rightBtnName.set(getString(SrcStringManager.SRC_confirm));
            mPowerFrequencyModel.rightBtnGone.set(false);
            for (int frequency : FREQUENCIES) {
                mPowerFrequencyModel.listData.add(new X35BottomCheckDialogModel.Item(1, frequencyText(frequency), "", String.valueOf(frequency)));
            }
        }
        for (X35BottomCheckDialogModel.Item item : mPowerFrequencyModel.listData) {
            // Rows are matched by their key string. For example, mPowerFrequency 60 checks the row
            // keyed "60" and unchecks "50".
            check(item, String.valueOf(mPowerFrequency).equals(item.key.get()));
        }
        showPowerFrequencyDialog.setValue(new Event<>(mPowerFrequencyModel));
    }

    public void onClickPowerFrequencyItem(int position) {
        // This leaves exactly the tapped row checked. A position outside the list unchecks every
        // row.
        for (int i = 0; i < mPowerFrequencyModel.listData.size(); i++) {
            check(mPowerFrequencyModel.listData.get(i), i == position);
        }
    }

    /** Writes the checked frequency; the row shows it once the device took it. */
    public void savePowerFrequency() {
        int chosen = mPowerFrequency;
        // If several rows are checked, the last one wins. If none is checked, chosen stays at
        // mPowerFrequency and the next test returns.
        for (X35BottomCheckDialogModel.Item item : mPowerFrequencyModel.listData) {
            if (item.isChecked.get()) {
                chosen = Integer.parseInt(item.key.get());
            }
        }
        // An unchanged choice writes nothing and leaves the dialog open.
        if (chosen == mPowerFrequency) {
            return;
        }
        // This copy is effectively final for the lambda, since chosen is reassigned in the loop.
        int frequency = chosen;
        commitSetting(mDeviceOption.newSetSession().setPowerFrequency(frequency), ok -> {
            if (ok) {
                mPowerFrequency = frequency;
                X35SettingItem item = getItemByTag(TAG_POWER_FREQUENCY);
                if (item != null) {
                    item.setRightText(frequencyText(frequency));
                }
                // The dismiss is sent only on success. On a refusal the dialog stays open and
                // mPowerFrequency keeps the old value.
                dismissPowerFrequencyDialog.setValue(new Event<>(true));
            }
        });
    }

    private static void check(X35BottomCheckDialogModel.Item item, boolean checked) {
        item.isChecked.set(checked);
        // checkboxShow follows isChecked, so only the checked row shows its mark.
        item.checkboxShow.set(checked);
    }

    private static String frequencyText(int frequency) {
        // For example, 50 becomes "50Hz", with no space.
        return frequency + "Hz";
    }
}
