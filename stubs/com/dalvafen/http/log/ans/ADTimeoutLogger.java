package com.dalvafen.http.log.ans;

import java.util.List;

/**
 * Stand-in (plain) for the ad-timeout event of the ad log upload service: uploads nothing.
 */
public class ADTimeoutLogger {
    public ADTimeoutLogger setStatus(String v) {
        return this;
    }

    public ADTimeoutLogger setMsg(List<String> v) {
        return this;
    }

    public ADTimeoutLogger setADType(String v) {
        return this;
    }

    public ADTimeoutLogger setPlacementId(String v) {
        return this;
    }

    public ADTimeoutLogger setRequestId(String v) {
        return this;
    }

    public ADTimeoutLogger setDuration(long v) {
        return this;
    }

    public ADTimeoutLogger setAggregationId(String v) {
        return this;
    }

    public void upload() {
    }
}
