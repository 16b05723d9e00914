/*
 * Holds the state of one settings row, which the adapter reads through the getters. The
 * with-methods return this same item, so a row is built in one chained expression after the
 * constructor. Setters that call notifyChange make BaseObservable tell bound observers that every
 * property changed; the ones that skip it send no such signal.
 */
package com.bravora.modulemain.pojo;

import androidx.databinding.BaseObservable;

import com.bravora.commonutils.adapter.quick.MultiItemEntity;

/**
 * One row of a device-settings list. The type picks the row's layout in
 * X35DevSettingDataBindingAdapter (0 text row, 1 section, 2 switch, 3 copyable text, 4 check,
 * 5 simple check, 6 link text, 7 single row, 8 row with a start image, 9 seek bar, 10 section
 * with a divider, 11 package, 12 no package). A change to a shown value rebinds its row.
 */
public class X35SettingItem extends BaseObservable implements MultiItemEntity {

    /** The right text's default colour; the camouflage style swaps exactly this value. */
    public static final int DEFAULT_RIGHT_TEXT_COLOR = 2133472830;

    /**
     * Fixed at construction and read by the multi-item adapter to pick the layout, so switching a
     * row's layout means building a new item.
     */
    private final int itemType;
    private String title;
    private String subtitle;
    private String rightText;
    /**
     * Starts at the default colour; only withRightTextColor replaces it.
     */
    private int rightTextColor = DEFAULT_RIGHT_TEXT_COLOR;
    private boolean largeRightText;
    private boolean checked;
    /**
     * Checkable, clickable and arrow start true, so a row has all three until a setter turns one
     * off.
     */
    private boolean checkable = true;
    private boolean clickable = true;
    private boolean showArrow = true;
    private float alpha = 1.0f;
    private String itemTag;
    private String bubbleText;
    private CharSequence spannableString;
    private int progress;
    private int itemStartImg = -1;
    private String imgItemStartDec;
    private int imgItemBgColor = -1;

    /**
     * Title is the only text required; other fields keep their defaults until chained with-calls
     * set them.
     */
    public X35SettingItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // notifyChange, not notifyPropertyChanged, so all of the row's bindings are re-evaluated,
        // not only the title.
        notifyChange();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public X35SettingItem withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyChange();
        return this;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        notifyChange();
    }

    public X35SettingItem withRightText(String rightText) {
        // Delegates to setRightText so the chained and plain forms share one notification path.
        setRightText(rightText);
        return this;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public X35SettingItem withRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        notifyChange();
        return this;
    }

    public boolean isLargeRightText() {
        return largeRightText;
    }

    /**
     * Returns this like the with-methods, but sends no change notice, so a bound view is not told
     * of the new size.
     */
    public X35SettingItem setLargeRightText(boolean largeRightText) {
        this.largeRightText = largeRightText;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChange();
    }

    public X35SettingItem withChecked(boolean checked) {
        // Delegates so the check change notifies just as setChecked does.
        setChecked(checked);
        return this;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyChange();
    }

    public boolean isClickable() {
        return clickable;
    }

    public X35SettingItem withClickable(boolean clickable) {
        this.clickable = clickable;
        notifyChange();
        return this;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public X35SettingItem withShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        notifyChange();
        return this;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        notifyChange();
    }

    public String getItemTag() {
        return itemTag;
    }

    public X35SettingItem withItemTag(String itemTag) {
        this.itemTag = itemTag;
        // Tag and bubble text send no change notice when set.
        return this;
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public X35SettingItem withBubbleText(String bubbleText) {
        this.bubbleText = bubbleText;
        return this;
    }

    /** The link row's text with its spans; the title when none was given. */
    public CharSequence getSpannableString() {
        // A link row built with only its title shows that plain title; withSpannableString(null)
        // brings back this fallback.
        return spannableString != null ? spannableString : title;
    }

    public X35SettingItem withSpannableString(CharSequence spannableString) {
        this.spannableString = spannableString;
        notifyChange();
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public X35SettingItem withProgress(int progress) {
        // Stored as given, with no range check here.
        this.progress = progress;
        notifyChange();
        return this;
    }

    public int getItemStartImg() {
        return itemStartImg;
    }

    public X35SettingItem withItemStartImg(int itemStartImg) {
        // The start-image fields, with its description and background colour, keep -1 or null
        // until set and send no change notice.
        this.itemStartImg = itemStartImg;
        return this;
    }

    public String getImgItemStartDec() {
        return imgItemStartDec;
    }

    public X35SettingItem withImgItemStartDec(String imgItemStartDec) {
        this.imgItemStartDec = imgItemStartDec;
        return this;
    }

    public int getImgItemBgColor() {
        return imgItemBgColor;
    }

    public X35SettingItem withImgItemBgColor(int imgItemBgColor) {
        this.imgItemBgColor = imgItemBgColor;
        return this;
    }
}
