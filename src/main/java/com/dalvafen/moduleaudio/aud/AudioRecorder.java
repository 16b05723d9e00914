package com.dalvafen.moduleaudio.aud;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * Records mono 16-bit PCM from the microphone on a thread of its own and hands each frame to its
 * listener. One recorder runs once: start, then stop.
 */
public class AudioRecorder {

    private static final String TAG = AudioRecorder.class.getSimpleName();

    public static final int SAMPLE_RATE = 8000;

    /** Bytes of one frame: 20 ms of 16-bit mono at SAMPLE_RATE. */
    public static final int FRAME_SIZE = SAMPLE_RATE / 50 * 2;

    /** Receives each recorded frame on the recording thread. */
    public interface Listener {
        void onData(byte[] data, int size);
    }

    private Listener listener;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean running;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, FRAME_SIZE * 4));
        audioRecord.startRecording();
        running = true;
        thread = new Thread(this::readLoop, TAG);
        thread.start();
    }

    private void readLoop() {
        byte[] buffer = new byte[FRAME_SIZE];
        while (running) {
            int size = audioRecord.read(buffer, 0, buffer.length);
            if (size <= 0) {
                Log.e(TAG, "read: " + size);
                break;
            }
            Listener l = listener;
            if (l != null && running) {
                byte[] frame = new byte[size];
                System.arraycopy(buffer, 0, frame, 0, size);
                l.onData(frame, size);
            }
        }
    }

    /** Stops recording and waits for the recording thread, so no frame arrives after it returns. */
    public void stop() {
        running = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }
}
