/*
 * Inflates the downloaded-tips layout on a transparent, untitled window and routes its three
 * buttons through the single onClick. onClick closes the dialog and then calls the matching
 * ClickListener method.
 */
package com.bravora.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * Asks what to do with a recording that is already downloaded: watch it (confirm), download it
 * again (continue) or nothing (cancel). A button click closes the dialog, then tells the listener.
 */
public class DownloadedTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * The views are public, so callers can change their texts or visibility after construction.
     */
    public TextView mContentTv;

    public TextView mContinueBtn;

    public TextView mConfirmBtn;

    public TextView mCancelBtn;

    private ClickListener mClickListener;

    public DownloadedTipsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_dialog_downloaded_tips);
        Window window = getWindow();
        if (window != null) {
            // Makes the window's own background transparent, so only the layout's background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mContentTv = findViewById(R.id.downloaded_tips_content_tv);
        mContinueBtn = findViewById(R.id.downloaded_tips_continue_btn);
        mConfirmBtn = findViewById(R.id.downloaded_tips_confirm_btn);
        mCancelBtn = findViewById(R.id.downloaded_tips_cancel_btn);
        mContinueBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so every button closes the dialog even when no listener is set.
        dismiss();
        if (mClickListener == null) {
            return;
        }
        if (v == mConfirmBtn) {
            mClickListener.confirm(v);
        } else if (v == mContinueBtn) {
            mClickListener.downloadContinue(v);
        } else {
            mClickListener.cancel(v);
        }
    }

    /**
     * One callback per button; with a listener set, exactly one runs per tap.
     */
    public interface ClickListener {
        void confirm(View v);

        void cancel(View v);

        void downloadContinue(View v);
    }
}
