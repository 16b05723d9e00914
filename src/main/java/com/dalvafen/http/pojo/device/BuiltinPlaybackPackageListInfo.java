package com.dalvafen.http.pojo.device;

import java.util.List;

/**
 * The built-in playback packages the operation slot offers, each for the countries it lists.
 */
public class BuiltinPlaybackPackageListInfo {

    private final List<BuiltinPlaybackPackageInfo> infoList;

    public BuiltinPlaybackPackageListInfo(List<BuiltinPlaybackPackageInfo> infoList) {
        this.infoList = infoList;
    }

    public List<BuiltinPlaybackPackageInfo> getInfoList() {
        return infoList;
    }

    @Override
    public String toString() {
        return "BuiltinPlaybackPackageListInfo{infoList=" + infoList + "}";
    }

    /** The slot's content: its packages. */
    public static class BuiltinPlaybackPackageDataInfo {
        private List<BuiltinPlaybackPackageInfo> data;

        public List<BuiltinPlaybackPackageInfo> getData() {
            return data;
        }
    }

    /** One package: its id and the countries (region codes) it is for. */
    public static class BuiltinPlaybackPackageInfo {
        private String package_id;
        private String country;

        public String getPackage_id() {
            return package_id;
        }

        public String getCountry() {
            return country;
        }

        @Override
        public String toString() {
            return "{package_id=" + package_id + ", country=" + country + "}";
        }
    }
}
