package com.lihang;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ShadowLayout library (not served by any registry here): a FrameLayout that lays
 * out its child over a rounded background in the colours it is given; it draws no shadow.
 */
public class ShadowLayout extends FrameLayout {

    private final GradientDrawable mBackground = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(mBackground);
    }

    public ShadowLayout setCornerRadius(int radius) {
        mBackground.setCornerRadius(radius);
        return this;
    }

    public ShadowLayout setLayoutBackground(int color) {
        mBackground.setColors(null);
        mBackground.setColor(color);
        return this;
    }

    /** The angle is ignored: the colours run from left to right. */
    public ShadowLayout setGradientColor(int angle, int startColor, int centerColor, int endColor) {
        mBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        mBackground.setColors(new int[]{startColor, centerColor, endColor});
        return this;
    }
}
