/*
 * Builds its two lines in code rather than from a layout: a tip text stacked above a service text.
 * Only the service text responds to clicks, once a listener is set.
 */
package com.dalvafen.device.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvafen.device.R;

/**
 * The panel offered after repeated add failures: a tip and a customer-service entry.
 */
public class AddDeviceFailFeedbackView extends LinearLayout {

    /** Called when the customer-service entry is pressed. */
    public interface OnServiceClickListener {
        void onServiceClick();
    }

    private final TextView mServiceTv;

    public AddDeviceFailFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView tipTv = new TextView(context);
        tipTv.setText(R.string.adddevice_fail_feedback_tip);
        addView(tipTv);
        mServiceTv = new TextView(context);
        mServiceTv.setText(R.string.bases_device_add_customer_service);
        addView(mServiceTv);
    }

    public void setOnServiceClickListener(OnServiceClickListener listener) {
        // Each call replaces the click handler. The listener must not be null, because the lambda
        // calls it on every click.
        mServiceTv.setOnClickListener(v -> listener.onServiceClick());
    }
}
