package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * Answer of a login: the access token and its lifetime in seconds.
 */
public class LoginUserInfo extends BaseInfo {
    private String access_token;
    private long expires_in;
    private String mobile;
    private String email;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    /** The bound phone number and mail of the account (user info). */
    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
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
