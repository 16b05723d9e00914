package com.dalvafen.http.pojo.device;

/**
 * A 4G card's state.
 */
public class SimCardInfo {
    /** How a card state is told to the user. */
    public static class TipsType {
        public static final String ONLY_TIPS = "only_tips";
    }
}
