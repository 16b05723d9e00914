/*
 * Gives typed access to a LinearLayout root holding three FrameLayout and ImageView pairs.
 * Instances come only from bind on an existing view: it looks up six views by ID, takes the root
 * itself as innerLayout, and calls the private constructor, or throws a NullPointerException
 * naming the first ID not found.
 */
package com.bravora.modulemain.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class MainIncludeBaseDisplayBottomDoorBellLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final ImageView imageOne;

    /**
     * Not a separate child: bind assigns the root itself, so this field and getRoot return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final ImageView imageThree;

    /**
     * Private; bind passes the root twice, as rootLayout and as innerLayout.
     */
    private MainIncludeBaseDisplayBottomDoorBellLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameOne, @NonNull ImageView imageOne, @NonNull LinearLayout innerLayout, @NonNull FrameLayout frameTwo, @NonNull ImageView imageTwo, @NonNull FrameLayout frameThree, @NonNull ImageView imageThree) {
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.imageOne = imageOne;
        this.innerLayout = innerLayout;
        this.frameTwo = frameTwo;
        this.imageTwo = imageTwo;
        this.frameThree = frameThree;
        this.imageThree = imageThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainIncludeBaseDisplayBottomDoorBellLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out here with id still set to the ID that failed, skipping the
        // constructor.
        missingId: {
            id = R.id.n6;
            FrameLayout frameOne = rootView.findViewById(id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.o6;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            // No lookup or null check: the root is cast directly, so a root that is not a
            // LinearLayout throws ClassCastException after frameOne and imageOne were already
            // found, and id keeps the previous ID.
            LinearLayout innerLayout = (LinearLayout) rootView;

            id = R.id.p6;
            FrameLayout frameTwo = rootView.findViewById(id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.q6;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.t6;
            FrameLayout frameThree = rootView.findViewById(id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.u6;
            ImageView imageThree = rootView.findViewById(id);
            if (imageThree == null) {
                break missingId;
            }

            // Arguments follow the constructor order; the three frames share a type, as do the
            // three images, so a swap would compile but mix up the pairs.
            return new MainIncludeBaseDisplayBottomDoorBellLayoutBinding((LinearLayout) rootView,
                    frameOne, imageOne, innerLayout, frameTwo, imageTwo, frameThree, imageThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
