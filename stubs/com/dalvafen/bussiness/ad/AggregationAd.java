package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): an ad platform's aggregation of other platforms; none is here.
 */
public interface AggregationAd {
}
