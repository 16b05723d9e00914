package com.bravora.modulemain.feature.binocular.mvpdisplay.fragment;

import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayPanelFragment;

/**
 * The call panel of a binocular camera: a call the device started; ending it goes back to the live view.
 */
public class X35BinocularCallControlFragment extends X35DisplayPanelFragment {

    @Override
    protected int getTitleResId() {
        return R.string.main_one_key_call_title;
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
    public boolean isOneKeyCall() {
        return true;
    }
}
