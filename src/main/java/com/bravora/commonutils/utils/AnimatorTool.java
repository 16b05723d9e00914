package com.bravora.commonutils.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A horizontal shake that draws the eye to a view (an unticked box, an install button).
 */
public class AnimatorTool {

    public static ObjectAnimator shakeAnimator(View view, Animator.AnimatorListener listener) {
        return shakeAnimator(500L, 1f, view, listener);
    }

    /**
     * Shakes the view sideways by shakeFactor * 10 px over the duration.
     */
    public static ObjectAnimator shakeAnimator(long duration, float shakeFactor, View view, Animator.AnimatorListener listener) {
        float d = 10f * shakeFactor;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, -d, d, -d, d, -d / 2, d / 2, 0);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
