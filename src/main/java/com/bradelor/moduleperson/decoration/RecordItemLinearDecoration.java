/*
 * Puts spacing above and below each item and draws a full-width divider bar in the gap under every
 * attached child except the last one. The bar's height is read in pixels from the dividerHeight
 * dimension resource through context on each draw, so context and dividerPaint must be set before
 * the list draws.
 */
package com.bradelor.moduleperson.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;

public class RecordItemLinearDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;
    private int spacing;
    private Context context;
    private static final int dividerColor = R.color.A;
    private static final int dividerPadding = R.dimen.j;
    private static final int dividerHeight = R.dimen.c;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets spacing on both sides, so neighbouring items sit two spacings apart.
        outRect.set(0, spacing, 0, spacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        float right = parent.getRight();
        // 最后一项下方不画分割线
        for (int position = 0; position < childCount - 1; position++) {
            // The bar starts one spacing below the child, in the middle of the double gap; with a
            // child bottom of 100 and spacing 8 the bar's top is at 108.
            float top = parent.getChildAt(position).getBottom() + spacing;
            c.drawRect(0.0F, top, right, top + context.getResources().getDimensionPixelSize(dividerHeight), dividerPaint);
        }
    }
}
