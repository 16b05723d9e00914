/*
 * Reports a device-list community click under a fixed source name. The tab name is stored only
 * when it is non-empty, and the logger adds no validation of its own.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class DeviceListCommunityClickLogger extends CommonANSLogger implements DeviceListCommunityClickCollector {

    @Override
    public void setTabName(String tabName) {
        if (!TextUtils.isEmpty(tabName)) {
            put("tabName", tabName);
        }
    }

    @Override
    public String getSource() {
        return "deviceListCommunityClick";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

}
