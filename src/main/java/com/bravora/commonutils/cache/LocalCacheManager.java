package com.bravora.commonutils.cache;

import com.bravora.commonutils.cache.impl.HttpFileCache;
import com.bravora.commonutils.cache.impl.TSSource;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cached media files (such as cloud clips) under the app's cache folder: one file per key, and at
 * most a given number of files per folder, the oldest going first.
 */
public class LocalCacheManager {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Paths being written now; a second writer of the same path is refused.
     */
    static final Set<String> WRITING = Collections.synchronizedSet(new HashSet<>());

    private final HttpFileCache mCache;

    private LocalCacheManager(Builder builder) {
        mCache = builder.cache;
    }

    /**
     * The cache file of a clip: folder/suffix/md5(key, name, date).suffix (not created). maxCount
     * is the folder's limit, applied when files are put.
     */
    public static File getCacheFile(String suffix, int maxCount, String key, String name, String date, String folder) {
        File dir = new File(new File(ApplicationHelper.getInstance().getContext().getCacheDir(), folder), suffix);
        return new File(dir, md5(key + "|" + name + "|" + date) + "." + suffix);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the source into path in the background, after dropping the oldest files of its
     * folder beyond maxCount; false (nothing done) when the fetch was cancelled already or the
     * path is still being written.
     */
    public boolean put(TSSource source, String path, int maxCount) {
        if (mCache != null && mCache.isCancelled() || !WRITING.add(path)) {
            return false;
        }
        trim(new File(path).getParentFile(), maxCount, new File(path));
        EXECUTOR.execute(() -> {
            try {
                source.write();
            } finally {
                WRITING.remove(path);
            }
        });
        return true;
    }

    /**
     * Keeps the newest maxCount - 1 files of the folder besides the one to be written.
     */
    static void trim(File dir, int maxCount, File keep) {
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        int kept = 0;
        for (File file : files) {
            if (file.equals(keep)) {
                continue;
            }
            if (++kept >= maxCount) {
                file.delete();
            }
        }
    }

    public static class Builder {
        HttpFileCache cache;

        public Builder setCache(HttpFileCache cache) {
            this.cache = cache;
            return this;
        }

        /**
         * Clears the path's "being written" mark left by an earlier writer, so that it may be
         * written again.
         */
        public Builder clearFlag(String path) {
            WRITING.remove(path);
            return this;
        }

        public LocalCacheManager build() {
            return new LocalCacheManager(this);
        }
    }
}
