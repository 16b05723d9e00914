package com.bravora.modulemain.helper.display;

import android.content.Context;
import android.view.View;

/**
 * Wraps one view of a display screen: shows and hides it and keeps its pressed (on) state.
 */
public class ViewHelper<V extends View> {

    protected final Context mContext;
    protected final V mView;

    public ViewHelper(Context context, V view) {
        mContext = context;
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public void show() {
        setVisibility(View.VISIBLE, false);
    }

    public void gone() {
        setVisibility(View.GONE, false);
    }

    /** Sets the visibility; animate fades the view in or out. */
    public void setVisibility(int visibility, boolean animate) {
        if (animate && visibility == View.VISIBLE && mView.getVisibility() != View.VISIBLE) {
            mView.setAlpha(0f);
            mView.setVisibility(View.VISIBLE);
            mView.animate().alpha(1f).setDuration(200).start();
        } else {
            mView.setAlpha(1f);
            mView.setVisibility(visibility);
        }
    }

    public boolean isVisible() {
        return mView.getVisibility() == View.VISIBLE;
    }

    private int mNormalResId;
    private int mPressedResId;

    /** For an image view: its icon when off and when pressed (on). */
    public void setImageResId(int normalResId, int pressedResId) {
        mNormalResId = normalResId;
        mPressedResId = pressedResId;
        updateImage();
    }

    public void setPressed(boolean pressed) {
        mView.setSelected(pressed);
        updateImage();
    }

    private void updateImage() {
        int resId = isPressed() && mPressedResId != 0 ? mPressedResId : mNormalResId;
        if (resId != 0 && mView instanceof android.widget.ImageView) {
            ((android.widget.ImageView) mView).setImageResource(resId);
        }
    }

    public boolean isPressed() {
        return mView.isSelected();
    }

    public void setEnabled(boolean enabled) {
        mView.setEnabled(enabled);
    }
}
