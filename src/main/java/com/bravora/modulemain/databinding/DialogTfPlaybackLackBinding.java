/*
 * Holds direct references to the root LinearLayout of dialog_tf_playback_lack and to its close
 * button, scroll view and six text views, found once by id so callers skip repeated lookups.
 * inflate builds the view tree and always hands it to bind. bind looks up each required id in turn
 * and either returns a binding with every view filled in or throws NullPointerException naming the
 * first id it could not find. All fields are final, so nothing changes after construction.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.dialog_tf_playback_lack.
 */
public final class DialogTfPlaybackLackBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, which narrows the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ScrollView dialogPlaybackDescSv;

    @NonNull
    public final TextView dialogPlaybackDesc1Tv;

    @NonNull
    public final TextView dialogPlaybackDesc2Tv;

    @NonNull
    public final TextView dialogPlaybackDesc3Tv;

    @NonNull
    public final TextView dialogPlaybackDesc4Tv;

    @NonNull
    public final TextView dialogPlaybackTipsTv;

    @NonNull
    public final TextView dialogPlaybackActionTv;

    /**
     * Reached only from bind, after every lookup succeeded, so no field of a built instance is
     * null.
     */
    private DialogTfPlaybackLackBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull ScrollView dialogPlaybackDescSv, @NonNull TextView dialogPlaybackDesc1Tv, @NonNull TextView dialogPlaybackDesc2Tv, @NonNull TextView dialogPlaybackDesc3Tv, @NonNull TextView dialogPlaybackDesc4Tv, @NonNull TextView dialogPlaybackTipsTv, @NonNull TextView dialogPlaybackActionTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.dialogPlaybackDescSv = dialogPlaybackDescSv;
        this.dialogPlaybackDesc1Tv = dialogPlaybackDesc1Tv;
        this.dialogPlaybackDesc2Tv = dialogPlaybackDesc2Tv;
        this.dialogPlaybackDesc3Tv = dialogPlaybackDesc3Tv;
        this.dialogPlaybackDesc4Tv = dialogPlaybackDesc4Tv;
        this.dialogPlaybackTipsTv = dialogPlaybackTipsTv;
        this.dialogPlaybackActionTv = dialogPlaybackActionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTfPlaybackLackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any parent
        // and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTfPlaybackLackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the root view itself is returned and the
        // parent, if any, only supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_tf_playback_lack, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTfPlaybackLackBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break leaves id holding the first
        // missing view's id. Example: if close_btn is found but dialog_playback_desc_sv is not,
        // the block exits with id equal to R.id.dialog_playback_desc_sv, and no later ids are
        // searched.
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.dialog_playback_desc_sv;
            ScrollView dialogPlaybackDescSv = rootView.findViewById(id);
            if (dialogPlaybackDescSv == null) {
                break missingId;
            }
            id = R.id.dialog_playback_desc1_tv;
            TextView dialogPlaybackDesc1Tv = rootView.findViewById(id);
            if (dialogPlaybackDesc1Tv == null) {
                break missingId;
            }
            id = R.id.dialog_playback_desc2_tv;
            TextView dialogPlaybackDesc2Tv = rootView.findViewById(id);
            if (dialogPlaybackDesc2Tv == null) {
                break missingId;
            }
            id = R.id.dialog_playback_desc3_tv;
            TextView dialogPlaybackDesc3Tv = rootView.findViewById(id);
            if (dialogPlaybackDesc3Tv == null) {
                break missingId;
            }
            id = R.id.dialog_playback_desc4_tv;
            TextView dialogPlaybackDesc4Tv = rootView.findViewById(id);
            if (dialogPlaybackDesc4Tv == null) {
                break missingId;
            }
            id = R.id.dialog_playback_tips_tv;
            TextView dialogPlaybackTipsTv = rootView.findViewById(id);
            if (dialogPlaybackTipsTv == null) {
                break missingId;
            }
            id = R.id.dialog_playback_action_tv;
            TextView dialogPlaybackActionTv = rootView.findViewById(id);
            if (dialogPlaybackActionTv == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogTfPlaybackLackBinding((LinearLayout) rootView, closeBtn, dialogPlaybackDescSv, dialogPlaybackDesc1Tv, dialogPlaybackDesc2Tv, dialogPlaybackDesc3Tv, dialogPlaybackDesc4Tv, dialogPlaybackTipsTv, dialogPlaybackActionTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
