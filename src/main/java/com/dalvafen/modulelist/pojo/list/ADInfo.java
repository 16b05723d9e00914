/*
 * Holds the banner ads of one list row as DataBean entries, plus a flag for a native banner. Most
 * bean fields are only read through getters. The exposure duration and the shown page index have
 * only setters, so the row's code records them on each bean as its pages are shown.
 */
package com.dalvafen.modulelist.pojo.list;

import java.util.List;

/**
 * A banner ad row (view type 10) or the bottom banner (24): the ads of the operation slot, one
 * page each.
 */
public class ADInfo extends ListItemInfo {
    /**
     * The ads in page order, one per banner page; null when nothing filled it.
     */
    private List<DataBean> data;
    private boolean nativeBanner;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isNativeBanner() {
        return nativeBanner;
    }

    /** One banner: its image, where a tap leads and the operation that placed it. */
    public static class DataBean {
        private String ADImageUrl;
        private String ADSkipUrl;
        private String title;
        private int advType;
        private int position;
        /**
         * Exposure time recorded through setExDur; this class offers no getter for it.
         */
        private long exDur;
        /**
         * Index of the page this ad is shown on, recorded through setShowBannerIndex.
         */
        private int showBannerIndex;
        /**
         * The operation fields (its id and name, and its content id and name) identify the
         * operation that placed the ad.
         */
        private String opsId;
        private String opsName;
        private String opsContentId;
        private String opsContentName;
        private String target;
        private String param;
        private String url;

        public String getADImageUrl() {
            return ADImageUrl;
        }

        public String getADSkipUrl() {
            return ADSkipUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getAdvType() {
            return advType;
        }

        public int getPosition() {
            return position;
        }

        public void setExDur(long exDur) {
            this.exDur = exDur;
        }

        public void setShowBannerIndex(int showBannerIndex) {
            this.showBannerIndex = showBannerIndex;
        }

        public String getOpsId() {
            return opsId;
        }

        public String getOpsName() {
            return opsName;
        }

        public String getOpsContentId() {
            return opsContentId;
        }

        public String getOpsContentName() {
            return opsContentName;
        }

        public String getTarget() {
            return target;
        }

        public String getParam() {
            return param;
        }

        public String getUrl() {
            return url;
        }
    }
}
