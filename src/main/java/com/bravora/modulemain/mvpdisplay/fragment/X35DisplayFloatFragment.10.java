package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.BLEDevRebootDialog;
import com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.x350.view.X35DevSettingGatewayActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;

public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;
    private BLEDevRebootDialog mRebootDialog;

    public class FloatHolder {
        private String mTag;

        public FloatHolder(View view) {
            // Uses the runtime class, so a PlayErrorHolder gets "PlayErrorHolder" as its tag.
            mTag = getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }

    public class PlayErrorHolder extends FloatHolder {

        /**
         * Shows the reboot prompt; its button opens the online services screen when the presenter provides one.
         */
        private void showBLEDevRebootDialog(DeviceWrapper device) {
            // The dialog is created and shown only once, then reused by later calls.
            if (mRebootDialog == null) {
                mRebootDialog = new BLEDevRebootDialog(getActivity());
                mRebootDialog.show();
            }
            // The listener is replaced on every call; when the presenter returns no intent, the
            // button starts nothing.
            mRebootDialog.setOnClickListener(() -> {
                Intent intent = mFloatWidgetPresenter.handleOnlineServices();
                if (intent != null) {
                    startActivity(intent);
                }
            });
            // Skips show while already visible, as right after creation.
            if (!mRebootDialog.isShowing()) {
                mRebootDialog.show();
            }
        }

        private void handleSettingDev(Bundle bundle, DeviceWrapper device) {
            Class devSetting;
            // Checks run in this order, so a device matching several flags gets the first match:
            // panorama wins over NVR, and NVR over binocular.
            if (device.isPanoramaDev()) {
                devSetting = SingleSettingActivityV2.class;
            } else if (device.isNVR()) {
                devSetting = X35DevSettingGatewayActivity.class;
            } else if (device.isBinocularDevice()) {
                devSetting = X35DevSettingBinocularActivity.class;
            } else {
                // Only exactly one channel opens the single-camera screen; zero or several
                // channels fall through to the gateway screen.
                if (device.getChannelCount() == 1) {
                    devSetting = X35DevSettingSingleActivity.class;
                } else {
                    devSetting = X35DevSettingGatewayActivity.class;
                }
            }
            startActivity(new Intent(requireContext(), devSetting).putExtras(bundle));
        }
    }

}
