/*
 * Shrinks the ProgressBar spinner by scaling how it is drawn; the size it takes in layout stays
 * the same.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner of a loading mask, in three sizes (normal, middle-small, small).
 */
public class LoadingIndicatorView extends ProgressBar {

    public LoadingIndicatorView(Context context) {
        super(context);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmallSize() {
        setScale(0.5f);
    }

    public void setMiddleSmallSize() {
        setScale(0.75f);
    }

    /**
     * Both axes get the same factor, so the spinner keeps its shape; 0.5 draws it at half size.
     */
    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
