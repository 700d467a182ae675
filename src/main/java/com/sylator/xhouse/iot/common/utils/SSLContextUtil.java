/*
 * Builds a TLS SSLContext over the platform's default trust store. The first X509TrustManager from
 * the default TrustManagerFactory is stored in trustManager and becomes the context's only trust
 * manager. HOSTNAME_VERIFIER is the platform's default verifier.
 */
package com.sylator.xhouse.iot.common.utils;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 设置：系统默认信任库的 SSLContext、对应的 TrustManager 和主机名校验
 */
public class SSLContextUtil {

    public static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Set by getDefaultSLLContext: the platform's X509TrustManager the context was built with.
     */
    public static X509TrustManager trustManager;

    /**
     * Returns null when the platform trust store or TLS is unavailable.
     */
    public static SSLContext getDefaultSLLContext() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA certificates.
            factory.init((KeyStore) null);
            // The loop returns on the first X509TrustManager; if there is none, it falls through
            // to null and trustManager keeps its earlier value.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // Null key managers mean the context presents no client certificate.
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    return sslContext;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
