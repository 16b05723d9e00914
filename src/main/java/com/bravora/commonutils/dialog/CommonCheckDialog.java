package com.bravora.commonutils.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravora.commonutils.R;

/**
 * A tip dialog with a check box line (such as "also reset the device") under the message.
 */
public class CommonCheckDialog extends CommonTipDialog {

    public TextView mCheckTv;

    private boolean mChecked;

    private int mCheckedRes;

    private int mUncheckedRes;

    private float mImageWidthDp = 16;

    private float mImageHeightDp = 16;

    public CommonCheckDialog(Context context) {
        super(context);
        mCheckTv = findViewById(R.id.common_tip_check_tv);
        mCheckTv.setVisibility(View.VISIBLE);
        mCheckTv.setOnClickListener(v -> setChecked(!mChecked, mCheckedRes, mUncheckedRes));
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Sets the state and the check icons for both states.
     */
    public void setChecked(boolean checked, int checkedRes, int uncheckedRes) {
        mChecked = checked;
        mCheckedRes = checkedRes;
        mUncheckedRes = uncheckedRes;
        int res = checked ? checkedRes : uncheckedRes;
        Drawable icon = res == 0 ? null : ContextCompat.getDrawable(getContext(), res);
        if (icon != null) {
            icon.setBounds(0, 0, dp(mImageWidthDp), dp(mImageHeightDp));
        }
        mCheckTv.setCompoundDrawablesRelative(icon, null, null, null);
    }

    /**
     * The check icon's size in dp.
     */
    public void setCheckImageSize(float widthDp, float heightDp) {
        mImageWidthDp = widthDp;
        mImageHeightDp = heightDp;
        setChecked(mChecked, mCheckedRes, mUncheckedRes);
    }

    /**
     * The check line's start and end margins (dp), bottom margin (dp), size and gravity.
     */
    public void setCheckMargins(float startDp, float endDp, float bottomDp, int width, int height, int gravity) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCheckTv.getLayoutParams();
        params.setMarginStart(dp(startDp));
        params.setMarginEnd(dp(endDp));
        params.bottomMargin = dp(bottomDp);
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        mCheckTv.setLayoutParams(params);
    }

    /**
     * Shows or hides the check line and sets its state.
     */
    public void switchCheckLayout(boolean show, boolean checked) {
        mCheckTv.setVisibility(show ? View.VISIBLE : View.GONE);
        setChecked(checked, mCheckedRes, mUncheckedRes);
    }
}
