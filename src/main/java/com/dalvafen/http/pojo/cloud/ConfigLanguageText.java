package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

/** The texts of a configured cloud prompt, in the app's language: item, ad, button and display texts. */
public class ConfigLanguageText implements Serializable {
    private String itemTitle;
    private String itemDes;
    private String adTitle;
    private String adDes;
    private String buttonText;
    private String displayText;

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

    public String getButtonText() {
        return buttonText;
    }

    public String getDisplayText() {
        return displayText;
    }
}
