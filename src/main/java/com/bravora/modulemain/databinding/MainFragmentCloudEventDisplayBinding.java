/*
 * Holds the root LinearLayout of main_fragment_cloud_event_display and five views inside it: a
 * devices container, a JAGLSurfaceView, a state text, a play-time text and a list container. Only
 * the three-argument inflate creates it, and the private constructor fetches each view straight
 * away. There is no separate bind step and no exception for an id that is not found.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.modulemain.R;

/** View binding of the Events tab's page (layout main_fragment_cloud_event_display). */
public final class MainFragmentCloudEventDisplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout eventDevicesLl;

    /**
     * Typed as JAGLSurfaceView, so the view under event_display_view must be that class or the
     * lookup's assignment fails with ClassCastException.
     */
    @NonNull
    public final JAGLSurfaceView eventDisplayView;

    @NonNull
    public final TextView eventStateTv;

    @NonNull
    public final TextView eventPlayTimeTv;

    @NonNull
    public final LinearLayout eventListLl;

    private MainFragmentCloudEventDisplayBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the root and all its descendants, and the result is assigned as is,
        // with no null check.
        this.eventDevicesLl = rootView.findViewById(R.id.event_devices_ll);
        this.eventDisplayView = rootView.findViewById(R.id.event_display_view);
        this.eventStateTv = rootView.findViewById(R.id.event_state_tv);
        this.eventPlayTimeTv = rootView.findViewById(R.id.event_play_time_tv);
        this.eventListLl = rootView.findViewById(R.id.event_list_ll);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentCloudEventDisplayBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_fragment_cloud_event_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout before construction, so the layout's root element must
        // be of that type.
        return new MainFragmentCloudEventDisplayBinding((LinearLayout) root);
    }
}
