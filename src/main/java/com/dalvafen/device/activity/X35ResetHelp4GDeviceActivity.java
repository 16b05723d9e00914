/*
 * Troubleshooting screen for a 4G device during setup: it shows the troubleshooting steps, offers
 * APN configuration outside China for devices with APN QR pairing, and can add feedback entries.
 * When opened from an add failure, it records the failure and asks the feedback helper for
 * settings. It shows the customer-service feedback view once the stored fail count reaches the
 * configured total. For devices with BLE matching, a DeviceLogFeedbackController drives a
 * log-feedback view whose visibility blocks the back key, and onBackPressed lets that controller
 * hold the exit before returning to the power-on guide when configuration attempts have failed.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.databinding.DeviceActivityResetHelp4gDeviceBinding;
import com.dalvafen.device.helper.AddDeviceFeedbackSlotHelper;
import com.dalvafen.device.helper.DeviceLogFeedbackController;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.pojo.device.AddDeviceFeedbackInfo;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.UDeskUrlHelper;

public class X35ResetHelp4GDeviceActivity extends BaseActivity {
    private DeviceSetupInfo mSetupInfo;
    /**
     * The intent default is also true, so callers must pass false explicitly to skip fail counting
     * and the feedback lookup.
     */
    private boolean mFromAddFail = true;

    public static final String INTENT_FROM_ADD_FAIL = "intent_from_fail";

    private DeviceActivityResetHelp4gDeviceBinding mBinding;

    /**
     * Set when the controller's confirm callback re-enters onBackPressed, so the second pass skips
     * the controller and really leaves.
     */
    private boolean mEnsureExit;

    private DeviceLogFeedbackController mFeedbackController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceActivityResetHelp4gDeviceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setODMColor(null);
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        mFromAddFail = getIntent().getBooleanExtra(INTENT_FROM_ADD_FAIL, true);

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the controller's onResume reports true, the log view is shown again, for example on
        // coming back from another screen.
        if (mFeedbackController != null && mFeedbackController.onResume()) {
            mBinding.feedbackLogView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 界面
     */
    private void initView() {
        // The ID slot falls back to an empty string when the setup info or its ID is missing.
        bindCommonDeviceAddTitleBar(mBinding.getRoot(),
                getString(R.string.adddevice_4g_network_troubleshooting),
                mSetupInfo == null || mSetupInfo.getEseeId() == null ? "" : mSetupInfo.getEseeId());
        // Three troubleshooting strings joined with newlines into one text view.
        String text2To4 = getString(R.string.adddevice_4g_network_troubleshooting_2) + "\n";
        text2To4 += getString(R.string.adddevice_4g_network_troubleshooting_3) + "\n";
        text2To4 += getString(R.string.adddevice_4g_network_troubleshooting_4);
        mBinding.tvTroubleshooting2To4.setText(text2To4);

        // The APN entry appears only for devices with APN QR pairing and only outside China.
        if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().hasAbilityAPNQRPairMatch()) {
            if (!CountryUtil.isInChina(this)) {
                mBinding.realSimCardHelpText6.setVisibility(View.VISIBLE);
                mBinding.realSimCardHelpTurnToApn.setVisibility(View.VISIBLE);
                mBinding.realSimCardHelpTurnToApn.setOnClickListener(v -> RouterUtil.build("/ModuleDevice/X35ConfigAPNActivity")
                        .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                        .navigation());
            }
        }

        if (mFromAddFail && mSetupInfo != null) {
            // The failure is counted before the helper request, so the comparison in onSuccess
            // already includes this attempt.
            AddDeviceFeedbackSlotHelper.recordAddFailCount(mSetupInfo.getEseeId());
            AddDeviceFeedbackSlotHelper.handleAddDeviceFeedbackInfo(mSetupInfo.getEseeId(), this, new CommonCallBack<AddDeviceFeedbackInfo>() {
                @Override
                public void onSuccess(AddDeviceFeedbackInfo data) {
                    // The response can arrive after the screen is gone, so no views are touched
                    // then.
                    if (isDestroyed()) {
                        return;
                    }
                    // Shows feedback only once the stored count reaches the server total. For
                    // example, with a total of 3, a count of 2 returns here and a count of 3
                    // continues.
                    if (AddDeviceFeedbackSlotHelper.getAddFailCount(mSetupInfo.getEseeId()) < data.getParams().getTotalFailCount()) {
                        return;
                    }
                    // The title-bar customer-service link is hidden while the feedback view takes
                    // its place.
                    mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setVisibility(View.GONE);
                    mBinding.failFeedbackView.setVisibility(View.VISIBLE);
                    mBinding.failFeedbackView.setOnServiceClickListener(() -> {
                        String uDeskUrl = UDeskUrlHelper.addDeviceFeedbackSplitParameters(data.getLanguage().getUrl(), mSetupInfo.getEseeId());

                        RouterUtil.build("/ModulePerson/OfflineCustomerMsgH5Activity")
                                .withString("after_device_name_h5_url", uDeskUrl)
                                .navigation();
                        AddDeviceFeedbackSlotHelper.uploadFeedbackClickLog(mSetupInfo.getEseeId(), mSetupInfo);


                    });
                    // Logged each time the feedback view is revealed; clicks are logged separately
                    // in the listener above.
                    AddDeviceFeedbackSlotHelper.uploadFeedbackShowLog(mSetupInfo.getEseeId(), mSetupInfo);
                }

                // Errors are ignored, so the screen simply stays without the feedback view.
                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        }

        if (mSetupInfo != null
                && mSetupInfo.getCodeExtra() != null
                && mSetupInfo.getCodeExtra().hasAbilityBleMatch()) {
            mFeedbackController = new DeviceLogFeedbackController(this, mSetupInfo, mBinding.feedbackLogView);
            if (mFeedbackController.startFeedback()) {
                mBinding.feedbackLogView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // While the log-feedback view is visible, the back key is swallowed here, but only when a
        // controller exists.
        if (mFeedbackController != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.feedbackLogView.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onBackPressed() {
        if (mFeedbackController != null && !mEnsureExit) {
            // The controller returns whether it consumed the back press. Its callback marks the
            // exit as confirmed and calls onBackPressed again, which then skips this block.
            boolean ignore = mFeedbackController.onBackPressed(v -> {
                mEnsureExit = true;
                onBackPressed();
            });
            if (ignore) {
                // Reset so a later back press asks the controller again.
                mEnsureExit = false;
                return;
            }
        }
        // After any failed configuration attempt, the power-on guide is started with CLEAR_TOP
        // before super finishes this screen.
        if (mSetupInfo != null && mSetupInfo.getConfigFailedCount() != 0) {
            Intent intent = new Intent(this, DevPowerOnGuideActivity.class);
            intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }
}
