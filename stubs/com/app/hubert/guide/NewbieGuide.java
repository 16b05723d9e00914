package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/**
 * Small working replacement for the NewbieGuide library (guide overlays over a screen), which no
 * registry here serves: see core.Controller.
 */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
