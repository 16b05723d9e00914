package com.bravora.commonutils.mvvmbase;

/**
 * A LiveData value meant to be handled once (a dialog to show, a result to deliver).
 */
public class Event<T> {

    private final T content;

    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content the first time, null afterwards.
     */
    public synchronized T getContentInfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
