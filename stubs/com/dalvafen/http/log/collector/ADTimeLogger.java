package com.dalvafen.http.log.collector;

/**
 * Stand-in (plain) for the ad duration log: uploads nothing.
 */
public class ADTimeLogger {
    public ADTimeLogger adDuration(int v) {
        return this;
    }

    public ADTimeLogger adId(String v) {
        return this;
    }

    public ADTimeLogger adType(int v) {
        return this;
    }

    public ADTimeLogger durationType(int v) {
        return this;
    }

    public ADTimeLogger type(int v) {
        return this;
    }

    public void upload() {
    }
}
