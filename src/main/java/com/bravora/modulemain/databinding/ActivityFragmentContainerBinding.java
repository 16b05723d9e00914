/*
 * Wraps activity_fragment_container, whose root FrameLayout is itself the container, so bind only
 * casts the root and both fields refer to the same view.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/** View binding of a tab that hosts one fragment (layout activity_fragment_container). */
public final class ActivityFragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityFragmentContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Both fields point at the root, so no child lookup is done and bind cannot fail on a
        // missing id.
        this.fragmentContainer = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
        // The cast is the only check here; a root that is not a FrameLayout throws
        // ClassCastException.
        return new ActivityFragmentContainerBinding((FrameLayout) rootView);
    }
}
