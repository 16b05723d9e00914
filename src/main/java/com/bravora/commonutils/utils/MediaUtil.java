/*
 * Walks the device's regular codec list and keeps the largest video frame size among the codecs of
 * one MIME type that are on the requested side, encoder or decoder.
 */
package com.bravora.commonutils.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.bravora.commonutils.pojo.Size;

/**
 * Media codec limits.
 */
public class MediaUtil {

    /**
     * The largest frame size the codecs of that type support (encoders or decoders), or null when
     * there is no such codec.
     */
    public static Size getSupportVideoCodecSize(String mimeType, boolean encoder) {
        Size max = null;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() != encoder) {
                continue;
            }
            // MIME types are matched ignoring case.
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    // getVideoCapabilities is null for a non-video type, so such a codec is
                    // skipped.
                    MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                    if (video != null) {
                        int width = video.getSupportedWidths().getUpper();
                        int height = video.getSupportedHeights().getUpper();
                        // Sizes are compared by area: 3840x2160 (8,294,400 pixels) beats 4096x1080
                        // (4,423,680). Because the test is strictly greater, the earlier codec
                        // wins a tie.
                        if (max == null || width * height > max.getWidth() * max.getHeight()) {
                            max = new Size(width, height);
                        }
                    }
                }
            }
        }
        return max;
    }
}
