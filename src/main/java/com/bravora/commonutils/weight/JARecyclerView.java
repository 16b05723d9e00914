package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView.
 */
public class JARecyclerView extends RecyclerView {

    public JARecyclerView(Context context) {
        super(context);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JARecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
