/*
 * Binds main_fragment_live_control_x35: a root LinearLayout holding five ImageViews and one
 * TextView. inflate inflates the layout against the parent for its layout parameters, attaches it
 * only on request, and always ends in bind. bind looks up the six children with findViewById in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names it.
 * Otherwise it returns a holder whose final fields never change.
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
 * Holds direct references to the views of R.layout.main_fragment_live_control_x35: the live
 * view's control bar (capture, sound, record, talk, full screen) and the playback entry.
 */
public final class MainFragmentLiveControlX35Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * One ImageView per control; the field order matches both the constructor parameters and the
     * lookup order in bind.
     */
    @NonNull
    public final ImageView liveCaptureIv;

    @NonNull
    public final ImageView liveSoundIv;

    @NonNull
    public final ImageView liveRecordIv;

    @NonNull
    public final ImageView liveTalkIv;

    @NonNull
    public final ImageView liveFullIv;

    /**
     * The only TextView in the bar, typed differently from the five icons.
     */
    @NonNull
    public final TextView livePlaybackTv;

    /**
     * Private: bind is the only caller, so every argument has passed a null check.
     */
    private MainFragmentLiveControlX35Binding(@NonNull LinearLayout rootView, @NonNull ImageView liveCaptureIv,
            @NonNull ImageView liveSoundIv, @NonNull ImageView liveRecordIv, @NonNull ImageView liveTalkIv,
            @NonNull ImageView liveFullIv, @NonNull TextView livePlaybackTv) {
        this.rootView = rootView;
        this.liveCaptureIv = liveCaptureIv;
        this.liveSoundIv = liveSoundIv;
        this.liveRecordIv = liveRecordIv;
        this.liveTalkIv = liveTalkIv;
        this.liveFullIv = liveFullIv;
        this.livePlaybackTv = livePlaybackTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentLiveControlX35Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the branch below adds the root at most once.
        View root = inflater.inflate(R.layout.main_fragment_live_control_x35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFragmentLiveControlX35Binding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id set to the id just looked up; only when all six are
        // non-null does control reach the return.
        missingId: {
            id = R.id.live_capture_iv;
            ImageView liveCaptureIv = rootView.findViewById(id);
            if (liveCaptureIv == null) {
                break missingId;
            }
            id = R.id.live_sound_iv;
            ImageView liveSoundIv = rootView.findViewById(id);
            if (liveSoundIv == null) {
                break missingId;
            }
            id = R.id.live_record_iv;
            ImageView liveRecordIv = rootView.findViewById(id);
            if (liveRecordIv == null) {
                break missingId;
            }
            id = R.id.live_talk_iv;
            ImageView liveTalkIv = rootView.findViewById(id);
            if (liveTalkIv == null) {
                break missingId;
            }
            // Example: with the first four icons found and live_full_iv missing, id equals
            // R.id.live_full_iv at the break, live_playback_tv is never looked up, and the
            // exception names live_full_iv.
            id = R.id.live_full_iv;
            ImageView liveFullIv = rootView.findViewById(id);
            if (liveFullIv == null) {
                break missingId;
            }
            id = R.id.live_playback_tv;
            TextView livePlaybackTv = rootView.findViewById(id);
            if (livePlaybackTv == null) {
                break missingId;
            }
            // The cast requires the view given to bind to be a LinearLayout.
            return new MainFragmentLiveControlX35Binding((LinearLayout) rootView, liveCaptureIv, liveSoundIv,
                    liveRecordIv, liveTalkIv, liveFullIv, livePlaybackTv);
        }
        // Reached only through a break; getResourceName converts the int id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
