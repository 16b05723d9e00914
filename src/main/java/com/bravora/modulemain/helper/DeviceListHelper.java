package com.bravora.modulemain.helper;

import android.app.Activity;

import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Device commands of the list (delete), run against the account server; each ends with a Command
 * to the listener given to init: its type and result (1 done, 0 failed).
 */
public class DeviceListHelper {
    /** The type of a delete command. */
    public static final int TYPE_DELETE = 2;

    private OnCommandListener mListener;

    /** The end of one command. */
    public static class Command {
        public final int type;
        public final int result;

        public Command(int type, int result) {
            this.type = type;
            this.result = result;
        }
    }

    /** Told when a command ended. */
    public interface OnCommandListener {
        void onCommand(Command command);
    }

    /**
     * @param host     the list's host view, unused here
     * @param showTips whether failures are told to the user, unused here
     */
    public void init(Activity activity, Object host, OnCommandListener listener, boolean showTips) {
        mListener = listener;
    }

    /** Deletes the device on the server and from the device list. */
    public void deleteDevice(DeviceWrapper wrapper) {
        DeviceListManager.getDefault().remove(wrapper, (code, list) -> {
            if (mListener != null) {
                mListener.onCommand(new Command(TYPE_DELETE, code == 0 ? 1 : 0));
            }
        });
    }
}
