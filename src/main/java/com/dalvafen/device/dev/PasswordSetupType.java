package com.dalvafen.device.dev;

/** How a flow sets the password of a device it adds. */
public enum PasswordSetupType {
    RANDOM, FORCE_RANDOM
}
