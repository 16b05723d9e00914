package com.dalvafen.http.pojo.device;

/** The add-device feedback slot's content: where a user who could not add a device is sent. */
public class AddDeviceFeedbackInfo {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "AddDeviceFeedbackInfo{title='" + title + "', url='" + url + "'}";
    }
}
