package com.dalvafen.http.pojo.cloud;

/**
 * One extra service of a device channel (cloud storage, built-in playback): its id, kind of
 * video, days, end time (s), the source that granted it and the device it is bound to.
 */
public class CloudServiceInfo {

    private int cloud_id;
    private int cloud_video;
    private int cloud_days;
    private long cloud_endtime;
    private int channel;
    private String fromSource;
    private BindStatus bind_status;

    public int getCloud_id() {
        return cloud_id;
    }

    public int getCloud_video() {
        return cloud_video;
    }

    public int getCloud_days() {
        return cloud_days;
    }

    public long getCloud_endtime() {
        return cloud_endtime;
    }

    public int getChannel() {
        return channel;
    }

    public String getFromSource() {
        return fromSource;
    }

    public BindStatus getBind_status() {
        return bind_status;
    }

    /** The device the service is bound to, whether binding succeeded (state 1), and on/off (1/2). */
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
