package com.app.jagles.video;

/** How the renderer lays a picture out; the ordinal is the renderer's display mode number. */
public enum DisplayMode {
    NORMAL,
    FISHEYE,
    WALL
}
