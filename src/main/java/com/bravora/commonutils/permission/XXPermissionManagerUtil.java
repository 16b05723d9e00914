package com.bravora.commonutils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks that ask when the permission is missing.
 */
public class XXPermissionManagerUtil {

    static final int REQUEST_RECORD_AUDIO = 102;

    /**
     * True when the microphone may be used; otherwise asks for it and answers false.
     */
    public static boolean checkRecordAudioPermissionAndRequest(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        return false;
    }
}
