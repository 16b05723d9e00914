package com.dalvafen.http.pojo.helpcenter;

import java.util.List;

/**
 * The mall of a device's company: the service types it sells.
 */
public class CompanyMallInfo {
    private List<Integer> enableServiceType;

    public List<Integer> getEnableServiceType() {
        return enableServiceType;
    }
}
