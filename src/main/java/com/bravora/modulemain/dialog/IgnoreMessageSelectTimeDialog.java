/*
 * Builds its layout in code: a title, one radio button per entry of HOURS and a confirm text. The
 * confirm tap runs onConfirm, which maps the checked button back to its hours and then closes the
 * dialog.
 */
package com.bravora.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.mvvmbase.MessageBus;
import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.modulemain.R;

/**
 * Picks how long alert messages are ignored. Confirming a period stores its end time
 * (CacheHelper) and posts true on "ignore_message", which turns the ignore state on; without a
 * pick, confirm only closes the dialog.
 */
public class IgnoreMessageSelectTimeDialog extends Dialog {
    /**
     * Ignore periods in hours, one radio button each, listed in this order.
     */
    private static final int[] HOURS = {1, 2, 4, 8, 12, 24};

    private final RadioGroup group;

    public IgnoreMessageSelectTimeDialog(@NonNull Context context) {
        super(context);
        int padding = (int) DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundResource(R.drawable.common_dialog_bg);
        TextView title = new TextView(context);
        title.setText(R.string.message_ignore_title);
        root.addView(title);
        group = new RadioGroup(context);
        for (int i = 0; i < HOURS.length; i++) {
            RadioButton button = new RadioButton(context);
            // Ids start at 1, so id - 1 is the HOURS index; getCheckedRadioButtonId returns -1
            // when nothing is checked, which onConfirm rules out with checked > 0.
            button.setId(i + 1);
            button.setText(context.getString(R.string.message_ignore_hours, HOURS[i]));
            group.addView(button);
        }
        root.addView(group);
        TextView confirm = new TextView(context);
        confirm.setText(R.string.message_confirm);
        confirm.setTextColor(context.getResources().getColor(R.color.dialog_confirm_text));
        confirm.setPadding(padding, padding, padding, 0);
        confirm.setOnClickListener(v -> onConfirm());
        root.addView(confirm);
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Clears the window's own background, so the root's common_dialog_bg gives the visible
            // shape.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /** Clears the pick, so each opening starts without one. */
    public void resetSelection() {
        group.clearCheck();
    }

    private void onConfirm() {
        int checked = group.getCheckedRadioButtonId();
        if (checked > 0) {
            // Example: the third button has id 3, so HOURS[2] = 4 and the end time is now + 4 ×
            // 3,600,000 = now + 14,400,000 ms; the long literal keeps the product in long
            // arithmetic.
            CacheHelper.getInstance().setIgnoreMessageEndTime(System.currentTimeMillis() + HOURS[checked - 1] * 3600_000L);
            MessageBus.get().with("ignore_message", Boolean.class).postValue(true);
        }
        dismiss();
    }
}
