/*
 * Lays the PTZ pad out at fixed sizes, then sends one touch that points straight up from the pad's
 * centre. The test checks that the listener receives exactly the up command.
 */
package com.bravora.modulemain.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravora.modulemain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The live view's PTZ pad: dragging the rocker sends the command of the direction it points to.
 */
@RunWith(RobolectricTestRunner.class)
public class X35JARemoteSensorTest {

    @Test
    public void aDragStraightUpSendsUp() {
        X35JARemoteSensor sensor = new X35JARemoteSensor(RuntimeEnvironment.getApplication(), null);
        View pad = sensor.findViewById(R.id.display_ptz_bg_iv);
        // A 200-pixel pad laid out at (0, 0, 200, 200) puts its centre at (100, 100).
        pad.setLayoutParams(new RelativeLayout.LayoutParams(200, 200));
        sensor.findViewById(R.id.display_ptz_rocker_iv).setLayoutParams(new RelativeLayout.LayoutParams(80, 80));
        sensor.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        sensor.layout(0, 0, 200, 200);
        List<Integer> sent = new ArrayList<>();
        // Every command the pad sends is appended to this list, so the assertion also catches
        // extra commands.
        sensor.setListener(sent::add);
        sensor.setEnabled(true);

        long now = SystemClock.uptimeMillis();
        // A touch down at (100, 10) is 90 pixels straight above the centre, with no horizontal
        // offset.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));

        // command 0 is up (the pad's commands: up 0, right 3, down 1, left 2, idle 15)
        assertEquals(List.of(0), sent);
    }
}
