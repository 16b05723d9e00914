package com.app.jagles.util;

/** Heap checks before memory-hungry work. */
public final class Memory {

    private Memory() {
    }

    /** Whether the heap can still grow by the given number of bytes. */
    public static boolean hasEnoughMemory(long bytes) {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        return runtime.maxMemory() - used >= bytes;
    }
}
