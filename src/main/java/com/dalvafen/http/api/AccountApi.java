package com.dalvafen.http.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.request.JARequestBuild;
import com.dalvafen.http.http.response.ResponseCallback;
import com.dalvafen.juanhttp.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nordatra.base.http.util.HttpLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Entry to the account server's API, split into user, device and share calls. Each call posts its
 * params to the server of the current mode (local or the product's server, each with its base
 * URL in the settings) and hands the answer, parsed into the given type, to its callback.
 */
public class AccountApi {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NETWORK_ERROR = -1;
    public static final int RESULT_SERVER_ERROR = -2;

    /** The settings file and its keys holding each mode's base URL. */
    public static final String SETTINGS = "http_settings";
    public static final String KEY_LOCAL_BASE_URL = "local_base_url";
    public static final String KEY_ESEE_BASE_URL = "esee_base_url";

    private static AccountApi sInstance;

    private final Context mContext;
    private final Gson mGson = new Gson();
    private final AtomicLong mRequestId = new AtomicLong();
    private final UserApi mUserApi = new UserApi(this);
    private final DeviceApi mDeviceApi = new DeviceApi(this);
    private final ShareApi mShareApi = new ShareApi(this);
    private final CloudService mCloudService = new CloudService();
    private volatile boolean mLocalMode;
    private volatile boolean mLoggedIn = true;

    private AccountApi(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        sInstance = new AccountApi(context.getApplicationContext());
    }

    public static AccountApi getInstance() {
        return sInstance;
    }

    /** true: the local server; false: the product's server. */
    public void setLocalMode(boolean localMode) {
        mLocalMode = localMode;
    }

    /** false when the server refused the account's token (the app goes back to its login). */
    public void setLoggedIn(boolean loggedIn) {
        mLoggedIn = loggedIn;
    }

    public UserApi getUserApi() {
        return mUserApi;
    }

    public DeviceApi getDeviceApi() {
        return mDeviceApi;
    }

    /** The calls without an account of their own (the demo devices); those of getDeviceApi. */
    public DeviceApi getApi() {
        return mDeviceApi;
    }

    public ShareApi getShareApi() {
        return mShareApi;
    }

    public CloudService getCloudService() {
        return mCloudService;
    }

    String getBaseUrl() {
        SharedPreferences settings = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        return mLocalMode
                ? settings.getString(KEY_LOCAL_BASE_URL, mContext.getString(R.string.http_local_base_url))
                : settings.getString(KEY_ESEE_BASE_URL, mContext.getString(R.string.http_esee_base_url));
    }

    /**
     * Posts the params (name, value, name, value ...; null values left out) to path. A 2xx answer
     * goes to the callback as RESULT_SUCCESS, any other as RESULT_SERVER_ERROR, both parsed into
     * type; no answer or one that does not parse gives RESULT_NETWORK_ERROR. Returns the request's id.
     */
    public <T> int post(String path, Type type, ResponseCallback<Integer, T> callback, Object... params) {
        JARequestBuild build = new JARequestBuild();
        build.setUrl(getBaseUrl() + path);
        long requestId = mRequestId.incrementAndGet();
        build.setTag(requestId);
        for (int i = 0; i < params.length; i += 2) {
            build.addParam((String) params[i], params[i + 1]);
        }
        JAHttpManager.getInstance().doCall(JAHttpManager.ClientTag.ESEE, build.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpLog.fail(String.valueOf(e), RESULT_NETWORK_ERROR, call.request().url().toString());
                callback.onResultBack(RESULT_NETWORK_ERROR, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                T result;
                try {
                    result = mGson.fromJson(response.body().string(), type);
                } catch (JsonParseException e) {
                    callback.onResultBack(RESULT_NETWORK_ERROR, null, new IOException("bad answer", e));
                    return;
                } catch (IOException e) {
                    HttpLog.fail(String.valueOf(e), RESULT_NETWORK_ERROR, call.request().url().toString());
                    callback.onResultBack(RESULT_NETWORK_ERROR, null, e);
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    HttpLog.fail("HTTP " + response.code(), response.code(), call.request().url().toString());
                }
                callback.onResultBack(response.isSuccessful() ? RESULT_SUCCESS : RESULT_SERVER_ERROR, result, null);
            }
        });
        return (int) requestId;
    }
}
