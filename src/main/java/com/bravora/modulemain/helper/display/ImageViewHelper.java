package com.bravora.modulemain.helper.display;

import android.content.Context;
import android.widget.ImageView;

/**
 * A ViewHelper over an image button that shows one icon when off and another when pressed (on).
 */
public class ImageViewHelper extends ViewHelper<ImageView> {

    private int mNormalResId;
    private int mPressedResId;

    public ImageViewHelper(Context context, ImageView view) {
        super(context, view);
    }

    public void setImageResId(int normalResId, int pressedResId) {
        mNormalResId = normalResId;
        mPressedResId = pressedResId;
        mView.setImageResource(isPressed() && pressedResId != 0 ? pressedResId : normalResId);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        int resId = pressed && mPressedResId != 0 ? mPressedResId : mNormalResId;
        if (resId != 0) {
            mView.setImageResource(resId);
        }
    }
}
