package com.dalvafen.http.pojo;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * The account server's answer to a push binding: change is -1 when nothing changed.
 */
public class PushResp extends BaseInfo {
    public int getChange() {
        return change;
    }
}
