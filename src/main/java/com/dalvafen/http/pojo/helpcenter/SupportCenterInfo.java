package com.dalvafen.http.pojo.helpcenter;

/**
 * The help center's record of which company devices belong to.
 */
public class SupportCenterInfo {
    /** The company of one device. */
    public static class DeviceBelongListBean {
        private int company_id;

        public int getCompany_id() {
            return company_id;
        }
    }
}
