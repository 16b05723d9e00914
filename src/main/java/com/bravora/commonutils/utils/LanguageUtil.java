package com.bravora.commonutils.utils;

import android.content.Context;

import com.bravora.commonutils.pojo.LanguageComparison;

import java.util.List;
import java.util.Locale;

/**
 * The user's language, as the cloud, the web pages and the devices name it.
 */
public class LanguageUtil {

    public static boolean isZh(Context context) {
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * The system language tag, such as "en-US" or "zh-CN".
     */
    public static String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * The language code the cloud API takes: "zh" for simplified Chinese, "zh-tw" for traditional
     * Chinese (Taiwan, Hong Kong, Macao, or the Hant script), otherwise the language code.
     */
    public static String getCloudLanguage() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            String country = locale.getCountry();
            boolean traditional = "Hant".equals(locale.getScript())
                    || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
            return traditional ? "zh-tw" : "zh";
        }
        return locale.getLanguage();
    }

    /**
     * The name of the region code (such as "US") in the app's language.
     */
    public static String getDisplayCountry(Context context, String regionCode) {
        if (regionCode == null || regionCode.isEmpty()) {
            return "";
        }
        Locale appLocale = context.getResources().getConfiguration().getLocales().get(0);
        return new Locale("", regionCode).getDisplayCountry(appLocale);
    }

    /**
     * The device's name for the system language from the comparison table: the entry of the same
     * language and country, else of the same language, else the table's first entry.
     */
    public static String getLanguageCountry(List<LanguageComparison> table) {
        if (table == null || table.isEmpty()) {
            return null;
        }
        Locale locale = Locale.getDefault();
        LanguageComparison sameLanguage = null;
        for (LanguageComparison item : table) {
            if (locale.getLanguage().equalsIgnoreCase(item.getLanguage())) {
                if (locale.getCountry().equalsIgnoreCase(item.getCountry())) {
                    return item.getValue();
                }
                if (sameLanguage == null) {
                    sameLanguage = item;
                }
            }
        }
        return (sameLanguage != null ? sameLanguage : table.get(0)).getValue();
    }
}
