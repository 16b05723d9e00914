package com.nordatra.base.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /** The UTF-8 bytes of the text, Base64 encoded on one line. */
    public static String encodeBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
