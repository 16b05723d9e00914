package com.dalvafen.http.log.collector;

/**
 * Stand-in (plain) for the ad logger of one ad position: it keeps nothing and uploads nothing.
 */
public class ADLogger implements ADLogCollector {
    public ADLogger(int position) {
    }

    public ADLogCollector adId(String adId) { return this; }

    public ADLogCollector mediaUrl(String url) { return this; }

    public ADLogCollector skipUrl(String url) { return this; }

    public ADLogCollector show(boolean show) { return this; }

    public ADLogCollector showBanner(int index) { return this; }

    public ADLogCollector ExDur(int duration) { return this; }

    public ADLogCollector error(boolean error, String message) { return this; }

    public ADLogCollector adType(int adType) { return this; }

    public ADLogCollector type(int type) { return this; }

    public ADLogCollector Area(int area) { return this; }

    public ADLogCollector Play(int play) { return this; }

    public ADLogCollector load(boolean load) { return this; }

    public ADLogCollector click() { return this; }

    public void upload() {
    }

    @Override
    public ADLogCollector startLoad(boolean cache) {
        return this;
    }
}
