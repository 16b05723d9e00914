package com.dalvafen.bussiness.utils;

/** Device id forms. */
public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    /** The numeric (Esee) id within a device id, e.g. "ID:123456789" gives "123456789"; null when none. */
    public static String toEseeId(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        String id = deviceId.trim();
        int colon = id.lastIndexOf(':');
        id = colon >= 0 ? id.substring(colon + 1).trim() : id;
        return !id.isEmpty() && id.matches("\\d+") ? id : null;
    }
}
