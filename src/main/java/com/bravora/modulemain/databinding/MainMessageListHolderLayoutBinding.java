/*
 * Binds the message list holder: a FrameLayout root with a loading progress bar. inflate builds
 * the layout and passes the root to bind. bind finds loading_view and wraps it together with the
 * root. If loading_view is absent, bind throws a NullPointerException carrying the id's resource
 * name.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding for main_message_list_holder_layout: the loading view over the message list.
 */
public final class MainMessageListHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loadingView;

    private MainMessageListHolderLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainMessageListHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the call returns the holder root; addView then attaches it
        // when attachToParent is set.
        View root = inflater.inflate(R.layout.main_message_list_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainMessageListHolderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_view;
            // View.findViewById also matches the root itself, so a root carrying the loading_view
            // id would be returned here and then fail the ProgressBar cast.
            ProgressBar loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            return new MainMessageListHolderLayoutBinding((FrameLayout) rootView, loadingView);
        }
        // Only reached when loading_view was not found; its name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
