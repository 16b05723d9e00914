package com.dalvafen.modulelogin.business;

import com.dalvafen.http.pojo.user.UsualLoginUserInfo;

import java.util.List;

/**
 * The usual-login users the server answered, sorted by priority.
 */
public class UsualLoginUsersResult {
    private final List<UsualLoginUserInfo> users;

    public UsualLoginUsersResult(List<UsualLoginUserInfo> users) {
        this.users = users;
    }

    public List<UsualLoginUserInfo> getUsers() {
        return users;
    }
}
