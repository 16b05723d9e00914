/*
 * Runs the demo centre and the live view with Robolectric against a local AccountServer started
 * and stopped around each test. Started Intents are read from the shadows and the next screen is
 * built from them by hand, and a screen's result is fed back the same way. The first test follows
 * one demo from its row to playback and back, then checks the play count both on screen and by
 * querying the server; the second recreates the centre between the tap and the result.
 */
package com.bravora.modulemain.activity.democenter;

import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.jagles.player.JAPlayer;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.modulelist.manager.DeviceListManager;

import com.bravora.modulemain.R;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.start.StartProgram;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The demo centre against the account server stand-in: it lists the stand-in's demos, a tap plays
 * the demo in live view, and coming back counts the play on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DemoCenterActivityV2Test {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Whether a live player of the device shows its channel 0. */
    private static boolean playing(String uid) {
        // True as soon as any player attached to the device is playing channel 0; with none
        // attached the result is false.
        for (Player player : DeviceListManager.getDefault().findDevice(uid).getDevice().getAttachPlayers(-1)) {
            if (((JAPlayer) player).isPlaying(0)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsTheDemosOpensOneInLiveViewAndCountsThePlay() throws Exception {
        DemoCenterActivityV2 demos = Robolectric.buildActivity(DemoCenterActivityV2.class).setup().visible().get();
        RecyclerView grid = demos.findViewById(R.id.Bp);
        // Rows appear once the demo list has loaded, so the test waits for all three.
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals(List.of("Demo street", "Played 0 times"), StartProgram.visibleTexts(grid.getChildAt(0)));
        assertEquals(List.of("Demo parking", "Played 0 times"), StartProgram.visibleTexts(grid.getChildAt(2)));

        // Row 1 is the shop demo; its tap starts live view, which Robolectric records rather than
        // performs.
        grid.getChildAt(1).performClick();
        Intent live = Shadows.shadowOf(demos).getNextStartedActivity();
        assertEquals("com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity", live.getComponent().getClassName());
        assertEquals("90000002", live.getStringExtra("uid_key"));
        assertEquals(11, live.getIntExtra("from", 0));
        assertEquals(0, live.getIntExtra("channel", -1));
        assertTrue(live.getBooleanExtra("return_pre_page", false));

        // the demo plays in live view; back returns to the centre
        X35CommonDisplayActivity display = Robolectric.buildActivity(X35CommonDisplayActivity.class, live).setup().visible().get();
        // Playback starts asynchronously, so the test waits on the device's players before reading
        // the title.
        waitFor(() -> playing("90000002"));
        assertEquals("Demo shop", ((TextView) display.findViewById(R.id.title_tv)).getText().toString());
        display.findViewById(R.id.title_back_iv).performClick();
        // Idling the main looper through 300 ms of virtual time runs what the back tap posted
        // before isFinishing is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(display.isFinishing());
        // receiveResult matches the Intent to the request the centre made for it, so the centre
        // gets the display's result code as on a real return.
        Shadows.shadowOf(demos).receiveResult(live, Shadows.shadowOf(display).getResultCode(), null);
        waitFor(() -> StartProgram.visibleTexts(grid.getChildAt(1)).contains("Played 1 times"));
        AtomicReference<JsonObject> list = new AtomicReference<>();
        // The server itself is asked for the shop demos, so the count is checked where it is
        // stored; the AtomicReference carries the body out of the callback.
        AccountApi.getInstance().getDeviceApi().getDemoList(0, 10, "shop", JsonObject.class,
                (Integer code, JsonObject body, java.io.IOException e) -> list.set(body));
        waitFor(() -> list.get() != null);
        assertEquals(1, list.get().getAsJsonArray("list").get(0).getAsJsonObject().get("playcount").getAsInt());
    }

    /** Coming back from a demo to a centre that was made anew meanwhile keeps the centre open. */
    @Test
    public void comingBackToARecreatedCentreKeepsItOpen() throws Exception {
        ActivityController<DemoCenterActivityV2> controller = Robolectric.buildActivity(DemoCenterActivityV2.class).setup().visible();
        RecyclerView grid = controller.get().findViewById(R.id.Bp);
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();

        // recreate() gives a new centre instance; a result with request code 1234 and RESULT_OK
        // reaching it must leave it open.
        DemoCenterActivityV2 demos = controller.recreate().get();
        Shadows.shadowOf(demos).callOnActivityResult(1234, android.app.Activity.RESULT_OK, null);
        assertFalse(demos.isFinishing());
    }
}
