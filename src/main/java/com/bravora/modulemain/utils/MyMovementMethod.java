/*
 * Hands out one lazily created LinkMovementMethod subclass, shared by every caller, so clickable
 * spans in texts respond to taps.
 */
package com.bravora.modulemain.utils;

import android.text.method.LinkMovementMethod;

/**
 * Link movement for texts with clickable spans.
 */
public class MyMovementMethod extends LinkMovementMethod {
    private static MyMovementMethod sInstance;

    public static MyMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MyMovementMethod();
        }
        return sInstance;
    }
}
