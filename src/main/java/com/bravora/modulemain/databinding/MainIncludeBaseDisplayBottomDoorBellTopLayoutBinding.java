/*
 * Gives typed access to a FrameLayout root, an ImageView and a TextView. bind treats the root
 * itself as frame, looks up the image and label by ID and builds the instance, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.bravora.modulemain.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class MainIncludeBaseDisplayBottomDoorBellTopLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Same object as the root; bind assigns the cast rootView instead of looking it up.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    private MainIncludeBaseDisplayBottomDoorBellTopLayoutBinding(@NonNull FrameLayout rootFrame,
            @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull TextView label) {
        this.rootFrame = rootFrame;
        this.frame = frame;
        this.image = image;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static MainIncludeBaseDisplayBottomDoorBellTopLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before id is set; every later break comes after id is assigned.
            FrameLayout frame = (FrameLayout) rootView;

            id = R.id.r6;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.s6;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            return new MainIncludeBaseDisplayBottomDoorBellTopLayoutBinding((FrameLayout) rootView,
                    frame, image, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
