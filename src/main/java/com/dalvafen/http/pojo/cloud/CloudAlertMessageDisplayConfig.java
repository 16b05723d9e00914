/*
 * Serializable holder for how a cloud alert message is shown: two visibility flags plus a
 * ConfigLanguageText with the localized strings. getDisplayText and getButtonText read through to
 * that text object and return null when it is absent, so callers need no separate null check on
 * language.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

public class CloudAlertMessageDisplayConfig implements Serializable {
    private boolean isShow;
    private boolean isShowPlayBack;
    private ConfigLanguageText language;

    public ConfigLanguageText getLanguage() {
        return language;
    }

    public void setLanguage(ConfigLanguageText language) {
        this.language = language;
    }

    public boolean isShowPlayBack() {
        return isShowPlayBack;
    }

    public void setShowPlayBack(boolean showPlayBack) {
        isShowPlayBack = showPlayBack;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getDisplayText(){
        if (language==null){
            return null;
        }
        return language.getDisplayText();
    }

    public String getButtonText(){
        if (language==null){
            return null;
        }
        return language.getButtonText();
    }

    /**
     * Prints language through its own toString, or null when it is unset.
     */
    @Override
    public String toString() {
        return "CloudAlertMessageDisplayConfig{" +
                "isShow=" + isShow +
                ", isShowPlayBack=" + isShowPlayBack +
                ", language=" + language +
                '}';
    }
}
