package com.bravora.modulemain.pojo;

/**
 * One privacy mask of a device: its rectangle as shares (0..1) of the picture's width and height,
 * and whether the user is editing it.
 */
public class PrivacyMaskInfo {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private boolean editing;

    public PrivacyMaskInfo(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
