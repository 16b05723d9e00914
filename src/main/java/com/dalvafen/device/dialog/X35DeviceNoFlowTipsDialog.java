/*
 * Shows a notice that a 4G device's data is used up, with a recharge link built in code. Tapping
 * the link dismisses the dialog, then routes to the cloud store page with the device's UID in the
 * bundle.
 */
package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.router.RouterHelper;
import com.dalvafen.device.R;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Tells that the 4G device's data is used up and offers the device's data store.
 */
public class X35DeviceNoFlowTipsDialog extends Dialog {

    public X35DeviceNoFlowTipsDialog(Context context, DeviceWrapper device) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tipTv = new TextView(context);
        tipTv.setText(R.string.device_data_exhausted_recharge_view_alert);
        TextView rechargeTv = new TextView(context);
        rechargeTv.setText(R.string.alert_go_recharge);
        rechargeTv.setOnClickListener(v -> {
            dismiss();
            Bundle bundle = new Bundle();
            // A null device still opens the store, only with a null uid_key, so the store page
            // must cope without a device.
            bundle.putString("uid_key", device == null ? null : device.getUID());
            RouterHelper.build("/ModuleMain/CloudStoreActivity03").with(bundle).navigation();
        });
        layout.addView(tipTv);
        layout.addView(rechargeTv);
        setContentView(layout);
    }
}
