package com.bravora.modulemain.mvpdisplay.fragment;

import com.bravora.modulemain.R;

/**
 * The playback panel of a display screen (portrait): the device's recordings of the chosen day
 * (card, built-in or cloud, by the "event_type" argument); its action goes back to the live view.
 */
public class X35EventControlFragment extends X35DisplayPanelFragment {

    private int mReferModel;

    @Override
    protected int getTitleResId() {
        return R.string.main_playback_title;
    }

    @Override
    protected int getActionResId() {
        return R.string.main_back_to_live;
    }

    @Override
    protected void onAction() {
        if (mIDisplayView != null) {
            mIDisplayView.change2Live();
        }
    }

    @Override
    public boolean isPlayback() {
        return true;
    }

    /** Plays from the device's card (the product's configuration forces local playback). */
    public void forcePlayLocal() {
        if (getArguments() != null) {
            getArguments().putInt("event_type", 0);
        }
    }

    /** Plays from the cloud. */
    public void forcePlayCloud() {
        if (getArguments() != null) {
            getArguments().putInt("event_type", 2);
        }
    }

    /** Where the playback was entered from (for its logs). */
    @Override
    public void setReferModel(int referModel) {
        mReferModel = referModel;
    }
}
