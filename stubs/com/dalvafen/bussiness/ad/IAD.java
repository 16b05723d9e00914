package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): one ad of the ad service (load, show, refresh, destroy).
 */
public interface IAD {
    void setAdListener(AdListener listener);

    void load();

    void show();

    void onRefresh();

    void destroy();

    int getType();

    boolean isLoading();
}
