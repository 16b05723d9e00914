package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of a lens-linkage camera's display that marks where the wide lens's view is shown in
 * the zoom lens.
 */
public class X35LensLinkageView extends FrameLayout {

    public X35LensLinkageView(Context context) {
        super(context);
    }

    public X35LensLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
