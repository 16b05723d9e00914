/*
 * Shows a guide for a device whose ID arrives in a DeviceSetupInfo extra, and will not go on until
 * the user ticks a confirmation row. Tapping next while the row is unticked shakes the row and
 * shows an alarm state. During the shake the checkbox icon is disabled, so taps on the row are
 * ignored. Tapping next with the row ticked opens the BLE add screen, unless the screen was
 * launched from the ID-add flow, and then closes this screen. Back opens a quit dialog that is
 * created on first use, reused afterwards and released in onDestroy.
 */
package com.dalvafen.device.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.discover.AddBleDeviceV3Activity;
import com.dalvafen.device.databinding.ActivityX35DeviceBoundGuideBinding;
import com.dalvafen.device.dialog.QuitAddingDeviceDialog;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.commonutils.utils.AnimatorTool;

public class X35DeviceBoundGuideActivity extends BaseActivity {

    /**
     * When this extra is true, next only closes this screen and does not open the BLE add screen.
     */
    public static final String KEY_FROM_ID_ADD = "from_id_add";

    private ActivityX35DeviceBoundGuideBinding mBinding;

    /**
     * Stays null until the first back press.
     */
    private QuitAddingDeviceDialog mQuitDialog;

    private DeviceSetupInfo mSetupInfo;
    private boolean mIsFromIdAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityX35DeviceBoundGuideBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initData must run first because initView reads mSetupInfo for the title and the ID
        // label.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mIsFromIdAdd = intent.getBooleanExtra(KEY_FROM_ID_ADD, false);
        // Null when the extra is absent; the share-guide tap forwards it as it is.
        mSetupInfo = (DeviceSetupInfo) intent.getSerializableExtra("INTENT_SETUP_INFO");
    }

    private void initView() {
        // An empty ID goes to the title bar when no setup info was passed.
        bindCommonDeviceAddTitleBar(mBinding.getRoot(), mSetupInfo == null ? "" : mSetupInfo.getEseeId());
        bindCommonDeviceCancelTv();
        if (null != mSetupInfo && !TextUtils.isEmpty(mSetupInfo.getEseeId())) {
            mBinding.idTv.setText(String.format("ID: %1$s", mSetupInfo.getEseeId()));
        } else {
            mBinding.idTv.setText("");
        }

        mBinding.selectLl.setOnClickListener(this::onClickSelect);
        mBinding.nextTv.setOnClickListener(this::onClickNext);
        // Appends ">>" to the text that comes from the layout.
        mBinding.shareGuideTv.setText(mBinding.shareGuideTv.getText().toString() + ">>");
        mBinding.shareGuideTv.setOnClickListener(this::onClickShareGuide);
    }

    @Override
    public void onBackPressed() {
        if (mQuitDialog == null) {
            mQuitDialog = new QuitAddingDeviceDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQuitDialog.dismiss();
                    // The dialog is dismissed before leaving so its window is not left showing.
                    backToMain(1, false, 0);
                }
            });
        }
        // Repeated back presses do not show the dialog a second time while it is already visible.
        if (!mQuitDialog.isShowing()) {
            mQuitDialog.show();
        }
    }

    protected void onClickSelect(View view) {
        // The icon is disabled only while the shake runs, so taps during the shake leave the
        // selection as it was; the selected flag lives on the row, and the icon only mirrors it.
        if (mBinding.selectIv.isEnabled()) {
            view.setSelected(!view.isSelected());
            mBinding.selectIv.setImageResource(view.isSelected() ? R.mipmap.cloud_sim_ic_select_box_select
                    : R.mipmap.cloud_sim_ic_select_box_default);
        }
    }

    protected void onClickNext(View view) {
        // Reads the flag from selectLl, which onClickSelect toggles as the clicked view.
        if (mBinding.selectLl.isSelected()) {
            if (!mIsFromIdAdd) {
                Intent goToAddBleDeviceIntent = new Intent(this, AddBleDeviceV3Activity.class);
                // If an AddBleDeviceV3Activity is already in the back stack, the screens above it
                // are cleared and that instance is brought forward.
                goToAddBleDeviceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToAddBleDeviceIntent);
            }
            finish();
        } else {
            shakeAnimator();
        }
    }

    protected void onClickShareGuide(View view) {
        Intent intent = new Intent(this, X35ShareDeviceGuideActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        startActivity(intent);
    }

    private void shakeAnimator() {
        // On start, shows the alarm icon and colour and disables the icon. On end, restores the
        // default icon and colour; the default icon matches, since the row is unticked whenever
        // the shake runs.
        AnimatorTool.shakeAnimator(mBinding.selectLl, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.selectIv.setImageResource(R.mipmap.cloud_sim_ic_select_box_alarm);
                mBinding.selectTv.setTextColor(getResources().getColor(R.color.src_text_c67));
                mBinding.selectIv.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.selectIv.setImageResource(R.mipmap.cloud_sim_ic_select_box_default);
                mBinding.selectTv.setTextColor(getResources().getColor(R.color.src_text_c1));
                mBinding.selectIv.setEnabled(true);
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mQuitDialog is still null here if back was never pressed.
        destroyDialog(mQuitDialog);
    }
}
