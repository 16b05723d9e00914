package com.bravora.commonutils.weight;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GL surface the player's views draw on: the platform's GLSurfaceView (its EGL set-up,
 * render thread and queueEvent).
 */
public class GLSurfaceViewOrg extends GLSurfaceView {

    public GLSurfaceViewOrg(Context context) {
        super(context);
    }

    public GLSurfaceViewOrg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
