package com.bravora.modulemain.pojo;

/**
 * One row of a settings list (SettingItemRecyclerAdapter): a header, a row that can be checked
 * (its success icon), or a row with an edit field and a unit.
 */
public class SettingItemInfo {

    private final int type;
    private final String title;
    private String content;
    private boolean successIcon;
    private boolean showArrow;
    private String editHint;
    private String unit;
    private CharSequence editContent = "";

    public SettingItemInfo(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Whether the row shows its check mark. */
    public boolean isSuccessIcon() {
        return successIcon;
    }

    public void setSuccessIcon(boolean successIcon) {
        this.successIcon = successIcon;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public String getEditHint() {
        return editHint;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /** What was typed in the row's edit field. */
    public CharSequence getEditContent() {
        return editContent;
    }

    public void setEditContent(CharSequence editContent) {
        this.editContent = editContent;
    }
}
