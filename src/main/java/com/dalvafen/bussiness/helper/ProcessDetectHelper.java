package com.dalvafen.bussiness.helper;

import android.os.SystemClock;

/**
 * Tells the app's foreground detection that leaving the app is meant: while a screen has sent
 * the user to an external page, or jumped out on purpose, going to the background is no exit.
 */
public final class ProcessDetectHelper {

    private static final ProcessDetectListener LISTENER = new ProcessDetectListener();

    private ProcessDetectHelper() {
    }

    public static ProcessDetectListener getDetectListener() {
        return LISTENER;
    }

    /** The flags; each holds until cleared, or for the given ms when that is above 0. */
    public static class ProcessDetectListener {
        private long mExternalPageUntil;
        private long mJumpOutUntil;

        private static long until(boolean set, int durationMs) {
            return !set ? 0 : durationMs > 0 ? SystemClock.elapsedRealtime() + durationMs : Long.MAX_VALUE;
        }

        public synchronized void setExternalPage(boolean external, int durationMs) {
            mExternalPageUntil = until(external, durationMs);
        }

        public synchronized boolean isExternalPage() {
            return SystemClock.elapsedRealtime() < mExternalPageUntil;
        }

        public synchronized void setJumpOut(boolean jumpOut, int durationMs) {
            mJumpOutUntil = until(jumpOut, durationMs);
        }

        public synchronized boolean isJumpOut() {
            return SystemClock.elapsedRealtime() < mJumpOutUntil;
        }
    }
}
