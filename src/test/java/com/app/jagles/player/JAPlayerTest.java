/*
 * Drives JAPlayer end to end under Robolectric. setUp registers device "200000001" with the
 * connector, builds a MonitorDevice with the same id and password, creates a live player for a GL
 * surface view and binds the view to get its RenderPipe. One test waits for the first rendered
 * frame and then checks the connection, the frame width and stopping. The other captures an image,
 * checks that it is a JPEG and checks that a released player refuses further use.
 */
package com.app.jagles.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import com.app.jagles.connect.JAConnectorV2;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.odm.JAODMManager;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.player.RenderPipe;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** JAPlayer against the stand-in device: it plays, and its capture path writes an image. */
@RunWith(RobolectricTestRunner.class)
public class JAPlayerTest {

    /**
     * Each test gets a fresh directory that JUnit deletes afterwards, so capture files never
     * collide.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MonitorDevice device;
    private JAPlayer player;
    private RenderPipe pipe;

    @Before
    public void setUp() {
        JAODMManager.initialize(RuntimeEnvironment.getApplication());
        JAConnectorV2.getInstance().addDevice("200000001", "pw", 1);
        device = new MonitorDevice("200000001", "admin", "pw", 1);
        JAGLSurfaceView view = new JAGLSurfaceView(RuntimeEnvironment.getApplication());
        player = (JAPlayer) device.createLivePlayer(view.hashCode());
        pipe = player.bindSurfaceView(view);
    }

    @Test
    public void playerConnectsAndReportsPlaying() throws Exception {
        // The queue holds one item, so only the first channel reported is kept. poll waits at most
        // five seconds, so a listener that is never called fails the test with null instead of
        // hanging it.
        BlockingQueue<Integer> playing = new ArrayBlockingQueue<>(1);
        player.setOnRenderedFirstFrameListener((d, channel) -> playing.offer(channel));
        assertTrue(player.start());
        assertEquals(Integer.valueOf(0), playing.poll(5, TimeUnit.SECONDS));
        assertTrue(device.isConnected(0));
        assertTrue(player.isPlaying(0));
        assertEquals(640, pipe.getFrameSize(0).getWidth());
        assertTrue(player.stop());
        // Stopping may finish later. Up to 50 checks 20 ms apart give it about one second before
        // the final assertion.
        for (int i = 0; i < 50 && player.isPlaying(0); i++) {
            Thread.sleep(20);
        }
        assertFalse(player.isPlaying(0));
    }

    @Test
    public void captureWritesAnImageFile() throws Exception {
        BlockingQueue<Boolean> captured = new ArrayBlockingQueue<>(1);
        player.addCaptureCallback((success, channel, req) -> captured.offer(success));
        assertTrue(player.start());
        File image = new File(folder.getRoot(), "capture.jpg");
        player.capture(image.getPath(), 7, 0);
        assertEquals(Boolean.TRUE, captured.poll(5, TimeUnit.SECONDS));
        try (FileInputStream in = new FileInputStream(image)) {
            // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the file is checked as a
            // JPEG and not merely as non-empty.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        player.release(true);
        // Once released, the player must throw when a property is committed and must return false
        // from start.
        assertThrows(IllegalStateException.class, () -> player.getProperty().put("PROP_CHANNEL", 0).commit());
        assertFalse(player.start());
    }
}
