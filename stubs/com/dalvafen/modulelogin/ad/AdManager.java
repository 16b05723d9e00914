package com.dalvafen.modulelogin.ad;

/**
 * Stand-in for the app's ad display state (the ad SDKs can't be had): no ad is ever showing, so a
 * page that waits for one is told at once that none is ready.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdShowing() {
        return false;
    }

    /** Tells the listener whether an ad became ready: never. */
    public void waitForAd(AdWaitListener listener) {
        listener.onResult(false);
    }

    public interface AdWaitListener {
        void onResult(boolean ready);
    }
}
