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
    private int cloud_id;
    private int cloud_video;
    private int cloud_days;
    private String fromSource;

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

    /** The service's id on the extra-service server (built-in playback); 0 when none. */
    public int getCloud_id() {
        return cloud_id;
    }

    public int getCloud_video() {
        return cloud_video;
    }

    public int getCloud_days() {
        return cloud_days;
    }

    /** The end of the service (seconds). */
    public long getCloud_endtime() {
        return cloud_endtime;
    }

    public int getOrder_id() {
        return order_id;
    }

    /** The source that granted the service (e.g. built-in playback's code). */
    public String getFromSource() {
        return fromSource;
    }

    public BindStatus getBind_status() {
        return bind_status;
    }

    /**
     * The device channel a subscription is bound to; for an extra service, whether binding
     * succeeded (state 1) and on/off (1/2).
     */
    public static class BindStatus {
        private String eseeid;
        private int channel;
        private String dev_name;
        private int state;
        private int open_status;

        public String getEseeid() {
            return eseeid;
        }

        public int getChannel() {
            return channel;
        }

        public String getDev_name() {
            return dev_name;
        }

        public int getState() {
            return state;
        }

        public int getOpen_status() {
            return open_status;
        }

        public void setOpen_status(int open_status) {
            this.open_status = open_status;
        }
    }
}
