/*
 * Binds main_fragment_display_panel_x35: a root LinearLayout with a title TextView and an action
 * TextView. inflate creates the view against the parent, adds it when asked, and passes it to
 * bind. bind resolves both texts with findViewById and throws a NullPointerException naming the
 * first missing id.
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
 * Holds direct references to the views of R.layout.main_fragment_display_panel_x35: a display
 * panel's title and its one action (e.g. back to the live view).
 */
public final class MainFragmentDisplayPanelX35Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView panelTitleTv;

    @NonNull
    public final TextView panelActionTv;

    /**
     * Private: bind is the only caller, and it passes both texts after their null checks.
     */
    private MainFragmentDisplayPanelX35Binding(@NonNull LinearLayout rootView, @NonNull TextView panelTitleTv,
            @NonNull TextView panelActionTv) {
        this.rootView = rootView;
        this.panelTitleTv = panelTitleTv;
        this.panelActionTv = panelActionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFragmentDisplayPanelX35Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while the inflater is told not to attach;
        // attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.main_fragment_display_panel_x35, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFragmentDisplayPanelX35Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.panel_title_tv;
            TextView panelTitleTv = rootView.findViewById(id);
            if (panelTitleTv == null) {
                break missingId;
            }
            // Example: if panel_title_tv is found but panel_action_tv is not, id holds
            // R.id.panel_action_tv at the break and the message names it.
            id = R.id.panel_action_tv;
            TextView panelActionTv = rootView.findViewById(id);
            if (panelActionTv == null) {
                break missingId;
            }
            // The cast requires the view given to bind to be a LinearLayout.
            return new MainFragmentDisplayPanelX35Binding((LinearLayout) rootView, panelTitleTv, panelActionTv);
        }
        // getResourceName gives the readable name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
