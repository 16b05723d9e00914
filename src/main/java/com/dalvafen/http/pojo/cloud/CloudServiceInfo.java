package com.dalvafen.http.pojo.cloud;

/**
 * A cloud service of a device's channel: its id and package name, how many days of recordings it
 * keeps, its time span (seconds), whether it is bound (enabled) on the device, whether it was
 * free, what it records, and its bind state (device, channel, state, open status). As a
 * subscription of the person pages it also names the order that bought it.
 */
public class CloudServiceInfo {
    private int cloud_id;
    private int channel;
    private String cloud_name;
    private int cloud_days;
    private long cloud_starttime;
    private long cloud_endtime;
    private int total_days;
    private boolean bound;
    private boolean free;
    private int cloud_video;
    private BindStatus bind_status;
    private int order_id;
    private String from_source;

    /** Which device the service is bound to: 1 bound; its open status 1 on, 2 off. */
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

        public void setOpen_status(int openStatus) {
            this.open_status = openStatus;
        }
    }

    public int getCloud_id() {
        return cloud_id;
    }

    public int getChannel() {
        return channel;
    }

    public String getCloud_name() {
        return cloud_name;
    }

    public int getCloud_days() {
        return cloud_days;
    }

    public long getCloud_starttime() {
        return cloud_starttime;
    }

    public long getCloud_endtime() {
        return cloud_endtime;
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

    /** The source that granted the service (e.g. built-in playback's code, 11). */
    public String getFromSource() {
        return from_source;
    }

    public int getOrder_id() {
        return order_id;
    }

    public BindStatus getBind_status() {
        return bind_status;
    }
}
