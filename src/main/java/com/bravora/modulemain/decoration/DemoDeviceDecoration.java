/*
 * Gives every grid tile the same fixed margin on all four sides. Neighbouring tiles therefore end
 * up twice that distance apart, while the outer tiles keep a single margin from the grid's edge.
 */
package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gaps around the tiles of the demo centre's grid.
 */
public class DemoDeviceDecoration extends RecyclerView.ItemDecoration {

    private final int mGap;

    public DemoDeviceDecoration(Context context) {
        // 5 dp converted to pixels and truncated: a density of 2.625 gives 13.125, which is stored
        // as 13.
        mGap = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mGap, mGap, mGap, mGap);
    }
}
