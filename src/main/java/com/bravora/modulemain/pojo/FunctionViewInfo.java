package com.bravora.modulemain.pojo;

/**
 * One function button of the display screens' control bars (capture, sound, record, ...), by
 * its function id: its icons (normal, pressed, and those of the other style), its text and
 * colour, its size class, whether it hides its text, switches on and off, and takes touches.
 */
public class FunctionViewInfo {

    private final int mId;
    private int mImageResId;
    private int mPressedImageResId;
    private int mOtherStyleImageResId;
    private int mOtherStylePressedImageResId;
    private int mContentResId;
    private int mContentColorResId;
    private int mSize;
    private boolean mHideContent;
    private boolean mSswitch;
    private boolean mTouchEnable = true;
    private String mDesc;

    public FunctionViewInfo(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public FunctionViewInfo setImageResId(int imageResId) {
        mImageResId = imageResId;
        return this;
    }

    public int getPressedImageResId() {
        return mPressedImageResId;
    }

    public FunctionViewInfo setPressedImageResId(int pressedImageResId) {
        mPressedImageResId = pressedImageResId;
        return this;
    }

    public FunctionViewInfo setOtherStyleImageResId(int resId) {
        mOtherStyleImageResId = resId;
        return this;
    }

    public FunctionViewInfo setOtherStylePressedImageResId(int resId) {
        mOtherStylePressedImageResId = resId;
        return this;
    }

    public int getContentResId() {
        return mContentResId;
    }

    public FunctionViewInfo setContentResId(int contentResId) {
        mContentResId = contentResId;
        return this;
    }

    public FunctionViewInfo setContentColorResId(int contentColorResId) {
        mContentColorResId = contentColorResId;
        return this;
    }

    public FunctionViewInfo setSize(int size) {
        mSize = size;
        return this;
    }

    public boolean isHideContent() {
        return mHideContent;
    }

    public FunctionViewInfo setHideContent(boolean hideContent) {
        mHideContent = hideContent;
        return this;
    }

    /** Whether the button switches between on (pressed icon) and off. */
    public boolean isSswitch() {
        return mSswitch;
    }

    public FunctionViewInfo setSswitch(boolean sswitch) {
        mSswitch = sswitch;
        return this;
    }

    public boolean isTouchEnable() {
        return mTouchEnable;
    }

    public FunctionViewInfo setTouchEnable(boolean touchEnable) {
        mTouchEnable = touchEnable;
        return this;
    }

    public String getDesc() {
        return mDesc;
    }

    public FunctionViewInfo setDesc(String desc) {
        mDesc = desc;
        return this;
    }
}
