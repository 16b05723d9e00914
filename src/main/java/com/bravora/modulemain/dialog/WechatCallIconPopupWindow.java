/*
 * Shows a video-call icon as a popup placed at an offset inside an anchor's window, and dismisses
 * it again. The popup is created on the first showIcon and reused afterwards. clearPopWindow only
 * dismisses it, so a later showIcon shows the same icon again.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bravora.modulemain.R;

/**
 * The video-call entry icon over the live (or cloud playback) view of a device that supports
 * calls.
 */
public class WechatCallIconPopupWindow {

    private final Activity mActivity;
    private final String mUid;
    private final boolean mIsCloud;
    /**
     * Null until the first showIcon.
     */
    private PopupWindow mIcon;

    public WechatCallIconPopupWindow(Activity activity, String uid, boolean isCloud) {
        mActivity = activity;
        mUid = uid;
        mIsCloud = isCloud;
    }

    public void showIcon(View anchor, int x, int y) {
        if (mIcon == null) {
            ImageView icon = new ImageView(mActivity);
            icon.setImageResource(R.mipmap.preview_icon_video_call);
            mIcon = new PopupWindow(icon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The anchor must be attached to a window (non-null token) before a popup can be shown
        // over it. Otherwise the call is skipped and not retried.
        if (!mIcon.isShowing() && anchor.getWindowToken() != null) {
            // TOP | END makes x and y offsets from the top and end edges of the anchor's window.
            mIcon.showAtLocation(anchor, Gravity.TOP | Gravity.END, x, y);
        }
    }

    public void clearPopWindow() {
        // Does nothing before the first showIcon. The popup is kept for reuse.
        if (mIcon != null) {
            mIcon.dismiss();
        }
    }
}
