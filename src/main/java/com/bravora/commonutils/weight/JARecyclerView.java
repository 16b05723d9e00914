/*
 * A RecyclerView that can be capped at a set pixel height. When the cap is above 0, measurement
 * limits the height to it, and content taller than the cap scrolls.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView; it can be given a greatest height, beyond which it scrolls.
 */
public class JARecyclerView extends RecyclerView {

    private int mMaxHeight;

    public JARecyclerView(Context context) {
        super(context);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The greatest height in pixels (0: none). */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // Replaces the parent's height spec with an upper bound. With a cap of 600, content
            // 400 tall measures 400, while content 900 tall measures 600 and scrolls.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
