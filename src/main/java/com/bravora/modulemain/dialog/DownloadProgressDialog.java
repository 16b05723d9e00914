/*
 * Shows a dialog that cannot be cancelled, with a progress bar, a percentage label and a cancel
 * button that only reports to an optional listener. The views exist only after onCreate, so
 * setProgress calls made before the dialog is shown are ignored.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;

public class DownloadProgressDialog extends CommonDialog {

    private ProgressBar progressBar;
    private TextView tvProgress;
    private OnCancelDownloadListener cancelListener;

    public DownloadProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);

        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        TextView btnCancel = findViewById(R.id.btn_cancel);

        // Cancel does not dismiss the dialog; the listener has to do that.
        btnCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancelDownload();
            }
        });
    }

    /**
     * The bar is capped at 100 but the label shows the raw value, e.g. 120 gives a full bar and
     * "120%".
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(Math.min(progress, 100));
        }
        if (tvProgress != null) {
            tvProgress.setText(progress + "%");
        }
    }

    public void setOnCancelDownloadListener(OnCancelDownloadListener listener) {
        this.cancelListener = listener;
    }

    public interface OnCancelDownloadListener {
        void onCancelDownload();
    }
}
