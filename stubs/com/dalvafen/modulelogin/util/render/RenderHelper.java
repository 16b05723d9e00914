package com.dalvafen.modulelogin.util.render;

import android.app.Activity;

/**
 * Stand-in for the ad renderer of a page's ad scene (the ad SDKs can't be had): keeps its started,
 * paused and released states and shows no ad.
 */
public class RenderHelper {
    private final int scene;
    private boolean started;
    private boolean paused;

    /** @param scene the page's ad scene (2: the message list) */
    public RenderHelper(int scene, Activity activity) {
        this.scene = scene;
    }

    public void start() {
        started = !paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void release() {
        started = false;
    }
}
