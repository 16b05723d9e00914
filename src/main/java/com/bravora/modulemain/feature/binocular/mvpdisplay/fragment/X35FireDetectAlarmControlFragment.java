package com.bravora.modulemain.feature.binocular.mvpdisplay.fragment;

import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayPanelFragment;

/**
 * The fire-alarm panel of a camera that detects fire; closing goes back to the live view.
 */
public class X35FireDetectAlarmControlFragment extends X35DisplayPanelFragment {

    @Override
    protected int getTitleResId() {
        return R.string.main_fire_alarm_title;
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
    public boolean isFireDetectAlarm() {
        return true;
    }
}
