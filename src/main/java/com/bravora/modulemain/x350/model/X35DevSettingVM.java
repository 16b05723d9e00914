/*
 * Builds a device's settings list on the shared base list view model. initData fills the header
 * from the device wrapper at once, then waits for loadOptions to read the device's options before
 * it adds the rows, marks the list loaded, fills in each row's right-hand value and posts the
 * items. refreshValues can run again at any time but does nothing until that first load has
 * finished, because it finds rows by their tag constants and needs them to exist. Delete goes
 * through the device list manager and reports back through a one-shot event; restart and reset are
 * sent as setting sessions whose callbacks do nothing.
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
import com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelist.manager.DeviceListManager;

/**
 * The settings list of a device: its header (name, ID, model, firmware) and one row per setting
 * screen, each showing the value the device last gave (read again when the list is shown), and
 * the delete, restart and reset actions.
 */
public class X35DevSettingVM extends X35BaseSettingCommonListVM {

    /**
     * Rows are identified by these tags: setRightText finds rows by them, and the settings
     * screen's table refers to the same constants to choose which screen a tapped row opens.
     */
    public static final String TAG_NIGHT_MODE = "setting_night_mode";
    public static final String TAG_ANTI_FLICKER = "setting_anti_flicker";
    public static final String TAG_WIRELESS_SIGNAL = "setting_wireless_signal";
    public static final String TAG_ALARM_SOUND = "setting_alarm_sound";
    public static final String TAG_PRIVACY_AREA = "setting_privacy_area";
    public static final String TAG_DETECT_AREA = "setting_detect_area";
    public static final String TAG_PUSH = "setting_push";
    public static final String TAG_LTE_PACKAGE = "setting_lte_package";
    public static final String TAG_DOOR_LOCK_INFO = "setting_door_lock_info";

    private final MutableLiveData<X35DevSettingHeaderInfo> headerInfo = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> deleted = new MutableLiveData<>();
    /**
     * Set only inside the loadOptions callback, after addRows; until then refreshValues returns
     * early because there are no rows to write to.
     */
    private boolean mLoaded;

    public X35DevSettingVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData(@Nullable Intent args) {
        super.initData(args);
        // With no device wrapper, neither the header nor the rows are built, and mLoaded stays
        // false, so refreshValues stays a no-op.
        if (mDeviceWrapper == null) {
            return;
        }
        X35DevSettingHeaderInfo info = new X35DevSettingHeaderInfo();
        info.setDeviceName(mDeviceWrapper.getNickname());
        info.setDeviceIDText(mDeviceWrapper.getUID());
        info.setDevModelText(mDeviceWrapper.getModel());
        headerInfo.setValue(info);
        // The order matters: rows must exist before refreshValues looks them up by tag, and
        // postItems comes last so the list is published with its values already filled in.
        loadOptions(() -> {
            addRows();
            mLoaded = true;
            refreshValues();
            postItems();
        });
    }

