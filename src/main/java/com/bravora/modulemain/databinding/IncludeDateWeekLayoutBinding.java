/*
 * Wraps include_date_week_layout, whose LinearLayout root contains the day_container LinearLayout.
 * inflate inflates the layout and calls bind, which looks up day_container and throws
 * NullPointerException with its resource name if it is absent.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding for include_date_week_layout: the row of the last 7 days, oldest first.
 */
public final class IncludeDateWeekLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dayContainer;

    /** The same row of days, under the name the time filter pop-ups read. */
    @NonNull
    public final LinearLayout dateLl;

    private IncludeDateWeekLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dayContainer) {
        this.rootView = rootView;
        this.dayContainer = dayContainer;
        // Both fields refer to one view, so a child added through dateLl is seen through
        // dayContainer too.
        this.dateLl = dayContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeDateWeekLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_date_week_layout, parent, false);
        // There is no single-argument inflate, so callers must give parent and attachToParent;
        // passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeDateWeekLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.day_container;
            // View.findViewById also checks rootView itself, unlike a search of children only, so
            // a root carrying the day_container id would be returned here and assigned to both
            // fields.
            LinearLayout dayContainer = rootView.findViewById(id);
            if (dayContainer == null) {
                break missingId;
            }

            return new IncludeDateWeekLayoutBinding((LinearLayout) rootView, dayContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
