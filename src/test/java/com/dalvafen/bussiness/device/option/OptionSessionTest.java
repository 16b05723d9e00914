/*
 * Drives Options set and get sessions of MonitorDevice against devices registered with
 * JAConnectorV2 and compares the device's stored settings with what the sessions wrote and read.
 * Each session's listener puts one value into the shared results queue, and result() takes it with
 * a 5-second limit. The three tests cover a set followed by a get from a second MonitorDevice, a
 * password change that shuts out a holder of the old password, and two combined sessions that must
 * share a request code.
 */
package com.dalvafen.bussiness.device.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.jagles.connect.JAConnectorV2;
import com.dalvafen.bussiness.device.base.MonitorDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Option sessions against the stand-in device: set changes its settings, get reads them back. */
@RunWith(RobolectricTestRunner.class)
public class OptionSessionTest {

    /**
     * Capacity 4 is above the two values a test waits on at once.
     */
    private final BlockingQueue<Integer> results = new ArrayBlockingQueue<>(4);

    private int result() throws InterruptedException {
        Integer result = results.poll(5, TimeUnit.SECONDS);
        // poll returns null after 5 s; mapping that to -100 makes a missing answer fail the int
        // assertion instead of throwing while unboxing.
        return result == null ? -100 : result;
    }

    @Test
    public void setSessionChangesDeviceAndGetSessionReadsItBack() throws Exception {
        JAConnectorV2.Device camera = JAConnectorV2.getInstance().addDevice("100000001", "pw1", 1);
        MonitorDevice device = new MonitorDevice("100000001", "admin", "pw1", 1);

        // commit's own return and the listener's later result code are checked apart; both must be
        // 0.
        assertEquals(0, device.getOptions().newSetSession().usePassword()
                .setTimezone(800).setNetAPIProtocolP2PRegion("ngw-eu", "EU", "DE")
                .addListener((d, resultCode, errorCode, requestCode) -> results.add(resultCode))
                .commit());
        assertEquals(0, result());
        assertEquals(800, camera.getSetting("TimeZone"));

        // A second MonitorDevice for the same device starts with nothing fetched, so its values
        // can only come from the get below.
        MonitorDevice other = new MonitorDevice("100000001", "admin", "pw1", 1);
        assertTrue(!other.getOptions().isGot());
        other.getOptions().newGetSession().usePassword().appendNetAPIProtocolP2P().closeAfterFinish()
                .addListener((d, resultCode, errorCode, requestCode) -> results.add(resultCode))
                .commit();
        assertEquals(0, result());
        assertTrue(other.getOptions().isGot());
        assertEquals("ngw-eu", other.getOptions().getNetAPIProtocolP2PNgwRegion());
        assertEquals(800, other.getOptions().getTimezone());
    }

    @Test
    public void changedPasswordLocksOutTheOldOne() throws Exception {
        JAConnectorV2.getInstance().addDevice("100000002", "old", 1);
        MonitorDevice device = new MonitorDevice("100000002", "admin", "old", 1);
        device.getOptions().newSetSession().modifyPassword("admin", "new").usePassword().closeAfterFinish()
                .addListener((d, resultCode, errorCode, requestCode) -> results.add(resultCode))
                .commit();
        assertEquals(0, result());
        // After the change, the device object that ran the session holds the new password.
        assertEquals("new", device.getPassword());

        MonitorDevice stale = new MonitorDevice("100000002", "admin", "old", 1);
        stale.getOptions().newGetSession().usePassword()
                .addListener((d, resultCode, errorCode, requestCode) -> results.add(resultCode))
                .commit();
        // A MonitorDevice still using old must see RESULT_AUTH_FAILED and be marked auth-failed on
        // channel 0.
        assertEquals(Options.RESULT_AUTH_FAILED, result());
        assertTrue(stale.isAuthFailed(0));
    }

    @Test
    public void combiningSessionsGoOutAsOneRequest() throws Exception {
        JAConnectorV2.Device camera = JAConnectorV2.getInstance().addDevice("100000003", "pw", 2);
        MonitorDevice device = new MonitorDevice("100000003", "admin", "pw", 2);
        // Here the listeners record requestCode, not resultCode, so two equal codes show that both
        // sessions went out as one request.
        device.getOptions().newSetSession().enableChannelSetting(1).enableAlarmPushV2(true).usePassword()
                .enableCombine(true).addListener((d, resultCode, errorCode, requestCode) -> results.add(requestCode))
                .commit();
        device.getOptions().newSetSession().enableChannelSetting(1).enableMotionPush(true).usePassword()
                .enableCombine(true).addListener((d, resultCode, errorCode, requestCode) -> results.add(requestCode))
                .commit();
        int first = result();
        assertEquals(first, result());
        // Channels holds one entry per channel; index 1 must carry both flags, one from each
        // session.
        JSONObject channel1 = ((JSONArray) camera.getSetting("Channels")).getJSONObject(1);
        assertTrue(channel1.getBoolean("AlarmPush") && channel1.getBoolean("MotionPush"));
    }
}
