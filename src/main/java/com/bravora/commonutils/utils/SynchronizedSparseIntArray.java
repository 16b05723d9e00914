package com.bravora.commonutils.utils;

import android.util.SparseIntArray;

/**
 * A SparseIntArray whose reads and writes are serialised, for states written from the player's
 * callback threads and read from the UI.
 */
public class SynchronizedSparseIntArray extends SparseIntArray {

    @Override
    public synchronized int get(int key, int valueIfKeyNotFound) {
        return super.get(key, valueIfKeyNotFound);
    }

    @Override
    public synchronized void put(int key, int value) {
        super.put(key, value);
    }

    @Override
    public synchronized void delete(int key) {
        super.delete(key);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }
}
