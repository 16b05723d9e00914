/*
 * Lets the user add a kit device either on its own (standalone) or through the kit ID flow. What
 * the standalone choice does depends on the "from" extra, which names the screen that opened this
 * one. From BLE, the scan info is handed to the BLE add intent. From ID, the caller gets
 * RESULT_OK. From scan, the user is sent to either the cloud SIM power-on screen or the scan
 * confirm screen, chosen by the setup info's abilities. The kit choice always opens
 * AddIDDeviceActivity and reuses the incoming setup info only when launched from ID.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.common.X35ConfirmScanDeviceActivity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.databinding.ActivityX35KitDevSelectAddTypeBinding;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;
import com.dalvafen.device.utils.AddDeviceTool;
import com.bravora.commonutils.odm.ListConstants;

public class X35KitDevSelectAddTypeActivity extends BaseActivity {

    /**
     * Values of the "from" extra. FROM_SELECT_KIT_ADD_TYPE is sent on to AddIDDeviceActivity to
     * mark this screen as the launcher.
     */
    public static final int FROM_BLE = 1;
    public static final int FROM_SCAN = 2;
    public static final int FROM_ID = 3;
    public static final int FROM_SELECT_KIT_ADD_TYPE = 4;
    private int mFrom;
    private BLEScanController.SerializableScanInfo mScanInfo;

    private DeviceSetupInfo mSetupInfo;

    /**
     * Read only when launched from scan. params1 becomes the customize png and params2 the
     * customize style flag.
     */
    private boolean idMode = false;
    private String params1;
    private boolean params2;

    private ActivityX35KitDevSelectAddTypeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityX35KitDevSelectAddTypeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData();
        initView();
        initEvent();
    }

    private void initView() {
        setODMColor(null);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing "from" defaults to FROM_BLE, which then requires the scan info extra.
        mFrom = intent.getIntExtra("from", FROM_BLE);
        if (mFrom == FROM_BLE) {
            mScanInfo = (BLEScanController.SerializableScanInfo) getIntent().getSerializableExtra("extra");
            if (mScanInfo == null) {
                // onCreate still runs initView and initEvent after this return; finish ends the
                // activity only once onCreate completes.
                finish();
                return;
            }
        } else if (mFrom == FROM_ID || mFrom == FROM_SCAN) {
            // Other "from" values leave mSetupInfo null, so the title bar gets an empty ID.
            mSetupInfo = (DeviceSetupInfo) intent.getSerializableExtra("INTENT_SETUP_INFO");
        }

        if (mFrom == FROM_SCAN) {
            idMode = intent.getBooleanExtra("bundle_id_device_mode", false);
            params1 = intent.getStringExtra("extra0");
            params2 = intent.getBooleanExtra("extra1", false);
        }
    }

    private void initEvent() {
        bindCommonDeviceAddTitleBar(mBinding.getRoot(), mSetupInfo == null ? "" : mSetupInfo.getEseeId());
        mBinding.useTypeStandaloneCl.setOnClickListener(v -> {
            if (mFrom == FROM_BLE) {
                Intent intent = AddDeviceTool.getAddBleDeviceIntent(X35KitDevSelectAddTypeActivity.this, mScanInfo);
                // A null intent makes the tap do nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            } else if (mFrom == FROM_ID) {
                setResult(RESULT_OK);
                finish();
            } else if (mFrom == FROM_SCAN) {
                // Any other "from" value makes the standalone tap a no-op.
                addWayOfScan(params1, params2);
            }
        });
        mBinding.useTypeKitCl.setOnClickListener(v -> addWayOfID());
    }


    /**
     * params[0] is the png name and params[1] the style flag. For example, ("a.png", true) with
     * X35_STYLE_ENABLED gives customize style true and png "a.png"; missing entries fall back to
     * false and "".
     */
    private void addWayOfScan(Object... params) {
        if (mSetupInfo == null) {
            return;
        }
        Intent intent;
        // Changes mSetupInfo in place to CLOUD_CARD with one channel, so a later tap sees the
        // changed values.
        if (mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().hasAbilityCloudSimMatch()) {
            mSetupInfo.setType(DeviceSetupType.CLOUD_CARD);
            mSetupInfo.setChannelCount(1);

            intent = new Intent(this, CloudSimPowerOnActivity.class);
            intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        } else {
            intent = new Intent(this, X35ConfirmScanDeviceActivity.class);
            // The scan confirm screen reads the setup info under a different key than the cloud
            // SIM screen does.
            intent.putExtra("bundle_device_setup_info", mSetupInfo);
            intent.putExtra("bundle_id_device_mode", idMode);
            // params2 is a primitive boolean boxed by the varargs call, so unboxing it here cannot
            // meet null.
            intent.putExtra("bundle_customize_style", ListConstants.X35_STYLE_ENABLED && params.length > 1 && (boolean) params[1]);
            intent.putExtra("bundle_customize_png", params.length > 0 ? (String) params[0] : "");
            intent.putExtra("add_device_way_from", mSetupInfo.getAddDeviceWayFrom());
        }
        startActivity(intent);
    }

    private void addWayOfID() {
        // Defaults for a fresh ID add: empty ID, one channel, user "admin", empty password, add
        // way 11, and a flag recording that the add-type page was visited.
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("");
        setupInfo.setChannelCount(1);
        setupInfo.setDeviceType(0);
        setupInfo.setDeviceUser("admin");
        setupInfo.setDevicePassword("");
        setupInfo.setAddDeviceWayFrom(11);
        setupInfo.setKitDevHasGoToAddTypePage(true);

        Intent intent = new Intent(this, AddIDDeviceActivity.class);
        // Only the ID flow with non-null setup info keeps the incoming object; every other case
        // gets the defaults above.
        intent.putExtra("INTENT_SETUP_INFO", mFrom == FROM_ID && mSetupInfo != null ? mSetupInfo : setupInfo);
        intent.putExtra("from", FROM_SELECT_KIT_ADD_TYPE);
        intent.putExtra("add_device_way_from", 11);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the ID-flow caller is told that the choice was cancelled.
        if (mFrom == FROM_ID) {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }
}
