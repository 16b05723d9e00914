/*
 * Lets the signed-in user see and change the mail and phone number bound to the account. onCreate
 * requests the user info and then the device info, and only after that second reply fills the two
 * text rows from bindInfo. Tapping the mail or phone row opens an input dialog, but only once the
 * user info request has succeeded. A valid entry is sent to the server, and the returned value
 * replaces the shown one. The WeChat row is hidden when the area type is not 0 or the WeChat app
 * is missing.
 */
package com.bradelor.moduleperson.activity.information;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.databinding.PersonActivityBindAccountBinding;
import com.bradelor.moduleperson.pojo.BindInfo;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.http.response.ResponseCallback;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.helper.AccountHelper;
import com.bravora.commonutils.weight.JAToast;
import com.nordatra.base.utils.util.RegularUtil;

import java.io.IOException;

/**
 * 绑定账号页面
 */
@Route(path = "/ModulePerson/BindAccountActivity")
public class BindAccountActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every view reference in this class goes through it.
     */
    private PersonActivityBindAccountBinding binding;
    /**
     * Holds the mail and phone number and whether each has been loaded. The text rows are always
     * filled from here, never straight from a server reply.
     */
    private BindInfo bindInfo;

    private CacheHelper cacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PersonActivityBindAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBaseView();

        // initData creates bindInfo and cacheHelper and starts the first request. It runs before
        // initViews wires the clicks that read them.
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
        // requestId is set to the pending request's id and reset to 0 when its reply arrives.
        requestId = AccountApi.getInstance().getUserApi().requestUserInfo(cacheHelper.getAccessToken(), LoginUserInfo.class, new ResponseCallback<Integer, LoginUserInfo>() {
            @Override
            public void onResultBack(Integer code, LoginUserInfo result, IOException exception) {
                requestId = 0;
                // Only a code of 1 with a non-null body marks the mail and phone as loaded. On any
                // other reply both stay unloaded, which keeps the row clicks from opening the bind
                // dialog.
                if (code == 1 && result != null) {
                    //设置手机号码
                    bindInfo.setMobileInit(true);
                    bindInfo.setMobile(result.getMobile());
                    //设置邮箱
                    bindInfo.setMailInit(true);
                    bindInfo.setEmail(result.getEmail());
                }
                // The device request is chained after the user reply whatever its outcome, and it
                // is started on the UI thread.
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
        requestId = AccountApi.getInstance().getUserApi().requestDeviceInfo(cacheHelper.getAccessToken(), DeviceInfo.class, new ResponseCallback<Integer, DeviceInfo>() {
            @Override
            public void onResultBack(Integer code, DeviceInfo result, IOException exception) {
                requestId = 0;
                // The device reply's body is not read. Any reply ends the loading state and shows
                // whatever is already in bindInfo.
                dismissLoading();
                code.intValue();
                onDeviceInfoLoaded();
            }
        });
    }

    /** Shows the bound mail and phone number. */
    private void onDeviceInfoLoaded() {
        // Posted to the UI thread because this is reached from network callbacks. When the caller
        // is already on that thread, runOnUiThread runs the block at once.
        runOnUiThread(() -> {
            binding.firstText.setText(bindInfo.getEmail());
            binding.secondText.setText(bindInfo.getMobile());
        });
    }

    /**
     * Asks for the mail (or phone number) to bind; a malformed one is refused here, a valid one is
     * bound to the account on the server and shown.
     */
    private void showBindDialog(boolean mail) {
        EditText input = new EditText(this);
        // Mail entry combines the text class with the email-address variation. Phone entry uses
        // the phone class, which brings up a numeric keypad.
        input.setInputType(mail ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(mail ? R.string.person_bind_mail : R.string.person_bind_mobile)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // getButton returns null before show(), so the positive button gets its own listener only
        // after the dialog is shown. Replacing the listener this way also stops the dialog from
        // closing by itself, so a malformed value can be flagged while the dialog stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String value = input.getText().toString().trim();
            if (mail ? !RegularUtil.checkMailFormat(value) : !RegularUtil.isPhoneNumber(null, value)) {
                input.setError(getString(mail ? R.string.person_mail_malformed : R.string.person_mobile_malformed));
                return;
            }
            dialog.dismiss();
            showLoading();
            // One callback serves both bind requests and switches to the UI thread before touching
            // views. On any code other than RESULT_SUCCESS it shows a toast and leaves bindInfo
            // unchanged.
            ResponseCallback<Integer, LoginUserInfo> callback = (code, result, exception) -> runOnUiThread(() -> {
                dismissLoading();
                if (code != AccountApi.RESULT_SUCCESS) {
                    JAToast.show(this, R.string.person_bind_failed);
                    return;
                }
                // Only the field that was bound is copied from the reply, so the other shown value
                // stays as it was.
                if (mail) {
                    bindInfo.setEmail(result.getEmail());
                } else {
                    bindInfo.setMobile(result.getMobile());
                }
                onDeviceInfoLoaded();
            });
            if (mail) {
                AccountApi.getInstance().getUserApi().bindMail(cacheHelper.getAccessToken(), value, LoginUserInfo.class, callback);
            } else {
                AccountApi.getInstance().getUserApi().bindMobile(cacheHelper.getAccessToken(), value, LoginUserInfo.class, callback);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Hides the WeChat row when the area type is not 0 or the WeChat app is not installed. Its
        // click handler is still set, but a GONE view receives no taps.
        if (CacheHelper.getInstance().getAreaType() != 0 || !AccountHelper.getInstance().getWxApi().isWXAppInstalled()) {
            binding.thirdLayout.setVisibility(View.GONE);
        }

        binding.firstLayout.setOnClickListener(this::onMailClicked);
        binding.thirdLayout.setOnClickListener(this::onWeChatClicked);
        binding.secondLayout.setOnClickListener(this::onMobileClicked);
    }

    void onMailClicked(View view) {
        // The mail-loaded flag is set only by a successful user info reply, so the dialog cannot
        // open before that.
        if (bindInfo.isMailInit()) {
            showBindDialog(true);
        } else {

        }
    }

    void onWeChatClicked(View view) {
    }

    void onMobileClicked(View view) {
        // Like the mail row, the phone dialog opens only after the user info reply set the
        // phone-loaded flag.
        if (bindInfo.isMobileInit()) {
            showBindDialog(false);
        } else {

        }
    }
}
