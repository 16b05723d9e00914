package com.dalvafen.http.pojo.helpcenter;

/**
 * A customer-service entry of the help center: its platform type and source and the
 * platform's configuration (the page to open).
 */
public class AppServiceInfo {

    private int platform_type;
    private int platform_source;
    private PlatformConfig platform_config;

    public int getPlatform_type() {
        return platform_type;
    }

    public int getPlatform_source() {
        return platform_source;
    }

    public PlatformConfig getPlatform_config() {
        return platform_config;
    }

    public static class PlatformConfig {
        private String reqUrl;

        public String getReqUrl() {
            return reqUrl;
        }
    }
}
