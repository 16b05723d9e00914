/*
 * Builds a vertical list of two items in a focusable PopupWindow, created once in the constructor;
 * show drops it below the anchor. Each item is made by item(), whose click handler closes the
 * window first and then runs the item's own action. That action forwards to whatever listener is
 * set at that moment.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.commonutils.utils.DensityUtil;
import com.bravora.modulemain.R;

/**
 * The message centre's "more" menu under its anchor: mark the alert messages read, or clear all.
 * A choice closes the menu and goes to the listener.
 */
public class MessageMoreMenu {
    private final PopupWindow popupWindow;
    private final View anchor;
    /**
     * Read when an item is tapped, so it can be set after construction; while it is null, a tap
     * only closes the menu.
     */
    private OnMenuActionListener listener;

    public MessageMoreMenu(Context context, View anchor) {
        this.anchor = anchor;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.common_dialog_bg);
        root.addView(item(context, R.string.message_more_mark_read, v -> {
            if (listener != null) {
                listener.onMarkAlertRead(v);
            }
        }));
        root.addView(item(context, R.string.message_more_clear_all, v -> {
            if (listener != null) {
                listener.onClearAll(v);
            }
        }));
        // Focusable true lets the window take key and touch focus, so the back key and outside
        // taps close it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    private TextView item(Context context, int text, View.OnClickListener onClick) {
        TextView item = new TextView(context);
        int padding = (int) DensityUtil.dp2px(context, 12);
        item.setPadding(padding, padding, padding, padding);
        item.setText(text);
        item.setTextColor(context.getResources().getColor(R.color.normal_text));
        // popupWindow is assigned only after the items are built, but this handler runs only on a
        // tap, by which time the field is set.
        item.setOnClickListener(v -> {
            popupWindow.dismiss();
            onClick.onClick(v);
        });
        return item;
    }

    public void setOnActionListener(OnMenuActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public interface OnMenuActionListener {
        void onMarkAlertRead(View v);

        void onClearAll(View v);
    }
}
