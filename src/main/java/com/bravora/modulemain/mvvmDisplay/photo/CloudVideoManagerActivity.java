/*
 * Container screen that hosts one home fragment in fragment_container, handing it the launching
 * intent's extras as arguments. The status bar is made transparent with light mode on. Back
 * presses go to BackHandlerHelper first, so the hosted fragment can consume them before the
 * activity closes.
 */
package com.bravora.modulemain.mvvmDisplay.photo;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.BarUtils;
import com.bravora.commonutils.helper.BackHandlerHelper;
import com.bravora.commonutils.mvvmbasev2.BaseDataBindingActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ActivityCloudVideoManagerBinding;

/**
 * 云录像Activity
 */
public class CloudVideoManagerActivity extends BaseDataBindingActivity<ActivityCloudVideoManagerBinding> {

    /**
     * The fragment placed in the container; it is looked up by tag first, so an instance the
     * fragment manager already holds is reused instead of duplicated.
     */
    private Fragment homeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_video_manager;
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
        initToolBar();
        // A new PhotoManagerHomeFragment is created only when none is registered under this tag; a
        // reused one keeps whatever arguments it already had.
        homeFragment = getSupportFragmentManager().findFragmentByTag("PhotoManagerHomeFragment");
        if (homeFragment == null) {
            homeFragment = new PhotoManagerHomeFragment();
            homeFragment.setArguments(getIntent().getExtras());
        }
        // replace clears anything already in the container. commitAllowingStateLoss lets the
        // commit run even after state was saved, at the cost of the transaction possibly being
        // lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, homeFragment)
                .commitAllowingStateLoss();
    }

    private void initToolBar() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onBackPressed() {
        // handleBackPress returns true when something in this activity consumed the press, in
        // which case the activity stays open.
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }
}
