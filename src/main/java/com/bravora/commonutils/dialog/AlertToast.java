/*
 * Builds a toast whose custom view is a centred vertical LinearLayout with a rounded, partly
 * transparent black background, holding an image above white centred text. The setters change the
 * image, the text and the text size after construction, and the toast appears in the middle of the
 * screen.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A centred toast of an image above a line of text.
 */
public class AlertToast extends Toast {

    private final ImageView mImageView;

    private final TextView mTextView;

    public AlertToast(Context context) {
        super(context);
        // This is 16 dp in pixels, for example 48 px at density 3.0. It is used as the padding on
        // all sides and, halved, as the corner radius (24 px in that example).
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: the top byte leaves the black partly transparent.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        mImageView = new ImageView(context);
        layout.addView(mImageView);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setGravity(Gravity.CENTER);
        layout.addView(mTextView);
        setView(layout);
        // Zero offsets place the toast exactly at the centre.
        setGravity(Gravity.CENTER, 0, 0);
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setImageText(String text) {
        mTextView.setText(text);
    }

    /**
     * The size is in sp.
     */
    public void setTextSize(int size) {
        // As an sp value, the size scales with the user's font size setting as well as with screen
        // density.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
