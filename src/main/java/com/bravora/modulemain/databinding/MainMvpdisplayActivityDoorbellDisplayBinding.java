/*
 * Binds the doorbell display screen. It finds the full-screen JAGLSurfaceView and nine further
 * views of the status bar and the control bar in one pass over the view tree. The status views are
 * grouped into a StatusLayout and the control views into a ControlBar, so callers reach them as
 * statusLayout.titleTv or controlBar.talkIv. inflate creates the tree and hands its root to bind.
 * bind checks the ids in a fixed order and throws a NullPointerException naming the first one
 * missing. The groups are built only after every lookup succeeds, so a binding never holds a
 * partly filled group.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.main_mvpdisplay_activity_doorbell_display: the
 * full-screen surface, the status bar on top (title, talk state) and the control bar below.
 */
public final class MainMvpdisplayActivityDoorbellDisplayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as JAGLSurfaceView, so the view under surface_view must be that class or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final JAGLSurfaceView surfaceView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final ControlBar controlBar;

    /** The status bar: the title, the talk state icon and the "talking" layout. */
    public static final class StatusLayout {
        @NonNull
        public final TextView titleTv;

        @NonNull
        public final ImageView talkStateIv;

        @NonNull
        public final LinearLayout talkingLayout;

        /**
         * Package-private, so only code in this package, here bind, creates a StatusLayout.
         */
        StatusLayout(@NonNull TextView titleTv, @NonNull ImageView talkStateIv, @NonNull LinearLayout talkingLayout) {
            this.titleTv = titleTv;
            this.talkStateIv = talkStateIv;
            this.talkingLayout = talkingLayout;
        }
    }

    /** The control bar: back, sound and talk buttons over its background. */
    public static final class ControlBar {
        @NonNull
        public final ImageView backIv;

        @NonNull
        public final ImageView soundIv;

        @NonNull
        public final FrameLayout soundLayout;

        @NonNull
        public final ImageView talkIv;

        @NonNull
        public final FrameLayout talkLayout;

        @NonNull
        public final View backgroundView;

        /**
         * Package-private like StatusLayout, so a ControlBar is built only inside this package;
         * backgroundView is kept as a plain View because only the View type is declared for it.
         */
        ControlBar(@NonNull ImageView backIv, @NonNull ImageView soundIv, @NonNull FrameLayout soundLayout,
                @NonNull ImageView talkIv, @NonNull FrameLayout talkLayout, @NonNull View backgroundView) {
            this.backIv = backIv;
            this.soundIv = soundIv;
            this.soundLayout = soundLayout;
            this.talkIv = talkIv;
            this.talkLayout = talkLayout;
            this.backgroundView = backgroundView;
        }
    }

    private MainMvpdisplayActivityDoorbellDisplayBinding(@NonNull FrameLayout rootView, @NonNull JAGLSurfaceView surfaceView,
            @NonNull StatusLayout statusLayout, @NonNull ControlBar controlBar) {
        this.rootView = rootView;
        this.surfaceView = surfaceView;
        this.statusLayout = statusLayout;
        this.controlBar = controlBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMvpdisplayActivityDoorbellDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMvpdisplayActivityDoorbellDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the screen root; addView attaches it when
        // asked.
        View root = inflater.inflate(R.layout.main_mvpdisplay_activity_doorbell_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMvpdisplayActivityDoorbellDisplayBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the first missing view.
        // If surface_view, title_tv and talk_state_iv resolve but talking_layout does not, the
        // exception names talking_layout and the control bar ids are never searched.
        missingId: {
            id = R.id.surface_view;
            // View.findViewById searches the root and all its descendants, so a matching id
            // anywhere in the screen's tree is found.
            JAGLSurfaceView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.talk_state_iv;
            ImageView talkStateIv = rootView.findViewById(id);
            if (talkStateIv == null) {
                break missingId;
            }
            id = R.id.talking_layout;
            LinearLayout talkingLayout = rootView.findViewById(id);
            if (talkingLayout == null) {
                break missingId;
            }
            id = R.id.back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }
            id = R.id.sound_iv;
            ImageView soundIv = rootView.findViewById(id);
            if (soundIv == null) {
                break missingId;
            }
            id = R.id.sound_layout;
            FrameLayout soundLayout = rootView.findViewById(id);
            if (soundLayout == null) {
                break missingId;
            }
            id = R.id.talk_iv;
            ImageView talkIv = rootView.findViewById(id);
            if (talkIv == null) {
                break missingId;
            }
            id = R.id.talk_layout;
            FrameLayout talkLayout = rootView.findViewById(id);
            if (talkLayout == null) {
                break missingId;
            }
            id = R.id.background_view;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }
            // Both groups are built here, after all ten lookups, so their constructors never
            // receive null.
            return new MainMvpdisplayActivityDoorbellDisplayBinding((FrameLayout) rootView, surfaceView,
                    new StatusLayout(titleTv, talkStateIv, talkingLayout),
                    new ControlBar(backIv, soundIv, soundLayout, talkIv, talkLayout, backgroundView));
        }
        // getResourceName turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
