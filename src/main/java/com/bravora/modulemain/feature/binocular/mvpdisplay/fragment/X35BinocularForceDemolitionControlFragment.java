package com.bravora.modulemain.feature.binocular.mvpdisplay.fragment;

import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayPanelFragment;

/**
 * The tamper-alarm panel of a binocular camera: the device reports being forced open; closing goes back to the live view.
 */
public class X35BinocularForceDemolitionControlFragment extends X35DisplayPanelFragment {

    @Override
    protected int getTitleResId() {
        return R.string.main_force_demolition_title;
    }

    @Override
    protected int getActionResId() {
        return R.string.main_close;
    }

    @Override
    protected void onAction() {
        if (mIDisplayView != null) {
            mIDisplayView.change2Live();
        }
    }

    @Override
    public boolean isForceDemolition() {
        return true;
    }
}
