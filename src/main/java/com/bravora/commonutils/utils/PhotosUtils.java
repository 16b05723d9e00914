/*
 * Asks the media scanner to index one saved file, typed video/mp4 or image/jpeg, so that it shows
 * in the gallery. A null path does nothing.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes saved pictures and videos show in the gallery.
 */
public class PhotosUtils {

    public static void updateImageOrVideoToDCIM(Context context, String path, boolean isVideo) {
        if (path == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path},
                new String[]{isVideo ? "video/mp4" : "image/jpeg"}, null);
    }
}
