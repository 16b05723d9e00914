package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravora.modulemain.R;

/**
 * The thumbnail of the last capture or recording over a display screen: the picture of the
 * first path, a play mark for a recording, its height a multiple of its width (one per lens).
 */
public class LensLinkageScreenshotNotifyView extends FrameLayout {

    private final ImageView mImage;
    private final ImageView mPlayIcon;
    private float mDesireHeight = 1f;

    public LensLinkageScreenshotNotifyView(Context context) {
        this(context, null);
    }

    public LensLinkageScreenshotNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlayIcon = new ImageView(context);
        mPlayIcon.setImageResource(R.mipmap.play_icon);
        mPlayIcon.setVisibility(GONE);
        addView(mPlayIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPath(String... paths) {
        if (paths != null && paths.length > 0 && paths[0] != null) {
            mImage.setImageBitmap(BitmapFactory.decodeFile(paths[0]));
        }
    }

    public void showPlayIcon(boolean show) {
        mPlayIcon.setVisibility(show ? VISIBLE : GONE);
    }

    /** The height as a multiple of the width's 16:9 height (2 or 3 for multi-lens pictures). */
    public void updateDesireHeight(float times) {
        mDesireHeight = times;
        updateViewHeight();
    }

    public void updateViewHeight() {
        if (getLayoutParams() != null && getLayoutParams().width > 0) {
            getLayoutParams().height = (int) (getLayoutParams().width * 9 / 16f * mDesireHeight);
            requestLayout();
        }
    }
}
