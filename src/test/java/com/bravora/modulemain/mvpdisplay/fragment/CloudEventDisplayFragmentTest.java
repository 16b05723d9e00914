/*
 * Checks the main screen's Events tab against a locally started account server. For the first
 * listed device it lists two cloud recordings for today and plays one; for the second device it
 * shows that there is no cloud service. setUp logs in, shows the main screen, switches to the
 * second tab and waits for the event list view to exist. Each test then polls for content, because
 * the list fills asynchronously.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static com.dalvafen.start.TestSupport.logInAndShowMain;
import static com.dalvafen.start.TestSupport.startServer;
import static com.dalvafen.start.TestSupport.waitFor;
import static com.dalvafen.start.TestSupport.waitOutDayEnd;
import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.http.standin.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's Events tab against the account server stand-in: alice's Front door has a
 * cloud service and two recordings today; her Garden has no cloud service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CloudEventDisplayFragmentTest {
    private AccountServer server;
    private X35MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Keeps "today" the same day from listing to checking.
        waitOutDayEnd();
        server = startServer();
        main = logInAndShowMain();
        ((LinearLayout) main.findViewById(R.id.main_tabs_ll)).getChildAt(1).performClick();
        waitFor(() -> main.findViewById(R.id.event_list_ll) != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void eventsTabListsTheDaysCloudRecordingsAndPlaysOne() throws Exception {
        LinearLayout events = main.findViewById(R.id.event_list_ll);
        // Two rows: the first device's two recordings of today.
        waitFor(() -> events.getChildCount() == 2);
        assertEquals("2 recordings today", text(R.id.event_state_tv));
        String first = ((TextView) events.getChildAt(0)).getText().toString();
        events.getChildAt(0).performClick();
        // the player's frames carry the recording's own time: it starts at the first one's start
        waitFor(() -> !text(R.id.event_play_time_tv).isEmpty());
        // Only hours and minutes are compared, so playback may already have moved past the
        // recording's first second.
        assertEquals(first.substring(0, 5), text(R.id.event_play_time_tv).substring(0, 5));
    }

    @Test
    public void aDeviceWithoutCloudServiceShowsTheNoServiceState() throws Exception {
        // The first device's list is allowed to finish first, so its rows are not still arriving
        // when the second device is picked.
        waitFor(() -> ((LinearLayout) main.findViewById(R.id.event_list_ll)).getChildCount() == 2);
        ((LinearLayout) main.findViewById(R.id.event_devices_ll)).getChildAt(1).performClick();
        waitFor(() -> text(R.id.event_state_tv).equals("No cloud storage service"));
        // The no-service state also leaves the list empty.
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.event_list_ll)).getChildCount());
    }
}
