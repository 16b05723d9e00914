/*
 * Draws the cells of a calendar month grid in a camouflage colour scheme. It paints a filled
 * circle behind the selected day, a small dot under days that carry a scheme, and the day number
 * in a paint chosen by month, selection and whether the day lies in the future. init builds the
 * paints and dp/sp offsets once, and onPreviewHook derives the selection radius from the cell
 * size. The draw hooks all shift up by mItemOffset so text, circle and dot stay aligned.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.weight.calendarview.Calendar;
import com.bravora.commonutils.weight.calendarview.MonthView;
import com.bravora.modulemain.R;

public class PlayMonthViewCamouflage extends MonthView {
    private int mSelectedRadius;
    private int mPadding;
    private Paint mPointPaint;
    private float mPointRadius;
    private float mItemOffset;
    private Paint mTextPaint;
    private float mYOffset;
    public PlayMonthViewCamouflage(Context context) {
        super(context);
        init();
    }

    private void init(){
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13f));

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(getResources().getColor(R.color.src_camouflage));
        mPointRadius = DisplayUtil.dp2px(getContext(), 2.5f);
        mPadding = (int) DisplayUtil.dp2px(getContext(), 6f);
        mItemOffset = DisplayUtil.dp2px(getContext(), 6.6f);
        mYOffset = DisplayUtil.dp2px(getContext(), 1.2f);
    }

    @Override
    protected void onPreviewHook() {
        // A third of the smaller cell side, e.g. a 120 x 90 px cell gives a 30 px radius.
        mSelectedRadius = Math.min(mItemWidth, mItemHeight) / 3;
        mSelectedPaint.setColor(getContext().getResources()
                .getColor(R.color.src_camouflage));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The centre is nudged 2 px right and raised by mItemOffset minus mYOffset (6.6 - 1.2 =
        // 5.4 dp) to sit behind the raised day number.
        canvas.drawCircle(x + mItemWidth / 2f + 2, y + mItemHeight / 2f - mItemOffset + mYOffset,
                mSelectedRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot centre lies mPadding minus mYOffset (6 - 1.2 = 4.8 dp) below the bottom edge of
        // the selected circle.
        canvas.drawCircle(x + mItemWidth / 2f,
                y + mItemHeight / 2f - mItemOffset + mSelectedRadius + mPadding, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float textBaseLine = mTextBaseLine + y - mItemOffset;
        final float cx = x + mItemWidth / 2f;
        Paint tempPaint;
        if (calendar.isCurrentMonth()) {
            tempPaint = isSelected ? mTextPaint : mCurMonthTextPaint;
            // Days later than now in the current month take the out-of-range paint unless
            // selected, where the white bold text drawn on the circle wins.
            if (!isSelected && calendar.getTimeInMillis() > System.currentTimeMillis()) {
                tempPaint = mOutRangeTextPaint;
            }
        } else {
            tempPaint = mOtherMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine, tempPaint);
    }

}
