/*
 * Adds no behaviour to AppCompatTextView; it only passes the two constructors through, so in code
 * or XML it acts exactly as its parent.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view of the event type label.
 */
public class FadeAnimateTextView extends AppCompatTextView {

    public FadeAnimateTextView(Context context) {
        super(context);
    }

    public FadeAnimateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
