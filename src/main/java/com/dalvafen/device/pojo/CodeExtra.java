package com.dalvafen.device.pojo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a device's code tells of it besides its id: its type and its abilities (bit flags).
 */
public class CodeExtra implements Serializable {
    public static final int ABILITY_4G = 1;
    public static final int ABILITY_MULTI_NET = 1 << 1;
    public static final int ABILITY_CLOUD_SIM_MATCH = 1 << 2;
    public static final int ABILITY_APN_QR_PAIR_MATCH = 1 << 3;
    public static final int ABILITY_BLE_MATCH = 1 << 4;

    private int deviceType;
    private int abilities;

    public CodeExtra(int deviceType, int abilities) {
        this.deviceType = deviceType;
        this.abilities = abilities;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public boolean hasAbility4G() {
        return (abilities & ABILITY_4G) != 0;
    }

    public boolean hasAbilityMultiNet() {
        return (abilities & ABILITY_MULTI_NET) != 0;
    }

    public boolean hasAbilityCloudSimMatch() {
        return (abilities & ABILITY_CLOUD_SIM_MATCH) != 0;
    }

    /** The device can take its APN settings from a QR code. */
    public boolean hasAbilityAPNQRPairMatch() {
        return (abilities & ABILITY_APN_QR_PAIR_MATCH) != 0;
    }

    /** The device speaks BLE (and so can hand over its logs). */
    public boolean hasAbilityBleMatch() {
        return (abilities & ABILITY_BLE_MATCH) != 0;
    }

    /**
     * The text of a device's QR code: its id, its code type (e.g. 49 a camera, 55 a gateway) and
     * the code's version.
     */
    public static String genExtraCodeWithParams(String uid, int codeType, int version) {
        try {
            return new JSONObject().put("id", uid).put("type", codeType).put("ver", version).toString();
        } catch (JSONException e) {
            return uid;
        }
    }
}
