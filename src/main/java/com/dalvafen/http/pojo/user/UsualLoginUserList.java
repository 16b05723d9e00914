package com.dalvafen.http.pojo.user;

import java.util.List;

/**
 * The accounts that logged in on this phone before.
 */
public class UsualLoginUserList {
    private List<UsualLoginUserInfo> list;

    public List<UsualLoginUserInfo> getList() {
        return list;
    }
}
