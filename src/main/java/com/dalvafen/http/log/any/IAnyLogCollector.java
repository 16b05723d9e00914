package com.dalvafen.http.log.any;

/**
 * Collector of an analytics event whose owner (source) and accepting platform the caller names.
 */
public interface IAnyLogCollector {

    void any(String key, Object value);

    void setOwner(String owner);

    void setAcceptPlatform(String platformName);

    String getAcceptPlatform();
}
