/*
 * Collects the Wi-Fi password and four numeric send settings, then routes them with the current
 * SSID to the smart-link screen. onCreate inflates the binding, wires listeners in initViews and
 * registers a connectivity receiver. Both initViews and the receiver call loadWifiSsid, which
 * stores the SSID in a field and shows it in the SSID box. goToSmartLink checks the inputs in
 * order and stops with a toast at the first failure; otherwise it packs everything into a Bundle
 * and navigates. The binding must exist before initViews runs or the receiver fires, because every
 * callback uses it.
 */
package com.dalvafen.device.activity.smartlink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.DeviceActivitySettingWifiInfoLayoutBinding;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.weight.ToastUtils;
import com.bravora.modulesrc.AppStrings;

/**
 * 输入wifi密码和发包配置
 */
@Route(path = "/ModuleDevice/WifiInfoSettingActivity")
public class WifiInfoSettingActivity extends BaseActivity {
    /**
     * SSID last read by loadWifiSsid. goToSmartLink sends this value, not the text in ssidEt, so
     * edits typed into that box are not forwarded.
     */
    private String wifiSsid;
    private DeviceActivitySettingWifiInfoLayoutBinding binding;

    final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A string length is never negative, so any non-null text, including an empty string,
            // enables the next button; an empty password is caught later in goToSmartLink.
            if (editable != null && editable.toString().length() >= 0) {
                binding.nextBtn.setEnabled(true);
                binding.nextBtn.setBackgroundResource(R.drawable.m);
            } else {
                binding.nextBtn.setEnabled(false);
                binding.nextBtn.setBackgroundResource(R.drawable.n);
            }
        }
    };
    //监听当前wifi连接状态,网络状态改变后重新加载ssid
    final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any connectivity change re-reads the SSID and overwrites both the field and the SSID
            // text box.
            loadWifiSsid();
        }
    };

    private void loadWifiSsid() {
        Object[] wifiInfo = NetworkUtil.getWifiInfo(this);
        // Element 0 of the returned array is taken as the SSID. On null the previous SSID and box
        // text are left as they were.
        if (wifiInfo != null) {
            wifiSsid = (String) wifiInfo[0];
            binding.ssidEt.setText(wifiSsid);
        }
    }

    private void initViews() {
        // The title bar is an include inside this layout, so it is bound from the same root; this
        // has to happen before the back-button listener is set below.
        titleBinding = CommonIncludeTitleActivityBinding.bind(binding.getRoot());
        setBaseTitle(getSourceString(AppStrings.wifiSettingTitle));
        loadWifiSsid();
        binding.nextBtn.setEnabled(true);
        binding.nextBtn.setBackgroundResource(R.drawable.m);
        binding.nextBtn.setText(AppStrings.nextStep);
        binding.tipTv.setText(AppStrings.settingTip);
        binding.passwordEt.setHint(AppStrings.inputPasswordHint);
        binding.passwordEt.addTextChangedListener(textWatcher);
        binding.passwordToggleIv.setOnClickListener(this::onPasswordToggleClick);
        titleBinding.backButton.setOnClickListener(this::onBackClick);
        binding.nextBtn.setOnClickListener(this::onNextClick);
    }

    private void onPasswordToggleClick(View view) {
        togglePasswordVisibility();
    }

    private void onBackClick(View view) {
        close();
    }

    private void onNextClick(View view) {
        goToSmartLink();
    }

    void close() {
        finish();
    }

    /**
     * 密码输入框显示隐藏的点击处理
     */
    public void togglePasswordVisibility() {
        // Identity check against the shared singleton: a masked field becomes plain text with one
        // icon, and anything else becomes masked with the other.
        if (binding.passwordEt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            binding.passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.passwordEt.setSelection(binding.passwordEt.getText().toString().length());
            binding.passwordToggleIv.setImageResource(R.mipmap.G0);
        } else {
            binding.passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.passwordEt.setSelection(binding.passwordEt.getText().toString().length());
            binding.passwordToggleIv.setImageResource(R.mipmap.E0);
        }
    }

    /**
     * 点击下一步事件，进入smart_link配网
     */
    public void goToSmartLink() {
        // Wi-Fi is checked again at click time only to block navigation when disconnected; the
        // SSID that is sent still comes from the field.
        Object[] wifiInfo = NetworkUtil.getWifiInfo(this);
        if (wifiInfo == null) {
            ToastUtils.show(this, AppStrings.wifiNotConnected);
            return;
        }

        String wifiPassword = binding.passwordEt.getText().toString();
        if (TextUtils.isEmpty(wifiPassword)) {
            ToastUtils.show(this, AppStrings.inputPasswordHint);
            return;
        }

        //读取配置
        int sendSleep;
        // Empty input means no delay (0), and text that fails to parse falls back to 1. Parsing as
        // float and casting truncates toward zero, so "2.9" gives 2 and "-0.5" gives 0.
        if (TextUtils.isEmpty(binding.sendSleepEt.getEditableText().toString())) {
            sendSleep = 0;
        } else {
            try {
                sendSleep = (int) Float.parseFloat(binding.sendSleepEt.getEditableText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                sendSleep = 1;
            }
        }
        int packageSleep;
        // Same scheme as sendSleep, except that unparsable text falls back to 10 rather than 1.
        if (TextUtils.isEmpty(binding.packageSleepEt.getEditableText().toString())) {
            packageSleep = 0;
        } else {
            try {
                packageSleep = (int) Float.parseFloat(binding.packageSleepEt.getEditableText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                packageSleep = 10;
            }
        }

        //单次包总个数异常
        if (TextUtils.isEmpty(binding.packageCountEt.getEditableText().toString())) {
            ToastUtils.showText(this, "包次数不能为空");
            return;
        }
        // Unparsable text becomes 1 and so passes the check below, while "0.9" truncates to 0 and
        // is rejected. A value such as "1e12" saturates to Integer.MAX_VALUE under the int cast.
        int packageCount;
        try {
            packageCount = (int) Float.parseFloat(binding.packageCountEt.getEditableText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            packageCount = 1;
        }
        if (packageCount <= 0) {
            ToastUtils.showText(this, "包次数应大于0");
            return;
        }
        //小包重复次数异常
        if (TextUtils.isEmpty(binding.smallPackageCountEt.getEditableText().toString())) {
            ToastUtils.showText(this, "小包重复次数不能为空");
            return;
        }
        // Same parse-and-check rule as packageCount: empty text is rejected, unparsable text
        // becomes 1, and anything that truncates to 0 or below is rejected.
        int smallPackageCount;
        try {
            smallPackageCount = (int) Float.parseFloat(binding.smallPackageCountEt.getEditableText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            smallPackageCount = 1;
        }
        if (smallPackageCount <= 0) {
            ToastUtils.showText(this, "小包重复次数应大于0");
            return;
        }

        // By this point both counts are at least 1. The sleep values get no range check, so "-5"
        // is sent as -5.
        Bundle bundle = new Bundle();
        bundle.putString("wifi_ssid", wifiSsid);
        bundle.putString("wifi_password", wifiPassword);
        bundle.putInt("send_sleep", sendSleep);
        bundle.putInt("package_sleep", packageSleep);
        bundle.putInt("package_count", packageCount);
        bundle.putInt("small_package_count", smallPackageCount);
        RouterHelper.build("/ModuleDevice/SmartLinkActivity").with(bundle).navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before initViews and before the receiver is registered, because
        // both the listeners and loadWifiSsid use it.
        binding = DeviceActivitySettingWifiInfoLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        //注册监听网络状态
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered after initViews, so a delivered broadcast always finds the binding set; it is
        // paired with the unregister in onDestroy.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        //取消网络状态监听
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }
}
