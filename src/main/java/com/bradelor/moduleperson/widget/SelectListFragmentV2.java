/*
 * Builds the dialog's list in code. Callers add rows with addItem and mark one with setPosition
 * before the view is created, because onCreateView reads both once and makes one TextView per row.
 * A tap passes the row's ItemInfo and index to the listener. The click handler itself neither
 * moves the highlight nor closes the dialog.
 */
package com.bradelor.moduleperson.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing items (e.g. a device's channels, each marked whether it has cloud service);
 * the selected position is highlighted and a tap goes to the item listener.
 */
public class SelectListFragmentV2 extends DialogFragment {

    public interface OnItemDialogFragmentListener {
        void onItemDialogFragment(View v, ItemInfo data, int position);
    }

    /** One row: its text and whether its channel has cloud service. */
    public static class ItemInfo {
        private final String name;
        private final boolean hasCloud;

        ItemInfo(String name, boolean hasCloud) {
            this.name = name;
            this.hasCloud = hasCloud;
        }

        public String getName() {
            return name;
        }

        public boolean isHasCloud() {
            return hasCloud;
        }
    }

    /**
     * Rows in the order they were added; a row's index here is the position given to the listener.
     */
    private final List<ItemInfo> mItems = new ArrayList<>();
    /**
     * Index of the highlighted row; it is 0 until set, so the first row is highlighted by default,
     * and an index outside the list highlights no row.
     */
    private int mPosition;
    private OnItemDialogFragmentListener mListener;

    public void setOnItemClickListener(OnItemDialogFragmentListener listener) {
        mListener = listener;
    }

    public void addItem(String name, boolean hasCloud) {
        mItems.add(new ItemInfo(name, hasCloud));
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 16 dp converted to pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mItems.size(); i++) {
            TextView row = new TextView(requireContext());
            row.setText(mItems.get(i).getName());
            row.setPadding(padding, padding, padding, padding);
            // Only the row at mPosition gets the highlight color; all other rows get the normal
            // text color.
            row.setTextColor(i == mPosition ? Color.parseColor("#2680EB") : Color.parseColor("#333333"));
            // The loop variable changes, so it is copied into a final local that the click lambda
            // can capture for this row.
            final int position = i;
            row.setOnClickListener(v -> {
                // The listener is read at tap time, so one set after the view was built still gets
                // taps; with none set, a tap does nothing.
                if (mListener != null) {
                    mListener.onItemDialogFragment(v, mItems.get(position), position);
                }
            });
            list.addView(row);
        }
        return list;
    }
}
