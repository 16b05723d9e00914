/*
 * Holds the Intent extra key strings shared by the login and registration screens, so sender and
 * receiver use identical names.
 */
package com.dalvafen.modulelogin.base;

/**
 * 登录、注册模块的Extra key
 */
public class ExtraKey {
    /**
     * 登陆方式
     * Integer
     */
    public static final String LOGIN_TYPE = "login_type";
    /**
     * 区域码
     * String
     */
    public static final java.lang.String EXTRA_AREA_CODE = "extra_area_code";
    /**
     * 邮箱或者手机号
     * String
     */
    public static final java.lang.String EXTRA_EMAIL_OR_PHONE = "extra_email_or_phone";
    /**
     * A different string from LOGIN_TYPE, so a value put under one key is not found under the
     * other.
     */
    public static final java.lang.String EXTRA_LOGIN_TYPE = "extra_login_type";

    public static final String FROM_OVERSEA = "from_oversea";

    public static final String CHECK_LOCKED = "check_locked";

    /**
     * 协议标题
     * String
     */
    public static final String PROTOCOL_TITLE = "protocol_title";
    /**
     * 协议url
     * String
     */
    public static final String PROTOCOL_URL = "protocol_url";
    /**
     * 协议extra
     * String
     */
    public static final String PROTOCOL_EXTRA = "protocol_extra";
    /**
     * 区域国家码
     * String
     */
    public static final String REGION_CODE = "region_code";
    /**
     * 用户名
     */
    public static final String USER_NAME = "user_name";

    public static final String ACTION_TYPE = "action_type";
    /**
     * 是否显示注册入口
     * boolean
     */
    public static final String SHOW_REGISTER_ENTRANCE = "show_register_entrance";

    /** 是否是注销的操作 */
    public static final String IS_CANCELLATION = "is_cancellation";

    public static final String VERIFY_TOKEN = "verify_token";
}
