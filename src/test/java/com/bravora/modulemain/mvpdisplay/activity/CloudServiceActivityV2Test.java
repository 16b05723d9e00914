package com.bravora.modulemain.mvpdisplay.activity;

import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.CancelAutoRenewDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.standin.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * One device's cloud service screen over the account server stand-in (alice: Front door has a
 * plan with auto renewal, Garden none).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CloudServiceActivityV2Test {
    /**
     * setUp gets a new instance from startServer before each test, and tearDown stops it after
     * each one.
     */
    private AccountServer server;
    /**
     * The logged-in main screen, used here only as the context for the intents that open the cloud
     * screen.
     */
    private X35MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        main = logInAndShowMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CloudServiceActivityV2 open(String uid) {
        // The uid chooses which device's plan the server returns; channel 0 is sent on every open.
        Intent intent = new Intent(main, CloudServiceActivityV2.class).putExtra("uid_key", uid).putExtra("channel", 0);
        return Robolectric.buildActivity(CloudServiceActivityV2.class, intent).setup().get();
    }

    private static String text(CloudServiceActivityV2 screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDevicesPlanAndCancelsItsAutoRenewal() throws Exception {
        CloudServiceActivityV2 screen = open("14013475");
        View cancelRow = screen.findViewById(R.id.cloud_service_cancel_auto_renew_ll);
        // The views fill in only after a server reply, so the test waits for both the plan name
        // and the cancel row; reading them at once would find the empty layout.
        waitFor(() -> text(screen, R.id.cloud_service_event_card_tv).equals("7-day loop recording")
                && cancelRow.getVisibility() == View.VISIBLE);
        assertEquals("Front door", text(screen, R.id.cloud_service_des_tv));
        assertTrue(text(screen, R.id.cloud_service_day).contains("7"));
        assertTrue(text(screen, R.id.cloud_time_detail_tv).endsWith("2026.12.01 - 2027.12.01"));
        assertTrue(((com.bravora.commonutils.weight.SwitchButton) screen.findViewById(R.id.cloud_switch_sbtn)).isChecked());

        cancelRow.performClick();
        // Tapping the row opens a confirm dialog, which is the latest dialog shown; confirming it
        // sends the cancel request to the server.
        CancelAutoRenewDialog ask = (CancelAutoRenewDialog) ShadowDialog.getLatestDialog();
        ask.confirmTv.performClick();
        // The row hides only once the server has answered, so the test waits again.
        waitFor(() -> cancelRow.getVisibility() == View.GONE);
        // the server no longer renews it: the screen opened again shows no auto renewal
        CloudServiceActivityV2 again = open("14013475");
        waitFor(() -> text(again, R.id.cloud_service_event_card_tv).equals("7-day loop recording"));
        // The renewal row may update after the plan text, so the test sleeps briefly and drains
        // the main looper before asserting that the row stays hidden; otherwise a late update
        // could be missed.
        Thread.sleep(300);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.findViewById(R.id.cloud_service_cancel_auto_renew_ll).getVisibility());
    }

    @Test
    public void aDeviceWithoutAPlanShowsTheBuyState() throws Exception {
        CloudServiceActivityV2 screen = open("14018461");
        String expired = screen.getString(SrcStringManager.SRC_cloud_recording_expired_renew_in_time);
        waitFor(() -> text(screen, R.id.cloud_time_detail_tv).equals(expired));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.renew_btn).getVisibility());
        // Without a plan the auto renewal switch is disabled.
        assertFalse(screen.findViewById(R.id.cloud_switch_sbtn).isEnabled());
        // The expired state pops the renewal prompt on its own, with no tap, so the latest dialog
        // is that prompt.
        AlertDialog renew = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(SrcStringManager.SRC_cloud_expire_renew_pop), renew.contentTv.getText().toString());
        // renewing opens the cloud store on the device's renewal
        renew.confirmBtn.performClick();
        Intent store = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CloudStoreActivity03.class.getName(), store.getComponent().getClassName());
        assertEquals("14018461", store.getStringExtra("uid_key"));
        // The store launch must carry the device uid and a from value of 13; the default 0 in
        // getIntExtra makes a missing extra fail this check.
        assertEquals(13, store.getIntExtra("from", 0));
    }
}
