package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for one ad event of the ad log upload service, which can't be had: uploads
 * nothing.
 */
public class ADLoadLogger {
    public ADLoadLogger setADType(String v) {
        return this;
    }

    public ADLoadLogger setAggregationId(String v) {
        return this;
    }

    public ADLoadLogger setPlacementId(String v) {
        return this;
    }

    public ADLoadLogger setRequestId(String v) {
        return this;
    }

    public ADLoadLogger setScenarios(String v) {
        return this;
    }

    public ADLoadLogger setDuration(long v) {
        return this;
    }

    public void upload() {
    }
}
