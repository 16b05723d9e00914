/*
 * Gives typed access to the preset help popup layout: two text views and a confirm text view under
 * a LinearLayout root. inflate loads R.layout.preview_preset_help_pop detached, adds it to parent
 * only on request, and passes it to bind. bind looks up the three ids in order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the missing
 * id.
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

import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.preview_preset_help_pop.
 */
public final class PreviewPresetHelpPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView presetTextTv1;

    @NonNull
    public final TextView presetTextTv2;

    @NonNull
    public final TextView confirmBtn;

    private PreviewPresetHelpPopBinding(@NonNull LinearLayout rootView, @NonNull TextView presetTextTv1, @NonNull TextView presetTextTv2, @NonNull TextView confirmBtn) {
        this.rootView = rootView;
        this.presetTextTv1 = presetTextTv1;
        this.presetTextTv2 = presetTextTv2;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewPresetHelpPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewPresetHelpPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.preview_preset_help_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewPresetHelpPopBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves it pointing at the view not
        // found. For example, it is R.id.confirm_btn when both text views exist but the confirm
        // view does not.
        missingId: {
            id = R.id.preset_text_tv1;
            TextView presetTextTv1 = rootView.findViewById(id);
            if (presetTextTv1 == null) {
                break missingId;
            }
            id = R.id.preset_text_tv2;
            TextView presetTextTv2 = rootView.findViewById(id);
            if (presetTextTv2 == null) {
                break missingId;
            }
            id = R.id.confirm_btn;
            TextView confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }
            return new PreviewPresetHelpPopBinding((LinearLayout) rootView, presetTextTv1, presetTextTv2, confirmBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
