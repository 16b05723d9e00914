/*
 * Implements ViewBinding with no child-view fields; getRoot returns the LinearLayout stored in
 * rootLayout as the root view.
 */
package com.bravora.modulemain.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainIncludeBaseDisplayBottomPresetLayoutBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
