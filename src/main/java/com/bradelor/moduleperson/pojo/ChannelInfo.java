package com.bradelor.moduleperson.pojo;

/**
 * One channel of a device in a channel picker: its index, and whether it is picked and pickable.
 */
public class ChannelInfo {
    private final int id;
    private boolean checked;
    private boolean enabled = true;

    public ChannelInfo(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
