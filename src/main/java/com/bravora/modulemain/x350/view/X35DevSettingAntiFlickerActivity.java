/*
 * Anti-flicker settings screen on top of the common list base: it supplies the title and connects
 * list taps and switch toggles to the view model by item tag. Opening or closing the
 * power-frequency dialog is never done directly on tap. The tap asks the view model, which answers
 * through show and dismiss events observed here. The dialog is built on first show and the same
 * instance is reused afterwards.
 */
package com.bravora.modulemain.x350.view;

import android.content.res.ColorStateList;

import com.bravora.commonutils.utils.Opt;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingAntiFlickerVM;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingBottomCheckboxDialog;
import com.bravora.modulesrc.SrcStringManager;

public class X35DevSettingAntiFlickerActivity extends X35DevSettingCommonListActivity<X35DevSettingAntiFlickerVM> {

    private X35DevSettingBottomCheckboxDialog mPowerFrequencyDialog;

    @Override
    protected String getTitleBarName() {
        return getString(SrcStringManager.SRC_devicesetting_anti_flicker);
    }

    @Override
    protected void initData(X35DevSettingAntiFlickerVM model) {
        // Items of type 1 are ignored. Other items are dispatched by tag, and only the
        // power-frequency tag triggers anything here.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            X35SettingItem item = (X35SettingItem) baseQuickAdapter.getItem(position);
            if (item.getItemType() == 1) {
                return;
            }

            if (item.getItemTag().equals("frames_setting_item_power_frequency")) {
                viewModel.handleShowPowerFrequencyDialog();
            }
        });

        // The event content is read once through getContentInfNotHandled. A null result means
        // there is nothing to show, so no dialog is created.
        viewModel.getShowPowerFrequencyDialog().observe(this, booleanEvent -> {
            Opt.ofNullable(booleanEvent.getContentInfNotHandled())
                    .ifPresent(this::showPowerFrequencyDialog);
        });

        // Dismissing is skipped when the dialog was never built, since the dismiss event may
        // arrive before any show.
        viewModel.getDismissPowerFrequencyDialog().observe(this, booleanEvent -> {
            if (booleanEvent.getContentInfNotHandled() != null && mPowerFrequencyDialog != null) {
                mPowerFrequencyDialog.dismiss();
            }
        });

        // The switch status is forwarded only for the anti-flicker row. Toggles on other rows are
        // dropped here.
        mAdapter.setSwitchButtonListener((switchButton, position, status) -> {
            X35SettingItem settingItem = mAdapter.getItem(position);

            String itemTag = settingItem.getItemTag();
            // 抗闪烁开关
            if (itemTag.equals("frames_setting_item_anti_flicker")) {
                viewModel.onAntiFlickerChanged(status);
            }
        });
    }

    /**
     * The model argument is applied only when the dialog is first created, so later calls reopen
     * the same dialog without calling setData again. A second show while it is visible is ignored.
     */
    private void showPowerFrequencyDialog(X35BottomCheckDialogModel model) {
        if (mPowerFrequencyDialog != null && mPowerFrequencyDialog.isShowing()) {
            // 存在弹窗且弹窗正在展示，直接返回
            return;
        }

        if (mPowerFrequencyDialog == null) {
            mPowerFrequencyDialog = new X35DevSettingBottomCheckboxDialog(this);

            mPowerFrequencyDialog.setData(model);
            mPowerFrequencyDialog.setOnLeftButtonOnClickListener(v -> mPowerFrequencyDialog.dismiss());
            // The dialog is closed before the save is requested, so the save runs after the dialog
            // is gone.
            mPowerFrequencyDialog.setOnRightButtonClickListener(v -> {
                mPowerFrequencyDialog.dismiss();
                viewModel.savePowerFrequency();
            });

            // A tap on an option only reports its position. The view model keeps the selection
            // until the right button saves it.
            mPowerFrequencyDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.onClickPowerFrequencyItem(position));
            if (viewModel.isShowCamouflageStyle()) {
                mPowerFrequencyDialog.getDialogBinding().tvBtnRight.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage)));
            }
        }
        mPowerFrequencyDialog.show();

    }
}
