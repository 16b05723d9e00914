package com.dalvafen.http.log.ans;

/**
 * Collector of a community ad event (load, click, show or close, by report type).
 */
public interface CommunityADCollector extends CommonANSCollector {

    void setADReportType(int reportType);

    void setPlacementId(String placementId);

    void setADType(String adType);

    void setAggregationId(String aggregationId);

    void setGroupId(String groupId);

    void setPlatform(String platform);

    void setEcpm(double ecpm);

    void setRequestId(String requestId);

    void setIsCache(boolean isCache);

    void setMsg(Object msg);

    void setViewTime(long viewTime);

    void setFirstTabName(String firstTabName);

    void setSecondaryTabName(String secondaryTabName);

    void setDuration(long duration);
}
