package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.databinding.PersonActivityBindAccountBinding;
import com.bradelor.moduleperson.pojo.BindInfo;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.http.response.ResponseCallback;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.helper.AccountHelper;

import java.io.IOException;

/**
 * 绑定账号页面
 */
@Route(path = "/ModulePerson/BindAccountActivity")
public class BindAccountActivity extends BaseActivity {

    private PersonActivityBindAccountBinding binding;
    private BindInfo bindInfo;

    private CacheHelper cacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PersonActivityBindAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBaseView();

        initData();
        initViews();
    }

    private void initData() {
        bindInfo = new BindInfo();
        cacheHelper = CacheHelper.getInstance();
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoading();
        requestId = AccountApi.getInstance().getUserService().requestUserInfo(cacheHelper.getAccessToken(), LoginUserInfo.class, new ResponseCallback<Integer, LoginUserInfo>() {
            @Override
            public void onResultBack(Integer code, LoginUserInfo result, IOException exception) {
                requestId = 0;
                if (code == 1 && result != null) {
                    //设置手机号码
                    bindInfo.setMobileInit(true);
                    bindInfo.setMobile(result.getMobile());
                    //设置邮箱
                    bindInfo.setMailInit(true);
                    bindInfo.setEmail(result.getEmail());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadDeviceInfo();
                    }
                });
            }
        });
    }

    private void loadDeviceInfo() {
        showLoading();
        requestId = AccountApi.getInstance().getUserService().requestDeviceInfo(cacheHelper.getAccessToken(), DeviceInfo.class, new ResponseCallback<Integer, DeviceInfo>() {
            @Override
            public void onResultBack(Integer code, DeviceInfo result, IOException exception) {
                requestId = 0;
                dismissLoading();
                code.intValue();
                onDeviceInfoLoaded();
            }
        });
    }

    private void onDeviceInfoLoaded() {
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        if (CacheHelper.getInstance().getAreaType() != 0 || !AccountHelper.getInstance().getWxApi().isWXAppInstalled()) {
            binding.thirdLayout.setVisibility(View.GONE);
        }

        binding.firstLayout.setOnClickListener(this::onMailClicked);
        binding.thirdLayout.setOnClickListener(this::onWeChatClicked);
        binding.secondLayout.setOnClickListener(this::onMobileClicked);
    }

    void onMailClicked(View view) {
        if (bindInfo.isMailInit()) {

        } else {

        }
    }

    void onWeChatClicked(View view) {
    }

    void onMobileClicked(View view) {
        if (bindInfo.isMobileInit()) {

        } else {

        }
    }
}
