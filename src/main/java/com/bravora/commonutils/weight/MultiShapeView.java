/*
 * An AppCompatImageView subclass with no behaviour of its own; both constructors only forward, and
 * the two-argument one is the form layouts inflate with.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view of the head pictures.
 */
public class MultiShapeView extends AppCompatImageView {

    public MultiShapeView(Context context) {
        super(context);
    }

    public MultiShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
