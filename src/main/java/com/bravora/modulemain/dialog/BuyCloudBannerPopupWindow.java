/*
 * Builds the banner's views in initRootView, which must run during the superclass constructor,
 * since the constructor uses actionTv right after super. Action and close taps go to the inherited
 * layoutClickListener, and the setters change the texts afterwards.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * The alert list's banner that offers cloud storage: a title, a description, an action that opens
 * the store and a close mark.
 */
public class BuyCloudBannerPopupWindow extends CloudActionPopupWindow {
    /**
     * These must stay without initializers: Java runs field initializers after the super
     * constructor returns, so even "= null" here would wipe the views that initRootView set.
     */
    private TextView titleTv, descTv, actionTv;

    public BuyCloudBannerPopupWindow(Activity context, View baseView, boolean freeTrial) {
        super(context, baseView);
        // freeTrial picks between the free-trial and try-now labels; setActionBtnText can replace
        // the text later.
        actionTv.setText(context.getString(freeTrial ? R.string.message_alert_picture_free_trial : R.string.message_alert_picture_try_now));
    }

    @Override
    protected void initRootView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleTv = new TextView(context);
        descTv = new TextView(context);
        actionTv = new TextView(context);
        TextView closeTv = new TextView(context);
        closeTv.setText("\u00d7");
        layout.addView(closeTv);
        layout.addView(titleTv);
        layout.addView(descTv);
        layout.addView(actionTv);
        actionTv.setOnClickListener(v -> {
            // The listener is looked up at tap time, so it may be set after the banner is built.
            if (layoutClickListener != null) {
                layoutClickListener.onActionClick(v);
            }
        });
        closeTv.setOnClickListener(v -> {
            if (layoutClickListener != null) {
                layoutClickListener.onCloseClose(v);
            }
        });
        root = layout;
    }

    public void setInfoTitle(String title) {
        titleTv.setText(title);
    }

    public String getInfoTitle() {
        return titleTv.getText().toString();
    }

    public void setInfoDesc(String desc) {
        descTv.setText(desc);
    }

    public void setActionBtnText(String text) {
        actionTv.setText(text);
    }
}
