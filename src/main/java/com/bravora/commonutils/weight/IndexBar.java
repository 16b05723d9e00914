/*
 * Draws a 27-entry letter index along the right edge of a host view and tracks touches on it. It
 * is not a View itself: the host passes itself to attachTo, then forwards its draw and touch
 * events here. A touch that starts in the rightmost strip claims the gesture. Each move to a new
 * letter reports that letter's index once and redraws, and the letter under the finger is shown in
 * blue.
 */
package com.bravora.commonutils.weight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * An A-Z (and "#") index drawn down the right edge of a list; touching or sliding over it reports
 * the letter under the finger.
 */
public class IndexBar {

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface IndexUpdateListener {
        void onIndexUpdate(int index, String letter);
    }

    private final IndexUpdateListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private View mView;

    private boolean mTouching;

    private int mCurrent = -1;

    public IndexBar(IndexUpdateListener listener) {
        mListener = listener;
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void attachTo(View view) {
        mView = view;
        // Sets the text size to 12 sp using the host's scaled density. Until attachTo is called,
        // draw and onTouchEvent do nothing.
        mPaint.setTextSize(12 * view.getResources().getDisplayMetrics().scaledDensity);
    }

    private float barWidth() {
        // The touch strip is 24 dp wide, e.g. 48 px at density 2.
        return 24 * mView.getResources().getDisplayMetrics().density;
    }

    public void draw(Canvas canvas) {
        if (mView == null) {
            return;
        }
        // Each letter gets an equal share of the height. For a 540 px view the step is 20, and
        // letter i's baseline sits at 20 × (i + 0.75).
        float step = mView.getHeight() / (float) LETTERS.length;
        float x = mView.getWidth() - barWidth() / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mCurrent && mTouching ? Color.BLUE : Color.GRAY);
            canvas.drawText(LETTERS[i], x, step * (i + 0.75f), mPaint);
        }
    }

    public boolean isTouching() {
        return mTouching;
    }

    /**
     * True while the event belongs to the bar (a touch that started on it).
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (mView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture belongs to the bar only if it goes down inside the right strip.
                // Resetting mCurrent makes the first letter touched always be reported.
                mTouching = event.getX() >= mView.getWidth() - barWidth();
                mCurrent = -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean was = mTouching;
                mTouching = false;
                mView.invalidate();
                // Returns whether the bar owned this gesture, so the host knows whether to consume
                // the release.
                return was;
            default:
                break;
        }
        if (mTouching) {
            // Example: height 540 and y 105 give 105 / 540 × 27 = 5.25, which is index 5, "F". A
            // finger dragged above or below the view is clamped to "A" or "#".
            int index = (int) (event.getY() / mView.getHeight() * LETTERS.length);
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // Repeated moves over the same letter do not call the listener again.
            if (index != mCurrent) {
                mCurrent = index;
                if (mListener != null) {
                    mListener.onIndexUpdate(index, LETTERS[index]);
                }
            }
            mView.invalidate();
        }
        return mTouching;
    }
}
