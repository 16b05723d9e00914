/*
 * Runs the LINE and Google sign-ins and fetches the usual-login user list for the login screen.
 * Each outcome goes to its own LiveData through postValue, so callbacks on any thread can publish.
 * A successful sign-in writes the session into UserCache (login type, mode, name, token, login
 * time and absolute expiry) before posting success. For LINE, startLineLogin verifies the SDK
 * token on a background thread and then hands the token to lineLogin. Every HTTP request id is
 * recorded so onCleared can cancel the outstanding ones.
 */
package com.dalvafen.modulelogin.business;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.ans.UserLoginCollector;
import com.dalvafen.http.log.ans.UserLoginLogger;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserList;
import com.dalvafen.modulelogin.business.util.LoginDataCache;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>description：登陆页面View和Model之间的联系</p>
 */
public class MainLoginViewModel extends ViewModel {

    /**
     * Synchronized because ids may be added from the background thread that runs the LINE flow as
     * well as from other callers; onCleared also locks it while cancelling.
     */
    private final List<String> mRequestList = Collections.synchronizedList(new ArrayList<>());
    public static final int GOOGLE_LOGIN_CODE = 999;
    /**
     * Evaluates to 9999 (999 * 10 + 9), posted as the error code when the LINE SDK step fails.
     */
    public static final int LINE_LOGIN_CODE = GOOGLE_LOGIN_CODE * 10 + 9;

    private final MutableLiveData<JAThirdLoginResult> mLineLoginResult = new MutableLiveData<>();
    private final MutableLiveData<JAThirdLoginResult> mGoogleLoginResult = new MutableLiveData<>();
    private final MutableLiveData<UsualLoginUsersResult> mUsualLoginUserResult = new MutableLiveData<>();
    private final UserCache mUserCache;
    /**
     * Shared by all instances of this ViewModel and built once, on first use, by getLineApiClient.
     */
    private static volatile LineApiClient lineApiClient;

    public MutableLiveData<JAThirdLoginResult> getLineLoginResult() {
        return mLineLoginResult;
    }

    public MutableLiveData<JAThirdLoginResult> getGoogleLoginResult() {
        return mGoogleLoginResult;
    }

    public MutableLiveData<UsualLoginUsersResult> getUsualLoginUserResult() {
        return mUsualLoginUserResult;
    }

    public MainLoginViewModel() {
        mUserCache = UserCache.getInstance();
    }

    public void getUsualLoginUsers() {
        OpenAPIManager.getInstance().getUserController().getUsualLoginUsers(UsualLoginUserList.class, new JAResultListener<Integer, UsualLoginUserList>() {
            @Override
            public void onResultBack(Integer errCode, UsualLoginUserList usualLoginUserList, IOException e) {
                // A null response becomes an empty list that is still posted; the list handed to
                // LoginDataCache is the same instance that is then sorted.
                final List<UsualLoginUserInfo> result = usualLoginUserList == null ? new ArrayList<>() : usualLoginUserList.getList();
                LoginDataCache.setUsualLoginUserList(result);
                // Sorted in place by ascending priority, so priorities 3, 1, 2 become 1, 2, 3;
                // lists of zero or one entry are left alone.
                if (result.size() > 1) {
                    Collections.sort(result, (o1, o2) -> Integer.compare(o1.getPriority(), o2.getPriority()));
                }
                mUsualLoginUserResult.postValue(new UsualLoginUsersResult(result));
            }
        });
    }

