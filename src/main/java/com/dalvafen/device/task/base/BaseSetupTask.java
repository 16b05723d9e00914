/*
 * Adds a public start that only calls exec, and setListener, which adapts a DeviceSetupListener
 * into the OnTaskChangedListener that BaseTask reports through. Timeouts, results and errors are
 * each forwarded one to one.
 */
package com.dalvafen.device.task.base;

import android.content.Context;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.listener.DeviceSetupListener;
import com.dalvafen.device.listener.OnTaskChangedListener;

/** A task that a screen starts itself and hears through a DeviceSetupListener. */
public abstract class BaseSetupTask extends BaseTask {

    public BaseSetupTask(Context context, DeviceSetupTag tag, int timeout) {
        super(context, tag, timeout);
    }

    public void start(long delay, Object... params) {
        exec(delay, params);
    }

    public void setListener(DeviceSetupListener listener) {
        // The listener must be non-null, because every report calls it directly. A later call
        // replaces the earlier adapter.
        setCallback(new OnTaskChangedListener() {
            @Override
            public boolean onTaskTimeout(DeviceSetupTag tag, Object info, long times) {
                // The listener's answer decides whether the task ends or waits another timeout
                // period.
                return listener.onSetupTimeout(tag, info, times);
            }

            @Override
            public void onTaskChanged(DeviceSetupTag tag, Object object, boolean hasNext) {
                listener.onSetupResult(tag, object, hasNext);
            }

            @Override
            public void onTaskError(DeviceSetupTag tag, Object object) {
                listener.onSetupError(tag, object);
            }
        });
    }
}
