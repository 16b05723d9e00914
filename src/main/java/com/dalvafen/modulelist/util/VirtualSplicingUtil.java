package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * How a device whose one picture stands for three lenses (a fake triple device) is cut into its
 * lenses: the left lens's area in split and in full view, in percent of the picture. No device of
 * the list is such a device, so the areas stay empty.
 */
public class VirtualSplicingUtil {

    /** An area of the picture, in percent. */
    public static class Area {
        public int x;
        public int y;
        public int w;
        public int h;
    }

    /** The left lens's area in split view and in full view. */
    public static class Params {
        public final Area splitLeftParams = new Area();
        public final Area fullLeftParams = new Area();
    }

    public static Params getVirtualSplicingParams(DeviceWrapper wrapper) {
        return new Params();
    }
}
