package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The direction pad over the display of a lens-linkage (PTZ) camera; it holds the joystick that
 * turns the linked lens.
 */
public class X35LensLinkageSensor extends FrameLayout {

    public X35LensLinkageSensor(Context context) {
        super(context);
    }

    public X35LensLinkageSensor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
