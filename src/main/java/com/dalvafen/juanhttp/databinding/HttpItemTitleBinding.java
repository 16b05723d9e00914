/*
 * Maps an item layout rooted at a LinearLayout onto a RelativeLayout container and a title text.
 * inflate creates the view unattached, attaches it only on request, then calls bind. bind finds
 * both children, container first, and throws with the missing view's resource name if either is
 * absent.
 */
package com.dalvafen.juanhttp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.juanhttp.R;

public final class HttpItemTitleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleView;

    private HttpItemTitleBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout contentLayout, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HttpItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HttpItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HttpItemTitleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the exception below can name the missing view.
        int id;
        // The container is checked before the title. When both are missing, the message names
        // R.id.e.
        missingId: {
            id = R.id.e;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.i;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
            return new HttpItemTitleBinding((LinearLayout) rootView, contentLayout, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
