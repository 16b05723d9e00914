package com.dalvafen.bussiness.ad;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in (plain): what the ad service asks of the app's ad manager (the ad of a kind, the
 * personalised-ads switch, the EEA consent).
 */
public interface IADManagerAdapter {
    IAD obtain(Context context, ADTYPE adtype, boolean needHook);

    void openPersonAdSwitch(boolean status);

    void checkEEConsentInfoUpdate(Activity activity, CheckConsentListener listener);

    void loadAndShowConsentFormIfRequired(Activity activity);

    boolean canRequestAdInEEA();
}
