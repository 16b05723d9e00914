package com.bravora.modulemain.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The wave behind the talk button while the user talks to a device: a level of the voice (0 to 1)
 * scales the wave between its own size and the largest scale given; the screen says how each level
 * shows and what follows when an animation ends.
 */
public abstract class TalkingAnimationManager {

    private final float mMaxScale;

    protected TalkingAnimationManager(float maxScale) {
        mMaxScale = maxScale;
    }

    /** The id the talking callback is registered under. */
    public abstract String returnCallBackId();

    /** A voice level (value) collected over collectDataTime ms, after the level before it. */
    public abstract void show(int collectDataTime, float value, float lastValue);

    /** An animation of this manager has ended. */
    protected void animationEnd(Animation animation) {
    }

    /** Scales the wave from the level lastValue to value over duration ms. */
    public AnimationSet transformAnimation(float lastValue, float value, int duration) {
        return scale(1 + (mMaxScale - 1) * lastValue, 1 + (mMaxScale - 1) * value, duration, 0);
    }

    /** The wave while no level has come: it grows to the largest scale and back, again and again. */
    public AnimationSet startDefaultAnimation() {
        return scale(1f, mMaxScale, 600, Animation.INFINITE);
    }

    private AnimationSet scale(float from, float to, int duration, int repeatCount) {
        ScaleAnimation scale = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(duration);
        scale.setRepeatCount(repeatCount);
        scale.setRepeatMode(Animation.REVERSE);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return set;
    }
}
