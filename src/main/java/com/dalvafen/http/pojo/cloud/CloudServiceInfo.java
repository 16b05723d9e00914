package com.dalvafen.http.pojo.cloud;

/**
 * A cloud service of a device's channel: its package name, how many days of recordings it keeps,
 * its time span (seconds), whether it is bound (enabled) on the device and whether it was free.
 */
public class CloudServiceInfo {
    private int channel;
    private String cloud_name;
    private int days;
    private long start_time;
    private long end_time;
    private int total_days;
    private boolean bound;
    private boolean free;
    private int cloud_video;

    public int getChannel() {
        return channel;
    }

    public String getCloud_name() {
        return cloud_name;
    }

    public int getDays() {
        return days;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getTotal_days() {
        return total_days;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isFree() {
        return free;
    }

    /** What the package records: 0 no video (pictures only), 1 alarm video, 2 continuous video. */
    public int getCloud_video() {
        return cloud_video;
    }
}
