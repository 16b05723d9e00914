/*
 * Sends the login to AccountApi's user API and turns the callback code into one AccountLoginResult
 * posted on mLoginResult. postValue lets the callback run off the main thread. mFailTimes counts
 * server rejections in a row: success resets it, and a network error leaves it unchanged.
 */
package com.dalvafen.modulelogin.business.login.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;

/**
 * Logs an account in against the account server and, on success, caches the user and token in
 * UserCache.
 */
public class AccountLoginViewModel extends ViewModel {

    private final MutableLiveData<AccountLoginResult> mLoginResult = new MutableLiveData<>();
    private int mFailTimes;

    public MutableLiveData<AccountLoginResult> getLoginResult() {
        return mLoginResult;
    }

    /**
     * @param loginMode the user login mode kept in UserCache (6 e-mail, 7 phone, ...)
     */
    public void login(int loginMode, String name, String password) {
        AccountApi.getInstance().getUserApi().login(name, password, LoginUserInfo.class, (Integer code, LoginUserInfo info, java.io.IOException e) -> {
            if (code == AccountApi.RESULT_SUCCESS) {
                mFailTimes = 0;
                UserCache cache = UserCache.getInstance();
                // Login type 0 goes with every login made here; loginMode comes from the caller,
                // for example 1 from AccountLoginFragment.
                cache.setLoginType(0);
                cache.setUserLoginMode(loginMode);
                cache.setUserName(name);
                cache.setAccessToken(info.getAccess_token());
                cache.setLoginTime(System.currentTimeMillis());
                // 记录token过期时间戳，需要加上当前时间戳
                cache.setExpireIn(info.getExpires_in() + System.currentTimeMillis() / 1000);
                mLoginResult.postValue(new AccountLoginResult(true, null, 0, null, 0));
            } else if (code == AccountApi.RESULT_NETWORK_ERROR) {
                mLoginResult.postValue(new AccountLoginResult(false, e, 0, null, mFailTimes));
            } else {
                // Example: two rejected passwords then a timeout post times 1, 2, then 2 again; a
                // success after them posts 0.
                mFailTimes++;
                mLoginResult.postValue(new AccountLoginResult(false, null, info.getError(), info.getError_description(), mFailTimes));
            }
        });
    }
}
