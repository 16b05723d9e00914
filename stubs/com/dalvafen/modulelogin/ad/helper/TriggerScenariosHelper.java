package com.dalvafen.modulelogin.ad.helper;

import android.app.Activity;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;

/**
 * Stand-in (plain) for the ad service's trigger scenarios (where and how often an ad may show):
 * no ad shows, so no scenario is limited and the page and exposing state it is told are not kept.
 */
public class TriggerScenariosHelper {
    private static final TriggerScenariosHelper INSTANCE = new TriggerScenariosHelper();

    public static TriggerScenariosHelper getInstance() {
        return INSTANCE;
    }

    public void setScenariosPage(String page) {
    }

    public boolean isScenariosLimit(Activity activity) {
        return false;
    }

    public void updateSplashAdScenarios(IAD ad) {
    }

    public void setAdExposing(boolean exposing) {
    }

    public void setFinished(boolean finished) {
    }

    public void appendScenariosNum(ADTYPE type) {
    }

    public void clearScenarios(ADTYPE type) {
    }

    /** Tells a push's waiting hot splash that the splash is over; none waits here. */
    public void checkPushHotSplashListener() {
    }
}
