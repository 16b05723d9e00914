/*
 * Drives JAGridView with synthetic touches on a 4-by-3 grid laid out at 400 by 300 pixels, so each
 * cell is 100 pixels square and cells are numbered row by row, four to a row. Every callback built
 * by callback appends a short token to one shared list, and the tests compare that list to pin
 * down which callbacks ran and in what order.
 */
package com.bravora.commonutils.weight;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The detection area editor: a drag paints cells with the opposite of the first cell's state; in
 * cordon mode a drag adds a line unless refused, and a tap on a line's middle asks to delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class JAGridViewTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Measure and layout give the view its size before any touch arrives, so touch coordinates
     * fall on cells.
     */
    private JAGridView grid() {
        JAGridView grid = new JAGridView(RuntimeEnvironment.getApplication());
        grid.setGridNumXAndY(4, 3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 300);
        return grid;
    }

    private void touch(JAGridView grid, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        grid.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragPaintsCellsRowByRow() {
        JAGridView grid = grid();
        grid.setCallback(callback(true));
        // (50,50) is cell 0, and (150,150) is row 1, column 1, so cell 1 times 4 plus 1 = 5; cell
        // 0 starts unselected, so this drag selects.
        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        touch(grid, MotionEvent.ACTION_MOVE, 150, 150);
        touch(grid, MotionEvent.ACTION_UP, 150, 150);
        assertEquals(JAGridView.STATUS_SELECTED, grid.getGridItem().get(0).getStatus());
        assertEquals(JAGridView.STATUS_SELECTED, grid.getGridItem().get(5).getStatus());
        // Cell 1, which the move passed over without an event, stays unselected: two cell
        // callbacks, then one state callback reporting the grid non-empty.
        assertEquals(JAGridView.STATUS_UNSELECTED, grid.getGridItem().get(1).getStatus());
        assertEquals(List.of("cell", "cell", "state true"), calls);

        calls.clear();
        // A tap on the now-selected cell 0 clears it; cell 5 still keeps the grid non-empty, so
        // the state callback repeats true, and reset() then reports false.
        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        touch(grid, MotionEvent.ACTION_UP, 50, 50);
        assertEquals(JAGridView.STATUS_UNSELECTED, grid.getGridItem().get(0).getStatus());
        grid.reset();
        assertEquals(List.of("cell", "state true", "state false"), calls);
    }

    @Test
    public void cordonLinesAskBeforeAddingAndDeleting() {
        JAGridView grid = grid();
        grid.enableCordonMode(true);
        grid.setCallback(callback(true));
        touch(grid, MotionEvent.ACTION_DOWN, 20, 20);
        // The line spans the down and up points with no move needed, and onLineWillChange is asked
        // with 0, the count before adding.
        touch(grid, MotionEvent.ACTION_UP, 380, 280);
        assertEquals(1, grid.getLineItem().size());
        assertEquals(List.of("line? 0"), calls);

        grid.setCallback(callback(false));
        touch(grid, MotionEvent.ACTION_DOWN, 20, 280);
        touch(grid, MotionEvent.ACTION_UP, 380, 20);
        assertEquals(1, grid.getLineItem().size());

        calls.clear();
        JAGridView.LineItem line = grid.getLineItem().get(0);
        // (200,150) is the midpoint of (20,20) to (380,280); the tap only reports the line to
        // onDeleteLine, and the line goes only when deleteLine is called.
        touch(grid, MotionEvent.ACTION_DOWN, 200, 150);
        touch(grid, MotionEvent.ACTION_UP, 200, 150);
        assertEquals(List.of("delete"), calls);
        grid.deleteLine(line);
        assertEquals(0, grid.getLineItem().size());
    }

    private JAGridView.JAGridViewCallback callback(boolean allowLines) {
        return new JAGridView.JAGridViewCallback() {
            @Override
            public void onGirdStateChange(boolean isNotEmpty) {
                calls.add("state " + isNotEmpty);
            }

            @Override
            public void onGridStatusChange(JAGridView.GridItem item, boolean byUser) {
                calls.add("cell");
            }

            @Override
            public boolean onLineWillChange(int lineCount) {
                calls.add("line? " + lineCount);
                return allowLines;
            }

            @Override
            public void onDeleteLine(JAGridView.LineItem line) {
                calls.add("delete");
            }
        };
    }
}
