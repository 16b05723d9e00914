/*
 * Draws a horizontal gradient track with a round thumb and, when moving is enabled, turns touches
 * into a 0 to 100 progress reported to a listener. Size is cached in onMeasure, and each position
 * uses the thumb radius r, which is height minus the thumb inset dimension. This keeps the thumb
 * centre between r and width minus r. setProgress and touch both write progress, and onDraw
 * derives the thumb position from progress except during a drag, when the touched x is kept.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bravora.commonutils.R;

public class LightProgressBar extends View {

    private Paint paint;

    private int startColor;

    private int endColor;

    /**
     * width and height are set only in onMeasure, so drawing and touch handling assume the view
     * has already been measured.
     */
    private int width;

    private int height;

    private float progress;

    private float stepWidth;

    private int thumbX = 0;

    private boolean enableMove;

    /**
     * True from a down until an up or cancel; while set, onDraw keeps the touched thumb position
     * instead of recomputing it from progress.
     */
    private boolean dragging;

    private Context context;

    private ProgressListener lightListener;


    public LightProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView( context );
    }

    private void initView(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CC000000"));
        startColor = this.context.getResources().getColor(R.color.light_progress_start);
        endColor = this.context.getResources().getColor(R.color.light_progress_end);
    }

    @Override
    protected void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        //画渐变背景
        Shader shader = new LinearGradient(0, 5, width - 10, height - 5, new int[]{
                startColor, endColor
        },null, Shader.TileMode.REPEAT);
        // The track is a gradient from startColor to endColor across x 0 to width minus 10, inset
        // vertically by the bar inset dimension, with 10 px corners.
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, getResources().getDimensionPixelSize(R.dimen.light_progress_bar_inset) , width - 10 , height - getResources().getDimensionPixelSize(R.dimen.light_progress_bar_inset)),  10, 10,   paint);
        // The shader is cleared so the thumb is filled with plain startColor rather than the
        // gradient.
        paint.setShader( null );
        //画拉动的圆（亮度的圆）
        paint.setColor( startColor );
        if ( !dragging ){
            // Example: width 400, height 40 and inset 10 give r = 30 and a span of 370, so
            // progress 50 draws the thumb at x 185; progress 0 gives 0, which the clamp below
            // lifts to 30.
            thumbX = (int)(progress / 100 * ( width - ( height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset) ) ) );
            Log.i("LightProgressBar", "onDraw: ------>" + thumbX);
        }
        if ( thumbX < height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset) ) {
            thumbX = height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset);
        } else if( thumbX > width - ( height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset) ) ){
            thumbX = width - ( height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset) );
        }
        canvas.drawCircle( thumbX , height / 2, height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset), paint );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i("LightProgressBar", "onMeasure:---------->" + widthMeasureSpec  +"---->" + heightMeasureSpec  );
        Log.i("LightProgressBar", "onMeasure:----->" + this.getWidth() + "--->" + this.getHeight());
        Log.i("LightProgressBar", "onMeasure: " + getMeasuredWidth() + "------->" + getMeasuredHeight());

        height = getMeasuredHeight() ;
        width = getMeasuredWidth();
        stepWidth = width/100;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When moving is disabled, touches go to the default View handling and progress is left
        // unchanged.
        if ( !enableMove ){
            return super.onTouchEvent( event );
        }
        if ( event.getAction() == MotionEvent.ACTION_DOWN  ){
            thumbX = (int) event.getX();
            invalidate();
            dragging = true;
        } else if(event.getAction() == MotionEvent.ACTION_MOVE ) {
            thumbX = (int) event.getX();
            if ( thumbX  >= width - ( height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset) )){//圆未完全显示 控制不让再增加
                thumbX = width - ( height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset) );
            }
            invalidate();
        } else if ( event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL ) {
            dragging = false;
        }
        if ( thumbX >= height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset)
                || this.thumbX <= width - ( height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset) ) ) {
            // Progress is the thumb x divided by width minus r: with the example sizes, a touch at
            // 185 yields 50, and values past either end are clamped to 0 and 100.
            float p = ((float) thumbX / (width - (height - getResources().getDimensionPixelSize(R.dimen.light_progress_thumb_inset)))) * 100;
            if (p < 0) {
                p = 0;
            } else if (p > 100) {
                p = 100;
            }
            progress = p;
            Log.i("LightProgressBar", "onTouchEvent: ------>" + p);
            if (lightListener != null) {

                // The listener hears every event, not only the last; done is true only for an up,
                // so a cancel reports false.
                lightListener.onProgressChanged( event.getAction() == MotionEvent.ACTION_UP , (int)p);
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setEnableMove(boolean enableMove) {
        this.enableMove = enableMove;
        if ( enableMove ){
            startColor = context.getResources().getColor(R.color.light_progress_start);
            endColor = context.getResources().getColor(R.color.light_progress_end);
            // Enabling restores the active gradient colours and redraws now and again 5 ms later.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    LightProgressBar.this.invalidate();
                }
            }, 5);
        } else {
            // Disabling switches the track to the disabled gradient colours.
            startColor = context.getResources().getColor(R.color.light_progress_disabled_start);
            endColor = context.getResources().getColor(R.color.light_progress_disabled_end);
        }
        invalidate();
    }

    public void setLightListener(ProgressListener lightListener) {
        this.lightListener = lightListener;
    }

    public void setProgress(int mProgress) {
        // Sets progress without notifying the listener; the thumb moves on the next draw unless a
        // drag is active.
        this.progress = mProgress;
        invalidate();
    }

    public interface ProgressListener{
        /**
         * progress is 0 to 100, truncated from the float value.
         */
        void onProgressChanged( boolean done, int progress);

    }
}
