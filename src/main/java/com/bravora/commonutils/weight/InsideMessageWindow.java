package com.bravora.commonutils.weight;

/**
 * The in-app alarm message window; its picture styles follow the device's lens layout.
 */
public class InsideMessageWindow {

    public static final int PICTURE_STYLE_DEFAULT = 0;
    public static final int PICTURE_STYLE_DUAL_CAMERA = 1;
    public static final int PICTURE_STYLE_REAL_TRIPLE_CAMERA = 2;
    public static final int PICTURE_STYLE_QUADRUPLE_CAMERA = 3;
    public static final int PICTURE_STYLE_MULTICHANNEL = 4;
    public static final int PICTURE_STYLE_SUPPORT_LINKAGE = 5;
}
