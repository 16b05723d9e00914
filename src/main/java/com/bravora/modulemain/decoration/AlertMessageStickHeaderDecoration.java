/*
 * Draws a dated timeline over a RecyclerView of alert messages. It draws a vertical connector line
 * through each item's dot view and a white bar holding the group date above each group header, and
 * it reports which date group sits at the top of the list. onDraw picks a drawing routine by
 * adapter type: the message-item adapter gets date bars and callbacks, while the search adapter
 * gets only connector lines. getItemOffsets reserves the gap above each header that onDraw later
 * fills, so both must agree on mItemHeaderHeight and on which positions count as headers.
 */
package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Date;

public class AlertMessageStickHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Receives the date group currently near the top of the list and its formatted message count;
     * for a group's own header the count string is null when its count is not positive.
     */
    public interface OnDateChangeListener {
        void onChange(String eventDate, Date date, String msgCountStr);
    }

    /**
     * Fill paint for the date bar behind each header.
     */
    private Paint mItemHeaderPaint;
    private Paint mDatePaint;
    /**
     * Used only to measure labels in calculateTextRect, never to draw.
     */
    private Paint mTextPaint;
    private Paint mLinePaint;
    private Context mContext;
    /**
     * Height in pixels of the date bar, used both as the top offset in getItemOffsets and as the
     * height of the rectangle drawn in onDraw.
     */
    private int mItemHeaderHeight;
    private int mTextPaddingLeft;
    private OnDateChangeListener mDateChangeListener;

    private int mPadding;
    private int mRadius;
    /**
     * Bounds of the widest date label, refilled by calculateTextRect.
     */
    private Rect mTextRect;

    public void setOnDateChangeListener(OnDateChangeListener listener){
        this.mDateChangeListener=listener;
    }

    public AlertMessageStickHeaderDecoration(Context context) {
        this(context, R.color.src_c56);
    }

    /**
     * Converts all sizes from dp once, so the fields hold device pixels; colorID only tints the
     * connector lines.
     */
    public AlertMessageStickHeaderDecoration(Context context, int colorID) {
        mContext = context;
        mItemHeaderHeight = dp2px(context, 23);
        mTextPaddingLeft = dp2px(context, 15);
        mPadding = dp2px(context, 10);
        mRadius = dp2px(context, 15);
        //绘制普通item的画笔
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(Color.WHITE);

        mDatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDatePaint.setTextSize(DisplayUtil.sp2px(context, 12));
        mDatePaint.setColor(context.getResources().getColor(R.color.src_text_c2));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DisplayUtil.sp2px(context, 16));
        mTextPaint.setColor(context.getResources().getColor(R.color.src_text_c2));

        //绘制竖线画笔
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(context.getResources().getColor(colorID));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        mTextRect=new Rect();
    }

    /**
     * Camouflage mode makes the date bar transparent and the date text white; the 16sp text paint
     * and the line paint keep their colors.
     */
    public void setShowCamouflageStyle(boolean showCamouflage) {
        mItemHeaderPaint.setColor(showCamouflage ? mContext.getResources().getColor(R.color.transparent)
                : Color.WHITE);
        int color=mContext.getResources().getColor(showCamouflage? R.color.src_white:R.color.src_text_c2);
        mDatePaint.setColor(color);
    }

    /**
     * 计算日期文字区域所需的宽度
     */
    public int calculateTextRect(Context context){
        Rect rect1=new Rect();
        String todayText = context.getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText);
        // Measures both the localized today label and a five-character sample date, then keeps the
        // wider bounds in mTextRect.
        mTextPaint.getTextBounds(todayText, 0, todayText.length(), rect1);
        mTextPaint.getTextBounds("11-11",0,5,mTextRect);
        if (rect1.width()>mTextRect.width()){
              mTextRect=rect1;
        }
        // Adds 15dp padding on each side plus the 15dp radius; at density 2 with a 60px label that
        // gives 60 + 2*30 + 30 = 150px.
        return mTextRect.width()+ 2*mTextPaddingLeft+mRadius;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Adapters of any other type get nothing drawn.
        if (parent.getAdapter() instanceof X35MessageItemAdapter){
            drawForX35MessageAdapter(c,parent, (X35MessageItemAdapter) parent.getAdapter());
        }else if (parent.getAdapter() instanceof AISearchMessageAdapter){
            drawForAISearchMessageAdapter(c,parent, (AISearchMessageAdapter) parent.getAdapter());
        }
    }

    private void drawForX35MessageAdapter(Canvas c, RecyclerView parent, X35MessageItemAdapter adapter) {
        // Only attached child views are visited, so lines, bars and callbacks cover only what is
        // on screen.
        final int childCount = parent.getChildCount();
        int itemSize;
        // A null data list counts as zero items.
        if (adapter.getDataList() == null){
            itemSize = 0;
        }else {
            itemSize = adapter.getDataList().size();
        }

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            View itemDotView = childView.findViewById(R.id.event_type_container_fl);
            int position = parent.getChildLayoutPosition(childView);

            boolean isHeader = adapter.isItemHeader(position);
            boolean isNativeAd = adapter.isNativeAdItem(position);

            // Native ad rows use their ad logo, found by a recursive search, in place of the dot
            // container for the line's x position.
            if (isNativeAd){
                itemDotView = ViewUtil.recursiveSearchView(childView, R.id.native_ad_logo_iv);
            }

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            String eventDate = adapter.getGroupName(position);
            Date date = adapter.getGroupNameDate(position);
            String msgCountStr = null;
            // The count is formatted into the pattern only when positive, leaving msgCountStr null
            // otherwise.
            String stringPattern=parent.getContext().getString(SrcStringManager.SRC_messages_Total);
            if (adapter.getMsgNum(position)>0){
              msgCountStr= String.format(stringPattern,""+adapter.getMsgNum(position));
            }



            if (isHeader) {
                // The last item and rows without a dot view get no line; the line starts 25dp
                // below the row's top plus padding and runs to the row's bottom.
                if (position != itemSize-1 && itemDotView != null) {
                    int lineLeft = itemDotView.getLeft() + itemDotView.getWidth()/2;
                    c.drawLine(lineLeft,
                            childView.getTop() + childView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25),
                            lineLeft,
                            childView.getBottom(),
                            mLinePaint);
                }

                // Skips only a header that is both at adapter position 0 and the first visible
                // child; position 0 gets no offset in getItemOffsets, so there is no gap to draw
                // into.
                if (position != 0 || i != 0) {
                    // When a header's top is at 70 pixels or less, its own group is reported;
                    // while it is lower, the group before it (position - 1) is reported, with its
                    // count formatted even when zero. The listener is called once per visible
                    // header, in child order.
                    if (childView.getTop() <= 70) {
                        if (mDateChangeListener != null) {
                            mDateChangeListener.onChange(eventDate, date,msgCountStr);
                        }
                    } else if (childView.getTop() > 70) {
                        if (mDateChangeListener != null) {
                            mDateChangeListener.onChange(adapter.getGroupName(position - 1), adapter.getGroupNameDate(position - 1), String.format(stringPattern,""+adapter.getMsgNum(position - 1)));
                        }
                    }

                    //绘制该日期下方的整个条目
                    c.drawRect(left, childView.getTop()-mItemHeaderHeight,right,childView.getTop(),mItemHeaderPaint);
                    // The bar fills the gap reserved above this header, from top -
                    // mItemHeaderHeight to top. The date baseline sits at the bar's middle plus
                    // half the text height, which roughly centers it: top 200, bar 46px and text
                    // 24px give 200 - 23 + 12 = 189.
                    Rect rect = new Rect();
                    //将绘制的文本内容赋值给rect
                    mDatePaint.getTextBounds(eventDate, 0, eventDate.length(), rect);
                    //rect的高度
                    int height = rect.height();
                    //绘制该日期下方的文字
                    c.drawText(eventDate, left + mTextPaddingLeft, childView.getTop() - mItemHeaderHeight / 2 + height / 2, mDatePaint);
                }
            } else {
                // Rows without a dot view draw no line.
                if (itemDotView != null) {
                    int centerX = itemDotView.getLeft() + itemDotView.getWidth() / 2;
                    int nextPosition = position + 1;
                    // When the next item is also a message, the line spans the whole row to join
                    // the next dot; otherwise this row ends its group and the line stops short.
                    if (nextPosition < itemSize && !adapter.isItemHeader(nextPosition)) {
                        c.drawLine(centerX,
                                childView.getTop(),
                                centerX,
                                childView.getBottom(),
                                mLinePaint);
                    } else {
                        float lineBottomY;
                        if (isNativeAd){
                            // For a native ad the end is childBottom minus the logo's bottom and
                            // height: bottom 500, logo bottom 80 and height 40 give y 380.
                            lineBottomY = childView.getBottom() - itemDotView.getBottom() - itemDotView.getHeight();
                        }else {
                            // Other group-ending rows stop 25dp below the row's top plus padding,
                            // the same point where a header's line starts.
                            lineBottomY = childView.getTop() + childView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25);
                        }
                        c.drawLine(centerX, childView.getTop(), centerX, lineBottomY, mLinePaint);
                    }
                }
            }
        }
    }

    private void drawForAISearchMessageAdapter(Canvas c, RecyclerView parent, AISearchMessageAdapter adapter) {
        final int childCount = parent.getChildCount();
        // Uses getItemCount, so every adapter position counts toward the last-item test.
        int itemSize = adapter.getItemCount();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(childView);
            View itemDotView = childView.findViewById(R.id.event_type_container_fl);
            if (itemDotView != null) {
                int centerX = itemDotView.getLeft() + itemDotView.getWidth() / 2;
                // The first item's line starts 25dp down, middle items span their full height, and
                // the last item's line ends 25dp down, joining into one track; a single-item list
                // takes the first branch.
                if (position == 0) {
                    c.drawLine(centerX,
                            childView.getTop() + childView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25),
                            centerX,
                            childView.getBottom(),
                            mLinePaint);
                } else if (position + 1 < itemSize){
                    c.drawLine(centerX,
                            childView.getTop(),
                            centerX,
                            childView.getBottom(),
                            mLinePaint);
                } else {
                    float lineBottomY = childView.getTop() + childView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25);
                    c.drawLine(centerX, childView.getTop(), centerX, lineBottomY, mLinePaint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the message-item adapter gets offsets; for others outRect is left untouched.
        if (parent.getAdapter() instanceof X35MessageItemAdapter){
            X35MessageItemAdapter adapter = (X35MessageItemAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);
            boolean isHeader = adapter.isItemHeader(position);
            boolean isNativeAd = adapter.isNativeAdItem(position);

            // Headers after position 0 that are not native ads get a gap of mItemHeaderHeight
            // above them, which onDraw fills with the date bar.
            if (isHeader && position != 0 && !isNativeAd) {
                outRect.top = mItemHeaderHeight;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: at density 2.75, 23dp gives
     * 63.25 + 0.5 = 63.75, stored as 63.
     */
    private int dp2px(Context context, float dpVal) {
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

}
