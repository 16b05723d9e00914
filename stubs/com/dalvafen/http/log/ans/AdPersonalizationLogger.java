package com.dalvafen.http.log.ans;

/**
 * Stand-in (plain) for the personalised-ads event of the log upload service: uploads nothing.
 */
public class AdPersonalizationLogger {
    public void upload() {
    }
}