    public void startLineLogin(final Context context) {
        // The LINE client calls below run synchronously, so the whole flow is moved off the
        // calling thread.
        ThreadUtils.runOnCacheThread(() -> {
            try {
                LineApiClient apiClient = getLineApiClient(context);
                // Only a verified token continues to the server login; an unverified token or any
                // exception falls through to post a failure carrying LINE_LOGIN_CODE.
                LineApiResponse<LineAccessToken> response = apiClient.verifyToken();
                if (response.isSuccess()) {
                    LineAccessToken accessToken = apiClient.getCurrentAccessToken().getResponseData();
                    String tokenString = accessToken.getTokenString();

                    LineApiResponse<LineProfile> profileResponse = apiClient.getProfile();
                    LineProfile profile = profileResponse.getResponseData();
                    profile.getUserId();
                    String name = profile.getDisplayName();
                    // The LINE access token string is sent as the auth code; the return skips the
                    // failure post, and the result arrives later through lineLogin's callback.
                    lineLogin(name, tokenString);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JAThirdLoginResult loginResult = new JAThirdLoginResult(false);
            loginResult.setErrorCode(LINE_LOGIN_CODE);
            mLineLoginResult.postValue(loginResult);
        });
    }

    public void lineLogin(final String name, String authCode) {
        String requestId = EseeUserApi.lineLoginByOAuth( authCode, new IHttpObserver<LoginUserInfo>() {
            @Override
            public void onHttpSuccess(String s, LoginUserInfo loginUserInfo) {
                final long expireIn = loginUserInfo.getExpires_in();
                // LINE sign-ins store login type 3 and mode 7, while the Google path stores 2 and
                // 5.
                mUserCache.setLoginType(3);
                mUserCache.setUserLoginMode(7);
                mUserCache.setUserName(name);
                mUserCache.setAccessToken(loginUserInfo.getAccess_token());
                mUserCache.setLoginTime(System.currentTimeMillis());
                // 记录token过期时间戳，需要加上当前时间戳
                mUserCache.setExpireIn(expireIn + System.currentTimeMillis() / 1000);
                OpenAPIManager.getInstance().enableLocalAPI(false);

                JAThirdLoginResult loginResult = new JAThirdLoginResult(true);
                mLineLoginResult.postValue(loginResult);
            }

            @Override
            public void onHttpError(String s, int i, HttpError httpError) {
                // A failure posts the HttpError so the observer can read the cause, and nothing is
                // written to UserCache.
                JAThirdLoginResult loginResult = new JAThirdLoginResult(false);
                loginResult.setHttpError(httpError);
                mLineLoginResult.postValue(loginResult);
            }
        });
        // Recorded so onCleared can cancel it.
        mRequestList.add(requestId);
    }

    public void googleLogin(final String name, String idToken) {
        // Same flow as lineLogin, but it posts to the Google LiveData and reads the expiry through
        // getExpire_in.
        String requestId = EseeUserApi.loginByGoogle(idToken, new IHttpObserver<LoginUserInfo>() {
            @Override
            public void onHttpSuccess(String s, LoginUserInfo loginUserInfo) {
                mUserCache.setLoginType(2);
                mUserCache.setUserLoginMode(5);
                mUserCache.setUserName(name);
                mUserCache.setAccessToken(loginUserInfo.getAccess_token());
                mUserCache.setLoginTime(System.currentTimeMillis());
                // 记录token过期时间戳，需要加上当前时间戳
                mUserCache.setExpireIn(loginUserInfo.getExpire_in() + System.currentTimeMillis() / 1000);
                OpenAPIManager.getInstance().enableLocalAPI(false);

                JAThirdLoginResult loginResult = new JAThirdLoginResult(true);
                mGoogleLoginResult.postValue(loginResult);
            }

            @Override
            public void onHttpError(String s, int i, HttpError httpError) {
                JAThirdLoginResult loginResult = new JAThirdLoginResult(false);
                loginResult.setHttpError(httpError);
                mGoogleLoginResult.postValue(loginResult);
            }
        });
        mRequestList.add(requestId);
    }

    /**
     * Double-checked lock on the class; the context passed on the first call builds the shared
     * client, and later contexts are ignored.
     */
    private LineApiClient getLineApiClient(Context context) {
        if (lineApiClient == null) {
            synchronized (MainLoginViewModel.class) {
                if (lineApiClient == null) {
                    lineApiClient = new LineApiClientBuilder(
                            context,
                            ApplicationHelper.LINE_CHANNELID)
                    .build();
                }
            }
        }
        return lineApiClient;
    }

    public void uploadAnsLoginLog(int loginType,boolean isSuccess,String msg){
        // Any exception while building or uploading the log is caught and written to the error
        // log, so a logging failure does not reach the caller.
        try {
            UserLoginCollector collector  = new UserLoginLogger();
            collector.UserLoginMode(loginType);
            collector.Status(isSuccess);
            // A message is attached only for a failed login with non-empty text.
            if (!isSuccess && !TextUtils.isEmpty(msg)){
                collector.Msg(""+msg);
            }
            collector.upload();
        }catch (Exception e){
            JALog.e("AnsLoginLog", "uploadAnsLoginLog error", e);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Iterating a synchronized list needs a lock on the list itself; every recorded request id
        // is passed for cancellation.
        synchronized (mRequestList) {
            RequestManager.getInstance().cancelRequest(mRequestList);
        }
    }
}
