package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): a splash ad's listener that ignores every event, with the splash's own events
 * (ready with whether the advertised app is installed, the ad-free button).
 */
public class SimpleSplashAdListener extends SimpleAdListener {
    public void onAdReady(boolean packageIsInstalled) {
    }

    public void onAdFreeClick() {
    }
}
