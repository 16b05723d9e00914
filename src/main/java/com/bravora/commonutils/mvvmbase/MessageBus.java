package com.bravora.commonutils.mvvmbase;

/**
 * The name under which the message list posts to the bus that its readers observe as EventBus.
 */
public class MessageBus {

    public static EventBus get() {
        return EventBus.getInstance();
    }
}
