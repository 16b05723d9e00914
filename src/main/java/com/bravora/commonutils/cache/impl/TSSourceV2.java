/*
 * Parses an M3U8 playlist once, in the constructor, into its segment URLs and its total duration.
 * write() then downloads the segments that follow the first completed ones through the
 * HttpFileCache and appends them to the target file in playlist order. The listener hears of each
 * segment written, then gets onDone. On failure it gets onFail with the HTTP status, with -1 for a
 * cancel or an unanswered request, or with -2 for a file error.
 */
package com.bravora.commonutils.cache.impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The segments of an M3U8 playlist appended to one file. The first {@code completed} segments are
 * already in the file (an interrupted download resumes after them).
 */
public class TSSourceV2 extends TSSource {

    private final List<String> mSegments = new ArrayList<>();

    private final int mCompleted;

    private double mTargetDuration;

    public TSSourceV2(HttpFileCache cache, File targetFile, String m3u8Content, int completed) {
        super(cache, targetFile);
        mCompleted = completed;
        // Example: "#EXTINF:4.5,intro", "seg0.ts", "#EXTINF:3", "seg1.ts" give a duration of 7.5
        // and the segments seg0.ts and seg1.ts; other tags are skipped.
        for (String line : m3u8Content.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                try {
                    mTargetDuration += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                } catch (NumberFormatException ignored) {
                    // a malformed duration adds nothing
                }
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                mSegments.add(line);
            }
        }
    }

    /**
     * The playlist's whole duration in seconds (the sum of its segments).
     */
    public double getTargetDuration() {
        return mTargetDuration;
    }

    public int getSegmentCount() {
        return mSegments.size();
    }

    @Override
    public void write() {
        File parent = mTargetFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Appends when resuming so the kept segments survive, while a completed count of 0 or
        // below truncates the file and starts at segment 0. A count at or past the segment count
        // fetches nothing and goes straight to onDone.
        try (OutputStream out = new FileOutputStream(mTargetFile, mCompleted > 0)) {
            for (int i = Math.max(0, mCompleted); i < mSegments.size(); i++) {
                HttpFileCache.HttpFileSource source = new HttpFileCache.HttpFileSource(mSegments.get(i));
                int code = mCache.fetch(source, out);
                if (code != 0) {
                    // Once cancelled, the failure is reported as -1 whatever code fetch()
                    // returned.
                    fail(mCache.isCancelled() ? -1 : code);
                    return;
                }
                out.flush();
                if (mListener != null) {
                    mListener.onNextSource(source);
                }
            }
        } catch (IOException e) {
            // fetch() handles its own network errors, so this covers opening, flushing or closing
            // the file.
            fail(-2);
            return;
        }
        if (mListener != null) {
            mListener.onDone();
        }
    }

    private void fail(int code) {
        if (mListener != null) {
            mListener.onFail(code);
        }
    }
}
