package com.dalvafen.http.pojo.cloud;

import java.util.List;

/** The cloud recordings of a device's channel in a time span, as the account server lists them. */
public class CloudEventList {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /** One recording: its span (seconds), record type and its path in the cloud. */
    public static class Item {
        private int start;
        private int end;
        private int type;
        private String path;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
