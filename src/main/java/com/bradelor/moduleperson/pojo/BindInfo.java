package com.bradelor.moduleperson.pojo;

/**
 * The mail and phone number bound to the account, each with whether it was loaded yet.
 */
public class BindInfo {
    private boolean mailInit;
    private boolean mobileInit;
    private String email;
    private String mobile;

    public boolean isMailInit() {
        return mailInit;
    }

    public void setMailInit(boolean mailInit) {
        this.mailInit = mailInit;
    }

    public boolean isMobileInit() {
        return mobileInit;
    }

    public void setMobileInit(boolean mobileInit) {
        this.mobileInit = mobileInit;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
