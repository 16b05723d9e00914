/*
 * Presents a month calendar in a bottom sheet for picking a playback day, with an optional start
 * time chosen in a lazily created X35TimePickerDialog. loadRecordSchedule turns event start times,
 * as epoch seconds, into marked days, and setSelectedTime sets the initial day. These calls store
 * state that initView applies if the view does not exist yet. enableLandMode and
 * setVideoDownLoadMode are read in onStart, so they must be set before show. On confirm, the
 * chosen day, plus the picked time if there is one, is parsed in GMT and sent to
 * OnCalendarTimeSelectListener as epoch milliseconds. In land mode, tapping a day reports it
 * immediately.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.calendarview.Calendar;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainPopupPlaybackCalendarLayoutBinding;
import com.bravora.modulemain.widget.PlayMonthViewCamouflage;
import com.bravora.modulesrc.SrcStringManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class X35CalendarDialog extends X35BottomSheetDialog {

    protected SimpleDateFormat mTimeFormat;
    protected SimpleDateFormat mDateTimeFormat;
    protected SimpleDateFormat mDateFormat;
    private MainPopupPlaybackCalendarLayoutBinding mBinding;
    /**
     * Epoch seconds. It sets the initially selected day, read in GMT, and is the time given to the
     * picker when no time has been picked yet.
     */
    private int selectedTime;
    /**
     * Seconds of the day returned by the time picker, where 0 means no time picked, so a pick of
     * 00:00:00 counts as none. For example, 3661 is shown as 01:01:01.
     */
    private int timeSelect;
    /**
     * Current year and month in the device time zone, in the same "2024/03" shape as the header
     * text, so it can be compared with that text to disable the next-month arrow.
     */
    private String mCurrentYM;
    private X35TimePickerDialog mTimePickerDialog;
    private boolean mShowCamouflageStyle;
    private boolean mIsLandMode = false;
    private boolean mVideoDownloadMode = false;

    private final DecimalFormat mDecimalFormat = new DecimalFormat("/00");

    /**
     * Marked days keyed by Calendar.toString(), so several events on one day give a single entry.
     */
    private Map<String, Calendar> mMap; //日历上的标记
    private View mRootView;

    private OnCalendarTimeSelectListener mListener;

    public X35CalendarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createDialogView(Context context) {
        mBinding = MainPopupPlaybackCalendarLayoutBinding.inflate(LayoutInflater.from(context));
        mRootView = mBinding.getRoot();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        mTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Unlike the three formats above, this one uses the default time zone.
        mCurrentYM = new SimpleDateFormat("yyyy/MM", Locale.US).format(new Date(System.currentTimeMillis()));
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every show, so size, layout mode and the visible month are recomputed after
        // enableLandMode or setVideoDownLoadMode change.
        getBehavior().setHideable(false);

        handleDialogSizeChanged();

        updateSelectMonth();
    }

    private void updateSelectMonth() {
        Calendar calendar = mBinding.calendarCv.getSelectedCalendar();
        mBinding.dateTv.setText((calendar.getYear() + String.format(Locale.US, "/%02d", calendar.getMonth())));
        updateNextMonthEnable();
        // Scrolls without animation so the calendar opens already on the selected day's month.
        mBinding.calendarCv.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), false, false);
    }

    /**
     * Before the view exists, this only stores the value; initView applies it later.
     */
    public void setSelectedTime(int selectedTime) {
        this.selectedTime = selectedTime;
        if (mBinding != null) {
            mBinding.calendarCv.setSelectedCalendar(time2SchemeCalender(selectedTime));
        }
    }

    private void initView() {
        mBinding.todayTv.setText(SrcStringManager.SRC_MJRefreshHeaderDateTodayText);
        mBinding.calendarCv.setSelectedCalendar(time2SchemeCalender(selectedTime));
        mBinding.calendarCv.setOnCalendarSelectListener(calendar -> {
            // Only land mode reports a tap at once, always with hasSelectTime false. In portrait,
            // the choice waits for the confirm button.
            if (mIsLandMode && mListener != null){
                mListener.onCalendarTimeSelect(false, calendar.getTimeInMillis());
            }
        });
        mBinding.calendarCv.setOnMonthChangeListener((year, month) -> {
            mBinding.dateTv.setText((year + String.format(Locale.US, "/%02d", month)));
            updateNextMonthEnable();
        });
        mBinding.playTimeTv.setText(SrcStringManager.SRC_deviceSetting_Not_set);
        mBinding.playTimeTv.setAlpha(0.5f);
        mBinding.playTimeTitleTv.setText(SrcStringManager.SRC_playback_start_time);

        mBinding.todayTv.setOnClickListener(this::onTodayClicked);
        mBinding.previousMonthIv.setOnClickListener(this::onPreviousClicked);
        mBinding.nextMonthIv.setOnClickListener(this::onNextClicked);
        mBinding.tvCancel.setOnClickListener(this::onCancelClicked);
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        mBinding.playTimeLl.setOnClickListener(this::onPlayTimeLayoutClicked);
        // In right-to-left locales, the arrow images are swapped, the time arrow is mirrored and
        // the confirm button gets a 10dp start margin.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            Drawable drawablePre = mBinding.previousMonthIv.getDrawable();
            mBinding.previousMonthIv.setImageDrawable(mBinding.nextMonthIv.getDrawable());
            mBinding.nextMonthIv.setImageDrawable(drawablePre);
            mBinding.playTimeIv.setRotationY(180);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.tvConfirm.getLayoutParams();
            if (lp != null) {
                lp.setMarginStart((int) DisplayUtil.dp2px(getContext(), 10));
                mBinding.tvConfirm.setLayoutParams(lp);
            }
        }
        // Clears the picked time and its label on every dismiss, so each opening starts with no
        // time chosen.
        setOnDismissListener(dialog -> {
            timeSelect = 0;
            setDefaultText();
        });
        // Applies a schedule loaded before the view was created.
        if (mMap != null) {
            mBinding.calendarCv.setSchemeDate(mMap);
        }
    }

    /**
     * Needs the view to exist. The flag also styles the time picker, but only if set before the
     * picker is first created, and it sets the label color after a time is picked.
     */
    public void showCamouflageStyle() {
        mShowCamouflageStyle = true;
        mBinding.tvConfirm.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.src_camouflage)));
        mBinding.calendarCv.setMonthView(PlayMonthViewCamouflage.class);
        mBinding.calendarCv.invalidate();
    }

    private void updateNextMonthEnable() {
        boolean atCurrentMonth = mCurrentYM.equals(mBinding.dateTv.getText().toString());
        mBinding.nextMonthIv.setEnabled(!atCurrentMonth);
        mBinding.nextMonthIv.setAlpha(atCurrentMonth ? 0.5f : 1f);
    }

    /**
     * Land mode centers a 375dp-wide window at 90% of screen height, with the content 30dp
     * shorter; a 1080px-tall screen gives a 972px window. Portrait docks a full-width, 488dp-tall
     * sheet at the bottom.
     */
    private void handleDialogSizeChanged() {
        DisplayMetrics outMetrics = getContext().getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        if (mIsLandMode) {
            attributes.gravity = Gravity.CENTER;
            attributes.width = (int) DisplayUtil.dp2px(getContext(), 375);
            attributes.height = (int) (outMetrics.heightPixels * 0.9f);
            layoutParams.width = attributes.width;
            layoutParams.height = attributes.height - (int) DisplayUtil.dp2px(getContext(),30);
            mRootView.setBackground(getContext().getDrawable(R.drawable.main_playback_bottom_pop_bg));
        } else {
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = (int) DisplayUtil.dp2px(getContext(), 488);
            layoutParams.width = attributes.width;
            layoutParams.height = attributes.height;
            mRootView.setBackground(getContext().getDrawable(R.drawable.main_preview_bottom_pop_bg));
            try {
                int heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;
                // A peek height equal to the screen height lets the collapsed sheet show its full
                // content.
                if (getBehavior().getPeekHeight() != heightPixels) {
                    getBehavior().setPeekHeight(heightPixels);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        window.setAttributes(attributes);
        mRootView.setLayoutParams(layoutParams);
        // A transparent window background leaves only the root's rounded drawable visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Land mode hides the start-time row, and download mode hides the detail-time row.
        mBinding.playTimeSelectLl.setVisibility(mIsLandMode ? View.GONE : View.VISIBLE);
        mBinding.selectDetailTimeLl.setVisibility(mVideoDownloadMode ? View.GONE : View.VISIBLE);
    }


    private void setDefaultText(){
        mBinding.playTimeTv.setText(SrcStringManager.SRC_deviceSetting_Not_set);
        mBinding.playTimeTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c40));
        mBinding.playTimeTv.setAlpha(0.5f);
    }

    void onTodayClicked(View view) {
        mBinding.calendarCv.scrollToCurrent(true);
    }

    void onPreviousClicked(View view) {
        mBinding.calendarCv.scrollToPre(true);
    }

    void onNextClicked(View view) {
        mBinding.calendarCv.scrollToNext(true);
    }

    void onCancelClicked(View view) {
        dismiss();
    }

    void onConfirmClicked(View view) {
        // timeSelect is read after dismiss(). Dialog delivers the dismiss listener through a
        // posted message, so the reset it performs has not run yet.
        dismiss();

        if (mListener != null) {
            // The selected day is formatted as a date in the device time zone, then parsed back in
            // GMT. When the helper returns "2024-03-05", this gives midnight GMT, 1709596800000.
            String formatDate = DateUtil.longToYMdDate(mBinding.calendarCv.getSelectedCalendar().getTimeInMillis() / 1000, TimeZone.getDefault());
            if (timeSelect == 0) {
                try {
                    mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    mListener.onCalendarTimeSelect(false, mDateFormat.parse(formatDate).getTime());
                } catch (ParseException e) {
                    // If parsing fails, the calendar's own millis are reported, with no time.
                    mListener.onCalendarTimeSelect(false, mBinding.calendarCv.getSelectedCalendar().getTimeInMillis());
                }
            } else {
                // Appends the picked time in GMT, so 3661 seconds turns "2024-03-05" into
                // "2024-03-05 01:01:01", which is reported as 1709600461000 with hasSelectTime
                // true.
                formatDate += " " + mTimeFormat.format(timeSelect * 1000L);
                try {
                    mListener.onCalendarTimeSelect(true, mDateTimeFormat.parse(formatDate).getTime());
                } catch (ParseException e) {
                    mListener.onCalendarTimeSelect(false, mBinding.calendarCv.getSelectedCalendar().getTimeInMillis());
                }
            }
        }
    }

    void onPlayTimeLayoutClicked(View view) {
        showTimePickerDialog();
    }

    private void showTimePickerDialog() {
        // The picker and its button listeners are built once and reused. Later calls only show it
        // again and refresh its date and time.
        if (mTimePickerDialog == null) {
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            mTimePickerDialog = new X35TimePickerDialog(getContext());
            mTimePickerDialog.setShowCamouflageStyle(mShowCamouflageStyle);
            mTimePickerDialog.show();
            mTimePickerDialog.getBtnCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTimePickerDialog.dismiss();
                }
            });
            mTimePickerDialog.getBtnConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTimePickerDialog.dismiss();
                    // Stores the picked time so confirm can append it and a reopened picker can
                    // start from it.
                    timeSelect = mTimePickerDialog.getTime();
                    mBinding.playTimeTv.setText(mTimeFormat.format(timeSelect * 1000L));
                    mBinding.playTimeTv.setTextColor(getContext().getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c1));
                    mBinding.playTimeTv.setAlpha(1f);
                }
            });
        } else {
            mTimePickerDialog.show();
        }
        // Runs on every call, so the picker always reflects the currently selected day.
        mTimePickerDialog.setDate(mBinding.calendarCv.getSelectedCalendar().getTimeInMillis());
        mTimePickerDialog.setTime(timeSelect == 0 ? selectedTime : timeSelect);
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // An empty Scheme is enough for the calendar to treat the day as marked.
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    public void enableLandMode(boolean enable){
        mIsLandMode = enable;
    }

    public void setVideoDownLoadMode(boolean enable){
        mVideoDownloadMode = enable;
    }

    /**
     * Replaces all earlier marks; null or empty data clears them. While the dialog is showing, the
     * update is posted to the calendar view's queue; without a view, the map is kept for initView.
     */
    public void loadRecordSchedule(List<EventProperty> data) {
        if (mMap == null) {
            mMap = new ArrayMap<>();
        } else {
            mMap.clear();
        }

        if (data != null && !data.isEmpty()) {
            Calendar calendar;
            for (EventProperty event : data) {
                calendar = time2SchemeCalender(event.getStartTime());
                mMap.put(calendar.toString(), calendar);
            }
        }
        if (mBinding != null) {
            if (isShowing()) {
                mBinding.calendarCv.post(() -> mBinding.calendarCv.setSchemeDate(mMap));
            } else {
                mBinding.calendarCv.setSchemeDate(mMap);
            }
        }
    }

    /**
     * Converts epoch seconds to a GMT date, adding 1 because java.util.Calendar months start at 0.
     * For example, 1709596800 becomes 2024/3/5.
     */
    private Calendar time2SchemeCalender(int time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(time * 1000L);
        return getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setOnCalendarTimeSelectListener(OnCalendarTimeSelectListener mListener) {
        this.mListener = mListener;
    }

    public interface OnCalendarTimeSelectListener {
        void onCalendarTimeSelect(boolean hasSelectTime, long millisecond);
    }
}
