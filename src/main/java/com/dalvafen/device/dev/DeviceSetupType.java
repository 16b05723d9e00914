package com.dalvafen.device.dev;

/** The ways of adding a device; each has its step table in TaskCollections. */
public enum DeviceSetupType {
    COMMON, BLUETOOTH, MONOPOLY, GATEWAY, TABLENVR, WIRED, GEN_NICK, SERVER, IP, ID, LAN, SHAKE,
    GROUP, SYNC_TEMP, QR, CLOUD_CARD, MONOPOLY_SESSION_P2P, MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P
}
