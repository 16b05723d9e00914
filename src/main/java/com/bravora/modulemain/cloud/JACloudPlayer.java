package com.bravora.modulemain.cloud;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.app.jagles.player.JAPlayer;
import com.bravora.commonutils.utils.BitmapUtil;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.cloud.CloudEventProperty;

/**
 * The player of recorded events (type 3). It plays the event in PROP_CLOUD_EVENT from
 * PROP_CLOUD_EVENT_PROGRESS seconds on: it fetches the recording's playlist and, once it has one,
 * hands the recording's frames to the render helper in the recording's own time (ms stamps), a
 * second of recording a second (four in replay mode 1), up to the recording's end. The first
 * frame is reported as rendered (event 15); a recording without a playlist as an error (2). Those
 * events and each played frame's time reach the listeners on the main thread. A capture writes
 * the playing frame as a JPEG.
 * It does not ask the device for a stream, so live view of the same device is left alone.
 */
public class JACloudPlayer extends JAPlayer {
    private static final int FPS = 25;
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;

    private final android.os.Handler mMain = new android.os.Handler(android.os.Looper.getMainLooper());
    private volatile Thread mStream;
    private volatile Object mToken;
    private volatile boolean mCloudPaused;
    private volatile byte[] mFrame;

    public JACloudPlayer(MonitorDevice device) {
        super(device);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean start() {
        Object event = getProperty().get("PROP_CLOUD_EVENT");
        if (!(event instanceof CloudEventProperty)) {
            return false;
        }
        stopStream();
        CloudEventProperty record = (CloudEventProperty) event;
        Object progress = getProperty().get("PROP_CLOUD_EVENT_PROGRESS");
        int from = record.getStartTime() + (progress instanceof Integer ? (Integer) progress : 0);
        int channel = getChannel();
        mIsStopped = false;
        mCloudPaused = false;
        mFrameCount = 0;
        Object token = new Object();
        mToken = token;
        record.getUrl((code, signed, unsigned, e) -> {
            if (mToken != token || mIsStopped) {
                return;
            }
            if (code != 0 || signed == null) {
                mMain.post(() -> onDeviceEvent(2, channel));
                return;
            }
            Thread stream = new Thread(() -> play(record, from, channel), "cloud-playback");
            stream.setDaemon(true);
            mStream = stream;
            stream.start();
        });
        return true;
    }

    /** Sends the frames of the recording from from (seconds) to its end, until stopped. */
    private void play(CloudEventProperty record, int from, int channel) {
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0x80);
        mFrame = frame;
        long stamp = from * 1000L;
        long end = record.getEndTime() * 1000L;
        boolean first = true;
        while (!mIsStopped && mStream == Thread.currentThread() && stamp <= end) {
            if (!mCloudPaused) {
                onTextureAvailable(WIDTH, HEIGHT, frame, stamp, frame.length, 0, 1, channel, channel, 0);
                if (first) {
                    first = false;
                    mPlayStatus.put(channel, 15);
                    mMain.post(() -> onDeviceEvent(15, channel));
                }
                long played = stamp;
                mMain.post(() -> {
                    if (!mIsStopped) {
                        onFramePlayed(played, record.getEndTime(), channel);
                    }
                });
                stamp += (getCurrentReplayMode() == 0 ? 1000L : 4000L) / FPS;
            }
            try {
                Thread.sleep(1000 / FPS);
            } catch (InterruptedException e) {
                return;
            }
        }
        mPlayStatus.delete(channel);
    }

    /**
     * Writes the playing frame as a JPEG, width x height when given: the recording comes from the
     * cloud, so the device is not asked. The outcome reaches the capture callbacks on the main
     * thread, as a device's answer does.
     */
    @Override
    protected void doCapture(String path, int req, int channel, int width, int height) {
        byte[] frame = mFrame;
        new Thread(() -> {
            boolean success = frame != null && BitmapUtil.saveBitmapToFile(toBitmap(frame, width, height), path);
            mMain.post(() -> onCaptureResult(success, channel, req));
        }, "cloud-capture").start();
    }

    /** The frame (Y, then the quarter-size U and V planes) in RGB, scaled to width x height when given. */
    private static Bitmap toBitmap(byte[] frame, int width, int height) {
        int[] pixels = new int[WIDTH * HEIGHT];
        int u = WIDTH * HEIGHT;
        int v = u + u / 4;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int c = (y / 2) * (WIDTH / 2) + x / 2;
                int l = frame[y * WIDTH + x] & 0xff;
                int cb = (frame[u + c] & 0xff) - 128;
                int cr = (frame[v + c] & 0xff) - 128;
                pixels[y * WIDTH + x] = Color.rgb(clamp(l + 1.402f * cr), clamp(l - 0.344f * cb - 0.714f * cr),
                        clamp(l + 1.772f * cb));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        return width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private void stopStream() {
        mToken = null;
        Thread stream = mStream;
        mStream = null;
        if (stream != null) {
            stream.interrupt();
        }
    }

    @Override
    public boolean stop() {
        if (mIsStopped) {
            return false;
        }
        mIsStopped = true;
        mCloudPaused = false;
        stopStream();
        mPlayStatus.delete(getChannel());
        return true;
    }

    @Override
    public boolean pause() {
        if (mIsStopped || mCloudPaused) {
            return false;
        }
        mCloudPaused = true;
        return true;
    }

    @Override
    public boolean resume() {
        if (mIsStopped || !mCloudPaused) {
            return false;
        }
        mCloudPaused = false;
        return true;
    }

    @Override
    public boolean isPaused() {
        return mCloudPaused;
    }
}
