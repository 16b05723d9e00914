/*
 * Connects the push settings list to X35DevSettingPushVM. Switch changes and taps on the period
 * and interval rows are forwarded to the view model, which answers through one-shot events to show
 * or dismiss bottom checkbox dialogs, to ask before pushes are turned off, or to open the push
 * help. Each dialog is created on its first show event and reused after that, with its item taps
 * wired to the view model at that moment.
 */
package com.bravora.modulemain.x350.view;

import android.content.Intent;
import android.view.View;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingPushVM;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingBottomCheckboxDialog;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Push settings of a device (opened from the settings list's push row): the push switch, the
 * human-only switch, the push period and interval dialogs and the push help, over
 * X35DevSettingPushVM. Turning pushes off asks first.
 */
public class X35DevSettingPushActivity extends X35DevSettingCommonListActivity<X35DevSettingPushVM> {

    private X35DevSettingBottomCheckboxDialog mTimeRangeDialog;
    private X35DevSettingBottomCheckboxDialog mIntervalDialog;

    @Override
    protected String getTitleBarName() {
        return getString(SrcStringManager.SRC_deviceSetting_Push_alarm_message);
    }

    @Override
    protected void initData(X35DevSettingPushVM viewModel) {
        mAdapter.setSwitchButtonListener((switchButton, position, checked) -> viewModel.onCheckedChanged(position, checked));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String tag = ((X35SettingItem) adapter.getItem(position)).getItemTag();
            // Rows are told apart by literal tags; taps on any other row do nothing here.
            if ("push_setting_item_push_time_range".equals(tag)) {
                viewModel.onClickTimeRange();
            } else if ("push_setting_item_push_time_interval".equals(tag)) {
                viewModel.onClickPushInterval();
            }
        });
        viewModel.getShowTimeRangeDialog().observe(this, event -> {
            X35BottomCheckDialogModel model = event.getContentInfNotHandled();
            if (model != null) {
                // Created only on the first show event; later events reuse the dialog, and setData
                // is not called again with the newer model.
                if (mTimeRangeDialog == null) {
                    mTimeRangeDialog = dialog(model);
                    mTimeRangeDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.onClickSchDialogItem(position));
                }
                mTimeRangeDialog.show();
            }
        });
        // Nothing is dismissed when the event was already handled or the dialog was never created.
        viewModel.getDismissTimeRangeDialog().observe(this, event -> dismiss(event.getContentInfNotHandled() != null ? mTimeRangeDialog : null));
        viewModel.getShowTimeIntervalDialog().observe(this, event -> {
            X35BottomCheckDialogModel model = event.getContentInfNotHandled();
            if (model != null) {
                if (mIntervalDialog == null) {
                    mIntervalDialog = dialog(model);
                    mIntervalDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.onClickIntervalItem(position));
                }
                mIntervalDialog.show();
            }
        });
        viewModel.getDismissTimeIntervalDialog().observe(this, event -> dismiss(event.getContentInfNotHandled() != null ? mIntervalDialog : null));
        viewModel.getPushCloseTipsLiveData().observe(this, event -> {
            Integer position = event.getContentInfNotHandled();
            if (position != null) {
                confirmClose(position);
            }
        });
        // Help arrives as a plain intent, not an Event; startHelp skips a null one.
        viewModel.getPushHelp().observe(this, this::startHelp);
    }

    private X35DevSettingBottomCheckboxDialog dialog(X35BottomCheckDialogModel model) {
        X35DevSettingBottomCheckboxDialog dialog = new X35DevSettingBottomCheckboxDialog(this);
        dialog.setData(model);
        // The left button only closes the dialog.
        dialog.setOnLeftButtonOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    private static void dismiss(X35DevSettingBottomCheckboxDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Turning pushes off is done only once the user confirms; otherwise the switch goes back on. */
    private void confirmClose(int position) {
        CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.show();
        dialog.mContentTv.setText(getString(SrcStringManager.SRC_Devicesetting_fail_receive_message));
        dialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View v) {
                // Confirm sends the switch-off for that row; cancel calls resetPushCheck on the
                // view model.
                viewModel.dispatchCheckedChangeEvent(position, false);
            }

            @Override
            public void cancel(View v) {
                viewModel.resetPushCheck();
            }
        });
    }

    private void startHelp(Intent intent) {
        if (intent != null) {
            startActivity(intent);
        }
    }
}
