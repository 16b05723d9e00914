/*
 * A CardView that can size one dimension from the other with a fixed ratio. When aspect is not -1,
 * onMeasure derives the height from the width in horizontal orientation, or the width from the
 * height otherwise. It then hands the rewritten measure spec to CardView. Both setters request a
 * new layout only when the value actually changes.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

public class AspectCardView extends CardView {

    private static final String TAG = AspectCardView.class.getSimpleName();

    public float getAspect() {
        return aspect;
    }

    /**
     * -1 means no ratio, and measure specs then pass through unchanged.
     */
    private float aspect = -1;

    protected AspectCardView() {
        super(null);
    }

    public AspectCardView(Context context) {
        super(context);
    }

    public AspectCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (aspect != -1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // When either size is 0 the ratio step is skipped and the original specs are used.
            if (width != 0 && height != 0) {
                int widthMode = MeasureSpec.getMode(widthMeasureSpec);
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                float result = 0;
                // Any orientation other than HORIZONTAL, not only VERTICAL, takes the else branch.
                if (orientation == LinearLayout.HORIZONTAL) {
                    result = width / aspect;
                    // Example: width 300, aspect 1.5 gives 200.0, and adding .5 before truncating
                    // rounds it to 200. The parent's height mode is kept.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(result + .5f), heightMode);
                } else {
                    result = height * aspect;
                    // Example: height 200, aspect 1.5 gives a width of 300, keeping the parent's
                    // width mode.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(result + .5f), widthMode);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Defaults to 0, which equals LinearLayout.HORIZONTAL, so width drives height until
     * setOrientation picks another value.
     */
    private int orientation;

    /**
     * 获取控制orientation
     * @return aspect will be dependent by orientation
     *
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * 设置控制orientation
     * @param orientation set aspect be dependent with orientation
     *
     */
    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;
        requestLayout();
    }

    public void setAspect(float aspect) {
        // This is an exact float comparison; an equal value returns without triggering a relayout.
        if (this.aspect == aspect) {
            return;
        }

        this.aspect = aspect;
        requestLayout();
    }

}
