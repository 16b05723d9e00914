/*
 * Lets the user pick the wireless channel for the 2.4G or 5G band from a settings list. The list
 * click handler set in initData uses the item tag to choose one of two bottom checkbox dialogs.
 * Each dialog is built on first use from the view model's channel numbers and then reused. Every
 * time a dialog opens, it re-marks and scrolls to the channel the view model reports as current.
 * Tapping a row leaves only that row checked, and confirm passes the checked channel to the view
 * model only when it differs from the current one.
 */
package com.bravora.modulemain.x350.view;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingWirelessSignalVM;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingBottomCheckboxDialog;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class X35DevSettingWirelessSignalActivity extends X35DevSettingCommonListActivity<X35DevSettingWirelessSignalVM> {

    /**
     * Dialog for the 2.4G band. It is created on the first show24GChannelDialog call and kept for
     * later opens, so its rows and listeners are set up only once.
     */
    private X35DevSettingBottomCheckboxDialog mNetWorkAutoSwitchDialog;
    /**
     * Dialog for the 5G band, created and reused the same way as the 2.4G one.
     */
    private X35DevSettingBottomCheckboxDialog m5GNetWorkAutoSwitchDialog;

    @Override
    protected void initData(X35DevSettingWirelessSignalVM viewModel) {
        // Only the two tag strings below open a dialog; items with any other tag do nothing when
        // clicked.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            X35SettingItem item = (X35SettingItem) adapter1.getItem(position);
            // A click with no item behind it ends here and opens no dialog.
            if (item == null) {
                return;
            }
            if ("base_wifi6_signal_path_setting_24g".equals(item.getItemTag())) {
                show24GChannelDialog();
            } else if ("base_wifi6_signal_path_setting_5g".equals(item.getItemTag())) {
                show5GChannelDialog();
            }
        });

    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.gwdeviceSetting_set_signal_path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void show24GChannelDialog() {
        // The current channel is read on every open and compared with each row's key using equals,
        // so both values must be in the same string form.
        String checkedItem = viewModel.getCurrentChannel(true);
        // The channel rows come from the view model only here, when the dialog is first created;
        // later opens reuse the same rows.
        if (mNetWorkAutoSwitchDialog == null) {
            mNetWorkAutoSwitchDialog = new X35DevSettingBottomCheckboxDialog(this);
            mNetWorkAutoSwitchDialog.setData(getSignalPathListData(true));
            mNetWorkAutoSwitchDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> {
                // Single selection: every row is unchecked except the tapped one. For example,
                // tapping position 2 of 4 rows leaves only row 2 checked.
                for (int i = 0; i < mNetWorkAutoSwitchDialog.getAdapter().getData().size(); i++) {
                    setItemCheck(mNetWorkAutoSwitchDialog.getAdapter().getData().get(i), i == position);
                }
            });

            // Limits the list to 225dp, converted to pixels, so a long channel list scrolls inside
            // the dialog instead of making it taller.
            int height = (int) DisplayUtil.dp2px(this, 225);
            mNetWorkAutoSwitchDialog.getDialogBinding().rvContent.setMaxHeight(height);
            mNetWorkAutoSwitchDialog.setOnLeftButtonOnClickListener(v -> mNetWorkAutoSwitchDialog.dismiss());
            // Confirm dismisses the dialog first and then takes the first checked row. If no row
            // is checked, or the row's key or key value is null, nothing is sent.
            mNetWorkAutoSwitchDialog.setOnRightButtonClickListener(v -> {
                mNetWorkAutoSwitchDialog.dismiss();
                X35BottomCheckDialogModel.Item nowSelectItem = null;
                List<X35BottomCheckDialogModel.Item> data = mNetWorkAutoSwitchDialog.getAdapter().getData();
                if (data != null) {
                    for (X35BottomCheckDialogModel.Item item : data) {
                        if (item.isChecked != null && item.isChecked.get()) {
                            nowSelectItem = item;
                            break;
                        }
                    }
                }

                if (nowSelectItem != null && nowSelectItem.key != null && nowSelectItem.key.get() != null) {
                    String item = nowSelectItem.key.get();
                    String currentChannel = viewModel.getCurrentChannel(true);
                    // Confirming the channel that is already current makes no view model call.
                    if (!currentChannel.equals(item)) {
                        viewModel.changWirelessChannel(item, true);
                    }
                }
            });
        }
        // Runs on every open, so the check mark follows the view model even after the user moved
        // it and then cancelled. The row that matches the current channel also scrolls the list to
        // its index.
        for (X35BottomCheckDialogModel.Item item : mNetWorkAutoSwitchDialog.getAdapter().getData()) {
            setItemCheck(item, checkedItem.equals(item.key.get()));
            if (checkedItem.equals(item.key.get())) {
                int position = mNetWorkAutoSwitchDialog.getAdapter().getData().indexOf(item);
                mNetWorkAutoSwitchDialog.getDialogBinding().rvContent.scrollToPosition(position);
            }
        }

        // The confirm button is made visible again on every open.
        mNetWorkAutoSwitchDialog.getDialogBinding().getData().rightBtnGone.set(false);
        // The guard avoids calling show on a dialog that is already on screen.
        if (!mNetWorkAutoSwitchDialog.isShowing()) {
            mNetWorkAutoSwitchDialog.show();
        }
    }

    /**
     * Same flow as show24GChannelDialog for the 5G band: it passes false to the view model calls
     * and uses its own dialog field.
     */
    private void show5GChannelDialog() {
        String checkedItem = viewModel.getCurrentChannel(false);
        if (m5GNetWorkAutoSwitchDialog == null) {
            m5GNetWorkAutoSwitchDialog = new X35DevSettingBottomCheckboxDialog(this);
            m5GNetWorkAutoSwitchDialog.setData(getSignalPathListData(false));

            int height = (int) DisplayUtil.dp2px(this, 225);
            m5GNetWorkAutoSwitchDialog.getDialogBinding().rvContent.setMaxHeight(height);
            m5GNetWorkAutoSwitchDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> {
                for (int i = 0; i < m5GNetWorkAutoSwitchDialog.getAdapter().getData().size(); i++) {
                    setItemCheck(m5GNetWorkAutoSwitchDialog.getAdapter().getData().get(i), i == position);
                }
            });

            m5GNetWorkAutoSwitchDialog.setOnLeftButtonOnClickListener(v -> m5GNetWorkAutoSwitchDialog.dismiss());
            m5GNetWorkAutoSwitchDialog.setOnRightButtonClickListener(v -> {
                m5GNetWorkAutoSwitchDialog.dismiss();
                X35BottomCheckDialogModel.Item nowSelectItem = null;
                List<X35BottomCheckDialogModel.Item> data = m5GNetWorkAutoSwitchDialog.getAdapter().getData();
                if (data != null) {
                    for (X35BottomCheckDialogModel.Item item : data) {
                        if (item.isChecked != null && item.isChecked.get()) {
                            nowSelectItem = item;
                            break;
                        }
                    }
                }

                if (nowSelectItem != null && nowSelectItem.key != null && nowSelectItem.key.get() != null) {
                    String item = nowSelectItem.key.get();
                    String currentChannel = viewModel.getCurrentChannel(false);
                    // Like the 2.4G path, a change request is sent only when the chosen channel
                    // differs from the current 5G channel.
                    if (!currentChannel.equals(item)) {
                        viewModel.changWirelessChannel(item, false);
                    }
                }
            });
        }
        for (X35BottomCheckDialogModel.Item item : m5GNetWorkAutoSwitchDialog.getAdapter().getData()) {
            setItemCheck(item, checkedItem.equals(item.key.get()));
            if (checkedItem.equals(item.key.get())) {
                int position = m5GNetWorkAutoSwitchDialog.getAdapter().getData().indexOf(item);
                m5GNetWorkAutoSwitchDialog.getDialogBinding().rvContent.scrollToPosition(position);
            }
        }

        m5GNetWorkAutoSwitchDialog.getDialogBinding().getData().rightBtnGone.set(false);
        if (!m5GNetWorkAutoSwitchDialog.isShowing()) {
            m5GNetWorkAutoSwitchDialog.show();
        }
    }

    /**
     * Sets checkbox visibility, checked state and title color together so they always agree.
     * Checked rows get the first color constant and unchecked rows the second.
     */
    private void setItemCheck(X35BottomCheckDialogModel.Item item, boolean isChecked) {

        if (isChecked) {
            item.checkboxShow.set(true);
            item.isChecked.set(true);
            item.titleColor.set(0xff4d94ff);
        } else {
            item.checkboxShow.set(false);
            item.isChecked.set(false);
            item.titleColor.set(0xff2a363e);
        }

    }

    /**
     * Builds the dialog model by placing the band name into the select-channel title. Each channel
     * number from the view model becomes one row titled with the channel_x string, and the number
     * is passed as a string as the last constructor argument. Cancel and confirm labels are set
     * and confirm is shown. An empty channel list gives a dialog with no rows.
     */
    private X35BottomCheckDialogModel getSignalPathListData(boolean is24G) {
        String format = getString(R.string.devicesetting_advanced_select_channel,
                getString(is24G ? R.string.devicesetting_advanced_channel_24 : R.string.devicesetting_advanced_channel_5));
        X35BottomCheckDialogModel mode = new X35BottomCheckDialogModel(format);

        List<X35BottomCheckDialogModel.Item> list = new ArrayList<>();

        List<Integer> signalPathList = viewModel.getSignalPathList(is24G);
        for (Integer num : signalPathList) {
            String title = getString(R.string.devicesetting_advanced_channel_x, num + "");
            X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1, title, "", num + "");
            list.add(item);
        }

        mode.listData.addAll(list);
        mode.leftBtnName.set(getString(SrcStringManager.SRC_cancel));
        mode.rightBtnName.set(getString(SrcStringManager.SRC_confirm));
        mode.rightBtnGone.set(false);

        return mode;
    }
}
