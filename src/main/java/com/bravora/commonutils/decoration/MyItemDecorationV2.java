/*
 * Draws lines over the edges of each visible RecyclerView child after the children are drawn. For
 * each child a subclass fills a shared Rect through computeItemOffsets, and each side with a
 * positive value gets a line along that edge, its stroke width equal to the value; for example top
 * = 2 draws a 2-pixel line along the child's top. A child whose four values are all zero or below
 * is skipped.
 */
package com.bravora.commonutils.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MyItemDecorationV2 extends RecyclerView.ItemDecoration {

	private Rect offsets = new Rect();

	private Paint paint = new Paint();


	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		int itemCount = parent.getChildCount();
		for (int i = 0; i < itemCount; i++) {
			// The same Rect is reused for every child and never reset here, so an implementation
			// must set all four sides each call; i is the on-screen child index, not the adapter
			// position.
			computeItemOffsets(offsets,i);
			View childView = parent.getChildAt(i);
			if (offsets.left > 0 || offsets.top > 0 || offsets.right > 0 || offsets.bottom> 0) {
				float x = childView.getX();
				float y = childView.getY();
				int w = childView.getWidth();
				int h = childView.getHeight();
				if (offsets.top > 0) {
					paint.setStrokeWidth(offsets.top* 1.0f);
					canvas.drawLine(x, y, x + w, y, paint);
				}
				if (offsets.left > 0) {
					paint.setStrokeWidth(offsets.left* 1.0f);
					canvas.drawLine(x, y, x, y + h, paint);
				}
				if (offsets.right > 0) {
					paint.setStrokeWidth(offsets.right* 1.0f);
					canvas.drawLine(x + w, y, x + w, y + h, paint);
				}
				if (offsets.bottom > 0) {
					paint.setStrokeWidth(offsets.bottom* 1.0f);
					canvas.drawLine(x, y + h, x + w, y + h, paint);
				}
			}
		}
		super.onDrawOver(canvas, parent, state);
	}


	/**
	 * 计算Item的Offsets
	 */
	public abstract void computeItemOffsets(Rect offsets,int i);

}
