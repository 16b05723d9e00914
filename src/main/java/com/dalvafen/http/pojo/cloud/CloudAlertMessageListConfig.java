/*
 * Serializable configuration for the cloud alert message list: a visibility flag, an activeAd
 * string and two nested sections, each with its own flag and ConfigLanguageText. MessageConfig
 * carries item text and an image address, and FloatingAdConfig carries ad text and a button label.
 * The outer class exposes only getters, and any section may be null, which the getters pass
 * through as is. Within each section the text getters read through to the language object and
 * return null when it is missing.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

public class CloudAlertMessageListConfig implements Serializable {
    private boolean isShow;
    private String activeAd;
    /**
     * Returned unchanged by getMessageConfig, so callers must handle null before reading item
     * text.
     */
    private MessageConfig messageConfig;

    private FloatingAdConfig floatingAdConfig;


    public boolean isShow() {
        return isShow;
    }

    public String getActiveAd() {
        return activeAd;
    }

    public MessageConfig getMessageConfig() {
        return messageConfig;
    }

    public FloatingAdConfig getFloatingAdConfig() {
        return floatingAdConfig;
    }

    @Override
    public String toString() {
        return "CloudAlertMessageListConfig{" +
                "isShow=" + isShow +
                ", activeAd='" + activeAd + '\'' +
                ", messageConfig=" + messageConfig +
                ", floatingAdConfig=" + floatingAdConfig +
                '}';
    }

    /**
     * 消息
     */
    public static class MessageConfig implements Serializable {
        /**
         * Has a getter but no setter, unlike language, which can be replaced through setLanguage.
         */
        private boolean isShow;

        /**
         * 多语言
         */
        private ConfigLanguageText language;
        /**
         * 图片地址
         */
        private String imageUrl;


        public ConfigLanguageText getLanguage() {
            return language;
        }

        public void setLanguage(ConfigLanguageText language) {
            this.language = language;
        }

        public String getItemTitle(){
            if (language==null){
                return null;
            }
            return language.getItemTitle();
        }

        public String getItemDes(){
            if (language==null){
                return null;
            }
            return language.getItemDes();
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * toString prints only language and imageUrl and leaves out isShow.
         */
        @Override
        public String toString() {
            return "MessageConfig{" +
                    "language=" + language +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }
    }

    /**
     * 悬浮广告
     */
    public static class FloatingAdConfig implements Serializable {
        private boolean isShow;
        private ConfigLanguageText language;

        public ConfigLanguageText getLanguage() {
            return language;
        }

        public void setLanguage(ConfigLanguageText language) {
            this.language = language;
        }

        public boolean isShow() {
            return isShow;
        }


        /**
         * The ad title, ad description and button text all come from the same language object, and
         * each falls back to null when it is missing.
         */
        public String getAdTitle(){
            if (language==null){
                return null;
            }
            return language.getAdTitle();
        }

        public String getAdDes(){
            if (language==null){
                return null;
            }
            return language.getAdDes();
        }

        public String getButtonText(){
            if (language==null){
                return null;
            }
            return language.getButtonText();
        }

        @Override
        public String toString() {
            return "FloatingAdConfig{" +
                    "isShow=" + isShow +
                    ", language=" + language +
                    '}';
        }
    }

}
