package com.dalvafen.modulelogin.business.util;

import com.dalvafen.http.pojo.user.UsualLoginUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts that logged in on this phone, as the account server last listed them.
 */
public class LoginDataCache {
    private static List<UsualLoginUserInfo> sUsualLoginUsers = new ArrayList<>();

    public static List<UsualLoginUserInfo> getUsualLoginUserList() {
        return new ArrayList<>(sUsualLoginUsers);
    }

    public static void setUsualLoginUserList(List<UsualLoginUserInfo> users) {
        sUsualLoginUsers = users == null ? new ArrayList<>() : new ArrayList<>(users);
    }
}
