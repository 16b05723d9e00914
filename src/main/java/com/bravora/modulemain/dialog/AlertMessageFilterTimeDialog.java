/*
 * Bottom sheet that lets the user pick one of the last seven days and an hour range, then reports
 * that range as epoch seconds. onCreate builds the date formats and the main-thread handler, then
 * fills the day row. Clicking a day stores its tag date in selectedDate, and the hour picker
 * writes startTime and endTime. The confirm path joins selectedDate with those times, parses them
 * and passes the seconds to OnRangeSelectedListener. Alarm flags come from loadAlarmRecords, which
 * needs setDeviceWrapper first and is posted to the main thread before the dots are updated.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.weight.CustomToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.DialogAlertMessageTimeFilterBinding;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingSelectTimeDialog;
import com.bravora.modulesrc.AppStrings;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 报警消息筛选
 */
public class AlertMessageFilterTimeDialog extends X35BottomSheetDialog {
    private View rootView;
    private DialogAlertMessageTimeFilterBinding binding;
    private Date initialDate;

    /**
     * These are set to Locale.US in onCreate, so dates are formatted and parsed with ASCII digits
     * whatever the device locale.
     */
    protected SimpleDateFormat timeFormat;
    private SimpleDateFormat dateFormat;
    protected SimpleDateFormat dateTimeFormat;
    /**
     * selectedDate holds the yyyy-MM-dd tag of a day view, and startTime and endTime hold HH:mm:ss
     * strings, which are 00:00:00 and 23:59:59 (all day) by default.
     */
    private String selectedDate, startTime, endTime;
    private X35DevSettingSelectTimeDialog timePickerDialog;
    private View.OnClickListener dayClickListener;

    private OnRangeSelectedListener listener;
    private DeviceWrapper deviceWrapper;
    private Handler mainHandler;

    public interface OnRangeSelectedListener {
        void onRangeSelected(int startTime, int endTime);
    }

    public AlertMessageFilterTimeDialog(Context context, Date date) {
        super(context);
        this.initialDate = date;
    }

