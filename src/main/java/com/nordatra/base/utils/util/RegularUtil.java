package com.nordatra.base.utils.util;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public final class RegularUtil {
    private static final Pattern MAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** A mainland China mobile number. */
    private static final Pattern CN_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Any other national number: E.164 allows 15 digits with the country code. */
    private static final Pattern PHONE = Pattern.compile("^\\d{4,14}$");

    private RegularUtil() {
    }

    public static boolean checkMailFormat(String mail) {
        return mail != null && MAIL.matcher(mail.trim()).matches();
    }

    /**
     * @param areaCode the country calling code, with or without "+"
     * @param number   the national number
     */
    public static boolean isPhoneNumber(String areaCode, String number) {
        if (number == null) {
            return false;
        }
        String code = areaCode == null ? "" : areaCode.replace("+", "").trim();
        return ("86".equals(code) ? CN_PHONE : PHONE).matcher(number.trim()).matches();
    }
}
