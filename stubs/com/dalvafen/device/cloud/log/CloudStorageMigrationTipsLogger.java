package com.dalvafen.device.cloud.log;

/**
 * Stand-in (plain) for the log of the cloud-migration tip being shown: uploads nothing.
 */
public class CloudStorageMigrationTipsLogger {
    public CloudStorageMigrationTipsLogger tipPosition(String position) { return this; }

    public void upload() {
    }
}
