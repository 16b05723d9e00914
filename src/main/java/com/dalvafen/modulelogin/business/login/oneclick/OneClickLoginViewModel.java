/*
 * Runs a one-key login with a process token, records the returned token and account details in the
 * shared UserCache on success, and publishes a success or failure result through LiveData for the
 * screen to observe. The error path also uploads a login log with mode 8 and the error's ack code.
 * The request's task id is kept so the pending call can be cancelled when the ViewModel is
 * cleared.
 */
package com.dalvafen.modulelogin.business.login.oneclick;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.log.ans.UserLoginCollector;
import com.dalvafen.http.log.ans.UserLoginLogger;
import com.dalvafen.modulelogin.bean.user.LoginInfoBean;
import com.bravora.commonutils.cache.UserCache;

public class OneClickLoginViewModel extends ViewModel {
    private final MutableLiveData<OneClickLoginResult> mOneClickLoginResult = new MutableLiveData<>();
    /**
     * Empty until doOneKeyLogin runs; each call overwrites it, so onCleared cancels only the
     * latest request.
     */
    private String mTaskId = "";

    public MutableLiveData<OneClickLoginResult> getOneClickLoginResult() {
        return mOneClickLoginResult;
    }

    /**
     * The phone number is not sent with the request; it is only cached as the user name after
     * success.
     */
    public void doOneKeyLogin(String securityPhoneNum, String processToken) {
        mTaskId = EseeUserApi.oneKeyLogin(processToken, 0, new IHttpObserver<LoginInfoBean>() {
            @Override
            public void onHttpSuccess(String requestId, LoginInfoBean data) {
                handleLoginSuccess(securityPhoneNum, data);
            }

            @Override
            public void onHttpError(String requestId, int statusCode, HttpError error) {
                handleLoginError(error.getAckCode());
                // A log is uploaded only on failure, with the ack code turned into the message
                // text.
                uploadAnsLoginLog(8, false, "" + error.getAckCode());
            }
        });
    }

    private void handleLoginSuccess(String securityPhoneNum, LoginInfoBean data) {
        UserCache cache = UserCache.getInstance();
        cache.setLoginType(5);
        cache.setUserName(securityPhoneNum);
        cache.setUserPassword("");
        cache.setUserRememberPassword(false);
        cache.setAccessToken(data.getAccessToken());
        cache.setLoginTime(System.currentTimeMillis());
        // Stored as absolute epoch seconds while LoginTime is in milliseconds, e.g. expiresIn 7200
        // at 1000 s now gives 8200.
        cache.setExpireIn(data.getExpiresIn() + System.currentTimeMillis() / 1000);
        cache.setUserLoginMode(8);
        // postValue works from any thread, so the callback's thread does not matter to observers.
        mOneClickLoginResult.postValue(new OneClickLoginResult(true));
    }

    private void handleLoginError(int ackCode) {
        OneClickLoginResult loginResult = new OneClickLoginResult(false);
        loginResult.setErrorCode(ackCode);
        mOneClickLoginResult.postValue(loginResult);
    }

    public void uploadAnsLoginLog(int mode, boolean status, String msg) {
        // Any exception while building or uploading the log is logged and swallowed, so logging
        // cannot affect the login result.
        try {
            UserLoginCollector anLoginLog = new UserLoginLogger();
            anLoginLog.UserLoginMode(mode);
            anLoginLog.Status(status);
            // A message is attached only to failures, and only when its text is non-empty.
            if (!status && !TextUtils.isEmpty(msg)) {
                anLoginLog.Msg(msg + "");
            }
            anLoginLog.upload();
        } catch (Exception e) {
            JALog.e("AnsLoginLog", "uploadAnsLoginLog error", e);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RequestManager.getInstance().cancelRequest(mTaskId);
    }
}
