package com.dalvafen.http.pojo.message;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * A page of alarm messages and the count of all of them.
 */
public class AlertMessageList extends BaseInfo {
    private int list_count;
    private List<AlertMessageInfo> list;
}
