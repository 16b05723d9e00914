/*
 * Registers a device with JAConnectorV2 and records each onConnectChanged code in a queue. A
 * second connect while connected must still be answered with the same code 6, and after disconnect
 * a task given to runConnected must run. The device must then report no connect under way on
 * channel 0.
 */
package com.dalvafen.bussiness.device.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.app.jagles.connect.JAConnectorV2;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Connecting to a device: each connect asked for is answered, and none is left under way. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectTest {

    @Test
    public void aConnectWhileConnectedIsAnsweredAndNotLeftUnderWay() throws Exception {
        JAConnectorV2.getInstance().addDevice("400000002", "pw", 1);
        MonitorDevice device = new MonitorDevice("400000002", "admin", "pw", 1);
        BlockingQueue<Integer> events = new ArrayBlockingQueue<>(8);
        device.registerEventCallback(new DeviceEventCallback() {
            @Override
            public void onConnectChanged(MonitorDevice monitorDevice, int what, int channel) {
                events.add(what);
            }
        });
        device.connect(0);
        assertEquals(Integer.valueOf(6), events.poll(5, TimeUnit.SECONDS));
        // Connecting again while connected must produce its own callback; if it were dropped, the
        // poll would time out with null.
        device.connect(0);
        assertEquals(Integer.valueOf(6), events.poll(5, TimeUnit.SECONDS));
        device.disconnect();
        // The task pushes -1 into the same queue, so the next poll shows that runConnected ran it
        // after the disconnect.
        device.runConnected(false, ctx -> events.add(-1));
        assertEquals(Integer.valueOf(-1), events.poll(5, TimeUnit.SECONDS));
        assertFalse(device.isConnecting(0));
    }
}
