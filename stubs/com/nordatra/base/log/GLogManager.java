package com.nordatra.base.log;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the maker's encrypted log library, which can't be had: keeps two plain-text logs,
 * the common one and the P2P one, as files under the path given to initialize. The key password
 * is not used, since nothing is encrypted.
 */
public final class GLogManager {
    private static GLogWrapper sCommonGLog;
    private static GLogWrapper sP2PGLog;

    private GLogManager() {
    }

    public static void initialize(Context context, String path, String privateKeyPemPassword) {
        File dir = new File(path);
        dir.mkdirs();
        sCommonGLog = new GLogWrapper(new File(dir, "common.log"));
        sP2PGLog = new GLogWrapper(new File(dir, "p2p.log"));
    }

    public static GLogWrapper getCommonGLog() {
        return sCommonGLog;
    }

    public static GLogWrapper getP2PGLog() {
        return sP2PGLog;
    }
}
