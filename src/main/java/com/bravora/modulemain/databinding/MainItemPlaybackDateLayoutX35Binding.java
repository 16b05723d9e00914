/*
 * Holds the views of one playback date entry. Unlike the other bindings here it has no bind
 * method: the constructor itself performs the lookups on the root that inflate produces. The root
 * also serves as the click area.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/** View binding of one date of the playback date list (layout main_item_playback_date_layout_x35). */
public final class MainItemPlaybackDateLayoutX35Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout itemPlayDateClickAreaLl;

    @NonNull
    public final LinearLayout itemPlayDateLl;

    @NonNull
    public final TextView itemPlayDateTv;

    @NonNull
    public final ImageView itemPlayDateSelectorIv;

    @NonNull
    public final ImageView itemPlayDateSelectorSmallIv;

    @NonNull
    public final ImageFilterView itemDateDot;

    /**
     * The lookups happen once, here; findViewById searches the root and all its descendants.
     */
    private MainItemPlaybackDateLayoutX35Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The click area is the root itself, so both fields point to one ConstraintLayout.
        this.itemPlayDateClickAreaLl = rootView;
        this.itemPlayDateLl = rootView.findViewById(R.id.item_play_date_ll);
        this.itemPlayDateTv = rootView.findViewById(R.id.item_play_date_tv);
        this.itemPlayDateSelectorIv = rootView.findViewById(R.id.item_play_date_selector_iv);
        this.itemPlayDateSelectorSmallIv = rootView.findViewById(R.id.item_play_date_selector_small_iv);
        this.itemDateDot = rootView.findViewById(R.id.item_date_dot);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemPlaybackDateLayoutX35Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params only. Attachment is the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.main_item_playback_date_layout_x35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This is the only way to obtain this binding. inflate casts the new root to
        // ConstraintLayout, which throws ClassCastException for any other root type, and the
        // constructor does the rest.
        return new MainItemPlaybackDateLayoutX35Binding((ConstraintLayout) root);
    }
}
