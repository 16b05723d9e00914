package com.dalvafen.http.pojo.message;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * An unread message of the online customer service: the page that shows it.
 */
public class OfflineCustomerMsgInfo extends BaseInfo {
    private String customer_url;

    public String getCustomerUrl() {
        return customer_url;
    }
}
