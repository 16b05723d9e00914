/*
 * Container screen that shows a fresh SmartLockPlayBackFragment in fragment_container, passing it
 * the launching intent's extras. The status bar is made transparent with light mode off. Back
 * presses go to BackHandlerHelper before the default handling.
 */
package com.bravora.modulemain.mvvmDisplay.playback.ui.smartLock;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.BarUtils;
import com.bravora.commonutils.databinding.ActivityFragmentCommonContainerBinding;
import com.bravora.commonutils.helper.BackHandlerHelper;
import com.bravora.commonutils.mvvmbasev2.BaseDataBindingActivity;
import com.bravora.modulemain.R;

/**
 * 智能门锁回放Activity
 */
public class SmartLockPlayBackActivity extends BaseDataBindingActivity<ActivityFragmentCommonContainerBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_common_container;
    }

    @Override
    protected ViewModel bindViewModel(Bundle savedViewInstanceState) {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParams(Bundle bundle) {

    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, false);

        // A new fragment is built on every initView call, and replace discards whatever was in the
        // container, including one the fragment manager restored.
        SmartLockPlayBackFragment homeFragment = new SmartLockPlayBackFragment();
        // Extras are passed as they are and may be null if the intent carried none.
        Bundle argument = getIntent().getExtras();
        homeFragment.setArguments(argument);
        // commitAllowingStateLoss runs even after state has been saved, so the transaction may be
        // lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // When no fragment consumes the press, super is called, so back
        // closes this activity.
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }
}
