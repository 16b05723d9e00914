/*
 * Holds the string keys used in statistics parameter maps, grouped by event kind into nested
 * annotation types that serve only as constant namespaces. Constants declared in these types are
 * implicitly public, static and final. Several groups share the same values, such as
 * "current_page" and "module", so they name the same parameter whichever group is referenced.
 */
package com.dalvafen.http.log.stat;

public interface StatFiledConstant {


    /**
     * 加载统计参数
     */
    @interface LoadStatParams {
        /**
         * 加载所属模块
         */
        String MODULE = "module";

        /**
         * 加载耗时
         */
        String LOAD_TIME = "load_time";

        /**
         * 当前页面
         */
        String CURRENT_PAGE = "current_page";

        /**
         * 来自页面
         */
        String FROM_PAGE = "from_page";
    }

    /**
     * 点击统计参数
     */
    @interface ClickStatParams {
        /**
         * 当前页面
         */
        String CURRENT_PAGE = "current_page";

        /**
         * 按钮名称
         */
        String NAME = "name";

        /**
         * 点击次数
         */
        String CLICK_TIME = "click_time";
    }

    /**
     * 激活统计参数
     */
    @interface ActiveParams {
        /**
         * 所属模块
         */
        String MODULE = "module";

        /**
         * 激活耗时
         */
        String ACTIVE_TIME = "active_time";

        /**
         * Same key string as CURRENT_PAGE in the load and click groups.
         */
        String CURRENT_PAGE = "current_page";
    }

    /**
     * App公参
     */
    @interface CommonEventParams {
        /**
         * 公共事件字段-录制时长
         */
        String RECORDING_TIME = "recordingtime";

        /**
         * 公共事件字段-按钮名称
         */
        String BUTTON_NAME = "button_name";

        /**
         * 公共事件字段-消息
         */
        String MSG = "Msg";

        /**
         * 公共事件字段-是否有卡存储
         */
        String CARD_STORAGE_STATUS = "CardStorageStatus";
    }

}
