/*
 * Registers a two-channel device with JAConnectorV2 that holds four recordings, runs a record
 * search on channel 0 through an Events session, and checks the lookups on the results. The search
 * is asynchronous, so its result code is read from a queue before any lookup. Only the searched
 * day is held afterwards, so lookups see only that day's channel-0 recordings.
 */
package com.dalvafen.bussiness.device.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.jagles.connect.JAConnectorV2;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Record search: a day's search lists the recordings the stand-in device holds, and finds by time. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Test
    public void searchListsTheDaysRecordingsAndFindsByTime() throws Exception {
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        // day is the searched day's midnight in GMT, in seconds since the epoch; the offsets below
        // are seconds from it, so 3600 is one hour in.
        int day = (int) (gmt.parse("2026-03-02").getTime() / 1000);
        JAConnectorV2.Device camera = JAConnectorV2.getInstance().addDevice("300000001", "pw", 2);
        camera.addRecord(0, day + 3600, day + 3660, 1);
        camera.addRecord(0, day + 7200, day + 7260, 2);
        // The channel-1 recording and the one at day + 90000, 25 hours in and so on the next day,
        // are left out of the day's list, which keeps 2.
        camera.addRecord(1, day + 3600, day + 3700, 1);
        camera.addRecord(0, day + 90000, day + 90060, 1);
        MonitorCamera channel0 = new MonitorDevice("300000001", "admin", "pw", 2).getCamera(0);
        Events events = channel0.getEvents();

        BlockingQueue<Integer> results = new ArrayBlockingQueue<>(2);
        events.newSession().from(day + 10).addListener((c, result) -> results.add(result)).commit();
        assertEquals(Integer.valueOf(0), results.poll(5, TimeUnit.SECONDS));
        assertEquals(2, events.getRecordList("2026-03-02").size());
        assertTrue(events.isExistInMap("2026-03-02") && !events.isExistInMap("2026-03-03"));
        // day + 3630 lies inside 3600 to 3660, so find returns that recording; day + 5000 lies in
        // the gap and returns null.
        assertEquals(day + 3600, events.find(day + 3630).getStartTime());
        assertNull(events.find(day + 5000));
        assertEquals(day + 7200, events.findNext(day + 3630).getStartTime());
        // From day + 5000, mode 1 reaches the recording at 7200; from day + 8000 none is found,
        // since the one at day + 90000 is on a day not held.
        assertEquals(day + 7200, events.findWithMode(day + 5000, 1).getStartTime());
        assertNull(events.findWithMode(day + 8000, 1));

        // A search starting a day earlier, where channel 0 holds nothing, reports 1 instead of 0.
        events.newSession().from(day - 24 * 3600).addListener((c, result) -> results.add(result)).commit();
        assertEquals(Integer.valueOf(1), results.poll(5, TimeUnit.SECONDS));
    }
}
