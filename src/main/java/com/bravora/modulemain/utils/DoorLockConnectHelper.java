package com.bravora.modulemain.utils;

import android.app.Activity;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Keeps a door lock's connection while its screen is shown: connects when the screen comes to
 * the front and disconnects when it goes; the listener (may be null) hears the outcome.
 */
public class DoorLockConnectHelper {

    /** Told whether the lock is connected after a try. */
    public interface OnConnectListener {
        void onConnected(boolean connected);
    }

    private final Activity mActivity;
    private final DeviceWrapper mWrapper;
    private final OnConnectListener mListener;

    public DoorLockConnectHelper(Activity activity, DeviceWrapper wrapper, OnConnectListener listener) {
        mActivity = activity;
        mWrapper = wrapper;
        mListener = listener;
    }

    public DeviceWrapper getDeviceWrapper() {
        return mWrapper;
    }

    public void onResume() {
        mWrapper.getDevice().runConnected(true, ctx -> {
            if (mListener != null) {
                mActivity.runOnUiThread(() -> mListener.onConnected(ctx != 0));
            }
        });
    }

    /** No permission is asked for: the lock is reached over the network. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onDestroy() {
        mWrapper.getDevice().disconnect(0);
    }
}
