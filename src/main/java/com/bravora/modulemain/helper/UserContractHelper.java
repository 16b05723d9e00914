/*
 * Keeps an in-memory copy of the account's contract list and answers lookups from it.
 * getAllUserContract posts to the account server with the cached access token; on a successful
 * reply that carries a list, it replaces the copy before passing the reply on. The find methods
 * filter that copy by device id and channel, so they find nothing until a load has succeeded.
 */
package com.bravora.modulemain.helper;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's service contracts (cloud auto renewals), as the account server last listed them.
 */
public class UserContractHelper {

    /**
     * A copy-on-write list, so the loops in the find methods iterate over a fixed snapshot while a
     * server reply clears and refills the list.
     */
    private static final List<GetUserContractInfo.UserContractItem> sContracts = new CopyOnWriteArrayList<>();

    /**
     * Every stored contract whose device id and channel both match, in list order; an empty list,
     * never null, when none match.
     */
    public static List<GetUserContractInfo.UserContractItem> findCloudContractByEseeId(String eseeId, int channel) {
        List<GetUserContractInfo.UserContractItem> found = new ArrayList<>();
        for (GetUserContractInfo.UserContractItem item : sContracts) {
            if (item.getEseeid().equals(eseeId) && item.getChannel() == channel) {
                found.add(item);
            }
        }
        return found;
    }

    /** The contract of the device's channel, null when none. */
    public static GetUserContractInfo.UserContractItem findUserCloudContractByEseeId(String eseeId, int channel) {
        List<GetUserContractInfo.UserContractItem> found = findCloudContractByEseeId(eseeId, channel);
        // When several contracts share the device and channel, only the first in list order is
        // returned.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Loads the account's contracts from the server, then tells the listener (off the main thread). */
    public static void getAllUserContract(JAResultListener<Integer, GetUserContractInfo> listener) {
        AccountApi.getInstance().post("/cloud/contracts", GetUserContractInfo.class,
                (Integer code, GetUserContractInfo info, java.io.IOException e) -> {
                    // A failed call or a reply without a list leaves the previous contracts in
                    // place; the listener is told in every case.
                    if (code == AccountApi.RESULT_SUCCESS && info != null && info.getList() != null) {
                        sContracts.clear();
                        sContracts.addAll(info.getList());
                    }
                    listener.onResultBack(code, info, e);
                }, "access_token", UserCache.getInstance().getAccessToken());
    }
}
