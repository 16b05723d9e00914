/*
 * Adds one scroll listener to a RecyclerView that uses a LinearLayoutManager, and turns its events
 * into two callbacks: onScrolled on each movement, and onPageChanged when scrolling stops.
 * startPosition holds the tracked item from the start of a drag until the idle report or reset.
 * attach moves the listener from any earlier list to the new one. The listener and dayPaging are
 * read on each event.
 */
package com.bravora.modulemain.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a list's scrolling by "page": the item it reports is the first visible one, or the last
 * visible one while the list pages back through days (day paging). When a scroll settles it
 * reports the item it started from and the one it ended on.
 */
public class RecyclerPageHelper {
    private RecyclerView recyclerView;
    private OnPageScrollListener listener;
    private boolean dayPaging;
    /**
     * NO_POSITION means no drag is being tracked.
     */
    private int startPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            // Only the first drag is recorded; a second drag before the list goes idle keeps the
            // earlier start.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && startPosition == RecyclerView.NO_POSITION) {
                startPosition = position();
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
                LinearLayoutManager manager = manager();
                int end = position();
                // A scroll that never dragged, such as a programmatic one, has no start, so start
                // equals end. A smooth scroll from item 3 to item 8 reports (8, 8).
                listener.onPageChanged(startPosition == RecyclerView.NO_POSITION ? end : startPosition, end,
                        manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), manager.getItemCount());
                // Cleared only on this path, so with no listener the start of a drag stays until
                // reset.
                startPosition = RecyclerView.NO_POSITION;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            // RecyclerView also calls onScrolled with zero deltas after a layout pass; those calls
            // are skipped here.
            if (listener != null && (dx != 0 || dy != 0)) {
                LinearLayoutManager manager = manager();
                listener.onScrolled(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), dx, dy, position());
            }
        }
    };

    public void attach(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        this.listener = listener;
    }

    public void setDayPaging(boolean dayPaging) {
        this.dayPaging = dayPaging;
    }

    /** Forgets the scroll in progress. */
    public void reset() {
        startPosition = RecyclerView.NO_POSITION;
    }

    private LinearLayoutManager manager() {
        // Any other layout manager makes this cast throw.
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    private int position() {
        LinearLayoutManager manager = manager();
        // With items 4 to 7 visible, this is 4 normally and 7 with day paging.
        return dayPaging ? manager.findLastVisibleItemPosition() : manager.findFirstVisibleItemPosition();
    }

    public interface OnPageScrollListener {
        void onScrolled(int firstVisible, int lastVisible, int dx, int dy, int position);

        void onPageChanged(int startPosition, int endPosition, int firstVisible, int lastVisible, int itemCount);
    }
}
