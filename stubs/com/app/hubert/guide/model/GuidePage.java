package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

/**
 * Part of the NewbieGuide replacement: one page, its layout and the view it highlights.
 */
public class GuidePage {
    private int mLayoutRes;
    private OnLayoutInflatedListener mOnLayoutInflatedListener;
    private HighlightOptions mHighlightOptions;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mOnLayoutInflatedListener = listener;
        return this;
    }

    /**
     * Keeps only the last options and drops view, shape, round and padding; the library records
     * each highlight.
     */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        mHighlightOptions = options;
        return this;
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return mOnLayoutInflatedListener;
    }

    public HighlightOptions getHighlightOptions() {
        return mHighlightOptions;
    }
}
