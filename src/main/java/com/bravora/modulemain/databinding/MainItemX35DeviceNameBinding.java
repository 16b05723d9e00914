/*
 * Binds a device-name item: a FrameLayout root holding one CheckBox. inflate creates the views
 * from main_item_x35_device_name, and bind resolves check_box, throwing NullPointerException with
 * its resource name if it is absent.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_device_name: a device of the message filter.
 */
public final class MainItemX35DeviceNameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    private MainItemX35DeviceNameBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here. There is no parent-less version, so callers pass parent
     * explicitly, and parent must be non-null when attachToParent is true because attaching goes
     * through addView.
     */
    @NonNull
    public static MainItemX35DeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_item_x35_device_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemX35DeviceNameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.check_box;
            // rootView.findViewById also checks the root itself, so a root carrying check_box
            // would be returned here and then fail the CheckBox cast.
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new MainItemX35DeviceNameBinding((FrameLayout) rootView, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
