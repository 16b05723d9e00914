/*
 * Wraps an inflated view_zoom_layout tree and keeps typed references to its root FrameLayout and
 * the four views inside it. Both inflate overloads inflate the layout, add the root to the parent
 * only when asked, then hand it to bind, which does every lookup and builds the instance. bind
 * throws a NullPointerException naming the first view it cannot find, so a binding it returns has
 * every field set.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.view_zoom_layout.
 */
public final class ViewZoomLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout digitalZoomLayout;

    @NonNull
    public final ImageView outerCircle;

    @NonNull
    public final ImageView innerCircle;

    @NonNull
    public final TextView innerText;

    /**
     * Private, so instances only come from bind, after every view has been found.
     */
    private ViewZoomLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout digitalZoomLayout, @NonNull ImageView outerCircle, @NonNull ImageView innerCircle, @NonNull TextView innerText) {
        this.rootView = rootView;
        this.digitalZoomLayout = digitalZoomLayout;
        this.outerCircle = outerCircle;
        this.innerCircle = innerCircle;
        this.innerText = innerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewZoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewZoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflated root rather than the parent
        // is returned. A non-null parent is required when attachToParent is true, because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.view_zoom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewZoomLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching. If a break leaves the block, id therefore
        // names the first missing view, and the views after it are not searched.
        missingId: {
            id = R.id.digital_zoom_layout;
            FrameLayout digitalZoomLayout = rootView.findViewById(id);
            if (digitalZoomLayout == null) {
                break missingId;
            }
            id = R.id.outer_circle;
            ImageView outerCircle = rootView.findViewById(id);
            if (outerCircle == null) {
                break missingId;
            }
            id = R.id.inner_circle;
            ImageView innerCircle = rootView.findViewById(id);
            if (innerCircle == null) {
                break missingId;
            }
            id = R.id.inner_text;
            TextView innerText = rootView.findViewById(id);
            if (innerText == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the view passed in must be that layout's root. A
            // root of another type throws ClassCastException.
            return new ViewZoomLayoutBinding((FrameLayout) rootView, digitalZoomLayout, outerCircle, innerCircle, innerText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
