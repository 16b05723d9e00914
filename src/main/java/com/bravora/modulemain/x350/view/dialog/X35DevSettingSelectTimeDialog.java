/*
 * Builds its whole layout in code. A vertical root holds a centred title, a row of two equal-width
 * 160 dp hour wheels and a row of equal-width 44 dp buttons. All sizes, including the 16 dp
 * padding, go through DensityUtil.dp2px. The getters hand the views out so that the caller sets
 * the texts, reads or sets the wheel positions and attaches click handlers, because the dialog
 * wires no listeners itself.
 */
package com.bravora.modulemain.x350.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.modulemain.R;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.Locale;

/**
 * Bottom sheet that picks an hour range: a title, a start and an end hour wheel (index = hour,
 * "00" to "23"), and cancel, reset (hidden until a caller shows it) and confirm buttons. The
 * caller sets the texts it needs and handles the buttons.
 */
public class X35DevSettingSelectTimeDialog extends X35BottomSheetDialog {
    private final TextView titleText;
    private final WheelView startHourWheel;
    private final WheelView endHourWheel;
    private final TextView cancelButton;
    private final TextView resetButton;
    private final TextView confirmButton;

    public X35DevSettingSelectTimeDialog(Context context) {
        this(context, new LinearLayout(context));
    }

    /**
     * Private, so the public constructor can create the root in the this(...) call; the same root
     * is passed to super and then filled here.
     */
    private X35DevSettingSelectTimeDialog(Context context, LinearLayout root) {
        super(context, root);
        int padding = (int) DensityUtil.dp2px(context, 16);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        root.addView(titleText);
        LinearLayout wheels = row(root);
        startHourWheel = wheel(wheels);
        endHourWheel = wheel(wheels);
        LinearLayout buttons = row(root);
        cancelButton = button(buttons, R.string.message_cancel);
        resetButton = button(buttons, R.string.message_filter_reset);
        // The reset button still holds a place in the row's layout. While it is gone, cancel and
        // confirm each take half the width; once shown, all three buttons take a third each.
        resetButton.setVisibility(View.GONE);
        confirmButton = button(buttons, R.string.message_confirm);
    }

    /**
     * A new LinearLayout defaults to horizontal, so the views added to the row sit side by side.
     */
    private static LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        parent.addView(row);
        return row;
    }

    /**
     * Each wheel gets its own 24 labels. Locale.US keeps the digits ASCII, so hour 7 reads "07" in
     * any device locale, and the label index equals the hour.
     */
    private static WheelView wheel(LinearLayout row) {
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format(Locale.US, "%02d", i);
        }
        WheelView wheel = new WheelView(row.getContext());
        wheel.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return hours.length;
            }

            @Override
            public String getItem(int index) {
                return hours[index];
            }

            @Override
            public int indexOf(String o) {
                // Returns -1 for any string not in the list, such as "24" or "7" without its
                // leading zero.
                return Arrays.asList(hours).indexOf(o);
            }
        });
        // A width of 0 with weight 1 makes the two wheels split the row's width evenly.
        row.addView(wheel, new LinearLayout.LayoutParams(0, (int) DensityUtil.dp2px(row.getContext(), 160), 1));
        return wheel;
    }

    private static TextView button(LinearLayout row, int text) {
        TextView button = new TextView(row.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 shares the row equally among the visible buttons.
        row.addView(button, new LinearLayout.LayoutParams(0, (int) DensityUtil.dp2px(row.getContext(), 44), 1));
        return button;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public WheelView getStartHourWheel() {
        return startHourWheel;
    }

    public WheelView getEndHourWheel() {
        return endHourWheel;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getResetButton() {
        return resetButton;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }
}
