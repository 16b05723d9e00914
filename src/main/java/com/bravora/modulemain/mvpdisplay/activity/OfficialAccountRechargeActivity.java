package com.bravora.modulemain.mvpdisplay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.modulemain.fragment.BaseCommonH5Fragment;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The 4G card's recharge through the WeChat official account: its page for the device (extra
 * uid_key) in the app; closes when the device or its page is not there.
 */
public class OfficialAccountRechargeActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        String url = device == null ? "" : device.getLTE().getOfficialAccountRechargeUrl();
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), BaseCommonH5Fragment.newInstance(url, true))
                    .commit();
        }
    }
}
