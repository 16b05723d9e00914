package com.bravora.commonutils.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Fragment and activity helpers of the display screens.
 */
public class ActivityUtils {

    /**
     * Adds the fragment into the container, tagged with its class name, unless it is added already.
     */
    public static void addFragmentToActivityWithTag(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        fragmentManager.beginTransaction()
                .add(frameId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public static Activity getTopActivity() {
        return ApplicationHelper.getInstance().getCurrentActivity();
    }
}
