/*
 * Builds the dialog once in the constructor from the given history, so later changes to the list
 * do not change the rows; show only displays it.
 */
package com.dalvafen.modulelogin.business.login.mobile.history;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneEntity;

import java.util.List;

/**
 * Picks a phone number of the login history; the last row picks none (null).
 */
public class LoginPhoneDialog {
    private final AlertDialog mDialog;

    public interface OnSelectListener {
        void onSelect(LoginPhoneEntity entity);
    }

    public LoginPhoneDialog(Context context, boolean cancelable, List<LoginPhoneEntity> entities, OnSelectListener listener) {
        String[] rows = new String[entities.size() + 1];
        for (int i = 0; i < entities.size(); i++) {
            // A row shows the calling code and number joined with no separator, for example area
            // 44 and phone 7700 give 447700.
            rows[i] = entities.get(i).area + entities.get(i).phone;
        }
        rows[entities.size()] = context.getString(R.string.login_other_account);
        // The extra last row maps to null in the listener.
        mDialog = new AlertDialog.Builder(context)
                .setItems(rows, (d, which) -> listener.onSelect(which < entities.size() ? entities.get(which) : null))
                .setCancelable(cancelable)
                .create();
    }

    public void show() {
        mDialog.show();
    }
}
