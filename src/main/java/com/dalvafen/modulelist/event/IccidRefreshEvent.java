/*
 * Process-wide registry of listeners for ICCID changes, reached through getInstance. The
 * copy-on-write list lets listeners be added or removed while another thread walks the list.
 */
package com.dalvafen.modulelist.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when a device's 4G card (ICCID) changed.
 */
public class IccidRefreshEvent {
    private static final IccidRefreshEvent INSTANCE = new IccidRefreshEvent();

    private final List<OnIccidRefreshListener> mListeners = new CopyOnWriteArrayList<>();

    /** Told of a device's new ICCID. */
    public interface OnIccidRefreshListener {
        void iccidChange(String eseeId, String oldICCID, String newICCID);
    }

    public static IccidRefreshEvent getInstance() {
        return INSTANCE;
    }

    public void addListener(OnIccidRefreshListener listener) {
        // The contains check keeps each listener once by equals, so a listener added twice needs
        // only one removal.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(OnIccidRefreshListener listener) {
        // Removing a listener that was never added changes nothing.
        mListeners.remove(listener);
    }
}
