/*
 * Wraps a FrameLayout root with no child views: bind only casts rootView, so it never throws the
 * missing-view error, and a root of another type raises ClassCastException.
 */
package com.bravora.modulemain.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainFragmentDeviceListFootViewBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootLayout;

    /**
     * Private; bind is the only caller.
     */
    private MainFragmentDeviceListFootViewBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainFragmentDeviceListFootViewBinding bind(@NonNull View rootView) {
        return new MainFragmentDeviceListFootViewBinding((FrameLayout) rootView);
    }
}
