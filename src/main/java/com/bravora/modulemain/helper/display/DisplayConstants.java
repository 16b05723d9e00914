package com.bravora.modulemain.helper.display;

/**
 * Values the display screens share.
 */
public final class DisplayConstants {

    /** How long (ms) a picture plays over a 4G device's data before the data-use toast shows. */
    public static final long USE_TRAFFIC_2_MIN_SHOW_DURATION = 2 * 60 * 1000L;

    private DisplayConstants() {
    }
}
