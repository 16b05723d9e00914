package com.dalvafen.modulelogin.business.util;

import android.app.Activity;
import android.content.Intent;

import com.bravora.commonutils.router.RouterUtil;

/**
 * Where the login screens go once a user is logged in.
 */
public class LoginActivityUtils {

    /** Opens the main screen as the task's only screen. */
    public static void goMainActivity(Activity activity) {
        RouterUtil.build("/ModuleMain/X35MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
    }
}
