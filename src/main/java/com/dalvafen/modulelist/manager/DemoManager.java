package com.dalvafen.modulelist.manager;

import android.content.Context;

import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.device.DemosInfo;
import com.dalvafen.modulelist.listener.DeviceListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The public demo devices of the demo centre, as the account server lists them.
 */
public class DemoManager {

    /** The most demos one request asks for. */
    private static final int PAGE_COUNT = 100;

    private final List<DemosInfo> mDemos = new ArrayList<>();

    /** A copy of the demos as last loaded. */
    public synchronized List<DemosInfo> getDemoList() {
        return new ArrayList<>(mDemos);
    }

    /**
     * Loads the demos; the listener's onDevicesLoaded hears the count on the answer's thread (the
     * list stays as it was when the request failed).
     */
    public void requestDemoList(DeviceListener listener, Context context) {
        AccountApi.getInstance().getDeviceApi().getDemoList(0, PAGE_COUNT, "", JsonObject.class,
                (Integer code, JsonObject result, java.io.IOException e) -> {
                    if (code != null && code == AccountApi.RESULT_SUCCESS && result != null && result.has("list")) {
                        List<DemosInfo> list = new Gson().fromJson(result.get("list"), new TypeToken<List<DemosInfo>>() {}.getType());
                        synchronized (this) {
                            mDemos.clear();
                            mDemos.addAll(list);
                        }
                    }
                    if (listener != null) {
                        listener.onDevicesLoaded(getDemoList().size(), !getDemoList().isEmpty());
                    }
                });
    }
}
