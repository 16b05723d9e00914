/*
 * Opens SimCardUnlockActivity directly from an Intent whose uid_key names the device, after
 * logging in and showing the main screen so the account's devices are loaded. Each test runs
 * against its own AccountServer. The tests cover a device without a card, an unknown uid, a
 * successful unlock and an unlock still outstanding when the screen is destroyed.
 */
package com.bravora.modulemain.activity.lte;

import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.business.EseeIOTApi;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The 4G SIM card screen for alice's devices: the Garden camera's card (locked on the account
 * server stand-in) and the front door camera, which has no card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SimCardUnlockActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDeviceWithoutACardShowsItUnknownAndAnUnknownDeviceClosesTheScreen() throws Exception {
        X35MainActivity main = logInAndShowMain();
        // The screen is built straight from the Intent, as the system would start it, rather than
        // through the main screen.
        SimCardUnlockActivity screen = Robolectric.buildActivity(SimCardUnlockActivity.class,
                new Intent(main, SimCardUnlockActivity.class).putExtra("uid_key", "14013475")).setup().get();
        // Without a card the status reads unknown and the unlock row is hidden.
        assertEquals(screen.getString(SrcStringManager.SRC_devicesetting_4G_device_sim_card_unknown),
                ((TextView) screen.findViewById(R.id.sim_card_status_tv)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.sim_card_unlock_layout).getVisibility());
        // A uid missing from the account's devices makes the screen finish during setup.
        SimCardUnlockActivity unknown = Robolectric.buildActivity(SimCardUnlockActivity.class,
                new Intent(main, SimCardUnlockActivity.class).putExtra("uid_key", "99999999")).setup().get();
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void theLockedCardOfA4GDeviceIsShownAndUnlocked() throws Exception {
        X35MainActivity main = logInAndShowMain();
        SimCardUnlockActivity screen = Robolectric.buildActivity(SimCardUnlockActivity.class,
                new Intent(main, SimCardUnlockActivity.class).putExtra("uid_key", "14018461")).setup().get();
        // This card is locked, so the locked text shows before the unlock tap.
        assertEquals(screen.getString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_locked),
                ((TextView) screen.findViewById(R.id.sim_card_status_tv)).getText().toString());
        // The unlock is answered asynchronously, so the test waits until the latest dialog is a
        // CommonTipDialog before reading its title from mTitleTv.
        screen.findViewById(R.id.sim_card_unlock_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
        assertEquals(screen.getString(SrcStringManager.SRC_devicesetting_4G_card_sim_card_activated_success),
                ((CommonTipDialog) ShadowDialog.getLatestDialog()).mTitleTv.getText().toString());
    }

    /** Leaving the screen before the unlock is answered does not crash the app. */
    @Test
    public void leavingBeforeTheUnlockIsAnsweredDoesNotCrash() throws Exception {
        X35MainActivity main = logInAndShowMain();
        ActivityController<SimCardUnlockActivity> controller = Robolectric.buildActivity(SimCardUnlockActivity.class,
                new Intent(main, SimCardUnlockActivity.class).putExtra("uid_key", "14018461")).setup();
        controller.get().findViewById(R.id.sim_card_unlock_tv).performClick();
        // The unlock request is left in flight while the screen is paused, stopped and destroyed,
        // so its answer can only reach a destroyed screen.
        controller.pause().stop().destroy();

        // a second unlock, sent after the screen's, is answered once the server has answered the first
        DeviceWrapper device = DeviceListManager.getDefault().findDevice("14018461");
        AtomicReference<String> answer = new AtomicReference<>();
        // Success stores the response and failure stores 'error ' plus the status code, so the
        // wait ends on either outcome.
        EseeIOTApi.unLockCard(device.getLTE().getICCID(), device.getInfo().getEseeid(), new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String taskId, String response) {
                answer.set(response);
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                answer.set("error " + statusCode);
            }
        });
        waitFor(() -> answer.get() != null);
        // idle() runs every task due on the main looper, including any delivery of the first
        // answer to the destroyed screen; a crash there fails the test.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The answer is the assertion message, so a failure shows what came back.
        assertTrue(answer.get(), !answer.get().startsWith("error"));
    }
}
