package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.log.ans.UnfindTFHelpPopLogger;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.RoundBackgroundColorSpan;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.X35PlayErrorDialog;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

import org.json.JSONObject;

/**
 * Float-style display fragment. It places the top-corner tips, shows the low-battery and
 * ball-camera tags, and builds the error, repair and password dialogs.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {
    private boolean mIsFloatPanelShow;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    private void handleTopRightView() {
        // Half-screen style pushes the tip below a 60dp bar plus the status bar. Otherwise it sits
        // at the top edge. Landscape always uses a fixed 37dp.
        int statusBarHeight = ConvertUtils.dp2px(mIsSurfaceViewHalfScreenStyle ? 60 : 0) + (mIsSurfaceViewHalfScreenStyle ? StatusBarUtils.getStatusBarHeight(requireContext()) : 0);
        int landTopMargin = ConvertUtils.dp2px(37);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopTipLl.getLayoutParams();
        params.topMargin = mIsLandUI ? landTopMargin : statusBarHeight;
        params.gravity = mIsLandUI ? Gravity.START | Gravity.TOP : Gravity.END | Gravity.TOP;
        ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopTipLl.setLayoutParams(params);

        // The previous constraints are cloned, so the opposite horizontal anchor must be cleared.
        // Otherwise the view keeps both START and END and ends up centred. Landscape stacks
        // rightTopSubLl above lowBatteryTv at the start side. Portrait stacks lowBatteryTv above
        // rightTopSubLl at the end side.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopTipLl);
        if (mIsLandUI) {
            constraintSet.clear(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopSubLl.getId(), ConstraintSet.END);
            constraintSet.clear(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.getId(), ConstraintSet.END);

            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopSubLl.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopSubLl.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.getId(), ConstraintSet.TOP, ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopSubLl.getId(), ConstraintSet.BOTTOM);
        } else {
            constraintSet.clear(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopSubLl.getId(), ConstraintSet.START);
            constraintSet.clear(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.getId(), ConstraintSet.START);

            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopSubLl.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopSubLl.getId(), ConstraintSet.TOP, ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.getId(), ConstraintSet.BOTTOM);
        }
        constraintSet.applyTo(((MainFragmentDisplayFloatLayoutX35Binding) mBinding).rightTopTipLl);
    }

    /**
     * Channel used for battery reads and for the repair delete/add operations.
     */
    protected int mCurrentChannel;

    protected Options mDeviceOption;

    /**
     * Returns the battery level to show for mCurrentChannel, or -1 when it is unknown. A level
     * from the options counts only when the channel's battery status is non-empty and not "none",
     * compared case-insensitively.
     */
    private int getDisplayPower(DeviceWrapper wrapper) {
        int displayPower = -1;
        Options option = wrapper.getDevice().getOptions();
        String batteryStatus = option.getChannelBatteryStatus(mCurrentChannel);

        boolean isChargingOrFull = false;
        if (option.isGot()) {
            if (batteryStatus != null) {
                batteryStatus = batteryStatus.toLowerCase();
            }
            isChargingOrFull = !TextUtils.isEmpty(batteryStatus)
                    && !TextUtils.equals(batteryStatus, "none");
            if (isChargingOrFull && option.getChannelBattery(mCurrentChannel) != null) {
                displayPower = option.getChannelBattery(mCurrentChannel);
            }
        } else {
            // Options not yet fetched: the cached JSON for this connect key is swapped in as the
            // getting-option object, read, then the previous object is put back. This fallback
            // reads the same fields as the branch above.
            JSONObject oldOptions = null;
            // Only the swap itself is done under the fragment's lock.
            synchronized (this) {
                JSONObject cache = DevSettingOptionsHelper.getInstance().getCache(wrapper.getDevice().getConnectKey());
                if (cache != null) {
                    oldOptions = ((CommonOption) option).getGettingOptionObj();
                    ((CommonOption) option).setGettingOptionObj(cache);
                }
            }
            batteryStatus = option.getChannelBatteryStatus(mCurrentChannel);
            if (batteryStatus != null) {
                batteryStatus = batteryStatus.toLowerCase();
            }
            isChargingOrFull = !TextUtils.isEmpty(batteryStatus)
                    && !TextUtils.equals(batteryStatus, "none");
            if (isChargingOrFull && option.getChannelBattery(mCurrentChannel) != null) {
                displayPower = option.getChannelBattery(mCurrentChannel);
            }
            // The previous object is restored only when a cache was found and swapped in.
            if (oldOptions != null) {
                ((CommonOption) option).setGettingOptionObj(oldOptions);
            }
        }
        // Last fallback, used only when channel 0 is offline and nothing was found above. The
        // pooled power is accepted only within 0..100 inclusive and truncated, e.g. 87.9 shows as
        // 87.
        if (!wrapper.getDevice().isConnected(0) && displayPower == -1) {
            float power = DevPowerSignalInfoPool.getDevicePower(wrapper.getUID());
            if (power >= 0 && power <= 100) {
                displayPower = (int) power;
            }
        }
        return displayPower;
    }

    @Override
    public void checkShowLowBatteryTips() {
        // Hiding first means every early return below leaves the tip hidden. The tip is shown only
        // in live play, new style, on battery LTE devices.
        ThreadUtils.runOnUiThread(() -> {
            if (isDetached()) return;
            if (mBinding == null) return;

            ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.setVisibility(View.GONE); //先隐藏

            if (!mIsLive) return;
            if (!JAODMManager.mJAODMManager.getJaMe().getJingMaiStyle().isEnable())
                return;  //低电量提示只在新样式下显示

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            if (deviceWrapper == null) {
                return;
            }
            if (!deviceWrapper.isBatteryDev()) {
                return;
            }

            if(!deviceWrapper.getLTE().isSupport()){
                return;
            }
            int displayPower = getDisplayPower(deviceWrapper);
            // Shown for 0..19. -1 (unknown) never shows the tip. The message states the 20%
            // threshold.
            if(displayPower >= 0 && displayPower < 20){
                ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.setVisibility(View.VISIBLE);
                ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).lowBatteryTv.setText(
                        getString(R.string.message_Battery_lower_charge,"20%"));
            }
        });
    }

    @Override
    public void setBallCameraTagVisibility(boolean hasBallCamera) {
        ThreadUtils.runOnUiThread(() -> {
            if (isDetached()) {
                return;
            }
            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            if (deviceWrapper == null) {
                return;
            }
            // Triple-camera devices are the only ones whose tag changes. Other devices keep the
            // tag as it is.
            if (!deviceWrapper.isTripleCameraDevice()) { // 非三目摄像机不需要显示标签
                return;
            }
            if (mBinding == null) {
                return;
            }
            int visibility = hasBallCamera ? View.VISIBLE : View.GONE;

            // Skips the call when the visibility is already the requested value.
            if (((MainFragmentDisplayFloatLayoutX35Binding) mBinding).ballCameraTag.getVisibility() == visibility) {
                return;
            }
            ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).ballCameraTag.setVisibility(visibility);
        });
    }

    /**
     * Set elsewhere; used to choose the landscape or portrait tip layout.
     */
    private boolean mIsLandUI;

    private boolean mIsSurfaceViewHalfScreenStyle;

    @Override
    public void handlePTZSender() {
        // Re-applies play view visibility for the current float panel state.
        togglePlayViewVisibility(mIsFloatPanelShow);
    }

    /**
     * Pairs a substring to highlight with the listener span applied over it.
     */
    class ColorSpan {
        String target;
        ClickableSpan listener;

        ColorSpan(String target, ClickableSpan listener) {
            this.target = target;
            this.listener = listener;
        }
    }

    private boolean mIsLive;

    /**
     * Marks only the last occurrence of each target in content. A target that is not found gets no
     * spans. Each match gets three spans: the repair click action, the rounded background, and the
     * caller's listener.
     */
    private SpannableString colorSpan(String content, ColorSpan... target) {
        SpannableString spannableString = new SpannableString(content);
        for (ColorSpan span : target) {
            int start = content.lastIndexOf(span.target);
            int end = start + span.target.length();
            if (start >= 0 && end >= 0) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Repair runs as two chained sessions: delete the channel, then add it
                        // back. The second starts only if the delete returns 0. The loading and
                        // repair dialogs are dismissed only when the add also returns 0.
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        // 先删除通道
                        mDeviceOption.newGetSession()
                                .closeAfterFinish()
                                .usePassword()
                                .delChannelOperation(mCurrentChannel)
                                .addListener((device, code, extra1, extra2) -> {
                                    if (code == 0) {
                                        // 清除成功,再添加
                                        mDeviceOption.newGetSession()
                                                .closeAfterFinish()
                                                .usePassword()
                                                .addChannelOperation(mCurrentChannel)
                                                .addListener((device1, code1, extra3, extra4) -> {
                                                    if (code1 == 0) {
                                                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                                            mLoadingDialog.dismiss();
                                                        }
                                                        if (mDoorbellRepairedDialog != null && mDoorbellRepairedDialog.isShowing()) {
                                                            mDoorbellRepairedDialog.dismiss();
                                                        }
                                                    }
                                                })
                                                .commit();
                                    }
                                })
                                .commit();
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RoundBackgroundColorSpan(getResources().getColor(com.dalvafen.device.R.color.src_c1), getResources().getColor(R.color.src_c8)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span.listener, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Click does nothing. It only removes the underline, so the repair text keeps the rounded
     * background style.
     */
    private ClickableSpan obtainListener() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
    }

    private void showPlayErrorDialog(String toastMessage, String... message) {
        boolean isAlarmDeviceWithUnfindTF;
        // The buy-cloud variant applies only when the presenter allows it and the title is exactly
        // the "person alarm not exist" string. Only that case sets the device and channel and
        // uploads the popup log.
        isAlarmDeviceWithUnfindTF = mFloatWidgetPresenter.shouldShowBuyCloudTip()
            && getString(SrcStringManager.SRC_person_alarm_not_exist).equals(toastMessage);
        X35PlayErrorDialog errorDialog = new X35PlayErrorDialog(getContext());
        errorDialog.setShowBuyCLoudTips(isAlarmDeviceWithUnfindTF);
        if(isAlarmDeviceWithUnfindTF){
            errorDialog.setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
            errorDialog.setChannel(mFloatWidgetPresenter.getSelectChannel());
            uploadUnfindTFHelpPopLog();
        }

        // Set on every dialog. It only matters when the buy-cloud tips are shown.
        errorDialog.setOnBuyCloudClickListener(()->{
            mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_NO_TF_CARD_BUTTON.referTag);
        });
        errorDialog.show();
        errorDialog.setTitle(toastMessage);
        for (String chapter : message) {
            errorDialog.appendContent(chapter);
        }
    }

    private void uploadUnfindTFHelpPopLog() {
        UnfindTFHelpPopLogger logger = new UnfindTFHelpPopLogger();
        logger.DeviceID(mFloatWidgetPresenter.getDeviceWrapper().getUID());
        logger.Model(mFloatWidgetPresenter.getDeviceWrapper().getModel());
        logger.DeviceType(mFloatWidgetPresenter.getDeviceWrapper().getDeviceTypeName());
        logger.setChannelID(mFloatWidgetPresenter.getSelectChannel());
        logger.upload();
    }

    private CommonTipDialog mDoorbellRepairedDialog;

    /**
     * The dialog is built once and then reused. The text is chosen by isRingDoorbell on the first
     * call only, so later calls with a different flag show the first text.
     */
    private void showPlayErrorDialog(boolean isRingDoorbell) {
        if (mDoorbellRepairedDialog == null) {
            mDoorbellRepairedDialog = new CommonTipDialog(getContext());
            mDoorbellRepairedDialog.setTitleText(getString(SrcStringManager.SRC_preview_Code_connection));
            mDoorbellRepairedDialog.setConfirmText(getString(SrcStringManager.SRC_newbie_guide_text_1));

            CharSequence content = new SpannableStringBuilder();
            // Steps 1-3 are numbered, the repair line stays unnumbered as the clickable item, and
            // the last help line is step 4. Ring doorbells prepend help_5, so the steps run 1-4,
            // the repair line, then 5.
            String contentStr = String.format("1.%1$s\n2.%2$s\n3.%3$s\n%4$s\n4.%5$s", getString(SrcStringManager.SRC_preview_Code_connection_help_1)
                    , getString(SrcStringManager.SRC_preview_Code_connection_help_2), getString(SrcStringManager.SRC_preview_Code_connection_help_3), getString(SrcStringManager.SRC_Addevice_repairing)
                    , getString(SrcStringManager.SRC_preview_Code_connection_help_4));
            if (isRingDoorbell) {
                contentStr = String.format("1.%1$s\n2.%2$s\n3.%3$s\n4.%4$s\n%5$s\n5.%6$s", getString(SrcStringManager.SRC_preview_Code_connection_help_5), getString(SrcStringManager.SRC_preview_Code_connection_help_1)
                        , getString(SrcStringManager.SRC_preview_Code_connection_help_2), getString(SrcStringManager.SRC_preview_Code_connection_help_3), getString(SrcStringManager.SRC_Addevice_repairing)
                        , getString(SrcStringManager.SRC_preview_Code_connection_help_4));
            }
            ((SpannableStringBuilder) content).append(colorSpan(contentStr, new ColorSpan(getString(SrcStringManager.SRC_Addevice_repairing), obtainListener())));
            mDoorbellRepairedDialog.show();
            mDoorbellRepairedDialog.setCancelable(false);
            mDoorbellRepairedDialog.setCanceledOnTouchOutside(false);
            mDoorbellRepairedDialog.mTitleTv.setVisibility(View.VISIBLE);
            mDoorbellRepairedDialog.mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
            mDoorbellRepairedDialog.hideCancelBtn();
            // Needed for the ClickableSpans in the content to receive taps.
            mDoorbellRepairedDialog.mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            mDoorbellRepairedDialog.mContentTv.setLineSpacing(0, 1.2f);
            mDoorbellRepairedDialog.mContentTv.setText(content);
            mDoorbellRepairedDialog.mContentTv.setGravity(Gravity.LEFT);

            mDoorbellRepairedDialog.setTitleTopMargin(28.0F);
            mDoorbellRepairedDialog.setContentMargins(25.0F, 12.0F, 25.0F, 24.0F);
        }
        // Repeat calls only re-show the cached dialog if it is hidden.
        if (!mDoorbellRepairedDialog.isShowing()) {
            mDoorbellRepairedDialog.show();
        }
    }

    @Override
    public void onPlayTypeChange(boolean isLive) {
        mIsLive = isLive;
        checkShowLowBatteryTips();
    }

    private void showLimitOtherCardDialog() {
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());
        dialog.show();
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);
        dialog.mTitleTv.setText(SrcStringManager.SRC_devicelist_not_supported_prompt);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.mTitleTv.getLayoutParams();
        layoutParams.topMargin = ConvertUtils.dp2px(33);
        layoutParams.bottomMargin = ConvertUtils.dp2px(22);
        dialog.mTitleTv.setLayoutParams(layoutParams);
        dialog.mTitleTv.setGravity(Gravity.CENTER);
        dialog.mTitleTv.setPaddingRelative(ConvertUtils.dp2px(31),0,ConvertUtils.dp2px(31),0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnClickBtnListener((dialog2, view) -> dialog.dismiss());
        dialog.show();
    }

    private void refreshList() {
        // Reacts only to refresh type 1, the type requested here. After a 1000 ms delay it sends
        // the replay action through ContactBridge. mHandler must be set before this runs.
        DeviceListManager.getDefault().refresh(1, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int type, boolean hasAutoRefreshAction) {
                if (type != 1) {
                    return;
                }
                mHandler.postDelayed(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle_replay_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                }, 1000);
            }
        });
    }

    private void hideInputMethod() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getActivity().getWindow().getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from.
            if (view == null) return;
            IBinder binder = view.getWindowToken();
            if (binder != null && imm != null) {
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private LoadingDialog mLoadingDialog;
    private Handler mHandler;

    private DevicePwdDialog mInputNewPwdDialog;

    private void initForgotPasswdDialog(DeviceWrapper deviceWrapper) {
        // Any dialog held in mInputNewPwdDialog is dismissed before a new one is built. Without an
        // activity nothing is shown.
        if (mInputNewPwdDialog != null) {
            mInputNewPwdDialog.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());
        dialog.show();
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);
        dialog.mDescBottomTv.setVisibility(View.VISIBLE);
        int color = getActivity().getResources().getColor(R.color.src_text_c1);
        dialog.mDescBottomTv.setTextColor(color);
        String description;
        String title;
        // More than one channel is treated as NVR. Checks run in order: shared, multi-channel,
        // monopoly, then default. The first match sets the title and text.
        boolean isNvr = deviceWrapper.getChannelCount() > 1;
        if (deviceWrapper.isFromShare()) {
            description = getString(SrcStringManager.SRC_devicelist_contact_sharer_password);
            title = getString(SrcStringManager.SRC_hint);
        } else if(isNvr) {
                description = getString(SrcStringManager.SRC_add_forget_password_NVR_retrieve_desktop_software);
                title = getString(SrcStringManager.SRC_Addevice_forget_password);
        } else if (deviceWrapper.isMonopolyDevice()) {
            title = getString(SrcStringManager.SRC_hint);
            description = getString(SrcStringManager.SRC_adddevice_delete_reset_add);
            // Only the monopoly text drops the top margin and adds 29dp below.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.mDescBottomTv.getLayoutParams();
            layoutParams.topMargin=0;
            layoutParams.bottomMargin=ConvertUtils.dp2px(29);
            dialog.mDescBottomTv.setLayoutParams(layoutParams);
        } else {
                description = getString(SrcStringManager.SRC_devicelist_password_changed_new);
                title = getString(SrcStringManager.SRC_Addevice_forget_password);
        }

        dialog.mDescBottomTv.setText(description);
        dialog.mDescBottomTv.setGravity(Gravity.CENTER);
        dialog.mTitleTv.setText(title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.mTitleTv.getLayoutParams();
        layoutParams.topMargin = ConvertUtils.dp2px(30);
        layoutParams.bottomMargin = ConvertUtils.dp2px(17);
        dialog.mTitleTv.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnClickBtnListener((dialog1, view) -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
