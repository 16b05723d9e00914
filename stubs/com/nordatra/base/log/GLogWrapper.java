package com.nordatra.base.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for one log of the maker's log library: appends each entry as a plain line
 * ("time level/tag: message") to its file.
 */
public class GLogWrapper {
    private final File mFile;
    private OutputStream mOut;

    GLogWrapper(File file) {
        mFile = file;
    }

    public void v(String tag, String msg) {
        line("V", tag, msg);
    }

    public void d(String tag, String msg) {
        line("D", tag, msg);
    }

    public void i(String tag, String msg) {
        line("I", tag, msg);
    }

    public void w(String tag, String msg) {
        line("W", tag, msg);
    }

    public void w(String tag, String msg, Throwable tr) {
        line("W", tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    public void e(String tag, String msg) {
        line("E", tag, msg);
    }

    public void e(String tag, String msg, Throwable tr) {
        line("E", tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    /** Appends raw bytes, as the P2P library hands them over. */
    public synchronized void write(byte[] bytes, int offset, int length) {
        try {
            out().write(bytes, offset, length);
        } catch (IOException e) {
            Log.e(JALog.TAG, "log write failed", e);
        }
    }

    public synchronized void flush() {
        try {
            out().flush();
        } catch (IOException e) {
            Log.e(JALog.TAG, "log flush failed", e);
        }
    }

    public List<String> getLogsFilePath() {
        return Collections.singletonList(mFile.getAbsolutePath());
    }

    private void line(String level, String tag, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        byte[] bytes = (time + " " + level + "/" + tag + ": " + msg + "\n").getBytes(StandardCharsets.UTF_8);
        write(bytes, 0, bytes.length);
        flush();
    }

    private OutputStream out() throws IOException {
        if (mOut == null) {
            mOut = new FileOutputStream(mFile, true);
        }
        return mOut;
    }
}
