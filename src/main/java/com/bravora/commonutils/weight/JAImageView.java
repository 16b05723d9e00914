/*
 * Adds no behaviour to AppCompatImageView; it only passes the two constructors through, so it acts
 * exactly as its parent.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view of the device list thumbnails.
 */
public class JAImageView extends AppCompatImageView {

    public JAImageView(Context context) {
        super(context);
    }

    public JAImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
