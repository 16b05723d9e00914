/*
 * Shows a titleless dialog from common_dialog_tip in a transparent window. Its views are found
 * once in the constructor and left public for callers to fill in. Both buttons route to this
 * class's onClick, which dismisses first and then, if a ClickListener is set, calls confirm for
 * the confirm button and cancel otherwise. The listener is read only at click time, so it can be
 * set or replaced at any point before a click. The margin helpers convert dp through dp and
 * rewrite the views' layout params.
 */
package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bravora.commonutils.R;

/**
 * A tip dialog of a title, a message and cancel / confirm buttons. Callers set the texts through
 * the public views; a button click closes the dialog and then tells the ClickListener.
 */
public class CommonTipDialog extends Dialog implements View.OnClickListener {

    public TextView mTitleTv;

    public TextView mContentTv;

    public TextView mConfirmBtn;

    public TextView mCancelBtn;

    private ClickListener mClickListener;

    public CommonTipDialog(Context context) {
        super(context);
        // This must come before setContentView, because the window rejects a feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_tip);
        Window window = getWindow();
        if (window != null) {
            // Removes the default dialog window background, so only what the layout itself draws
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mTitleTv = findViewById(R.id.common_tip_title_tv);
        mContentTv = findViewById(R.id.common_tip_content_tv);
        mConfirmBtn = findViewById(R.id.common_tip_confirm_btn);
        mCancelBtn = findViewById(R.id.common_tip_cancel_btn);
        // The dialog handles clicks on both buttons itself, and onClick tells them apart by
        // identity.
        mConfirmBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setTitleText(String title) {
        mTitleTv.setText(title);
    }

    public void setConfirmText(String text) {
        mConfirmBtn.setText(text);
    }

    public void hideCancelBtn() {
        mCancelBtn.setVisibility(View.GONE);
    }

    public void showCancelBtn() {
        mCancelBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Margins of the message in dp; a negative value keeps that side as it is.
     */
    public void setContentMargins(float left, float top, float right, float bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentTv.getLayoutParams();
        // Left and right are set as plain margins here and again as start and end below; once
        // start and end are set, they take precedence when the layout direction is resolved. For
        // example, setContentMargins(16, -1, 16, 8) at density 2 gives 32 px start and end and 16
        // px bottom, and leaves the top unchanged.
        params.setMargins(left < 0 ? params.leftMargin : dp(left), top < 0 ? params.topMargin : dp(top),
                right < 0 ? params.rightMargin : dp(right), bottom < 0 ? params.bottomMargin : dp(bottom));
        params.setMarginStart(left < 0 ? params.getMarginStart() : dp(left));
        params.setMarginEnd(right < 0 ? params.getMarginEnd() : dp(right));
        mContentTv.setLayoutParams(params);
    }

    /**
     * The title's top margin in dp.
     */
    public void setTitleTopMargin(float top) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTitleTv.getLayoutParams();
        // Unlike setContentMargins, a negative value is converted as it is rather than skipped.
        params.topMargin = dp(top);
        mTitleTv.setLayoutParams(params);
    }

    int dp(float value) {
        // Truncates toward zero: 10 dp at density 2.75 is 27.5, which gives 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // Because the dialog is dismissed before the callback runs, a listener that opens another
        // dialog or finishes the activity does so with this dialog already closing.
        dismiss();
        if (mClickListener == null) {
            return;
        }
        if (v == mConfirmBtn) {
            mClickListener.confirm(v);
        } else {
            mClickListener.cancel(v);
        }
    }

    public interface ClickListener {
        void confirm(View v);

        default void cancel(View v) {
        }

        /** The dialog went away; cancel tells whether it was cancelled. */
        default void dismiss(boolean cancel) {
        }
    }
}
