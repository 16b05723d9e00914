package com.dalvafen.http.pojo.cloud;

/** The prompts for a device with a card but no cloud: display config and floating ad, one language. */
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