    /**
     * Shows the alarm dot of each day view whose flag in data is above zero. data must have one
     * entry per day view, in view order, or nothing changes.
     */
    private void updateDayIndicators(int[] data) {
        if (binding == null) {
            return;
        }
        int count = binding.dateWeekLayout.dayContainer.getChildCount();
        if (count <= 0 || data == null || count != data.length) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View childAt = binding.dateWeekLayout.dayContainer.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            ImageView imageView = childAt.findViewById(R.id.day_alarm_dot);
            if (imageView == null) {
                continue;
            }
            imageView.setVisibility(data[i] > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads the wheel positions as hour numbers. If the start is after the end, a toast is shown
     * and the picker stays open. Otherwise the start becomes the first second of its hour and the
     * end the last second of its hour: for example, 8 and 17 give 08:00:00 and 17:59:59 and the
     * label 08:00-17:59.
     */
    private void onTimePickerConfirm(View view) {
        int selectStartIndex = timePickerDialog.getStartHourWheel().getCurrentItem();
        int selectEndIndex = timePickerDialog.getEndHourWheel().getCurrentItem();
        if (selectStartIndex > selectEndIndex) {
            CustomToast.makeText(getContext(), getContext().getString(AppStrings.startAfterEndTip), 1).show();
        } else {
            startTime = (selectStartIndex < 10 ? ("0" + selectStartIndex) : selectStartIndex) + ":00:00";
            endTime = (selectEndIndex < 10 ? ("0" + selectEndIndex) : selectEndIndex) + ":59:59";

            String selectStartIndex1 = (selectStartIndex < 10 ? ("0" + selectStartIndex) : selectStartIndex) + ":00";
            String selectEndIndex1 = (selectEndIndex < 10 ? ("0" + selectEndIndex) : selectEndIndex) + ":59";
            // The full 0 to 23 range is labelled as all day instead of 00:00-23:59.
            if (selectStartIndex == 0 && selectEndIndex == 23) {
                binding.confirmText.setText(AppStrings.allDay);
            } else {
                binding.confirmText.setText(selectStartIndex1 + "-" + selectEndIndex1);
            }
            timePickerDialog.dismiss();
        }
    }

    /**
     * Resets only the wheels; startTime, endTime and the label keep their values until confirm is
     * pressed.
     */
    private void onTimePickerReset(View view) {
        timePickerDialog.getStartHourWheel().setCurrentItem(0);
        timePickerDialog.getEndHourWheel().setCurrentItem(23);
    }

    private void populateDayViews() {
        // 最近7天，最后一项为今天
        int[] dayOfWeek = new int[8];
        dayOfWeek[0] = AppStrings.sunday;
        dayOfWeek[1] = AppStrings.monday;
        dayOfWeek[2] = AppStrings.tuesday;
        dayOfWeek[3] = AppStrings.wednesday;
        dayOfWeek[4] = AppStrings.thursday;
        dayOfWeek[5] = AppStrings.friday;
        dayOfWeek[6] = AppStrings.saturday;
        dayOfWeek[7] = AppStrings.today;
        Calendar calendar = Calendar.getInstance();
        long currentTime = new Date().getTime();
        for (int i = 0; i < binding.dateWeekLayout.dayContainer.getChildCount(); i++) {
            View childAt = binding.dateWeekLayout.dayContainer.getChildAt(i);
            // Child i is moved back (6 - i) whole days from now, so with seven children index 0 is
            // six days ago and index 6 is now. The tag is that day's yyyy-MM-dd string, which
            // onDayClick and onConfirmClick read later.
            calendar.setTimeInMillis(currentTime - (6 - i) * 24 * 60 * 60 * 1000L);
            int year = calendar.get(Calendar.DATE);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String tagStr = dateFormat.format(calendar.getTimeInMillis());
            childAt.setTag(tagStr);
            childAt.setOnClickListener(dayClickListener);
            TextView weekTv = childAt.findViewById(R.id.day_week_text);
            weekTv.setText(dayOfWeek[week - 1]);
            // Only a zero offset equals currentTime, so only the child at index 6 gets the today
            // label.
            if (calendar.getTimeInMillis() == currentTime) {
                weekTv.setText(dayOfWeek[7]);
            }
            TextView dateTv = childAt.findViewById(R.id.day_date_text);
            // Shows Calendar.DATE padded to two digits, so 5 becomes 05.
            dateTv.setText((year < 10 ? "0" : "") + year);
            // Highlights the day that matches initialDate and makes it the default selection. If
            // no shown day matches, selectedDate stays null until a day is clicked.
            if (dateFormat.format(initialDate).equals(tagStr)) {
                dateTv.setBackgroundResource(R.drawable.day_selected_bg);
                dateTv.setTextColor(getContext().getResources().getColor(R.color.day_selected_text));

                selectedDate = tagStr;
            }
        }
    }

    private void initViews() {
        // The listener must exist before populateDayViews runs, because that method attaches it to
        // every day view.
        dayClickListener = view -> onDayClick(view);
        populateDayViews();
        setDefaultTimeRange();

        // endTimeText only dismisses, startTimeText dismisses and reports the range, and the
        // container opens the hour picker.
        binding.endTimeText.setOnClickListener(this::onCancelClick);
        binding.startTimeText.setOnClickListener(this::onConfirmClick);
        binding.containerLayout.setOnClickListener(this::onTimeButtonClick);
    }

    private void setDefaultTimeRange() {
        startTime = "00:00:00";
        endTime = "23:59:59";
        binding.confirmText.setText(AppStrings.allDay);
    }

    /**
     * Hands the flags to the main thread so the views are changed on the UI thread. Null data is
     * dropped, and so is a call made before onCreate has created the handler.
     */
    private void postDayIndicators(boolean success, int[] data) {
        if (data == null || mainHandler == null) {
            return;
        }
        mainHandler.post(() -> applyDayIndicators(data));
    }

    /**
     * A day already marked selected is ignored. Otherwise its tag becomes selectedDate, only that
     * view is marked selected and highlighted, and all other views are reset to the normal colors.
     */
    private void onDayClick(View view) {
        if (view.isSelected()) {
            return;
        }

        selectedDate = (String) view.getTag();

        for (int i = 0; i < binding.dateWeekLayout.dayContainer.getChildCount(); i++) {
            View childDayAt = binding.dateWeekLayout.dayContainer.getChildAt(i);
            childDayAt.setSelected(view.equals(childDayAt));
            TextView tv = childDayAt.findViewById(R.id.day_date_text);
            if (!childDayAt.isSelected()) {
                tv.setBackground(null);
                tv.setTextColor(getContext().getResources().getColor(R.color.day_normal_text));
            } else {
                tv.setBackgroundResource(R.drawable.day_selected_bg);
                tv.setTextColor(getContext().getResources().getColor(R.color.day_selected_text));
            }
        }
    }

    /**
     * Creates the picker once, configures it after its first show and then reuses it, so the wheel
     * positions survive between openings. Later calls only show it again if it is hidden.
     */
    private void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new X35DevSettingSelectTimeDialog(getContext());
            timePickerDialog.show();
            timePickerDialog.getTitleText().setText(AppStrings.selectTimeTitle);
            timePickerDialog.getStartHourWheel().setCurrentItem(0);
            timePickerDialog.getEndHourWheel().setCurrentItem(23);
            timePickerDialog.getCancelButton().setOnClickListener(view -> onTimePickerCancel(view));
            timePickerDialog.getConfirmButton().setOnClickListener(view -> onTimePickerConfirm(view));
            timePickerDialog.getResetButton().setVisibility(View.VISIBLE);
            timePickerDialog.getResetButton().setOnClickListener(view -> onTimePickerReset(view));
        }
        if (!timePickerDialog.isShowing()) {
            timePickerDialog.show();
        }
    }

