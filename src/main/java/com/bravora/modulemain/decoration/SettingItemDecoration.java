/*
 * Draws a separator strip of mLine pixels above and below RecyclerView rows, asking the callback
 * about each adapter position. getItemOffsets reserves the strip space and onDraw paints into that
 * same space with the shared Paint. The two methods must therefore get the same answers from the
 * callback for a position; otherwise a line overlaps the row or a gap stays empty. onDraw runs
 * before the rows are drawn, so anything painted there sits beneath them.
 */
package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;

/**
 * Hairlines above and below the rows of a settings list, where the callback asks for them.
 */
public class SettingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both methods are asked per adapter position on every layout and every draw, so answers must
     * stay consistent between the two calls.
     */
    public interface DecorationCallback {
        boolean drawBottomLine(int pos);

        boolean drawTopLine(int pos);
    }

    private final DecorationCallback mCallback;
    private final Paint mPaint = new Paint();
    private final int mLine;

    public SettingItemDecoration(Context context, DecorationCallback callback) {
        mCallback = callback;
        mPaint.setColor(context.getResources().getColor(R.color.setting_item_line));
        // The cast binds before the division, so density is truncated first. 3.0 gives 3 / 2 = 1,
        // 2.0 gives 1, and 1.5 gives 1 / 2 = 0, which max raises to 1; the line is never thinner
        // than one pixel.
        mLine = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position can be RecyclerView.NO_POSITION (-1) for a view on its way out, and the
        // callback receives it unchanged.
        int pos = parent.getChildAdapterPosition(view);
        outRect.top = mCallback.drawTopLine(pos) ? mLine : 0;
        outRect.bottom = mCallback.drawBottomLine(pos) ? mLine : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so the work is bounded by the visible rows, not the
        // adapter size.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (mCallback.drawTopLine(pos)) {
                // Fills the strip reserved by outRect.top, directly above the child and spanning
                // the child's own left to right.
                c.drawRect(child.getLeft(), child.getTop() - mLine, child.getRight(), child.getTop(), mPaint);
            }
            if (mCallback.drawBottomLine(pos)) {
                // Mirrors the top case, filling the strip reserved by outRect.bottom.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mLine, mPaint);
            }
        }
    }
}
