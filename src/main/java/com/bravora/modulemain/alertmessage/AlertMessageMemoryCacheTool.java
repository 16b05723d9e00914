package com.bravora.modulemain.alertmessage;

import com.dalvafen.http.pojo.message.AlertMessageList;

import java.util.HashMap;
import java.util.Map;

/**
 * The alert message lists kept in memory by day (yyyy-MM-dd), so a screen opened again for a day
 * can show its list at once.
 */
public class AlertMessageMemoryCacheTool {
    private static final AlertMessageMemoryCacheTool INSTANCE = new AlertMessageMemoryCacheTool();
    private final Map<String, AlertMessageList> mCache = new HashMap<>();

    public static AlertMessageMemoryCacheTool getInstance() {
        return INSTANCE;
    }

    /** The day's kept list, or null. */
    public synchronized AlertMessageList getCacheByDate(String date) {
        return mCache.get(date);
    }
}
