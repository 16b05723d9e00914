package com.dalvafen.http.pojo.cloud;

/**
 * One cloud service subscription: its name, its period (start and end in seconds), the device
 * channel it is bound to and the order that bought it.
 */
public class CloudServiceInfo {
    private String cloud_name;
    private long cloud_starttime;
    private long cloud_endtime;
    private BindStatus bind_status;
    private int order_id;

    public String getCloud_name() {
        return cloud_name;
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
