package com.dalvafen.http.log.ans;

/**
 * A collector of one analytics event: its setters fill it, upload sends it.
 */
public interface CommonANSCollector {

    boolean upload();

    boolean isUploaded();
}
