/*
 * Tells the user that the device whose ID arrives as "uid_key" has already been added. It offers
 * two ways on: open that device's main page, or go back to the main screen. If the device list
 * finds the device and it is a battery single or dual doorbell, a doorbell image replaces the
 * default picture. Back opens a quit dialog that is created on first use; onDestroy dismisses it
 * and drops it.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.ActivityX35DeviceExistBinding;
import com.dalvafen.device.dialog.QuitAddingDeviceDialog;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.router.RouterUtil;

public class X35DeviceExistActivity extends BaseActivity {

    private ActivityX35DeviceExistBinding mBinding;
    private QuitAddingDeviceDialog mExitDialog;
    /**
     * initData overwrites this with the extra, which is null when the extra is absent;
     * TextUtils.isEmpty handles both empty and null.
     */
    private String mUID = "";

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityX35DeviceExistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initData();
        initView();
    }

    private void initData() {
        mUID = getIntent().getStringExtra("uid_key");
    }

    private void initView() {
        bindCommonDeviceAddTitleBar(mBinding.getRoot(), mUID);
        bindCommonDeviceCancelTv();

        if (!TextUtils.isEmpty(mUID)) {
            mBinding.idTv.setText(String.format("ID: %1$s", mUID));
        } else {
            mBinding.idTv.setText("");
        }

        // The lookup uses mUID as it stands, including null.
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(mUID);
        if (device != null && (device.isBatterySingleDoorBellDev() || device.isBatteryDualDoorBellDev())) {
            mBinding.deviceIv.setImageResource(R.mipmap.add_guide_doorbell_img_added);
        }

        mBinding.enterDeviceTv.setOnClickListener(view -> {
            // Routes to the main device page with from=70 and the same uid; CLEAR_TOP reuses an
            // instance already in the back stack.
            RouterUtil.build("/ModuleMain/X35MainActivity")
                    .withInt("from", 70)
                    .withString("uid_key", mUID)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(X35DeviceExistActivity.this);
        });

        mBinding.backMainTv.setOnClickListener(view -> {
            backToMain(1, false, 0);
        });
    }

    @Override
    public void onBackPressed() {
        if (mExitDialog == null) {
            // Confirm returns to main without dismissing the dialog; onDestroy dismisses it if it
            // is still showing.
            mExitDialog = new QuitAddingDeviceDialog(this, v -> backToMain(1, false, 0));
        }
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is dropped, so a visible dialog does not
        // outlive the activity's window.
        if (mExitDialog != null) {
            if (mExitDialog.isShowing()) {
                mExitDialog.dismiss();
            }
            mExitDialog = null;
        }
    }
}