    /** The rows of the device's settings; subclasses add theirs. */
    protected void addRows() {
        // The door-lock row is added before the first section header, so it sits at the top of the
        // list.
        if (mDeviceWrapper.isSmartDoorLock()) {
            addCommonItem(getString(SrcStringManager.SRC_device_information)).withItemTag(TAG_DOOR_LOCK_INFO);
        }
        addSection(getString(R.string.devicesetting_section_picture));
        addCommonItem(getString(SrcStringManager.SRC_preview_Night_vision_mode)).withItemTag(TAG_NIGHT_MODE);
        addCommonItem(getString(SrcStringManager.SRC_devicesetting_anti_flicker)).withItemTag(TAG_ANTI_FLICKER);
        addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Privacy_area)).withItemTag(TAG_PRIVACY_AREA);
        addSection(getString(R.string.devicesetting_section_alarm));
        addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Push_alarm_message)).withItemTag(TAG_PUSH);
        addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Screen_detection_area)).withItemTag(TAG_DETECT_AREA);
        addCommonItem(getString(SrcStringManager.SRC_devicesetting_Alarm_sound_setting)).withItemTag(TAG_ALARM_SOUND);
        addSection(getString(R.string.devicesetting_section_network));
        addCommonItem(getString(R.string.gwdeviceSetting_set_signal_path)).withItemTag(TAG_WIRELESS_SIGNAL);
        // The 4G package row appears only when the device reports an ICCID, the same value
        // X35LtePackageVM needs to query packages.
        if (mDeviceOption.getLTEICCID() != null) {
            addCommonItem(getString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_all_package)).withItemTag(TAG_LTE_PACKAGE);
        }
    }

    public MutableLiveData<X35DevSettingHeaderInfo> getHeaderInfo() {
        return headerInfo;
    }

    /** Fires once the device was deleted from the account. */
    public MutableLiveData<Event<Boolean>> getDeleted() {
        return deleted;
    }

    /** Shows on the rows the values the device last gave (after a setting screen changed one). */
    public void refreshValues() {
        if (!mLoaded) {
            return;
        }
        // The header object is updated in place without calling setValue again, so LiveData
        // observers are not called a second time for the firmware text.
        X35DevSettingHeaderInfo info = headerInfo.getValue();
        if (info != null) {
            info.setDeviceVersionText(mDeviceOption.getVersion());
        }
        // For each value, null (the device gave none) becomes an empty right text rather than a
        // placeholder.
        setRightText(TAG_NIGHT_MODE, nightModeText(mDeviceOption.getNightMode()));
        Boolean antiFlicker = mDeviceOption.getAntiFlicker();
        setRightText(TAG_ANTI_FLICKER, antiFlicker == null ? "" : getString(antiFlicker ? R.string.devicesetting_on : R.string.devicesetting_off));
        org.json.JSONArray masks = mDeviceOption.getPrivacyMasks();
        // The privacy row shows the number of masks, e.g. a two-element array gives "2".
        setRightText(TAG_PRIVACY_AREA, masks == null ? "" : String.valueOf(masks.length()));
        String tone = mDeviceOption.getAlarmTone();
        setRightText(TAG_ALARM_SOUND, tone == null ? "" : tone);
        // Only the 2.4 GHz channel is shown here (argument true); channel 6, for example, is
        // formatted into the channel string as "6".
        Integer channel = mDeviceOption.getWirelessChannel(true);
        setRightText(TAG_WIRELESS_SIGNAL, channel == null ? "" : getString(R.string.devicesetting_advanced_channel_x, String.valueOf(channel)));
    }

    protected void setRightText(String tag, String text) {
        // Rows that were never added, such as the LTE row without an ICCID, are skipped silently.
        X35SettingItem item = getItemByTag(tag);
        if (item != null) {
            item.setRightText(text);
        }
    }

    private String nightModeText(String mode) {
        if (mode == null) {
            return "";
        }
        // Known modes map to localized text; any other mode string is shown exactly as the device
        // gave it.
        switch (mode) {
            case "auto":
                return getString(R.string.devicesetting_night_mode_auto);
            case "ir":
                return getString(R.string.devicesetting_night_mode_ir);
            case "light":
                return getString(R.string.devicesetting_night_mode_light);
            case "smart":
                return getString(R.string.devicesetting_night_mode_smart);
            default:
                return mode;
        }
    }

    /** Deletes the device from the account (the server and the device list). */
    public void deleteDevice() {
        showLoading();
        // Loading stays up until the callback; code 0 counts as success, and any other code shows
        // the failure message and keeps the screen open.
        DeviceListManager.getDefault().remove(mDeviceWrapper, (code, list) -> {
            dismissLoading();
            if (code == 0) {
                // Wrapped in an Event so the screen acts on the deletion only once, even if it
                // observes again later.
                deleted.setValue(new Event<>(true));
            } else {
                showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
            }
        });
    }

    public void rebootDevice() {
        commitSetting(mDeviceOption.newSetSession().reboot(), ok -> {
        });
    }

    public void resetDevice() {
        commitSetting(mDeviceOption.newSetSession().resetDevice(), ok -> {
        });
    }
}
