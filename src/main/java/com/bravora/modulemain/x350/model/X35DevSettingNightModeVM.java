/*
 * Keeps a single list, mModes, and posts a fresh copy of it whenever it changes. The list holds a
 * header (type 3), one row per offered mode (type 6) and, when bound, a sensitivity row (type 4)
 * at the end. The first check and each accepted mode change go out as a position in
 * checkedPosition. Mode and sensitivity writes go through commitSetting and change local state,
 * including mModify, only when the device accepts them. bindLightSensLevel and
 * unBindLightSensLevel add and remove the sensitivity row, which is built in the load callback, so
 * both do nothing before then.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.bean.X35DevNightMode;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Night-vision mode: the modes the device offers (its NightModeOpt, else auto, infrared and full
 * colour), the one it uses, and the light sensitivity of the automatic mode, read from the device
 * and written back to it. A refused write keeps the old mode.
 */
public class X35DevSettingNightModeVM extends X35BaseSettingCommonListVM {

    /**
     * Key of the sensitivity row, which sets it apart from the mode rows.
     */
    private static final String KEY_SENSITIVITY = "sensitivity";
    /**
     * Used when the device sends no NightModeOpt. Each key gets its title from modeTitle.
     */
    private static final List<String> DEFAULT_MODES = Arrays.asList("auto", "ir", "light");

    private final MutableLiveData<Event<List<X35DevNightMode>>> items = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> checkedPosition = new MutableLiveData<>();
    private final MutableLiveData<Integer> sensLevel = new MutableLiveData<>();
    private final List<X35DevNightMode> mModes = new ArrayList<>();
    private X35DevNightMode mSensitivityItem;
    /**
     * Set once any write is accepted and never cleared here.
     */
    private boolean mModify;

    public X35DevSettingNightModeVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        loadOptions(() -> {
            List<String> offered = DEFAULT_MODES;
            // An empty NightModeOpt array yields no mode rows, only the header.
            org.json.JSONArray opt = mDeviceOption.getGettingOptionObj().optJSONArray("NightModeOpt");
            if (opt != null) {
                offered = new ArrayList<>();
                for (int i = 0; i < opt.length(); i++) {
                    offered.add(opt.optString(i));
                }
            }
            String current = mDeviceOption.getNightMode();
            // The header sits at index 0, so mode positions start at 1.
            mModes.add(new X35DevNightMode(3, null, getString(SrcStringManager.SRC_preview_Night_vision_mode)));
            int checked = -1;
            for (String key : offered) {
                X35DevNightMode mode = new X35DevNightMode(6, key, modeTitle(key));
                mModes.add(mode);
                if (key.equals(current)) {
                    // The position counts the header. For example, current "ir" with the default
                    // modes gives 2.
                    checked = mModes.size() - 1;
                }
            }
            // Marks the last mode row, or the header if there are no modes, before any sensitivity
            // row is appended.
            mModes.get(mModes.size() - 1).setLastPosition(true);
            mSensitivityItem = new X35DevNightMode(4, KEY_SENSITIVITY, getString(R.string.devicesetting_light_sensitivity));
            Integer level = mDeviceOption.getLightSensLevel();
            // A missing level shows as low, the same as getLightSensLevel.
            mSensitivityItem.setSubTitle(sensText(level == null ? 0 : level));
            postModes();
            // No event is sent when the device's mode is not among the offered keys.
            if (checked != -1) {
                checkedPosition.setValue(new Event<>(checked));
            }
        });
    }

    public MutableLiveData<Event<List<X35DevNightMode>>> getItems() {
        return items;
    }

    public MutableLiveData<Event<Integer>> getCheckedPosition() {
        return checkedPosition;
    }

    public MutableLiveData<Integer> getSensLevel() {
        return sensLevel;
    }

    /** The titles of the modes that have a light sensitivity (the automatic one). */
    public List<String> getHasLightSensLevelItems() {
        // A one-item list that holds only the auto title.
        return Arrays.asList(modeTitle("auto"));
    }

    /** The device's light sensitivity: 1 high, 0 low. */
    public Integer getLightSensLevel() {
        Integer level = mDeviceOption == null ? null : mDeviceOption.getLightSensLevel();
        // A null level, whether from unloaded options or an unreported one, reads as 0, which is
        // low.
        return level == null ? 0 : level;
    }

    public boolean isModify() {
        return mModify;
    }

    /** Shows the sensitivity row under the modes. */
    public void bindLightSensLevel() {
        // The contains check keeps repeated binds from adding a second row.
        if (mSensitivityItem != null && !mModes.contains(mSensitivityItem)) {
            mModes.add(mSensitivityItem);
            postModes();
        }
    }

    public void unBindLightSensLevel() {
        // Posts only when the row was actually in the list.
        if (mModes.remove(mSensitivityItem)) {
            postModes();
        }
    }

    /** Writes the tapped mode; once the device took it, it is the checked one. */
    public void onItemClick(int position) {
        X35DevNightMode mode = mModes.get(position);
        // Ignores the header, the sensitivity row and an already checked mode, so none of them
        // leads to a write.
        if (mode.getItemType() != 6 || mode.isChecked()) {
            return;
        }
        commitSetting(mDeviceOption.newSetSession().setNightMode(mode.getKey()), ok -> {
            if (ok) {
                mModify = true;
                // The position is looked up again when the answer arrives, not taken from the tap.
                checkedPosition.setValue(new Event<>(mModes.indexOf(mode)));
            }
        });
    }

    public void changeSensLevel(int level) {
        commitSetting(mDeviceOption.newSetSession().setLightSensLevel(level), ok -> {
            if (ok) {
                mModify = true;
                // mSensitivityItem must have been built by the load. On success the subtitle
                // changes and postModes resends the list so the new text shows.
                mSensitivityItem.setSubTitle(sensText(level));
                sensLevel.setValue(level);
                postModes();
            }
        });
    }

    private void postModes() {
        // Sends a copy, so later edits to mModes do not change a list already handed out.
        items.setValue(new Event<>(new ArrayList<>(mModes)));
    }

    private String sensText(int level) {
        // Any level other than 1 reads as low.
        return getString(level == 1 ? R.string.devicesetting_light_sensitivity_high : R.string.devicesetting_light_sensitivity_low);
    }

    private String modeTitle(String key) {
        switch (key) {
            case "auto":
                return getString(R.string.devicesetting_night_mode_auto);
            case "ir":
                return getString(R.string.devicesetting_night_mode_ir);
            case "light":
                return getString(R.string.devicesetting_night_mode_light);
            case "smart":
                return getString(R.string.devicesetting_night_mode_smart);
            default:
                // An unknown key from NightModeOpt shows as the raw key.
                return key;
        }
    }
}
