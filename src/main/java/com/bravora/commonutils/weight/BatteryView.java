/*
 * Draws a battery icon from the Builder it was last given: a rounded outline, a small terminal cap
 * on the right, and an inside that depends on the mode. In normal mode the inside is filled from
 * the left in proportion to power. In charging mode a single vertical bar is drawn in the middle.
 * In unknown mode the inside is left empty. All sizes come from the view's width and height, so
 * the icon scales with its layout.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A battery icon: an outline in the paint colour filled to the power level in the battery colour;
 * charging mode draws a bolt, unknown mode an empty battery.
 */
public class BatteryView extends View {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_UNKNOWN = 1;
    public static final int MODE_CHARGING = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRect = new RectF();

    /**
     * Holds the caller's Builder by reference; changes made to that Builder later show at the next
     * redraw.
     */
    private Builder mInfo = new Builder();

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateBatteryInfo(Builder info) {
        mInfo = info;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Example for a 100×40 view: stroke 4 (never under 1 px), cap 10, outline rect (2, 2, 88,
        // 38) inset by half the stroke so the line stays inside the view, and cap from y 13.3 to
        // 26.7.
        float stroke = Math.max(1f, h / 10);
        float capWidth = w / 10;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mInfo.paintColor);
        mRect.set(stroke / 2, stroke / 2, w - capWidth - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(mRect, stroke, stroke, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - capWidth, h / 3, w, h * 2 / 3, mPaint);
        // The inner margin of 1.5 strokes keeps the fill clear of the outline; it is 6 in the
        // 100×40 example.
        float inner = stroke * 1.5f;
        if (mInfo.mode == MODE_CHARGING) {
            // In the 100×40 example the bar centre is at x 45, and the bar spans 43 to 47 across
            // and 6 to 34 down, in the paint colour.
            float cx = (w - capWidth) / 2;
            canvas.drawRect(cx - stroke / 2, inner, cx + stroke / 2, h - inner, mPaint);
        } else if (mInfo.mode == MODE_NORMAL) {
            int power = Math.max(0, Math.min(100, mInfo.power));
            // Power is clamped to 0-100 first. In the 100×40 example, power 50 gives right = 6 +
            // (100 − 10 − 12) × 0.5 = 45; power 0 gives a zero-width fill at 6.
            float right = inner + (w - capWidth - 2 * inner) * power / 100f;
            // Drawing the fill changes the paint colour, but each draw sets the outline colour
            // again at the start.
            mPaint.setColor(mInfo.batteryColor != null ? mInfo.batteryColor : mInfo.paintColor);
            canvas.drawRect(inner, inner, right, h - inner, mPaint);
        }
    }

    /**
     * What the icon shows: power 0-100, colours and mode (0 normal, 1 unknown, 2 charging).
     */
    public static class Builder {
        int power;
        /**
         * Boxed so that null can mean "not set", which makes the fill fall back to paintColor.
         */
        Integer batteryColor;
        int paintColor = 0xffffffff;
        int mode = MODE_NORMAL;

        public Builder setPower(int power) {
            this.power = power;
            return this;
        }

        public Builder setBatteryColor(int color) {
            this.batteryColor = color;
            return this;
        }

        /**
         * The outline colour; also the fill colour until setBatteryColor is called.
         */
        public Builder setPaintColor(int color) {
            this.paintColor = color;
            return this;
        }

        public Builder setBatteryMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Returns this same instance rather than a copy.
         */
        public Builder build() {
            return this;
        }
    }
}
