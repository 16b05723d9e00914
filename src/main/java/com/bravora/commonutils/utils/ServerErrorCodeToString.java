package com.bravora.commonutils.utils;

import android.content.Context;

/**
 * The message of a server status code; the same as ErrorMessageUtil.
 */
public class ServerErrorCodeToString {

    public static String getBackString(Context context, Object code) {
        return ErrorMessageUtil.getErrorMessage(context, code);
    }
}
