/*
 * Lets the user pick a time of day on three cyclic wheels for hour, minute and second. Results
 * come back either as an epoch timestamp in seconds or as seconds since midnight. Wheel choices
 * are turned into numbers through a shared Calendar: setTime() reads a timestamp into the wheels,
 * and getTime() writes the wheels back onto the same Calendar. That Calendar and all views are
 * created in onCreate(), so those methods and initDoorLockTempPasswordMode() only work after the
 * dialog has been created. setShowCamouflageStyle() must be called before that point to take
 * effect.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LayoutDirection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class X35TimePickerDialog extends X35BottomSheetDialog {

    private TextView btnConfirm;
    private TextView tvTitle;
    private TextView btnCancel;
    private TextView tvSplit1;
    private TextView tvSplit2;
    private Calendar calendar;
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    /**
     * Filled in the constructor with zero-padded labels, "00" to "23" for hours and "00" to "59"
     * for minutes and seconds.
     */
    private String[] hourArray = new String[24];
    private String[] minArray = new String[60];
    private String[] secArray = new String[60];
    private boolean mShowCamouflageStyle;

    public X35TimePickerDialog(Context context) {
        super(context);
        for (int i = 0; i < 60; i++) {
            // A fixed locale keeps the two-digit labels independent of the device locale, and the
            // same string is shared by the minute and second arrays.
            String time = String.format(Locale.CHINA, "%02d", i);
            minArray[i] = time;
            secArray[i] = time;
            if (i < 24) {
                hourArray[i] = time;
            }
        }
    }

    @Override
    protected View createDialogView(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.main_dialog_x35_time_picker, null);
        return mRootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Calendar starts in GMT, so setTime(3661) shows 01:01:01 whatever the device zone is,
        // unless initDoorLockTempPasswordMode() changes the zone.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_dialog_title);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        tvSplit1 = findViewById(R.id.tv_split_1);
        tvSplit2 = findViewById(R.id.tv_split_2);

        wheelView1 = findViewById(R.id.wheelView_1);
        wheelView2 = findViewById(R.id.wheelView_2);
        wheelView3 = findViewById(R.id.wheelView_3);

        wheelView1.setCyclic(true);
        wheelView2.setCyclic(true);
        wheelView3.setCyclic(true);

        wheelView1.setAdapter(new MyArrayWheelAdapter(hourArray));
        wheelView2.setAdapter(new MyArrayWheelAdapter(minArray));
        wheelView3.setAdapter(new MyArrayWheelAdapter(secArray));
        wheelView1.setItemsVisibleCount(3);
        wheelView2.setItemsVisibleCount(3);
        wheelView3.setItemsVisibleCount(3);
        wheelView1.setLineSpacingMultiplier(1.5f);
        wheelView2.setLineSpacingMultiplier(1.5f);
        wheelView3.setLineSpacingMultiplier(1.5f);
        wheelView1.setDividerColor(Color.TRANSPARENT);
        wheelView2.setDividerColor(Color.TRANSPARENT);
        wheelView3.setDividerColor(Color.TRANSPARENT);
        wheelView1.setTextSize(30.0f);
        wheelView2.setTextSize(30.0f);
        wheelView3.setTextSize(30.0f);

        // The style flag is read only here, so changing it after the dialog is created does not
        // restyle the views.
        if (mShowCamouflageStyle) {
            int camouflageColor = getContext().getResources().getColor(R.color.src_camouflage);
            btnConfirm.setBackgroundTintList(ColorStateList.valueOf(camouflageColor));

            tvSplit1.setTextColor(camouflageColor);
            tvSplit2.setTextColor(camouflageColor);
        }
        int textColorCenter = getContext().getResources().getColor(mShowCamouflageStyle ? R.color.src_camouflage : R.color.src_c1);
        wheelView1.setTextColorCenter(textColorCenter);
        wheelView2.setTextColorCenter(textColorCenter);
        wheelView3.setTextColorCenter(textColorCenter);

        wheelView1.setTextColorOut(0xFFDDDDDD);
        wheelView2.setTextColorOut(0xFFDDDDDD);
        wheelView3.setTextColorOut(0xFFDDDDDD);

        btnCancel.setText(SrcStringManager.SRC_cancel);
        btnConfirm.setText(SrcStringManager.SRC_confirm);

        // In right-to-left locales the two buttons swap backgrounds, and the confirm button gets a
        // 10 dp start margin.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
            Drawable background = btnCancel.getBackground();
            btnCancel.setBackground(btnConfirm.getBackground());
            btnConfirm.setBackground(background);

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) btnConfirm.getLayoutParams();
            if (marginLayoutParams != null) {
                int margin = (int) DisplayUtil.dp2px(getContext(), 10);
                marginLayoutParams.setMarginStart(margin);
                btnConfirm.setLayoutParams(marginLayoutParams);
            }
        }
    }

    public void setShowCamouflageStyle(boolean showCamouflageStyle) {
        this.mShowCamouflageStyle = showCamouflageStyle;
    }

    public TextView getBtnConfirm() {
        return btnConfirm;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getBtnCancel() {
        return btnCancel;
    }

    public TextView getTvSplit1() {
        return tvSplit1;
    }

    public TextView getTvSplit2() {
        return tvSplit2;
    }

    /**
     * 得到设置的时间戳
     *
     * @return 时间戳 单位：秒
     */
    public int getTime() {
        // Each wheel's label text is parsed back to a number, so the selected index and the label
        // value always agree, e.g. index 7 gives "07" and then 7.
        int hour = Integer.parseInt((String) wheelView1.getAdapter().getItem(this.wheelView1.getCurrentItem()));
        int minute = Integer.parseInt((String) wheelView2.getAdapter().getItem(this.wheelView2.getCurrentItem()));
        int second = Integer.parseInt((String) wheelView3.getAdapter().getItem(this.wheelView3.getCurrentItem()));
        // Only hour, minute and second are overwritten, so the date part is kept from the last
        // setTime() call, or from the instant the Calendar was created if setTime() was never
        // called.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // Milliseconds are divided down to whole seconds and narrowed to int.
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    /**
     * 获得当前一天的第几秒
     */
    public int getSeconds0fDay() {
        // The seconds wheel is ignored here, so 01:30 with any second selected gives 3600 + 1800 =
        // 5400.
        int hour = Integer.parseInt((String) wheelView1.getAdapter().getItem(this.wheelView1.getCurrentItem()));
        int minute = Integer.parseInt((String) wheelView2.getAdapter().getItem(this.wheelView2.getCurrentItem()));
        return hour * 60 * 60 + minute * 60;
    }

    public void initDoorLockTempPasswordMode() {
        // The Calendar moves to the device zone, so later setTime()/getTime() calls read and write
        // local clock times instead of GMT.
        calendar.setTimeZone(TimeZone.getDefault());
        // Hiding the second wheel and its separator fits getSeconds0fDay(), which never reads
        // seconds.
        wheelView3.setVisibility(View.GONE);
        tvSplit2.setVisibility(View.GONE);
        wheelView1.setItemsVisibleCount(5);
        wheelView2.setItemsVisibleCount(5);
    }

    /**
     * 传入秒数重置wheelview的选中item
     *
     * @param mSecond 需要重置的秒数
     */
    public void setTime(int mSecond) {
        // The argument is in seconds and is widened to long before multiplying, so large
        // timestamps don't overflow int.
        calendar.setTimeInMillis(mSecond * 1000L);
        wheelView1.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wheelView2.setCurrentItem(calendar.get(Calendar.MINUTE));
        wheelView3.setCurrentItem(calendar.get(Calendar.SECOND));
    }

    public void setDate(long mSecond) {
        // The argument is divided by 1000 before formatting, and the date is shown in the device
        // zone, not in the picker's Calendar zone.
        tvTitle.setText(tvTitle.getResources().getString(SrcStringManager.SRC_playback_start_time) + "  " + DateUtil.longToYMdDate(mSecond / 1000, TimeZone.getDefault()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A non-hideable sheet can't be swiped away, so it closes only through the dialog's own
        // controls.
        getBehavior().setHideable(false);
    }

    private int dip(float value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density);
    }

    /**
     * Exposes a fixed String array to the wheel. A null array reads as empty: zero items, null
     * item and index -1.
     */
    static class MyArrayWheelAdapter implements WheelAdapter<String> {
        String[] data;

        public MyArrayWheelAdapter(String[] data) {
            this.data = data;
        }

        @Override
        public int getItemsCount() {
            return (data != null) ?
                    data.length : 0;
        }

        @Override
        public String getItem(int index) {
            return (data != null) ?
                    data[index] : null;
        }

        @Override
        public int indexOf(String o) {
            if (data == null)
                return -1;
            for (int i = 0; i < data.length; ++i) {
                if (TextUtils.equals(data[i], o))
                    return i;
            }
            return -1;
        }
    }
}
