/*
 * Holds the fixed, ordered step lists for each device setup flow and hands out one entry at a time
 * through getStep. Most tables are two-column rows that pair a DeviceSetupTag with an int progress
 * value, which is autoboxed to Integer. The rest are plain tag arrays with no progress value.
 * getStep picks a table from the DeviceSetupType and returns either the tag or its value as an
 * Object, so callers must cast. Several types share a table: GATEWAY and TABLENVR use one, and ID
 * and LAN use another.
 */
package com.dalvafen.device.task;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;

/**
 * Everything here is static. The shown code only reads the arrays and never writes to them, so row
 * order is the step order that getStep reports for increasing index values.
 */
public final class TaskCollections {

    /**
     * Each row is {tag, progress}, and the progress values rise from 0 to 100. Row 3 is
     * {SEND_WIFI_INFO_TO_DEVICE, 35}, so getStep(COMMON, 3, 1) returns Integer 35. The table has
     * 15 rows, so index 15 and above yields null.
     */
    private static final Object[][] COMMON_SETUP_STEPS = {
            {DeviceSetupTag.GET_DEVICE_LIST, 0},
            {DeviceSetupTag.CONNECT_DEVICE_AP, 12},
            {DeviceSetupTag.SEARCH_DEVICE_1, 18},
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE, 35},
            {DeviceSetupTag.WAIT_FOR_CONNECT_WIFI_AUTO, 38},
            {DeviceSetupTag.SHOW_CONNECT_WIFI, 40},
            {DeviceSetupTag.CONNECT_USER_WIFI, 45},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 52},
            {DeviceSetupTag.GET_TUTK_BOND, 54},
            {DeviceSetupTag.GET_APP_ADD_MODE, 57},
            {DeviceSetupTag.CONNECT_DEVICE_2, 62},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 65},
            {DeviceSetupTag.SHOW_PASSWORD_INPUT, 66},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 70},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * Compared with COMMON, this list adds CHECK_NICK_EXIST after SEARCH_DEVICE_1 and
     * SEARCH_DEVICE_ON_SERVER before CONNECT_DEVICE_2. It drops GET_TUTK_BOND and
     * SHOW_PASSWORD_INPUT.
     */
    private static final Object[][] MONOPOLY_SETUP_STEPS = {
            {DeviceSetupTag.GET_DEVICE_LIST, 0},
            {DeviceSetupTag.CONNECT_DEVICE_AP, 12},
            {DeviceSetupTag.SEARCH_DEVICE_1, 18},
            {DeviceSetupTag.CHECK_NICK_EXIST, 35},
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE, 40},
            {DeviceSetupTag.WAIT_FOR_CONNECT_WIFI_AUTO, 45},
            {DeviceSetupTag.SHOW_CONNECT_WIFI, 48},
            {DeviceSetupTag.CONNECT_USER_WIFI, 50},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 58},
            {DeviceSetupTag.GET_APP_ADD_MODE, 66},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 70},
            {DeviceSetupTag.CONNECT_DEVICE_2, 75},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 78},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 80},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * Seven rows, starting with the Bluetooth scan at 0 rather than a device list or AP connection
     * step. Any index from 7 upward returns null.
     */
    private static final Object[][] BLUETOOTH_SETUP_STEPS = {
            {DeviceSetupTag.SCAN_BT_DEVICE, 0},
            {DeviceSetupTag.CONNECT_BLUETOOTH, 10},
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE_BY_BT, 30},
            {DeviceSetupTag.GET_APP_ADD_MODE, 50},
            {DeviceSetupTag.CONNECT_DEVICE_2, 80},
            {DeviceSetupTag.SET_PWD_TO_DEVICE, 90},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * Used for both GATEWAY and TABLENVR. The list starts at THIRD_DEVICE_PARAMS_V2 with no Wi-Fi
     * or AP steps.
     */
    private static final Object[][] GATEWAY_SETUP_STEPS = {
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 0},
            {DeviceSetupTag.GET_APP_ADD_MODE, 10},
            {DeviceSetupTag.CONNECT_DEVICE_2, 20},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 30},
            {DeviceSetupTag.SHOW_PASSWORD_INPUT, 40},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 60},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * This is a one-dimensional table, so getStep ignores tagIndex and returns the tag itself.
     * Even getStep(GEN_NICK, 2, 1) returns CHECK_NICK_EXIST, never a number.
     */
    private static final DeviceSetupTag[] GEN_NICK_SETUP_STEPS = {
            DeviceSetupTag.GET_DEVICE_LIST,
            DeviceSetupTag.GET_PRIVATE_INFO,
            DeviceSetupTag.CHECK_NICK_EXIST,
    };

    /**
     * Starts with the same three steps as GEN_NICK_SETUP_STEPS, then adds four server-side steps
     * after them.
     */
    private static final DeviceSetupTag[] SERVER_SETUP_STEPS = {
            DeviceSetupTag.GET_DEVICE_LIST,
            DeviceSetupTag.GET_PRIVATE_INFO,
            DeviceSetupTag.CHECK_NICK_EXIST,
            DeviceSetupTag.REMOVE_SHARE_DEVICE,
            DeviceSetupTag.ADD_TO_SERVER,
            DeviceSetupTag.MODIFY_ON_SERVER,
            DeviceSetupTag.DEVICE_CLOUD_PROMOTION,
    };

    /**
     * Shared by the ID and LAN types. Progress starts at 7 instead of 0. CONNECT_DEVICE_2 and
     * CONNECT_DEVICE_2_OLD sit in adjacent rows at 63 and 66.
     */
    private static final Object[][] ID_SETUP_STEPS = {
            {DeviceSetupTag.CHECK_ID_FORMAT, 7},
            {DeviceSetupTag.GET_DEVICE_LIST, 14},
            {DeviceSetupTag.GET_PRIVATE_INFO, 21},
            {DeviceSetupTag.CHECK_NICK_EXIST, 28},
            {DeviceSetupTag.GET_DEVICE_PRODUCT_INFO, 29},
            {DeviceSetupTag.GET_APP_ADD_MODE, 31},
            {DeviceSetupTag.GET_DEVICE_INFO_V2, 37},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 43},
            {DeviceSetupTag.CONFIG_APN_BY_BLE, 58},
            {DeviceSetupTag.CONNECT_DEVICE_2, 63},
            {DeviceSetupTag.CONNECT_DEVICE_2_OLD, 66},
            {DeviceSetupTag.REMOVE_SHARE_DEVICE, 70},
            {DeviceSetupTag.SET_PWD_TO_DEVICE, 75},
            {DeviceSetupTag.ADD_TO_SERVER, 78},
            {DeviceSetupTag.MODIFY_ON_SERVER, 84},
            {DeviceSetupTag.SYNCHRONIZE_BINDING_STATUS, 88},
            {DeviceSetupTag.DEVICE_CLOUD_PROMOTION, 100},
    };

    /**
     * Six tag-only steps. Both format checks come before any list lookup.
     */
    private static final DeviceSetupTag[] IP_SETUP_STEPS = {
            DeviceSetupTag.CHECK_IP_FORMAT,
            DeviceSetupTag.GET_DEVICE_LIST,
            DeviceSetupTag.GET_PRIVATE_INFO,
            DeviceSetupTag.CHECK_IP_EXIST,
            DeviceSetupTag.CHECK_NICK_EXIST,
            DeviceSetupTag.SET_PRIVATE_INFO,
    };

    /**
     * Tag-only list. Its first step is the AP connection, and it includes CONNECT_WIFI_Q and
     * CONNECT_DEVICE_1.
     */
    private static final DeviceSetupTag[] SHAKE_SETUP_STEPS = {
            DeviceSetupTag.CONNECT_DEVICE_AP,
            DeviceSetupTag.CONNECT_WIFI_Q,
            DeviceSetupTag.SEARCH_DEVICE_1,
            DeviceSetupTag.CONNECT_DEVICE_1,
            DeviceSetupTag.GET_DEVICE_SETUP_INFO,
            DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO,
    };

    /**
     * Tag-only steps for groups rather than devices.
     */
    private static final DeviceSetupTag[] GROUP_SETUP_STEPS = {
            DeviceSetupTag.GET_GROUP_LIST,
            DeviceSetupTag.CHECK_GP_NAME_EXIST,
            DeviceSetupTag.ADD_GP_TO_SERVER,
            DeviceSetupTag.MODIFY_GP_ON_SERVER,
    };

    /**
     * Tag-only list with three steps. ADD_TO_SERVER comes before DELETE_TEMP_DEVICE.
     */
    private static final DeviceSetupTag[] SYNC_TEMP_SETUP_STEPS = {
            DeviceSetupTag.GET_TEMP_DEVICE_LIST,
            DeviceSetupTag.ADD_TO_SERVER,
            DeviceSetupTag.DELETE_TEMP_DEVICE,
    };

    /**
     * Starts directly at SEND_WIFI_INFO_TO_DEVICE with no AP or search step before it. This is the
     * only two-column table that includes ADD_TO_SERVER before the final detail step.
     */
    private static final Object[][] WIRED_SETUP_STEPS = {
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE, 0},
            {DeviceSetupTag.WAIT_FOR_CONNECT_WIFI_AUTO, 10},
            {DeviceSetupTag.SHOW_CONNECT_WIFI, 15},
            {DeviceSetupTag.CONNECT_USER_WIFI, 20},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 30},
            {DeviceSetupTag.GET_APP_ADD_MODE, 38},
            {DeviceSetupTag.GET_TUTK_BOND, 40},
            {DeviceSetupTag.SEARCH_DEVICE_2, 45},
            {DeviceSetupTag.CONFIG_APN_BY_BLE, 50},
            {DeviceSetupTag.CONNECT_DEVICE_2, 55},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 65},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 70},
            {DeviceSetupTag.ADD_TO_SERVER, 90},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * Only four rows. The list ends at GET_APP_ADD_MODE with value 100, not
     * GENERATE_DEVICE_DETAIL_INFO.
     */
    private static final Object[][] QR_SETUP_STEPS = {
            {DeviceSetupTag.GENERATE_PAIR_QRCODE, 10},
            {DeviceSetupTag.QUERY_ID_BY_SESSION, 60},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 65},
            {DeviceSetupTag.GET_APP_ADD_MODE, 100},
    };

    /**
     * Progress starts at 92, so this whole list spans only 92 to 100.
     */
    private static final Object[][] CLOUD_CARD_STEPS = {
            {DeviceSetupTag.CONNECT_DEVICE_2, 92},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 96},
            {DeviceSetupTag.GET_APP_ADD_MODE, 100},
    };

    /**
     * Eight rows. SEARCH_DEVICE_ON_SERVER at 99 is followed by MODIFY_ON_SERVER at 100.
     */
    private static final Object[][] MONOPOLY_SESSION_P2P_STEP = {
            {DeviceSetupTag.GET_DEVICE_LIST, 5},
            {DeviceSetupTag.GET_APP_ADD_MODE, 10},
            {DeviceSetupTag.CONNECT_DEVICE_2, 30},
            {DeviceSetupTag.GENERATE_PAIR_QRCODE, 40},
            {DeviceSetupTag.SEND_SESSION_TO_DEVICE_BY_OPT, 50},
            {DeviceSetupTag.QUERY_ID_BY_SESSION, 60},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 99},
            {DeviceSetupTag.MODIFY_ON_SERVER, 100},
    };

    /**
     * Identical to MONOPOLY_SESSION_P2P_STEP except that CONFIG_APN_BY_BLE is inserted at 20,
     * which gives nine rows.
     */
    private static final Object[][] MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P_STEP = {
            {DeviceSetupTag.GET_DEVICE_LIST, 5},
            {DeviceSetupTag.GET_APP_ADD_MODE, 10},
            {DeviceSetupTag.CONFIG_APN_BY_BLE, 20},
            {DeviceSetupTag.CONNECT_DEVICE_2, 30},
            {DeviceSetupTag.GENERATE_PAIR_QRCODE, 40},
            {DeviceSetupTag.SEND_SESSION_TO_DEVICE_BY_OPT, 50},
            {DeviceSetupTag.QUERY_ID_BY_SESSION, 60},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 99},
            {DeviceSetupTag.MODIFY_ON_SERVER, 100},
    };

    // For two-dimensional tables, tagIndex picks the tag (0) or its progress value (1);
    // one-dimensional tables ignore it. Out-of-range indices yield null.
    public static Object getStep(DeviceSetupType setupType, int index, int tagIndex) {
        // result starts as null, and it stays null when a caught index error occurs or when
        // setupType matches no case.
        Object result = null;
        try {
            // There is no default branch, so any enum constant not listed here returns null. A
            // null setupType throws NullPointerException from the switch itself, and that
            // exception is not caught below.
            switch (setupType) {
                case COMMON:
                    // getStep(COMMON, 14, 0) returns GENERATE_DEVICE_DETAIL_INFO. getStep(COMMON,
                    // 14, 2) throws ArrayIndexOutOfBoundsException, because rows have only two
                    // cells, and the call returns null.
                    result = COMMON_SETUP_STEPS[index][tagIndex];
                    break;
                case BLUETOOTH:
                    result = BLUETOOTH_SETUP_STEPS[index][tagIndex];
                    break;
                case MONOPOLY:
                    result = MONOPOLY_SETUP_STEPS[index][tagIndex];
                    break;
                case GATEWAY:
                // TABLENVR has no body of its own and falls through to the GATEWAY table.
                case TABLENVR:
                    result = GATEWAY_SETUP_STEPS[index][tagIndex];
                    break;
                case WIRED:
                    result = WIRED_SETUP_STEPS[index][tagIndex];
                    break;
                case GEN_NICK:
                    // tagIndex is unused in this branch. An out-of-range index still throws and
                    // ends up as null.
                    result = GEN_NICK_SETUP_STEPS[index];
                    break;
                case SERVER:
                    result = SERVER_SETUP_STEPS[index];
                    break;
                case IP:
                    result = IP_SETUP_STEPS[index];
                    break;
                case ID:
                // LAN falls through to ID and reads the same ID_SETUP_STEPS rows.
                case LAN:
                    result = ID_SETUP_STEPS[index][tagIndex];
                    break;
                case SHAKE:
                    result = SHAKE_SETUP_STEPS[index];
                    break;
                case GROUP:
                    result = GROUP_SETUP_STEPS[index];
                    break;
                case SYNC_TEMP:
                    result = SYNC_TEMP_SETUP_STEPS[index];
                    break;
                case QR:
                    result = QR_SETUP_STEPS[index][tagIndex];
                    break;
                case CLOUD_CARD:
                    result = CLOUD_CARD_STEPS[index][tagIndex];
                    break;
                case MONOPOLY_SESSION_P2P:
                    result = MONOPOLY_SESSION_P2P_STEP[index][tagIndex];
                    break;
                case MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P:
                    result = MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P_STEP[index][tagIndex];
                    break;
            }
        } catch (IndexOutOfBoundsException e) {
            // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so
            // negative or too-large index and tagIndex values both land here. The trace is only
            // printed, and result stays null.
            e.printStackTrace();
        }
        return result;
    }

}
