package com.bravora.modulemain.helper.log;

import android.content.Context;

/**
 * The viewing log of the single-channel display screens (doorbell).
 */
public class DisplayLoggerImpl extends DisplayLogger {

    public DisplayLoggerImpl(Context context) {
        super(context);
    }
}
