package com.bravora.modulemain.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.bravora.modulemain.R;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Tells that the 4G card of a device is locked or abnormal, with the card's ICCID; shown as soon
 * as it is built.
 */
public class X35LteCardExceptionDialog {

    public X35LteCardExceptionDialog(Context context, DeviceWrapper wrapper) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.main_lte_card_exception, wrapper.getLTE().getICCID()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
