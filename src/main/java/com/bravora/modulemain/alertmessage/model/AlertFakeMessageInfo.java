package com.bravora.modulemain.alertmessage.model;

/**
 * A sample AI message shown to users without AI: its text (a string resource) and picture.
 */
public class AlertFakeMessageInfo {
    private final int content;
    private final int imageId;

    public AlertFakeMessageInfo(int content, int imageId) {
        this.content = content;
        this.imageId = imageId;
    }

    public int getContent() {
        return content;
    }

    public int getImageId() {
        return imageId;
    }
}
