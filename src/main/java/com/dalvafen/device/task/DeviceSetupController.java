/*
 * The controller holds one setup type, a cursor into that type's step table and at most one live
 * task. setSetupType and getFirstTag reset the cursor, and getNextTag moves it forward. Each
 * execute first cancels any pending task or posted report, so only the latest step can reach the
 * listener. createTask builds every task with the shared 30 s timeout.
 */
package com.dalvafen.device.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.DeviceSetupListener;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.device.task.dev.TaskModifyDevPwd;
import com.dalvafen.device.task.dev.TaskSendSessionByP2P;
import com.dalvafen.device.task.dev.TaskSetTimezone;
import com.dalvafen.device.task.dev.TaskSynchronizeBindingStatus;
import com.dalvafen.device.task.server.AccountTask;

/**
 * Runs the steps of an add-device flow one at a time: getFirstTag/getNextTag walk the step table
 * of the setup type (TaskCollections), execute runs a step's task and the listener hears it. A
 * step without a task in this program is reported done at once, so the flow goes on past it.
 */
public class DeviceSetupController {
    /** Timeout of the device steps, in ms. */
    static final int DEVICE_TIMEOUT = 30000;

    private final Context mContext;
    /**
     * This main-looper handler carries only the delayed done-report of steps that have no task,
     * and cancel clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DeviceSetupListener mListener;
    private DeviceSetupType mSetupType;
    /**
     * This is the position of the last step handed out. getNextTag increments it before reading,
     * so the call after getFirstTag reads index 1.
     */
    private int mIndex;
    private BaseTask mTask;

    public DeviceSetupController(Context context) {
        mContext = context;
    }

    public void setListener(DeviceSetupListener listener) {
        mListener = listener;
    }

    public void setSetupType(DeviceSetupType setupType) {
        mSetupType = setupType;
        mIndex = 0;
    }

    public DeviceSetupTag getFirstTag() {
        mIndex = 0;
        return (DeviceSetupTag) TaskCollections.getStep(mSetupType, mIndex, 0);
    }

    /** The step after the last one asked for; null past the end of the table. */
    public DeviceSetupTag getNextTag() {
        mIndex++;
        return (DeviceSetupTag) TaskCollections.getStep(mSetupType, mIndex, 0);
    }

    public void execute(DeviceSetupTag tag, long delay, Object... params) {
        // Cancelling first releases the previous task and drops its callback, so a late report
        // from an earlier step is never delivered against this one.
        cancel();
        mTask = createTask(tag);
        if (mTask == null) {
            // A step with no task still waits the requested delay, then reports itself finished
            // with a null result and hasNext true.
            mHandler.postDelayed(() -> {
                if (mListener != null) {
                    mListener.onSetupResult(tag, null, true);
                }
            }, delay);
            return;
        }
        // The listener is captured here, so a later setListener call does not redirect the reports
        // of a task that is already running.
        DeviceSetupListener listener = mListener;
        mTask.setCallback(new OnTaskChangedListener() {
            @Override
            public boolean onTaskTimeout(DeviceSetupTag taskTag, Object info, long times) {
                // With no listener a timeout counts as handled, so BaseTask ends the task instead
                // of waiting another period.
                return listener == null || listener.onSetupTimeout(taskTag, info, times);
            }

            @Override
            public void onTaskChanged(DeviceSetupTag taskTag, Object object, boolean hasNext) {
                if (listener != null) {
                    listener.onSetupResult(taskTag, object, hasNext);
                }
            }

            @Override
            public void onTaskError(DeviceSetupTag taskTag, Object object) {
                if (listener != null) {
                    listener.onSetupError(taskTag, object);
                }
            }
        });
        mTask.exec(delay, params);
    }

    public void cancel() {
        // This also drops any pending done-report of a step that had no task.
        mHandler.removeCallbacksAndMessages(null);
        if (mTask != null) {
            mTask.release();
            mTask = null;
        }
    }

    private BaseTask createTask(DeviceSetupTag tag) {
        switch (tag) {
            case CHECK_ID_FORMAT:
            case GET_DEVICE_LIST:
            case GET_PRIVATE_INFO:
            case CHECK_NICK_EXIST:
            case ADD_TO_SERVER:
                return new AccountTask(mContext, tag, DEVICE_TIMEOUT);
            case SET_PWD_TO_DEVICE:
                return new TaskModifyDevPwd(mContext, tag, DEVICE_TIMEOUT);
            case SET_TIMEZONE_FOR_DEVICE:
                return new TaskSetTimezone(mContext, tag, DEVICE_TIMEOUT);
            case SEND_SESSION_TO_DEVICE_BY_OPT:
                return new TaskSendSessionByP2P(mContext, tag, DEVICE_TIMEOUT);
            case SYNCHRONIZE_BINDING_STATUS:
                return new TaskSynchronizeBindingStatus(mContext, tag, DEVICE_TIMEOUT);
            // Any other tag gets no task, and execute turns that into a success after the delay.
            default:
                return null;
        }
    }
}
