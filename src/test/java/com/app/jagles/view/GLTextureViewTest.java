/*
 * Calls GLTextureView's surface callbacks directly with a SurfaceTexture. It checks that the
 * render helper exists only between availability and destruction, and that prepare callbacks run
 * again on each new surface.
 */
package com.app.jagles.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.SurfaceTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The texture view has a render helper only while its surface lives, and runs its prepare callbacks on each surface. */
@RunWith(RobolectricTestRunner.class)
public class GLTextureViewTest {

    @Test
    public void renderHelperFollowsTheSurface() {
        GLTextureView view = new GLTextureView(RuntimeEnvironment.getApplication());
        List<Object> prepared = new ArrayList<>();
        // The callback records the helper at the moment it runs, so the non-null check below shows
        // the helper is created before callbacks fire.
        GLTextureView.PrepareCallback callback = () -> prepared.add(view.getRenderHelper());
        view.addOnPrepareCallBack(callback);
        // The same callback is added twice, yet one call per surface is expected, so adding a
        // duplicate must not make it run twice.
        view.addOnPrepareCallBack(callback);
        assertNull(view.getRenderHelper());

        SurfaceTexture surface = new SurfaceTexture(0);
        view.onSurfaceTextureAvailable(surface, 640, 360);
        assertNotNull(view.getRenderHelper());
        assertEquals(1, prepared.size());
        assertNotNull(prepared.get(0));

        view.onSurfaceTextureDestroyed(surface);
        assertNull(view.getRenderHelper());
        view.onSurfaceTextureAvailable(surface, 640, 360);
        // The second availability runs the callback once more, bringing the total to two.
        assertEquals(2, prepared.size());
    }
}
