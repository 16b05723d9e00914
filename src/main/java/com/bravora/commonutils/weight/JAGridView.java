/*
 * Overlays a camera picture with a detection-area editor that works in one of two touch modes. In
 * grid mode the view is split into mNumX×mNumY cells. A drag takes one target status from the
 * first cell it touches and applies it to every cell it passes over. In cordon mode a drag long
 * enough becomes a line, and the callback may refuse it; a short tap near a line's middle reports
 * that line for deletion. The callback hears about each cell change, the overall "any selected"
 * state when a grid drag ends, and each line that is added.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The detection area editor laid over a camera picture. In area mode it is a grid of cells that a
 * touch or drag selects or clears (status 11 selected, 10 not); in cordon mode a drag draws a line
 * and a tap on a line's middle asks to delete it.
 */
public class JAGridView extends View {

    public static final int STATUS_UNSELECTED = 10;
    public static final int STATUS_SELECTED = 11;

    public interface JAGridViewCallback {
        /**
         * Called with true when at least one cell is selected.
         */
        void onGirdStateChange(boolean isNotEmpty);

        /**
         * byUser is true for changes made by dragging.
         */
        void onGridStatusChange(GridItem item, boolean byUser);

        /**
         * Asked before a line is added to lineCount lines; false refuses it.
         */
        boolean onLineWillChange(int lineCount);

        /**
         * Only reports the line; the view removes it when deleteLine is called.
         */
        void onDeleteLine(LineItem line);

        /** A line was drawn and added. */
        default void onAddLine() {
        }
    }

    public static class GridItem {
        final RectF rect = new RectF();
        private int status = STATUS_UNSELECTED;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class LineItem {
        private PointF startPoint;
        private PointF endPoint;

        public PointF getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(PointF startPoint) {
            this.startPoint = startPoint;
        }

        public PointF getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(PointF endPoint) {
            this.endPoint = endPoint;
        }
    }

    /**
     * Cells in row-major order: index = row × mNumX + col. The list is built lazily at the first
     * size change or when the grid dimensions change.
     */
    private final List<GridItem> mGridItems = new ArrayList<>();

    private final List<LineItem> mLineItems = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mNumX = 22;

    private int mNumY = 18;

    private boolean mCordonMode;

    private int mTouchedColor = 0x662680eb;

    private int mCordonTouchedColor = 0x662680eb;

    private int mUnTouchedColor = Color.TRANSPARENT;

    private JAGridViewCallback mCallback;

    /**
     * The status a grid drag applies to each cell it crosses, fixed at the finger-down.
     */
    private int mDragStatus;

    /**
     * The start of the line being drawn; null when no line drag is in progress.
     */
    private PointF mDown;

    /**
     * The latest finger point, used only to preview the line being drawn.
     */
    private PointF mMove;

    public JAGridView(Context context) {
        this(context, null);
    }

    public JAGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(JAGridViewCallback callback) {
        mCallback = callback;
    }

    public void setCordonTouchedGridColor(int color) {
        mCordonTouchedColor = color;
        invalidate();
    }

    public void setUnTouchedGridColor(int color) {
        mUnTouchedColor = color;
        invalidate();
    }

    /**
     * Columns and rows of the grid; the cells are rebuilt (all cleared).
     */
    public void setGridNumXAndY(int numX, int numY) {
        mNumX = numX;
        mNumY = numY;
        // Rebuilding replaces every GridItem, so items the caller held from getGridItem no longer
        // belong to the grid.
        buildGrid();
    }

    public List<GridItem> getGridItem() {
        // This is the view's own list, so changing statuses through it changes what is drawn after
        // the next invalidate.
        return mGridItems;
    }

    public List<LineItem> getLineItem() {
        return mLineItems;
    }

    public void enableCordonMode(boolean enable) {
        mCordonMode = enable;
        invalidate();
    }

    public void selectAllRect() {
        setAll(STATUS_SELECTED);
    }

    /**
     * Clears every cell.
     */
    public void reset() {
        setAll(STATUS_UNSELECTED);
    }

    private void setAll(int status) {
        for (GridItem item : mGridItems) {
            item.setStatus(status);
        }
        // The callback is told once after the whole batch; for selectAllRect it hears true
        // whenever the grid has cells.
        syncGridItemStatus();
        invalidate();
    }

    /**
     * Tells the callback whether any cell is selected.
     */
    public void syncGridItemStatus() {
        if (mCallback != null) {
            mCallback.onGirdStateChange(hasSelected());
        }
    }

    boolean hasSelected() {
        for (GridItem item : mGridItems) {
            if (item.getStatus() == STATUS_SELECTED) {
                return true;
            }
        }
        return false;
    }

    public void deleteLine(LineItem line) {
        mLineItems.remove(line);
        invalidate();
    }

    public void deleteAllLine() {
        mLineItems.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size change builds the default 22×18 = 396 cells. Later size changes only move
        // the existing cells, which keeps their statuses.
        if (mGridItems.size() != mNumX * mNumY) {
            buildGrid();
        } else {
            layoutGrid();
        }
    }

    private void buildGrid() {
        mGridItems.clear();
        for (int i = 0; i < mNumX * mNumY; i++) {
            mGridItems.add(new GridItem());
        }
        layoutGrid();
        invalidate();
    }

