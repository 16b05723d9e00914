package com.dalvafen.http.pojo.message;

import java.io.Serializable;

/**
 * One alarm message of a device.
 */
public class AlertMessageInfo implements Serializable {
    private String id;
    private String eseeid;
    private int channel;
    private String type;
    private String time;
}
