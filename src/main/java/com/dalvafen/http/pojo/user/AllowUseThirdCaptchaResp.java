package com.dalvafen.http.pojo.user;

/**
 * Whether an account may use the third-party captcha.
 */
public class AllowUseThirdCaptchaResp {
    private boolean allow;

    public boolean isAllow() {
        return allow;
    }
}
