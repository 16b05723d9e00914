package com.dalvafen.http.pojo.user;

import java.io.Serializable;

/**
 * One usual-login user: an account that logged in lately, with its priority (1 is the latest).
 */
public class UsualLoginUserInfo implements Serializable {
    private String account;
    private int priority;

    public String getAccount() {
        return account;
    }

    public int getPriority() {
        return priority;
    }
}
