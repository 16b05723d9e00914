package com.bravora.modulemain.mvpdisplay.helper.lte;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The 4G (LTE) state of a previewed device, for the display screen's data-plan tips. While a 4G
 * device's picture plays over the phone's data, a watch runs: when nobody has touched the picture
 * for the watch's time, its listeners are told (the screen stops the picture and asks whether the
 * user is still there).
 */
public class LteOverseaPreviewHelper {

    /** How long (ms) a 4G picture plays untouched before the watch stops it. */
    private static final long WATCH_DURATION = 5 * 60 * 1000L;

    /** Hears the watch stop the picture, with what stopped it. */
    public interface WatchListener {
        void onWatchStop(String stopInfo);
    }

    private final DeviceWrapper mWrapper;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<WatchListener> mListeners = new ArrayList<>();
    private final Runnable mWatchEnd = () -> {
        for (WatchListener listener : new ArrayList<>(mListeners)) {
            listener.onWatchStop("watch time over");
        }
    };
    private boolean mWatching;

    private LteOverseaPreviewHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    public static LteOverseaPreviewHelper create(Context context, DeviceWrapper wrapper) {
        return new LteOverseaPreviewHelper(wrapper);
    }

    /** Whether the device is a 4G device (it has a data plan to show). */
    public boolean isLteDevice() {
        return mWrapper != null && mWrapper.getLTE().isSupport();
    }

    public void addWatchListener(WatchListener listener) {
        mListeners.add(listener);
    }

    /** Starts the watch again (why: for the log). */
    public void startWatch(String why) {
        startWatch(why, true);
    }

    /** Starts the watch of a 4G device; restart false leaves a running watch as it is. */
    public void startWatch(String why, boolean restart) {
        if (!isLteDevice() || (mWatching && !restart)) {
            return;
        }
        mHandler.removeCallbacks(mWatchEnd);
        mHandler.postDelayed(mWatchEnd, WATCH_DURATION);
        mWatching = true;
    }

    public void stopWatch(String why) {
        mHandler.removeCallbacks(mWatchEnd);
        mWatching = false;
    }

    public void release() {
        stopWatch("release");
        mListeners.clear();
    }
}
