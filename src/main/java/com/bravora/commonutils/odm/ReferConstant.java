package com.bravora.commonutils.odm;

/**
 * Where a page was opened from: the extra REFER_FROM carries the referTag of the entry that led to
 * the cloud store.
 */
public class ReferConstant {

    public static final String REFER_FROM = "refer_from";

    /**
     * Entries that open the cloud store (version 03); the tag is the name without "REFER_", in
     * lower case.
     */
    public enum CloudStoreV03 {
        REFER_ALARM_MESSAGE_DETAIL_BANNER,
        REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BANNER,
        REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BUTTON,
        REFER_ALERT_DETAIL_RCP_MESSAGE,
        REFER_ALERT_DETAIL_SAVE_MORE_MESSAGE,
        REFER_ALERT_MESSAGE_DETAIL_BANNER,
        REFER_ALERT_MESSAGE_DETAIL_CAR_CARD,
        REFER_ALERT_MESSAGE_DETAIL_CLOUD_DISPLAY,
        REFER_ALERT_MESSAGE_DETAIL_CLOUD_LIST,
        REFER_ALERT_MESSAGE_DETAIL_COMBO_CARD,
        REFER_ALERT_MESSAGE_DETAIL_FREE_AI_COMBO_TEXT,
        REFER_ALERT_MESSAGE_DETAIL_FREE_AI_SEARCH,
        REFER_ALERT_MESSAGE_DETAIL_FREE_AI_SINGLE_TEXT,
        REFER_ALERT_MESSAGE_DETAIL_HUMAN_CARD,
        REFER_ALERT_MESSAGE_DETAIL_PACKAGE_CARD,
        REFER_ALERT_MESSAGE_DETAIL_PET_CARD,
        REFER_ALERT_MESSAGE_DETAIL_SEARCH_BOX,
        REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT,
        REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE,
        REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT,
        REFER_CARD_PLAYBACK_ERROR_PAGE_FREE,
        REFER_CLOUD_DISPLAY_SERVICE_MANAGER_EXTENDED_USE_BUTTON,
        REFER_COULD_SERVER_MANAGER,
        REFER_DATA_LIMIT_TIP,
        REFER_MESSAGE_BUY_CLOUD_TO_CHECK_SEVEN_DAY,
        REFER_PLAYBACK_DEVICE_NO_TF_CARD_BUTTON,
        REFER_PLAYBACK_DEVICE_OFFLINE_BUTTON;

        public final String referTag;

        CloudStoreV03() {
            referTag = name().substring("REFER_".length()).toLowerCase(java.util.Locale.ROOT);
        }
    }
}
