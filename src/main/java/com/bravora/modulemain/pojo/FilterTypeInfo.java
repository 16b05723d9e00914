package com.bravora.modulemain.pojo;

import java.io.Serializable;
import java.util.Objects;

/**
 * A filter choice of the alert messages: type 0 a device (key its uid), type 1 an event type (key
 * the alarm type); desc is its text. Two infos are the same choice when type and key match.
 */
public class FilterTypeInfo implements Serializable {
    private final int type;
    private final String key;
    private final String desc;
    private boolean checked;

    public FilterTypeInfo(int type, String key, String desc) {
        this.type = type;
        this.key = key;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterTypeInfo && type == ((FilterTypeInfo) o).type && Objects.equals(key, ((FilterTypeInfo) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, key);
    }
}
