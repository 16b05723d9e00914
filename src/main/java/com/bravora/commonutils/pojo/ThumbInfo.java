package com.bravora.commonutils.pojo;

/**
 * A downloaded picture: its local file and MIME type.
 */
public class ThumbInfo {

    private String filePath;
    private String mimeType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
