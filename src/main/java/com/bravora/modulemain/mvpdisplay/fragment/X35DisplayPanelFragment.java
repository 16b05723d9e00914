package com.bravora.modulemain.mvpdisplay.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bravora.modulemain.databinding.MainFragmentDisplayPanelX35Binding;

/**
 * A display panel with a title and one action, which subclasses name (playback, calls, alarms).
 */
public abstract class X35DisplayPanelFragment extends X35DisplayFragment<MainFragmentDisplayPanelX35Binding> {

    @Override
    protected MainFragmentDisplayPanelX35Binding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MainFragmentDisplayPanelX35Binding.inflate(inflater, container, false);
    }

    /** The panel's title (a string resource). */
    protected abstract int getTitleResId();

    /** The action's text and what it does; 0 shows no action. */
    protected int getActionResId() {
        return 0;
    }

    protected void onAction() {
    }

    @Override
    protected void init() {
        mBinding.panelTitleTv.setText(getTitleResId());
        if (getActionResId() == 0) {
            mBinding.panelActionTv.setVisibility(android.view.View.GONE);
        } else {
            mBinding.panelActionTv.setText(getActionResId());
            mBinding.panelActionTv.setOnClickListener(v -> onAction());
        }
    }
}
