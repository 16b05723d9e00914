/*
 * Shows a question and two answer texts. Tapping an answer reports "yes" or "no" and then
 * dismisses; cancelling with the back key or an outside touch reports "close". Results pass
 * through close, which does nothing when no listener is set.
 */
package com.bravora.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * Asks whether a fire-detection alarm was right; closing it hands the answer ("yes", "no" or "close") to its listener.
 */
public class FireDetectAccuracyFeedbackDialog extends Dialog {

    /** Hears the answer the dialog closed with. */
    public interface OnCloseListener {
        void onClose(String result);
    }

    private OnCloseListener mOnCloseListener;
    /**
     * Read only in show, so a change takes effect at the next show.
     */
    private boolean mFixWidth;

    public FireDetectAccuracyFeedbackDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(context);
        titleTv.setText(R.string.alert_fire_detect_feedback);
        layout.addView(titleTv);
        layout.addView(answer(context, R.string.alert_feedback_yes, "yes"));
        layout.addView(answer(context, R.string.alert_feedback_no, "no"));
        setContentView(layout);
        // Only a cancel triggers this, so the dismiss() after an answer does not also report
        // "close"; each closing yields one result.
        setOnCancelListener(d -> close("close"));
    }

    private TextView answer(Context context, int text, String result) {
        TextView answerTv = new TextView(context);
        answerTv.setText(text);
        answerTv.setOnClickListener(v -> {
            close(result);
            dismiss();
        });
        return answerTv;
    }

    private void close(String result) {
        if (mOnCloseListener != null) {
            mOnCloseListener.onClose(result);
        }
    }

    /** Whether the dialog spans the screen's width. */
    public void setFixWidth(boolean fixWidth) {
        mFixWidth = fixWidth;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), once the window exists and is showing; without mFixWidth the
        // window keeps its default width.
        if (mFixWidth && getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
