package com.bravora.commonutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.bravora.commonutils.helper.ApplicationHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's folders (downloads, their backups and thumbnails, cached thumbnails) and file helpers.
 * Folder paths end with "/" so that callers append file names.
 */
public class FileUtil {

    private static Context sContext;

    /**
     * Makes the app's folders (called again once the storage permission is granted).
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        getExternalDownloadDir(null);
        getDownloadBackup("");
        getCacheThumbDir();
    }

    private static Context context() {
        return sContext != null ? sContext : ApplicationHelper.getInstance().getContext();
    }

    /**
     * The folder, made when missing, as a path ending with "/".
     */
    static String dir(File parent, String... names) {
        File dir = parent;
        for (String name : names) {
            if (name != null && !name.isEmpty()) {
                dir = new File(dir, name);
            }
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    private static File externalRoot() {
        File root = context().getExternalFilesDir(null);
        return root != null ? root : context().getFilesDir();
    }

    public static String getExternalDownloadDir(String sub) {
        return dir(externalRoot(), "Download", sub);
    }

    public static String getDownloadDir(String sub) {
        return dir(context().getFilesDir(), "Download", sub);
    }

    /** Recordings copied off a device: the download folder's "backup", where the download screens look for them. */
    public static String getDownloadBackup(String sub) {
        return dir(externalRoot(), "Download", "backup", sub);
    }

    public static String getDownloadBackupThumbnails(String name, String sub) {
        return dir(externalRoot(), "DownloadBackup", "thumbnails", name, sub);
    }

    public static String getCacheThumbDir() {
        return dir(context().getCacheDir(), "thumb");
    }

    /**
     * The asset's text (UTF-8), or null when it is missing.
     */
    public static String getAssetFileToString(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The image file as a data URL that a web page can show, or "" when it cannot be read.
     */
    public static String loadImageData(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return "data:image/jpeg;base64," + Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Saves the bitmap as a PNG into the shared Pictures folder; its path, or null on failure.
     */
    public static String picFileSaveToPublic(Context context, String fileName, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir(dir), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
