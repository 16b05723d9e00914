package com.bradelor.moduleperson.pojo;

/**
 * A picture or video saved on the phone, as a grid cell shows it (checked in select mode).
 */
public class LocalResourceInfo {
    private String filePath;
    private boolean image;
    private long videoDuration;
    private boolean selectMode;
    private boolean checked;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    /** The video's length in milliseconds. */
    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
