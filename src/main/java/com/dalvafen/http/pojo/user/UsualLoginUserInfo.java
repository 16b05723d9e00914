package com.dalvafen.http.pojo.user;

/**
 * An account that logged in on this phone before, with its order in the list (priority).
 */
public class UsualLoginUserInfo {
    private String name;
    private String password;
    private int priority;

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public int getPriority() {
        return priority;
    }
}
