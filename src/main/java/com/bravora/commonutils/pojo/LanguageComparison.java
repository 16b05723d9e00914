package com.bravora.commonutils.pojo;

/**
 * One row of the language comparison table (asset language_comparison_table.json): a system
 * language (and optional country) and the name the device takes for it.
 */
public class LanguageComparison {

    private String language;
    private String country;
    private String value;

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getValue() {
        return value;
    }
}