    private void applyDayIndicators(int[] data) {
        updateDayIndicators(data);
    }

    private void onTimePickerCancel(View view) {
        timePickerDialog.dismiss();
    }

    @Override
    protected View createContentView(Context context) {
        binding = DialogAlertMessageTimeFilterBinding.inflate(LayoutInflater.from(context));
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        mainHandler = new Handler(Looper.getMainLooper());

        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Queries alarm messages for this device's UID, sent as a one-element JSON string array. It
     * does nothing until setDeviceWrapper has been called.
     */
    public void loadAlarmRecords() {
        if (deviceWrapper == null) {
            return;
        }

        deviceWrapper.getAlarm().checkExistMessage("[\"" + deviceWrapper.getUID() + "\"]", null, (resultInfo, data) -> {
            postDayIndicators(resultInfo, data);
        });
    }

    void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Dismisses first. Then, if a listener is set, it parses selectedDate plus each time in the
     * default time zone and passes whole seconds. A null selectedDate makes the parse return null,
     * so nothing is reported. For 08:00:00 to 17:59:59 on the same day, the two values differ by
     * 35999.
     */
    void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            Date startDate = dateTimeFormat.parse(selectedDate + " " + startTime, new ParsePosition(0));
            Date endDate = dateTimeFormat.parse(selectedDate + " " + endTime, new ParsePosition(0));
            if (startDate == null || endDate == null) {
                return;
            }

            int startSeconds = (int) (startDate.getTime() / 1000);
            int endSeconds = (int) (endDate.getTime() / 1000);

            listener.onRangeSelected(startSeconds, endSeconds);
        }
    }

    void onTimeButtonClick(View view) {
        showTimePicker();
    }


    public void setDeviceWrapper(DeviceWrapper device) {
        this.deviceWrapper = device;
    }

    public void setListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }
}
