package com.dalvafen.bussiness.bus;

import java.io.IOException;

/** An answer carrying two strings (e.g. a signed and an unsigned playlist). */
public interface BusCallback1 {
    void onDataAvailable(int code, String data0, String data1, IOException exception);
}
