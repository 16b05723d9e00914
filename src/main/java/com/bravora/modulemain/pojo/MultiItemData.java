package com.bravora.modulemain.pojo;

/**
 * One row of a multi-item pop-up window (e.g. a channel of the channel list): its value and
 * shown text.
 */
public class MultiItemData {

    private int mValue;
    private String mTitle;
    /** The row's icons when selected and not (0: none). */
    private int mSelectedImgResId, mUnselectedImgResId;

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        mValue = value;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getSelectedImgResId() {
        return mSelectedImgResId;
    }

    public void setSelectedImgResId(int resId) {
        mSelectedImgResId = resId;
    }

    public int getUnselectedImgResId() {
        return mUnselectedImgResId;
    }

    public void setUnselectedImgResId(int resId) {
        mUnselectedImgResId = resId;
    }
}
