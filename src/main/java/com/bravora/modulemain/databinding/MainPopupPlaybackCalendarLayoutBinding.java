/*
 * Gives typed access to thirteen views of the playback calendar popup, among them a CalendarView
 * and cancel and confirm text views. inflate loads R.layout.main_popup_playback_calendar_layout,
 * attaches it on request, and then calls bind. bind resolves each id with findViewById in the same
 * order as the fields and builds the binding only when every one is present. The root is not
 * looked up; it is cast to LinearLayout and returned by getRoot. Any absent view ends bind with a
 * NullPointerException naming that id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.weight.calendarview.CalendarView;
import com.bravora.modulemain.R;

/**
 * Holds direct references to the views of R.layout.main_popup_playback_calendar_layout.
 */
public final class MainPopupPlaybackCalendarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final ImageView previousMonthIv;

    @NonNull
    public final ImageView nextMonthIv;

    @NonNull
    public final TextView todayTv;

    /**
     * This is the CalendarView from com.bravora.commonutils, not android.widget.CalendarView, so
     * code using it must call that class's methods.
     */
    @NonNull
    public final CalendarView calendarCv;

    @NonNull
    public final LinearLayout playTimeLl;

    @NonNull
    public final TextView playTimeTitleTv;

    @NonNull
    public final TextView playTimeTv;

    @NonNull
    public final ImageView playTimeIv;

    @NonNull
    public final LinearLayout playTimeSelectLl;

    @NonNull
    public final LinearLayout selectDetailTimeLl;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Only bind calls this constructor, so each field is assigned once, with a view already
     * checked for null.
     */
    private MainPopupPlaybackCalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv, @NonNull ImageView previousMonthIv, @NonNull ImageView nextMonthIv, @NonNull TextView todayTv, @NonNull CalendarView calendarCv, @NonNull LinearLayout playTimeLl, @NonNull TextView playTimeTitleTv, @NonNull TextView playTimeTv, @NonNull ImageView playTimeIv, @NonNull LinearLayout playTimeSelectLl, @NonNull LinearLayout selectDetailTimeLl, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.previousMonthIv = previousMonthIv;
        this.nextMonthIv = nextMonthIv;
        this.todayTv = todayTv;
        this.calendarCv = calendarCv;
        this.playTimeLl = playTimeLl;
        this.playTimeTitleTv = playTimeTitleTv;
        this.playTimeTv = playTimeTv;
        this.playTimeIv = playTimeIv;
        this.playTimeSelectLl = playTimeSelectLl;
        this.selectDetailTimeLl = selectDetailTimeLl;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPopupPlaybackCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainPopupPlaybackCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so bind always receives the layout's own root.
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.main_popup_playback_calendar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPopupPlaybackCalendarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below and stop at the first miss, and id keeps that miss. If
        // both today_tv and calendar_cv are absent, the message names only today_tv.
        missingId: {
            id = R.id.date_tv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }
            id = R.id.previous_month_iv;
            ImageView previousMonthIv = rootView.findViewById(id);
            if (previousMonthIv == null) {
                break missingId;
            }
            id = R.id.next_month_iv;
            ImageView nextMonthIv = rootView.findViewById(id);
            if (nextMonthIv == null) {
                break missingId;
            }
            id = R.id.today_tv;
            TextView todayTv = rootView.findViewById(id);
            if (todayTv == null) {
                break missingId;
            }
            id = R.id.calendar_cv;
            // findViewById is generic, so a view with this id but of another class fails with
            // ClassCastException at the assignment rather than returning null.
            CalendarView calendarCv = rootView.findViewById(id);
            if (calendarCv == null) {
                break missingId;
            }
            id = R.id.play_time_ll;
            LinearLayout playTimeLl = rootView.findViewById(id);
            if (playTimeLl == null) {
                break missingId;
            }
            id = R.id.play_time_title_tv;
            TextView playTimeTitleTv = rootView.findViewById(id);
            if (playTimeTitleTv == null) {
                break missingId;
            }
            id = R.id.play_time_tv;
            TextView playTimeTv = rootView.findViewById(id);
            if (playTimeTv == null) {
                break missingId;
            }
            id = R.id.play_time_iv;
            ImageView playTimeIv = rootView.findViewById(id);
            if (playTimeIv == null) {
                break missingId;
            }
            id = R.id.play_time_select_ll;
            LinearLayout playTimeSelectLl = rootView.findViewById(id);
            if (playTimeSelectLl == null) {
                break missingId;
            }
            id = R.id.select_detail_time_ll;
            LinearLayout selectDetailTimeLl = rootView.findViewById(id);
            if (selectDetailTimeLl == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            // All thirteen lookups succeeded at this point. The root is cast to LinearLayout,
            // which throws ClassCastException for any other root type.
            return new MainPopupPlaybackCalendarLayoutBinding((LinearLayout) rootView, dateTv, previousMonthIv, nextMonthIv, todayTv, calendarCv, playTimeLl, playTimeTitleTv, playTimeTv, playTimeIv, playTimeSelectLl, selectDetailTimeLl, tvCancel, tvConfirm);
        }
        // getResourceName turns the failing int id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
