/*
 * Wraps one head image item. inflate builds main_item_head_image, and bind fetches its single
 * MultiShapeView by id, throwing NullPointerException with the id's resource name if it is absent.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_head_image: one recognised head image.
 */
public final class MainItemHeadImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MultiShapeView headImageView;

    private MainItemHeadImageBinding(@NonNull FrameLayout rootView, @NonNull MultiShapeView headImageView) {
        this.rootView = rootView;
        this.headImageView = headImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemHeadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself. With attachToParent set to true, the view is added
        // by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.main_item_head_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemHeadImageBinding bind(@NonNull View rootView) {
        int id = R.id.head_image_view;
        // findViewById matches the root too, so the lookup succeeds even if the root itself
        // carries head_image_view.
        MultiShapeView headImageView = rootView.findViewById(id);
        if (headImageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new MainItemHeadImageBinding((FrameLayout) rootView, headImageView);
    }
}
