/*
 * Maps a list item layout rooted at a LinearLayout onto a title text, a RelativeLayout container
 * and a subtitle text. inflate creates the view unattached, attaches it to the parent only when
 * asked, and passes it to bind. bind checks the three children in order and stops at the first
 * absent one. It then throws with that view's resource name, so a binding is only returned with
 * all fields set.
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

public final class HttpItemMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView subtitleView;

    private HttpItemMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView, @NonNull RelativeLayout contentLayout, @NonNull TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HttpItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HttpItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives correct layout params even when attachToParent is
        // false. When it is true, parent must not be null.
        View root = inflater.inflate(R.layout.b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HttpItemMenuBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the exception below can name the missing view.
        int id;
        // Lookup order decides which id is reported. If both R.id.d and R.id.h are absent, only
        // the earlier R.id.d appears in the message.
        missingId: {
            id = R.id.d;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.e;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.h;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException.
            return new HttpItemMenuBinding((LinearLayout) rootView, titleView, contentLayout,
                    subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
