/*
 * Gives every item equal left and right margins and a bottom margin, and adds firstRowTopMargin
 * only to items whose adapter position is below headerCount, so the leading rows get extra space
 * on top.
 */
package com.bradelor.moduleperson.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;

public class GoodsListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * These constants hold resource ids, not pixel sizes.
     */
    private final static int edgeSpacing = R.dimen.h;
    private final static int rowSpacing = R.dimen.g;
    private final static int columnSpacing = R.dimen.f;
    private int sideMargin;
    private int firstRowTopMargin;
    private int bottomMargin;
    private int headerCount;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With headerCount 2, positions 0 and 1 get the top margin. A view with no adapter
        // position reports -1, which also passes this test when headerCount is 0 or more.
        if (parent.getChildAdapterPosition(view) < headerCount) {
            outRect.set(sideMargin, firstRowTopMargin, sideMargin, bottomMargin);
        } else {
            outRect.set(sideMargin, 0, sideMargin, bottomMargin);
        }
    }
}
