package com.dalvafen.modulelogin.business.login.mobile.db;

/**
 * A phone number that logged in on this phone, with its calling code and saved password.
 */
public class LoginPhoneEntity {
    public long id;
    public String area;
    public String phone;
    public String password;
}
