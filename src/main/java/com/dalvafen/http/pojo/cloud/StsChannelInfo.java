package com.dalvafen.http.pojo.cloud;

/**
 * Where a device channel's cloud recordings are stored: the storage's endpoint and bucket, and
 * the temporary (STS) token that reads them.
 */
public class StsChannelInfo {
    private String endpoint;
    private String bucket;
    private String security_token;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public String getSecurity_token() {
        return security_token;
    }
}
