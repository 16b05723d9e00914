/*
 * Holds the calendar's state: the shown year and month, the selected day and the marked days. It
 * draws that state through a single MonthView child. Every navigation call ends in showMonth,
 * which rebuilds the child's 42 cells and tells the month listener only when the month really
 * changed and notify is set. The child reads mSchemes and mSelected directly when drawing and
 * calls select on a tap; besides scrollToCalendar with invokeListener, that is the only path that
 * reaches the select listener.
 */
package com.bravora.commonutils.weight.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: one month shown at a time, a selected day, and marked days.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Package-visible so MonthView can look up marks by the yyyyMMdd key while drawing.
     */
    final Map<String, Calendar> mSchemes = new HashMap<>();

    Calendar mSelected;

    /**
     * mYear and mMonth stay 0 until the first showMonth; setMonthView takes mMonth == 0 to mean no
     * month has been laid out yet.
     */
    private int mYear;

    private int mMonth;

    private MonthView mMonthView;

    private OnCalendarSelectListener mSelectListener;

    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelected = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        // The month view must exist before showMonth calls its setup. notify is false, and no
        // listener can be set inside the constructor anyway.
        setMonthView(MonthView.DefaultMonthView.class);
        showMonth(mSelected.getYear(), mSelected.getMonth(), false);
    }

    /**
     * Draws the months with that MonthView class (it needs a (Context) constructor).
     */
    public void setMonthView(Class<? extends MonthView> cls) {
        try {
            // Reflection needs a public constructor that takes only a Context. mParent is set
            // before the view is attached so its draws and taps reach this view.
            MonthView view = cls.getConstructor(Context.class).newInstance(getContext());
            view.mParent = this;
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mMonthView = view;
            // During the constructor mMonth is still 0, so the new view stays empty until
            // showMonth lays it out; later swaps reuse the month already shown.
            if (mMonth != 0) {
                view.setup(mYear, mMonth);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("MonthView without a (Context) constructor: " + cls, e);
        }
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    /**
     * Selects the day and shows its month, without calling the select listener.
     */
    public void setSelectedCalendar(Calendar calendar) {
        mSelected = calendar;
        // notify is true, so moving to another month still tells the month listener, while the
        // select listener is not called.
        showMonth(calendar.getYear(), calendar.getMonth(), true);
    }

    void select(Calendar calendar) {
        mSelected = calendar;
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar);
        }
    }

    /**
     * The marked days, keyed by Calendar.toString.
     */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        // The entries are copied into this map, so later changes to the caller's map are not seen;
        // null clears all marks.
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        mMonthView.invalidate();
    }

    public void scrollToCalendar(int year, int month, int day, boolean smooth, boolean invokeListener) {
        showMonth(year, month, true);
        // With invokeListener the select listener hears the new day; otherwise the day is only
        // stored and redrawn.
        if (invokeListener) {
            select(Calendar.of(year, month, day));
        } else {
            mSelected = Calendar.of(year, month, day);
            mMonthView.invalidate();
        }
    }

    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, true);
    }

    /** smooth: animate the change (this view changes months at once). */
    public void scrollToCurrent(boolean smooth) {
        scrollToCurrent();
    }

    public void scrollToPre(boolean smooth) {
        scrollToPre();
    }

    public void scrollToNext(boolean smooth) {
        scrollToNext();
    }

    public void scrollToPre() {
        // January steps back to December of the previous year: 2024-01 becomes 2023-12.
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1, true);
    }

    public void scrollToNext() {
        // December rolls over to January of the next year: 2023-12 becomes 2024-01.
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1, true);
    }

    private void showMonth(int year, int month, boolean notify) {
        // Compared before the fields are overwritten, so showing the same month again redraws it
        // but sends no month change.
        boolean changed = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        mMonthView.setup(year, month);
        if (changed && notify && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }
}
