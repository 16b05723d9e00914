/*
 * Appends or overwrites raw PCM bytes in one file. The outcome of opening is decided once, in the
 * constructor. If opening fails, outputStream stays null and write and close then do nothing. The
 * two synchronized methods keep a write from overlapping a close.
 */
package com.dalvafen.moduleaudio;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes raw PCM frames to a file, creating its folder. Writes and close may come from different
 * threads; a write after close is dropped.
 */
public class PcmFileWriter {

    private static final String TAG = PcmFileWriter.class.getSimpleName();

    private FileOutputStream outputStream;

    public PcmFileWriter(String dirPath, String fileName, boolean append) {
        File dir = new File(dirPath);
        // If the folder cannot be made, it only logs and still tries to open; the open then fails
        // and leaves the writer inert.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dirPath);
        }
        try {
            outputStream = new FileOutputStream(new File(dir, fileName), append);
        } catch (IOException e) {
            Log.e(TAG, "open: " + e.getMessage());
        }
    }

    /**
     * A null array is ignored, and the whole array is always written.
     */
    public synchronized void write(byte[] data) {
        if (outputStream == null || data == null) {
            return;
        }
        try {
            outputStream.write(data);
        } catch (IOException e) {
            Log.e(TAG, "write: " + e.getMessage());
        }
    }

    public synchronized void close() {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            Log.e(TAG, "close: " + e.getMessage());
        }
        // Cleared even when close throws, so later writes are dropped and a second close returns
        // early.
        outputStream = null;
    }
}
