package com.dalvafen.modulelist.util;

/**
 * The 4G trial package tips.
 */
public class IOTOnTrialTipsTool {
    /** What is kept of a device's 4G trial. */
    public static class OnTrialCacheBean {
        private long startTime;
        private long stopTime;

        public long getStartTime() {
            return startTime;
        }

        public long getStopTime() {
            return stopTime;
        }
    }
}
