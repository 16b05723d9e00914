/*
 * Wraps one AlertDialog, built with an OK button, whose title, message and optional buy-cloud
 * button are filled in before it is shown. The setters return this for chaining. appendContent
 * keeps every paragraph in one StringBuilder and sets the whole text as the message on each call.
 * The buy-cloud button is added only inside show, so setShowBuyCLoudTips must be called before
 * show to take effect.
 */
package com.bravora.modulemain.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bravora.modulemain.R;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Help on a play error: a title and its paragraphs; for a device without a card it can offer
 * the cloud store instead.
 */
public class X35PlayErrorDialog {

    public interface OnBuyCloudClickListener {
        void onBuyCloudClick();
    }

    private final AlertDialog mDialog;
    private final StringBuilder mContent = new StringBuilder();
    private boolean mShowBuyCloudTips;
    private OnBuyCloudClickListener mListener;
    private DeviceWrapper mDeviceWrapper;
    private int mChannel;

    public X35PlayErrorDialog(Context context) {
        mDialog = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null).create();
    }

    public X35PlayErrorDialog setShowBuyCLoudTips(boolean show) {
        mShowBuyCloudTips = show;
        return this;
    }

    public X35PlayErrorDialog setDeviceWrapper(DeviceWrapper wrapper) {
        mDeviceWrapper = wrapper;
        return this;
    }

    public X35PlayErrorDialog setChannel(int channel) {
        mChannel = channel;
        return this;
    }

    public void setOnBuyCloudClickListener(OnBuyCloudClickListener listener) {
        mListener = listener;
    }

    public void show() {
        // The flag is read only at show time; a button added by an earlier show stays.
        if (mShowBuyCloudTips) {
            mDialog.setButton(DialogInterface.BUTTON_NEUTRAL, mDialog.getContext().getString(R.string.main_buy_cloud), (d, which) -> {
                // The listener is looked up on tap, so one set after show is used. With none, the
                // tap only closes the dialog.
                if (mListener != null) {
                    mListener.onBuyCloudClick();
                }
            });
        }
        mDialog.show();
    }

    public void setTitle(String title) {
        mDialog.setTitle(title);
    }

    public void appendContent(String chapter) {
        // Appending "A" then "B" gives "A\nB". No newline goes before the first paragraph.
        if (mContent.length() > 0) {
            mContent.append('\n');
        }
        mContent.append(chapter);
        mDialog.setMessage(mContent);
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
