/*
 * Setter contract for a device-list community click event, adding a tab name.
 */
package com.dalvafen.http.log.ans;

public interface DeviceListCommunityClickCollector extends CommonANSCollector {

    void setTabName(String tabName);

    @Override
    boolean upload();

    @Override
    boolean isUploaded();
}
