package com.dalvafen.modulelist;

import android.content.Context;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The device-list module's context: the application's.
 */
public class ModuleList {
    public static Context getContext() {
        return ApplicationHelper.getInstance().getContext();
    }
}
