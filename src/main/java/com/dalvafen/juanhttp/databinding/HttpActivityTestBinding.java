/*
 * Maps a layout whose root is a DrawerLayout onto typed view fields. inflate builds the layout
 * without attaching it, adds it to the parent only on request, then hands it to bind. bind looks
 * up each child by id and builds the binding only when every one is found. The root is kept twice:
 * once as rootLayout, which getRoot returns, and once as the public drawerLayout field. A missing
 * child ends in a NullPointerException instead of a binding with null fields.
 */
package com.dalvafen.juanhttp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.juanhttp.R;

public final class HttpActivityTestBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    private HttpActivityTestBinding(@NonNull DrawerLayout rootLayout, @NonNull Button button, @NonNull EditText firstEditText, @NonNull EditText secondEditText, @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.drawerLayout = drawerLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HttpActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HttpActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the next step. A true
        // attachToParent therefore needs a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HttpActivityTestBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the exception below can name the missing view.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor. id still
        // holds the value that was not found. For example, if R.id.c is absent, the error names
        // that resource and the later lookups never run.
        missingId: {
            id = R.id.a;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.b;
            EditText firstEditText = rootView.findViewById(id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.c;
            EditText secondEditText = rootView.findViewById(id);
            if (secondEditText == null) {
                break missingId;
            }

            // The root itself is the drawer, so no lookup is made. A root of another type fails
            // this cast with ClassCastException, not the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.f;
            RecyclerView firstRecyclerView = rootView.findViewById(id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.g;
            RecyclerView secondRecyclerView = rootView.findViewById(id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            return new HttpActivityTestBinding((DrawerLayout) rootView, button, firstEditText,
                    secondEditText, drawerLayout, firstRecyclerView, secondRecyclerView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
