package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for one ad event of the ad log upload service, which can't be had: uploads
 * nothing.
 */
public class ADShowLogger {
    public ADShowLogger setADType(String v) {
        return this;
    }

    public ADShowLogger setAggregationId(String v) {
        return this;
    }

    public ADShowLogger setDuration(long v) {
        return this;
    }

    public ADShowLogger setIsCache(boolean v) {
        return this;
    }

    public ADShowLogger setPlacementId(String v) {
        return this;
    }

    public ADShowLogger setRequestId(String v) {
        return this;
    }

    public ADShowLogger setScenarios(String v) {
        return this;
    }

    public void upload() {
    }
}
