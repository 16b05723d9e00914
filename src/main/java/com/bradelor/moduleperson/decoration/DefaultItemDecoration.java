/*
 * Reserves a fixed gap below every RecyclerView item and paints a rectangle filling that gap,
 * inset by leftMargin and rightMargin. getItemOffsets makes the space and onDraw fills it for each
 * attached child, both reading the same spacing field.
 */
package com.bradelor.moduleperson.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int spacing;
    private int leftMargin;
    private int rightMargin;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // This local shadows the rightMargin field, so the drawn right edge is the parent width
        // minus the field; with width 1080 and a field value of 32 the bar ends at x 1048.
        int rightMargin = parent.getWidth();
        for (int position = 0; position < childCount; position++) {
            int bottom = parent.getChildAt(position).getBottom();
            int top = bottom + spacing;
            c.drawRect(leftMargin, bottom, rightMargin - this.rightMargin, top, dividerPaint);
        }
    }

}
