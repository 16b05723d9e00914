package com.dalvafen.modulelist.util;

/**
 * The 4G trial package tips.
 */
public class IOTOnTrialTipsTool {
    /** What is kept of a device's 4G trial. */
    public static class OnTrialCacheBean {
        private long startTime;
        private long stopTime;
        private long iotCardTotalTimes;
        private int iotCardCanUseCnt;
        private long packageTotalTimes;
        private int packageCanUseCnt;

        public long getStartTime() {
            return startTime;
        }

        public long getStopTime() {
            return stopTime;
        }

        /** How many uses the trial of the 4G card gives; 0 when it counts none. */
        public long getIotCardTotalTimes() {
            return iotCardTotalTimes;
        }

        public int getIotCardCanUseCnt() {
            return iotCardCanUseCnt;
        }

        /** How many uses the trial package gives; 0 when it counts none. */
        public long getPackageTotalTimes() {
            return packageTotalTimes;
        }

        public int getPackageCanUseCnt() {
            return packageCanUseCnt;
        }
    }
}
