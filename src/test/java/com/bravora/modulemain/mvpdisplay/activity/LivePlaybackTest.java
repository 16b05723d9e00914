package com.bravora.modulemain.mvpdisplay.activity;

import static com.dalvafen.start.TestSupport.deviceRows;
import static com.dalvafen.start.TestSupport.logIn;
import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static com.dalvafen.start.TestSupport.waitOutDayEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.jagles.connect.JAConnectorV2;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.dalvafen.http.standin.AccountServer;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Live view's playback mode against the stand-ins: the playback action of alice's Garden (no
 * card, a built-in playback service, one recording today), in live view or on its card, finds the
 * day's recording and plays it; that of Front door (a card) plays the card's recording of the day
 * through the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LivePlaybackTest {
    private AccountServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** A day that lasts through the test, the card's recordings of the data file on it. */
    @Before
    public void setUp() throws InterruptedException {
        waitOutDayEnd();
        JAConnectorV2.getInstance().loadDataFile();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /** alice's main screen, once it lists her devices and Garden's built-in playback service. */
    private X35MainActivity showMain() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("habit_cache", Context.MODE_PRIVATE)
                .edit().putBoolean("enable_cloud_store", true).commit();
        server = startServer();
        logIn("alice", "alice123");
        ActivityController<X35MainActivity> mainScreen = Robolectric.buildActivity(X35MainActivity.class).setup().visible();
        screens.add(mainScreen);
        X35MainActivity main = mainScreen.get();
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            return list != null && list.getChildCount() == 2 && BuiltinPlaybackHelper.getInstance()
                    .getServiceCloudDays(DeviceListManager.getDefault().findDevice("14018461")) == 3;
        });
        return main;
    }

    /** Opens the screen that the main screen started last. */
    private X35CommonDisplayActivity openStarted(X35MainActivity main) {
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        ActivityController<X35CommonDisplayActivity> liveScreen = Robolectric.buildActivity(X35CommonDisplayActivity.class, intent).setup().visible();
        screens.add(liveScreen);
        return liveScreen.get();
    }

    /** The panel's title shows the search, then the play time of the recording (00:05 GMT today). */
    private static void awaitTheDaysRecording(X35CommonDisplayActivity live) throws InterruptedException {
        int start = (int) (System.currentTimeMillis() / 1000 / 86400 * 86400) + 300;
        String expected = DateUtil.getTimeWithSecond(start).substring(0, 5);
        waitFor(() -> {
            TextView title = live.findViewById(R.id.panel_title_tv);
            return title != null && title.getText().toString().startsWith(expected);
        });
    }

    @Test
    public void playbackOfTheLiveViewPlaysTheDaysRecording() throws Exception {
        X35MainActivity main = showMain();
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(1).findViewById(R.id.major_fl).performClick();
        X35CommonDisplayActivity live = openStarted(main);
        waitFor(() -> live.findViewById(R.id.live_playback_tv) != null);
        live.findViewById(R.id.live_playback_tv).performClick();
        awaitTheDaysRecording(live);
    }

    /** The card's playback button opens the live view in its playback mode, which plays the day's recording; back goes to the main screen. */
    @Test
    public void playbackButtonOfACardPlaysTheDaysRecording() throws Exception {
        X35MainActivity main = showMain();
        ((RecyclerView) main.findViewById(R.id.device_list_rv)).getChildAt(1).findViewById(R.id.playback_tv).performClick();
        X35CommonDisplayActivity live = openStarted(main);
        assertEquals(null, live.findViewById(R.id.live_playback_tv));
        awaitTheDaysRecording(live);
        // back goes to the main screen
        live.onBackPressed();
        waitFor(() -> {
            Intent next = Shadows.shadowOf(live).getNextStartedActivity();
            return next != null && X35MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void playbackOfACardCameraPlaysTheCardsRecordingOfTheDay() throws Exception {
        server = startServer();
        X35MainActivity main = logInAndShowMain();
        deviceRows(main, 2).getChildAt(0).findViewById(R.id.major_fl).performClick();
        X35CommonDisplayActivity live = openStarted(main);
        waitFor(() -> live.findViewById(R.id.live_playback_tv) != null);
        live.findViewById(R.id.live_playback_tv).performClick();
        // the card's first recording of the day starts at 00:10 GMT; the title follows its play time
        // (its first half minute from 00:10:02, so a slow poll that misses a second still sees it)
        int start = (int) (System.currentTimeMillis() / 1000 / 86400 * 86400) + 600;
        String playing = DateUtil.getTimeWithSecond(start + 2).substring(0, 8);
        String later = DateUtil.getTimeWithSecond(start + 30).substring(0, 8);
        waitFor(() -> {
            TextView title = live.findViewById(R.id.panel_title_tv);
            String time = title == null || title.getText().length() < 8 ? "" : title.getText().toString().substring(0, 8);
            return time.compareTo(playing) >= 0 && time.compareTo(later) <= 0;
        });
        assertNull(live.findViewById(R.id.display_float_play_error_tv));
    }
}
