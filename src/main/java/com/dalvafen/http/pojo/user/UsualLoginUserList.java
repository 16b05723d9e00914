package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's list of usual-login users.
 */
public class UsualLoginUserList extends BaseInfo {
    private List<UsualLoginUserInfo> list = new ArrayList<>();

    public List<UsualLoginUserInfo> getList() {
        return list;
    }
}
