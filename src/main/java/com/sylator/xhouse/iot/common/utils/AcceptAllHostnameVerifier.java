/*
 * Checks HTTPS host names by handing each call to whatever default verifier HttpsURLConnection
 * holds at that moment, so later changes to that default apply.
 */
package com.sylator.xhouse.iot.common.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * https 主机名校验，使用系统默认规则
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession sslsession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslsession);
    }
}
