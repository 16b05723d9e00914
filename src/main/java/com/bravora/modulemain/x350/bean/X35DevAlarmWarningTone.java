package com.bravora.modulemain.x350.bean;

import com.bravora.commonutils.adapter.quick.MultiItemEntity;

/**
 * A row of the alarm-tone list: type 0 a tone of the device (name as the device calls it),
 * type 1 a row that opens another screen.
 */
public class X35DevAlarmWarningTone implements MultiItemEntity {
    private final int itemType;
    private final String name;
    private boolean checked;

    public X35DevAlarmWarningTone(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
