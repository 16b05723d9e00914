/*
 * Wraps an inflated view tree for the playback AI abstract row and gives typed access to one image
 * view and two text views under a LinearLayout root. Both inflate overloads build the tree and
 * attach it only on request. They then hand it to bind, the single place where the fields are
 * looked up and checked. A returned binding never changes.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.include_playback_ai_abstract_view.
 */
public final class IncludePlaybackAiAbstractViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView abstractIv;

    @NonNull
    public final TextView abstractTv;

    @NonNull
    public final TextView abstractTimeTv;

    private IncludePlaybackAiAbstractViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView abstractIv, @NonNull TextView abstractTv, @NonNull TextView abstractTimeTv) {
        this.rootView = rootView;
        this.abstractIv = abstractIv;
        this.abstractTv = abstractTv;
        this.abstractTimeTv = abstractTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePlaybackAiAbstractViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePlaybackAiAbstractViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, because the explicit addView below does
        // that instead. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.include_playback_ai_abstract_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePlaybackAiAbstractViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out leaves id naming the first view not
        // found. For example, if abstract_iv exists but abstract_tv does not, the exception names
        // abstract_tv and abstract_time_tv is never searched.
        missingId: {
            id = R.id.abstract_iv;
            ImageView abstractIv = rootView.findViewById(id);
            if (abstractIv == null) {
                break missingId;
            }
            id = R.id.abstract_tv;
            TextView abstractTv = rootView.findViewById(id);
            if (abstractTv == null) {
                break missingId;
            }
            id = R.id.abstract_time_tv;
            TextView abstractTimeTv = rootView.findViewById(id);
            if (abstractTimeTv == null) {
                break missingId;
            }
            // The cast runs only after all three lookups succeed, and throws ClassCastException if
            // the root is not a LinearLayout.
            return new IncludePlaybackAiAbstractViewBinding((LinearLayout) rootView, abstractIv, abstractTv, abstractTimeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
