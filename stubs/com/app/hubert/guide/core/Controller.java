package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * Part of the NewbieGuide replacement: shows the first page's layout in a dimmed overlay over the
 * screen's content (no cut-out is drawn around the highlighted view); a tap on the overlay goes to
 * the highlight's click listener. A guide that is not "always shown" shows once per label.
 */
public class Controller {
    private static final String PREFS = "newbie_guide";

    private final Builder mBuilder;
    private FrameLayout mOverlay;

    Controller(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        SharedPreferences prefs = mBuilder.activity.getSharedPreferences(PREFS, 0);
        if (mOverlay != null || mBuilder.pages.isEmpty() || (!mBuilder.alwaysShow && prefs.getBoolean(mBuilder.label, false))) {
            return;
        }
        prefs.edit().putBoolean(mBuilder.label, true).apply();
        GuidePage page = mBuilder.pages.get(0);
        mOverlay = new FrameLayout(mBuilder.activity);
        mOverlay.setBackgroundColor(0xB3000000);
        View content = LayoutInflater.from(mBuilder.activity).inflate(page.getLayoutRes(), mOverlay, false);
        mOverlay.addView(content);
        HighlightOptions options = page.getHighlightOptions();
        mOverlay.setOnClickListener(options != null && options.getOnClickListener() != null ? options.getOnClickListener() : v -> remove());
        ((ViewGroup) mBuilder.activity.findViewById(android.R.id.content)).addView(mOverlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(content, this);
        }
        if (mBuilder.listener != null) {
            mBuilder.listener.onShowed(this);
        }
    }

    public void remove() {
        if (mOverlay == null) {
            return;
        }
        ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        mOverlay = null;
        if (mBuilder.listener != null) {
            mBuilder.listener.onRemoved(this);
        }
    }
}
