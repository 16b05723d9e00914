/*
 * Builds the device settings screen around an X35DevSettingVM. initData inserts the header as the
 * root's second child and appends the reboot, reset and delete feet, each behind a confirm dialog.
 * Row taps are routed by the row's tag: gateway channel tags open the single-channel screen with
 * the channel number, other known tags open the screen listed in SCREENS, and each opened screen
 * receives this screen's extras. onResume asks the view model to refresh row values, so values
 * changed on a setting screen show on return.
 */
package com.bravora.modulemain.x350.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceDeleteFootBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceRebootFootBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceResetFootBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35DevSettingGatewayVM;
import com.bravora.modulemain.x350.model.X35DevSettingVM;

import java.util.HashMap;
import java.util.Map;

/**
 * The device settings screens (opened from live view with uid_key): the device header over the
 * list of settings, whose rows open the setting screens with this screen's extras, and the
 * delete, restart and reset feet. The rows show the device's values again on return.
 */
public abstract class X35DevSettingBaseActivity<VM extends X35DevSettingVM> extends X35DevSettingCommonListActivity<VM> {

    /**
     * Filled once when the class loads; a tapped row whose tag has no entry and no channel prefix
     * opens nothing.
     */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        SCREENS.put(X35DevSettingVM.TAG_NIGHT_MODE, X35DevSettingNightModeActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_ANTI_FLICKER, X35DevSettingAntiFlickerActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_WIRELESS_SIGNAL, X35DevSettingWirelessSignalActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_ALARM_SOUND, X35DevSettingDetectionAlarmSoundActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_PRIVACY_AREA, X35DevSettingPrivacyAreaActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_DETECT_AREA, X35DevSettingDetectCordonAreaActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_PUSH, X35DevSettingPushActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_LTE_PACKAGE, X35LtePackageActivity.class);
        SCREENS.put(X35DevSettingVM.TAG_DOOR_LOCK_INFO, X35DevSettingDoorLockInfoActivity.class);
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.devicesetting_title);
    }

    @Override
    protected void initData(VM viewModel) {
        ViewGroup root = (ViewGroup) binding.getRoot();
        X35MainDeviceSettingHeaderBinding header = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.x35_main_device_setting_header, root, false);
        // Index 1 places the header right after the root's first child instead of at the end.
        root.addView(header.getRoot(), 1);
        viewModel.getHeaderInfo().observe(this, header::setData);

        // Inflated with attachToRoot true, so the feet are appended to the root in this order:
        // reboot, reset, delete.
        X35MainItemDeviceRebootFootBinding reboot = X35MainItemDeviceRebootFootBinding.inflate(getLayoutInflater(), root, true);
        reboot.tvRebootDevice.setText(R.string.devicesetting_reboot_device);
        reboot.tvRebootDevice.setOnClickListener(v -> confirm(R.string.devicesetting_reboot_device_tip, viewModel::rebootDevice));
        X35MainItemDeviceResetFootBinding reset = X35MainItemDeviceResetFootBinding.inflate(getLayoutInflater(), root, true);
        reset.tvResetDevice.setText(R.string.devicesetting_reset_device);
        reset.tvResetDevice.setOnClickListener(v -> confirm(R.string.devicesetting_reset_device_tip, viewModel::resetDevice));
        X35MainItemDeviceDeleteFootBinding delete = X35MainItemDeviceDeleteFootBinding.inflate(getLayoutInflater(), root, true);
        delete.tvDeleteDevice.setText(R.string.devicesetting_delete_device);
        delete.tvDeleteDevice.setOnClickListener(v -> confirm(R.string.devicesetting_delete_device_tip, viewModel::deleteDevice));
        viewModel.getDeleted().observe(this, event -> {
            // The content is returned only the first time, so observing again does not repeat the
            // navigation; the main screen is brought forward with CLEAR_TOP and this screen
            // finishes.
            if (event.getContentInfNotHandled() != null) {
                RouterUtil.build("/ModuleMain/X35MainActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this);
                finish();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String tag = ((X35SettingItem) adapter.getItem(position)).getItemTag();
            if (tag == null) {
                return;
            }
            Intent intent = null;
            // A tag made of TAG_CHANNEL followed by "3" opens channel 3; parseInt throws if the
            // suffix is not a number.
            if (tag.startsWith(X35DevSettingGatewayVM.TAG_CHANNEL)) {
                intent = new Intent(this, X35DevSettingSingleActivity.class)
                        .putExtra("channel", Integer.parseInt(tag.substring(X35DevSettingGatewayVM.TAG_CHANNEL.length())));
            } else if (SCREENS.containsKey(tag)) {
                intent = new Intent(this, SCREENS.get(tag));
            }
            if (intent != null) {
                // The new intent's own extras are merged last, so a key such as "channel"
                // overrides one of the same name from this screen's intent.
                Intent extras = new Intent().putExtras(getIntent()).putExtras(intent);
                startActivity(intent.putExtras(extras));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before the view model is set; refreshValues itself does
        // nothing until the device options have loaded.
        if (viewModel != null) {
            viewModel.refreshValues();
        }
    }

    /**
     * The action runs only on confirm; cancel or dismissing the dialog leaves it undone.
     */
    private void confirm(int tip, Runnable action) {
        CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.show();
        dialog.mContentTv.setText(tip);
        dialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                action.run();
            }

            @Override
            public void cancel(View view) {
            }

            @Override
            public void dismiss(boolean byButton) {
            }
        });
    }
}
