/*
 * Runs the audio demo's press-to-record gesture under Robolectric, with a shadow microphone that
 * fills every read with the byte 7. A touch held on the text for about 200 ms must leave whole
 * 320-byte frames of that byte in dst.pcm, and nothing more once released.
 */
package com.dalvafen.moduleaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void holdingTheTextRecordsFramesIntoDstPcm() throws Exception {
        // the microphone gives a constant sample pattern, so the file shows what went through
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Fills exactly the requested range, so any byte in the file that is not 7 came
                // from somewhere other than the microphone.
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = 7;
                }
                // The 2 ms pause paces the reads like a real device instead of a tight loop;
                // returning sizeInBytes reports a full read.
                SystemClock.sleep(2);
                return sizeInBytes;
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.a);
        assertEquals("AudProcessor stand-in 1.0", text.getText().toString());

        long t = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(200);
        // The UP event keeps the DOWN's downTime t and is stamped 200 ms later, matching the real
        // sleep between the two events.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 1, 1, 0));

        File pcm = new File(Environment.getExternalStorageDirectory(), "EchoTest/dst.pcm");
        byte[] written = Files.readAllBytes(pcm.toPath());
        assertTrue("no frames written", written.length > 0);
        // The length must be a multiple of one frame: three frames give 960 bytes, while a partial
        // frame would leave a remainder.
        assertEquals(0, written.length % 320);
        for (byte b : written) {
            assertEquals(7, b);
        }
        // released: no more frames reach the file
        Thread.sleep(50);
        // After 50 ms more the file length is unchanged, so the writer stopped on ACTION_UP.
        assertEquals(written.length, pcm.length());
    }
}
