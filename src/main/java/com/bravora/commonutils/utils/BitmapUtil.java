package com.bravora.commonutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Thumbnails of multi-lens cameras: a device sends one picture of its lenses stacked top to
 * bottom, and each view shows its own part.
 */
public class BitmapUtil {

    /**
     * Part 1 (top) or 2 (bottom) of a two-lens picture.
     */
    public static Bitmap getDualCameraBitmap(Bitmap source, int part) {
        return getPart(source, part, 2);
    }

    /**
     * Part 1, 2 or 3 (top to bottom) of a three-lens picture.
     */
    public static Bitmap getRealTripleBitmap(Bitmap source, int part) {
        return getPart(source, part, 3);
    }

    /**
     * The thumbnail of a device whose one picture stands for three lenses: the left lens's area of
     * the full view (percent of the width) when the splicing params give one, else the whole picture.
     */
    public static Bitmap getFakeTripleThumbBitmap(Bitmap source, com.dalvafen.modulelist.util.VirtualSplicingUtil.Params params) {
        int width = params == null ? 0 : source.getWidth() * params.fullLeftParams.w / 100;
        return width <= 0 ? source : Bitmap.createBitmap(source, 0, 0, Math.min(width, source.getWidth()), source.getHeight());
    }

    /**
     * The settings thumbnail of a four-lens device: the picture's top quarter (the first lens).
     */
    public static Bitmap getQuadrupleFiledSettingThumb(Bitmap source) {
        return getPart(source, 1, 4);
    }

    public static Bitmap getQuadrupleDefaultThumbBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Strip number part (1-based) of count equal horizontal strips; the last strip takes the
     * rows left by the division.
     */
    static Bitmap getPart(Bitmap source, int part, int count) {
        if (source == null || part < 1 || part > count) {
            return source;
        }
        int height = source.getHeight() / count;
        if (height <= 0) {
            return source;
        }
        int top = height * (part - 1);
        int partHeight = part == count ? source.getHeight() - top : height;
        return Bitmap.createBitmap(source, 0, top, source.getWidth(), partHeight);
    }

    public static BitmapDrawable bitmapToDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Writes the bitmap as a JPEG, making the folder; false when it fails.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
