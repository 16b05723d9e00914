package com.nordatra.base.report.event;

/**
 * Stand-in for an event of the report library bound for the "appUseAi" log store.
 */
public class AppUseAIEvent extends Event {

    public AppUseAIEvent(String source, String desc) {
        super(source, desc);
    }

    @Override
    public String getLogStore() {
        return "appUseAi";
    }
}
