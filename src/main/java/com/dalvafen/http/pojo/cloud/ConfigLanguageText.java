package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

/**
 * The texts of a cloud-promotion configuration in the user's language: the picture's text and
 * button, the list item's title and description, and the floating ad's title and description.
 */
public class ConfigLanguageText implements Serializable {

    private String displayText;
    private String buttonText;
    private String itemTitle;
    private String itemDes;
    private String adTitle;
    private String adDes;

    public String getDisplayText() {
        return displayText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemDes() {
        return itemDes;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDes() {
        return adDes;
    }
}
