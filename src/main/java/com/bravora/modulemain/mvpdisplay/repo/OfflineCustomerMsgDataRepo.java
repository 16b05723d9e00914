package com.bravora.modulemain.mvpdisplay.repo;

import androidx.lifecycle.MutableLiveData;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.message.OfflineCustomerMsgInfo;

/**
 * Holds the online customer service's unread message of the logged-in account (null when none),
 * as the account server last answered it.
 */
public class OfflineCustomerMsgDataRepo {

    private static final OfflineCustomerMsgDataRepo INSTANCE = new OfflineCustomerMsgDataRepo();

    private final MutableLiveData<OfflineCustomerMsgInfo> mUnReadCustomerMsgInfo = new MutableLiveData<>();

    public static OfflineCustomerMsgDataRepo getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<OfflineCustomerMsgInfo> getUnReadCustomerMsgInfo() {
        return mUnReadCustomerMsgInfo;
    }

    /** Asks the server for the unread message; an answer without a page (or no answer) is none. */
    public void requestServiceMessage() {
        AccountApi.getInstance().post("/user/offline_customer_msg", OfflineCustomerMsgInfo.class,
                (Integer code, OfflineCustomerMsgInfo info, java.io.IOException e) -> mUnReadCustomerMsgInfo.postValue(
                        code == AccountApi.RESULT_SUCCESS && info != null && info.getCustomerUrl() != null ? info : null),
                "access_token", UserCache.getInstance().getAccessToken());
    }

    public void clearUnReadMessage() {
        mUnReadCustomerMsgInfo.postValue(null);
    }
}
