package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.device.cloud.log.CloudStorageMigrationTipsLogger;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.log.ans.DeviceOfflineHelpPopLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.helper.LteDevCloudHelper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Overlay layer of the display page. At most one float prompt lives in floatTipContainerFl,
 * tracked by mFloatHolder.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;
    private ViewHelper mPlayPanel;
    private int mRecordVisibleTimeout = -1;
    private SimpleDateFormat mRecordTimeFormat;
    private DevicePwdDialog mInputNewPwdDialog;
    private final DeviceListHelper mListHelper;
    protected DeviceWrapper mDeviceWrapper;
    private int mBatteryStatus;
    private int mBattery;
    private int mBatteryFormType;
    private boolean mIsBatteryShow;
    private boolean mPreviewAffectSecurity;

    public class FloatHolder {
        private String mTag;

        public FloatHolder(View contentView) {
            // The tag is the runtime subclass name, e.g. "CloudBuyTipHolder", not "FloatHolder".
            mTag = getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }

    public class ReplayAndPlayNextHolder extends FloatHolder {

        void onReplay(View view) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_replay", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }

        void onPlayNext(View view) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_next", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }

        public ReplayAndPlayNextHolder(View contentView) {
            super(contentView);
            contentView.findViewById(R.id.display_float_replay_tv).setOnClickListener(this::onReplay);
            contentView.findViewById(R.id.display_float_play_next_tv).setOnClickListener(this::onPlayNext);
        }
    }

    public class CloudBuyTipHolder extends FloatHolder {
        LinearLayout mBenefitsLl;
        TextView mTipTv;
        TextView mGotoBuyTv;
        TextView mAdTv;
        TextView mTitleTv;

        public CloudBuyTipHolder(View contentView) {
            super(contentView);
            mBenefitsLl = contentView.findViewById(R.id.benefits_ll);
            mTipTv = contentView.findViewById(R.id.display_float_cloud_buy_tips_tv);
            mGotoBuyTv = contentView.findViewById(R.id.display_float_goto_buy_tv);
            mAdTv = contentView.findViewById(R.id.display_float_cloud_buy_tips_ad_tv);
            mTitleTv = contentView.findViewById(R.id.display_float_cloud_buy_title_tv);
        }
    }

    public class CloudUpgradeTipHolder extends FloatHolder {
        TextView mGotoUpgradeTv;

        public CloudUpgradeTipHolder(View contentView) {
            super(contentView);
            mGotoUpgradeTv = contentView.findViewById(R.id.display_float_goto_upgrade_tv);
        }
    }

    /**
     * Mirrors the single child of floatTipContainerFl; null whenever the container has been
     * cleared.
     */
    private FloatHolder mFloatHolder;
    private boolean mCanShowCloudMigration;

    private void hidePlayError() {
        clearFloatContent();
    }

    public void showPlayPrompt(String info, int iconId) {
        hidePlayButton();
        PlayTipHolder holder = null;
        // Reuses a holder of the same type to avoid re-inflating. Any other content is cleared
        // first, because the container holds one prompt at a time.
        if (mFloatHolder instanceof PlayTipHolder) {
            holder = (PlayTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View contentView = addFloatContent(R.layout.main_layout_display_float_play_tip_x35);
            if (contentView != null) {
                holder = new PlayTipHolder(contentView);
                mFloatHolder = holder;
            }
        }
        if (holder != null) {
            holder.mTipTv.setText(info);
            holder.checkTextLine(4, 10f);

            // Negative hides the icon, and zero selects the default package icon. A positive id
            // sets the image but does not change visibility.
            if (iconId < 0) {
                holder.mTipIv.setVisibility(View.GONE);
            } else {
                if (iconId == 0) {
                    iconId = R.mipmap.icon_video_package;
                }
                holder.mTipIv.setImageResource(iconId);
            }
        }
    }

    public void hidePlayPrompt() {
        clearFloatContent();
    }

    public void hideReplayAndPlayNextPrompt() {
        clearFloatContent();
    }

    /**
     * Unlike the other prompts, this always clears and re-inflates, even when the same prompt is
     * showing.
     */
    public void showReplayAndPlayNextPrompt() {
        clearFloatContent();
        hidePlayButton();
        View contentView = addFloatContent(R.layout.main_layout_display_float_replay_and_play_next);
        if (contentView != null) {
            mFloatHolder = new ReplayAndPlayNextHolder(contentView);
        }
    }

    public void showCloudBuyPrompt(String title,String bold, String desc, String button, boolean isFree) {
        togglePlayViewVisibility(false);
        hidePlayButton();
        CloudBuyTipHolder holder = null;
        if (mFloatHolder instanceof CloudBuyTipHolder) {
            holder = (CloudBuyTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View contentView = addFloatContent(R.layout.main_layout_display_float_cloud_buy_tip);
            if (contentView != null) {
                holder = new CloudBuyTipHolder(contentView);
                mFloatHolder = holder;
            }
        }
        if (holder != null) {
            holder.mTipTv.setText(desc);
            holder.mGotoBuyTv.setText(button);
            holder.mAdTv.setVisibility(isFree ? View.GONE : View.VISIBLE);

            // The title view may be absent from the inflated layout, hence the null check.
            if (holder.mTitleTv != null) {
                if (TextUtils.isEmpty(title)) {
                    holder.mTitleTv.setVisibility(View.GONE);
                } else {
                    holder.mTitleTv.setVisibility(View.VISIBLE);
                    // Colours only when bold is a substring of title. genBuyCloudSpannableString
                    // repeats this check, so it is also safe to call on its own.
                    if (!TextUtils.isEmpty(bold) && !TextUtils.isEmpty(title) && title.contains(bold)) {
                        holder.mTitleTv.setText(genBuyCloudSpannableString(title, bold));
                    } else {
                        holder.mTitleTv.setText(title);
                    }
                }
            }

            ViewGroup.LayoutParams params = holder.mBenefitsLl.getLayoutParams();
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
            // Uses widthPixels in portrait and heightPixels otherwise, so the panel matches the
            // portrait screen width in either orientation.
            params.width = isPortrait() ? dm.widthPixels : dm.heightPixels;
            holder.mBenefitsLl.setLayoutParams(params);

            holder.mGotoBuyTv.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The buy and upgrade buttons send the same value, so the receiver cannot tell
                // them apart.
                bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            });
        }
    }

    private SpannableString genBuyCloudSpannableString(String title, String bold) {
        if (!TextUtils.isEmpty(bold) && !TextUtils.isEmpty(title) && title.contains(bold)) {
            SpannableString spannable = new SpannableString(title);
            // Only the first occurrence is coloured, e.g. title "Get 7 days", bold "7 days" spans
            // chars 4 to 10.
            int start = title.indexOf(bold);
            int end = start + bold.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.src_text_c63));
            // INCLUSIVE_EXCLUSIVE: text inserted at the span start takes the colour, text appended
            // at its end does not.
            spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannable;
        } else {
            return new SpannableString(title);
        }
    }

    public void showCloudUpgradePrompt() {
        hidePlayButton();
        CloudUpgradeTipHolder holder = null;
        if (mFloatHolder instanceof CloudUpgradeTipHolder) {
            holder = (CloudUpgradeTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View contentView = addFloatContent(R.layout.main_layout_display_float_cloud_upgrade_tip);
            if (contentView != null) {
                holder = new CloudUpgradeTipHolder(contentView);
                mFloatHolder = holder;
            }
        }
        if (holder != null) {
            holder.mGotoUpgradeTv.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            });
        }
    }

    public void hideCloudBuyPrompt() {
        clearFloatContent();
    }

    @Override
    public void showRecordStatus(int time) {
        if (mRecordTimeFormat == null) {
            mRecordTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            // GMT keeps the offset at zero; a local zone would add its UTC offset to every
            // recording duration.
            mRecordTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        // DateFormat.format(Object) reads the int as milliseconds since the epoch; with the GMT
        // zone this prints elapsed time, e.g. 3725000 gives "01:02:05". HH wraps at 24 hours, so
        // 90000000 also shows "01:00:00".
        mBinding.displayFloatRecordStatusTv.setText(mRecordTimeFormat.format(time));
        mBinding.displayFloatRecordStatusV.setVisibility(View.VISIBLE);
        mBinding.displayFloatRecordStatusLl.setVisibility(View.VISIBLE);
        TimeoutManager.getInstance().doTask(mRecordVisibleTimeout);
    }

    @Override
    public void hideRecordStatus() {
        mBinding.displayFloatRecordStatusLl.setVisibility(View.GONE);
        TimeoutManager.getInstance().cancelTask(mRecordVisibleTimeout);
    }

    @Override
    public void showBatteryInfo(String status, int battery, boolean charging) {
        String value = battery + "%";
        // Out-of-range levels blank the percentage text, but in the "ok" branch the raw value
        // still goes to setPower.
        if (battery < 0 || battery > 100) {
            value = "";
        }

        Configuration configuration = getResources().getConfiguration();
        // In landscape only the flag is recorded and the layout's visibility is left untouched.
        // Portrait shows the layout directly.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsBatteryShow = true;
        } else {
            mBinding.displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }

        BatteryView.Builder builder = new BatteryView.Builder();
        // Any unrecognised status, including null, falls through to the unknown branch.
        if ("ok".equals(status)) {
            if (charging) {
                // charging
                builder.setBatteryMode(2);
                builder.setPaintColor(getResources().getColor(R.color.src_white));
            } else {
                // normal
                builder.setPower(battery);

                // At 15 or below the low-battery colour is used, inclusive of 15.
                if (battery <= 15) {
                    builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
                } else {
                    builder.setPaintColor(getResources().getColor(R.color.src_white));
                }
            }
        } else if ("low_power".equals(status)) {
            // low power
            builder.setPower(0);
            builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
        } else if ("none".equals(status)) {
            // none
            mBinding.displayFloatBatteryLl.setVisibility(View.GONE);
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIsBatteryShow = false;
            }
            // Returns before the text update, so the previous percentage text stays in the hidden
            // layout.
            return;
        } else {
            // unknow
            builder.setBatteryMode(1);
            builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
        }

        mBinding.displayFloatBatteryBv.updateBatteryInfo(builder.build());
        mBinding.displayFloatBatteryTv.setText(value);
    }

    @Override
    public void changeControlCurtain(boolean show) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("event_change_curtain", show);
        ContactBridge.sendByStick(this, bundle);
    }

    protected void onPlayClicked(View view) {
        Bundle bundle = new Bundle();
        // Asks for the opposite of the current pressed state, and flips the button only when the
        // receiver returns Boolean true. Null or any non-Boolean reply counts as refused.
        bundle.putBoolean("play_action", !mPlayPanel.isPressed());
        boolean result = false;
        Object obj = ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        if (obj instanceof Boolean) {
            result = (boolean) obj;
        }
        if (result) {
            mPlayPanel.setPressed(!mPlayPanel.isPressed());
        }
    }

    protected void onClickedCancelMobileDataTips() {
        if (mBinding != null) {
            mBinding.mobileDataTipsLl.setVisibility(View.GONE);
        }
    }

    protected void onClickedCancelBatterySaveTips() {
        if (mBinding != null && mDeviceWrapper != null) {
            mBinding.batteryDataTipsLl.setVisibility(View.GONE);
            // Stores the dismissal time together with the device UID, form type and status.
            HabitCache.setShowBatterySaveTips(
                    mDeviceWrapper.getUID(),
                    System.currentTimeMillis(),
                    mBatteryFormType,
                    mBatteryStatus
            );
            // Status 16 selects the first exit event, and every other status selects the second.
            // Form type 1 selects the first position label, anything else the second.
            new NewAliStatLog(mBatteryStatus == 16
                    ? EventSourceDefine.ST_POWER1_SAVING_EXIT : EventSourceDefine.ST_POWER2_SAVING_EXIT, "ImageView", "appDevice")
                    .putStatItem("position", mBatteryFormType == 1 ? "实时预览页" : "回放页")
                    .putStatItem("battery", mBattery)
                    .upload();
        }
    }

    protected void onChannelClicked(View view) {
        // Opens the channel dialog only when checkRecording() returns true.
        if (mFloatWidgetPresenter.checkRecording()) {
            showChannelDialog(view);
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private View addFloatContent(int resId) {
        // Returns null when detached from an activity, so every caller must handle a null view and
        // leave mFloatHolder unchanged.
        if (getActivity() == null) {
            return null;
        }
        View contentView = LayoutInflater.from(getActivity())
                .inflate(resId, mBinding.floatTipContainerFl, false);
        mBinding.floatTipContainerFl.addView(contentView);
        mBinding.floatTipContainerFl.setVisibility(View.VISIBLE);
        return contentView;
    }

    private void clearFloatContent() {
        // State is reset only when the container has children; on an empty container mFloatHolder
        // and mPreviewAffectSecurity are left as they are.
        if (mBinding.floatTipContainerFl.getChildCount() > 0) {
            mBinding.floatTipContainerFl.removeAllViews();
            mBinding.floatTipContainerFl.setVisibility(View.GONE);
            mFloatHolder = null;
            mPreviewAffectSecurity = false;
        }
    }

    private void uploadDeviceOfflineHelpPopLog(){
        DeviceOfflineHelpPopLogger logger = new DeviceOfflineHelpPopLogger();
        // getDeviceWrapper() must be non-null here, because it is dereferenced without a check.
        logger.DeviceID(mFloatWidgetPresenter.getDeviceWrapper().getUID());
        logger.Model(mFloatWidgetPresenter.getDeviceWrapper().getModel());
        logger.DeviceType(mFloatWidgetPresenter.getDeviceWrapper().getDeviceTypeName());
        logger.setChannelID(mFloatWidgetPresenter.getSelectChannel());
        logger.upload();
    }

    @Override
    public void showMobileDataTips(boolean isShow) {
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        // Dual-camera devices that are not binocular delegate to mIDisplayView and never touch
        // this fragment's tip bar.
        if (wrapper != null && wrapper.isDualCameraDevice() && !wrapper.isBinocularDevice()) {
            mIDisplayView.showMobileDataTips(isShow);
            return;
        }

        if (isShow) {
            mBinding.mobileDataTipsLl.setVisibility(View.VISIBLE);
        } else {
            onClickedCancelMobileDataTips();
        }
    }

    @Override
    public void showSteamDisconnectStatus() {
        // Never replaces float content that is already showing, so an existing prompt wins over
        // the disconnect notice.
        if (mBinding.floatTipContainerFl.getChildCount() > 0) {
            return;
        }
        String info = getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security);
        showPlayError(info, false, true);

        Bundle bundle = new Bundle();
        bundle.putBoolean("preview_video_played_onwatched_affect_informa_security", true);
        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        // Set last, after the notice is shown; clearFloatContent resets it when the notice is
        // removed.
        mPreviewAffectSecurity = true;
    }

    private void showInputPasswordDialog() {
        if (getActivity() == null) {
            return;
        }

        // Shared devices never get the password dialog; they go straight to the forgot-password
        // flow.
        if (mFloatWidgetPresenter.getDeviceWrapper().isFromShare()) {
            initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper());
            return;
        }

        // The dialog is built and styled once and kept; later calls only reset the hint.
        if (mInputNewPwdDialog == null) {
            mInputNewPwdDialog = new DevicePwdDialog(getActivity());
            mInputNewPwdDialog.show();
            mInputNewPwdDialog.mPwdEt.setHint("");
            mInputNewPwdDialog.setCanceledOnTouchOutside(true);
            mInputNewPwdDialog.setConfirmDismiss(false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mInputNewPwdDialog.mPwdEt.getLayoutParams();
            layoutParams.setMarginStart(ConvertUtils.dp2px(51));
            layoutParams.setMarginEnd(ConvertUtils.dp2px(51));
            mInputNewPwdDialog.mPwdEt.setLayoutParams(layoutParams);
            mInputNewPwdDialog.mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mInputNewPwdDialog.mCancelBtn.setVisibility(View.VISIBLE);
            mInputNewPwdDialog.mDescBottomTv.setVisibility(View.VISIBLE);
            mInputNewPwdDialog.mDescBottomTv.setText(getString(SrcStringManager.SRC_forgot_password));
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mInputNewPwdDialog.mTitleTv.getLayoutParams();
            titleLayoutParams.topMargin = ConvertUtils.dp2px(30);
            mInputNewPwdDialog.mTitleTv.setLayoutParams(titleLayoutParams);
            mInputNewPwdDialog.mCancelBtn.setOnClickListener(v -> mInputNewPwdDialog.dismiss());
        } else {
            mInputNewPwdDialog.mPwdEt.setHint("");
        }

        // Listeners are reassigned on every call, so they use the presenter's current device
        // wrapper.
        mInputNewPwdDialog.mDescBottomTv.setOnClickListener(view -> initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper()));

        mInputNewPwdDialog.setOnClickBtnListener((oldPwd, newPwd) -> {
            hideInputMethod();
            showX35Loading();
            mListHelper.modifyServerPassword(mFloatWidgetPresenter.getDeviceWrapper(), newPwd, 1, command -> {
                // The reply may arrive after the fragment is detached; in that case no UI is
                // touched.
                if (getActivity() == null) {
                    return;
                }
                dismissX35Loading();
                // Only type 17 closes the dialog. Result 1 refreshes the list, and any other
                // result asks for a replay.
                if (command.type == 17) {
                    mInputNewPwdDialog.dismiss();
                    if (command.result == 1) {
                        refreshList();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("bundle_replay_action", true);
                        ContactBridge.send(this, bundle);
                    }
                }
            });
        });
        // The first creation already showed the dialog, so this avoids showing it twice.
        if (!mInputNewPwdDialog.isShowing()) {
            mInputNewPwdDialog.show();
        }
    }

    @Override
    public void showTransferCloudTips() {
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        // Only own, non-shared devices get the tip, and only when findFirstBoughtChannel() is
        // negative.
        if (wrapper != null && !wrapper.isFromShare() && wrapper.getCloud().findFirstBoughtChannel() < 0) {
            // LTE devices that are not allowed to buy cloud never see the tip.
            if (wrapper.getLTE().isSupport() && !LteDevCloudHelper.getInstance().isAllowBuyCloud(wrapper)) {
                mBinding.transferCloudLl.setVisibility(View.GONE);
                return;
            }
            mBinding.transferCloudLl.setVisibility(mCanShowCloudMigration ? View.VISIBLE : View.GONE);
            // Listeners are set even when mCanShowCloudMigration keeps the bar hidden.
            mBinding.transferCloudSl.setOnClickListener(v -> mFloatWidgetPresenter.gotoCloudMigrateIfCan());
            mBinding.transferCloudIv.setOnClickListener(v -> {
                mFloatWidgetPresenter.closeCloudMigrateTips();
                mBinding.transferCloudLl.setVisibility(View.GONE);
            });
            // Logged only when the tip is actually made visible.
            if (mCanShowCloudMigration) {
                CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                logger.tipPosition("设备预览页");
                logger.upload();
            }
        } else {
            mBinding.transferCloudLl.setVisibility(View.GONE);
        }
    }
}
