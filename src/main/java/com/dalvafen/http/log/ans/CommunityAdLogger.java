/*
 * Collects the fields of one community ad event and reports them under a source name chosen by a
 * numeric report type. Most setters write straight into the inherited key-value store. The report
 * type and aggregation id are kept in fields instead: getSource reads the type, and
 * beforeGenContent translates the id into a stored value. requestId builds a serial from a cached
 * request id plus the current time, and falls back to the time alone.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.bravora.commonutils.cache.CacheHelper;
import com.bravora.commonutils.utils.CollectionUtils;

import java.util.List;

public class CommunityAdLogger extends CommonANSLogger implements CommunityADCollector {

    /**
     * getSource reads this; values 1 to 4 select a source name and any other value gives null.
     */
    private int mReportType;
    /**
     * Raw aggregation id, which is never stored itself; only its translation in beforeGenContent
     * is.
     */
    protected String mAggregationId;

    @Override
    public String getSource() {
        if (mReportType == 1) {
            return "CommunityADLoad";
        }
        if (mReportType == 2) {
            return "CommunityADClick";
        }
        if (mReportType == 3) {
            return "CommunityADShow";
        }
        if (mReportType == 4) {
            return "CommunityADClose";
        }
        // Reached for an unset type (0) or any value outside 1 to 4.
        return null;
    }

    @Override
    public void setADReportType(int reportType) {
        this.mReportType = reportType;
    }

    @Override
    public void setPlacementId(String placementId) {
        put("PlacementId", placementId);
    }

    @Override
    public void setADType(String adType) {
        put("ADType", adType);
    }

    @Override
    public void setAggregationId(String aggregationId) {
        this.mAggregationId = aggregationId;
    }

    @Override
    public void setGroupId(String groupId) {
        put("GroupId", groupId);
    }

    @Override
    public void setPlatform(String platform) {
        put("Platform", platform);
    }

    @Override
    public void setEcpm(double ecpm) {
        put("ecpm", ecpm);
    }

    @Override
    public void setRequestId(String requestId) {
        put("RequestId", requestId);
    }

    @Override
    public void setIsCache(boolean isCache) {
        put("IsCache", isCache);
    }

    @Override
    public void setMsg(Object msg) {
        // A list is first converted to strings. If conversion throws or yields null or an empty
        // list, the original list is stored unchanged. Anything that is not a list is stored as
        // given.
        Object result = null;
        if (msg instanceof List) {
            List<String> msgList = null;
            try {
                msgList = CollectionUtils.toStringList((List) msg);
                if (msgList != null && !msgList.isEmpty()) {
                    result = msgList;
                }
            } catch (Exception e) {
                result = null;
            }
            if (result == null) {
                result = msg;
            }
        } else {
            result = msg;
        }
        put("Msg", result);
    }

    /**
     * 观看时长
     */
    @Override
    public void setViewTime(long viewTime) {
        // Zero is left out of the report, but negative values are still stored.
        if (viewTime != 0) {
            put("viewTime", viewTime);
        }
    }

    @Override
    public void setFirstTabName(String firstTabName) {
        if (!TextUtils.isEmpty(firstTabName)) {
            put("Firsttabname", firstTabName);
        }
    }

    @Override
    public void setSecondaryTabName(String secondaryTabName) {
        if (!TextUtils.isEmpty(secondaryTabName)) {
            put("secondarytabname", secondaryTabName);
        }
    }

    @Override
    public void setDuration(long duration) {

        // Unlike setViewTime, this stores zero as well.
        put("Duration", duration);
    }

    /**
     * Generates a serial with requestId() and stores it under RequestId through setRequestId.
     */
    public void setRequestID() {
        String requestID = requestId();
        setRequestId(requestID);
    }

    protected String requestId() {
        // 拼接流水号
        String requestId = CacheHelper.getInstance().getCachedRequestId();
        if (!TextUtils.isEmpty(requestId)) {
            // 截取最后一段 + 时间戳
            return requestId.substring(requestId.lastIndexOf('-') + 1) + "-" + System.currentTimeMillis();
        } else {
            // 降级处理
            return String.valueOf(System.currentTimeMillis());
        }
    }

    @Override
    protected boolean verifySelf() {
        // Adds no check of its own and returns true in every case.
        return true;
    }

    @Override
    protected void beforeGenContent() {
        if (!TextUtils.isEmpty(mAggregationId)) {
            // Only ids "5", "7" and "8" produce an AggregationId entry, stored as "1", "2" and
            // "3"; any other id adds nothing.
            switch (mAggregationId) {
                case "5":
                    put("AggregationId", "1");
                    break;
                case "7":
                    put("AggregationId", "2");
                    break;
                case "8":
                    put("AggregationId", "3");
                    break;
            }
        }
    }
}
