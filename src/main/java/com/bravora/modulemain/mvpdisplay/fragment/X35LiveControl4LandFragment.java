package com.bravora.modulemain.mvpdisplay.fragment;

/**
 * The live-view panel of a display screen in landscape: the portrait panel's buttons over the
 * full-screen video, playing through the same player of the surface.
 */
public class X35LiveControl4LandFragment extends X35LiveControlFragment {

    private boolean mFromPlayback;

    /** Whether the landscape live view was entered from playback (all operations come back). */
    public void setTotalOperation(boolean fromPlayback) {
        mFromPlayback = fromPlayback;
    }
}
