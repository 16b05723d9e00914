package com.dalvafen.http.pojo.device;

/**
 * A 4G card's state.
 */
public class SimCardInfo {
    /** How a card state is told to the user. */
    public static class TipsType {
        public static final String ONLY_TIPS = "only_tips";
    }

    /** A WeChat mini program (its id and page) that serves the card. */
    public static class MiniProgramConfig {
        private Config config;

        public Config getConfig() {
            return config;
        }

        public static class Config {
            private String id;
            private String path;

            public String getId() {
                return id;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
