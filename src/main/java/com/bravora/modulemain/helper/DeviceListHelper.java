package com.bravora.modulemain.helper;

import android.app.Activity;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Device commands of the list (delete), run against the account server; each ends with a Command
 * to the listener given to init: its type and result (1 done, 0 failed).
 */
public class DeviceListHelper {
    /** The type of a delete command. */
    public static final int TYPE_DELETE = 2;
    /** The type of a command that changes the device password the account keeps. */
    public static final int TYPE_MODIFY_PASSWORD = 17;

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

    /**
     * Changes the device password the account keeps on the server (and the one the app connects
     * with), then tells the listener a Command of TYPE_MODIFY_PASSWORD. The reply comes on the
     * main thread.
     */
    public void modifyServerPassword(DeviceWrapper wrapper, String password, int from, OnCommandListener listener) {
        AccountApi.getInstance().getDeviceApi().modifyDevice(UserCache.getInstance().getAccessToken(), wrapper.getInfo().getDevice_id(),
                null, null, password, null, 0, 0, null, true, Object.class, (Integer code, Object answer, java.io.IOException e) -> {
                    boolean done = e == null && code != null && code == AccountApi.RESULT_SUCCESS;
                    if (done) {
                        wrapper.getInfo().setDevice_password(password);
                        wrapper.getDevice().setPassword(password);
                    }
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(
                            () -> listener.onCommand(new Command(TYPE_MODIFY_PASSWORD, done ? 1 : 0)));
                });
    }
}
