package com.bravora.aroutercomponent.modulemain;

/**
 * The dealer (company) a device was sold by.
 */
public class DealerWrapper {
    private int company_id;
    private String company_name;

    public int getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }
}
