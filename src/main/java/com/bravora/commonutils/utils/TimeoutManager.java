package com.bravora.commonutils.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Registered timeouts, each under an int tag: {@link #doTask} arms (or re-arms) a tag's timer,
 * {@link #cancelTask} disarms it, {@link #removeTask} forgets the tag. The callback runs on the
 * main thread when an armed timer runs out.
 */
public class TimeoutManager {

    public interface TimeoutCallback {
        void onTimeout(int tag);
    }

    private static final TimeoutManager INSTANCE = new TimeoutManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<Task> mTasks = new SparseArray<>();
    private int mNextTag = 1;

    public static TimeoutManager getInstance() {
        return INSTANCE;
    }

    /** Registers a timeout of the given length; returns its tag (never 0). */
    public synchronized int addTask(long timeoutMs, TimeoutCallback callback) {
        int tag = mNextTag++;
        mTasks.put(tag, new Task(tag, timeoutMs, callback));
        return tag;
    }

    /**
     * Registers a timeout; with repeat 1 the callback runs every timeoutMs once started, until the
     * tag is cancelled (e.g. a blinking indicator).
     */
    public synchronized int addTask(long timeoutMs, int repeat, TimeoutCallback callback) {
        int tag = mNextTag++;
        Task task = new Task(tag, timeoutMs, callback);
        task.repeat = repeat == 1;
        mTasks.put(tag, task);
        return tag;
    }

    /** Starts the tag's timer, restarting it when it is already running. */
    public synchronized void doTask(int tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            mHandler.removeCallbacks(task);
            mHandler.postDelayed(task, task.timeoutMs);
            task.armed = true;
        }
    }

    public synchronized void cancelTask(int tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            mHandler.removeCallbacks(task);
            task.armed = false;
        }
    }

    public synchronized void removeTask(int tag) {
        cancelTask(tag);
        mTasks.remove(tag);
    }

    private final class Task implements Runnable {
        final int tag;
        boolean repeat;
        boolean armed;
        final long timeoutMs;
        final TimeoutCallback callback;

        Task(int tag, long timeoutMs, TimeoutCallback callback) {
            this.tag = tag;
            this.timeoutMs = timeoutMs;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onTimeout(tag);
            synchronized (TimeoutManager.this) {
                if (repeat && armed) {
                    mHandler.postDelayed(this, timeoutMs);
                }
            }
        }
    }
}
