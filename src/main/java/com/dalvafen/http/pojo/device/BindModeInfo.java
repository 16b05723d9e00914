/*
 * The outer class holds no fields of its own. Its data sits in the nested AllowRegion: four
 * strings from country down to district, each read and written separately.
 */
package com.dalvafen.http.pojo.device;

/** How a device may be bound; AllowRegion is a region it may be added in (codes of regions_tree.json). */
public class BindModeInfo {

    /**
     * The setters store each level as given, so a district can be set while country stays null.
     */
    public static class AllowRegion {
        private String country;
        private String province;
        private String city;
        private String district;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
