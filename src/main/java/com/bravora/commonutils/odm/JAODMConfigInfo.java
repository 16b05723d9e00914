package com.bravora.commonutils.odm;

/**
 * The product's base config: theme color ("#RRGGBB") and the capture size rule.
 */
public class JAODMConfigInfo {

    private String ThemeColor;
    private CaptureBean Capture;

    public String getThemeColor() {
        return ThemeColor;
    }

    public CaptureBean getCapture() {
        return Capture;
    }

    public static class CaptureBean {
        /**
         * When true, captures are scaled to ImageWidth x ImageHeight.
         */
        private boolean SupportImageSolution;
        private int ImageWidth;
        private int ImageHeight;

        public boolean isSupportImageSolution() {
            return SupportImageSolution;
        }

        public int getImageWidth() {
            return ImageWidth;
        }

        public int getImageHeight() {
            return ImageHeight;
        }
    }
}
