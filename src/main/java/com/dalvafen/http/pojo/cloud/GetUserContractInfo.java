package com.dalvafen.http.pojo.cloud;

/**
 * The user's service contracts (auto renewals).
 */
public class GetUserContractInfo {
    /** One contract. */
    public static class UserContractItem {
    }
}
