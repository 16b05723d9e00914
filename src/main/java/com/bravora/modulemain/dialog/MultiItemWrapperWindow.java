/*
 * Shows a scrollable vertical list of text rows built from MultiItemData. Every data or selection
 * change runs refresh, which removes all rows and rebuilds them. The row at mPosition gets the
 * selected colours, image and optional underline. The style setters only store values, which show
 * up at the next rebuild. Each row's tap asks the listener whether to stay open and dismisses
 * otherwise.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravora.modulemain.pojo.MultiItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up list of items (e.g. the channels of a device) above an anchor; the selected item is
 * drawn in the selected colours, and a tap hands the item to the click listener, which returns
 * whether the window stays open.
 */
public class MultiItemWrapperWindow extends PopupWindow {

    /** An item was tapped; true keeps the window open. */
    public interface MultiItemClickListener {
        boolean onItemClick(int position, MultiItemData data, int state);
    }

    private final Context mContext;
    private final int mGravity;
    private final LinearLayout mList;
    private final List<MultiItemData> mData = new ArrayList<>();
    private MultiItemClickListener mListener;
    /**
     * -1 means no row is selected; any index outside the data has the same effect.
     */
    private int mPosition = -1;
    /**
     * Pixels, not sp: refresh applies it with COMPLEX_UNIT_PX and also derives the row padding
     * from it.
     */
    private float mTextSize = 14;
    private boolean mBold;
    private boolean mSelectLine;
    private int mSelectedTextColor = 0xFF1E90FF;
    private int mUnselectedTextColor = 0xFF333333;
    /**
     * 0 is a fully transparent colour int, so by default the selected row gets no background.
     */
    private int mSelectedBackgroundColor;

    public MultiItemWrapperWindow(Context context, int gravity) {
        // Defaults to a focusable window.
        this(context, gravity, true);
    }

    public MultiItemWrapperWindow(Context context, int gravity, boolean focusable) {
        super(context);
        mContext = context;
        mGravity = gravity;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(mList);
        setContentView(scroll);
        setFocusable(focusable);
        setOutsideTouchable(true);
    }

    public void setBackground(Drawable background) {
        setBackgroundDrawable(background);
    }

    /** Shows the texts in bold. */
    public void setTextType() {
        mBold = true;
    }

    public void setTextBold() {
        mBold = true;
    }

    /** Whether the selected item is underlined. */
    public void showSelectLine(boolean show) {
        mSelectLine = show;
        refresh();
    }

    /** The text size in pixels. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
    }

    public void setUnselectedTextColor(int color) {
        mUnselectedTextColor = color;
    }

    public void setSelectedBackgroundColor(int color) {
        mSelectedBackgroundColor = color;
    }

    public void setMultiItemClickListener(MultiItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<MultiItemData> data) {
        mData.clear();
        // The items are copied into mData, so later changes to the caller's list do not show until
        // setData is called again; a null list throws here.
        mData.addAll(data);
        refresh();
    }

    /** Marks the item at this position as selected. */
    public void setPosition(int position) {
        mPosition = position;
        refresh();
    }

    /** Marks the item with this value as selected. */
    public void setPositionViaValue(int value) {
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            // The loop does not stop at a match, so with duplicate values the last one wins; no
            // match leaves -1, which clears the selection.
            if (mData.get(i).getValue() == value) {
                position = i;
            }
        }
        setPosition(position);
    }

    public void show(View anchor, int xOff, int yOff) {
        // NO_GRAVITY is swapped for TOP|START, so the dropdown always gets an explicit alignment.
        showAsDropDown(anchor, xOff, yOff, mGravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : mGravity);
    }

    private void refresh() {
        mList.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            final MultiItemData item = mData.get(i);
            // Selection is fixed when the rows are built; setPosition rebuilds the rows to move
            // it.
            boolean selected = i == mPosition;
            TextView text = new TextView(mContext);
            text.setText(item.getTitle());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            text.setTypeface(null, mBold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            text.setTextColor(selected ? mSelectedTextColor : mUnselectedTextColor);
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(selected ? item.getSelectedImgResId() : item.getUnselectedImgResId(), 0, 0, 0);
            text.setBackgroundColor(selected ? mSelectedBackgroundColor : 0);
            if (selected && mSelectLine) {
                text.setPaintFlags(text.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            }
            // Example: the default 14 px gives (int) 11.2 = 11 px on every side.
            int padding = (int) (mTextSize * 0.8f);
            text.setPadding(padding, padding, padding, padding);
            text.setOnClickListener(v -> {
                // state is 1 if this row was the selected one when the rows were last built, else
                // 0; with no listener, keep is false and any tap closes the window.
                boolean keep = mListener != null && mListener.onItemClick(position, item, selected ? 1 : 0);
                if (!keep) {
                    dismiss();
                }
            });
            mList.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
