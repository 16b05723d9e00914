/*
 * Shown after a smart-link attempt fails, holding the SSID and password it was started with. Retry
 * checks the phone's current Wi-Fi. With no Wi-Fi info it opens the about screen. On the same SSID
 * it relaunches the smart-link screen with the saved credentials, and on any other network it
 * opens the Wi-Fi info setting screen. Every path finishes this screen.
 */
package com.dalvafen.device.activity.smartlink;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.DeviceActicitySmartLinkFailedLayoutBinding;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.modulesrc.AppStrings;

@Route(path = "/ModuleDevice/SmartLinkConnectFailedActivity")
public class SmartLinkConnectFailedActivity extends BaseActivity {

    private DeviceActicitySmartLinkFailedLayoutBinding viewBinding;

    private String ssid; // wifi ssid
    private String password; // wifi password

    private void readExtras() {
        // Without extras, ssid and password stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ssid = (String) bundle.get("wifi_ssid");
            password = (String) bundle.get("wifi_password");
        }
    }

    private void initViews() {
        commonTitleBinding = CommonIncludeTitleActivityBinding.bind(viewBinding.getRoot());
        setTitleText(getSourceString(AppStrings.smartLinkFailedTitle));

        commonTitleBinding.rightLayout.setVisibility(View.VISIBLE);
        commonTitleBinding.rightText.setText(AppStrings.retry);

        commonTitleBinding.backButton.setOnClickListener(view -> onBackClick(view));
        // Only the right text is clickable here, not the whole right layout.
        commonTitleBinding.rightText.setOnClickListener(view -> onRetryClick(view));
    }

    private void onBackClick(View v) {
        exitActivity();
    }

    private void onRetryClick(View v) {
        retrySmartLink();
    }

    /*==============================================================================*/
    private void navigateAfterFailure() {
        Object[] wifiInfo = NetworkUtil.getWifiInfo(SmartLinkConnectFailedActivity.this);
        if (wifiInfo == null) {
            RouterHelper.navigate("/ModuleDevice/AboutSmartLinkActivity");
        } else {
            // The first element of the Wi-Fi info is compared as the current SSID. Only an exact
            // match reuses the saved password.
            if (ssid.equals(wifiInfo[0])) {
                Bundle bundle = new Bundle();
                bundle.putString("wifi_ssid", ssid);
                bundle.putString("wifi_password", password);
                RouterHelper.build("/ModuleDevice/SmartLinkActivity").with(bundle).navigation();
            } else {
                RouterHelper.navigate("/ModuleDevice/WifiInfoSettingActivity");
            }
        }
        finish();
    }

    void exitActivity() {
        finish();
    }

    void retrySmartLink() {
        navigateAfterFailure();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = DeviceActicitySmartLinkFailedLayoutBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // Intent 引入
        readExtras();

        // 界面初始化
        initViews();
    }
}
