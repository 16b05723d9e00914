package com.bravora.commonutils.odm.round2;

/**
 * Colours of the cloud store page: status/header background and the two gradient colours.
 */
public class JACloudStore {

    private String Head_Bg;
    private String Gradient_color;
    private String Gradient_color2;

    public String getHead_Bg() {
        return Head_Bg;
    }

    public String getGradient_color() {
        return Gradient_color;
    }

    public String getGradient_color2() {
        return Gradient_color2;
    }
}
