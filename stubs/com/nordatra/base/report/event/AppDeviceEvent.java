package com.nordatra.base.report.event;

/**
 * Stand-in for an event of the report library bound for the "appDevice" log store.
 */
public class AppDeviceEvent extends Event {

    public AppDeviceEvent(String source, String desc) {
        super(source, desc);
    }

    @Override
    public String getLogStore() {
        return "appDevice";
    }
}
