/*
 * Wraps the time-range picker dialog layout in typed fields. inflate loads the layout and hands
 * its root to bind, which looks up the nine text views and four WheelView wheels by ID and passes
 * them to the private constructor. A binding is returned only when every child is present, so
 * callers can use each field without null checks. The root view must be a LinearLayoutCompat,
 * because bind casts it before constructing. Nothing is cached: each inflate or bind call makes a
 * new holder over the given views.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.bravora.modulemain.R;

public final class X35MainDialogDevSettingPicktime01Binding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, so the root type is fixed as LinearLayoutCompat
     * rather than plain View.
     */
    private final LinearLayoutCompat rootView;

    public final AppCompatTextView tvAllDay;

    public final AppCompatTextView tvCancel;

    public final AppCompatTextView tvConfirm;

    public final AppCompatTextView tvEndMinute;

    public final AppCompatTextView tvEndSplit;

    public final AppCompatTextView tvStartMinute;

    public final AppCompatTextView tvStartSplit;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvTo;

    /**
     * The four wheels form hour and minute columns for the start and the end of the range.
     */
    public final WheelView wheelHourEnd;

    public final WheelView wheelHourStart;

    public final WheelView wheelMinuteEnd;

    public final WheelView wheelMinuteStart;

    /**
     * Only bind calls this, after it has checked that every view is non-null, so the constructor
     * stores the references without checks.
     */
    private X35MainDialogDevSettingPicktime01Binding(LinearLayoutCompat rootView,
                                                     AppCompatTextView tvAllDay, AppCompatTextView tvCancel,
                                                     AppCompatTextView tvConfirm, AppCompatTextView tvEndMinute,
                                                     AppCompatTextView tvEndSplit,
                                                     AppCompatTextView tvStartMinute,
                                                     AppCompatTextView tvStartSplit, AppCompatTextView tvTitle,
                                                     AppCompatTextView tvTo, WheelView wheelHourEnd,
                                                     WheelView wheelHourStart, WheelView wheelMinuteEnd,
                                                     WheelView wheelMinuteStart) {
        this.rootView = rootView;
        this.tvAllDay = tvAllDay;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvEndMinute = tvEndMinute;
        this.tvEndSplit = tvEndSplit;
        this.tvStartMinute = tvStartMinute;
        this.tvStartSplit = tvStartSplit;
        this.tvTitle = tvTitle;
        this.tvTo = tvTo;
        this.wheelHourEnd = wheelHourEnd;
        this.wheelHourStart = wheelHourStart;
        this.wheelMinuteEnd = wheelMinuteEnd;
        this.wheelMinuteStart = wheelMinuteStart;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent, so the view is never attached and the layout's root layout params
     * have no parent to be built against.
     */
    public static X35MainDialogDevSettingPicktime01Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static X35MainDialogDevSettingPicktime01Binding inflate(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachment is wanted, so inflate returns the
        // layout's own root rather than the parent, which bind needs; attachment is then done by
        // hand below.
        View root = inflater.inflate(R.layout.x35_main_dialog_dev_setting_picktime_01, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; with a null parent this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a view inflated elsewhere. The lookups search rootView's subtree in a
     * fixed order, so when several views are absent the reported ID is the first in that order,
     * for example tv_all_day before tv_cancel.
     */
    public static X35MainDialogDevSettingPicktime01Binding bind(View rootView) {
        // Looks up every required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.tv_all_day;
            AppCompatTextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
            if (tvAllDay == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_end_minute;
            AppCompatTextView tvEndMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvEndMinute == null) {
                break missingId;
            }

            id = R.id.tv_end_split;
            AppCompatTextView tvEndSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvEndSplit == null) {
                break missingId;
            }

            id = R.id.tv_start_minute;
            AppCompatTextView tvStartMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvStartMinute == null) {
                break missingId;
            }

            id = R.id.tv_start_split;
            AppCompatTextView tvStartSplit = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSplit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to;
            AppCompatTextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.wheel_hour_end;
            WheelView wheelHourEnd = ViewBindings.findChildViewById(rootView, id);
            if (wheelHourEnd == null) {
                break missingId;
            }

            id = R.id.wheel_hour_start;
            WheelView wheelHourStart = ViewBindings.findChildViewById(rootView, id);
            if (wheelHourStart == null) {
                break missingId;
            }

            id = R.id.wheel_minute_end;
            WheelView wheelMinuteEnd = ViewBindings.findChildViewById(rootView, id);
            if (wheelMinuteEnd == null) {
                break missingId;
            }

            id = R.id.wheel_minute_start;
            WheelView wheelMinuteStart = ViewBindings.findChildViewById(rootView, id);
            if (wheelMinuteStart == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; a root that is not a
            // LinearLayoutCompat throws ClassCastException here.
            return new X35MainDialogDevSettingPicktime01Binding((LinearLayoutCompat) rootView, tvAllDay,
                    tvCancel, tvConfirm, tvEndMinute, tvEndSplit, tvStartMinute, tvStartSplit, tvTitle,
                    tvTo, wheelHourEnd, wheelHourStart, wheelMinuteEnd, wheelMinuteStart);
        }
        // id still holds the last ID tried, which is the missing one; getResourceName turns it
        // into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
