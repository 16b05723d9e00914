/*
 * Binds one preset position item of the X35 screen. Either inflate overload builds the FrameLayout
 * tree, and bind finds the item container, preset image, preset text, delete icon and guard text
 * by id, in that order. The five views and the root go to the private constructor as final fields,
 * so they stay fixed for the binding's life. A view missing from the layout stops bind with
 * NullPointerException naming its id.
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

import com.bravora.commonutils.weight.RoundSelectImageView;
import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.main_item_preset_position_x35.
 */
public final class MainItemPresetPositionX35Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout displayItemPresetLl;

    /**
     * This field is a RoundSelectImageView, so the lookup fails with ClassCastException if a
     * different view type has display_item_preset_iv.
     */
    @NonNull
    public final RoundSelectImageView displayItemPresetIv;

    @NonNull
    public final TextView displayItemPresetTv;

    @NonNull
    public final ImageView displayItemDeletePresetIv;

    @NonNull
    public final TextView displayItemGuardTv;

    private MainItemPresetPositionX35Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout displayItemPresetLl, @NonNull RoundSelectImageView displayItemPresetIv, @NonNull TextView displayItemPresetTv, @NonNull ImageView displayItemDeletePresetIv, @NonNull TextView displayItemGuardTv) {
        this.rootView = rootView;
        this.displayItemPresetLl = displayItemPresetLl;
        this.displayItemPresetIv = displayItemPresetIv;
        this.displayItemPresetTv = displayItemPresetTv;
        this.displayItemDeletePresetIv = displayItemDeletePresetIv;
        this.displayItemGuardTv = displayItemGuardTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemPresetPositionX35Binding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as the three-argument inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemPresetPositionX35Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. Attaching happens below through addView,
        // so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.main_item_preset_position_x35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemPresetPositionX35Binding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves the failing id behind. For example,
        // if display_item_preset_ll and display_item_preset_iv are found but
        // display_item_preset_tv is absent, id is display_item_preset_tv and the delete and guard
        // views are not looked up.
        missingId: {
            id = R.id.display_item_preset_ll;
            // findViewById searches the root as well as its children.
            LinearLayout displayItemPresetLl = rootView.findViewById(id);
            if (displayItemPresetLl == null) {
                break missingId;
            }
            id = R.id.display_item_preset_iv;
            RoundSelectImageView displayItemPresetIv = rootView.findViewById(id);
            if (displayItemPresetIv == null) {
                break missingId;
            }
            id = R.id.display_item_preset_tv;
            TextView displayItemPresetTv = rootView.findViewById(id);
            if (displayItemPresetTv == null) {
                break missingId;
            }
            id = R.id.display_item_delete_preset_iv;
            ImageView displayItemDeletePresetIv = rootView.findViewById(id);
            if (displayItemDeletePresetIv == null) {
                break missingId;
            }
            id = R.id.display_item_guard_tv;
            TextView displayItemGuardTv = rootView.findViewById(id);
            if (displayItemGuardTv == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout.
            return new MainItemPresetPositionX35Binding((FrameLayout) rootView, displayItemPresetLl, displayItemPresetIv, displayItemPresetTv, displayItemDeletePresetIv, displayItemGuardTv);
        }
        // This line is reached only through a break; getResourceName gives the full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
