package com.dalvafen.modulelist.manager;

import android.os.Handler;
import android.os.Looper;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.device.DemosInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.modulelist.listener.OnListChangedListener;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in account's devices, as the account server lists them (its own and those shared
 * with it), and the demo device the demo centre plays. refresh asks the server again; remove
 * deletes one on the server and from the list.
 */
public class DeviceListManager {

    private static final DeviceListManager DEFAULT = new DeviceListManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<DeviceWrapper> mList = new ArrayList<>();
    private DeviceWrapper mDemo;

    public static DeviceListManager getDefault() {
        return DEFAULT;
    }

    /** A copy of the list as last loaded. */
    public synchronized List<DeviceWrapper> getList() {
        return new ArrayList<>(mList);
    }

    public synchronized DeviceWrapper findDevice(String uid) {
        for (DeviceWrapper wrapper : mList) {
            if (wrapper.getUID() != null && wrapper.getUID().equals(uid)) {
                return wrapper;
            }
        }
        return mDemo != null && mDemo.getUID().equals(uid) ? mDemo : null;
    }

    /**
     * The demo that the demo centre plays (null when it plays none): findDevice knows it as a demo
     * device while it plays.
     */
    public synchronized void setPlayingDemo(DemosInfo demo) {
        if (demo == null) {
            mDemo = null;
            return;
        }
        DeviceInfo info = new DeviceInfo();
        info.setEseeid(demo.getUID());
        info.setNickname(demo.getNickname());
        mDemo = new DeviceWrapper(info, false, true);
    }

    /** A device being set up, outside the list. */
    public DeviceWrapper createTemporaryDevice(DeviceInfo info) {
        return new DeviceWrapper(info, true);
    }

    /**
     * Loads the given page of the account's devices; the listener hears on the main thread.
     */
    public void refresh(int page, OnListChangedListener listener) {
        AccountApi.getInstance().getDeviceApi().getDeviceList(UserCache.getInstance().getAccessToken(), null,
                page, true, false, new TypeToken<DeviceListInfo>() {}.getType(),
                (Integer code, DeviceListInfo result, java.io.IOException e) -> {
                    List<DeviceWrapper> list = new ArrayList<>();
                    boolean ok = e == null && code != null && code == AccountApi.RESULT_SUCCESS && result != null;
                    if (ok && result.getList() != null) {
                        for (DeviceInfo info : result.getList()) {
                            list.add(new DeviceWrapper(info, false));
                        }
                    }
                    mHandler.post(() -> {
                        if (ok) {
                            synchronized (this) {
                                mList.clear();
                                mList.addAll(list);
                            }
                        }
                        if (listener != null) {
                            listener.onListChanged(ok ? 0 : (code == null ? -1 : code), getList());
                        }
                    });
                });
    }

    /**
     * Deletes the device on the server (a shared one only leaves this account); on success it
     * leaves the list. The listener hears on the main thread, with the list after the delete.
     */
    public void remove(DeviceWrapper wrapper, OnListChangedListener listener) {
        AccountApi.getInstance().getDeviceApi().removeDevice(UserCache.getInstance().getAccessToken(),
                wrapper.getInfo().getDevice_id(), wrapper.isFromShare(), new TypeToken<Object>() {}.getType(),
                (Integer code, Object result, java.io.IOException e) -> mHandler.post(() -> {
                    boolean ok = e == null && code != null && code == AccountApi.RESULT_SUCCESS;
                    if (ok) {
                        synchronized (this) {
                            mList.remove(wrapper);
                        }
                    }
                    if (listener != null) {
                        listener.onListChanged(ok ? 0 : (code == null ? -1 : code), getList());
                    }
                }));
    }
}
