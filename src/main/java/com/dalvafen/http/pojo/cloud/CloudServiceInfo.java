package com.dalvafen.http.pojo.cloud;

/**
 * A cloud service of a device's channel: its package name, how many days of recordings it keeps,
 * its time span (seconds), whether it is bound (enabled) on the device and whether it was free.
 * As a subscription of the person pages it also names its period (cloud_starttime /
 * cloud_endtime, seconds), the device channel it is bound to and the order that bought it.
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
    private long cloud_starttime;
    private long cloud_endtime;
    private BindStatus bind_status;
    private int order_id;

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

    public long getCloud_starttime() {
        return cloud_starttime;
    }

    public long getCloud_endtime() {
        return cloud_endtime;
    }

    public int getOrder_id() {
        return order_id;
    }

    public BindStatus getBind_status() {
        return bind_status;
    }

    /** The device channel a subscription is bound to. */
    public static class BindStatus {
        private String eseeid;
        private int channel;
        private String dev_name;

        public String getEseeid() {
            return eseeid;
        }

        public int getChannel() {
            return channel;
        }

        public String getDev_name() {
            return dev_name;
        }
    }
}
