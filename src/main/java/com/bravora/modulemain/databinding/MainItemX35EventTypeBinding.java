/*
 * Wraps an inflated event-type row so callers reach its text and icon views through fields instead
 * of repeated lookups. inflate builds the view from the layout and hands it to bind. bind resolves
 * each required id once and throws a NullPointerException naming the first one that is absent. The
 * root row is exposed both by getRoot and as the layout field.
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
 * Binding for main_item_x35_event_type: an event type of the message filter; the root is the row.
 */
public final class MainItemX35EventTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView iconView;

    private MainItemX35EventTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView descText, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.layout = layout;
        this.descText = descText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemX35EventTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root rather than the parent,
        // while the parent still supplies layout params. The root is then added by hand when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.main_item_x35_event_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemX35EventTypeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view. If
        // desc_text is found but icon_view is not, the message names icon_view.
        missingId: {
            // The layout field is the root itself, so it needs no lookup; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.desc_text;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            return new MainItemX35EventTypeBinding((LinearLayout) rootView, layout, descText, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
