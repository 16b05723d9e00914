package com.bradelor.moduleperson.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the date of the topmost row's group pinned over a list in a band of the given colour; the
 * next group's band pushes it up as it arrives. spanCount is the columns of the grid the rows sit
 * in; a list whose rows are whole groups needs no more than the row's own date.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int mBandHeight;
    private final Callback mCallback;
    private final Paint mBandPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;

    public StickyHeaderItemDecoration(Context context, int bandColor, int spanCount, Callback callback) {
        float density = context.getResources().getDisplayMetrics().density;
        mBandHeight = (int) (40 * density);
        mPadding = 15 * density;
        mCallback = callback;
        mBandPaint.setColor(bandColor);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String date = mCallback.getDate(position);
        if (TextUtils.isEmpty(date)) {
            return;
        }
        int bottom = mBandHeight;
        // the first row of the next group pushes the band up
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int next = parent.getChildAdapterPosition(child);
            if (next != RecyclerView.NO_POSITION && !date.equals(mCallback.getDate(next))) {
                bottom = Math.min(bottom, child.getTop());
                break;
            }
        }
        c.drawRect(parent.getPaddingLeft(), bottom - mBandHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mBandPaint);
        float baseline = bottom - (mBandHeight - mTextPaint.getTextSize()) / 2f;
        c.drawText(date, parent.getPaddingLeft() + mPadding, baseline, mTextPaint);
    }

    /** What the band shows for a list position. */
    public interface Callback {
        String getDate(int position);

        String getResourseSize(int position);

        int getPosCode(int position);

        boolean isLastRow(int position);
    }
}
