package com.dalvafen.http.pojo.device;

/**
 * The add-device feedback slot's content: its title and the page it links to.
 */
public class AddDeviceFeedbackInfo {

    private String title;
    private String link;
    private Params params;
    private Language language;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public Params getParams() {
        return params;
    }

    public Language getLanguage() {
        return language;
    }

    /** When the slot shows: after this many failed adds of one device. */
    public static class Params {
        private int totalFailCount;

        public int getTotalFailCount() {
            return totalFailCount;
        }
    }

    /** The feedback page in the user's language. */
    public static class Language {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
