/*
 * Gives typed access to the views of the filter-device popup layout. Both inflate overloads load
 * R.layout.main_popup_alert_message_filter_device and pass the result to bind. bind finds the
 * RecyclerView and the empty view below the root and stores them, with the root cast to
 * LinearLayout. A missing view stops construction with a NullPointerException naming its id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding for main_popup_alert_message_filter_device: the devices and the dimmed area below.
 */
public final class MainPopupAlertMessageFilterDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFilterList;

    @NonNull
    public final View emptyView;

    private MainPopupAlertMessageFilterDeviceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFilterList, @NonNull View emptyView) {
        this.rootView = rootView;
        this.rvFilterList = rvFilterList;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPopupAlertMessageFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPopupAlertMessageFilterDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached and then attached by hand, while parent still
        // supplies the layout params. When attachToParent is true, parent must not be null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.main_popup_alert_message_filter_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPopupAlertMessageFilterDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was not
        // found. For example, id is R.id.empty_view when only the RecyclerView exists.
        missingId: {
            id = R.id.rv_filter_list;
            RecyclerView rvFilterList = rootView.findViewById(id);
            if (rvFilterList == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            return new MainPopupAlertMessageFilterDeviceBinding((LinearLayout) rootView, rvFilterList, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
