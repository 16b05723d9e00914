package com.dalvafen.http.log.ans;

import java.util.List;

/**
 * Stand-in (plain) for the ad log upload service's "load skipped" event, which can't be had:
 * uploads nothing.
 */
public class ADSkipLoadReasonLogger {
    public void setADType(String type) {
    }

    public void setMsg(List<String> msg) {
    }

    public boolean upload() {
        return false;
    }
}
