package com.bravora.modulemain.helper.display;

import android.content.Context;
import android.widget.ImageView;

/**
 * A ViewHelper over an image button (its icons set with setImageResId).
 */
public class ImageViewHelper extends ViewHelper<ImageView> {

    public ImageViewHelper(Context context, ImageView view) {
        super(context, view);
    }
}
