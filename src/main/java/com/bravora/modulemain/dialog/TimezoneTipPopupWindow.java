package com.bravora.modulemain.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * A tip under the alert list's date: the times shown are the phone's, which differ from the
 * device's time zone. A tap outside closes it.
 */
public class TimezoneTipPopupWindow extends PopupWindow {

    public TimezoneTipPopupWindow(Context context) {
        super(context);
        TextView tipTv = new TextView(context);
        tipTv.setText(R.string.alert_timezone_diff_tip);
        setContentView(tipTv);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
