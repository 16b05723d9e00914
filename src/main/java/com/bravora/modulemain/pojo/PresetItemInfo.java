package com.bravora.modulemain.pojo;

/**
 * A preset position of a PTZ camera in the live view's preset list: its name, the picture taken
 * when it was saved, and whether it is selected (for deleting).
 */
public class PresetItemInfo {

    private String mPresetName;
    private String mImagePath;
    private boolean mSelected;

    public PresetItemInfo(String presetName, String imagePath) {
        mPresetName = presetName;
        mImagePath = imagePath;
    }

    public String getPresetName() {
        return mPresetName;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
