/*
 * Draws one filled path, the arrow, in a configurable colour. The arrow size and colour come from
 * XML attributes, with defaults when none are given. The paint is built once at construction, so
 * onDraw only fills the path when one has been set.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bravora.commonutils.R;
import com.bravora.commonutils.utils.DensityUtil;

public class AutoLocationView extends View {

    private Path path;

    private Paint fillPaint;

    private int fillColor;

    private float arrowSize;

    public AutoLocationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The default arrow length is 18 dp passed through DensityUtil and truncated to whole
        // pixels, and an XML value, if present, replaces it.
        arrowSize = (int) DensityUtil.dpToPx(context, 18.0F);//默认箭头长
        // The default fill is black at alpha 0x80, about half transparent.
        fillColor = Color.parseColor("#80000000");
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoLocationView);
            arrowSize = typedArray.getDimension(R.styleable.AutoLocationView_arrowLength, arrowSize);//箭头长
            fillColor = typedArray.getColor(R.styleable.AutoLocationView_fillColor, fillColor);//颜色
            // Both values are read before recycle(), which hands the TypedArray back to the
            // system.
            typedArray.recycle();
        }
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画箭头
        if (path != null) {
            canvas.drawPath(path, fillPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
