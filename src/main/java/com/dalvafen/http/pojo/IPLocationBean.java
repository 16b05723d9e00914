package com.dalvafen.http.pojo;

/** Where an IP address is, as the IP location service answers: status, place names and codes. */
public class IPLocationBean {
    private String status;
    private String message;
    private String query;
    private String continentCode;
    private String country;
    private String countryCode;
    private String regionName;
    private String city;
    private String timezone;

    public boolean isSuccess() {
        return "success".equals(status);
    }

    public String getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
    }

    public String getContinentCode() {
        return continentCode;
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

    public String toDetailedString() {
        return query + ": " + continentCode + "/" + country + "(" + countryCode + ")/" + regionName + "/" + city
                + " " + timezone;
    }
}
