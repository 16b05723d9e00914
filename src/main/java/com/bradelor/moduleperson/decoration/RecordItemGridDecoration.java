/*
 * Offsets each item by leftOffset on its left and topOffset on its top, with nothing on the right
 * or bottom, so space appears only on each item's leading edges.
 */
package com.bradelor.moduleperson.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;

public class RecordItemGridDecoration extends RecyclerView.ItemDecoration {

    private int topOffset;
    private int leftOffset;
    private final static int gridSpacing = R.dimen.b;
    private final static int gridDividerPadding = R.dimen.a;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces whatever the super call put in outRect.
        outRect.set(leftOffset,topOffset,0,0);
    }
}
