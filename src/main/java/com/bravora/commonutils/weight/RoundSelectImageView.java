/*
 * Shows an image clipped to a rounded rectangle and, when selected or when the default border is
 * on, draws a rounded stroke border over it. Settings are read once from XML attributes in init,
 * and each setter redraws only when its value changes. onDraw draws the image into an offscreen
 * layer, erases the corners with a PorterDuff mode chosen by API level, then draws the border.
 * onMeasure can derive one side from the other using a width-to-height ratio.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravora.commonutils.R;

/**
 * 圆角选择框ImageView
 * [wh_ratio] 宽高比(宽除以高)
 * @see #ratioType 1为按高度计算宽度，0为安宽度计算高度
 */
public class RoundSelectImageView extends AppCompatImageView {

    private boolean mIsSelected;
    /**
     * Defaults are raw pixels; when attributes are present, getDimension reads the same defaults
     * for unset attributes.
     */
    private float mBorderWidth = 5f;
    // 边框偏移
    private float mBorderWidthOffset = 0;
    private float mCornerRadius = 10f;
    private int mBorderColor = Color.WHITE;
    /**
     * Transparent by default, so turning on the default border alone draws an invisible stroke
     * until a colour is set.
     */
    private int mDefaultBorderColor = Color.TRANSPARENT;
    private boolean mShowDefaultBorder;

    /**
     * A value of 0 or below turns ratio sizing off in onMeasure.
     */
    private float ratio = 0f;
    /**
     * Any non-zero value takes the width-from-height branch.
     */
    private int ratioType = 0;

    /**
     * Picked once in init by API level and reused on every draw.
     */
    private PorterDuffXfermode mXfermode;
    private RectF mRectF;
    private Paint mPaint;
    private Path mPath;

    /**
     * Only created on API levels above 27, and only used by the matching branch of onDraw.
     */
    private Path mSrcPath;

    public RoundSelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public RoundSelectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundSelectImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled afterwards, as below.
            TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.RoundSelectImageView);
            mIsSelected = typedArray.getBoolean(R.styleable.RoundSelectImageView_selectStatus, false);
            mBorderWidth = typedArray.getDimension(R.styleable.RoundSelectImageView_widthBorder, 5f);
            mBorderWidthOffset = typedArray.getDimension(R.styleable.RoundSelectImageView_widthBorderOffset, 0f);
            mCornerRadius = typedArray.getDimension(R.styleable.RoundSelectImageView_radiusCorner, 10f);
            mBorderColor = typedArray.getColor(R.styleable.RoundSelectImageView_colorBorder, Color.WHITE);
            mDefaultBorderColor = typedArray.getColor(R.styleable.RoundSelectImageView_colorBorderDefault, Color.TRANSPARENT);
            mShowDefaultBorder = typedArray.getBoolean(R.styleable.RoundSelectImageView_showDefaultBorder, false);
            ratio = typedArray.getFloat(R.styleable.RoundSelectImageView_wh_ratio, 0f);
            ratioType = typedArray.getInt(R.styleable.RoundSelectImageView_ratio_type, 0);
            typedArray.recycle();
        }
        // Up to API 27 the rounded path is drawn with DST_IN, which keeps image pixels only inside
        // it; later levels draw the corners outside it with DST_OUT, which erases them.
        if (Build.VERSION.SDK_INT <= 27) {
            mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }else{
            mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            mSrcPath = new Path();
        }

        mPaint = new Paint();
        mPath = new Path();
        mRectF = new RectF();
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        // View's own selected state is neither read nor set here, so isSelected reflects only this
        // field.
        if (mIsSelected != selected) {
            mIsSelected = selected;
            invalidate();
        }
    }

    public void setShowDefaultBorder(boolean showDefaultBorder) {
        if (mShowDefaultBorder != showDefaultBorder) {
            mShowDefaultBorder = showDefaultBorder;
            invalidate();
        }
    }

    public void setCornerRadius(float cornerRadius) {
        if (cornerRadius != mCornerRadius) {
            mCornerRadius = cornerRadius;
            invalidate();
        }
    }

    public void setSelectedBorderColor(int selectedBorderColor) {
        if (mBorderColor != selectedBorderColor){
            mBorderColor = selectedBorderColor;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRectF.set(0, 0, getWidth(), getHeight());
        // The layer keeps the xfermode acting only on the image pixels drawn into it, not on
        // whatever lies behind the view.
        canvas.saveLayer(mRectF, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        // 绘制圆角矩形
        mPaint.reset();
        mPath.reset();
        mPath.addRoundRect(mRectF, mCornerRadius, mCornerRadius, Path.Direction.CCW);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setXfermode(mXfermode);

        if (Build.VERSION.SDK_INT <= 27) {
            canvas.drawPath(mPath, mPaint);
        }else{
            mSrcPath.reset();
            mSrcPath.addRect(mRectF, Path.Direction.CCW);
            // The full rectangle minus the rounded one leaves just the four corner pieces to
            // erase.
            mSrcPath.op(mPath, Path.Op.DIFFERENCE);
            canvas.drawPath(mSrcPath, mPaint);
        }
        // Cleared so the later reset starts from a paint without the mask mode.
        mPaint.setXfermode(null);

        // 绘制边框
        if (mIsSelected || mShowDefaultBorder) {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Selected colour wins; the default colour is used only when unselected with the
            // default border shown.
            mPaint.setColor(mIsSelected ? mBorderColor : mDefaultBorderColor);
            mPaint.setStrokeWidth(mBorderWidth);
            mPaint.setStyle(Paint.Style.STROKE);
            // Inset by half the stroke plus the offset so the stroke stays inside the view: a
            // 100x100 view, width 5, offset 0 gives 2.5..97.5, stroke covering 0..100. mRectF is
            // reset at the start of the next onDraw.
            mRectF.left += mBorderWidth / 2f + mBorderWidthOffset;
            mRectF.top += mBorderWidth / 2f + mBorderWidthOffset;
            mRectF.right -= mBorderWidth / 2f + mBorderWidthOffset;
            mRectF.bottom -= mBorderWidth / 2f + mBorderWidthOffset;
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
        }
        // Restoring composites the masked layer onto the canvas.
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 ){
            if (ratioType == 0){
                // Skipped when width is AT_MOST or its size is 0.
                if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST){
                    int width = MeasureSpec.getSize(widthMeasureSpec);
                    if (width > 0){
                        // The height keeps its own mode. Width 300, ratio 1.5: 300 / 1.5 + 0.05 =
                        // 200.05, truncated to 200.
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width/ratio + 0.05f), MeasureSpec.getMode(heightMeasureSpec));
                    }
                }
            } else {
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST){
                    int height = MeasureSpec.getSize(heightMeasureSpec);
                    if (height > 0){
                        // Height 200, ratio 1.5: 200 * 1.5 + 0.05 = 300.05, truncated to 300.
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height*ratio + 0.05f), MeasureSpec.getMode(widthMeasureSpec));
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
