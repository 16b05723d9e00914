package com.dalvafen.http.manager;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.http.pojo.device.ThumbInfo;

import java.io.File;

/**
 * The thumbnails of device channels, kept as files thumb/&lt;device&gt;_&lt;channel&gt;.jpg under
 * the app's files.
 */
public class ThumbManager {
    private static final ThumbManager INSTANCE = new ThumbManager();

    public static ThumbManager getInstance() {
        return INSTANCE;
    }

    /** The channel's thumbnail, or null when none was kept. */
    public ThumbInfo getThumb(String device, int channel) {
        File file = new File(new File(ApplicationHelper.getInstance().getContext().getFilesDir(), "thumb"),
                device + "_" + channel + ".jpg");
        return file.isFile() ? new ThumbInfo(file.getAbsolutePath()) : null;
    }
}
