package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of countries and regions to pick from.
 */
public class RegionListBean extends BaseInfo {
    private List<RegionBean> list = new ArrayList<>();

    public List<RegionBean> getList() {
        return list;
    }

    /**
     * One country or region: its ISO 3166 code and its name in the user's language.
     */
    public static class RegionBean implements Serializable {
        private final String isoCountryCode;
        private final String displayCountry;

        public RegionBean(String isoCountryCode, String displayCountry) {
            this.isoCountryCode = isoCountryCode;
            this.displayCountry = displayCountry;
        }

        public String getIsoCountryCode() {
            return isoCountryCode;
        }

        public String getDisplayCountry() {
            return displayCountry;
        }
    }
}
