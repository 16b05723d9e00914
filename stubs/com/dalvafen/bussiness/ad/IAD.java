package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): one ad of the ad service (load, show, refresh, destroy).
 */
public interface IAD {
    void setAdListener(AdListener listener);

    void load();

    void show();

    default void onRefresh() {
    }

    void destroy();

    default int getType() {
        return 0;
    }

    default boolean isLoading() {
        return false;
    }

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
