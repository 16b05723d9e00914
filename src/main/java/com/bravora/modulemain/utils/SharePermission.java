package com.bravora.modulemain.utils;

/**
 * The permissions of a device share as a bit mask (1, 2, 4, 8, 16, 32), one bit a permission.
 */
public class SharePermission {

    private int permission;

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void addPermission(int bit) {
        permission |= bit;
    }

    public void removePermission(int bit) {
        permission &= ~bit;
    }
}
