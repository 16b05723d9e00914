/*
 * Static fallbacks that a display view can delegate to. Each method ignores its view argument and
 * returns null, false or 1, or does nothing, so a single-surface, single-channel view satisfies
 * these features without code of its own.
 */
package com.bravora.modulemain.mvpdisplay.view;

import android.view.View;

import com.app.jagles.video.DisplayMode;
import com.app.jagles.view.GLTextureView;
import com.bravora.modulemain.mvpdisplay.contact.DisplayContactView;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.X35LensLinkageView;

/**
 * What a display view with one surface and one channel answers for the multi-lens, split and
 * display-mode features it lacks: no extra surfaces or lens views, one screen, nothing to do.
 */
public final class DisplayViewDefaults {

    /**
     * Static methods only; no instances are made.
     */
    private DisplayViewDefaults() {
    }

    public static GLTextureView getTextureView(DisplayContactView view) {
        return null;
    }

    public static GLTextureView getSubTextureView(DisplayContactView view) {
        return null;
    }

    /**
     * Both lens-linkage checks answer false, which matches the null lens-linkage view and sensor
     * returned below.
     */
    public static boolean isLensLinkageSupported(DisplayContactView view) {
        return false;
    }

    public static boolean isLensLinkageEnabled(DisplayContactView view) {
        return false;
    }

    public static X35LensLinkageView getLensLinkageView(DisplayContactView view) {
        return null;
    }

    public static X35LensLinkageSensor getLensLinkageSensor(DisplayContactView view) {
        return null;
    }

    /**
     * One screen, matching the single surface the other methods assume.
     */
    public static int getSplitCount(DisplayContactView view) {
        return 1;
    }

    public static void setDisplayMode(DisplayContactView view, DisplayMode mode) {
    }

    public static void selectChannel(DisplayContactView view, int channel) {
    }

    public static void refreshDisplay(DisplayContactView view) {
    }

    public static void resetDisplay(DisplayContactView view) {
    }

    public static void scrollToPosition(DisplayContactView view, int position, boolean smooth) {
    }

    public static void showDisplayModeWindow(DisplayContactView view, View anchor) {
    }
}
