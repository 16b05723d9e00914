package com.dalvafen.http.pojo.device;

import java.util.Map;

/**
 * The texts of the security-level tip of the live view (high, middle, low level), by language,
 * and its icon.
 */
public class SecurityLevelContentValue {

    private Map<String, String> high_level;
    private Map<String, String> middle_level;
    private Map<String, String> low_level;
    private String icon_url;

    public String getHighLevelText(String language) {
        return high_level == null ? null : high_level.get(language);
    }

    public String getMiddleLevelText(String language) {
        return middle_level == null ? null : middle_level.get(language);
    }

    public String getLowLevelText(String language) {
        return low_level == null ? null : low_level.get(language);
    }

    public String getIcon_url() {
        return icon_url;
    }
}
