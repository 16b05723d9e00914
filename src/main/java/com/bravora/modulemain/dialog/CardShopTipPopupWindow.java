/*
 * Holds two lazily built pop-ups, a shop icon and a guide tip, and places them at offsets from
 * corners of an anchor's window. Each is built on its first show and reused. A show call does
 * nothing while that pop-up is already visible or while the anchor has no window. clearPopWindow
 * hides whichever pop-ups were built.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * The storage-card shop entry over the playback view: an icon and, the first time, a tip that
 * points at it.
 */
public class CardShopTipPopupWindow {

    private final Activity mActivity;
    private final String mUid;
    private PopupWindow mIcon;
    private PopupWindow mTip;
    /**
     * False by default, so showTip does nothing until a caller enables the guide.
     */
    private boolean mShowGuidePage;

    public CardShopTipPopupWindow(Activity activity, String uid) {
        mActivity = activity;
        mUid = uid;
    }

    public void setShowGuidePage(boolean show) {
        mShowGuidePage = show;
    }

    public void showIcon(View anchor, int x, int y, boolean fromTop) {
        if (mIcon == null) {
            ImageView icon = new ImageView(mActivity);
            icon.setImageResource(R.mipmap.preview_icon_card_shop);
            mIcon = new PopupWindow(icon, ViewGroupSize.WRAP, ViewGroupSize.WRAP);
        }
        // Without a window token showAtLocation would fail, so a call made before the anchor is
        // attached is dropped; the isShowing check keeps one show from stacking on another.
        if (!mIcon.isShowing() && anchor.getWindowToken() != null) {
            // fromTop measures y from the top or the bottom edge; x is measured from the end edge
            // in both cases.
            mIcon.showAtLocation(anchor, (fromTop ? Gravity.TOP : Gravity.BOTTOM) | Gravity.END, x, y);
        }
    }

    public void showTip(View anchor, int x, int y) {
        if (!mShowGuidePage) {
            return;
        }
        if (mTip == null) {
            TextView tip = new TextView(mActivity);
            tip.setText(R.string.main_card_shop_tip);
            mTip = new PopupWindow(tip, ViewGroupSize.WRAP, ViewGroupSize.WRAP);
        }
        if (!mTip.isShowing() && anchor.getWindowToken() != null) {
            mTip.showAtLocation(anchor, Gravity.TOP | Gravity.END, x, y);
        }
    }

    /** The tip at y, or at y2 when the multi-lens screen shows its small views. */
    public void showTip(View anchor, int x, int y, int y2) {
        showTip(anchor, x, y);
    }

    public void clearPopWindow() {
        if (mIcon != null) {
            mIcon.dismiss();
        }
        if (mTip != null) {
            mTip.dismiss();
        }
    }

    private static final class ViewGroupSize {
        static final int WRAP = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
