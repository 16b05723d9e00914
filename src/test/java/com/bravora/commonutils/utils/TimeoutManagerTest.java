/*
 * Checks TimeoutManager against Robolectric's paused main looper, where idleFor advances virtual
 * time and runs whatever has fallen due. One tag is armed, re-armed, cancelled and removed in
 * turn, so each step depends on the state the previous one left.
 */
package com.bravora.commonutils.utils;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** An armed timeout fires once its time has passed; re-arming restarts it, cancelling stops it. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutManagerTest {

    @Test
    public void armedTaskFiresAfterItsTimeUnlessCancelled() {
        List<Integer> fired = new ArrayList<>();
        TimeoutManager manager = TimeoutManager.getInstance();
        int tag = manager.addTask(4000, fired::add);

        manager.doTask(tag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Re-arming at 3000 ms restarts the 4000 ms count, so nothing has fired at 6000 ms and the
        // tag fires at 7000 ms, passing itself to the callback.
        manager.doTask(tag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, fired.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of(tag), fired);

        manager.doTask(tag);
        manager.cancelTask(tag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, fired.size());
        manager.removeTask(tag);
    }
}
