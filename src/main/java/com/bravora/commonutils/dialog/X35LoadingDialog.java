package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bravora.commonutils.R;

/**
 * The X35-style loading dialog: a spinner, an optional message and an optional operation button
 * whose click reports the operation code to the listener.
 */
public class X35LoadingDialog extends Dialog {

    private String mMsg;

    private boolean mDim;

    private String mOperation;

    private int mOperationCode;

    private DialogInterface.OnClickListener mOperationListener;

    public X35LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_x35_loading);
        setCanceledOnTouchOutside(false);
    }

    public X35LoadingDialog setMsg(String msg) {
        mMsg = msg;
        return this;
    }

    /**
     * With dim the screen behind is darkened; without it stays as it is.
     */
    public X35LoadingDialog setDim(boolean dim) {
        mDim = dim;
        return this;
    }

    public X35LoadingDialog setOperation(String operation) {
        mOperation = operation;
        return this;
    }

    public X35LoadingDialog setOperationCode(int operationCode) {
        mOperationCode = operationCode;
        return this;
    }

    /**
     * Called with this dialog and the operation code when the operation button is clicked.
     */
    public X35LoadingDialog setOperationListener(DialogInterface.OnClickListener listener) {
        mOperationListener = listener;
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(mDim ? 0.5f : 0f);
        }
        TextView msgView = findViewById(R.id.common_loading_msg_tv);
        msgView.setVisibility(TextUtils.isEmpty(mMsg) ? View.GONE : View.VISIBLE);
        msgView.setText(mMsg);
        TextView operationView = findViewById(R.id.common_loading_operation_tv);
        operationView.setVisibility(TextUtils.isEmpty(mOperation) ? View.GONE : View.VISIBLE);
        operationView.setText(mOperation);
        operationView.setOnClickListener(v -> {
            if (mOperationListener != null) {
                mOperationListener.onClick(this, mOperationCode);
            }
        });
        super.show();
    }
}
