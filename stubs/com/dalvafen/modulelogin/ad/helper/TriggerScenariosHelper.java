package com.dalvafen.modulelogin.ad.helper;

/**
 * Stand-in (plain) for the ad SDKs' scene triggers: notes the page the user is on (live preview,
 * video playback), which would decide when an ad may show; no ad is ever shown.
 */
public class TriggerScenariosHelper {

    private static final TriggerScenariosHelper INSTANCE = new TriggerScenariosHelper();
    private String mPage;

    public static TriggerScenariosHelper getInstance() {
        return INSTANCE;
    }

    public void setScenariosPage(String page) {
        mPage = page;
    }
}
