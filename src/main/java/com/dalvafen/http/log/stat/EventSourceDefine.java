/*
 * Event-source names are kept as String fields of an interface, which Java makes public, static
 * and final. Being compile-time constants, they are copied into each class that reads them, so a
 * changed value reaches a caller only once that caller is compiled again. The fields hold no state
 * and are listed in alphabetical order of their names.
 */
package com.dalvafen.http.log.stat;

/**
 * Sources of the stat events that NewAliStatLog reports; each value is the name in lower case.
 */
public interface EventSourceDefine {
    /**
     * The value, not the field name, is the text that is reported, so renaming a field leaves the
     * event unchanged, while editing its text starts a new event name.
     */
    String ADD_REGION_MISMATCH = "add_region_mismatch";
    String AI_ALERTS_BANNER_CLICK = "ai_alerts_banner_click";
    String AI_ALERTS_BANNER_EXPOSURE = "ai_alerts_banner_exposure";
    String AI_SOURCE_AI_RECOGNITION_ACCURACY_FEEDBACK = "ai_source_ai_recognition_accuracy_feedback";
    String AI_SOURCE_AI_TYPE_MESSAGE_FILTER_CLICK = "ai_source_ai_type_message_filter_click";
    String AI_SOURCE_AI_TYPE_MESSAGE_FILTER_EXPOSURE = "ai_source_ai_type_message_filter_exposure";
    String AI_SOURCE_CLICK_QUESTIONS = "ai_source_click_questions";
    String ALARM_CLICK_BTN = "alarm_click_btn";
    String BUILTIN_PLAYBACK_REDEEM = "builtin_playback_redeem";
    String CARDREPLAY_CLICK_BTN = "cardreplay_click_btn";
    String CARDREPLAY_LOAD = "cardreplay_load";
    String CLOUDREPLAY_LOAD = "cloudreplay_load";
    String DATA_TRAFFIC_TF_CARD_DOWNLOAD = "data_traffic_tf_card_download";
    String DEVICELIST_CLICK_FREEAI = "devicelist_click_freeai";
    String DEVICELIST_SHOW_FREEAI = "devicelist_show_freeai";
    String DEVICE_LIST_CARD_SHOW_SHARE = "device_list_card_show_share";
    String DEVICE_SETTINGS_BUTTON_CLICK = "device_settings_button_click";
    String DEVICE_SHARE_CLICK_OTHER_SHARE_WAY = "device_share_click_other_share_way";
    String DEVICE_SHARE_CLICK_SEND_INVITATION = "device_share_click_send_invitation";
    String EQUIPMENTCARD_CLICK_CLOUDSTORAGE = "equipmentcard_click_cloudstorage";
    String EQUIPMENTCARD_SHOW_AIALARM = "equipmentcard_show_aialarm";
    String EQUIPMENTCARD_SHOW_AICLICK = "equipmentcard_show_aiclick";
    String EQUIPMENTCARD_SHOW_CLOUDSTORAGE = "equipmentcard_show_cloudstorage";
    String HELPPAGE_CLICK_BTN = "helppage_click_btn";
    String HELPPAGE_SHOW_BTN = "helppage_show_btn";
    String HOMEPAGE_CLICK_BOTTOM_BANNER = "homepage_click_bottom_banner";
    String HOMEPAGE_SHOW_BOTTOM_BANNER = "homepage_show_bottom_banner";
    String HOMEPAGE_SHOW_FESTIVALBANNER = "homepage_show_festivalbanner";
    String HOMEPAGE_SHOW_TOPBANNER = "homepage_show_topbanner";
    String LOG_SOURCE_LIST_CLOUD_ICON = "log_source_list_cloud_icon";
    /**
     * These four names, and SEARCHRESULTCLICK, run their words together with no underscore, and
     * each value follows its field name exactly, in lower case.
     */
    String MASSAGECARDCLICK = "massagecardclick";
    String MASSAGECARDEXPOSURE = "massagecardexposure";
    String MASSAGELISTSEARCHCLICK = "massagelistsearchclick";
    String MASSAGELISTSEARCHEXPOSURE = "massagelistsearchexposure";
    String MASSAGELISTSEARCHRESULT = "massagelistsearchresult";
    String MSGCARD_CLICK_FREEAITEXT = "msgcard_click_freeaitext";
    String MSGCARD_SHOW_FREEAITEXT = "msgcard_show_freeaitext";
    String MSG_CLICK_FREEAITEXT = "msg_click_freeaitext";
    String MSG_CLICK_SEARCH_FREEAI = "msg_click_search_freeai";
    String MSG_SHOW_FREEAITEXT = "msg_show_freeaitext";
    String MSG_SHOW_SEARCH_FREEAI = "msg_show_search_freeai";
    String PREVIEW_CLICK_SECURITYLEVEL = "preview_click_securitylevel";
    String PREVIEW_SHOW_SECURITYLEVEL = "preview_show_securitylevel";
    String RATE_CLICK_COPY_EMAIL = "rate_click_copy_email";
    String RATE_LOAD_COPY_EMAIL_PAGE = "rate_load_copy_email_page";
    String SEARCHRESULTCLICK = "searchresultclick";
    /**
     * The power-saving sources come as exposure and exit pairs, one pair for each of the numbers 1
     * and 2 in the name.
     */
    String ST_POWER1_SAVING_EXIT = "st_power1_saving_exit";
    String ST_POWER1_SAVING_EXPOSURE = "st_power1_saving_exposure";
    String ST_POWER2_SAVING_EXIT = "st_power2_saving_exit";
    String ST_POWER2_SAVING_EXPOSURE = "st_power2_saving_exposure";
    String WECHAT_CALL_BANNER_SHOW = "wechat_call_banner_show";
    /**
     * A new source is added as another String field in its alphabetical place, with its value set
     * to the field name in lower case. This keeps every value distinct, because the field names
     * are distinct.
     */
    String WECHAT_LOAD_BANNER = "wechat_load_banner";
}
