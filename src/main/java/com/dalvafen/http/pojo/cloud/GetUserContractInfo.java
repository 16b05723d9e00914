package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * The user's service contracts (auto renewals).
 */
public class GetUserContractInfo extends BaseInfo {
    private List<UserContractItem> list;

    public List<UserContractItem> getList() {
        return list;
    }

    /** One contract: the auto renewal of a device channel's plan. */
    public static class UserContractItem {
        private String contract_id;
        private String eseeid;
        private int channel;

        public String getContract_id() {
            return contract_id;
        }

        public String getEseeid() {
            return eseeid;
        }

        public int getChannel() {
            return channel;
        }
    }
}
