/*
 * Holds only a tap listener for the highlight, fewer options than the NewbieGuide library's
 * HighlightOptions gives.
 */
package com.app.hubert.guide.model;

import android.view.View;

/**
 * Part of the NewbieGuide replacement: what a tap on the highlight does.
 */
public class HighlightOptions {
    private View.OnClickListener mOnClickListener;

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public static class Builder {
        private final HighlightOptions mOptions = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            mOptions.mOnClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return mOptions;
        }
    }
}
