package com.bravora.commonutils.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.commonutils.R;

/**
 * The common confirm dialog: a title, a message, cancel and confirm. A button click closes it and
 * tells the ConfirmListener. Subclasses may set a layout of their own.
 */
public class CommonDialog extends MessageDialog {

    /**
     * The id of the confirm button.
     */
    public static final int POSITIVE_ID = R.id.dialog_confirm_btn;

    public TextView titleText;
    public TextView contentText;
    public TextView cancelButton;
    public TextView confirmButton;

    protected final Context mContext;

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
        titleText = titleTv;
        contentText = messageTv;
        cancelButton = cancelTv;
        confirmButton = confirmTv;
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.confirm(v);
            }
        });
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancel(v);
            }
        });
    }

    /**
     * The message's margins in dp; a negative value keeps that side.
     */
    public void setContentMargins(float left, float top, float right, float bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageTv.getLayoutParams();
        params.setMarginStart(left < 0 ? params.getMarginStart() : dp(left));
        params.topMargin = top < 0 ? params.topMargin : dp(top);
        params.setMarginEnd(right < 0 ? params.getMarginEnd() : dp(right));
        params.bottomMargin = bottom < 0 ? params.bottomMargin : dp(bottom);
        messageTv.setLayoutParams(params);
    }

    /**
     * The message's padding in dp.
     */
    public void setMessagePadding(float left, float top, float right, float bottom) {
        messageTv.setPaddingRelative(dp(left), dp(top), dp(right), dp(bottom));
    }

    /**
     * Back to the plain look: no title, both buttons, the usual colours.
     */
    public void useDefaultStyle() {
        titleTv.setVisibility(View.GONE);
        showCancelButton();
        cancelTv.setTextColor(0xff666666);
        confirmTv.setTextColor(0xff2680eb);
        messageTv.setTextColor(0xff333333);
    }

    public void showCancelButton() {
        cancelTv.setVisibility(View.VISIBLE);
        dividerLine.setVisibility(View.VISIBLE);
    }

    public void hideCancelButton() {
        cancelTv.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
    }

    public interface ConfirmListener {
        void confirm(View view);

        default void cancel(View view) {
        }

        default void onCheckedChanged(boolean isCheck) {
        }

        /** The same as onCheckedChanged, under the name some screens implement. */
        default void onCheckChanged(boolean checked) {
        }
    }
}
