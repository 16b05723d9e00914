package com.dalvafen.modulelogin.base.activity;

import android.view.WindowManager;

import com.bravora.commonutils.base.CommonActivity;

/**
 * Base of the login module's screens: the common title and status bar colouring of
 * CommonActivity, plus showing or hiding the system status bar.
 */
public class BaseActivity extends CommonActivity {

    /**
     * Shows the system status bar (true) or lays the screen out full-screen over it (false).
     */
    protected void showSystemStatus(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
