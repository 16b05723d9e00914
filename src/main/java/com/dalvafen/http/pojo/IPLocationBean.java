/*
 * Carries one location lookup's answer field by field. Success is judged only from status, and the
 * other fields are read one at a time or joined into one line.
 */
package com.dalvafen.http.pojo;

/**
 * The location of an IP address as the location service answers it.
 */
public class IPLocationBean {
    private String status;
    private String message;
    private String query;
    private String country;
    private String countryCode;
    private String regionName;
    private String city;
    private String timezone;
    private String continentCode;

    public boolean isSuccess() {
        // Constant-first equals gives false for a null status instead of throwing.
        return "success".equals(status);
    }

    public String getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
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

    public String toDetailedString() {
        // Concatenation prints a missing field as "null": query "Q" with nothing else set gives
        // "Q: null, null, null (null, null)".
        return query + ": " + city + ", " + regionName + ", " + country + " (" + countryCode + ", " + timezone + ")";
    }
}
