/*
 * Works as one process-wide hub that relays three kinds of notices: the result of a cloud-service
 * refresh, device list changes with cloud and rechargeable counts, and customer store address
 * updates. Screens register a listener of the matching interface, and each notify method calls
 * every registered listener of that kind on the caller's thread. The shared instance is created
 * lazily on the first getInstance() call, and the three lists are independent of each other.
 */
package com.bravora.modulemain.event;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 云存刷新通信事件
 *
 */
public class CloudRefreshEvent {

    public interface OnCloudRefreshListener {
        void onCloudRefresh(boolean hasAuth);
    }

    public interface OnDeviceTypeChangeListener {
        void onDeviceChange(List<DeviceWrapper> devices, int cloudCount, int rechargeableCount);
    }

    public interface OnCustomerStoreRefreshListener {

        void onCustomerStoreRefresh(String uid, String storeUrl);

    }

    private static CloudRefreshEvent mCloudRefreshEvent;
    /**
     * Copy-on-write lists let a listener add or remove itself while a notify loop runs without a
     * ConcurrentModificationException. The loop walks a snapshot, so a listener removed
     * mid-dispatch still gets the current call.
     */
    private final List<OnCloudRefreshListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<OnDeviceTypeChangeListener> mDevicesTypeListeners = new CopyOnWriteArrayList<>();
    private final List<OnCustomerStoreRefreshListener> mCustomerStoreRefreshListeners = new CopyOnWriteArrayList<>();

    public static CloudRefreshEvent getInstance() {
        if (mCloudRefreshEvent == null) {
            mCloudRefreshEvent = new CloudRefreshEvent();
        }
        return mCloudRefreshEvent;
    }

    public void notifyCloudRefreshResult(boolean hasAuth) {
        for (OnCloudRefreshListener listener : mListeners) {
            listener.onCloudRefresh(hasAuth);
        }
    }

    public void addOnCloudRefreshListener(OnCloudRefreshListener listener) {
        // Null and duplicate registrations are ignored, so adding the same listener twice still
        // gives only one call per notify.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnCloudRefreshListener(OnCloudRefreshListener listener) {
        // Removing a listener that was never added has no effect.
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public void notifyTabRefreshResult(List<DeviceWrapper> devices, int cloudCount, int rechargeableCount) {
        for (OnDeviceTypeChangeListener listener : mDevicesTypeListeners) {
            listener.onDeviceChange(devices, cloudCount, rechargeableCount);
        }
    }

    public void addOnTabRefreshListener(OnDeviceTypeChangeListener listener) {
        if (listener != null && !mDevicesTypeListeners.contains(listener)) {
            mDevicesTypeListeners.add(listener);
        }
    }

    /**
     * Must be called with the same object that was added, or the listener stays registered and
     * keeps getting tab refresh calls.
     */
    public void removeOnTabRefreshListener(OnDeviceTypeChangeListener listener) {
        if (listener != null) {
            mDevicesTypeListeners.remove(listener);
        }
    }

    public void notifyCustomerStoreRefreshResult(String uid, String storeUrl) {
        for (OnCustomerStoreRefreshListener listener : mCustomerStoreRefreshListeners) {
            listener.onCustomerStoreRefresh(uid, storeUrl);
        }
    }

    public void addOnCustomerStoreRefreshListener(OnCustomerStoreRefreshListener listener) {
        if (listener != null && !mCustomerStoreRefreshListeners.contains(listener)) {
            mCustomerStoreRefreshListeners.add(listener);
        }
    }

    public void removeOnCustomerStoreRefreshListener(OnCustomerStoreRefreshListener listener) {
        if (listener != null) {
            mCustomerStoreRefreshListeners.remove(listener);
        }
    }

}
