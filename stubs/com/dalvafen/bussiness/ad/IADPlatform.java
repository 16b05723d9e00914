package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): an ad platform (SDK) with the ad kinds it serves; none is here.
 */
public interface IADPlatform {
    /** The ad kinds, with their code in the ad log. */
    enum AdType {
        SPLASH(1), REWARD(2);

        private final int adType;

        AdType(int adType) {
            this.adType = adType;
        }

        public int getAdType() {
            return adType;
        }
    }

    int getLogTye();

    AggregationAd getAggregationAd();
}
