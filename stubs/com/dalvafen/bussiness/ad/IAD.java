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

    default boolean isAdReady() {
        return false;
    }

    default boolean isInterShowing() {
        return false;
    }

    default boolean isRewardShowing() {
        return false;
    }

    /** The lifecycle a splash ad follows: the app's start, its screen's create, resume and pause. */
    default void onApplicationCreate(android.app.Application application) {
    }

    default void onCreate(android.app.Activity activity, android.os.Bundle bundle) {
    }

    default void onResume() {
    }

    default void onPause() {
    }
}
