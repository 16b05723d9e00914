/*
 * Implements ViewBinding with a FrameLayout root kept in rootFrame, which getRoot returns as the
 * binding's only view.
 */
package com.bravora.modulemain.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainIncludeBaseDisplayBottomModeLayoutBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootFrame;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