    private void layoutGrid() {
        // Example: a 440×360 view gives 20×20 cells, so row 1, col 3 is index 25 with rect (60,
        // 20, 80, 40). Before layout, width 0 makes every rect empty.
        float cellW = getWidth() / (float) mNumX;
        float cellH = getHeight() / (float) mNumY;
        for (int row = 0; row < mNumY; row++) {
            for (int col = 0; col < mNumX; col++) {
                mGridItems.get(row * mNumX + col).rect.set(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH);
            }
        }
    }

    /**
     * The cell under a point, filled row by row, or null outside the grid.
     */
    GridItem itemAt(float x, float y) {
        // The right and bottom edges count as outside, so the column and row never reach mNumX or
        // mNumY.
        if (getWidth() == 0 || getHeight() == 0 || x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return null;
        }
        // Example: in a 440×360 view with 22×18 cells, the point (100, 50) gives col 5 and row 2,
        // which is index 49.
        int col = (int) (x * mNumX / getWidth());
        int row = (int) (y * mNumY / getHeight());
        int index = row * mNumX + col;
        return index < mGridItems.size() ? mGridItems.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        return mCordonMode ? onLineTouch(event) : onGridTouch(event);
    }

    private boolean onGridTouch(MotionEvent event) {
        GridItem item = itemAt(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (item == null) {
                // Returning false from a down outside the grid declines the gesture, so the rest
                // of it is not delivered here.
                return false;
            }
            // Starting on a selected cell makes the whole drag clear cells; starting on a clear
            // cell makes it select them.
            mDragStatus = item.getStatus() == STATUS_SELECTED ? STATUS_UNSELECTED : STATUS_SELECTED;
        }
        // Cells already in the target status are skipped, so the callback fires only on real
        // changes.
        if (item != null && item.getStatus() != mDragStatus
                && (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE)) {
            item.setStatus(mDragStatus);
            if (mCallback != null) {
                mCallback.onGridStatusChange(item, true);
            }
            invalidate();
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The "any selected" state is only synced on release; a cancelled gesture skips it.
            syncGridItemStatus();
        }
        return true;
    }

    private boolean onLineTouch(MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDown = point;
                mMove = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                mMove = point;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Taps and drags are told apart by a 24 dp slop, e.g. 48 px at density 2. A
                // release that close to the down point is a tap.
                float slop = 24 * getResources().getDisplayMetrics().density;
                if (mDown != null && Math.hypot(point.x - mDown.x, point.y - mDown.y) < slop) {
                    LineItem touched = lineNear(point, slop);
                    if (touched != null && mCallback != null) {
                        mCallback.onDeleteLine(touched);
                    }
                } else if (mDown != null && (mCallback == null || mCallback.onLineWillChange(mLineItems.size()))) {
                    LineItem line = new LineItem();
                    line.setStartPoint(mDown);
                    line.setEndPoint(point);
                    mLineItems.add(line);
                    if (mCallback != null) {
                        mCallback.onAddLine();
                    }
                }
                mDown = null;
                mMove = null;
                invalidate();
                return true;
            default:
                // Cancel and any other action, including a second finger, drop the line in
                // progress; a later release then finds mDown null and adds nothing.
                mDown = null;
                mMove = null;
                invalidate();
                return true;
        }
    }

    /**
     * The line whose middle is within slop of the point.
     */
    LineItem lineNear(PointF point, float slop) {
        for (LineItem line : mLineItems) {
            // Only the line's middle point is tested, and the first line within slop in list order
            // wins.
            float mx = (line.getStartPoint().x + line.getEndPoint().x) / 2;
            float my = (line.getStartPoint().y + line.getEndPoint().y) / 2;
            if (Math.hypot(point.x - mx, point.y - my) < slop) {
                return line;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (GridItem item : mGridItems) {
            boolean selected = item.getStatus() == STATUS_SELECTED;
            // Selected cells use the cordon colour while cordon mode is on; clear cells are
            // transparent unless setUnTouchedGridColor changes that.
            mPaint.setColor(selected ? (mCordonMode ? mCordonTouchedColor : mTouchedColor) : mUnTouchedColor);
            canvas.drawRect(item.rect, mPaint);
        }
        // Grid lines are drawn only in grid mode, at each inner column and row boundary.
        if (!mCordonMode) {
            mPaint.setColor(0x66ffffff);
            mPaint.setStrokeWidth(1);
            for (int col = 1; col < mNumX; col++) {
                float x = getWidth() * col / (float) mNumX;
                canvas.drawLine(x, 0, x, getHeight(), mPaint);
            }
            for (int row = 1; row < mNumY; row++) {
                float y = getHeight() * row / (float) mNumY;
                canvas.drawLine(0, y, getWidth(), y, mPaint);
            }
        }
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        for (LineItem line : mLineItems) {
            canvas.drawLine(line.getStartPoint().x, line.getStartPoint().y, line.getEndPoint().x, line.getEndPoint().y, mPaint);
        }
        // Previews the line being dragged from the down point to the latest move.
        if (mDown != null && mMove != null) {
            canvas.drawLine(mDown.x, mDown.y, mMove.x, mMove.y, mPaint);
        }
    }
}
