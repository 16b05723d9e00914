package com.dalvafen.http.log.collector;

/**
 * Stand-in (plain) for the ad log upload service, which can't be had: the fields of one ad event;
 * upload sends nothing.
 */
public interface ADLogCollector {
    ADLogCollector adId(String adId);

    ADLogCollector mediaUrl(String url);

    ADLogCollector skipUrl(String url);

    ADLogCollector show(boolean show);

    ADLogCollector showBanner(int index);

    ADLogCollector ExDur(int duration);

    ADLogCollector error(boolean error, String message);

    ADLogCollector adType(int adType);

    ADLogCollector type(int type);

    ADLogCollector Area(int area);

    ADLogCollector Play(int play);

    ADLogCollector load(boolean load);

    ADLogCollector click();

    ADLogCollector startLoad(boolean cache);

    void upload();
}
