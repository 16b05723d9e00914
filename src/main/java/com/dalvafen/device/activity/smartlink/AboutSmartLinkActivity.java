/*
 * Shows the phone's current network state in the smart-link guide and leads to either a Wi-Fi info
 * page or the system Wi-Fi settings. initViews fills the texts, wires the clicks, shows the state
 * once and registers a receiver for connectivity broadcasts, which calls refreshNetworkInfo again;
 * onDestroy unregisters it. The title action button is visible only while NetworkUtil.getWifiInfo
 * returns non-null, and onConnectionCheck uses the same test to choose its destination.
 */
package com.dalvafen.device.activity.smartlink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.DeviceActivitySmartlinkAboutLayoutBinding;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.modulesrc.AppStrings;

@Route(path = "/ModuleDevice/AboutSmartLinkActivity")
public class AboutSmartLinkActivity extends BaseActivity {

    private DeviceActivitySmartlinkAboutLayoutBinding binding;

    /**
     * Re-runs refreshNetworkInfo on each connectivity broadcast, so the title and action button
     * follow network changes while the page exists.
     */
    final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNetworkInfo();
        }
    };

    private void openWifiInfoSettings(){
        RouterHelper.navigate("/ModuleDevice/WifiInfoSettingActivity");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DeviceActivitySmartlinkAboutLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

    }

    /**
     * 初始化View
     */
    private void initViews(){
        // Title-bar views are bound from this page's root, so the layout has to include them.
        titleBinding = CommonIncludeTitleActivityBinding.bind(binding.getRoot());
        binding.secondStepTv.setText(AppStrings.Xa);
        binding.noteTv.setText(AppStrings.F7);
        binding.thirdStepTv.setText(AppStrings.Ya);
        binding.firstStepTv.setText(AppStrings.G7);
        titleBinding.actionText.setText(AppStrings.n0);
        binding.subtitleTv.setText(AppStrings.E7);
        titleBinding.backButton.setOnClickListener(this::onBackClick);
        titleBinding.actionButton.setOnClickListener(this::onWifiInfoClick);
        binding.subtitleTv.setOnClickListener(this::onWifiSettingsClick);

        setPageTitle(getResString(AppStrings.Va));

        // Called once before registering, so the page shows the current state even before any
        // broadcast arrives.
        refreshNetworkInfo();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with the unregisterReceiver call in onDestroy; there is one registration per
        // creation.
        registerReceiver(networkReceiver, filter);
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        closeActivity();
    }

    /**
     * 跳转WiFi信息界面点击事件
     */
    private void onWifiInfoClick(View view) {
        onConnectionCheck();
    }

    /**
     * 系统WiFi设置点击事件
     */
    private void onWifiSettingsClick(View view) {
        openWifiSettings();
    }

    /**
     * 打开系统WiFi设置
     */
    private void startWifiSettings() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS); //直接进入手机中的wifi网络设置界面
        startActivity(intent);
    }

    /**
     * 刷新网络信息
     */
    private void refreshNetworkInfo() {
        // A non-null array means Wi-Fi is connected, and its first element is appended to the
        // title string.
        Object[] netInfo = NetworkUtil.getWifiInfo(this);
        if (netInfo != null) {
            titleBinding.actionButton.setVisibility(View.VISIBLE);
            binding.titleTv.setText(getResString(AppStrings.Za) + netInfo[0]);
        } else {
            titleBinding.actionButton.setVisibility(View.GONE);
            // Without Wi-Fi, mobile data gets a message built around the literal "4G"; any other
            // state gets a fixed string.
            if (NetworkUtil.isMobileNetwork(this)) {
                binding.titleTv.setText(getResString(AppStrings.fb) + "4G" + getResString(AppStrings.gb));
            } else {
                binding.titleTv.setText(AppStrings.E);
            }
        }
    }

    /**
     * 打开系统WiFi设置
     */
    public void openWifiSettings() {
        startWifiSettings();
    }

    /**
     * 已连接WiFi时进入WiFi信息界面，否则打开系统WiFi设置
     */
    public void onConnectionCheck() {
        // Re-checks Wi-Fi at click time instead of relying on the button's last visibility.
        Object[] netInfo = NetworkUtil.getWifiInfo(this);
        if (netInfo != null) {
            openWifiInfoSettings();
        } else {
            startWifiSettings();
        }
    }

    /**
     * 关闭当前页面
     */
    void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initViews; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}
