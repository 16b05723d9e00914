/*
 * Configures an OkHttp builder's TLS trust from certificate streams. The certificates are loaded
 * into a fresh in-memory key store, a trust manager is built from that store, and a TLS socket
 * factory using it is set on the builder, which is returned for chaining.
 */
package com.nordatra.base.http.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * HTTPS setup of a client builder: the system's trust, or only the given certificates (pinning).
 */
public final class HttpsUtil {

    private HttpsUtil() {
    }

    /**
     * With no certificates the builder keeps the system's trust; with some, the client trusts
     * those alone. Each stream is read and closed.
     */
    public static OkHttpClient.Builder getHttpsOkHttpClientBuilder(OkHttpClient.Builder builder, InputStream... certificates) {
        // With no streams the builder comes back unchanged, keeping the platform's default trust.
        if (certificates.length == 0) {
            return builder;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, which must happen before entries can
            // be set.
            keyStore.load(null, null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            int index = 0;
            for (InputStream in : certificates) {
                // try-with-resources closes each stream even when parsing it fails.
                try (InputStream cert = in) {
                    for (Certificate certificate : factory.generateCertificates(cert)) {
                        // index runs across all streams, so aliases stay unique: two streams of
                        // one certificate each give cert0 and cert1, and a stream holding a chain
                        // adds one entry per certificate.
                        keyStore.setCertificateEntry("cert" + index++, certificate);
                    }
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // The first trust manager of the default algorithm is taken as the X509 one.
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException | IOException e) {
            // A bad certificate, an I/O error or a crypto failure all become an unchecked
            // IllegalStateException, so callers have no checked exception to handle.
            throw new IllegalStateException("bad certificate", e);
        }
    }
}
