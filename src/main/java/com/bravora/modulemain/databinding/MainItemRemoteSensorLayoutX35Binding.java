/*
 * Wraps an inflated remote-sensor layout so callers can reach its root RelativeLayout and its two
 * image views, a background and a rocker, without repeated lookups. Both inflate overloads end in
 * bind. bind resolves the two ids once and either returns a filled binding or throws, naming the
 * first id it could not find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.main_item_remote_sensor_layout_x35.
 */
public final class MainItemRemoteSensorLayoutX35Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView displayPtzBgIv;

    @NonNull
    public final ImageView displayPtzRockerIv;

    /**
     * Private, so every instance comes from bind, which only calls it after both lookups returned
     * non-null views.
     */
    private MainItemRemoteSensorLayoutX35Binding(@NonNull RelativeLayout rootView, @NonNull ImageView displayPtzBgIv, @NonNull ImageView displayPtzRockerIv) {
        this.rootView = rootView;
        this.displayPtzBgIv = displayPtzBgIv;
        this.displayPtzRockerIv = displayPtzRockerIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemRemoteSensorLayoutX35Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemRemoteSensorLayoutX35Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Passing parent still lets it build layout params
        // from that parent, and the addView below does the attaching, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.main_item_remote_sensor_layout_x35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemRemoteSensorLayoutX35Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.display_ptz_bg_iv;
            // findViewById also matches rootView itself, not only views at any depth below it.
            ImageView displayPtzBgIv = rootView.findViewById(id);
            if (displayPtzBgIv == null) {
                break missingId;
            }
            id = R.id.display_ptz_rocker_iv;
            ImageView displayPtzRockerIv = rootView.findViewById(id);
            if (displayPtzRockerIv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only
            // after both ids were found.
            return new MainItemRemoteSensorLayoutX35Binding((RelativeLayout) rootView, displayPtzBgIv, displayPtzRockerIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
