package com.dalvafen.bussiness.ad;

/**
 * Stand-in (plain): where an ad would show, with its name in the ad log.
 */
public enum AdScene {
    DEV_LIST_NATIVE_DEFAULT("dev_list_native", "native"),
    NATIVE_DEDUCTION_REWARD("native_deduction_reward", "reward"),
    INTER_DEDUCTION_REWARD("inter_deduction_reward", "reward"),
    POPUP_WINDOW_DEDUCTION_REWARD("popup_deduction_reward", "reward"),
    UNKNOW_REWARD("unknow_reward", "reward"),
    SPLASH_COLD_START("splash_cold_start", "splash"),
    SPLASH_HOT_START("splash_hot_start", "splash");

    private final String scene;
    private final String trackerAdTypeName;

    AdScene(String scene, String trackerAdTypeName) {
        this.scene = scene;
        this.trackerAdTypeName = trackerAdTypeName;
    }

    public String getScene() {
        return scene;
    }

    public String getTrackerAdTypeName() {
        return trackerAdTypeName;
    }
}
