/*
 * Guides the user to join the device's Wi-Fi hotspot by hand during Wi-Fi setup, and logs timing
 * for the visit. The logger is created with a start time on the first resume of a visit. Join and
 * system back end the visit: each records an end time, uploads the log and clears it, so the next
 * resume starts a fresh log. Join opens the AP guided screen with the setup info. System back
 * returns to the Wi-Fi config screen instead of just closing this one.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.DeviceActivityX35ManualConnectDeviceApGuideBinding;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.AutoConnDeviceWiFiLogger;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.commonutils.router.RouterUtil;

public class X35ManualConnectDeviceApGuideActivity extends BaseActivity {

    private DeviceSetupInfo mSetupInfo;
    /**
     * Null means no visit is being logged; each handler creates a logger when it finds null, so
     * none of them calls into null.
     */
    private AutoConnDeviceWiFiLogger mLogTracker = null;

    private DeviceActivityX35ManualConnectDeviceApGuideBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceActivityX35ManualConnectDeviceApGuideBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the page node on every resume, while the logger is created only once per
        // visit.
        AddDeviceTracker.getInstance().buildPageTrackerNode("添加设备_扫码添加_WiFi配网_自动连接设备热点引导");
        if (mLogTracker == null) {
            mLogTracker = new AutoConnDeviceWiFiLogger();
            mLogTracker.recordPageStartTime();
        }
    }

    private void initData() {
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        mBinding.joinTv.setOnClickListener(this::onClickJoin);

        bindCommonDeviceAddTitleBar(mBinding.getRoot(), mSetupInfo == null ? "" : mSetupInfo.getEseeId());
    }

    protected void onClickJoin(View view) {
        if (null == mLogTracker) {
            mLogTracker = new AutoConnDeviceWiFiLogger();
        }
        mLogTracker.recordClickBtn("加入");
        mLogTracker.recordAddHotspotResult(false);
        mLogTracker.recordPageEndTime();
        mLogTracker.upload();
        // Cleared so that returning to this page starts a new timed log.
        mLogTracker = null;

        RouterUtil.build("/ModuleDevice/X35ConnectDeviceAPGuidedActivity").
                withSerializable("INTENT_SETUP_INFO", mSetupInfo).
                navigation();
    }

    @Override
    protected void onClickBackIv(View view) {
        if (null == mLogTracker) {
            mLogTracker = new AutoConnDeviceWiFiLogger();
        }
        // Notes the click only; this path does not upload the log.
        mLogTracker.recordExistClick();
        super.onClickBackIv(view);
    }

    @Override
    public void onBackPressed() {
        if (null == mLogTracker) {
            mLogTracker = new AutoConnDeviceWiFiLogger();
        }
        mLogTracker.recordPageEndTime();
        mLogTracker.upload();
        mLogTracker = null;

        Intent intent = new Intent(this, X35ConfigWifiActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        // Does not call super, so this page is not finished directly. CLEAR_TOP with SINGLE_TOP
        // removes the screens above an existing config screen, and that instance receives the
        // intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }
}
