package com.bravora.commonutils.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animations of a view.
 */
public class AnimatorUtil {

    /**
     * An animator (not started) that moves the view's height from one px value to another.
     */
    public static ValueAnimator getHeightTransactionAni(int from, int to, long duration, View view) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        return animator;
    }
}
