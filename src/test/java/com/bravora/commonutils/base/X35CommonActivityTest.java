/*
 * Tests X35CommonActivity through TitleScreen, a subclass whose content is the common title bar
 * and which records the code passed to its dismiss hook. After JAODMManager is initialized, the
 * tests check the theme colour and the title-bar colours, and that ApplicationHelper reports the
 * screen as current while it lives. They also check how the loading dialog shows and dismisses,
 * and how the tip dialog lays out its three- and two-argument forms.
 */
package com.bravora.commonutils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.bravora.commonutils.R;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a small screen on X35CommonActivity as the app does: the ODM config is read first, the
 * screen includes the common title bar, shows and dismisses its loading dialog and a tip dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class X35CommonActivityTest {

    /** A screen of the title bar only, like the app's setting screens. */
    public static class TitleScreen extends X35CommonActivity {
        /**
         * Assigned in onCreate; the tests reach the title views through it.
         */
        CommonIncludeTitleActivityBinding title;
        /**
         * Stays 0 until the base class calls the dismiss hook.
         */
        int dismissedCode;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            // Passing true attaches the inflated title bar to root, and root then becomes the
            // content view.
            title = CommonIncludeTitleActivityBinding.inflate(getLayoutInflater(), root, true);
            setContentView(root);
            title.commonTitleTv.setText("Night mode");
        }

        @Override
        protected void onBaseLoadingDialogDismiss(int dialogOperationCode) {
            dismissedCode = dialogOperationCode;
        }
    }

    @Before
    public void readConfig() {
        // Runs before each test, ahead of building the activity, because the screen's theme colour
        // is expected to match the config.
        JAODMManager.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void screenShowsTitleLoadingAndTips() {
        ActivityController<TitleScreen> controller = Robolectric.buildActivity(TitleScreen.class).setup();
        TitleScreen screen = controller.get();

        // theme colour from the config; the X35 style then paints the bar white with dark title text
        assertEquals(Color.parseColor("#2680EB"), screen.themeColorId);
        assertEquals(Color.WHITE, ((ColorDrawable) screen.title.commonTitleBgFl.getBackground()).getColor());
        assertEquals(screen.getColor(R.color.src_text_c1), screen.title.commonTitleTv.getCurrentTextColor());
        // The screen is registered as current once it is set up; the end of the test checks that
        // this no longer holds after destroy.
        assertSame(screen, ApplicationHelper.getInstance().getCurrentActivity());

        screen.showLoading("Loading");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof X35LoadingDialog && loading.isShowing());
        screen.dismissLoading();
        // Dismissal is only checked after the main looper is idled, which runs any posted work so
        // the dialog has closed and the hook has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(X35CommonActivity.LOADING_NO_OPERATION, screen.dismissedCode);

        screen.showTipsDialog("Tip", "Saved", "Got it");
        assertTrue(screen.mBaseTipsDialog.isShowing());
        // With one button text, the confirm button is hidden, the text goes on the cancel button,
        // and clicking that button closes the dialog.
        assertEquals(View.GONE, screen.mBaseTipsDialog.mConfirmBtn.getVisibility());
        assertEquals("Got it", screen.mBaseTipsDialog.mCancelBtn.getText().toString());
        screen.mBaseTipsDialog.mCancelBtn.performClick();
        assertFalse(screen.mBaseTipsDialog.isShowing());

        controller.pause().stop().destroy();
        // After destroy the helper must not report this screen, whether it then reports null or
        // another activity.
        assertTrue(ApplicationHelper.getInstance().getCurrentActivity() != screen);
    }

    @Test
    public void tipsOfTitleAndTextShowEachInItsPlace() {
        TitleScreen screen = Robolectric.buildActivity(TitleScreen.class).setup().get();

        // The two-argument form shows the title and content with the cancel button hidden.
        screen.showTipsDialog("Tip", "Saved");
        assertTrue(screen.mBaseTipsDialog.isShowing());
        assertEquals(View.VISIBLE, screen.mBaseTipsDialog.mTitleTv.getVisibility());
        assertEquals("Tip", screen.mBaseTipsDialog.mTitleTv.getText().toString());
        assertEquals("Saved", screen.mBaseTipsDialog.mContentTv.getText().toString());
        assertEquals(View.GONE, screen.mBaseTipsDialog.mCancelBtn.getVisibility());
    }
}
