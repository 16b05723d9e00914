package com.nordatra.base.report.event;

/**
 * Stand-in for an event of the report library bound for the "appUse" log store.
 */
public class AppUseEvent extends Event {

    public AppUseEvent(String source, String desc) {
        super(source, desc);
    }

    @Override
    public String getLogStore() {
        return "appUse";
    }
}
