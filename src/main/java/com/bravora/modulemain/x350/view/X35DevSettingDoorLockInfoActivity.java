/*
 * Shows a door lock's device information and reports back whether newer firmware exists. onCreate
 * sets the layout and then binds a view model, which reads the launching intent. Each device info
 * emission fills the header, makes the firmware version tappable for upgrading and starts a
 * firmware version check. View model actions with code 4098 appear as toasts, and leaving the
 * screen returns a hasNewFirmware flag.
 */
package com.bravora.modulemain.x350.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bravora.commonutils.base.X35CommonActivity;
import com.bravora.commonutils.mvvmbase.IViewAction;
import com.bravora.commonutils.mvvmbase.ViewAction;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityDoorLockInfoBinding;
import com.bravora.modulemain.x350.model.X35DevSettingDoorLockInfoVM;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 描述：门锁设备信息
 */
public class X35DevSettingDoorLockInfoActivity extends X35CommonActivity {

    private X35MainActivityDoorLockInfoBinding binding;

    private X35DevSettingDoorLockInfoVM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.x35_main_activity_door_lock_info);
        // Must run after the binding is set, because bindViewModel writes to it.
        bindViewModel();
        initView();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(X35DevSettingDoorLockInfoVM.class);
        binding.setLifecycleOwner(this);
        binding.setVm(viewModel);
        viewModel.initData(getIntent());
        // Observers are registered after initData; LiveData still delivers the latest value on
        // observe.
        viewModel.getAction().observe(this, this::dealAction);

        // Every emission reattaches the click listener and runs the firmware check again.
        viewModel.getDeviceInfo().observe(this, headerInfo -> {
            binding.headerLayout.setLifecycleOwner(this);
            binding.headerLayout.tvDevFirmwareVersion.setOnClickListener(v -> viewModel.upgradeFirmware());
            binding.headerLayout.setData(headerInfo);
            viewModel.checkFirmwareVersion(this);
        });
    }

    private void dealAction(IViewAction action) {
        // Only action code 4098 is handled, and its data is cast to String; other codes are
        // ignored.
        switch ((action.getAction())){
            // show toast action
            case 4098:
                JAToast.show(this, (String) ((ViewAction)action).getData(), Gravity.CENTER, Toast.LENGTH_SHORT);
                break;
        }
    }

    private void initView() {
        binding.setTitleBarName(getString(SrcStringManager.SRC_device_information));
        // The back icon goes through onBackPressed so that the firmware result is always set.
        binding.titleBar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Without loaded device info no newer firmware is reported; the caller learns whether newer firmware exists.
        intent.putExtra("hasNewFirmware", viewModel.getDeviceInfo().getValue() != null
                && viewModel.getDeviceInfo().getValue().isHasNewVersion());
        // The result is always RESULT_OK; callers read the flag from the extra.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
