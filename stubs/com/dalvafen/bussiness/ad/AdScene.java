/*
 * Each constant pairs an ad placement with two fixed strings, a scene key and a tracker type name;
 * the getters only read them back.
 */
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
    DEV_LIST_NATIVE_SELF_RENDER("dev_list_native_self_render", "native"),
    LOGOUT_NATIVE_DEFAULT("logout_native", "native"),
    LOGOUT_NATIVE_SELF_RENDER("logout_native_self_render", "native"),
    FIRST_PAGE_INTER("first_page_inter", "inter"),
    FIRST_PAGE_INTER_NAT_RENDER("first_page_inter_nat_render", "inter"),
    PERSONAL_CENTER_SHOPPING_CART("personal_center_shopping_cart", "native"),
    SPLASH_COLD_START("splash_cold_start", "splash"),
    SPLASH_HOT_START("splash_hot_start", "splash"),
    ALARM_MESSAGE_NATIVE_DEFAULT("alarm_message_native", "native"),
    ALARM_MESSAGE_NATIVE_SELF_RENDER("alarm_message_native_self_render", "native"),
    ALARM_VIDEO_END_SHOPPING_CART("alarm_video_end_shopping_cart", "banner");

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
