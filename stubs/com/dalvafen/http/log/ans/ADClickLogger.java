package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for one ad event of the ad log upload service, which can't be had: uploads
 * nothing.
 */
public class ADClickLogger {
    public ADClickLogger setADType(String v) {
        return this;
    }

    public ADClickLogger setAggregationId(String v) {
        return this;
    }

    public ADClickLogger setIsCache(boolean v) {
        return this;
    }

    public ADClickLogger setPlacementId(String v) {
        return this;
    }

    public ADClickLogger setRequestId(String v) {
        return this;
    }

    public ADClickLogger setScenarios(String v) {
        return this;
    }

    public void upload() {
    }
}
