package com.dalvafen.bussiness.bus;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests by event id to the app's shared data: the cache records of downloaded cloud videos,
 * kept as JSON by their media cache path. 29 saves a record, 30 reads the record of a path
 * (answered as event 1 with its JSON, or event 0 when there is none), 31 drops it.
 */
public final class DataBus {

    public static final int SAVE_VIDEO_CACHE = 29;
    public static final int QUERY_VIDEO_CACHE = 30;
    public static final int DELETE_VIDEO_CACHE = 31;

    private static final Gson GSON = new Gson();
    private static final Map<String, String> sVideoCaches = new ConcurrentHashMap<>();

    private DataBus() {
    }

    public static void request(int eventId, Object data) {
        if (eventId == SAVE_VIDEO_CACHE && data != null) {
            JsonObject record = GSON.toJsonTree(data).getAsJsonObject();
            if (record.has("mediaCachePath")) {
                sVideoCaches.put(record.get("mediaCachePath").getAsString(), record.toString());
            }
        } else if (eventId == DELETE_VIDEO_CACHE && data != null) {
            sVideoCaches.remove(data.toString());
        }
    }

    public static void requestForResult(int eventId, BusCallback callback, Object data) {
        if (eventId == QUERY_VIDEO_CACHE && data != null) {
            String record = sVideoCaches.get(data.toString());
            callback.onDataAvailable(record == null ? 0 : 1, record, null);
        } else {
            callback.onDataAvailable(0, null, null);
        }
    }
}
