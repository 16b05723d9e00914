package com.dalvafen.http.pojo.device;

import java.util.List;

/** The built-in playback packages a device may redeem: each with its id and the countries it is for. */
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
        return "BuiltinPlaybackPackageListInfo" + infoList;
    }

    /** The slot's content: the packages. */
    public static class BuiltinPlaybackPackageDataInfo {
        private List<BuiltinPlaybackPackageInfo> data;

        public List<BuiltinPlaybackPackageInfo> getData() {
            return data;
        }
    }

    /** One package: its id and the region codes it is offered in. */
    public static class BuiltinPlaybackPackageInfo {
        private String package_id;
        private List<String> country;

        public String getPackage_id() {
            return package_id;
        }

        public List<String> getCountry() {
            return country;
        }

        @Override
        public String toString() {
            return package_id + country;
        }
    }
}
