/*
 * A single, eagerly created instance that hands out the application context held by
 * ApplicationHelper; it keeps no state of its own.
 */
package com.bravora.modulemain;

import android.content.Context;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * The main module's context: the application's.
 */
public class ModuleMain {

    private static final ModuleMain INSTANCE = new ModuleMain();

    public static ModuleMain getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return ApplicationHelper.getInstance().getContext();
    }
}
