package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): the ad aggregation SDKs a platform may go through; none is here.
 */
public enum AggregationAd {
    TAKU, TRADPLUS, GROMORE;

    public String getPlatformName() {
        return name();
    }
}
