package com.app.jagles.video;

import android.content.Context;

/**
 * Stand-in for the maker's native GL renderer (can't be had): keeps the viewport size it is
 * given and draws nothing.
 */
public class GLRendererImpl {
    private int mWidth;
    private int mHeight;

    public GLRendererImpl(Context context) {
    }

    public void setViewport(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void resize(int width, int height) {
        setViewport(width, height);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
