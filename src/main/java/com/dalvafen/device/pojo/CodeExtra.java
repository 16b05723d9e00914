package com.dalvafen.device.pojo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The extra part of a device's QR code: what an add-device scan reads besides the device id.
 */
public class CodeExtra {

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
