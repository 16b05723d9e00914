package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

/**
 * The texts of a cloud upsell config in the user's language: the display tip and its button,
 * a message item's title and description, an ad's title and description.
 */
public class ConfigLanguageText implements Serializable {
    private String display_text;
    private String button_text;
    private String item_title;
    private String item_des;
    private String ad_title;
    private String ad_des;

    public String getDisplayText() {
        return display_text;
    }

    public String getButtonText() {
        return button_text;
    }

    public String getItemTitle() {
        return item_title;
    }

    public String getItemDes() {
        return item_des;
    }

    public String getAdTitle() {
        return ad_title;
    }

    public String getAdDes() {
        return ad_des;
    }
}
