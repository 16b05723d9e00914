/*
 * Replaces a run of text with the same characters drawn over a pill-shaped fill. getSize reserves
 * the text width plus a padding on each side. draw then paints the rounded rectangle across the
 * line's full height and the text inset by that padding, borrowing the shared paint's colour and
 * restoring it afterwards.
 */
package com.bravora.commonutils.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text in a text colour on a rounded background (a tag inside a sentence).
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int mBgColor;

    private final int mTextColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        mBgColor = bgColor;
        mTextColor = textColor;
    }

    private float padding(Paint paint) {
        // A third of the text size: 36 px text gives 12 px on each side, so getSize adds 24 px to
        // the measured width.
        return paint.getTextSize() / 3;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding(paint);
        paint.setColor(mBgColor);
        // Half the line height makes both ends fully round.
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        // The paint belongs to the text layout, so its colour must be put back or later text would
        // draw in this span's colours.
        paint.setColor(color);
    }
}
