package com.dalvafen.http.pojo.message;

import java.util.List;

/**
 * Hands the AI search's result list from the search screen to the alert message screen, once.
 */
public class AlertMessageDataHolder {
    private static final AlertMessageDataHolder INSTANCE = new AlertMessageDataHolder();
    private List<AlertSimpleInfo> mSearchResultList;

    public static AlertMessageDataHolder getInstance() {
        return INSTANCE;
    }

    public void setSearchResultList(List<AlertSimpleInfo> list) {
        mSearchResultList = list;
    }

    /** The held result list (null when none), which the holder then forgets. */
    public List<AlertSimpleInfo> getAndClearSearchResultList() {
        List<AlertSimpleInfo> list = mSearchResultList;
        mSearchResultList = null;
        return list;
    }

    public void clearAll() {
        mSearchResultList = null;
    }
}
