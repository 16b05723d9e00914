/*
 * A ViewPager subclass with no behaviour of its own; both constructors only forward, so it acts as
 * a plain pager in code and in inflated layouts.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The ad banner pager of the device list.
 */
public class JAViewPager extends ViewPager {

    public JAViewPager(Context context) {
        super(context);
    }

    public JAViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
