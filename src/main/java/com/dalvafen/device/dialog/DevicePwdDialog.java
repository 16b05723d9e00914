package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvafen.device.R;

/**
 * Asks for a device's password: a title, the password field, cancel and confirm buttons and a
 * line below them (e.g. "forgot password"). Confirm hands the typed password to the listener
 * and, unless told otherwise, closes the dialog.
 */
public class DevicePwdDialog extends Dialog {

    /** The confirm button: the password before (empty here) and the one typed. */
    public interface OnClickBtnListener {
        void onClick(String oldPwd, String newPwd);
    }

    public final TextView mTitleTv;
    public final EditText mPwdEt;
    public final Button mCancelBtn;
    public final Button mCommitBtn;
    public final TextView mDescBottomTv;
    private OnClickBtnListener mListener;
    private boolean mConfirmDismiss = true;

    public DevicePwdDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mTitleTv = new TextView(context);
        mTitleTv.setText(R.string.device_input_device_password);
        mTitleTv.setGravity(Gravity.CENTER);
        root.addView(mTitleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPwdEt = new EditText(context);
        mPwdEt.setId(R.id.device_pwd_et);
        root.addView(mPwdEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        mCancelBtn = new Button(context);
        mCancelBtn.setText(android.R.string.cancel);
        mCancelBtn.setVisibility(android.view.View.GONE);
        mCommitBtn = new Button(context);
        mCommitBtn.setText(android.R.string.ok);
        buttons.addView(mCancelBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mCommitBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        mDescBottomTv = new TextView(context);
        mDescBottomTv.setGravity(Gravity.CENTER);
        mDescBottomTv.setVisibility(android.view.View.GONE);
        root.addView(mDescBottomTv);
        setContentView(root);
        mCommitBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick("", mPwdEt.getText().toString());
            }
            if (mConfirmDismiss) {
                dismiss();
            }
        });
    }

    public void setOnClickBtnListener(OnClickBtnListener listener) {
        mListener = listener;
    }

    /** Whether confirm closes the dialog (false: the listener closes it when the password was taken). */
    public void setConfirmDismiss(boolean dismiss) {
        mConfirmDismiss = dismiss;
    }
}
