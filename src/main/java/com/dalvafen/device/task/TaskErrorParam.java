/*
 * Carries the result of a failed task as an integer code plus an optional BaseInfo object. The
 * negative codes in Constants are the named values for that code. Both fields are set through
 * plain setters with no checks, so any int and any reference, including null, are accepted.
 */
package com.dalvafen.device.task;

import com.dalvafen.http.pojo.base.BaseInfo;

public class TaskErrorParam {

    /**
     * Codes -1 through -43 form an unbroken run with each value used once, so a new code would
     * have to take -44 or lower to avoid reusing one. The database and network codes sit far
     * outside that run at -9999 and -9998.
     */
    public static class Constants {

        public static final int APN_BLE_CONNECT_ERROR = -43;
        public static final int LINKVISUAL_BIND_BUT_MONOPOLIZED = -42;
        public static final int LINKVISUAL_BIND_OUT_OF_TIME_WINDOW = -41;
        public static final int REQUEST_THIRDPARAM_OTHER_DEVICE_TYPE = -40;
        public static final int LINKVISUAL_UPDATE_STATUS_FAILURE = -39;
        public static final int LINKVISUAL_UPLOAD_THIRD_FAILURE = -38;
        public static final int LINKVISUAL_BIND_FAILURE_2 = -37;
        public static final int LINKVISUAL_BIND_FAILURE_1 = -36;
        public static final int REQUEST_THIRDPARAM_EMPTY = -35;
        public static final int ILLEGAL_PARAMS = -34;
        public static final int CONNECT_DEVICE_FAILED = -33;
        public static final int CONNECT_DEVICE_TIMEOUT = -32;
        public static final int USER_REFUSE_WIFI_REQUEST = -31;
        public static final int CONNECTED_ON_OTHER_AP = -30;
        public static final int WIFI_POSSIBLY_CONNECTED = -29;
        public static final int REPEAT_CONNECT_DEVICE_AP = -28;
        public static final int NO_WIFI_CONNECT_FOR_LONG_TIME = -27;
        public static final int CONNECT_ON_DEVICE_AP = -26;
        public static final int CONNECT_NO_NETWORK_FOR_LONG_TIME = -25;
        public static final int CONNECT_PASSWORD_ERROR = -24;
        public static final int EMPTY_PASSWORD = -23;
        public static final int WIFI_DISABLED = -22;
        public static final int UNSUPPORTED_PASSWORD = -21;
        public static final int GROUP_NAME_EXIST = -20;
        public static final int ILLEGAL_GROUP_NAME = -19;
        public static final int GROUP_NAME_LENGTH_MORE_THAN_15 = -18;
        public static final int EMPTY_GROUP_NAME = -17;
        public static final int DEVICE_NAME_EXIST = -16;
        public static final int DEVICE_NAME_LENGTH_MORE_THAN_15 = -15;
        public static final int ILLEGAL_DEVICE_NAME = -14;
        public static final int IP_ADDR_EXIST = -13;
        public static final int ILLEGAL_PORT = -12;
        public static final int ILLEGAL_IP_ADDR = -11;
        public static final int EMPTY_IP_ADDR = -10;
        public static final int ILLEGAL_USER = -9;
        public static final int USER_LENGTH_MORE_THAN_20 = -8;
        public static final int ILLEGAL_PASSWORD = -7;
        public static final int PASSWORD_LENGTH_MORE_THAN_20 = -6;
        public static final int ILLEGAL_CLOUD_ID = -5;
        public static final int EMPTY_CLOUD_ID = -4;
        public static final int GPS_DISABLED = -3;
        public static final int NO_LOCATION_PERMISSION = -2;
        public static final int NO_WIFI_PERMISSION = -1;

        // 数据库操作异常
        public static final int DATABASE_ERROR = -9999;
        // 网络异常
        public static final int NETWORK_ERROR = -9998;
    }

    /**
     * Starts at 0, a value that none of the Constants use, until setCode is called.
     */
    private int code;
    /**
     * Null until setBaseInfo is called. getBaseInfo returns the stored reference as is.
     */
    private BaseInfo baseInfo;

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, including values not defined in Constants.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

}
