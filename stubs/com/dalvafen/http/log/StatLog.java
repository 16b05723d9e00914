package com.dalvafen.http.log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (plain) for the stat log upload service, which can't be had: it collects the items of
 * one event and uploads nothing.
 */
public class StatLog {
    private final String mEvent;
    private final Map<String, Object> mItems = new LinkedHashMap<>();

    public StatLog(String event) {
        mEvent = event;
    }

    /** An event for one upload channel (e.g. "ONLY_ALI"). */
    public StatLog(String event, String channel) {
        mEvent = event;
    }

    public StatLog putStatItem(String key, Object value) {
        mItems.put(key, value);
        return this;
    }

    public StatLog putStatMap(Map<String, ?> map) {
        mItems.putAll(map);
        return this;
    }

    public void upload() {
    }
}
