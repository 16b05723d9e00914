package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bravora.commonutils.weight.HorizontalProgressBar;

/**
 * The progress bar of a download queue's row: the common horizontal progress bar.
 */
public class DownloadProgressBar extends HorizontalProgressBar {

    public DownloadProgressBar(Context context) {
        super(context);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
