/*
 * Defines a fixed set of source types, each pairing an integer code with a Chinese display label,
 * and resolves a code back to its constant.
 */
package com.dalvafen.http.api.extraService;

/**
 * 来源类型枚举
 */
public enum FromSourceType {

    EASYVISION_CLOUD_STORAGE(1, "示例平台云存云卡"),

    LINKVISUAL_CLOUD_STORAGE(2, "LinkVisual云存"),

    TRAFFIC_RECHARGE(3, "流量充值"),

    KVS_CLOUD_STORAGE(4, "KVS云存"),

    AWS_OBJECT_RECOGNITION(5, "AWS物体识别"),

    AI_PUSH(6, "AI推送"),

    PAID_PREVIEW(7, "付费预览"),

    COMBO_PRODUCT(8, "组合商品"),

    CMIOT_CLOUD_STORAGE(9, "视联网云存"),

    WECHAT_VIDEO_CALL(10, "微信视频呼叫"),

    BUILTIN_PLAYBACK(11, "内置回放"),

    OTHER(100, "其它");

    private final int code;
    private final String description;

    FromSourceType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans values() in declaration order for the first matching code; any unmatched code such as
     * 0 or 12 falls back to OTHER, so fromCode(12).getCode() returns 100, not 12.
     */
    public static FromSourceType fromCode(int code) {
        for (FromSourceType type : FromSourceType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return OTHER;
    }
}
