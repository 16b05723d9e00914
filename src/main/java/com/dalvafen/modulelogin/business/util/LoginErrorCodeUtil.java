package com.dalvafen.modulelogin.business.util;

import android.content.Context;

import com.dalvafen.modulelogin.R;

/**
 * The text shown for a login error code of the account server.
 */
public class LoginErrorCodeUtil {
    public static String getLoginErrorMsg(Context context, int errorCode) {
        return context.getString(R.string.login_failed_code, errorCode);
    }
}
