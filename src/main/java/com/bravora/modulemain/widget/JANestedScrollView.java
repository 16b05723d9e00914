package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll view of the multi-lens display screens' list layout (lenses one under another).
 */
public class JANestedScrollView extends NestedScrollView {

    public JANestedScrollView(Context context) {
        super(context);
    }

    public JANestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
