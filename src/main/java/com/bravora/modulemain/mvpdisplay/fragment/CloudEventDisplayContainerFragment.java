package com.bravora.modulemain.mvpdisplay.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.bravora.commonutils.helper.BackHandlerHelper;
import com.bravora.commonutils.helper.FragmentBackHandler;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ActivityFragmentContainerBinding;

/**
 * Container tab that creates its CloudEventDisplayFragment only when the tab is first selected,
 * and hands back presses to its child fragments.
 */
public class CloudEventDisplayContainerFragment extends BaseMVPFragment<ActivityFragmentContainerBinding> implements FragmentBackHandler {

    private CloudEventDisplayFragment mCommonDisplayFragment;

    @Override
    protected void init() {

    }

    @Override
    protected ActivityFragmentContainerBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return ActivityFragmentContainerBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void addPresenters() {

    }

    public void onTabSelected() {
        // The null check makes repeated tab selections reuse the first child. The container's
        // arguments are passed on so the child sees the same extras. commitAllowingStateLoss lets
        // the replace run even after state has been saved.
        if (mCommonDisplayFragment == null) {
            mCommonDisplayFragment = new CloudEventDisplayFragment();
            mCommonDisplayFragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, mCommonDisplayFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the scene page is restored when returning to this tab.
        TriggerScenariosHelper.getInstance().setScenariosPage("videoPlaybackPage");
    }

    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(int resId, boolean isLong) {

    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void showToast(String content, boolean isLong) {

    }

    @Override
    public void showToast(String content, boolean isLong, int gravity) {

    }
}
