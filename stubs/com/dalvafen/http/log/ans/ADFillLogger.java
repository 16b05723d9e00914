package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for one ad event of the ad log upload service, which can't be had: uploads
 * nothing.
 */
public class ADFillLogger {
    public ADFillLogger setADType(String v) {
        return this;
    }

    public ADFillLogger setAggregationId(String v) {
        return this;
    }

    public ADFillLogger setDuration(long v) {
        return this;
    }

    public ADFillLogger setMsg(java.util.List<String> v) {
        return this;
    }

    public ADFillLogger setPlacementId(String v) {
        return this;
    }

    public ADFillLogger setRequestId(String v) {
        return this;
    }

    public ADFillLogger setStatus(String v) {
        return this;
    }

    public ADFillLogger setScenarios(String v) {
        return this;
    }

    public ADFillLogger setIsCache(boolean v) {
        return this;
    }

    public void upload() {
    }
}
