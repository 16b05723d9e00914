package com.bravora.commonutils.helper;

import androidx.fragment.app.Fragment;

/**
 * Whether a fragment is really out of sight.
 */
public class FragmentVisibilityHelper {

    /**
     * True when the fragment or one of its parents is hidden, or it is not added.
     */
    public static boolean isFragmentHidden(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (!f.isAdded() || f.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
