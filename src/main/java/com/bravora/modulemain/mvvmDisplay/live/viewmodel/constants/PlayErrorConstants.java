/*
 * Maps integer playback error codes to enum constants, each carrying a fixed Chinese description.
 * Callers turn a raw code into a constant with fromCode, which scans every constant and falls back
 * to UN_KNOW, so no code yields null.
 */
package com.bravora.modulemain.mvvmDisplay.live.viewmodel.constants;

public enum PlayErrorConstants {

    ERR_FAILED(-10, "失败"),
    ERR_AUTH_FAILED(-20, "认证错误"),
    ERR_CONNECTION_FULL(-30, "连接数已满"),
    ERR_STREAM_DISABLED(-40, "流使能关闭"),
    ERR_DISCONNECTED(-50, "断开"),
    ERR_DORMANCY(-60, "休眠"),
    ERR_BROKEN(-70, "云录像损坏"),
    ERR_BATTERY_5_LESS(-90, "电池摄像机电量低于5"),
    ERR_EXPIRED(-100, "云录像过期"),
    ERR_TIMEOUT(-110, "连接超时"),
    ERR_ACTIVECLOSE(-120, "连接关闭"),

    ERR_NOFLOW(-130, "无流量"),
    ERR_CACHE_FAILED(-140, "云录像下载TS录像片段出错"),

    ERR_FAILED_OFFLINE(-150, "离线"),
    ERR_LTE_CARD_STATE_DEACTIVATE(-160, "锁卡"),
    ERR_LTE_CARD_STATE_EXPIRED(-170, "套餐过期"),
    ERR_LTE_CARD_LIMIT_OTHER(-180, "不支持第三方卡"),
    ERR_LTE_FLOW_PACKAGE_EXCEPTION(-190, "流量套餐异常"),
    ERR_LTE_CARD_ON_TRAIL_CNT_STOP(-200, "4G试用次数用尽"),
    ERR_LTE_CARD_ON_TRAIL_DAY_STOP(-210, "4G试用天数用尽"),
    ERR_LTE_CARD_ON_TRAIL_CNT_TIME_OUT(-220, "4G试用天数倒计时"),

    ERR_PANORAMA_CAN_NOT_GET_SPLICING(-223, "双目全景设备获取不到融合参数"),
    ERR_LTE_CARD_STATE_EXCEPTION(-230, "4G卡状态异常"),

    /**
     * This is the fallback that fromCode returns for any code with no matching constant, and also
     * for -99999 itself.
     */
    UN_KNOW(-99999, "未知错误"),

    ;

    private final int code;
    private final String description;

    PlayErrorConstants(int code, String description) {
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
     * Walks values() in declaration order and returns the first constant whose code equals the
     * argument; the codes are distinct, so at most one can match. For example, fromCode(-110)
     * returns ERR_TIMEOUT, and fromCode(-80) falls through to UN_KNOW.
     */
    public static PlayErrorConstants fromCode(int code) {
        for (PlayErrorConstants status : values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return UN_KNOW; // 如果未找到对应的状态码，返回默认值UN_KNOW
    }

    /**
     * Replaces the enum's default name-only string, so logs show both the numeric code and the
     * description.
     */
    @Override
    public String toString() {
        return "PlayErrorConstants{" +
                "code=" + code +
                ", description='" + description + '\'' +
                '}';
    }
}
