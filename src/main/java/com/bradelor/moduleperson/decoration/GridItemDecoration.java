package com.bradelor.moduleperson.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns: none at the outer edges, the same
 * between every two columns and below every row. Without a column count it takes the grid's own.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;

    public GridItemDecoration(Context context) {
        this(context, 0);
    }

    public GridItemDecoration(Context context, int spanCount) {
        mSpanCount = spanCount;
        mSpacing = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = mSpanCount > 0 ? mSpanCount : parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.left = column * mSpacing / spanCount;
        outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
        outRect.bottom = mSpacing;
    }
}
