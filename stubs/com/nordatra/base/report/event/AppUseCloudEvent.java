package com.nordatra.base.report.event;

/**
 * Stand-in for an event of the report library bound for the "appUseCloud" log store.
 */
public class AppUseCloudEvent extends Event {

    public AppUseCloudEvent(String source, String desc) {
        super(source, desc);
    }

    @Override
    public String getLogStore() {
        return "appUseCloud";
    }
}
