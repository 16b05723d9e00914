package com.dalvafen.bussiness.helper;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The settings each device last answered, by connect key, for reading while a device is away. */
public class DevSettingOptionsHelper {

    private static final DevSettingOptionsHelper INSTANCE = new DevSettingOptionsHelper();

    private final Map<String, JSONObject> mCache = new ConcurrentHashMap<>();

    public static DevSettingOptionsHelper getInstance() {
        return INSTANCE;
    }

    public JSONObject getCache(String connectKey) {
        return mCache.get(connectKey);
    }

    public void putCache(String connectKey, JSONObject options) {
        mCache.put(connectKey, options);
    }
}
