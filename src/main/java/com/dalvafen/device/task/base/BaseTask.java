package com.dalvafen.device.task.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.listener.OnTaskChangedListener;

/**
 * One step of adding a device. {@link #exec} starts it after a delay: the subclass takes its
 * parameters in onTaskInit (false refuses them and reports an error), then works in onTaskStart
 * and reports through requestComplete, requestError or requestTimeout. A task with a timeout hears
 * onTaskTimeout when it runs out. The callback hears on the main thread.
 */
public abstract class BaseTask {

    protected Context mContext;
    protected final DeviceSetupTag mTaskTag;
    protected final int mTimeout;
    protected volatile boolean mIsRunning;
    private volatile int mState;
    private long mStartTime;
    private OnTaskChangedListener mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeoutRunnable = () -> {
        if (mIsRunning) {
            onTaskTimeout();
        }
    };

    public BaseTask(Context context, DeviceSetupTag tag, int timeout) {
        mContext = context;
        mTaskTag = tag;
        mTimeout = timeout;
    }

    public void setCallback(OnTaskChangedListener callback) {
        mCallback = callback;
    }

    public DeviceSetupTag getTaskTag() {
        return mTaskTag;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    /** The last state the task reported (TaskStateHelper). */
    public int getState() {
        return mState;
    }

    /** Starts the task after delay ms with its parameters. */
    public void exec(long delay, Object... params) {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            if (!onTaskInit(params == null ? new Object[0] : params)) {
                requestError(null);
                return;
            }
            mIsRunning = true;
            mStartTime = System.currentTimeMillis();
            if (mTimeout > 0) {
                mHandler.postDelayed(mTimeoutRunnable, mTimeout);
            }
            onTaskStart();
        }, delay);
    }

    /** Stops the task; it reports nothing more. */
    public void requestStop() {
        mHandler.removeCallbacksAndMessages(null);
        if (mIsRunning) {
            onTaskStop();
        }
        mIsRunning = false;
    }

    public void release() {
        requestStop();
        mCallback = null;
    }

    protected abstract boolean onTaskInit(Object... params);

    protected abstract void onTaskStart();

    protected abstract void onTaskStop();

    /** The task ran out of time; by default that is reported as a timeout. */
    protected void onTaskTimeout() {
        requestTimeout(null, true);
    }

    protected void updateState(int state) {
        mState = state;
    }

    /** A result; finished ends the task and lets the flow go on to its next step. */
    protected void requestComplete(Object result, boolean finished) {
        if (finished) {
            end();
        }
        OnTaskChangedListener callback = mCallback;
        mHandler.post(() -> {
            if (callback != null) {
                callback.onTaskChanged(mTaskTag, result, finished);
            }
        });
    }

    protected void requestError(Object error) {
        end();
        OnTaskChangedListener callback = mCallback;
        mHandler.post(() -> {
            if (callback != null) {
                callback.onTaskError(mTaskTag, error);
            }
        });
    }

    /**
     * Asks the callback about a timeout (timedOut: the task's own time ran out); when it does not
     * handle it the task goes on for another period, else it ends.
     */
    protected void requestTimeout(Object info, boolean timedOut) {
        long elapsed = System.currentTimeMillis() - mStartTime;
        OnTaskChangedListener callback = mCallback;
        mHandler.post(() -> {
            boolean handled = callback == null || callback.onTaskTimeout(mTaskTag, info, elapsed);
            if (handled) {
                end();
            } else if (mIsRunning && mTimeout > 0) {
                mHandler.postDelayed(mTimeoutRunnable, mTimeout);
            }
        });
    }

    /** Reports a timeout (not the task's own) after delay ms. */
    protected void requestTimeout(Object info, long delay) {
        mHandler.postDelayed(() -> requestTimeout(info, false), delay);
    }

    private void end() {
        mIsRunning = false;
        mHandler.removeCallbacks(mTimeoutRunnable);
    }
}
