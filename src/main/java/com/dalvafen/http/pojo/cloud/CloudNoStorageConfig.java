package com.dalvafen.http.pojo.cloud;

/** The prompts for a device without card and cloud (or a new user's): display and list configs, one language. */
public class CloudNoStorageConfig {
    private ConfigLanguageText language;
    private CloudAlertMessageDisplayConfig displayConfig;
    private CloudAlertMessageListConfig listConfig;

    public ConfigLanguageText getLanguage() {
        return language;
    }

    public CloudAlertMessageDisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public CloudAlertMessageListConfig getListConfig() {
        return listConfig;
    }
}
