package com.dalvafen.http.pojo.cloud;

/**
 * The cloud-video slot of the alert message page: its picture and floating ad, in the slot's
 * language.
 */
public class CloudVideoAlertConfig {

    private ConfigLanguageText language;
    private CloudAlertMessageDisplayConfig displayConfig;
    private CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig;

    public ConfigLanguageText getLanguage() {
        return language;
    }

    public CloudAlertMessageDisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public CloudAlertMessageListConfig.FloatingAdConfig getFloatingAdConfig() {
        return floatingAdConfig;
    }
}
