package com.dalvafen.device.activity.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bravora.commonutils.base.X35CommonActivity;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.router.RouterHelper;
import com.bravora.commonutils.weight.ToastUtils;
import com.dalvafen.device.databinding.DeviceIncludeCommonAddTitleBarBinding;

/**
 * Base of the device module's screens: the common title bar the screen binds (titleBinding or
 * commonTitleBinding) and its title, the add-device title bar (back, title, customer service for
 * the device, cancel), the way back to the main screen and dialog clean-up.
 */
public class BaseActivity extends X35CommonActivity {

    protected CommonIncludeTitleActivityBinding titleBinding;

    protected CommonIncludeTitleActivityBinding commonTitleBinding;

    protected DeviceIncludeCommonAddTitleBarBinding mCommonAddTitleBinding;

    protected String getResString(int resId) {
        return getSourceString(resId);
    }

    protected void showToast(int resId, int duration) {
        ToastUtils.show(this, resId);
    }

    protected void setTitleText(String title) {
        CommonIncludeTitleActivityBinding binding = titleBinding != null ? titleBinding : commonTitleBinding;
        if (binding != null) {
            binding.commonTitleTv.setText(title);
        }
    }

    protected void setBaseTitle(String title) {
        setTitleText(title);
    }

    protected void setPageTitle(String title) {
        setTitleText(title);
    }

    protected void bindCommonDeviceAddTitleBar(View rootView, String deviceId) {
        bindCommonDeviceAddTitleBar(rootView, null, deviceId);
    }

    /**
     * Binds the add-device title bar under rootView: back goes to onClickBackIv, the title is
     * shown when given, customer service opens the support centre for deviceId.
     */
    protected void bindCommonDeviceAddTitleBar(View rootView, String title, String deviceId) {
        mCommonAddTitleBinding = DeviceIncludeCommonAddTitleBarBinding.bind(rootView);
        mCommonAddTitleBinding.commonDeviceAddBackIv.setOnClickListener(this::onClickBackIv);
        if (!TextUtils.isEmpty(title)) {
            mCommonAddTitleBinding.commonDeviceAddTitleTv.setText(title);
        }
        mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("feedback", true);
            bundle.putString("esee_id", deviceId);
            RouterHelper.build("/ModulePerson/SupportCenterActivity").with(bundle).navigation();
        });
    }

    /**
     * Shows the add-device bar's cancel, which leaves like the back key.
     */
    protected void bindCommonDeviceCancelTv() {
        if (mCommonAddTitleBinding != null) {
            mCommonAddTitleBinding.commonDeviceAddCancelTv.setVisibility(View.VISIBLE);
            mCommonAddTitleBinding.commonDeviceAddCancelTv.setOnClickListener(v -> onBackPressed());
        }
    }

    protected void onClickBackIv(View view) {
        onBackPressed();
    }

    /**
     * Leaves the add-device flow for the main screen (brought forward, the screens above it
     * closed) with the extras from, result and action.
     */
    protected void backToMain(int from, boolean result, int action) {
        RouterHelper.build("/ModuleMain/X35MainActivity")
                .withInt("from", from)
                .withBoolean("result", result)
                .withInt("action", action)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this);
        finish();
    }

    protected void destroyDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
