/*
 * A Glide BitmapTransformation that crops one band, via BitmapUtil.getPart, from a picture of
 * count images stacked vertically. When count is 1 or less it passes the bitmap through unchanged.
 * The cache key, equals and hashCode all use count and part, so Glide caches each band separately
 * and treats equal settings as one transformation.
 */
package com.bravora.commonutils.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that keeps part number {@code part} of a picture of {@code count} lenses
 * stacked top to bottom; with no arguments the whole picture.
 */
public class SplicingTransformation extends BitmapTransformation {

    private final int count;

    private final int part;

    /**
     * Count 1 makes transform return its input unchanged.
     */
    public SplicingTransformation() {
        this(1, 1);
    }

    public SplicingTransformation(int count, int part) {
        this.count = count;
        this.part = part;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool and the requested output size are unused, so the result's size is whatever
        // BitmapUtil returns.
        return count <= 1 ? toTransform : BitmapUtil.getPart(toTransform, part, count);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text, such as "SplicingTransformation2_1" for count 2 and part 1, changes with
        // either field, so different bands never share a disk cache entry.
        messageDigest.update(("SplicingTransformation" + count + "_" + part).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SplicingTransformation && ((SplicingTransformation) o).count == count
                && ((SplicingTransformation) o).part == part;
    }

    @Override
    public int hashCode() {
        // count 2 with part 1 hashes to 63, matching equals, which compares the same two fields.
        return 31 * count + part;
    }
}
