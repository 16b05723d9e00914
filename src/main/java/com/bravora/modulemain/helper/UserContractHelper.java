package com.bravora.modulemain.helper;

import com.dalvafen.http.pojo.cloud.GetUserContractInfo;

import java.util.Collections;
import java.util.List;

/**
 * The user's service contracts. The account server stand-in serves none.
 */
public class UserContractHelper {
    public static List<GetUserContractInfo.UserContractItem> findCloudContractByEseeId(String eseeId, int channel) {
        return Collections.emptyList();
    }
}
