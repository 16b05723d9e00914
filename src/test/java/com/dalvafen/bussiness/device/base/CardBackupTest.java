/*
 * Registers a device with JAConnectorV2 that holds one channel-0 recording from 1000 to 1060, then
 * backs that range up through MonitorDevice.startBackup into a temporary file. Progress arrives
 * through the registered DeviceEventCallback and must rise strictly until it reaches 100, and the
 * file must then be non-empty. A second backup over 2000 to 2060, where nothing is recorded, must
 * report -1 as its first progress.
 */
package com.dalvafen.bussiness.device.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.jagles.connect.JAConnectorV2;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Copying a recording off the device's card: progress to 100 and a file; nothing recorded fails. */
@RunWith(RobolectricTestRunner.class)
public class CardBackupTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void backupWritesTheRecordingAndFailsWhereNoneIs() throws Exception {
        JAConnectorV2.getInstance().addDevice("400000001", "pw", 1).addRecord(0, 1000, 1060, 1);
        MonitorDevice device = new MonitorDevice("400000001", "admin", "pw", 1);
        // ArrayBlockingQueue.add throws once 32 values wait undrained, so the loop below drains
        // the values as they arrive.
        BlockingQueue<Integer> progress = new ArrayBlockingQueue<>(32);
        device.registerEventCallback(new DeviceEventCallback() {
            @Override
            public void onDownloadProgress(String session, int ret, int percent) {
                progress.add(percent);
            }
        });
        File file = new File(folder.getRoot(), "clip.bin");
        device.startBackup(1000, 1060, file.getPath(), 0, 0, 0, 0, 0, 0, 0, 0, 0);
        int last = 0;
        while (last != 100) {
            Integer next = progress.poll(5, TimeUnit.SECONDS);
            // A null from the 5-second poll or any value not above the last fails here, so both a
            // stall and a repeated or falling percent end the test.
            assertTrue(next != null && next > last);
            last = next;
        }
        assertTrue(file.length() > 0);

        device.startBackup(2000, 2060, new File(folder.getRoot(), "none.bin").getPath(), 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The failing backup reports through the same progress callback, so -1 is the next value
        // in the queue.
        assertEquals(Integer.valueOf(-1), progress.poll(5, TimeUnit.SECONDS));
    }
}
