/*
 * Initializes JAODMManager, starts SurfaceViewActivity under Robolectric and checks that a
 * SurfaceView is somewhere in its window and shown.
 */
package com.app.jagles.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bravora.commonutils.odm.JAODMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player module's demo starts and shows its video surface. */
@RunWith(RobolectricTestRunner.class)
public class SurfaceViewActivityTest {

    /**
     * Depth-first search that returns the first SurfaceView in child order, or null when there is
     * none. A SurfaceView is returned at once, without looking at its own children.
     */
    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startsWithItsSurface() {
        JAODMManager.initialize(RuntimeEnvironment.getApplication());
        SurfaceViewActivity activity = Robolectric.buildActivity(SurfaceViewActivity.class).setup().get();
        SurfaceView surface = findSurface(activity.getWindow().getDecorView());
        assertNotNull(surface);
        // isShown is true only when the surface and every one of its ancestors are visible.
        assertTrue(surface.isShown());
    }
}
