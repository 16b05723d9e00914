/*
 * Lays out and draws a fixed 6-by-7 grid for one month and turns taps into selections. setup fills
 * mItems with 42 consecutive days starting on the Sunday on or before the 1st. onDraw sizes the
 * cells from the view, then asks the subclass hooks to paint each day's selection, mark and
 * number, in that order. Selection and marks come from the parent CalendarView, and only days of
 * the shown month can be selected or show a mark.
 */
package com.bravora.commonutils.weight.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws one month as 6 rows of 7 days (Sunday first), the days of the months around it included.
 * Subclasses draw the selection, the marks and the numbers; a tap selects a day of the month.
 */
public abstract class MonthView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOutRangeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Holds exactly 42 days after setup, row by row; it is empty before the first setup.
     */
    final List<Calendar> mItems = new ArrayList<>();

    /**
     * Set by CalendarView.setMonthView; while it is null, nothing is marked or selected and taps
     * are ignored.
     */
    CalendarView mParent;

    public MonthView(Context context) {
        super(context);
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mOutRangeTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(0xff333333);
        mOtherMonthTextPaint.setColor(0xffcccccc);
        mOutRangeTextPaint.setColor(0xff999999);
        mSelectedPaint.setColor(0xff2680eb);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Lays out the 42 days of the month (1-12) of that year.
     */
    void setup(int year, int month) {
        mItems.clear();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        // clear() zeroes the time of day and every other field before the date is set.
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this steps back to the Sunday that opens the first row:
        // a 1st on a Wednesday (4) goes back 3 days.
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH));
            // Comparing the month alone is enough: 42 days span at most three months, so the
            // leading and trailing days always fall in other months.
            day.setCurrentMonth(day.getMonth() == month);
            mItems.add(day);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    /**
     * Called before drawing, once the cell size is known.
     */
    protected void onPreviewHook() {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting the mean of ascent and
        // descent puts the middle of the glyphs at half the cell height.
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        // Runs after the cell size and baseline are set, so subclasses can size their paints from
        // them.
        onPreviewHook();
        Map<String, Calendar> schemes = mParent == null ? null : mParent.mSchemes;
        Calendar selected = mParent == null ? null : mParent.mSelected;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = schemes != null && schemes.containsKey(day.toString());
            // A selected day that shows up among a neighbouring month's cells is not highlighted.
            boolean isSelected = day.isCurrentMonth() && day.sameDay(selected);
            if (isSelected) {
                onDrawSelected(canvas, day, x, y, hasScheme);
            }
            if (hasScheme && day.isCurrentMonth()) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            // The row comes from y and the column from x, capped at 6 so the leftover strip on the
            // right maps to the last column. With 60-by-50 cells, y = 130 and x = 50 give 2 * 7 +
            // 0 = 14.
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min((int) (event.getX() / mItemWidth), 6);
            // The bounds check covers touches below the sixth row; taps on days of other months
            // are ignored.
            if (index >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth() && mParent != null) {
                mParent.select(mItems.get(index));
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the ACTION_UP of the gesture
        // arrive here.
        return true;
    }

    /**
     * The plain month view: a filled circle on the selected day, a dot under marked days.
     */
    public static class DefaultMonthView extends MonthView {

        public DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            // The dot sits at 85% of the cell height, with a radius of one twentieth of that
            // height.
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 20f, mSelectedPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = !calendar.isCurrentMonth() ? mOtherMonthTextPaint : mCurMonthTextPaint;
            // These paints are shared by all cells, so the colour is saved and restored around the
            // white text of the selected day.
            int color = paint.getColor();
            if (isSelected) {
                paint.setColor(Color.WHITE);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
            paint.setColor(color);
        }
    }
}
