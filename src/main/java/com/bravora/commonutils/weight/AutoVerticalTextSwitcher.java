/*
 * Cycles a text switcher through an array of strings, fading one child view out and the next in
 * every three seconds. setTextSource puts the first string in place without animation and stops
 * any running cycle. startSwitch schedules a self-reposting task on the view's own message queue.
 * stopSwitch and detaching from the window remove that task. Each child is a ScrollTextView that
 * asks the switcher's focus callback whether it needs focus.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import androidx.annotation.Nullable;

/**
 * Shows its texts one after another, sliding up every few seconds.
 */
public class AutoVerticalTextSwitcher extends TextSwitcher {

    static final long SWITCH_INTERVAL_MS = 3000;

    /**
     * Never null: setTextSource turns a null array into an empty one, so the task and
     * getTextSourceFirst need no null checks.
     */
    private String[] mTexts = new String[0];

    private int mIndex;

    private boolean mSwitching;

    private ScrollTextView.NeedFocusCallBack mNeedFocusCallBack;

    /**
     * Advances and wraps round, e.g. with three texts the index goes 0, 1, 2, 0. With zero or one
     * text nothing changes, but the task still reposts itself, so the cycle stays alive until
     * stopSwitch.
     */
    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mTexts.length > 1) {
                mIndex = (mIndex + 1) % mTexts.length;
                setText(mTexts[mIndex]);
            }
            postDelayed(this, SWITCH_INTERVAL_MS);
        }
    };

    public AutoVerticalTextSwitcher(Context context) {
        this(context, null);
    }

    public AutoVerticalTextSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls the factory for each of its two child views. Each child reads the
        // current callback at the moment it asks, so a callback set later still applies; with no
        // callback set, focus is always wanted.
        setFactory(() -> {
            ScrollTextView view = new ScrollTextView(getContext());
            view.setNeedFocusCallBack(() -> mNeedFocusCallBack == null || mNeedFocusCallBack.isNeed());
            return view;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setNeedFocusCallBack(ScrollTextView.NeedFocusCallBack callBack) {
        mNeedFocusCallBack = callBack;
    }

    /**
     * New texts; the first shows at once and switching stops until startSwitch.
     */
    public void setTextSource(String[] texts) {
        stopSwitch();
        mTexts = texts == null ? new String[0] : texts;
        mIndex = 0;
        // setCurrentText replaces the showing text without the fade, unlike setText in the task.
        setCurrentText(mTexts.length > 0 ? mTexts[0] : "");
    }

    public String getTextSourceFirst() {
        return mTexts.length > 0 ? mTexts[0] : null;
    }

    public boolean isSwitching() {
        return mSwitching;
    }

    public void startSwitch() {
        // Removing any pending task first keeps repeated calls from posting a second copy that
        // would switch twice as often.
        stopSwitch();
        mSwitching = true;
        postDelayed(mSwitchTask, SWITCH_INTERVAL_MS);
    }

    public void stopSwitch() {
        mSwitching = false;
        removeCallbacks(mSwitchTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting task so it does not keep running once the view has left the window.
        stopSwitch();
        super.onDetachedFromWindow();
    }
}
