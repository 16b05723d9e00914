package com.bradelor.moduleperson.event;

/**
 * Tells the one screen that listens that the local resources (downloaded pictures and videos)
 * changed, e.g. a file was deleted in the gallery.
 */
public class ResourceRefreshEvent {

    private static final ResourceRefreshEvent INSTANCE = new ResourceRefreshEvent();

    private OnResourceRefreshListener mListener;

    public static ResourceRefreshEvent getInstance() {
        return INSTANCE;
    }

    /** Replaces the listener; null stops telling. */
    public void setOnResourceRefreshListener(OnResourceRefreshListener listener) {
        mListener = listener;
    }

    public interface OnResourceRefreshListener {
        void onResourceRefresh(int action);
    }
}
