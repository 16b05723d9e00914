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
    private int cloud_id;
    private int cloud_video;
    private int cloud_days;
    private long cloud_endtime;
    private String fromSource;
    private BindStatus bind_status;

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

    /** The service's id on the extra-service server (built-in playback); 0 when none. */
    public int getCloud_id() {
        return cloud_id;
    }

    /** What the package records: 0 no video (pictures only), 1 alarm video, 2 continuous video. */
    public int getCloud_video() {
        return cloud_video;
    }

    public int getCloud_days() {
        return cloud_days;
    }

    /** The end of an extra service (seconds). */
    public long getCloud_endtime() {
        return cloud_endtime;
    }

    /** The source that granted the service (e.g. built-in playback's code). */
    public String getFromSource() {
        return fromSource;
    }

    public BindStatus getBind_status() {
        return bind_status;
    }

    /** The device an extra service is bound to, whether binding succeeded (state 1), and on/off (1/2). */
    public static class BindStatus {
        private String eseeid;
        private int state;
        private int open_status;

        public String getEseeid() {
            return eseeid;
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
