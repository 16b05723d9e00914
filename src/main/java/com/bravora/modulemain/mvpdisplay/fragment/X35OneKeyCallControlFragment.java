/*
 * A display panel for a one-key call: the base panel shows the one-key call title and a hang-up
 * button, and the panel reports itself as calling.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import com.bravora.modulemain.R;

/**
 * The one-key call panel
 */
public class X35OneKeyCallControlFragment extends X35DisplayPanelFragment {

    @Override
    protected int getTitleResId() {
        return R.string.main_one_key_call_title;
    }

    @Override
    protected int getActionResId() {
        return R.string.main_hang_up;
    }

    @Override
    protected void onAction() {
        // With no display view attached, hang-up does nothing.
        if (mIDisplayView != null) {
            mIDisplayView.change2Live();
        }
    }

    @Override
    public boolean isOneKeyCall() {
        return true;
    }

    @Override
    public boolean isCalling() {
        return true;
    }
}
