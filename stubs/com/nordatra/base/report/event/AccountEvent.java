package com.nordatra.base.report.event;

/**
 * Stand-in for an event of the report library bound for the "appAccount" log store.
 */
public class AccountEvent extends Event {

    public AccountEvent(String source, String desc) {
        super(source, desc);
    }

    @Override
    public String getLogStore() {
        return "appAccount";
    }
}
