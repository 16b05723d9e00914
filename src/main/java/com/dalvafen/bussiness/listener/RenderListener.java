package com.dalvafen.bussiness.listener;

/** Called by a renderer before each frame is drawn. */
public interface RenderListener {
    void beforeDraw();
}
