/*
 * Draws a divider of a set colour and height under each RecyclerView row except the last.
 * getItemOffsets reserves the divider's height below a row, and onDraw paints a rectangle into
 * that gap for each attached child. Both skip rows without an adapter position and the last
 * adapter item, so the reserved space and the painted lines stay in step.
 */
package com.bravora.commonutils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line under every row but the last, inset from the start and end.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();

    private final int mHeight;

    private final int mMarginStart;

    private final int mMarginEnd;

    public CommonItemDecoration(Context context, int color, int height, int marginStart, int marginEnd) {
        mPaint.setColor(color);
        mHeight = height;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The bottom offset is given only to a row that has a position and is not the last. For
        // example, with 5 items positions 0 to 3 get mHeight and position 4 gets 0. With no
        // adapter, count is 0 and nothing is reserved.
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? mHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This is the same test as in getItemOffsets. A child being removed reports
            // RecyclerView.NO_POSITION (-1) and is skipped.
            if (position < 0 || position >= count - 1) {
                continue;
            }
            float top = child.getBottom();
            // The line starts at the child's bottom edge, inside the gap that getItemOffsets
            // reserved, and spans the parent's width less its left and right padding and the two
            // margins.
            canvas.drawRect(parent.getPaddingLeft() + mMarginStart, top,
                    parent.getWidth() - parent.getPaddingRight() - mMarginEnd, top + mHeight, mPaint);
        }
    }
}
