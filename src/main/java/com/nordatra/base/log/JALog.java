/*
 * Static app-wide logger that writes to two GLogWrapper sinks, a common one and a P2P one, taken
 * from GLogManager in initialize. After setDebug(true) it also writes to logcat. Before initialize
 * both sinks are null: the common-sink methods skip them, but writeP2PLogBytesToFile,
 * getCommonGLogFiles and getP2PGLogFiles dereference them and need initialize first. Only info
 * goes through printLog's splitting on the console; warn and error go straight to Log.
 */
package com.nordatra.base.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * App日志
 */
public class JALog {
    /**
     * Console chunks are cut to at most 4000 characters.
     */
    private static final int MAX_LOG_LENGTH = 4000;//单段日志最大长度，避免被logcat截取
    public static final String TAG = "JALog";
    private static boolean sDebug;
    private static GLogWrapper sGLogWrapper;
    private static GLogWrapper sP2PGLogWrapper;

    private JALog() {
    }

    public static void initialize(Context context, String path, String privateKeyPemPassword) {
        // GLogManager must be initialised before its two sinks are fetched and cached.
        GLogManager.initialize(context, path, privateKeyPemPassword);
        sGLogWrapper = GLogManager.getCommonGLog();
        sP2PGLogWrapper = GLogManager.getP2PGLog();
    }

    /**
     * 设置是否同时输出到控制台
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * 打印日志 (超长自动分段打印)
     *
     * @param level 日志级别
     * @param tag   标识
     * @param msg   消息体
     * @param tr    异常
     */
    private static void printLog(int level, String tag, String msg, Throwable tr) {
        // A null message becomes empty, and an empty message prints nothing because the loop
        // condition fails at once.
        if (msg == null) msg = "";
        if (tr != null) {
            String stack = Log.getStackTraceString(tr);
            msg += ("\n" + stack);
        }

        int jsonLength = msg.length();
        int start = 0;
        // Splits on newlines first, then cuts each line into 4000-character chunks. For "ab\ncd"
        // it prints "ab" then "cd". A 9000-character line prints 0–4000, 4000–8000 and 8000–9000.
        // An empty line between two newlines still prints one empty string, because the do-while
        // runs once.
        while (start < jsonLength) {
            int end = msg.indexOf('\n', start);
            end = end == -1 ? jsonLength : end;
            do {
                int max = Math.min(end, start + MAX_LOG_LENGTH);
                final String finalMessage2 = msg.substring(start, max);
                Log.println(level, tag, finalMessage2);
                start = max;
            } while (start < end);
            // Steps past the newline so it is never printed.
            start++;
        }
    }

    private static void v(String tag, String message) {
        if (sGLogWrapper != null) {
            sGLogWrapper.v(tag, message);
        }
    }

    private static void d(String tag, String msg) {
        if (sGLogWrapper != null) {
            sGLogWrapper.d(tag, msg);
        }
    }

    public static List<String> getLogsFilePath() {
        if (sGLogWrapper != null) {
            return sGLogWrapper.getLogsFilePath();
        }
        return null;
    }

    /**
     * 输出info级别的日志
     */
    public static void i(String tag, String msg) {
        // Only info catches exceptions. The failure is reported through e, which writes to logcat
        // and the common sink.
        try {
            if (sDebug) {
                printLog(Log.INFO, tag, msg, null);
            }
            if (sGLogWrapper != null) {
                sGLogWrapper.i(tag, msg);
            }
        } catch (Exception e) {
            JALog.e(TAG, "日志埋点出错" + e.getMessage());
        }
    }

    /**
     * 输出warn级别的日志
     */
    public static void w(String tag, String message) {
        if (sDebug) {
            Log.w(tag, message);
        }
        if (sGLogWrapper != null) {
            sGLogWrapper.w(tag, message);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sDebug) {
            Log.w(tag, msg, tr);
        }
        if (sGLogWrapper != null) {
            sGLogWrapper.w(tag, msg, tr);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (sDebug) {
            Log.w(tag, "", tr);
        }
        if (sGLogWrapper != null) {
            sGLogWrapper.w(tag, "", tr);
        }
    }

    /**
     * 输出error级别的日志
     */
    public static void e(String tag, String message) {
        if (sDebug) {
            Log.e(tag, message);
        }
        if (sGLogWrapper != null) {
            sGLogWrapper.e(tag, message);
        }
    }

    public static void e(String tag, Throwable tr) {
        if (sDebug) {
            Log.e(tag, "", tr);
        }
        if (sGLogWrapper != null) {
            sGLogWrapper.e(tag, "", tr);
        }
    }

    public static void e(String subTag, String msg, Throwable tr) {
        if (sDebug) {
            Log.e(subTag, msg, tr);
        }
        if (sGLogWrapper != null) {
            sGLogWrapper.e(subTag, msg, tr);
        }
    }

    /**
     * P2P日志输出
     *
     * @param tag   标识
     * @param log   内容
     * @param level 日志级别
     */
    public static void p2pLog(String tag, String log, String level) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        if (sP2PGLogWrapper == null) {
            return;
        }
        // Level names match exactly and are case-sensitive. Anything else, including null, is
        // logged as info.
        if ("WARN".equals(level)) {
            sP2PGLogWrapper.w(tag, log);
        } else if ("ERROR".equals(level)) {
            sP2PGLogWrapper.e(tag, log);
        } else {
            sP2PGLogWrapper.i(tag, log);
        }
    }

    public static void writeP2PLogBytesToFile(byte[] bytes, int offset, int length) {
        sP2PGLogWrapper.write(bytes, offset, length);
    }

    public static List<String> getCommonGLogFiles() {
        return sGLogWrapper.getLogsFilePath();
    }

    public static List<String> getP2PGLogFiles() {
        return sP2PGLogWrapper.getLogsFilePath();
    }

    public static void flush() {
        // Flushes the sink returned by GLogManager, not the cached field.
        GLogManager.getCommonGLog().flush();
    }

    public static void dStackTrace(String tag, String msg) {
    }

    public static void d(String tag, Logger logger) {
    }

    public static void v(String tag, Logger logger) {
    }

    /**
     * Supplies message text on demand through getContentMsg. HttpLog.d passes lambdas of this
     * type.
     */
    public interface Logger {

        String getContentMsg();

    }
}
