package com.dalvafen.http.pojo.device;

/**
 * The add-device feedback slot's content: its title and the page it links to.
 */
public class AddDeviceFeedbackInfo {

    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
