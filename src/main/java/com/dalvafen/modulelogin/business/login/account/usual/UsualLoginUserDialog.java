/*
 * Builds a one-shot list dialog from LoginDataCache's usual-login users, filtered to mail-format
 * names when mEmailOnly is set, with a fixed last row for another account. The filtered list is
 * read when show is called, and the click handler maps the chosen index back into it.
 */
package com.dalvafen.modulelogin.business.login.account.usual;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.util.LoginDataCache;
import com.nordatra.base.utils.util.RegularUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an account that logged in on this phone (only mail accounts when asked); the last row
 * picks none (null).
 */
public class UsualLoginUserDialog {
    private final Context mContext;
    private final boolean mEmailOnly;
    private final OnSelectListener mListener;

    public interface OnSelectListener {
        void onSelect(UsualLoginUserInfo info);
    }

    public UsualLoginUserDialog(Context context, boolean emailOnly, OnSelectListener listener) {
        mContext = context;
        mEmailOnly = emailOnly;
        mListener = listener;
    }

    /** Lists the accounts as they are now. */
    public void show() {
        List<UsualLoginUserInfo> users = new ArrayList<>();
        for (UsualLoginUserInfo info : LoginDataCache.getUsualLoginUserList()) {
            if (!mEmailOnly || RegularUtil.checkMailFormat(info.getName())) {
                users.add(info);
            }
        }
        // One row more than users: for two accounts, rows 0 and 1 are their names and row 2 is the
        // other-account text.
        String[] rows = new String[users.size() + 1];
        for (int i = 0; i < users.size(); i++) {
            rows[i] = users.get(i).getName();
        }
        rows[users.size()] = mContext.getString(R.string.login_other_account);
        // Any index past the users, that is the last row, reaches the listener as null.
        new AlertDialog.Builder(mContext)
                .setItems(rows, (d, which) -> mListener.onSelect(which < users.size() ? users.get(which) : null))
                .show();
    }
}
