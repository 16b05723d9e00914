package com.dalvafen.http.pojo.cloud;

/**
 * The cloud-promotion slot of a device with a card but no cloud service: the pictures of the
 * alert message page and list, in the slot's language.
 */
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
