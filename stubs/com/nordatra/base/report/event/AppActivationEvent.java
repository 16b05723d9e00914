package com.nordatra.base.report.event;

/**
 * Stand-in for an event of the report library bound for the "appActivation" log store.
 */
public class AppActivationEvent extends Event {

    public AppActivationEvent(String source, String desc) {
        super(source, desc);
    }

    @Override
    public String getLogStore() {
        return "appActivation";
    }
}
