/*
 * Holds the four parts of a location as plain strings. Each part is set and read through its own
 * getter and setter with no checks, so any part stays null until it is set.
 */
package com.dalvafen.device.pojo.door;

/** Where the phone is, as the geocoder names it: country code, province, city, district. */
public class CurrentLocationInfo {
    private String countryCode;
    private String provinceName;
    private String cityName;
    private String districtName;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    @Override
    public String toString() {
        // The four parts are joined in the fixed order country, province, city, district, and a
        // part never set prints as the word null.
        return "CurrentLocationInfo{" + countryCode + ", " + provinceName + ", " + cityName + ", " + districtName + "}";
    }
}
