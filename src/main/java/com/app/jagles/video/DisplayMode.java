package com.app.jagles.video;

/** How the renderer lays a picture out; the screens only hand it on (no mode is named yet). */
public enum DisplayMode {
}
