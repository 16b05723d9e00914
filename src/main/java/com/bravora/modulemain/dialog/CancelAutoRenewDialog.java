package com.bravora.modulemain.dialog;

import android.content.Context;
import android.view.View;

import com.bravora.commonutils.dialog.MessageDialog;
import com.bravora.modulemain.R;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Asks whether to cancel the auto renewal of a device's plan (type 1 cloud); the confirm button
 * closes it and goes to the click listener.
 */
public class CancelAutoRenewDialog extends MessageDialog {

    private View.OnClickListener mClickListener;

    public CancelAutoRenewDialog(Context context, DeviceWrapper device, int type) {
        super(context);
        messageTv.setText(context.getString(R.string.cancel_auto_renew_ask, device.getNickname()));
        confirmTv.setText(R.string.deviceSetting_cancel_auto_renewal);
        cancelTv.setVisibility(View.VISIBLE);
        confirmTv.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        });
    }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }
}
