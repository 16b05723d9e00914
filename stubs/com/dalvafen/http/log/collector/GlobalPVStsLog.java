package com.dalvafen.http.log.collector;

/**
 * Stand-in (plain) for the page-view statistics: notes a page's start (true) and end; uploads
 * nothing.
 */
public class GlobalPVStsLog {
    private static final GlobalPVStsLog INSTANCE = new GlobalPVStsLog();

    public static GlobalPVStsLog getInstance() {
        return INSTANCE;
    }

    public void save(String page, boolean start) {
    }
}
