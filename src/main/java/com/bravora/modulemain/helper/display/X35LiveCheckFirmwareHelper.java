/*
 * Asks the firmware server whether a single-channel device must update, and if so shows a
 * bottom-sheet tip that can open the firmware update screen. checkFirmwareForceUpdate filters the
 * device and skips versions already tipped in HabitCache. It then posts one DeviceFWInfo to
 * EseeDeviceApi.checkFWVersion, and the success callback parses the reply and may call
 * showForceUpdateTipDialog. The dialog is built lazily and reused. Showing it writes the same
 * UID-plus-version key that the check reads, so each firmware version is tipped once.
 */
package com.bravora.modulemain.helper.display;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.DeviceCheckFWInfo;
import com.dalvafen.http.pojo.device.DeviceFWInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDialogDevForceUpdateTipBinding;

import java.util.List;

public class X35LiveCheckFirmwareHelper {

    private final Context mContext;
    private final DeviceWrapper mWrapper;

    /**
     * Set only by checkFirmwareForceUpdate and read by showForceUpdateTipDialog to build the cache
     * key, so the dialog must not be shown before a check has run.
     */
    private Options mDeviceOption;
    private X35BottomSheetDialog mForceUpdateTipDialog;
    private X35MainDialogDevForceUpdateTipBinding mForceUpdateTipBinding;

    public X35LiveCheckFirmwareHelper(Context context, DeviceWrapper wrapper) {
        mContext = context;
        mWrapper = wrapper;
    }

    /**
     * 检查固件是否强制更新
     */
    public void checkFirmwareForceUpdate(){
        // A missing context or wrapper, a multi-channel device, or a device whose isLvDevice() is
        // true all end the check without a request.
        if (mWrapper == null || mContext == null || mWrapper.getChannelCount() != 1 || mWrapper.isLvDevice()) return;
        if (mWrapper.getDevice() == null || mWrapper.getDevice().getOptions() == null) return;
        //获取设备固件信息
        mDeviceOption = mWrapper.getDevice().getOptions();
        String fwMagic = mDeviceOption.getChannelFWMagic(-1);
        String fwVer = mDeviceOption.getChannelFWVersion(-1);
        String odmNum = mDeviceOption.getChannelODMNum(-1);
        String deviceID = mDeviceOption.getDeviceId();
        //验证本地是否已进行过强制更新提示
        if (HabitCache.hasShowFirmwareUpdateTip(mWrapper.getUID() + fwVer)){
            // The key is the UID with the version appended: UID "A1" and version "2.0" give
            // "A12.0", so a later firmware version is checked again.
            return;
        }
        DeviceFWInfo firmwareInfo = new DeviceFWInfo();
        firmwareInfo.setFirmwareMagic(fwMagic);
        firmwareInfo.setDeviceSn(deviceID);
        firmwareInfo.setSwVersion(fwVer);
        firmwareInfo.setOdmNum(odmNum);
        firmwareInfo.setRelease(1);
        EseeDeviceApi.checkFWVersion(new DeviceFWInfo[]{firmwareInfo}, new IHttpObserver<String>(){
            @Override
            public void onHttpSuccess(String taskId, String result) {
                try {
                    List<DeviceCheckFWInfo> devFWList =
                            JsonUtils.fromJsonToList(result, DeviceCheckFWInfo.class);
                    if (devFWList != null && !devFWList.isEmpty()) {
                        for (DeviceCheckFWInfo deviceUpgradeInfo : devFWList) {
                            // Both flags must equal 1. If several entries match, the dialog is
                            // shown again, reusing the same instance.
                            if (deviceUpgradeInfo.getNewFirmware() == 1) {
                                //是否需要强制升级，需要则弹框
                                if (deviceUpgradeInfo.getForceUpdate() == 1) {
                                    showForceUpdateTipDialog();
                                }
                            }
                        }
                    }
                } catch (JsonSyntaxException ignored) {
                }
            }

            // Network errors are dropped silently, like malformed JSON above. Nothing is cached on
            // either path, so the next call retries.
            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {}
        });
    }

    /**
     * 显示固件强制更新提示
     */
    private void showForceUpdateTipDialog(){
        if (mForceUpdateTipDialog == null || mForceUpdateTipBinding == null){
            mForceUpdateTipBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.x35_main_dialog_dev_force_update_tip, null, false);
            mForceUpdateTipDialog = new X35BottomSheetDialog(mContext, mForceUpdateTipBinding.getRoot());
            mForceUpdateTipBinding.tvCancel.setOnClickListener(v -> {
                mForceUpdateTipDialog.cancel();
            });
            mForceUpdateTipBinding.tvConfirm.setOnClickListener(v -> {
                RouterUtil.build("/ModuleMain/X35SingleDevFirmWareUpdateActivity")
                        .withString("uid_key", mWrapper.getUID())
                        .withBoolean("new_firmware", true)
                        .navigation();
                mForceUpdateTipDialog.cancel();
            });
            mForceUpdateTipDialog.setOnCancelListener(di -> {
                mForceUpdateTipDialog.cancel();
            });
        }
        // The tip counts as shown as soon as it is displayed, whichever button the user later
        // taps.
        mForceUpdateTipDialog.show();
        //不进行新固件提醒
        HabitCache.setHasShowFirmwareUpdateTip(mWrapper.getUID() + mDeviceOption.getChannelFWVersion(-1));
    }
}
