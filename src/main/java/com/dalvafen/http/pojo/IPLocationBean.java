package com.dalvafen.http.pojo;

/**
 * Where an IP address is, as the IP-location service answers: status ("success"), message,
 * country, region, city and continent code, and the address asked for (query).
 */
public class IPLocationBean {

    private String status;
    private String message;
    private String country;
    private String regionName;
    private String city;
    private String continentCode;
    private String query;

    public boolean isSuccess() {
        return "success".equals(status);
    }

    public String getMessage() {
        return message;
    }

    public String getCountry() {
        return country;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public String getContinentCode() {
        return continentCode;
    }

    public String getQuery() {
        return query;
    }

    public String toDetailedString() {
        return query + ": " + country + ", " + regionName + ", " + city + " (" + continentCode + ")";
    }
}
