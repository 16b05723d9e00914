/*
 * Reports a device-list community event under the source deviceListCommunity. Each setter skips
 * null or empty strings, so an unset field is absent from the report rather than empty. verifySelf
 * accepts every event.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class DeviceListCommunityLogger extends CommonANSLogger implements DeviceListCommunityCollector {

    @Override
    public void setCommunityShow(String communityShow) {
        if (!TextUtils.isEmpty(communityShow)) {
            put("communityShow", communityShow);
        }
    }

    @Override
    public void setShowPosition(String showPosition) {
        if (!TextUtils.isEmpty(showPosition)) {
            put("showPosition", showPosition);
        }
    }

    @Override
    public String getSource() {
        return "deviceListCommunity";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

}
