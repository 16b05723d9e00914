package com.bravora.modulemain.x350.bean;

import com.bravora.commonutils.adapter.quick.MultiItemEntity;

/**
 * A row of the night-mode list. Types: 0 mode with picture, 1 and 2 text modes (half width),
 * 3 group title, 4 row that opens a dialog (key "sensitivity"), 5 picture with its day/night
 * tips, 6 mode with a check box. key is the device's name of the mode.
 */
public class X35DevNightMode implements MultiItemEntity {
    private final int itemType;
    private final String key;
    private final String title;
    private String subTitle;
    private int imgId;
    private String beforeV2Tips;
    private boolean checked;
    private boolean lastPosition;
    private boolean recommendShow;

    public X35DevNightMode(int itemType, String key, String title) {
        this.itemType = itemType;
        this.key = key;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public X35DevNightMode setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public int getImgId() {
        return imgId;
    }

    public X35DevNightMode setImgId(int imgId) {
        this.imgId = imgId;
        return this;
    }

    public String getBeforeV2Tips() {
        return beforeV2Tips;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(boolean lastPosition) {
        this.lastPosition = lastPosition;
    }

    public boolean isRecommendShow() {
        return recommendShow;
    }
}
