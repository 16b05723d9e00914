package com.dalvafen.modulelogin.bean.user;

import com.google.gson.annotations.SerializedName;

/**
 * The account server's answer to a login: the access token and its lifetime in seconds.
 */
public class LoginInfoBean {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
