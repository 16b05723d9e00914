package com.bravora.commonutils.odm.round2;

/**
 * General options of the product config: user settings and the ad settings.
 */
public class JAGeneral {

    private UserSettings UserSettings;
    private AdSetting AdSetting;

    public UserSettings getUserSettings() {
        return UserSettings;
    }

    public AdSetting getAdSetting() {
        return AdSetting;
    }

    public static class UserSettings {
        private boolean HideOnlineKf;

        public boolean isHideOnlineKf() {
            return HideOnlineKf;
        }
    }

    public static class AdSetting {
        private Splash Splash;

        public Splash getSplash() {
            return Splash;
        }

        public static class Splash {
            /**
             * Minimum seconds between two splash ads.
             */
            private long IntervalSec;

            public long getIntervalSec() {
                return IntervalSec;
            }
        }
    }
}
