/*
 * Builds the generic failure text, adding the error in brackets when there is one, so an error of
 * 5 appends " (5)".
 */
package com.bravora.commonutils.utils;

import android.content.Context;

import com.bravora.commonutils.R;

/**
 * The message shown for a server error code.
 */
public class ErrorMessageUtil {

    public static String getErrorMessage(Context context, Object error) {
        return error == null ? context.getString(R.string.common_request_failed)
                : context.getString(R.string.common_request_failed) + " (" + error + ")";
    }
}
