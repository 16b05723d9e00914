/*
 * Setter contract for a device-list community event, with a show flag and a show position.
 */
package com.dalvafen.http.log.ans;

public interface DeviceListCommunityCollector extends CommonANSCollector {
    void setCommunityShow(String communityShow);

    void setShowPosition(String showPosition);

    @Override
    boolean upload();

    @Override
    boolean isUploaded();
}
