/*
 * Nests a device's configuration as a version, capability flags and an IPCam, SystemOperation,
 * TimeSync chain. Any level may be null, so callers such as DeviceSetupInfo.isSupportCountryCode
 * check each level before reading.
 */
package com.dalvafen.device.pojo;

/** A device's configuration (VCON) as a flow read it: version, capabilities, time settings. */
public class VConInfo {
    private String Version;
    private CapabilitySet CapabilitySet;
    private IPCam IPCam;

    public String getVersion() {
        return Version;
    }

    public CapabilitySet getCapabilitySet() {
        return CapabilitySet;
    }

    public IPCam getIPCam() {
        return IPCam;
    }

    public static class CapabilitySet {
        private boolean NetAPI;
        /**
         * Read by isSpCountryCode; as a primitive boolean it is false unless something sets it.
         */
        private boolean CountryCode;

        public boolean isSpNetAPI() {
            return NetAPI;
        }

        public boolean isSpCountryCode() {
            return CountryCode;
        }
    }

    public static class IPCam {
        private SystemOperation SystemOperation;

        public SystemOperation getSystemOperation() {
            return SystemOperation;
        }
    }

    public static class SystemOperation {
        private TimeSync TimeSync;

        public TimeSync getTimeSync() {
            return TimeSync;
        }
    }

    public static class TimeSync {
        private int TimeZone;

        public int getTimeZone() {
            return TimeZone;
        }

        /**
         * This is the only setter in the configuration, so the time zone is the one value a flow
         * can change after reading it.
         */
        public void setTimeZone(int timeZone) {
            TimeZone = timeZone;
        }
    }
}
