/*
 * Inflates common_dialog_message into a titleless dialog with a transparent window, finds its
 * views once, and exposes them as public fields for subclasses and callers to style or hide. Both
 * buttons start with a listener that only dismisses. Subclasses that need other behaviour set
 * their own listeners, which drops that dismiss. dp converts dp values to whole pixels for classes
 * in this package.
 */
package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.R;

/**
 * A dialog of an optional icon and title, a message and cancel / confirm buttons (layout
 * common_dialog_message). Callers style it through the public views; by default either button
 * closes it.
 */
public class MessageDialog extends Dialog {

    public LinearLayout contentLayout;
    public View decorTop;
    public View decorBottom;
    public ImageView iconIv;
    public TextView titleTv;
    public TextView messageTv;
    public TextView cancelTv;
    public TextView confirmTv;
    public View line;
    public View dividerLine;

    public MessageDialog(Context context) {
        super(context);
        // This has to come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_message);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        contentLayout = findViewById(R.id.common_dialog_root);
        decorTop = findViewById(R.id.common_dialog_decor_top);
        decorBottom = findViewById(R.id.common_dialog_decor_bottom);
        iconIv = findViewById(R.id.common_dialog_icon_iv);
        titleTv = findViewById(R.id.common_dialog_title_tv);
        messageTv = findViewById(R.id.common_dialog_message_tv);
        cancelTv = findViewById(R.id.dialog_cancel_btn);
        confirmTv = findViewById(R.id.dialog_confirm_btn);
        line = findViewById(R.id.common_dialog_line);
        dividerLine = findViewById(R.id.common_dialog_divider_line);
        // These are defaults only: a later setOnClickListener on the same button replaces them
        // rather than adding to them.
        cancelTv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> dismiss());
    }

    int dp(float value) {
        // Truncates rather than rounds: 1.5 dp at density 1.0 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
