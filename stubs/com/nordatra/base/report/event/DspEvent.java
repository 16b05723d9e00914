package com.nordatra.base.report.event;

/**
 * Stand-in for an event of the report library bound for the "dspAD" log store.
 */
public class DspEvent extends Event {

    public DspEvent(String source, String desc) {
        super(source, desc);
    }

    @Override
    public String getLogStore() {
        return "dspAD";
    }
}
