package com.dalvafen.http.pojo.cloud;

/**
 * The app's custom configuration from the server: the captcha configuration (encrypted).
 */
public class CustomInfo {
    private String thirdCaptchaInfo;

    public String getThirdCaptchaInfo() {
        return thirdCaptchaInfo;
    }
}
