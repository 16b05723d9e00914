/*
 * Static holder of a main-thread Handler and four executors, created when the class loads and
 * shared by the whole app; callers pick a pool by the kind of work.
 */
package com.nordatra.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 */
public final class ThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Cached pools start a thread for each task when none is idle and reuse idle ones, so tasks do
     * not queue.
     */
    private static final ExecutorService OKHTTP_POOL = Executors.newCachedThreadPool();
    /**
     * At most four IO tasks run at once; further ones wait in the queue.
     */
    private static final ExecutorService IO_POOL = Executors.newFixedThreadPool(4);
    private static final ExecutorService CACHE_POOL = Executors.newCachedThreadPool();
    /**
     * Tasks on the single executor run one at a time, in submission order.
     */
    private static final ExecutorService SINGLE_POOL = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    /** The pool that OkHttp's dispatcher runs its calls on. */
    public static ExecutorService getOkHttpThreadPool() {
        return OKHTTP_POOL;
    }

    public static ExecutorService getSinglePool() {
        return SINGLE_POOL;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this returns; on any other thread
        // it is queued to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The runnable always runs later on the main thread, even when called from it.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runOnIoThread(Runnable runnable) {
        IO_POOL.execute(runnable);
    }

    public static void runOnCacheThread(Runnable runnable) {
        CACHE_POOL.execute(runnable);
    }

    public static void runOnSingleThread(Runnable runnable) {
        SINGLE_POOL.execute(runnable);
    }
}
