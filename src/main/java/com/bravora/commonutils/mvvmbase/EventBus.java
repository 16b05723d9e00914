package com.bravora.commonutils.mvvmbase;

/**
 * The app-wide message bus (alert badge, ignore-message switch, find page switch); a channel of
 * its own, apart from LiveDataBus. MessageBus.get() returns this same bus.
 */
public class EventBus extends LiveDataBus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }
}
