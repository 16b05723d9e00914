package com.dalvafen.modulelist.pojo;

import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * The pending-payment order row (view type 23): the device, the order and the goods it buys.
 */
public class LatestOrderItemInfo extends ListItemInfo {
    private DeviceWrapper deviceWrapper;
    private OrderInfo orderInfo;
    private GoodInfo goodInfo;
    private GoodInfo parentGoodInfo;

    public DeviceWrapper getDeviceWrapper() {
        return deviceWrapper;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public GoodInfo getGoodInfo() {
        return goodInfo;
    }

    /** The goods a trial renews into, or null. */
    public GoodInfo getParentGoodInfo() {
        return parentGoodInfo;
    }

    /** The order: where it comes from (a FromSourceType code). */
    public static class OrderInfo {
        private int from_source;

        public int getFrom_source() {
            return from_source;
        }
    }

    /** One goods item: its name, type, length and prices (AI prices in hundredths). */
    public static class GoodInfo {
        private String goods_name;
        private int goods_type;
        private int service_length;
        private int service_ceil;
        private String currency_type;
        private String price;
        private String sale_price;
        private String origin_price;
        private int is_show_origin;
        private int origin_price_show;

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getService_length() {
            return service_length;
        }

        public int getService_ceil() {
            return service_ceil;
        }

        public String getCurrency_type() {
            return currency_type;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public int getIs_show_origin() {
            return is_show_origin;
        }

        public int getOrigin_price_show() {
            return origin_price_show;
        }
    }
}
