/*
 * Routes a back press through the fragment tree, newest fragment first, recursing so that a
 * fragment's children try before the fragment itself; the first fragment whose onBackPressed
 * returns true stops the walk.
 */
package com.bravora.commonutils.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers a back press to the visible fragments, last added first.
 */
public class BackHandlerHelper {

    /**
     * True when one of the activity's shown fragments (or their children) handled it.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    static boolean handleBackPress(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        // Counting down from the end gives last-added first: with fragments [A, B], B and its
        // children are offered the press before A.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || FragmentVisibilityHelper.isFragmentHidden(fragment)) {
                continue;
            }
            // Children are asked before their parent, so the deepest visible fragment gets the
            // first chance.
            if (handleBackPress(fragment.getChildFragmentManager())) {
                return true;
            }
            if (fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
            if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
