package com.dalvafen.http.pojo.cloud;

/**
 * One cloud goods entry: its service length in units (service_ceil: 1 day, 2 month, 3 year), the
 * channels it covers, whether it can be bought and whether the list has it checked.
 */
public class GoodsInfo {
    private int service_ceil;
    private int service_length;
    private int channel_count;
    private boolean enable;
    private boolean checked;

    public int getService_ceil() {
        return service_ceil;
    }

    public int getService_length() {
        return service_length;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
