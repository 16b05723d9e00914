package com.bravora.modulemain.alertmessage;

import com.dalvafen.http.pojo.message.AlertMessageList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The alert tab's pages of its single-device day mode, kept in memory by day (yyyy-MM-dd).
 */
public class AlertMessageCache {
    private static final AlertMessageCache INSTANCE = new AlertMessageCache();

    private final Map<String, List<AlertMessageList>> pages = new HashMap<>();

    public static AlertMessageCache getInstance() {
        return INSTANCE;
    }

    /** Adds the groups to the day's page. */
    public synchronized void put(String date, List<AlertMessageList> list) {
        List<AlertMessageList> page = pages.get(date);
        if (page == null) {
            page = new ArrayList<>();
            pages.put(date, page);
        }
        page.addAll(list);
    }

    public synchronized void clear() {
        pages.clear();
    }
}
