/*
 * Shows the email step of a good-review reward flow, with the activity title and an email address
 * the user copies to the clipboard. onCreate reads the editing info and a "from" value from the
 * intent, logs the page load, and saves the editing info as JSON in UserCache. Entering with from
 * 1 also sets step 2 and records the interruption time. Entering with from 2 while the step is 2
 * shows a welcome-back dialog that counts down three seconds and dismisses itself. Copying the
 * email, by link or button, logs the click, clears the saved state, posts a close event and shows
 * a dialog that leads back to the main screen.
 */
package com.bravora.modulemain.activity.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;

import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.SpanText;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.pojo.device.GoodReviewEditingInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseActivity;
import com.bravora.modulemain.databinding.ActivityAppRewardsCopyBinding;
import com.bravora.modulemain.helper.GoodReviewHelper;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;

public class AppRewardsCopyActivity extends BaseActivity {

    private ActivityAppRewardsCopyBinding mBinding;
    /**
     * Created on the first copy and reused afterwards, so later copies only show it again.
     */
    private CommonTipDialog copyDialog;
    private GoodReviewEditingInfo mGoodReviewEditingInfo;
    /**
     * Created once per activity; the countdown's onFinish and onDestroy dismiss it.
     */
    private CommonTipDialog mSecondBackDialog;
    /**
     * Non-null while a countdown runs; cleared on finish, on confirm and in onDestroy.
     */
    private CountDownTimer mCountdownTimer;
    /**
     * 1, the default, marks the flow as interrupted here; 2 with a saved step of 2 triggers the
     * welcome-back dialog.
     */
    private int mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mBinding = ActivityAppRewardsCopyBinding.inflate(getLayoutInflater());
        // Binds the shared title bar views inside the inflated layout so the title and back button
        // can be set.
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        setContentView(mBinding.getRoot());
        if (getIntent() != null) {
            mGoodReviewEditingInfo = (GoodReviewEditingInfo) getIntent().getSerializableExtra("editing_good_review_info");
            mFrom = getIntent().getIntExtra("from", 1);
        }
        GoodReviewHelper.uploadGoodReviewEditingLogger(EventSourceDefine.RATE_LOAD_COPY_EMAIL_PAGE, mGoodReviewEditingInfo);
        mCommonIncludeBinding.commonTitleTv.setText(R.string.feedback);
        mCommonIncludeBinding.commonTitleBackFl.setOnClickListener(view -> finish());
        // The editing info and its activity info must be present here, since the email feeds the
        // instruction text, the link and the button.
        String email = mGoodReviewEditingInfo.getActivityInfo().getEmail();
        String htmlText = String.format(getString(R.string.invite_user_to_comment_participate_send_email), email);
        // Highlight the email address and make it clickable
        SpanText spanText = new SpanText(htmlText);
        spanText.setSpanText(email).setTextColor(getResources().getColor(R.color.src_text_c68)).setBold(false).setClickableSpan(getResources().getColor(R.color.src_text_c68), view -> {
            copyEmailToClipboard(email);
            showCopyDialog();
        });
        mBinding.tvMethodDetail.setText(spanText);
        // Required for the clickable span to receive clicks
        mBinding.tvMethodDetail.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvMethodDetail.setHighlightColor(Color.TRANSPARENT);
        String contentDetail = getString(R.string.invite_user_to_comment_participate_tip_1) +
                "\n" + getString(R.string.invite_user_to_comment_participate_tip_2);
        mBinding.tvContentDetail.setText(contentDetail);
        mBinding.btnCopy.setOnClickListener(view -> {
            copyEmailToClipboard(email);
            showCopyDialog();
        });
        mBinding.tvTitle.setText(mGoodReviewEditingInfo.getActivityInfo().getTitle());
        // Setting step 2 before the JSON save below means the stored copy carries the new step,
        // which a later entry with from 2 checks.
        if (mFrom == 1) {
            mGoodReviewEditingInfo.setStep(2);
            // Remember when the editing flow was interrupted
            UserCache.getInstance().setListGoodReviewsDialogEditInterruptTime(System.currentTimeMillis());
        }
        // Saved on every entry, so the cached JSON matches the current editing info until a copy
        // clears it.
        UserCache.getInstance().setListGoodReviewsDialogEditInterruptTimeData(JsonUtils.toJson(mGoodReviewEditingInfo));
        if (mFrom == 2 && mGoodReviewEditingInfo.getStep() == 2) {
            showSecondBackDialog();
        }
        // The tip appears only when the device id is still found in the device list; a device
        // named Cam with id 123 adds "Cam(123)" after the tip text.
        if (mGoodReviewEditingInfo.isShouldMarkSpecialDevice()) {
            String deviceId = mGoodReviewEditingInfo.getDeviceInfo().getDeviceId();
            DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(deviceId);
            if (deviceWrapper != null) {
                mBinding.tvMarkDeviceTip.setVisibility(View.VISIBLE);
                String tip = getString(R.string.invite_user_to_comment_associated_device);
                mBinding.tvMarkDeviceTip.setText(String.format(tip + "%1$s(%2$s)", deviceWrapper.getNickname(), deviceId));
            }
        }
    }

    /**
     * Shows the welcome-back dialog, which closes itself after a short countdown.
     */
    private void showSecondBackDialog() {
        if (mSecondBackDialog == null) {
            mSecondBackDialog = new CommonTipDialog(this);
            mSecondBackDialog.show();
            mSecondBackDialog.mContentTv.setText(getString(R.string.invite_user_to_comment_welcome_back));
            mSecondBackDialog.setContentMargins(32, 36, 32, 34);
            mSecondBackDialog.hideCancelBtn();
            mSecondBackDialog.mConfirmBtn.setText(String.format(getString(R.string.invite_user_to_comment_welcome_back_continue), "3"));
            mSecondBackDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mSecondBackDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void cancel(View v) {
                }

                @Override
                public void confirm(View v) {
                    if (mCountdownTimer != null) {
                        mCountdownTimer.cancel();
                        mCountdownTimer = null;
                    }
                }

                @Override
                public void dismiss(boolean isCancel) {
                }
            });
        }

        if (!mSecondBackDialog.isShowing()) {
            mSecondBackDialog.show();
        }

        // A new timer starts on every call, whether the dialog was just created or reused.
        mCountdownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isDestroyed()) return;
                if (mSecondBackDialog == null || !mSecondBackDialog.isShowing())
                    return;
                // Shows whole seconds left plus one: about 2,990 ms left gives 2 + 1 = 3, about
                // 1,990 ms gives 2, and about 990 ms gives 1.
                mSecondBackDialog.mConfirmBtn.setText(String.format(getString(R.string.invite_user_to_comment_welcome_back_continue), (millisUntilFinished / 1000 + 1) + ""));
            }

            @Override
            public void onFinish() {
                // Timer callbacks can arrive after the activity is destroyed, so they return early
                // then.
                if (isDestroyed()) return;
                if (mSecondBackDialog != null && mSecondBackDialog.isShowing()) {
                    mSecondBackDialog.dismiss();
                }

                if (mCountdownTimer != null) {
                    mCountdownTimer.cancel();
                    mCountdownTimer = null;
                }
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, and dismissing the dialog avoids leaving its window
        // attached to a destroyed activity.
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }

        if (mSecondBackDialog != null) {
            mSecondBackDialog.dismiss();
            mSecondBackDialog = null;
        }
    }

    private void showCopyDialog() {
        GoodReviewHelper.uploadGoodReviewEditingLogger(EventSourceDefine.RATE_CLICK_COPY_EMAIL, mGoodReviewEditingInfo);
        // The flow is completed, so clear the saved interruption state
        UserCache.getInstance().setListGoodReviewsDialogEditInterruptTimeData("");
        UserCache.getInstance().setListGoodReviewsDialogEditInterruptTime(0L);
        // Posts false on the "action_close_good_review_tip_view" channel to any observers of it.
        LiveDataBus.getInstance().with("action_close_good_review_tip_view", Boolean.class).postValue(false);
        if (copyDialog == null) {
            copyDialog = new CommonTipDialog(this);
            copyDialog.show();
            copyDialog.hideCancelBtn();
            // Back presses and outside touches cannot dismiss this dialog, so confirm is the only
            // way out of it.
            copyDialog.setCancelable(false);
            copyDialog.setCanceledOnTouchOutside(false);
            copyDialog.mContentTv.setText(getString(R.string.invite_user_to_comment_email_address_copyed));
            copyDialog.mContentTv.setTextSize(15);
            copyDialog.setContentMargins(32, 36, 32, 34);
            copyDialog.mConfirmBtn.setText(getString(R.string.invite_user_to_comment_close_page));
            copyDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            copyDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void cancel(View v) {

                }

                @Override
                public void confirm(View v) {
                    Intent intent = new Intent(AppRewardsCopyActivity.this, X35MainActivity.class);
                    // CLEAR_TOP with NEW_TASK brings an existing main activity to the front and
                    // finishes the activities above it, this page included.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    copyDialog.dismiss();
                }

                @Override
                public void dismiss(boolean isCancel) {
                }
            });

        }
        if (!copyDialog.isShowing()) {
            copyDialog.show();
        }
    }

    /**
     * Copies the email address to the system clipboard.
     *
     * @param email email address
     */
    private void copyEmailToClipboard(String email) {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "email"; if the clipboard service is unavailable the copy is
        // skipped without error.
        ClipData clipData = ClipData.newPlainText("email", email);
        if (manager != null) {
            manager.setPrimaryClip(clipData);
        }
    }
}
