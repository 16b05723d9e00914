package com.dalvafen.http.pojo.device;

/**
 * A 4G card's state: its ICCID, its status (0 unknown, 1 normal, 2 can be activated, 3 locked,
 * 4 invalid, 5 testable) and its data in MB (the whole and what is left).
 */
public class SimCardInfo {
    private String iccid;
    private int status;
    private float all_flow;
    private float left_flow;

    public String getIccid() {
        return iccid;
    }

    public int getStatus() {
        return status;
    }

    public float getAll_flow() {
        return all_flow;
    }

    public float getLeft_flow() {
        return left_flow;
    }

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
