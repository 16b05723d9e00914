package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.mvvmbase.IViewAction;
import com.bravora.commonutils.mvvmbase.ViewAction;
import com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Door-lock information: the device header (name, ID, model, firmware version as the device
 * last told it) and the firmware check. No newer firmware is known to the app, so the check
 * leaves hasNewVersion off and an upgrade request only tells the user so (action 4098, a toast).
 */
public class X35DevSettingDoorLockInfoVM extends AndroidViewModel {

    private final MutableLiveData<IViewAction> action = new MutableLiveData<>();
    private final MutableLiveData<X35DevSettingHeaderInfo> deviceInfo = new MutableLiveData<>();
    private DeviceWrapper mDeviceWrapper;

    public X35DevSettingDoorLockInfoVM(@NonNull Application application) {
        super(application);
    }

    public void initData(Intent intent) {
        mDeviceWrapper = DeviceListManager.getDefault().findDevice(intent.getStringExtra("uid_key"));
        X35DevSettingHeaderInfo info = new X35DevSettingHeaderInfo();
        if (mDeviceWrapper != null) {
            info.setDeviceName(mDeviceWrapper.getNickname());
            info.setDeviceIDText(mDeviceWrapper.getUID());
            info.setDevModelText(mDeviceWrapper.getModel());
            Options options = mDeviceWrapper.getDevice().getOptions();
            info.setDeviceVersionText(options == null ? null : options.getVersion());
        }
        deviceInfo.setValue(info);
    }

    public MutableLiveData<IViewAction> getAction() {
        return action;
    }

    public MutableLiveData<X35DevSettingHeaderInfo> getDeviceInfo() {
        return deviceInfo;
    }

    /** Marks the header's version as current: the app knows of no newer firmware. */
    public void checkFirmwareVersion(Context context) {
        X35DevSettingHeaderInfo info = deviceInfo.getValue();
        if (info != null && info.isHasNewVersion()) {
            info.setHasNewVersion(false);
        }
    }

    public void upgradeFirmware() {
        action.setValue(new ViewAction(4098, getApplication().getString(SrcStringManager.SRC_device_information)));
    }
}
