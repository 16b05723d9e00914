package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * Answer of a login: the access token and its lifetime in seconds.
 */
public class LoginUserInfo extends BaseInfo {
    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    /** The same lifetime, read under the other name some callers use. */
    public long getExpire_in() {
        return expires_in;
    }

    /** When a device of the account was last bound (ms since 1970, as text). */
    public static class DeviceBindTime {
        private String eseeid;
        private String deviceLastBindTime;

        public String getEseeid() {
            return eseeid;
        }

        public String getDeviceLastBindTime() {
            return deviceLastBindTime;
        }
    }
}
