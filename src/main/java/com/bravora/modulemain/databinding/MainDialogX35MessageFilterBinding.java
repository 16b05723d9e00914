/*
 * Gives a dialog's code direct, typed access to a layout's LinearLayout root and nine child views:
 * a container, two JARecyclerView lists and six AppCompatTextView labels. Callers start at either
 * inflate overload, and both end in bind, which finds each child by resource ID in a fixed order
 * and then calls the private constructor. If any lookup fails, no instance is made and a
 * NullPointerException names the ID that was not found. An instance holds only view references,
 * each set once in the constructor.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public final class MainDialogX35MessageFilterBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, while every child view is a public
     * final field.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final JARecyclerView filterList;

    @NonNull
    public final AppCompatTextView filterTitle;

    @NonNull
    public final JARecyclerView weekdayList;

    @NonNull
    public final AppCompatTextView weekdayTitle;

    @NonNull
    public final AppCompatTextView timeTitle;

    @NonNull
    public final AppCompatTextView startTimeText;

    @NonNull
    public final AppCompatTextView endTimeText;

    @NonNull
    public final AppCompatTextView confirmText;

    /**
     * Private so that bind is the only way to build an instance, which means each argument has
     * already passed a null check.
     */
    private MainDialogX35MessageFilterBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout filterContainer, @NonNull JARecyclerView filterList, @NonNull AppCompatTextView filterTitle, @NonNull JARecyclerView weekdayList, @NonNull AppCompatTextView weekdayTitle, @NonNull AppCompatTextView timeTitle, @NonNull AppCompatTextView startTimeText, @NonNull AppCompatTextView endTimeText, @NonNull AppCompatTextView confirmText) {
        this.rootLayout = rootLayout;
        this.filterContainer = filterContainer;
        this.filterList = filterList;
        this.filterTitle = filterTitle;
        this.weekdayList = weekdayList;
        this.weekdayTitle = weekdayTitle;
        this.timeTitle = timeTitle;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the layout is inflated with no parent and is
     * not attached anywhere.
     */
    @NonNull
    public static MainDialogX35MessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout root rather than the
     * parent; when attachToParent is true the root is added afterwards through parent.addView,
     * which needs parent to be non-null in that case.
     */
    @NonNull
    public static MainDialogX35MessageFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.M1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; it is cast only after all nine lookups succeed, so a wrong
     * root type throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static MainDialogX35MessageFilterBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, skipping the constructor and falling through to the throw.
        missingId: {
            id = R.id.p1;
            LinearLayout filterContainer = rootView.findViewById(id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.m5;
            JARecyclerView filterList = rootView.findViewById(id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.p5;
            AppCompatTextView filterTitle = rootView.findViewById(id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.ka;
            JARecyclerView weekdayList = rootView.findViewById(id);
            if (weekdayList == null) {
                break missingId;
            }

            id = R.id.ya;
            AppCompatTextView weekdayTitle = rootView.findViewById(id);
            if (weekdayTitle == null) {
                break missingId;
            }

            id = R.id.Ui;
            AppCompatTextView timeTitle = rootView.findViewById(id);
            if (timeTitle == null) {
                break missingId;
            }

            id = R.id.lu;
            AppCompatTextView startTimeText = rootView.findViewById(id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.nv;
            AppCompatTextView endTimeText = rootView.findViewById(id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.Cv;
            AppCompatTextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }

            return new MainDialogX35MessageFilterBinding((LinearLayout) rootView, filterContainer,
                    filterList, filterTitle, weekdayList, weekdayTitle, timeTitle, startTimeText,
                    endTimeText, confirmText);
        }
        // getResourceName gives the package:type/entry form, so the message shows the view's
        // resource name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
