package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast of dark rounded text in the middle of the screen; the app's other toasts build on it.
 */
public class JAToast2 extends Toast {

    public JAToast2(Context context) {
        super(context);
    }

    private static JAToast2 sLast;

    /** Shows this toast; with cancelLast the toast shown last this way is taken away first. */
    public void show(boolean cancelLast) {
        if (cancelLast && sLast != null) {
            sLast.cancel();
        }
        sLast = this;
        show();
    }

    public static JAToast2 makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static JAToast2 makeText(Context context, CharSequence text, int duration) {
        JAToast2 toast = new JAToast2(context);
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        view.setBackground(background);
        view.setText(text);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
