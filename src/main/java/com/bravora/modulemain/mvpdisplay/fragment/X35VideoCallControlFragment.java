/*
 * A display panel for a video call: the base panel shows the video-call title and a hang-up
 * button, which returns the display view to live.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import com.bravora.modulemain.R;

/**
 * The video-call panel
 */
public class X35VideoCallControlFragment extends X35DisplayPanelFragment {

    @Override
    protected int getTitleResId() {
        return R.string.main_video_call_title;
    }

    @Override
    protected int getActionResId() {
        return R.string.main_hang_up;
    }

    @Override
    protected void onAction() {
        // Without a display view attached, hang-up has no effect.
        if (mIDisplayView != null) {
            mIDisplayView.change2Live();
        }
    }

    @Override
    public boolean isVideoCall() {
        return true;
    }

    @Override
    public boolean isCalling() {
        return true;
    }
}
