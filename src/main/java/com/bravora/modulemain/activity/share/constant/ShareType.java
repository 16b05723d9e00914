package com.bravora.modulemain.activity.share.constant;

/**
 * How a device is shared: an invitation to an account or mail, or a share link shown as a QR code,
 * copied, or handed to the system's share sheet.
 */
public enum ShareType {
    USER_NAME_OR_EMAIL, QR_CODE, COPY_LINK, SYSTEM
}
