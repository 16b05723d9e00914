/*
 * Setter contract for a device-list community show event, adding a tab name.
 */
package com.dalvafen.http.log.ans;

public interface DeviceListCommunityShowCollector extends CommonANSCollector {

    void setTabName(String tabName);

    @Override
    boolean upload();

    @Override
    boolean isUploaded();
}
