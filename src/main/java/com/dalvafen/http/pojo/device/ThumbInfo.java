package com.dalvafen.http.pojo.device;

/**
 * A device channel's last thumbnail: the file it is in.
 */
public class ThumbInfo {
    private final String path;

    public ThumbInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
