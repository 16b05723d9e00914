package com.dalvafen.modulelist.helper.wrapper;

/**
 * The AI service's settings for the app: the longest AI search text (0: no limit).
 */
public class AIServiceHelper {
    private static final AIServiceHelper INSTANCE = new AIServiceHelper();
    private int mLimitText;

    public static AIServiceHelper getInstance() {
        return INSTANCE;
    }

    public int getLimitText() {
        return mLimitText;
    }
}
