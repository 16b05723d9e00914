package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.view.View;

import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.TFPlaybackExceptionDialog;
import com.bravora.modulemain.dialog.TFPlaybackLackDialog;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Hosts the playback-error widgets. Storage-card actions are routed through the FloatWidgetContact
 * presenter, and the cloud-mode switch is routed through ContactBridge.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    /**
     * Final, so every holder and every dialog listener built here talks to the same presenter for
     * the fragment's whole life.
     */
    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;
    /**
     * Must be set before error code 1 or 3 is handled, since both read isDeviceRecord() from it
     * without a null check.
     */
    protected DeviceWrapper mDeviceWrapper;

    /**
     * Holds only the most recently built exception dialog. Each code-3 click replaces it with a
     * new instance.
     */
    private TFPlaybackExceptionDialog mTFPlaybackExceptionDialog;
    /**
     * Holds only the most recently built lack dialog. Each code-1 click replaces it with a new
     * instance.
     */
    private TFPlaybackLackDialog mTFPlaybackLackDialog;

    /**
     * Inner (non-static) class, so it needs an outer fragment instance and can reach the
     * fragment's fields and methods directly.
     */
    public class FloatHolder {
        /**
         * getClass() is the runtime class, so a PlayErrorHolder reports "PlayErrorHolder", not
         * "FloatHolder".
         */
        private String mTag = getClass().getSimpleName();

        /**
         * The view argument is accepted but not stored or read here.
         */
        public FloatHolder(View view) {
        }

        public String getTag() {
            return mTag;
        }
    }

    public class PlayErrorHolder extends FloatHolder {

        public PlayErrorHolder(View root) {
            super(root);
        }

        /**
         * Dispatches a widget action by code: 1 and 2 are the missing-card actions, 3 to 5 are the
         * card-error actions. Any other code is ignored. The default label sits first, but Java
         * still matches the numbered cases before falling back to it.
         */
        void onActionClick(View v, int code) {
            switch (code) {
                default:
                    break;

                // storage card missing: show the help dialog
                case 1:
                    // A new dialog is created on every click rather than reusing the field.
                    mTFPlaybackLackDialog = new TFPlaybackLackDialog(getContext());
                    mTFPlaybackLackDialog.setDeviceRecordMode(mDeviceWrapper.isDeviceRecord());
                    // The upgrade-style tip and action button appear only when all of these hold:
                    // cloud is supported, no cloud plan is bought, and card-to-cloud strategy 2
                    // applies. Every other path gets the plain acknowledgement button.
                    if (mFloatWidgetPresenter.supportCloud()){
                        if (!mFloatWidgetPresenter.hasCloudBought()){
                            if (mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)){
                                // Only the button label depends on the trial check. The tip text
                                // and the button styling are the same on both sides.
                                if (mFloatWidgetPresenter.canBuyExperienceCloud()){
                                    mTFPlaybackLackDialog.setTips(true, getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                            .setActionButton(getString(
                                                    SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                } else {
                                    mTFPlaybackLackDialog.setTips(true, getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                            .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                }
                                // The click log calls the presenter again when the button is
                                // tapped, so its values reflect the state at click time, not at
                                // the time the dialog was built.
                                mTFPlaybackLackDialog.setListener(() -> {
                                    // The dialog passes the DIALOG refer tags, while codes 2 and 5
                                    // pass the PAGE tags. This keeps the two entry points to the
                                    // store distinguishable.
                                    handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                                    // btn_name repeats the same canBuyExperienceCloud() choice
                                    // that picked the button label, so the log matches what was
                                    // shown. Msg 3 marks the missing-card case.
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                            .putStatItem("Msg", 3)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                });
                                // The show event is logged while the dialog is being configured,
                                // before show() is called. Status here uses strategy 2, while the
                                // page-level click log below uses strategy 1.
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                        .putStatItem("Msg", 3)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            } else {
                                // Strategy 2 does not apply, so no tip text is passed and the
                                // button only acknowledges. Its listener logs the click and does
                                // nothing else.
                                mTFPlaybackLackDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                                mTFPlaybackLackDialog.setListener(() -> {
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", "我知道了")
                                            .putStatItem("Msg", 3)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                });
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 3)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }
                        } else {
                            // A cloud plan is already bought, so the store offer is skipped and
                            // the acknowledgement button is used.
                            mTFPlaybackLackDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                            mTFPlaybackLackDialog.setListener(() -> {
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 3)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            });
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                    .putStatItem("btn_name", "我知道了")
                                    .putStatItem("Msg", 3)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                        }
                    } else {
                        // The device has no cloud support, so the acknowledgement-only path runs
                        // regardless of purchase state or strategy.
                        mTFPlaybackLackDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mTFPlaybackLackDialog.setListener(() -> {
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", "我知道了")
                                    .putStatItem("Msg", 3)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    }
                    // Every branch above has set the tips, the button and the listener by this
                    // point. The dialog is shown only after that.
                    mTFPlaybackLackDialog.show();
                    if (isLandscapeDisplay()) { //横屏
                        // Called after show(), so the landscape adjustment is applied to the
                        // dialog that is already displayed.
                        mTFPlaybackLackDialog.fitLandUI();
                    }
                    // Logs the "view help" tap that opened the dialog. Status here uses strategy 1
                    // rather than strategy 2.
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card missing: go to the cloud store
                case 2:
                    // Goes straight to the store from the page without any dialog, using the PAGE
                    // refer tags.
                    handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag);
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card error: show the help dialog
                case 3:
                    // Mirrors code 1, with two differences: the tip is the card-abnormal text, and
                    // the listener also handles a second fix action.
                    mTFPlaybackExceptionDialog = new TFPlaybackExceptionDialog(getContext());
                    mTFPlaybackExceptionDialog.setDeviceRecordMode(mDeviceWrapper.isDeviceRecord());
                    // Same gate as code 1: the upgrade button appears only if cloud is supported,
                    // no plan is bought, and strategy 2 applies.
                    if (mFloatWidgetPresenter.supportCloud()) {
                        if (!mFloatWidgetPresenter.hasCloudBought()){
                            if (mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)){
                                if (mFloatWidgetPresenter.canBuyExperienceCloud()){
                                    mTFPlaybackExceptionDialog.setTips(true, getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                            .setActionButton(getString(
                                                    SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                } else {
                                    mTFPlaybackExceptionDialog.setTips(true, getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                            .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                                    R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                                }
                                // Unlike the lack dialog, this listener has two callbacks. The
                                // main button behaves as in code 1, and the fix action opens
                                // storage settings.
                                mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                                            @Override
                                            public void onActionClick() {
                                                handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                                        .putStatItem("Msg",  2)
                                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                            }

                                            @Override
                                            public void onFixActionClick() {
                                                // Every fix action builds the same bundle: the
                                                // device uid under uid_key and a fixed from value of
                                                // 23.
                                                Bundle param = new Bundle();
                                                param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                                param.putInt("from", 23);
                                                // The route is a string path, so a renamed or moved
                                                // activity breaks this call only at runtime.
                                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                                // The fix action is logged with its own btn_name,
                                                // which stays the same whichever main button label
                                                // was shown.
                                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                        .putStatItem("btn_name", "其他")
                                                        .putStatItem("Msg", 2)
                                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                            }
                                        });
                                // Msg 2 marks the card-error case in every log under this code, in
                                // contrast to Msg 3 for code 1.
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                        .putStatItem("Msg",  2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            } else {
                                // Strategy 2 does not apply. The main button only logs, but the
                                // fix action still opens storage settings.
                                mTFPlaybackExceptionDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                                mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                                    @Override
                                    public void onActionClick() {
                                        new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                .putStatItem("btn_name", "我知道了")
                                                .putStatItem("Msg", 2)
                                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                    }

                                    @Override
                                    public void onFixActionClick() {
                                        Bundle param = new Bundle();
                                        param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                        param.putInt("from", 23);
                                        RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                        new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                                .putStatItem("btn_name", "其他")
                                                .putStatItem("Msg", 2)
                                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                    }
                                });
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }
                        } else {
                            // A cloud plan is already bought, so there is no store offer. The fix
                            // action to storage settings is still offered.
                            mTFPlaybackExceptionDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                            mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                                @Override
                                public void onActionClick() {
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", "我知道了")
                                            .putStatItem("Msg", 2)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                }

                                @Override
                                public void onFixActionClick() {
                                    Bundle param = new Bundle();
                                    param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                    param.putInt("from", 23);
                                    RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                    new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                            .putStatItem("btn_name", "其他")
                                            .putStatItem("Msg", 2)
                                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                                }
                            });
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                    .putStatItem("btn_name", "我知道了")
                                    .putStatItem("Msg", 2)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                        }
                    } else {
                        // The device has no cloud support. The acknowledgement and
                        // storage-settings actions remain, with no store entry.
                        mTFPlaybackExceptionDialog.setTips(false, "").setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1), R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                            @Override
                            public void onActionClick() {
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }

                            @Override
                            public void onFixActionClick() {
                                Bundle param = new Bundle();
                                param.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                param.putInt("from", 23);
                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", param);
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "其他")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                            }
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 2)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    }
                    // The dialog is shown only after the listener is attached, so taps on either
                    // action are always handled.
                    mTFPlaybackExceptionDialog.show();
                    if (isLandscapeDisplay()) { //横屏
                        mTFPlaybackExceptionDialog.fitLandUI();
                    }
                    // Logs the "view help" tap for the card-error page. Status uses strategy 1,
                    // matching the other page-level logs.
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card error: switch to cloud playback mode
                case 4:
                    // The only key set is bundle_change_2_cloud_mode = true. Whatever receives it
                    // through ContactBridge decides how to switch.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bundle_change_2_cloud_mode", true);
                    // X35DisplayFloatFragment.this is needed because a bare this here would be the
                    // holder, not the fragment that implements ContactBridge.Bridge.
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                    // Logged with the same btn_name as the storage-settings fix action in code 3,
                    // but under the page-level event.
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "其他")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;

                // storage card error: go to the cloud store
                case 5:
                    // Same store entry as code 2, with the PAGE refer tags. It differs only in Msg
                    // 2, which tags the log as the card-error case.
                    handleCard2CloudGoStore(ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag, ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag);
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper())).upload();
                    break;
            }
        }
    }
}
